/*
 * Dagger module supplying a LifecycleRegistry whose owner is the given view holder.
 */
package app.di

import androidx.lifecycle.LifecycleRegistry
import dagger.Module
import dagger.Provides

@Module
class LifecycleRegistryFactory(private val viewHolder: BaseViewHolder<*>) {

    @Provides
    fun createLifecycleRegistry(): LifecycleRegistry {
        return LifecycleRegistry(viewHolder)
    }
}

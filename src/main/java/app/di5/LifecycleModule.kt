/*
 * Gives a @Singleton component one LifecycleRegistry for the constructor's LifecycleOwner; because
 * the module takes that argument, the component builder must be given an instance of it.
 */
package app.di5

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class LifecycleModule(private val lifecycleOwner: LifecycleOwner) {

    @Provides
    @Singleton
    fun provideLifecycleObserver(): LifecycleRegistry = LifecycleRegistry(lifecycleOwner)
}

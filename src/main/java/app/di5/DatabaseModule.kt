/*
 * Supplies AppDatabase by calling AppDatabase.getDatabase with the graph's Context; the provider
 * itself is unscoped.
 */
package app.di5

import android.content.Context

import com.jalladex.persistence.AppDatabase

import dagger.Module
import dagger.Provides

@Module
@Suppress("unused")
class DatabaseModule {

    @Provides
    fun provideAppDatabase(context: Context): AppDatabase {
        return AppDatabase.getDatabase(context)
    }
}

/*
 * Builds the Room database named FendeMexDatabase; with fallbackToDestructiveMigration, a schema
 * change without a migration path drops and recreates the tables, losing stored data.
 */
package di3

import android.content.Context
import androidx.room.Room
import com.jalladex.carrefouruae.fendemex.data.models.database.FendeMexDatabase

class DatabaseModule {
    fun provideDatabase(context: Context): FendeMexDatabase {
        return Room.databaseBuilder(
            context,
            FendeMexDatabase::class.java, "FendeMexDatabase"
        )
            .fallbackToDestructiveMigration()
            .build()
    }
}

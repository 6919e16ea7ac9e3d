/*
 * Declares the app's Room database: DAO accessors, a lazily built per-process singleton and the
 * schema migrations registered with it. getDatabase builds the database once through
 * buildDatabase, which registers every migration and falls back to a destructive rebuild when no
 * path fits. Each migration runs one SQL statement. It sends that statement through New Relic's
 * SQLiteInstrumentation.execSQL when the handle is a platform SQLiteDatabase, and through
 * SupportSQLiteDatabase.execSQL otherwise. The searchHistory table is dropped by the migrations
 * ending at 7 and created again by those ending at 8.
 */
package com.jalladex.persistence

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalladex.persistence.data.address.useraddress.UserAddressDao
import com.jalladex.persistence.data.clpcomponent.PageComponentsDao
import com.jalladex.persistence.data.cms.categories.AggregatorDao
import com.jalladex.persistence.data.cms.categories.CategoriesDao
import com.jalladex.persistence.data.cms.components.ComponentsDao
import com.jalladex.persistence.data.cms.pagestructure.PageStructureDAO
import com.jalladex.persistence.data.postorder.CancelledShipmentDao
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

/**
 * Room.databaseBuilder in buildDatabase supplies the concrete subclass, so Room implements the DAO
 * getters rather than this class.
 */
abstract class AppDatabase : RoomDatabase() {
    // Data access objects (DAO) that would be used throughout app lifecycle
    abstract fun cancelledShipmentDao(): CancelledShipmentDao

    abstract fun pageComponentsDao(): PageComponentsDao

    abstract fun categoriesDao(): CategoriesDao

    abstract fun aggregatorDao(): AggregatorDao

    abstract fun componentsDao(): ComponentsDao

    abstract fun pageStructureDao(): PageStructureDAO

    abstract fun userAddressDao(): UserAddressDao

    companion object {
        // Make the DB object instance thread safe, while within the same process.
        // As the same object instance to be referenced by different threads on JVM
        // simeltaneously.
        @Volatile
        private var INSTANCE: AppDatabase? = null

        private fun getInstance() = INSTANCE

        /**
         * These getters read private migration vals declared further down; that works because they
         * run only after the companion object has finished initializing.
         */
        fun getMigration3To4() = _migration3To4

        fun getMigration4To5() = _migration4To5

        fun getMigration5To7() = _migration5To7

        fun getMigration6To7() = _migration6To7

        fun getMigration5To8() = _migration5To8

        fun getMigration6To8() = _migration6To8

        fun getMigration7To8() = _migration7To8

        private fun setInstance(dbObj: AppDatabase) {
            INSTANCE = dbObj
        }

        /**
         * Double-checked locking: the first read skips the lock once the instance exists. The
         * second read inside synchronized stops two threads that both saw null from each building
         * a database; the later thread finds the instance the first one stored.
         */
        fun getDatabase(context: Context): AppDatabase {
            return getInstance() ?: synchronized(this) {
                getInstance() ?: buildDatabase( context ).also { setInstance(it) }
            }

        }

        /**
         * Overrides nothing, so registering it adds only the base callback's empty hooks.
         */
        private class EmptyRoomCallback : RoomDatabase.Callback() {

        }

        private fun buildDatabase(context: Context): AppDatabase {

            // The database file is named ProductDatabase. fallbackToDestructiveMigration makes
            // Room drop and recreate all tables, losing their data, when no registered chain of
            // migrations covers the on-disk version, instead of failing to open. When upgrading,
            // Room picks the migration that reaches furthest, so with a target of 8 a version-5
            // database runs 5 to 8 alone rather than 5 to 7 then 7 to 8.
            return Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "ProductDatabase"
            )
                .fallbackToDestructiveMigration()
                .addCallback( EmptyRoomCallback() )
                .addMigrations(
                    getMigration3To4(),
                    getMigration4To5(),
                    getMigration5To7(),
                    getMigration6To7(),
                    getMigration5To8(),
                    getMigration6To8(),
                    getMigration7To8()
                )
                .build()
        }

        /**
         * Creates the pdf table keyed on name; order is the only other NOT NULL column, and the
         * two date columns are INTEGER.
         */
        private val _migration3To4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The check is made on the handle viewed as Any; a platform SQLiteDatabase goes
                // through the New Relic wrapper, anything else straight to execSQL with identical
                // SQL.
                if((database as Any) !is SQLiteDatabase)
                    database.execSQL("CREATE TABLE `pdf` (`name` TEXT NOT NULL," +
                            "`caption` TEXT," +
                            "`type` TEXT," +
                            "`thumbnailImage` TEXT," +
                            "`file` TEXT," +
                            "`fileSize` TEXT," +
                            "`order` INTEGER NOT NULL," +
                            "`subtitle` TEXT," +
                            "`startDate` INTEGER," +
                            "`expiryDate` INTEGER, " +
                            " PRIMARY KEY(`name`))")
                else
                    SQLiteInstrumentation.execSQL(database as SQLiteDatabase,"CREATE TABLE `pdf` (`name` TEXT NOT NULL," +
                        "`caption` TEXT," +
                        "`type` TEXT," +
                        "`thumbnailImage` TEXT," +
                        "`file` TEXT," +
                        "`fileSize` TEXT," +
                        "`order` INTEGER NOT NULL," +
                        "`subtitle` TEXT," +
                        "`startDate` INTEGER," +
                        "`expiryDate` INTEGER, " +
                        " PRIMARY KEY(`name`))")
            }
        }

        /**
         * ALTER TABLE ADD COLUMN without a default leaves countryStoreID NULL for every existing
         * pdf row.
         */
        private val _migration4To5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if((database as Any) !is SQLiteDatabase)
                    database.execSQL("ALTER TABLE pdf ADD COLUMN countryStoreID TEXT")
                else
                    SQLiteInstrumentation.execSQL(database as SQLiteDatabase,"ALTER TABLE pdf ADD COLUMN countryStoreID TEXT")
            }
        }

        /**
         * IF EXISTS keeps this from failing on a database with no searchHistory table; any stored
         * history is removed.
         */
        private val _migration5To7: Migration = object : Migration(5, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if((database as Any) !is SQLiteDatabase)
                    database.execSQL("DROP TABLE IF EXISTS `searchHistory`")
                else
                    SQLiteInstrumentation.execSQL(database as SQLiteDatabase,"DROP TABLE IF EXISTS `searchHistory`")
            }
        }

        /**
         * IF NOT EXISTS leaves an existing searchHistory table and its rows untouched, so a
         * version-5 database keeps its history, whereas the 5 to 7 to 8 chain would drop it and
         * recreate it empty.
         */
        private val _migration5To8: Migration = object : Migration(5, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if((database as Any) !is SQLiteDatabase)
                    database.execSQL("CREATE TABLE IF NOT EXISTS `searchHistory` (`id` INTEGER NOT NULL," +
                            "`name` TEXT," +
                            "`lang` TEXT," +
                            "`timeStamp` TEXT, " +
                            "PRIMARY KEY(`id`))")
                else
                    SQLiteInstrumentation.execSQL(database as SQLiteDatabase,"CREATE TABLE IF NOT EXISTS `searchHistory` (`id` INTEGER NOT NULL," +
                        "`name` TEXT," +
                        "`lang` TEXT," +
                        "`timeStamp` TEXT, " +
                        "PRIMARY KEY(`id`))")
            }
        }

        /**
         * Same drop as 5 to 7, for databases starting at version 6.
         */
        private val _migration6To7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if((database as Any) !is SQLiteDatabase)
                    database.execSQL("DROP TABLE IF EXISTS `searchHistory`")
                else
                    SQLiteInstrumentation.execSQL(database as SQLiteDatabase,"DROP TABLE IF EXISTS `searchHistory`")
            }
        }
        /**
         * Same statement as 5 to 8; a table present at version 6 is kept as is.
         */
        private val _migration6To8: Migration = object : Migration(6, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if((database as Any) !is SQLiteDatabase)
                    database.execSQL("CREATE TABLE IF NOT EXISTS `searchHistory` (`id` INTEGER NOT NULL," +
                            "`name` TEXT," +
                            "`lang` TEXT," +
                            "`timeStamp` TEXT, " +
                            "PRIMARY KEY(`id`))")
                else
                    SQLiteInstrumentation.execSQL(database as SQLiteDatabase,"CREATE TABLE IF NOT EXISTS `searchHistory` (`id` INTEGER NOT NULL," +
                        "`name` TEXT," +
                        "`lang` TEXT," +
                        "`timeStamp` TEXT, " +
                        "PRIMARY KEY(`id`))")
            }
        }
        /**
         * A database that reached 7 through 5 to 7 or 6 to 7 lost searchHistory, so this gives it
         * back an empty table.
         */
        private val _migration7To8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if((database as Any) !is SQLiteDatabase)
                    database.execSQL("CREATE TABLE IF NOT EXISTS `searchHistory` (`id` INTEGER NOT NULL," +
                            "`name` TEXT," +
                            "`lang` TEXT," +
                            "`timeStamp` TEXT, " +
                            "PRIMARY KEY(`id`))")
                else
                    SQLiteInstrumentation.execSQL(database as SQLiteDatabase,"CREATE TABLE IF NOT EXISTS `searchHistory` (`id` INTEGER NOT NULL," +
                        "`name` TEXT," +
                        "`lang` TEXT," +
                        "`timeStamp` TEXT, " +
                        "PRIMARY KEY(`id`))")
            }
        }
    }

}

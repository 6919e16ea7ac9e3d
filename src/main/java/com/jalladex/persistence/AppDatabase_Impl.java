/*
 * Defines the concrete SQLite schema behind AppDatabase, wires it into Room's open and
 * invalidation machinery, and hands out DAO instances bound to this database. createOpenHelper
 * wraps an anonymous RoomOpenHelper.Delegate that creates, drops, announces and validates thirteen
 * tables, plus the room_master_table row that records the schema identity hash. The opened
 * SupportSQLiteDatabase is stored in mDatabase and passed to the invalidation tracker, whose table
 * list from createInvalidationTracker must name the same tables the delegate creates. DAO getters
 * build their implementation lazily and cache it in volatile fields. clearAllTables empties every
 * table in one transaction, then checkpoints and compacts the file.
 */
package com.jalladex.persistence;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jalladex.persistence.data.address.useraddress.UserAddressDao;
import com.jalladex.persistence.data.address.useraddress.UserAddressDao_Impl;
import com.jalladex.persistence.data.barcode.BarCodeDao;
import com.jalladex.persistence.data.barcode.BarCodeDao_Impl;
import com.jalladex.persistence.data.clpcomponent.PageComponentsDao;
import com.jalladex.persistence.data.clpcomponent.PageComponentsDao_Impl;
import com.jalladex.persistence.data.cms.categories.AggregatorDao;
import com.jalladex.persistence.data.cms.categories.AggregatorDao_Impl;
import com.jalladex.persistence.data.cms.categories.CategoriesDao;
import com.jalladex.persistence.data.cms.categories.CategoriesDao_Impl;
import com.jalladex.persistence.data.cms.components.ComponentsDao;
import com.jalladex.persistence.data.cms.components.ComponentsDao_Impl;
import com.jalladex.persistence.data.cms.instore.InStoreProductsDAO;
import com.jalladex.persistence.data.cms.instore.InStoreProductsDAO_Impl;
import com.jalladex.persistence.data.cms.pagestructure.PageStructureDAO;
import com.jalladex.persistence.data.cms.pagestructure.PageStructureDAO_Impl;
import com.jalladex.persistence.data.pdf.PdfDao;
import com.jalladex.persistence.data.pdf.PdfDao_Impl;
import com.jalladex.persistence.data.postorder.CancelledShipmentDao;
import com.jalladex.persistence.data.postorder.CancelledShipmentDao_Impl;
import com.jalladex.persistence.data.product.dao.ProductQuantityDao;
import com.jalladex.persistence.data.product.dao.ProductQuantityDao_Impl;
import com.jalladex.persistence.data.search.SearchHistoryDao;
import com.jalladex.persistence.data.search.SearchHistoryDao_Impl;
import com.jalladex.persistence.data.user.UserDao;
import com.jalladex.persistence.data.user.UserDao_Impl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each volatile field caches one DAO, starts null and is set at most once under the instance
     * lock. volatile lets a thread that takes the unsynchronized fast path see a fully built
     * instance rather than a partly constructed one.
     */
    private volatile AggregatorDao _aggregatorDao;
    private volatile CancelledShipmentDao _cancelledShipmentDao;
    private volatile CategoriesDao _categoriesDao;
    private volatile ComponentsDao _componentsDao;
    private volatile PageComponentsDao _pageComponentsDao;
    private volatile PageStructureDAO _pageStructureDAO;
    private volatile UserAddressDao _userAddressDao;

    /**
     * Room calls this once while setting up the database; the tracker watches the named tables so
     * observers can be told when writes touch them.
     */
    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no table is tracked through a shadow table and no view maps onto
        // underlying tables, so each name below is watched directly.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The thirteen names here match, one for one, the tables built in createAllTables and
        // emptied in clearAllTables; adding a table to the schema without listing it here leaves
        // writes to it unseen by observers.
        return new InvalidationTracker(this, hashMap, hashMap2, "pdf", "user", "synced_bar_code", "searchHistory", "instore_products", "page_components", "categories", "components", "tabs_page_structure", "user_all_address", "cancelled_shipments", "aggregator", "product_quantity");
    }

    /**
     * Builds the SupportSQLiteOpenHelper Room uses to open the file, with a delegate that supplies
     * every schema step: creation, destructive drop, lifecycle callbacks and validation of an
     * existing file.
     */
    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate carries schema version 24. The first string passed after the delegate is
        // the identity hash written into room_master_table; RoomOpenHelper compares it with the
        // stored value on open and runs validation or migration when they differ. The second
        // string is the legacy hash it also accepts.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(24) {
            // Runs on a brand-new file: each CREATE uses IF NOT EXISTS, so rerunning it over
            // tables that already exist leaves them and their rows in place.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // Each statement in this class is written twice: the instrumented branch runs when
                // the object is a framework SQLiteDatabase, the plain branch otherwise. Both
                // copies must hold identical SQL, so any schema edit has to change both strings.
                if ((Object) db instanceof SQLiteDatabase) {
                    // pdf is keyed by its name text; order is the only other NOT NULL column, and
                    // startDate and expiryDate are stored as INTEGER.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `pdf` (`name` TEXT NOT NULL, `caption` TEXT, `type` TEXT, `thumbnailImage` TEXT, `file` TEXT, `fileSize` TEXT, `order` INTEGER NOT NULL, `subtitle` TEXT, `startDate` INTEGER, `expiryDate` INTEGER, `countryStoreID` TEXT, PRIMARY KEY(`name`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `pdf` (`name` TEXT NOT NULL, `caption` TEXT, `type` TEXT, `thumbnailImage` TEXT, `file` TEXT, `fileSize` TEXT, `order` INTEGER NOT NULL, `subtitle` TEXT, `startDate` INTEGER, `expiryDate` INTEGER, `countryStoreID` TEXT, PRIMARY KEY(`name`))");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `user` (`user_name` TEXT NOT NULL, `last_sync_date` TEXT, PRIMARY KEY(`user_name`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`user_name` TEXT NOT NULL, `last_sync_date` TEXT, PRIMARY KEY(`user_name`))");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    // synced_bar_code keeps one row per card_id, so writing a second bar code for
                    // the same card needs a replace or update rather than a plain insert.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `synced_bar_code` (`card_id` TEXT NOT NULL, `bar_code` TEXT, `last_sync_date` INTEGER, `barcode_expiration_time` INTEGER, PRIMARY KEY(`card_id`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `synced_bar_code` (`card_id` TEXT NOT NULL, `bar_code` TEXT, `last_sync_date` INTEGER, `barcode_expiration_time` INTEGER, PRIMARY KEY(`card_id`))");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    // searchHistory uses an AUTOINCREMENT integer id, so SQLite never hands out an
                    // id again even after rows are deleted; name is the only required column.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `searchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `lang` TEXT, `timeStamp` TEXT, `tabId` TEXT)");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `searchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `lang` TEXT, `timeStamp` TEXT, `tabId` TEXT)");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    // The unique index on (name, tabId) rejects a second ("shoes", "t1") row, but
                    // because SQLite treats NULLs as distinct, two ("shoes", NULL) rows can both
                    // be stored.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_searchHistory_name_tabId` ON `searchHistory` (`name`, `tabId`)");
                } else {
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_searchHistory_name_tabId` ON `searchHistory` (`name`, `tabId`)");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `instore_products` (`uniqueId` TEXT NOT NULL, `inStoreProducts` TEXT, PRIMARY KEY(`uniqueId`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `instore_products` (`uniqueId` TEXT NOT NULL, `inStoreProducts` TEXT, PRIMARY KEY(`uniqueId`))");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    // page_components is keyed by categoryId, with the component list held as a
                    // single TEXT value per category.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `page_components` (`categoryId` TEXT NOT NULL, `plainId` TEXT, `componentList` TEXT, PRIMARY KEY(`categoryId`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `page_components` (`categoryId` TEXT NOT NULL, `plainId` TEXT, `componentList` TEXT, PRIMARY KEY(`categoryId`))");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `categories` (`uniqueId` TEXT NOT NULL, `title` TEXT, `linkUrl` TEXT, `categoriesList` TEXT, PRIMARY KEY(`uniqueId`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`uniqueId` TEXT NOT NULL, `title` TEXT, `linkUrl` TEXT, `categoriesList` TEXT, PRIMARY KEY(`uniqueId`))");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    // Unlike the other CMS tables, components requires its payload column, so a
                    // row with a null components value fails the NOT NULL constraint.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `components` (`uniqueId` TEXT NOT NULL, `components` TEXT NOT NULL, PRIMARY KEY(`uniqueId`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `components` (`uniqueId` TEXT NOT NULL, `components` TEXT NOT NULL, PRIMARY KEY(`uniqueId`))");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `tabs_page_structure` (`uniqueId` TEXT NOT NULL, `page_structure` TEXT, PRIMARY KEY(`uniqueId`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `tabs_page_structure` (`uniqueId` TEXT NOT NULL, `page_structure` TEXT, PRIMARY KEY(`uniqueId`))");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    // user_all_address declares its AUTOINCREMENT key with NOT NULL, which is why
                    // validation below expects notNull true for address_id while searchHistory.id
                    // expects false.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `user_all_address` (`address_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_address` TEXT)");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `user_all_address` (`address_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_address` TEXT)");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `cancelled_shipments` (`shipmentid` TEXT NOT NULL, `canceledon` TEXT, PRIMARY KEY(`shipmentid`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `cancelled_shipments` (`shipmentid` TEXT NOT NULL, `canceledon` TEXT, PRIMARY KEY(`shipmentid`))");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `aggregator` (`uniqueId` TEXT NOT NULL, `aggregatorList` TEXT, PRIMARY KEY(`uniqueId`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `aggregator` (`uniqueId` TEXT NOT NULL, `aggregatorList` TEXT, PRIMARY KEY(`uniqueId`))");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    // product_quantity has a three-column key in the order productid, offerId,
                    // deliveryPromise; the same product may appear once per offer and delivery
                    // promise pair. quantity is REAL and may be null.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `product_quantity` (`productid` TEXT NOT NULL, `quantity` REAL, `deliveryPromise` TEXT NOT NULL, `offerId` TEXT NOT NULL, PRIMARY KEY(`productid`, `offerId`, `deliveryPromise`))");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `product_quantity` (`productid` TEXT NOT NULL, `quantity` REAL, `deliveryPromise` TEXT NOT NULL, `offerId` TEXT NOT NULL, PRIMARY KEY(`productid`, `offerId`, `deliveryPromise`))");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    // room_master_table is Room's own bookkeeping table; it is created here but
                    // not dropped in dropAllTables, so it survives a destructive migration.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    // INSERT OR REPLACE keeps exactly one bookkeeping row and overwrites any older
                    // hash; the string must equal the identity hash passed to RoomOpenHelper or
                    // the next open sees a mismatch.
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a24ca47cff3481c917ad22f6d369615')");
                } else {
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a24ca47cff3481c917ad22f6d369615')");
                }
            }

            // Used on destructive migration: all thirteen entity tables are removed, and SQLite
            // drops index_searchHistory_name_tabId together with its table. createAllTables then
            // rebuilds the schema empty.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `pdf`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `pdf`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `user`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `user`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `synced_bar_code`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `synced_bar_code`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `searchHistory`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `searchHistory`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `instore_products`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `instore_products`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `page_components`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `page_components`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `categories`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `categories`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `components`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `components`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `tabs_page_structure`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `tabs_page_structure`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `user_all_address`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `user_all_address`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `cancelled_shipments`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `cancelled_shipments`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `aggregator`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `aggregator`");
                }
                if ((Object) db instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `product_quantity`");
                } else {
                    db.execSQL("DROP TABLE IF EXISTS `product_quantity`");
                }
                // Registered callbacks hear onDestructiveMigration only after every drop has run;
                // a null list means none were registered, and the size is read once before the
                // loop.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            // Notifies callbacks once per new file, after createAllTables has built the tables, so
            // callbacks may seed rows safely.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            // Runs on every open, after creation or migration and validation are done.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before the tracker starts, since the tracker and later
                // queries go through this reference.
                AppDatabase_Impl.this.mDatabase = db;
                // Installs the tracker's change-tracking machinery on this connection; without it,
                // observers of the tables from createInvalidationTracker never fire.
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            // Before any migration step, Room's helper removes its FTS sync triggers so migration
            // SQL can alter tables without them firing.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            // No work is needed after migration; this schema has nothing to rebuild once
            // migrations finish.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // Compares each table as this code expects it with what the file actually holds, table
            // by table, and returns at the first mismatch with a message showing both shapes; only
            // when all thirteen match does it report success.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(11);
                // Column arguments are name, declared type, notNull, primary key position (0 means
                // not in the key), default value and how the column was declared; here name is
                // TEXT, NOT NULL and the first key column.
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                hashMap.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                hashMap.put("thumbnailImage", new TableInfo.Column("thumbnailImage", "TEXT", false, 0, null, 1));
                hashMap.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, 1));
                hashMap.put("fileSize", new TableInfo.Column("fileSize", "TEXT", false, 0, null, 1));
                // order expects notNull true because createAllTables declares it INTEGER NOT NULL;
                // a file where order allows null fails validation for pdf.
                hashMap.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                hashMap.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
                hashMap.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, 1));
                hashMap.put("expiryDate", new TableInfo.Column("expiryDate", "INTEGER", false, 0, null, 1));
                hashMap.put("countryStoreID", new TableInfo.Column("countryStoreID", "TEXT", false, 0, null, 1));
                // The two empty sets state that pdf has no foreign keys and no indices; an extra
                // index found in the file would also make the comparison fail.
                TableInfo tableInfo = new TableInfo("pdf", hashMap, new HashSet(0), new HashSet(0));
                // TableInfo.read inspects the live table in this database, and equals compares
                // columns, foreign keys and indices against the expected shape.
                TableInfo read = TableInfo.read(db, "pdf");
                if (!tableInfo.equals(read)) {
                    // The message names the table and its entity class, then prints expected and
                    // found shapes so a mismatch can be diagnosed from logs.
                    return new RoomOpenHelper.ValidationResult(false, "pdf(com.jalladex.persistence.data.pdf.PdfEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(2);
                hashMap2.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 1, null, 1));
                hashMap2.put("last_sync_date", new TableInfo.Column("last_sync_date", "TEXT", false, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("user", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(db, "user");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "user(com.jalladex.persistence.data.user.UserEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(4);
                hashMap3.put("card_id", new TableInfo.Column("card_id", "TEXT", true, 1, null, 1));
                hashMap3.put("bar_code", new TableInfo.Column("bar_code", "TEXT", false, 0, null, 1));
                // last_sync_date is INTEGER in synced_bar_code but TEXT in user; each table is
                // validated on its own, so the shared name carries no shared type.
                hashMap3.put("last_sync_date", new TableInfo.Column("last_sync_date", "INTEGER", false, 0, null, 1));
                hashMap3.put("barcode_expiration_time", new TableInfo.Column("barcode_expiration_time", "INTEGER", false, 0, null, 1));
                TableInfo tableInfo3 = new TableInfo("synced_bar_code", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo read3 = TableInfo.read(db, "synced_bar_code");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "synced_bar_code(com.jalladex.persistence.data.barcode.SyncedBarCode).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                HashMap hashMap4 = new HashMap(5);
                // id is in the key at position 1 but expects notNull false, matching the CREATE
                // statement, which gives it no NOT NULL clause.
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                hashMap4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap4.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, 1));
                hashMap4.put("timeStamp", new TableInfo.Column("timeStamp", "TEXT", false, 0, null, 1));
                hashMap4.put("tabId", new TableInfo.Column("tabId", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                // The expected index must match by name, uniqueness, column order (name then
                // tabId) and sort order ASC for both; a non-unique index of the same name would
                // fail.
                hashSet2.add(new TableInfo.Index("index_searchHistory_name_tabId", true, Arrays.asList("name", "tabId"), Arrays.asList("ASC", "ASC")));
                TableInfo tableInfo4 = new TableInfo("searchHistory", hashMap4, hashSet, hashSet2);
                TableInfo read4 = TableInfo.read(db, "searchHistory");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "searchHistory(com.jalladex.persistence.data.search.SearchHistoryEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                HashMap hashMap5 = new HashMap(2);
                hashMap5.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, 1));
                hashMap5.put("inStoreProducts", new TableInfo.Column("inStoreProducts", "TEXT", false, 0, null, 1));
                TableInfo tableInfo5 = new TableInfo("instore_products", hashMap5, new HashSet(0), new HashSet(0));
                TableInfo read5 = TableInfo.read(db, "instore_products");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "instore_products(com.jalladex.persistence.data.cms.instore.feed.InStoreProductsFeedEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                HashMap hashMap6 = new HashMap(3);
                hashMap6.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
                hashMap6.put("plainId", new TableInfo.Column("plainId", "TEXT", false, 0, null, 1));
                hashMap6.put("componentList", new TableInfo.Column("componentList", "TEXT", false, 0, null, 1));
                TableInfo tableInfo6 = new TableInfo("page_components", hashMap6, new HashSet(0), new HashSet(0));
                TableInfo read6 = TableInfo.read(db, "page_components");
                if (!tableInfo6.equals(read6)) {
                    return new RoomOpenHelper.ValidationResult(false, "page_components(com.jalladex.persistence.data.clpcomponent.feed.PageComponentsFeedEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                HashMap hashMap7 = new HashMap(4);
                hashMap7.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, 1));
                hashMap7.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap7.put("linkUrl", new TableInfo.Column("linkUrl", "TEXT", false, 0, null, 1));
                hashMap7.put("categoriesList", new TableInfo.Column("categoriesList", "TEXT", false, 0, null, 1));
                TableInfo tableInfo7 = new TableInfo("categories", hashMap7, new HashSet(0), new HashSet(0));
                TableInfo read7 = TableInfo.read(db, "categories");
                if (!tableInfo7.equals(read7)) {
                    return new RoomOpenHelper.ValidationResult(false, "categories(com.jalladex.persistence.data.cms.categories.feed.CategoriesEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                }
                HashMap hashMap8 = new HashMap(2);
                hashMap8.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, 1));
                // components expects notNull true for its payload, matching the NOT NULL in
                // createAllTables.
                hashMap8.put("components", new TableInfo.Column("components", "TEXT", true, 0, null, 1));
                TableInfo tableInfo8 = new TableInfo("components", hashMap8, new HashSet(0), new HashSet(0));
                TableInfo read8 = TableInfo.read(db, "components");
                if (!tableInfo8.equals(read8)) {
                    return new RoomOpenHelper.ValidationResult(false, "components(com.jalladex.persistence.data.cms.components.feed.ComponentsFeedEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
                }
                HashMap hashMap9 = new HashMap(2);
                hashMap9.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, 1));
                hashMap9.put("page_structure", new TableInfo.Column("page_structure", "TEXT", false, 0, null, 1));
                TableInfo tableInfo9 = new TableInfo("tabs_page_structure", hashMap9, new HashSet(0), new HashSet(0));
                TableInfo read9 = TableInfo.read(db, "tabs_page_structure");
                if (!tableInfo9.equals(read9)) {
                    return new RoomOpenHelper.ValidationResult(false, "tabs_page_structure(com.jalladex.persistence.data.cms.pagestructure.entity.PageStructureEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
                }
                HashMap hashMap10 = new HashMap(2);
                // address_id expects notNull true because its CREATE statement spells out NOT
                // NULL.
                hashMap10.put("address_id", new TableInfo.Column("address_id", "INTEGER", true, 1, null, 1));
                hashMap10.put("user_address", new TableInfo.Column("user_address", "TEXT", false, 0, null, 1));
                TableInfo tableInfo10 = new TableInfo("user_all_address", hashMap10, new HashSet(0), new HashSet(0));
                TableInfo read10 = TableInfo.read(db, "user_all_address");
                if (!tableInfo10.equals(read10)) {
                    return new RoomOpenHelper.ValidationResult(false, "user_all_address(com.jalladex.persistence.data.address.useraddress.UserAddress).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10);
                }
                HashMap hashMap11 = new HashMap(2);
                hashMap11.put("shipmentid", new TableInfo.Column("shipmentid", "TEXT", true, 1, null, 1));
                hashMap11.put("canceledon", new TableInfo.Column("canceledon", "TEXT", false, 0, null, 1));
                TableInfo tableInfo11 = new TableInfo("cancelled_shipments", hashMap11, new HashSet(0), new HashSet(0));
                TableInfo read11 = TableInfo.read(db, "cancelled_shipments");
                if (!tableInfo11.equals(read11)) {
                    return new RoomOpenHelper.ValidationResult(false, "cancelled_shipments(com.jalladex.persistence.data.postorder.CancelledShipmentEntity).\n Expected:\n" + tableInfo11 + "\n Found:\n" + read11);
                }
                HashMap hashMap12 = new HashMap(2);
                hashMap12.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 1, null, 1));
                hashMap12.put("aggregatorList", new TableInfo.Column("aggregatorList", "TEXT", false, 0, null, 1));
                TableInfo tableInfo12 = new TableInfo("aggregator", hashMap12, new HashSet(0), new HashSet(0));
                TableInfo read12 = TableInfo.read(db, "aggregator");
                if (!tableInfo12.equals(read12)) {
                    return new RoomOpenHelper.ValidationResult(false, "aggregator(com.jalladex.persistence.data.cms.categories.feed.AggregatorEntity).\n Expected:\n" + tableInfo12 + "\n Found:\n" + read12);
                }
                HashMap hashMap13 = new HashMap(4);
                // Key positions follow the PRIMARY KEY clause, not the column order: productid is
                // 1, offerId 2, deliveryPromise 3, even though deliveryPromise is declared before
                // offerId.
                hashMap13.put("productid", new TableInfo.Column("productid", "TEXT", true, 1, null, 1));
                hashMap13.put("quantity", new TableInfo.Column("quantity", "REAL", false, 0, null, 1));
                hashMap13.put("deliveryPromise", new TableInfo.Column("deliveryPromise", "TEXT", true, 3, null, 1));
                hashMap13.put("offerId", new TableInfo.Column("offerId", "TEXT", true, 2, null, 1));
                TableInfo tableInfo13 = new TableInfo("product_quantity", hashMap13, new HashSet(0), new HashSet(0));
                TableInfo read13 = TableInfo.read(db, "product_quantity");
                // The last table's check is inverted: a match here means every earlier table
                // already matched, so the result is success with no message.
                if (tableInfo13.equals(read13)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "product_quantity(com.jalladex.persistence.data.product.dao.ProductQuantityEntity).\n Expected:\n" + tableInfo13 + "\n Found:\n" + read13);
            }
        }, "1a24ca47cff3481c917ad22f6d369615", "b2314f3590da05b31db15b4d54785cb1");
        // The helper configuration takes the context, database name and the RoomOpenHelper above
        // as its callback, so every open of the file passes through the delegate.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(openHelperCallback);
        // The factory comes from the DatabaseConfiguration, so the caller chooses the underlying
        // helper while this code supplies only the schema callbacks.
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    /**
     * No automatic migrations are declared: a new empty list is returned on every call and the
     * supplied spec map is not read.
     */
    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return new ArrayList();
    }

    /**
     * Returns a new empty set each time, since no automatic migration here needs a spec class.
     */
    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps each DAO interface to the type converter classes its implementation needs, so Room can
     * check that the configured converters cover every DAO; thirteen DAOs are listed.
     */
    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
        hashMap.put(AggregatorDao.class, AggregatorDao_Impl.getRequiredConverters());
        hashMap.put(CategoriesDao.class, CategoriesDao_Impl.getRequiredConverters());
        hashMap.put(BarCodeDao.class, BarCodeDao_Impl.getRequiredConverters());
        hashMap.put(UserAddressDao.class, UserAddressDao_Impl.getRequiredConverters());
        hashMap.put(InStoreProductsDAO.class, InStoreProductsDAO_Impl.getRequiredConverters());
        hashMap.put(PdfDao.class, PdfDao_Impl.getRequiredConverters());
        hashMap.put(SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
        hashMap.put(PageComponentsDao.class, PageComponentsDao_Impl.getRequiredConverters());
        hashMap.put(PageStructureDAO.class, PageStructureDAO_Impl.getRequiredConverters());
        hashMap.put(ComponentsDao.class, ComponentsDao_Impl.getRequiredConverters());
        hashMap.put(CancelledShipmentDao.class, CancelledShipmentDao_Impl.getRequiredConverters());
        hashMap.put(ProductQuantityDao.class, ProductQuantityDao_Impl.getRequiredConverters());
        return hashMap;
    }

    /**
     * Lazily creates the aggregator DAO with double-checked locking: a non-null cached value
     * returns without locking, otherwise the instance lock guards a second check so concurrent
     * callers share a single instance.
     */
    @Override // com.jalladex.persistence.AppDatabase
    public AggregatorDao aggregatorDao() {
        AggregatorDao aggregatorDao;
        if (this._aggregatorDao != null) {
            return this._aggregatorDao;
        }
        synchronized (this) {
            // The second null check is needed because another thread may have built the DAO
            // between the first check and acquiring the lock.
            if (this._aggregatorDao == null) {
                this._aggregatorDao = new AggregatorDao_Impl(this);
            }
            // The value is copied into a local inside the lock so the method returns the instance
            // it saw there rather than rereading the volatile field.
            aggregatorDao = this._aggregatorDao;
        }
        return aggregatorDao;
    }

    @Override // com.jalladex.persistence.AppDatabase
    public CancelledShipmentDao cancelledShipmentDao() {
        CancelledShipmentDao cancelledShipmentDao;
        if (this._cancelledShipmentDao != null) {
            return this._cancelledShipmentDao;
        }
        synchronized (this) {
            if (this._cancelledShipmentDao == null) {
                this._cancelledShipmentDao = new CancelledShipmentDao_Impl(this);
            }
            cancelledShipmentDao = this._cancelledShipmentDao;
        }
        return cancelledShipmentDao;
    }

    @Override // com.jalladex.persistence.AppDatabase
    public CategoriesDao categoriesDao() {
        CategoriesDao categoriesDao;
        if (this._categoriesDao != null) {
            return this._categoriesDao;
        }
        synchronized (this) {
            if (this._categoriesDao == null) {
                this._categoriesDao = new CategoriesDao_Impl(this);
            }
            categoriesDao = this._categoriesDao;
        }
        return categoriesDao;
    }

    @Override // com.jalladex.persistence.AppDatabase
    public ComponentsDao componentsDao() {
        ComponentsDao componentsDao;
        if (this._componentsDao != null) {
            return this._componentsDao;
        }
        synchronized (this) {
            if (this._componentsDao == null) {
                this._componentsDao = new ComponentsDao_Impl(this);
            }
            componentsDao = this._componentsDao;
        }
        return componentsDao;
    }

    @Override // com.jalladex.persistence.AppDatabase
    public PageComponentsDao pageComponentsDao() {
        PageComponentsDao pageComponentsDao;
        if (this._pageComponentsDao != null) {
            return this._pageComponentsDao;
        }
        synchronized (this) {
            if (this._pageComponentsDao == null) {
                this._pageComponentsDao = new PageComponentsDao_Impl(this);
            }
            pageComponentsDao = this._pageComponentsDao;
        }
        return pageComponentsDao;
    }

    @Override // com.jalladex.persistence.AppDatabase
    public PageStructureDAO pageStructureDao() {
        PageStructureDAO pageStructureDAO;
        if (this._pageStructureDAO != null) {
            return this._pageStructureDAO;
        }
        synchronized (this) {
            if (this._pageStructureDAO == null) {
                this._pageStructureDAO = new PageStructureDAO_Impl(this);
            }
            pageStructureDAO = this._pageStructureDAO;
        }
        return pageStructureDAO;
    }

    @Override // com.jalladex.persistence.AppDatabase
    public UserAddressDao userAddressDao() {
        UserAddressDao userAddressDao;
        if (this._userAddressDao != null) {
            return this._userAddressDao;
        }
        synchronized (this) {
            if (this._userAddressDao == null) {
                this._userAddressDao = new UserAddressDao_Impl(this);
            }
            userAddressDao = this._userAddressDao;
        }
        return userAddressDao;
    }

    /**
     * Deletes every row from the thirteen entity tables but keeps the tables, the index and the
     * room_master_table row, so the schema stays valid and the identity hash still matches on the
     * next open.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread, since this method does blocking disk work.
        super.assertNotMainThread();
        // Taking the writable database opens the file first if it is not yet open, which runs
        // creation or validation through the delegate.
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Going through super.beginTransaction rather than the raw handle lets Room's own
            // transaction hooks, including the invalidation tracker, see the deletes.
            super.beginTransaction();
            if ((Object) writableDatabase instanceof SQLiteDatabase) {
                // AUTOINCREMENT counters for searchHistory and user_all_address are kept in
                // SQLite's own sequence table, which is not cleared, so new ids continue after the
                // old highest values.
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) writableDatabase, "DELETE FROM `pdf`");
            } else {
                writableDatabase.execSQL("DELETE FROM `pdf`");
            }
            if ((Object) writableDatabase instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) writableDatabase, "DELETE FROM `user`");
            } else {
                writableDatabase.execSQL("DELETE FROM `user`");
            }
            if ((Object) writableDatabase instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) writableDatabase, "DELETE FROM `synced_bar_code`");
            } else {
                writableDatabase.execSQL("DELETE FROM `synced_bar_code`");
            }
            if ((Object) writableDatabase instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) writableDatabase, "DELETE FROM `searchHistory`");
            } else {
                writableDatabase.execSQL("DELETE FROM `searchHistory`");
            }
            if ((Object) writableDatabase instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) writableDatabase, "DELETE FROM `instore_products`");
            } else {
                writableDatabase.execSQL("DELETE FROM `instore_products`");
            }
            if ((Object) writableDatabase instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) writableDatabase, "DELETE FROM `page_components`");
            } else {
                writableDatabase.execSQL("DELETE FROM `page_components`");
            }
            if ((Object) writableDatabase instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) writableDatabase, "DELETE FROM `categories`");
            } else {
                writableDatabase.execSQL("DELETE FROM `categories`");
            }
            if ((Object) writableDatabase instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) writableDatabase, "DELETE FROM `components`");
            } else {
                writableDatabase.execSQL("DELETE FROM `components`");
            }
            if ((Object) writableDatabase instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) writableDatabase, "DELETE FROM `tabs_page_structure`");
            } else {
                writableDatabase.execSQL("DELETE FROM `tabs_page_structure`");
            }
            if ((Object) writableDatabase instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) writableDatabase, "DELETE FROM `user_all_address`");
            } else {
                writableDatabase.execSQL("DELETE FROM `user_all_address`");
            }
            if ((Object) writableDatabase instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) writableDatabase, "DELETE FROM `cancelled_shipments`");
            } else {
                writableDatabase.execSQL("DELETE FROM `cancelled_shipments`");
            }
            if ((Object) writableDatabase instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) writableDatabase, "DELETE FROM `aggregator`");
            } else {
                writableDatabase.execSQL("DELETE FROM `aggregator`");
            }
            if ((Object) writableDatabase instanceof SQLiteDatabase) {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) writableDatabase, "DELETE FROM `product_quantity`");
            } else {
                writableDatabase.execSQL("DELETE FROM `product_quantity`");
            }
            // Marks success only after all thirteen deletes; if any DELETE throws, this is skipped
            // and endTransaction rolls all of them back.
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs on both the success and failure paths, so the transaction is
            // never left open.
            super.endTransaction();
            // A full WAL checkpoint copies logged changes into the main file; the cursor is closed
            // at once because the query is run only for that effect.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when this call sits within
            // an outer transaction; the rows are still gone, but the file is not compacted.
            if (!writableDatabase.inTransaction()) {
                if ((Object) writableDatabase instanceof SQLiteDatabase) {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) writableDatabase, "VACUUM");
                } else {
                    writableDatabase.execSQL("VACUUM");
                }
            }
        }
    }
}

/*
 * Builds and manages the Room database that holds the `store` and `BasketResponse` tables.
 * `createOpenHelper` gives a `RoomOpenHelper` a delegate for schema version 8 that creates, drops,
 * opens and validates those tables, then passes it to the open-helper factory from the
 * configuration. Each raw SQL statement goes through New Relic's `SQLiteInstrumentation` when the
 * handle is a platform `SQLiteDatabase`, and through plain `execSQL` otherwise. The invalidation
 * tracker watches the same two tables, and `clearAllTables` empties both in one transaction before
 * checkpointing and vacuuming. A schema change has to update the CREATE statements, the expected
 * columns in `onValidateSchema` and both hashes together.
 */
package com.jalladex.carrefouruae.fendemex.data.models.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.basket.db.BasketDao;
import app.basket.db.BasketResponseDao;
import app.store.data.StoreDao;
import app.store.data.StoreDaoImpl;

/**
 * Concrete `FendeMexDatabase`: it supplies the open helper, the invalidation tracker, table
 * clearing, and the converter and auto-migration lists that Room queries when it builds the
 * database.
 */
@Instrumented
@SuppressWarnings({"unchecked", "deprecation"})
public final class FendeMexDatabase_Impl extends FendeMexDatabase {
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 8 passed to the delegate is the schema version. `RoomOpenHelper` calls `createAllTables`
    // and then `onCreate` for a new file. When the stored version differs, it uses either
    // migrations with `onPreMigrate`, `onValidateSchema` and `onPostMigrate`, or a destructive
    // `dropAllTables` followed by `createAllTables`.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Statements go through New Relic's instrumentation when the handle is a platform SQLiteDatabase
        if (!((Object) _db instanceof SQLiteDatabase)) {
          // AUTOINCREMENT on `id` makes SQLite hand out ids above any previously used one, so a
          // deleted store's id is not reused.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `store` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pfxCode` TEXT, `storeName` TEXT)");
        } else {
          SQLiteInstrumentation.execSQL(( SQLiteDatabase ) (Object) _db, "CREATE TABLE IF NOT EXISTS `store` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pfxCode` TEXT, `storeName` TEXT)");
        }

        if (!((Object) _db instanceof SQLiteDatabase)) {
          // `basket_id` is the text primary key and only `isEnable` and `isForceScan` are NOT
          // NULL. These flags must stay in step with the notNull and primaryKeyPosition arguments
          // in `onValidateSchema`, or validation fails on open.
          _db.execSQL("CREATE TABLE IF NOT EXISTS `BasketResponse` (`basket_id` TEXT NOT NULL, `create_date` TEXT, `update_date` TEXT, `basket_status` TEXT, `total_trx_sal_amt_wtax` TEXT, `username` TEXT, `store_key` TEXT, `card_key` TEXT, `terminal_id` TEXT, `total_qty` INTEGER, `Item` TEXT, `numOfLines` INTEGER, `storeName` TEXT, `paymentReference` TEXT, `amountBurned` TEXT, `grandTotal` TEXT, `paymentStatus` TEXT, `orderTransactionId` TEXT, `isEnable` INTEGER NOT NULL, `isForceScan` INTEGER NOT NULL, `orderId` TEXT, `merchant_ref_num` TEXT, `transactionId` TEXT, `paymentServiceStatus` TEXT, `payment_source` TEXT, PRIMARY KEY(`basket_id`))");
        } else {
          SQLiteInstrumentation.execSQL(( SQLiteDatabase ) (Object) _db, "CREATE TABLE IF NOT EXISTS `BasketResponse` (`basket_id` TEXT NOT NULL, `create_date` TEXT, `update_date` TEXT, `basket_status` TEXT, `total_trx_sal_amt_wtax` TEXT, `username` TEXT, `store_key` TEXT, `card_key` TEXT, `terminal_id` TEXT, `total_qty` INTEGER, `Item` TEXT, `numOfLines` INTEGER, `storeName` TEXT, `paymentReference` TEXT, `amountBurned` TEXT, `grandTotal` TEXT, `paymentStatus` TEXT, `orderTransactionId` TEXT, `isEnable` INTEGER NOT NULL, `isForceScan` INTEGER NOT NULL, `orderId` TEXT, `merchant_ref_num` TEXT, `transactionId` TEXT, `paymentServiceStatus` TEXT, `payment_source` TEXT, PRIMARY KEY(`basket_id`))");
        }

        if (!((Object) _db instanceof SQLiteDatabase)) {
          // Room keeps a single row with id 42 in this table holding the identity hash. On open it
          // compares that row with the first hash passed to `RoomOpenHelper` to detect a schema
          // the code does not expect.
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          SQLiteInstrumentation.execSQL(( SQLiteDatabase ) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }

        if (!((Object) _db instanceof SQLiteDatabase)) {
          // INSERT OR REPLACE keeps exactly one row with id 42, even if table creation runs again
          // after a destructive migration.
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3dc6f739cc7963cfa9fe5d50e18d0e44')");
        } else {
          SQLiteInstrumentation.execSQL(( SQLiteDatabase ) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3dc6f739cc7963cfa9fe5d50e18d0e44')");
        }

      }

      // Only the two entity tables are dropped; `room_master_table` survives and its row is
      // overwritten by the following `createAllTables`. Registered callbacks are told afterwards
      // so they can react to the data loss.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `store`");
        } else {
          SQLiteInstrumentation.execSQL(( SQLiteDatabase ) (Object) _db, "DROP TABLE IF EXISTS `store`");
        }

        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("DROP TABLE IF EXISTS `BasketResponse`");
        } else {
          SQLiteInstrumentation.execSQL(( SQLiteDatabase ) (Object) _db, "DROP TABLE IF EXISTS `BasketResponse`");
        }

        // `mCallbacks` is null when no callbacks were added on the builder, so each callback loop
        // is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
           mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open handle is stored before the invalidation tracker is initialised and callbacks
        // run, so both can already issue queries through the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration touches the schema, so FTS sync triggers do not fire against
        // tables that migrations are altering.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected `store` schema. Each `Column` takes name, affinity, notNull, position in the
        // primary key (1 for the first key column, 0 for none), default value and origin. So `id`
        // is the sole, non-null key column.
        final HashMap<String, TableInfo.Column> _columnsStoreData = new HashMap<String, TableInfo.Column>(3);
        _columnsStoreData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreData.put("pfxCode", new TableInfo.Column("pfxCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoreData.put("storeName", new TableInfo.Column("storeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoreData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoreData = new TableInfo("store", _columnsStoreData, _foreignKeysStoreData, _indicesStoreData);
        final TableInfo _existingStoreData = TableInfo.read(_db, "store");
        // On mismatch the result carries both table descriptions. `RoomOpenHelper` then refuses to
        // open the database with that text, which shows exactly which column differs.
        if (!_infoStoreData.equals(_existingStoreData)) {
          return new RoomOpenHelper.ValidationResult(false, "store(app.store.data.StoreEntity).\n"
                  + " Expected:\n" + _infoStoreData + "\n"
                  + " Found:\n" + _existingStoreData);
        }
        // Capacity 25 equals the number of columns listed below and in the CREATE statement.
        // Adding a column means changing all three places.
        final HashMap<String, TableInfo.Column> _columnsBasketResponse = new HashMap<String, TableInfo.Column>(25);
        _columnsBasketResponse.put("basket_id", new TableInfo.Column("basket_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("create_date", new TableInfo.Column("create_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("update_date", new TableInfo.Column("update_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("basket_status", new TableInfo.Column("basket_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("total_trx_sal_amt_wtax", new TableInfo.Column("total_trx_sal_amt_wtax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("store_key", new TableInfo.Column("store_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("card_key", new TableInfo.Column("card_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("terminal_id", new TableInfo.Column("terminal_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("total_qty", new TableInfo.Column("total_qty", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("Item", new TableInfo.Column("Item", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("numOfLines", new TableInfo.Column("numOfLines", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("storeName", new TableInfo.Column("storeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("paymentReference", new TableInfo.Column("paymentReference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("amountBurned", new TableInfo.Column("amountBurned", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("grandTotal", new TableInfo.Column("grandTotal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("paymentStatus", new TableInfo.Column("paymentStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("orderTransactionId", new TableInfo.Column("orderTransactionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true here matches `isEnable INTEGER NOT NULL` in the CREATE statement. Dropping
        // NOT NULL from only one side would make validation fail.
        _columnsBasketResponse.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("isForceScan", new TableInfo.Column("isForceScan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("orderId", new TableInfo.Column("orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("merchant_ref_num", new TableInfo.Column("merchant_ref_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("transactionId", new TableInfo.Column("transactionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("paymentServiceStatus", new TableInfo.Column("paymentServiceStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketResponse.put("payment_source", new TableInfo.Column("payment_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasketResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBasketResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBasketResponse = new TableInfo("BasketResponse", _columnsBasketResponse, _foreignKeysBasketResponse, _indicesBasketResponse);
        // Reads the table's actual columns, foreign keys and indices from the open database, so
        // the comparison reflects the file on disk rather than this code.
        final TableInfo _existingBasketResponse = TableInfo.read(_db, "BasketResponse");
        if (!_infoBasketResponse.equals(_existingBasketResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "BasketResponse(com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse).\n"
                  + " Expected:\n" + _infoBasketResponse + "\n"
                  + " Found:\n" + _existingBasketResponse);
        }
        // Reached only when both tables match their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3dc6f739cc7963cfa9fe5d50e18d0e44", "52cca108738b3d114098c2bd6acadc88");
    // `config.name` becomes the database file name. The callback ties the delegate's create,
    // upgrade and open handling to the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder's configuration, so the SQLite implementation can be
    // swapped without changing this class.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty. Observers can subscribe to
    // exactly `store` and `BasketResponse`.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "store","BasketResponse");
  }

  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, because the deletes and VACUUM below block on
    // disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure between them leaves neither table
      // emptied.
      super.beginTransaction();
      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `store`");
      } else {
        SQLiteInstrumentation.execSQL(( SQLiteDatabase ) (Object) _db, "DELETE FROM `store`");
      }

      if (!((Object) _db instanceof SQLiteDatabase)) {
        _db.execSQL("DELETE FROM `BasketResponse`");
      } else {
        SQLiteInstrumentation.execSQL(( SQLiteDatabase ) (Object) _db, "DELETE FROM `BasketResponse`");
      }

      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint the WAL and reclaim free pages once the tables are emptied
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had opened an outer transaction,
      // `endTransaction` above only closes the inner level, so vacuuming is skipped and just the
      // checkpoint happens.
      if (!_db.inTransaction()) {
        if (!((Object) _db instanceof SQLiteDatabase)) {
          _db.execSQL("VACUUM");
        } else {
          SQLiteInstrumentation.execSQL(( SQLiteDatabase ) (Object) _db, "VACUUM");
        }
      }
    }
  }

  // Maps each DAO class to the type converters its implementation needs. Room checks the
  // converters supplied on the builder against these lists when it sets up the database.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StoreDao.class, StoreDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BasketDao.class, BasketResponseDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returned empty: no auto-migration declares a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations exist, so a version change relies on migrations added to the builder or
    // on the destructive path in `dropAllTables`.
    return new ArrayList<Migration>();
  }
}

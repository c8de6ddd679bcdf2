/*
 * Concrete Room database for the HotApp and PromoApp tables at schema version 3. createOpenHelper
 * sets up a RoomOpenHelper delegate that creates the tables on a fresh install and drops them on a
 * destructive migration. After opening or migrating, the delegate checks the live schema against
 * the expected columns. createInvalidationTracker names the two tables whose changes Room watches.
 * Both DAOs are created on first request and then reused, and they share this database object.
 */
package com.lw.internalmarkiting.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {
    private volatile HotAppDao hotAppDaoInstance;
    private volatile PromoAppDao promoAppDaoInstance;

    /**
     * No shadow tables or view tables exist, so both maps are empty and only the two real tables
     * are watched.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> viewTablesMap = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTablesMap, "HotApp","PromoApp");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 passed to Delegate is the schema version, so opening a file at a lower version
        // runs the migrations registered in AppDataBase.create.
        final RoomOpenHelper
                openHelperCallback =
                new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase db) {
                        // This runs only for a new file, so it writes the version 3 layout
                        // directly, including the accountName column that the migrations add
                        // separately.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `HotApp` (`packageName` TEXT NOT NULL, `appName` TEXT, `imageUrl` TEXT, `isRandom` INTEGER NOT NULL, `adId` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS `PromoApp` (`packageName` TEXT NOT NULL, `accountName` TEXT NOT NULL, `type` TEXT NOT NULL, `adId` INTEGER NOT NULL, `appName` TEXT, `appDescription` TEXT, `imageUrl` TEXT, `featureUrl` TEXT, PRIMARY KEY(`packageName`, `type`))");
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // The stored hash must equal the first hash passed to RoomOpenHelper
                        // below, which compares the two on open, so both literals have to change
                        // together.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '684c3b80bf8093af78049c90419f0a08')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase db) {
                        // Drops both tables, then tells each registered callback, if any, that a
                        // destructive migration took place.
                        db.execSQL("DROP TABLE IF EXISTS `HotApp`");
                        db.execSQL("DROP TABLE IF EXISTS `PromoApp`");
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onDestructiveMigration(db);
                            }
                        }
                    }

                    @Override
                    protected void onCreate(SupportSQLiteDatabase db) {
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onCreate(db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // mDatabase is set and the invalidation tracker is initialized before the
                        // user callbacks run, so queries made from an onOpen callback find a ready
                        // database and are tracked.
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                        if (mCallbacks != null) {
                            for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                                mCallbacks.get(_i).onOpen(db);
                            }
                        }
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase db) {
                        DBUtil.dropFtsSyncTriggers(db);
                    }

                    // Compares each table's expected layout with what TableInfo.read finds in the
                    // file. It returns a failed result holding both descriptions at the first
                    // mismatch, so HotApp is checked before PromoApp, and a passing result needs
                    // both tables to match. Each Column takes a name, a type, a not-null flag, a
                    // primary key position and a default value: packageName at position 1 and type
                    // at position 2 form PromoApp's composite key, while 0 means the column is not
                    // part of the key.
                    @Override
                    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                        final HashMap<String, TableInfo.Column> _columnsHotApp = new HashMap<String, TableInfo.Column>(5);
                        _columnsHotApp.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
                        _columnsHotApp.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
                        _columnsHotApp.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                        _columnsHotApp.put("isRandom", new TableInfo.Column("isRandom", "INTEGER", true, 0, null, 1));
                        _columnsHotApp.put("adId", new TableInfo.Column("adId", "INTEGER", true, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysHotApp = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesHotApp = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoHotApp = new TableInfo("HotApp", _columnsHotApp, _foreignKeysHotApp, _indicesHotApp);
                        final TableInfo
                                _existingHotApp =
                                TableInfo.read(db, "HotApp");
                        if (! _infoHotApp.equals(_existingHotApp)) {
                            return new RoomOpenHelper.ValidationResult(false, "HotApp(com.lw.internalmarkiting.data.model.HotApp).\n"
                                    + " Expected:\n" + _infoHotApp + "\n"
                                    + " Found:\n" + _existingHotApp);
                        }
                        final HashMap<String, TableInfo.Column> _columnsPromoApp = new HashMap<String, TableInfo.Column>(8);
                        _columnsPromoApp.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
                        _columnsPromoApp.put("accountName", new TableInfo.Column("accountName", "TEXT", true, 0, null, 1));
                        _columnsPromoApp.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, 1));
                        _columnsPromoApp.put("adId", new TableInfo.Column("adId", "INTEGER", true, 0, null, 1));
                        _columnsPromoApp.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, 1));
                        _columnsPromoApp.put("appDescription", new TableInfo.Column("appDescription", "TEXT", false, 0, null, 1));
                        _columnsPromoApp.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
                        _columnsPromoApp.put("featureUrl", new TableInfo.Column("featureUrl", "TEXT", false, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoApp = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesPromoApp = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoPromoApp = new TableInfo("PromoApp", _columnsPromoApp, _foreignKeysPromoApp, _indicesPromoApp);
                        final TableInfo
                                _existingPromoApp =
                                TableInfo.read(db, "PromoApp");
                        if (! _infoPromoApp.equals(_existingPromoApp)) {
                            return new RoomOpenHelper.ValidationResult(false, "PromoApp(com.lw.internalmarkiting.data.model.PromoApp).\n"
                                    + " Expected:\n" + _infoPromoApp + "\n"
                                    + " Found:\n" + _existingPromoApp);
                        }
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }, "684c3b80bf8093af78049c90419f0a08", "f59014ec72c4c3488f9d94c531433e83");
        // The file name comes from the configuration, which the builder in AppDataBase.create set
        // to "AdManager".
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelperCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * The main-thread check follows the builder's allowMainThreadQueries setting.
     * setTransactionSuccessful is reached only after both deletes succeed, so endTransaction in
     * finally rolls back both deletes if either one fails.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `HotApp`");
            _db.execSQL("DELETE FROM `PromoApp`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    /**
     * Double-checked creation: the volatile field lets later calls skip the lock once it is set,
     * and the second null check inside the lock stops two threads from each creating a DAO.
     */
    @Override
    public HotAppDao getHotAppDao() {
        if (hotAppDaoInstance != null) {
            return hotAppDaoInstance;
        } else {
            synchronized(this) {
                if(hotAppDaoInstance == null) {
                    hotAppDaoInstance = new HotAppDaoImpl(this);
                }
                return hotAppDaoInstance;
            }
        }
    }

    /**
     * Uses the same lazy single-instance pattern as getHotAppDao, locking on this database object.
     */
    @Override
    public PromoAppDao getPromoAppDao() {
        if (promoAppDaoInstance != null) {
            return promoAppDaoInstance;
        } else {
            synchronized(this) {
                if(promoAppDaoInstance == null) {
                    promoAppDaoInstance = new PromoAppDaoImpl(this);
                }
                return promoAppDaoInstance;
            }
        }
    }
}

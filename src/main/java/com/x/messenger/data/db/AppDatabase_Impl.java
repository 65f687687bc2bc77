/*
 * Wires the app table into Room. The open helper creates, drops and validates the schema and
 * passes open and create events on to the registered callbacks. The invalidation tracker watches
 * app, and appDao lazily hands out one shared AppDaoImpl. clearAllTables empties app inside a
 * transaction.
 */
package com.x.messenger.data.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile so that the unlocked read in appDao sees a fully constructed DAO.
     */
    private volatile AppDao _appDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash passed here equals the one written into room_master_table in
        // createAllTables(), so both must change together when the schema changes.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            // Drops app so that createAllTables can rebuild it when the schema is recreated
            // destructively.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `app`");
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // packageName is the primary key, so each package has at most one row, and all
                // three columns reject NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `app` (`packageName` TEXT NOT NULL, `openedTimes` INTEGER NOT NULL, `lastOpenTime` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id 42 holds the identity hash that RoomOpenHelper compares on open
                // to detect a schema mismatch.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"225ec02cb00621f87e26becd88dcb890\")");
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before the tracker is initialized and callbacks run, so
                // both work against the opened database.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    // The callback count is read once before the loop, and callbacks run in list
                    // order.
                    int _size = AppDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }

            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Rebuilds the expected schema in code: the last argument is the column's position
                // in the primary key, 1 for packageName and 0 for the non-key columns.
                HashMap<String, TableInfo.Column> _columnsApp = new HashMap<>(3);
                _columnsApp.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1));
                _columnsApp.put("openedTimes", new TableInfo.Column("openedTimes", "INTEGER", true, 0));
                _columnsApp.put("lastOpenTime", new TableInfo.Column("lastOpenTime", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysApp = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesApp = new HashSet<>(0);
                TableInfo _infoApp = new TableInfo("app", _columnsApp, _foreignKeysApp, _indicesApp);
                TableInfo _existingApp = TableInfo.read(_db, "app");
                // Any difference in columns, types, nullability, keys or indices from the on-disk
                // table stops the open with both descriptions in the message.
                if (!_infoApp.equals(_existingApp)) {
                    throw new IllegalStateException("Migration didn't properly handle app(com.x.messenger.data.entity.AppEntity).\n Expected:\n" + _infoApp + "\n Found:\n" + _existingApp);
                }
            }
        }, "225ec02cb00621f87e26becd88dcb890", "2ff083ee7f75a0783d797e4ccda322c8");
        // The platform helper is built with the configured file name and with _openHelper as its
        // callback, so schema creation and checks go through the delegate above.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "app");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the delete below is blocking disk work.
        super.assertNotMainThread();
        // Getting the writable database first opens it, which runs any create or validation steps
        // before the transaction starts.
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `app`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public AppDao appDao() {
        // Fast path with no lock; the synchronized block is entered only while no DAO has been
        // built yet.
        if (_appDao != null) {
            return _appDao;
        } else {
            synchronized (this) {
                if (_appDao == null) {
                    _appDao = new AppDaoImpl(this);
                }

                return _appDao;
            }
        }
    }
}

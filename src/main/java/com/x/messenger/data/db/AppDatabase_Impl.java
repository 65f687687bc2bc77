package com.x.messenger.data.db;

import android.arch.b.b.a_2;
import android.arch.b.b.f;
import android.arch.b.b.h;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    private volatile AppDao _appDao;

    @Override
    protected android.arch.b.a.c b(a_2 configuration) {
        // The first hash passed here equals the one written into room_master_table in b(), so both
        // must change together when the schema changes.
        h _openHelper = new h(configuration, new h.a(1) {
            @Override
            public void a(android.arch.b.a.b _db) {
                // Drops the only table, which discards every stored count.
                _db.c("DROP TABLE IF EXISTS `app`");
            }

            @Override
            public void b(android.arch.b.a.b _db) {
                // Only packageName, openedTimes and lastOpenTime are stored. An AppEntity's name
                // and drawable are not persisted.
                _db.c("CREATE TABLE IF NOT EXISTS `app` (`packageName` TEXT NOT NULL, `openedTimes` INTEGER NOT NULL, `lastOpenTime` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
                _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row id is fixed at 42, and INSERT OR REPLACE keeps this to a single row.
                _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"225ec02cb00621f87e26becd88dcb890\")");
            }

            @Override
            public void c(android.arch.b.a.b _db) {
                AppDatabase_Impl.this.a_4 = _db;
                AppDatabase_Impl.this.a(_db);
                if (AppDatabase_Impl.this.c_3 != null) {
                    int _size = AppDatabase_Impl.this.c_3.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        ((f.b) AppDatabase_Impl.this.c_3.get(_i)).b(_db);
                    }
                }
            }

            @Override
            protected void d(android.arch.b.a.b _db) {
                if (AppDatabase_Impl.this.c_3 != null) {
                    int _size = AppDatabase_Impl.this.c_3.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        ((f.b) AppDatabase_Impl.this.c_3.get(_i)).a(_db);
                    }
                }

            }

            @Override
            protected void e(android.arch.b.a.b _db) {
                // This expected schema must match the CREATE statement above in column names,
                // types, NOT NULL flags and key position (1 for packageName, 0 for the others).
                HashMap<String, android.arch.b.b.b.a.a_2> _columnsApp = new HashMap<>(3);
                _columnsApp.put("packageName", new android.arch.b.b.b.a.a_2("packageName", "TEXT", true, 1));
                _columnsApp.put("openedTimes", new android.arch.b.b.b.a.a_2("openedTimes", "INTEGER", true, 0));
                _columnsApp.put("lastOpenTime", new android.arch.b.b.b.a.a_2("lastOpenTime", "INTEGER", true, 0));
                HashSet<android.arch.b.b.b.a.b> _foreignKeysApp = new HashSet<>(0);
                HashSet<android.arch.b.b.b.a.d> _indicesApp = new HashSet<>(0);
                android.arch.b.b.b.a _infoApp = new android.arch.b.b.b.a("app", _columnsApp, _foreignKeysApp, _indicesApp);
                android.arch.b.b.b.a _existingApp = android.arch.b.b.b.a.a(_db, "app");
                // A mismatch throws instead of opening a table with a different layout.
                if (!_infoApp.equals(_existingApp)) {
                    throw new IllegalStateException("Migration didn't properly handle app(com.x.messenger.data.entity.AppEntity).\n Expected:\n" + _infoApp + "\n Found:\n" + _existingApp);
                }
            }
        }, "225ec02cb00621f87e26becd88dcb890", "2ff083ee7f75a0783d797e4ccda322c8");
        android.arch.b.a.c.b _sqliteConfig = android.arch.b.a.c.b.a(configuration.b).a(configuration.c).a(_openHelper).a();
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    protected android.arch.b.b.d c() {
        return new android.arch.b.b.d(this, "app");
    }

    @Override
    public AppDao appDao() {
        // Unlocked fast path. _appDao is volatile, so a value set under the lock is seen fully
        // built, and only one AppDaoImpl is created per database.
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

package com.x.messenger.data.db;

import android.arch.b.b.b_2;
import android.arch.b.b.c;
import android.arch.b.b.f;
import android.arch.b.b.i;
import android.arch.b.b.j;
import android.database.Cursor;

import com.x.messenger.data.entity.AppEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Each write method runs its adapter between __db.f() and __db.g(). getAll() makes neither call.
 */
public class AppDaoImpl implements AppDao {
    private final f __db;
    private final c __insertionAdapter;
    private final b_2 __deletionAdapter;
    private final b_2 __updateAdapter;
    private final j __preparedStmtOfDeleteAll;

    public AppDaoImpl(f __db) {
        this.__db = __db;
        this.__insertionAdapter = new c<AppEntity>(__db) {
            @Override
            public String a() {
                // OR REPLACE turns insert into an upsert on packageName. Inserting a package that
                // is already stored overwrites its counts instead of failing.
                return "INSERT OR REPLACE INTO `app`(`packageName`,`openedTimes`,`lastOpenTime`) VALUES (?,?,?)";
            }

            @Override
            public void a(android.arch.b.a.f stmt, AppEntity value) {
                // A null packageName is bound as SQL NULL. The column is NOT NULL with no default,
                // so such a row is rejected.
                if (value.getPackageName() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getPackageName());
                }

                stmt.a(2, value.getOpenedTimes());
                stmt.a(3, value.getLastOpenTime());
            }
        };
        this.__deletionAdapter = new b_2<AppEntity>(__db) {
            @Override
            public String a() {
                return "DELETE FROM `app` WHERE `packageName` = ?";
            }

            @Override
            public void a(android.arch.b.a.f stmt, AppEntity value) {
                // "= NULL" never matches in SQL, so deleting an entity whose packageName is null
                // removes nothing.
                if (value.getPackageName() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getPackageName());
                }

            }
        };
        this.__updateAdapter = new b_2<AppEntity>(__db) {
            @Override
            public String a() {
                // Parameter 4 is the WHERE key and gets the same packageName as parameter 1, so an
                // update never moves a row to another key. If no row has that key, nothing
                // changes.
                return "UPDATE OR ABORT `app` SET `packageName` = ?,`openedTimes` = ?,`lastOpenTime` = ? WHERE `packageName` = ?";
            }

            @Override
            public void a(android.arch.b.a.f stmt, AppEntity value) {
                if (value.getPackageName() == null) {
                    stmt.a(1);
                } else {
                    stmt.a(1, value.getPackageName());
                }

                stmt.a(2, value.getOpenedTimes());
                stmt.a(3, value.getLastOpenTime());
                if (value.getPackageName() == null) {
                    stmt.a(4);
                } else {
                    stmt.a(4, value.getPackageName());
                }

            }
        };
        this.__preparedStmtOfDeleteAll = new j(__db) {
            @Override
            public String a() {
                return "delete from app";
            }
        };
    }

    @Override
    public List<AppEntity> getAll() {
        i _statement = i.a("SELECT * FROM app", 0);
        Cursor _cursor = this.__db.a(_statement);
        List<AppEntity> _result;
        try {
            int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
            int _cursorIndexOfOpenedTimes = _cursor.getColumnIndexOrThrow("openedTimes");
            int _cursorIndexOfLastOpenTime = _cursor.getColumnIndexOrThrow("lastOpenTime");
            // The list is presized to the row count so it does not grow while reading.
            _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                // Only the stored columns are filled in, so name and drawable stay null on every
                // returned entity.
                AppEntity _item = new AppEntity();
                _item.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
                _item.setOpenedTimes(_cursor.getInt(_cursorIndexOfOpenedTimes));
                _item.setLastOpenTime(_cursor.getLong(_cursorIndexOfLastOpenTime));
                _result.add(_item);
            }
        } finally {
            // The cursor and the statement are both released even if reading throws.
            _cursor.close();
            _statement.b();
        }

        return _result;
    }

    @Override
    public void insert(AppEntity app) {
        // If the adapter throws, __db.h() is skipped, but __db.g() in the finally block still
        // runs.
        this.__db.f();

        try {
            this.__insertionAdapter.a(app);
            this.__db.h();
        } finally {
            this.__db.g();
        }

    }

    @Override
    public void delete(AppEntity app) {
        this.__db.f();

        try {
            this.__deletionAdapter.a(app);
            this.__db.h();
        } finally {
            this.__db.g();
        }

    }

    @Override
    public void update(AppEntity app) {
        this.__db.f();

        try {
            this.__updateAdapter.a(app);
            this.__db.h();
        } finally {
            this.__db.g();
        }

    }
}

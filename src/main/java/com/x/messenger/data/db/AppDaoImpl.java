/*
 * Implements AppDao on a RoomDatabase by pairing each operation with a prepared SQL statement on
 * the app table. The constructor builds one adapter per write, and each adapter binds packageName,
 * openedTimes and lastOpenTime from an AppEntity to positional parameters. getAll reads rows
 * through a cursor into new AppEntity objects. Name and drawable are never stored or read, so
 * entities returned by getAll leave them null.
 */
package com.x.messenger.data.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.x.messenger.data.entity.AppEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Each write method runs its adapter between __db.beginTransaction() and __db.endTransaction().
 * getAll() makes neither call.
 */
public class AppDaoImpl implements AppDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapter;
    private final EntityDeletionOrUpdateAdapter __deletionAdapter;
    private final EntityDeletionOrUpdateAdapter __updateAdapter;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public AppDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<AppEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means an entity whose packageName already has a row overwrites that
                // row instead of failing, because packageName is the table's primary key.
                return "INSERT OR REPLACE INTO `app`(`packageName`,`openedTimes`,`lastOpenTime`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppEntity value) {
                // A null package name is bound as SQL NULL so that parameter 1 is always filled;
                // the table declares packageName NOT NULL.
                if (value.getPackageName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPackageName());
                }

                stmt.bindLong(2, value.getOpenedTimes());
                stmt.bindLong(3, value.getLastOpenTime());
            }
        };
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<AppEntity>(__db) {
            @Override
            public String createQuery() {
                // Only packageName picks the row, so the counters in the passed entity play no
                // part; with no matching row, nothing is deleted.
                return "DELETE FROM `app` WHERE `packageName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppEntity value) {
                if (value.getPackageName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPackageName());
                }

            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<AppEntity>(__db) {
            @Override
            public String createQuery() {
                // The WHERE clause matches on parameter 4, and the same packageName fills both 1
                // and 4, so the key never changes and in effect only the two counters are
                // rewritten; if no row matches, nothing changes.
                return "UPDATE OR ABORT `app` SET `packageName` = ?,`openedTimes` = ?,`lastOpenTime` = ? WHERE `packageName` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppEntity value) {
                if (value.getPackageName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getPackageName());
                }

                stmt.bindLong(2, value.getOpenedTimes());
                stmt.bindLong(3, value.getLastOpenTime());
                if (value.getPackageName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPackageName());
                }

            }
        };
        // Empties the whole app table, since the statement has no WHERE clause.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from app";
            }
        };
    }

    @Override
    public List<AppEntity> getAll() {
        // The query has zero bind arguments; the statement comes from a shared pool and must be
        // released, which the finally block does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM app", 0);
        Cursor _cursor = this.__db.query(_statement);
        List<AppEntity> _result;
        try {
            // Column positions are looked up once by name, so the mapping does not depend on
            // column order; a missing column makes getColumnIndexOrThrow throw.
            int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
            int _cursorIndexOfOpenedTimes = _cursor.getColumnIndexOrThrow("openedTimes");
            int _cursorIndexOfLastOpenTime = _cursor.getColumnIndexOrThrow("lastOpenTime");
            // The list is presized to the row count; an empty table yields an empty list, not
            // null.
            _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                AppEntity _item = new AppEntity();
                _item.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
                _item.setOpenedTimes(_cursor.getInt(_cursorIndexOfOpenedTimes));
                _item.setLastOpenTime(_cursor.getLong(_cursorIndexOfLastOpenTime));
                _result.add(_item);
            }
        } finally {
            // Closing the cursor and releasing the pooled statement both happen even when building
            // an item throws.
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    @Override
    public void insert(AppEntity app) {
        // If the adapter throws, __db.setTransactionSuccessful() is skipped, but
        // __db.endTransaction() in the finally block still runs.
        this.__db.beginTransaction();

        try {
            this.__insertionAdapter.insert(app);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void delete(AppEntity app) {
        this.__db.beginTransaction();

        try {
            // handle binds the entity's packageName into the DELETE and runs it.
            this.__deletionAdapter.handle(app);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void update(AppEntity app) {
        this.__db.beginTransaction();

        try {
            // handle runs the UPDATE with the entity's current counters for its packageName.
            this.__updateAdapter.handle(app);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }
}

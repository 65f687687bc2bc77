/*
 * Stand-in for the shrunk SQLite layer's open database, which no registry serves: hands each call
 * on to android.database.sqlite.
 */
package android.arch.b.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class b {

    private final SQLiteDatabase database;

    b(SQLiteDatabase database) {
        this.database = database;
    }

    public void c(String sql) {
        database.execSQL(sql);
    }

    public Cursor query(String sql) {
        return database.rawQuery(sql, null);
    }

    public f compileStatement(String sql) {
        return new f(database.compileStatement(sql));
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}

/*
 * Stand-in for the shrunk database layer's base class, which no registry serves: queries and
 * transactions on the database that the subclass's helper opens.
 */
package android.arch.b.b;

import android.database.Cursor;

import java.util.List;

public abstract class f {

    protected volatile android.arch.b.a.b a_4;
    protected List<b> c_3;
    private android.arch.b.a.c helper;
    private d tracker;

    void init(a_2 configuration) {
        helper = b(configuration);
        tracker = c();
    }

    protected abstract android.arch.b.a.c b(a_2 configuration);

    protected abstract d c();

    /**
     * Runs when the database opens. Nothing here observes table changes, so there is nothing to
     * set up.
     */
    public void a(android.arch.b.a.b db) {
    }

    private android.arch.b.a.b database() {
        return helper.getWritableDatabase();
    }

    public Cursor a(i query) {
        return database().query(query.sql);
    }

    android.arch.b.a.f compileStatement(String sql) {
        return database().compileStatement(sql);
    }

    public void f() {
        database().beginTransaction();
    }

    public void h() {
        database().setTransactionSuccessful();
    }

    public void g() {
        database().endTransaction();
    }

    /**
     * Told when the database is created and each time it is opened.
     */
    public abstract static class b {

        public abstract void a(android.arch.b.a.b db);

        public abstract void b(android.arch.b.a.b db);
    }
}

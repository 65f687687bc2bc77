/*
 * Stand-in for the shrunk database layer's query, which no registry serves: the SQL that f.a(i)
 * runs.
 */
package android.arch.b.b;

public class i {

    final String sql;

    private i(String sql) {
        this.sql = sql;
    }

    /**
     * No caller binds arguments, so argCount needs no room kept.
     */
    public static i a(String sql, int argCount) {
        return new i(sql);
    }

    /**
     * Nothing is pooled, so releasing gives nothing back.
     */
    public void b() {
    }
}

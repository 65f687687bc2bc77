/*
 * Stand-in for the shrunk database layer's change tracker, which no registry serves: holds the
 * database and the tables whose changes it would report; nothing here asks it for any.
 */
package android.arch.b.b;

public class d {

    private final f database;
    private final String[] tables;

    public d(f database, String... tables) {
        this.database = database;
        this.tables = tables;
    }
}

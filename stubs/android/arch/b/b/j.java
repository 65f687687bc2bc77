/*
 * Stand-in for the shrunk database layer's shared statement, which no registry serves: compiles
 * the SQL of a() once and reuses it.
 */
package android.arch.b.b;

public abstract class j {

    private final f database;
    private android.arch.b.a.f statement;

    public j(f database) {
        this.database = database;
    }

    public abstract String a();

    android.arch.b.a.f acquire() {
        if(statement == null) {
            statement = database.compileStatement(a());
        }
        return statement;
    }
}

/*
 * Stand-in for the shrunk database layer's insertion adapter, which no registry serves: binds one
 * entity to the shared INSERT statement and runs it.
 */
package android.arch.b.b;

public abstract class c<T> extends j {

    public c(f database) {
        super(database);
    }

    public abstract void a(android.arch.b.a.f statement, T value);

    public synchronized void a(T value) {
        android.arch.b.a.f statement = acquire();
        a(statement, value);
        statement.executeInsert();
    }
}

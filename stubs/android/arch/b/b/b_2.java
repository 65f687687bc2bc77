/*
 * Stand-in for the shrunk database layer's deletion and update adapter, which no registry serves:
 * binds one entity to the shared DELETE or UPDATE statement and runs it.
 */
package android.arch.b.b;

public abstract class b_2<T> extends j {

    public b_2(f database) {
        super(database);
    }

    public abstract void a(android.arch.b.a.f statement, T value);

    /**
     * Returns the number of rows changed.
     */
    public synchronized int a(T value) {
        android.arch.b.a.f statement = acquire();
        a(statement, value);
        return statement.executeUpdateDelete();
    }
}

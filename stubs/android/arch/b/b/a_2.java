/*
 * Stand-in for the shrunk database layer's configuration, which no registry serves: what a
 * database needs to open its helper.
 */
package android.arch.b.b;

import android.content.Context;

public class a_2 {

    public final android.arch.b.a.c.Factory a;
    public final Context b;
    public final String c;
    /** Whether a schema version change drops and re-creates the tables instead of failing. */
    final boolean dropOnVersionChange;

    a_2(android.arch.b.a.c.Factory a, Context b, String c, boolean dropOnVersionChange) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.dropOnVersionChange = dropOnVersionChange;
    }
}

/*
 * Stand-in for the shrunk SQLite layer's open helper, which no registry serves: opens the named
 * database file through android.database.sqlite.SQLiteOpenHelper and hands its events to a c.a.
 */
package android.arch.b.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class c {

    private final SQLiteOpenHelper helper;

    public c(final b configuration) {
        final a callback = configuration.callback;
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null,
                callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(new android.arch.b.a.b(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(new android.arch.b.a.b(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(new android.arch.b.a.b(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(new android.arch.b.a.b(db));
            }
        };
    }

    /**
     * Opens the file on first use, running the callback's create, upgrade and open events.
     */
    public android.arch.b.a.b getWritableDatabase() {
        return new android.arch.b.a.b(helper.getWritableDatabase());
    }

    public interface Factory {
        c a(b configuration);
    }

    /**
     * The events of opening a database of the given schema version.
     */
    public abstract static class a {

        public final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void onCreate(android.arch.b.a.b db);

        public abstract void onUpgrade(android.arch.b.a.b db, int oldVersion, int newVersion);

        public abstract void onOpen(android.arch.b.a.b db);
    }

    /**
     * Which file to open and whom to tell; built by b.a(context).a(name).a(callback).a().
     */
    public static class b {

        final Context context;
        final String name;
        final c.a callback;

        private b(Context context, String name, c.a callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        public static a a(Context context) {
            return new a(context);
        }

        public static class a {

            private final Context context;
            private String name;
            private c.a callback;

            private a(Context context) {
                this.context = context;
            }

            public a a(String name) {
                this.name = name;
                return this;
            }

            public a a(c.a callback) {
                this.callback = callback;
                return this;
            }

            public b a() {
                return new b(context, name, callback);
            }
        }
    }
}

/*
 * Stand-in for the shrunk database layer's open-helper callback, which no registry serves: creates
 * the schema through its delegate, drops and re-creates it on a version change where allowed, and
 * checks the stored schema hash and table layout on every open.
 */
package android.arch.b.b;

import android.database.Cursor;

public class h extends android.arch.b.a.c.a {

    private final a_2 configuration;
    private final a delegate;
    private final String identityHash;
    private final String legacyHash;

    public h(a_2 configuration, a delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(android.arch.b.a.b db) {
        delegate.b(db);
        delegate.d(db);
    }

    @Override
    public void onUpgrade(android.arch.b.a.b db, int oldVersion, int newVersion) {
        if(!configuration.dropOnVersionChange) {
            throw new IllegalStateException("No migration from version " + oldVersion + " to "
                    + newVersion);
        }
        delegate.a(db);
        delegate.b(db);
    }

    @Override
    public void onOpen(android.arch.b.a.b db) {
        String storedHash = null;
        try (Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42")) {
            if(cursor.moveToFirst()) {
                storedHash = cursor.getString(0);
            }
        }
        if(!identityHash.equals(storedHash) && !legacyHash.equals(storedHash)) {
            throw new IllegalStateException("The database's schema hash " + storedHash
                    + " is not " + identityHash);
        }
        delegate.e(db);
        delegate.c(db);
    }

    /**
     * The schema of one version: a drops it, b creates it, c is told of each open, d of the
     * creation, and e checks the tables' layout.
     */
    public abstract static class a {

        final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void a(android.arch.b.a.b db);

        public abstract void b(android.arch.b.a.b db);

        public abstract void c(android.arch.b.a.b db);

        protected abstract void d(android.arch.b.a.b db);

        protected abstract void e(android.arch.b.a.b db);
    }
}

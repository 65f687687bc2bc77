/*
 * Stand-in for the shrunk database layer's builder, which no registry serves: creates the
 * generated "_Impl" class of a database and hands it its configuration.
 */
package android.arch.b.b;

import android.content.Context;

public class e {

    public static <T extends f> a<T> a(Context context, Class<T> klass, String name) {
        return new a<>(context, klass, name);
    }

    public static class a<T extends f> {

        private final Context context;
        private final Class<T> klass;
        private final String name;
        private boolean dropOnVersionChange;

        private a(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public a<T> a() {
            dropOnVersionChange = true;
            return this;
        }

        public T b() {
            T database;
            try {
                database = klass.cast(Class.forName(klass.getName() + "_Impl", true,
                        klass.getClassLoader()).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("No implementation of " + klass.getName(), ex);
            }
            database.init(new a_2(android.arch.b.a.c::new, context, name, dropOnVersionChange));
            return database;
        }
    }
}

/*
 * Stand-in for the shrunk database layer's table layout, which no registry serves: a table's
 * columns, as expected by the schema or as read from the database with PRAGMA table_info.
 */
package android.arch.b.b.b;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class a {

    private final String name;
    private final Map<String, a_2> columns;
    /** Null where the layout was read from the database, which reads columns only. */
    private final Set<b> foreignKeys;
    private final Set<d> indices;

    public a(String name, Map<String, a_2> columns, Set<b> foreignKeys, Set<d> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    public static a a(android.arch.b.a.b db, String table) {
        Map<String, a_2> columns = new HashMap<>();
        try (Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)")) {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int typeIndex = cursor.getColumnIndexOrThrow("type");
            int notNullIndex = cursor.getColumnIndexOrThrow("notnull");
            int primaryKeyIndex = cursor.getColumnIndexOrThrow("pk");
            while(cursor.moveToNext()) {
                String column = cursor.getString(nameIndex);
                columns.put(column, new a_2(column, cursor.getString(typeIndex),
                        cursor.getInt(notNullIndex) != 0, cursor.getInt(primaryKeyIndex)));
            }
        }
        return new a(table, columns, null, null);
    }

    private static <T> boolean sameWhereBothKnown(Set<T> one, Set<T> other) {
        return one == null || other == null || one.equals(other);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof a)) return false;
        a other = (a) o;
        return name.equals(other.name) && columns.equals(other.columns)
                && sameWhereBothKnown(foreignKeys, other.foreignKeys)
                && sameWhereBothKnown(indices, other.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + '}';
    }

    /**
     * One column: its declared type, whether it is NOT NULL, and its place in the primary key (0
     * where it is not part of it).
     */
    public static class a_2 {

        private final String name;
        private final String type;
        private final boolean notNull;
        private final int primaryKeyPosition;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof a_2)) return false;
            a_2 other = (a_2) o;
            return name.equals(other.name) && type.equalsIgnoreCase(other.type)
                    && notNull == other.notNull && primaryKeyPosition == other.primaryKeyPosition;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + '}';
        }
    }

    /** A foreign key; the schema here declares none. */
    public static class b {
    }

    /** An index; the schema here declares none. */
    public static class d {
    }
}

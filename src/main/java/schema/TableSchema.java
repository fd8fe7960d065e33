package schema;

import java.util.List;

/** What the schema readers give back for a table: its indexes and foreign keys. */
public final class TableSchema {
    private TableSchema() {
    }

    /** An index: its name, whether it is unique, and its columns with their orders (ASC/DESC). */
    public static final class IndexEntry {
        public final String name;
        public final boolean unique;
        public final List<String> columns;
        public final List<String> orders;

        public IndexEntry(String name, boolean unique, List<String> columns, List<String> orders) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
            this.orders = orders;
        }
    }

    /** One column pair of a foreign key, in key id then sequence order. */
    public static final class ForeignKeyEntry implements Comparable<ForeignKeyEntry> {
        public final int id;
        public final int sequence;
        public final String from;
        public final String to;

        public ForeignKeyEntry(int id, int sequence, String from, String to) {
            this.id = id;
            this.sequence = sequence;
            this.from = from;
            this.to = to;
        }

        @Override
        public int compareTo(ForeignKeyEntry other) {
            int byId = Integer.compare(id, other.id);
            return byId != 0 ? byId : Integer.compare(sequence, other.sequence);
        }
    }
}

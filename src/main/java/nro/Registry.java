package nro;

public final class Registry {
    public static EntryMap entries;

    static {
        Codec.Table.lookup("666B7E7D7D74");
        entries = new EntryMap();
    }

    public static Value get(final short id) {
        return (Value) entries.get(id);
    }

    /**
     * Values are keyed by their own id, which get later looks up.
     */
    public static void register(final Value value) {
        entries.put(value.id, value);
    }
}

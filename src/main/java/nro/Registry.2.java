package nro;

public final class Registry {

    private static int[] flags;

    public String label;
    public int version;
    public int count;
    public static SimpleVector defaults;
    public static Table table;

    public int id;
    public short[] codes;

    static {
        // Must run first, because lookups index and start from flags.
        initFlags();
        defaults = new SimpleVector(StringCodec.instance.decode("467B59555F715A505455"));
        // The decoded result is not kept.
        StringCodec.instance.decode("58185C5011515A50545543");
        table = new Table();
    }

    private static void initFlags() {
        flags = new int[2];
        flags[0] = 0;
        flags[1] = 1;
    }

    /** Looks up a registered entry by numeric id, returning null if not found. */
    public static Registry findByCode(short code) {
        // flags[0] is 0, so every entry is scanned. The first match in insertion order wins.
        for (int i = flags[0]; i < defaults.size(); i++) {
            Registry rec;
            if ((rec = (Registry) defaults.elementAt(i)).id == code) {
                return rec;
            }
        }
        return null;
    }

    /** Returns true if an entry with the given id is registered. */
    public static boolean hasIndex(int index) {
        for (int i = flags[0]; i < defaults.size(); i++) {
            if (((Registry) defaults.elementAt(i)).id == index) {
                // flags[1] is 1, so a match yields true and a miss yields false.
                return flags[1] != 0;
            }
        }
        return flags[0] != 0;
    }

    /** Registers an entry into the internal list. */
    public static void register(Registry rec) {
        // The byte cast keeps only the low 8 bits of id, so 300 is passed as 44. Duplicate ids are
        // not rejected.
        Dispatcher.getInstance().lookup((byte) rec.id);
        defaults.addElement(rec);
    }
}

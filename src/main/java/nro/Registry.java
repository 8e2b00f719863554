package nro;

import util.StringDecoder;

public final class Registry {
    private static final Registry instance = new Registry();
    /** The options' templates by code (Codes). */
    public final Slot[] items = new Slot[256];

    public static Registry getInstance() {
        return instance;
    }

    /** An id is in use while a record of it is registered. */
    public boolean isInUse(int id) {
        return hasIndex(id);
    }
    public static SyncHashtable entries;

    static {
        StringDecoder.decode("666B7E7D7D74");
        entries = new SyncHashtable();
    }

    public static ItemTemplate get(final short id) {
        return (ItemTemplate) entries.get(id);
    }

    /**
     * Values are keyed by their own id, which get later looks up.
     */
    public static void register(final ItemTemplate value) {
        entries.put(value.id, value);
    }


    private static int[] flags;

    public String label;
    public int version;
    public int count;
    public static LoggingVector defaults;
    public static SyncHashtable table;

    public int id;
    public short[] codes;

    static {
        // Must run first, because lookups index and start from flags.
        initFlags();
        defaults = new LoggingVector(StringDecoder.decode("467B59555F715A505455"));
        // The decoded result is not kept.
        StringDecoder.decode("58185C5011515A50545543");
        table = new SyncHashtable();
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

	public static SyncHashtable registry;

	static
	{
		// The returned value is not used.
		StringDecoder.decode("594C5059114C525C435C514C50");
		registry = new SyncHashtable();
	}

	public static void register(Handler handler)
	{
		registry.put(handler.id, handler);
	}
}

package nro;

public final class ArrayCleaner {
    private static final int[] constants = ConfigSettings.constants;
    static TimedEntry[] items;
    static int capacity = 256;
    static int totalTicks;

    private static void init() {
        items = new TimedEntry[capacity];
    }

    /** Keeps the ids at from, from + step, ... below to, from the pass start on; ids from limit on are left out. */
    static void copyRangeFrom(ItemSource source, int from, int to, int step, int start, int limit) {
        for (int i = from; i < to; i += step) {
            int id = source.idAt(i);
            if (id >= 0 && id < limit) {
                items[id] = new TimedEntry(id, start);
            }
        }
    }

    /**
     * Every few frames ages the stored entries, drops expired ones that are no
     * longer in use, and rebuilds the array when too many entries are held.
     */
    public static void clearNullSlots() {
        int count = constants[1];
        // The pass runs only on frames where frameCount is a multiple of constants[15].
        if (GameState.frameCount
                % constants[15]
                == 0) {
            for (int index = constants[1]; index
                    < items.length; index++) {
                if (items[index]
                        != null) {
                    count++;
                    TimedEntry entry = items[index];
                    entry.ticks += constants[2];
                    // An entry is cleared only when its age passes the threshold and the registry
                    // reports its id unused; an in-use entry stays however old.
                    if (entry.ticks
                            - entry.startTick
                            > constants[2]
                            && !Registry.getInstance()
                            .isInUse(entry.id)) {
                        items[entry.id] = null;
                    }
                    totalTicks += constants[2];
                }
            }
            // The rebuilt array is empty, so every entry is dropped, including ones still in use.
            if (count > constants[16]
                    && GameState.resetEnabled) {
                items = new TimedEntry[capacity];
            }
        }
    }

    public static void copyRange(ItemSource source,
            int from, int to, int step, int limit) {
        copyRangeFrom(source,
                from, to, step,
                constants[1],
                limit);
    }

    public ArrayCleaner() {
        init();
    }

    public static void start() {
        new ArrayCleaner();
    }
}

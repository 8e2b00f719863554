/*
 * Keeps one shared static list of Item objects and routes work to them by their integer type.
 * Items are appended with addItem and removed by looking up their index field. updateAll calls
 * update on every entry; each dispatch method scans the whole list and calls process only on items
 * whose type matches one fixed code, or the negated argument. The static initializer fills offsets
 * before creating the list, so every loop can start from offsets[0].
 */
package nro;

import util.StringDecoder;

public final class ItemRegistry {
    public static LoggingVector entries;

    private static int[] offsets;

    /**
     * Calls process on each type-3 item in list order and skips all others.
     */
    public static void dispatchIndex3(Handler handler) {
        for (int i = offsets[0]; i < entries.size(); i++) {
            if (((Item) entries.elementAt(i)).type == offsets[3]) {
                ((Item) entries.elementAt(i)).process(handler);
            }
        }
    }

    /**
     * Linear search that returns the first item whose index field equals the argument, or null if
     * none matches; later duplicates are never reached.
     */
    private static Item findByIndex(int index) {
        for (int i = offsets[0]; i < entries.size(); i++) {
            Item item;
            if ((item = (Item) entries.elementAt(i)).index == index) {
                return item;
            }
        }
        return null;
    }

    static {
        // This has to run first, because every loop reads offsets.
        initOffsets();
        entries = new LoggingVector(StringDecoder.decode("467D5352"));
    }

    private static void initOffsets() {
        // Slot 0 is the loop start, and slots 1 to 4 are the type codes the dispatch methods
        // compare against.
        offsets = new int[5];
        // evaluates to 0
        offsets[0] = 0x38 & (0x3A ^ 2 ^ -1);
        offsets[1] = 1 ;
        offsets[2] = 2;
        offsets[3] = 3;
        offsets[4] = 4;
    }

    public static void dispatchIndex2(Handler handler) {
        for (int i = offsets[0]; i < entries.size(); i++) {
            if (((Item) entries.elementAt(i)).type == offsets[2]) {
                ((Item) entries.elementAt(i)).process(handler);
            }
        }
    }

    public static void updateAll() {
        for (int i = offsets[0]; i < entries.size(); i++) {
            ((Item) entries.elementAt(i)).update();
        }
    }

    public static void addItem(Item item) {
        entries.addElement(item);
    }

    public static void dispatchIndexWithArgs(Handler handler, int dx, int dy, int negatedType) {
        for (int i3 = offsets[0]; i3 < entries.size(); i3++) {
            // Compares against the negation of negatedType, so callers pass the type negated: -3
            // selects items of type 3.
            if (((Item) entries.elementAt(i3)).type == -negatedType) {
                ((Item) entries.elementAt(i3)).process(handler, dx, dy);
            }
        }
    }

    public static void dispatchIndex1(Handler handler) {
        for (int i = offsets[0]; i < entries.size(); i++) {
            if (((Item) entries.elementAt(i)).type == offsets[1]) {
                ((Item) entries.elementAt(i)).process(handler);
            }
        }
    }

    /**
     * Does nothing if no item has this index; otherwise it searches twice and removes the first
     * matching entry.
     */
    public static void removeAt(int index) {
        if (findByIndex(index) != null) {
            entries.removeElement(findByIndex(index));
        }
    }

    public static void dispatchIndex4(Handler handler) {
        for (int i = offsets[0]; i < entries.size(); i++) {
            if (((Item) entries.elementAt(i)).type == offsets[4]) {
                ((Item) entries.elementAt(i)).process(handler);
            }
        }
    }
}

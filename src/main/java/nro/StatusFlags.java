/*
 * Holds a status record's public fields and tests whether its mode is 2, 3 or 4, comparing against
 * a static int table that the static initializer fills before any instance exists.
 */
package nro;

public final class StatusFlags {

    public String title;
    public String[] names;
    public int mode;
    public byte type;
    public int score;
    public int id;
    public String label;
    public int index;
    public StatusEntry[] entries;

    // Constant table; entries 1 and 2 hold the true/false results.
    private static int[] flagTable;

    static {
        initFlagTable();
    }

    private static void initFlagTable() {
        (flagTable = new int[5])[0] = 2;
        flagTable[1] = 1;
        // A value ANDed with its own complement is always 0, so this slot reads as false.
        flagTable[2] = 0x31 & (0x31 ^ -1);
        flagTable[3] = 3;
        flagTable[4] = 4;
    }

    public StatusFlags() {}

    public final boolean isModeThree() {
        // Mode 3 yields flagTable[1] != 0, which is true; any other mode reads slot 2, which is
        // false.
        return mode == flagTable[3]
                ? flagTable[1] != 0
                : flagTable[2] != 0;
    }

    public final boolean isModeFour() {
        return mode == flagTable[4]
                ? flagTable[1] != 0
                : flagTable[2] != 0;
    }

    public final boolean isModeTwo() {
        // Slot 0 holds 2, so this checks for mode 2.
        return mode == flagTable[0]
                ? flagTable[1] != 0
                : flagTable[2] != 0;
    }
}

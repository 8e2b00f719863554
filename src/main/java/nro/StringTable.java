/*
 * Maps an integer index to one of three Text strings using a static table built at class load;
 * instances are plain field holders.
 */
package nro;

public final class StringTable {

    public short code;
    public String label;
    public byte flag;
    public int size;
    public int count;
    public int offset;
    private static int[] table;
    public short mode;
    public int index;
    public int capacity;
    public String name;
    /**
     * Each instance gets -1, as static initialization fills table first.
     */
    public short first = (short) table[0];
    public short last;
    public String title;

    static {
        initTable();
    }

    // Returns the text for the given index (0, 1 or 2), or an empty string for any other value.
    public static String lookup(int k) {
        // Literal 0 is tested, not table[0] (-1), so lookup(-1) returns empty.
        if (k == 0) {
            return Text.first;
        }
        if (k == table[1]) {
            return Text.second;
        }
        if (k == table[2]) {
            return Text.third;
        }
        return "";
    }

    private static void initTable() {
        table = new int[3];
        table[0] = -1;
        table[1] = 1;
        table[2] = 2;
    }
}

package nro;

/** Holds a small static int table. */
public final class Masks {

    private static int[] flags;

    static {
        initStateTable();
    }

    private static void initStateTable() {
        flags = new int[2];
        flags[0] = -1;
        // x & (x ^ -1) is always 0, so flags holds {-1, 0}.
        flags[1] = 0x3b & (0x3b ^ -1);
    }
}

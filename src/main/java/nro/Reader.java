/*
 * A Handler subclass that builds a nine-entry int table once at class load. handle reads the
 * shared Stream and Layout state, and uses that table to offset the current position.
 */
package nro;

public final class Reader extends Handler {

    static {
        init();
    }

    private static int[] values;

    /**
     * Called only from the static block, so values is filled before any instance method can read
     * it.
     */
    private static void init() {
        (Reader.values = new int[9])[0] = 40;
        Reader.values[1] = 176;
        Reader.values[2] = 10;
        Reader.values[3] = 43;
        Reader.values[4] = 2;
        Reader.values[5] = 1;
        Reader.values[6] = 8882;
        Reader.values[7] = 77;
        Reader.values[8] = 69;
    }

    public final void read() {
        throw null;
    }

    public final void write(final int n) {
        throw null;
    }

    public final void handle(final Message packet) {
        final Buffer current = Stream.current;
        final int n = Stream.position - Reader.values[7] - Layout.offset;
        // 0 shifted left by any amount stays 0, so n2 always equals Stream.size.
        final int n2 = Stream.size - (0 << Reader.values[5]);
        throw null;
    }
}

package nro;

/**
 * Bytes of a stream, size of them in use.
 */
public final class Buffer {
    public final byte[] data;
    public int size;

    public Buffer(int size) {
        data = new byte[size];
        this.size = size;
    }

    /** Writes count of the values a, b and c from offset on, each XOR-ed with the key's byte there. */
    public void write(int offset, int a, int b, int c, int count, Key key) {
        int[] values = {a, b, c};
        for (int i = 0; i < count && i < values.length; i++) {
            int at = (offset + i) % size;
            data[at] = (byte) (values[i] ^ key.at(at));
        }
    }
}

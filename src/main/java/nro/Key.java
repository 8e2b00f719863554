package nro;

/**
 * A key of CipherTables: its bytes, repeated.
 */
public final class Key {
    private final byte[] bytes;

    public Key(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte at(int index) {
        return bytes[index % bytes.length];
    }
}

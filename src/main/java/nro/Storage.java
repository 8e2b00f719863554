package nro;

/**
 * Numbers kept under a name in the record store; -1 when none is kept.
 */
public final class Storage {
    public static int loadInt(String name) {
        byte[] data = Store.read(name);
        if (data == null || data.length != 4) {
            return -1;
        }
        return (data[0] & 0xFF) << 24 | (data[1] & 0xFF) << 16 | (data[2] & 0xFF) << 8 | data[3] & 0xFF;
    }
}

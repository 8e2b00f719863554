package nro;

/**
 * Every field stays zero or null until a caller assigns it.
 */
public final class Record {
    public byte slot;
    public byte index;
    public int value;
    public Entry entry;
    public byte id;
    public String name;
    public byte offset;
}

/*
 * Mutable data holder with only public fields and no methods; callers assign them directly.
 */
package nro;

public final class Record {
    public byte kind;
    public int size;

    public byte slot;
    public byte index;
    public int value;
    public Entry entry;
    public byte id;
    public String name;
    public byte offset;
}

/*
 * Plain holder of two short arrays and one byte array, unchecked.
 */
package nro;

public final class DataBlock {

    public short[] keys;
    public short[] table;
    public byte[] payload;
}

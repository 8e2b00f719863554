/*
 * Turns a numeric code and value into a registry entry plus scale, remapping two codes first, and
 * renders the pair as formatted text.
 */
package nro;

import util.StringDecoder;

public final class Codes
{
    public Slot entry;
    public byte flag;
    public int scale;

    private static int[] TABLE;
    static { initTable(); }
    private static void initTable()
    {
        TABLE = new int[5];
        TABLE[0] = 22;
        
        TABLE[1] = 6;
        TABLE[2] = 1000;
        TABLE[3] = 23;
        TABLE[4] = 7;
    }

    public Codes() { }

    public Codes(int code, int value)
    {
        // Two codes are redirected to another entry, with the value multiplied by TABLE[2]
        if (code == TABLE[0]) {
            code = TABLE[1];
            value *= TABLE[2];
        }
        // Example: code 22 with value 5 becomes code 6 with scale 5000; being 6 now, it skips this
        // test.
        if (code == TABLE[3]) {
            code = TABLE[4];
            value *= TABLE[2];
        }
        this.scale = value;
        // A code outside the bounds of the items array throws here.
        this.entry = Registry.getInstance().items[code];
    }

    public final String describe()
    {
        return Texts.format(entry.label, StringDecoder.decode("13"), String.valueOf(scale));
    }
}

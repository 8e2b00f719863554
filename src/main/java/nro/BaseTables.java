package nro;

/**
 * The shared tables: the last one built, and its values.
 */
public abstract class BaseTables {
    public static BaseTables instance;
    static int[] values;
}

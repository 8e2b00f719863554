package nro;

/**
 * Prefixes of the client's record-store names.
 */
public final class Keys {
    public static final String storePrefix = "img";
}

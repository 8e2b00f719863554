package nro;

/**
 * The data of a named resource of the client; null when the resource is not found.
 */
public final class Decoder {
    public final byte[] data;

    public Decoder(String name) {
        data = Resources.decode(name);
    }
}

package nro;

/**
 * The values that ServerEntry reads by index.
 */
public final class ConfigSource {
    public ShortValue[] values;
}

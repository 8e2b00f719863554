package nro;

/**
 * Fields are signed: tag and mode span -128..127, code -32768..32767.
 */
public final class Header {
    public byte tag;
    public byte mode;
    public short code;
}

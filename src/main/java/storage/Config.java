package storage;

/**
 * The values of RecordForm, read from and saved to its record store by the form.
 */
public final class Config {
    public static final Config config = new Config();
    public String primaryText;
    public String secondaryText;
    public long numericValue;
}

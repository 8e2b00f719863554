package config;

/**
 * The values of RecordMenu (current) and of ui.OptionsScreen (selectedIndex and numericValue),
 * read from and saved to their record stores by the forms.
 */
public final class Settings {
    public static final Settings current = new Settings();
    public static byte selectedIndex;
    public static long numericValue;
    public byte mode;
    public int nameId;
    public int length;
    public int index;
    public int count;
}

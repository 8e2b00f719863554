package app;

/**
 * The values of the app forms (OptionsScreen and SettingsScreen), read from and saved to their
 * record stores by the forms.
 */
public final class Config {
    public static final Config current = new Config();
    public byte firstOption;
    public byte secondOption;
    public byte toggleIndex;
    public int firstValue;
    public int secondValue;
    public int modeIndex;
}

package ui;

/**
 * The values of OptionScreen, read from and saved to its record store by the form.
 */
public final class Settings {
    public static final Settings current = new Settings();
    public byte music;
    public byte sound;
}

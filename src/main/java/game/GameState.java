package game;

/**
 * The state of one run of the game; load and refresh prepare it when the MIDlet starts.
 */
public final class GameState {
    private static final String[] forms = {"app.OptionsScreen", "app.SettingsScreen", "config.RecordMenu",
            "storage.RecordForm", "ui.OptionScreen", "ui.OptionsScreen"};

    /** Reads back the values that the settings forms saved at the last run: each form's own loading. */
    public static void load() {
        for (int i = 0; i < forms.length; i++) {
            try {
                Class.forName(forms[i]);
            } catch (ClassNotFoundException e) {
            }
        }
    }

    /** Takes the game canvas's size again. */
    public static void refresh() {
        GameCanvas.width = GameCanvas.instance.scaledWidth();
        GameCanvas.height = GameCanvas.instance.scaledHeight();
    }
}

package game;

import nro.Context;
import nro.Log;
import nro.ServerConfig;

/**
 * The state of one run of the game; load and refresh prepare it when the MIDlet starts.
 */
public final class GameState {
    /** The session with the game server; the host comes from the game.host setting. */
    public static final Context session = new Context(new ServerConfig());
    private static final String[] forms = {"app.OptionsScreen", "app.SettingsScreen", "config.RecordMenu",
            "storage.RecordForm", "ui.OptionScreen", "ui.OptionsScreen"};

    /**
     * Starts the table of the objects' ids, and reads back the values that the settings forms saved
     * at the last run: each form's own loading.
     */
    public static void load() {
        nro.ArrayCleaner.start();
        for (int i = 0; i < forms.length; i++) {
            try {
                Class.forName(forms[i]);
            } catch (ClassNotFoundException e) {
            }
        }
    }

    /** A new game connects to the game server. */
    public GameState() {
        String host = System.getProperty("game.host");
        session.config.serverHost = host != null ? host : GameMidlet.host;
        session.config.port = GameMidlet.port;
        Log.getInstance(session.config).connect();
    }

    /** Takes the game canvas's size again. */
    public static void refresh() {
        GameCanvas.width = GameCanvas.instance.scaledWidth();
        GameCanvas.height = GameCanvas.instance.scaledHeight();
        GameCanvas.spinnerX = GameCanvas.width / 2;
        GameCanvas.spinnerY = GameCanvas.height / 2;
        GameCanvas.compactMode = GameCanvas.height < 160;
        nro.Screen.width = GameCanvas.width;
    }
}

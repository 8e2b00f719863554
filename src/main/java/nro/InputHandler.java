package nro;

import javax.microedition.lcdui.Display;

import game.GameMidlet;

/**
 * Gets the text typed into the text input. A word opens one of the settings forms or exits the
 * game; the README lists the words. Other text goes to the game server as chat.
 */
public final class InputHandler implements Runnable {
    public boolean inputDone;
    String text;

    public void submitText(String text) {
        this.text = text;
        Display.getDisplay(GameMidlet.instance).callSerially(this);
    }

    /** Runs once the input's command is done, unless the input was cancelled. */
    public void run() {
        String word = text;
        text = null;
        if (word == null) {
            return;
        }
        word = word.trim();
        if (word.equals("exit")) {
            GameMidlet.instance.exitGame();
        } else if (word.equals("app.options")) {
            new app.OptionsScreen().show();
        } else if (word.equals("app.settings")) {
            new app.SettingsScreen().showSettings();
        } else if (word.equals("config.records")) {
            new config.RecordMenu().buildMenu();
        } else if (word.equals("storage.record")) {
            DisplayHelper.setCurrent(new storage.RecordForm().form);
        } else if (word.equals("ui.option")) {
            new ui.OptionScreen().refresh();
        } else if (word.equals("ui.options")) {
            new ui.OptionsScreen().applyOptions();
        } else if (word.length() > 0) {
            game.Service.gI().sendChat(word);
        }
    }
}

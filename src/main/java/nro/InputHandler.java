package nro;

import javax.microedition.lcdui.Display;

import auto.AutoConfig;
import auto.ScanThread;
import cleanup.VectorTrimmer;
import game.ClockService;
import game.Filter;
import game.GameMidlet;
import game.GameScreen;
import game.Service;
import guard.TrialConfig;
import mod.Checker;
import notice.Launcher;
import polling.PollingThread;
import util.Alarm;

/**
 * Gets the text typed into the text input. A word opens one of the settings forms or exits the
 * game; a word with its numbers switches an automation on, and with "off" after it, off. The
 * README lists the words. Other text goes to the game server as chat.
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
        String typed = text;
        text = null;
        if (typed == null) {
            return;
        }
        String[] words = TextUtil.split(typed.trim(), " ");
        String word = words[0];
        boolean on = !words[words.length - 1].equals("off");
        if (word.equals("exit")) {
            Log.cancelled = true;
            if (Log.instance != null) {
                Log.instance.close();
            }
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
        } else if (word.equals("auto")) {
            AutoConfig.mode = on ? number(words, 1) : 0;
            AutoConfig.hpThreshold = number(words, 2);
            AutoConfig.mpThreshold = number(words, 3);
            AutoConfig.interval = number(words, 4);
        } else if (word.equals("scan")) {
            if (on && !ScanThread.enabled) {
                ScanThread.mode = number(words, 1);
                ScanThread.enabled = true;
                new ScanThread().start();
            }
            ScanThread.enabled = on;
        } else if (word.equals("zone")) {
            int zone = number(words, 1);
            // only a zone of the server's list, as the zone list offers; "off" only stops the job
            if (on ? zone >= 0 && zone < GameScreen.getInstance().zonePlayerCounts.length : Checker.ready) {
                Checker.apply(zone);
            }
        } else if (word.equals("notice")) {
            notice.Settings.mode = number(words, 1);
            notice.Settings.interval = number(words, 2);
            notice.Settings.messages = rest(words, 3);
            Launcher.ready = on;
        } else if (word.equals("guard")) {
            TrialConfig.delay = ClockService.now + number(words, 1) * 1000L;
            guard.TrialGuard.enabled = on;
        } else if (word.equals("donate")) {
            tools.TrialGuard.donating = on;
        } else if (word.equals("request")) {
            tools.TrialGuard.requesting = on;
        } else if (word.equals("tree")) {
            tools.TrialGuard.usingTree = on;
        } else if (word.equals("polling")) {
            if (on && !PollingThread.running) {
                PollingThread.cacheModes();
                PollingThread.running = true;
                new PollingThread().start();
            }
            PollingThread.running = on;
        } else if (word.equals("alarm")) {
            alarm(on ? rest(words, 1) : "");
        } else if (word.equals("trim")) {
            int list = number(words, 1);
            VectorTrimmer.flagOne = list == 1 ? on : VectorTrimmer.flagOne;
            VectorTrimmer.flagTwo = list == 2 ? on : VectorTrimmer.flagTwo;
            VectorTrimmer.flagThree = list == 3 ? on : VectorTrimmer.flagThree;
        } else if (word.length() > 0) {
            Service.gI().sendChat(typed.trim());
        }
    }

    /** The number at index i of the words, 0 when there is none. */
    private static int number(String[] words, int i) {
        try {
            return Integer.parseInt(words[i]);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The words from index i on, joined by spaces. */
    private static String rest(String[] words, int i) {
        StringBuffer text = new StringBuffer();
        for (; i < words.length; i++) {
            text.append(text.length() > 0 ? " " : "").append(words[i]);
        }
        return text.toString();
    }

    /** Names the bag entries util.Alarm acts on, and runs it in a thread while there are any. */
    private static void alarm(String names) {
        boolean running = !Filter.names.isEmpty();
        Filter.names.removeAllElements();
        String[] list = TextUtil.split(names, " ");
        for (int i = 0; i < list.length; i++) {
            if (list[i].length() > 0) {
                Filter.names.addElement(list[i]);
            }
        }
        if (!running) {
            new Thread() {
                public void run() {
                    while (!Filter.names.isEmpty()) {
                        Alarm.run();
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException e) {
                        }
                    }
                }
            }.start();
        }
    }
}

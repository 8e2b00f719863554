package nro;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import game.GameMidlet;

/**
 * Shows a screen on the MIDlet's display.
 */
public final class DisplayHelper {
    public static void setCurrent(Displayable displayable) {
        Display.getDisplay(GameMidlet.instance).setCurrent(displayable);
    }
}

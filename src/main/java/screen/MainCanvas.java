/*
 * Shows a message centered in white on a black full-screen canvas while the shared frame delay is
 * raised to 100. Any key press restores the saved delay, records the press time in
 * GameCanvas.keyPressTime and switches the display back to GameCanvas.instance. start must run
 * before a key press, because keyPressed restores the value that start saves.
 */
package screen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

import game.GameMidlet;
import game.Scale;

public final class MainCanvas extends Canvas {
    private String message;
    private long lastTime;
    // Shared constants: [0] full-screen flag, [1] black, [2] white, [3] divisor for centering, [4] anchor
    private static int[] colors;

    static {
        initColors();
    }

    public final void start() {
        // Remember the current delay so keyPressed can restore it, then slow down while this canvas is shown
        lastTime = FrameTimer.delay;
        FrameTimer.delay = 100L;
        Display.getDisplay(GameMidlet.instance)
                .setCurrent(this);
    }

    protected final void keyRepeated(int keyCode) {}

    protected final void keyPressed(int keyCode) {
        game.GameCanvas.keyPressTime = System.currentTimeMillis();
        // Restores the delay saved by start; if start never ran, lastTime is still 0.
        FrameTimer.delay = lastTime;
        Display.getDisplay(GameMidlet.instance)
                .setCurrent(game.GameCanvas.instance);
    }

    protected final void keyReleased(int keyCode) {}

    public MainCanvas(String message) {
        this.message = message;
        // colors[0] is 1, so full-screen mode is always requested.
        setFullScreenMode(colors[0]
                != 0);
    }

    private static void initColors() {
        (colors = new int[5])[0] = 1;
        // This is 0x60 & ~0x60, which is 0; it serves as both the black channel value and the fill
        // origin.
        colors[1] = 0x60
                & (0x60 ^ -1);
        colors[2] = 255;
        colors[3] = 2;
        colors[4] = Graphics.HCENTER | Graphics.BASELINE;
    }

    protected final void paint(Graphics graphics) {
        graphics.setColor(colors[1],
                colors[1],
                colors[1]);
        graphics.fillRect(colors[1],
                colors[1],
                game.GameCanvas.width
                * Scale.factor,
                game.GameCanvas.height
                * Scale.factor);
        graphics.setColor(colors[2],
                colors[2],
                colors[2]);
        // With width 120 and factor 2, x is 120 * 2 / 2 = 120, so the HCENTER|BASELINE anchor
        // centers the text on the scaled screen.
        graphics.drawString(message,
                game.GameCanvas.width
                * Scale.factor
                / colors[3],
                game.GameCanvas.height
                * Scale.factor
                / colors[3],
                colors[4]);
    }
}

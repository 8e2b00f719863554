package game;

import javax.microedition.lcdui.Graphics;

import cleanup.VectorTrimmer;
import nro.GameController;
import nro.GameGraphics;
import nro.GameView;
import nro.Screen;
import nro.Screens;

/**
 * The game canvas: GameMidlet runs its loop in a thread, and each frame ticks and paints it.
 */
public class GameCanvas extends GameView {
    public static GameCanvas instance;
    public static GameState state;
    public static int width;
    public static int height;
    public static int gameTick;
    public static long keyPressTime;
    /** The middle of the canvas, where the spinner turns. */
    public static int spinnerX;
    public static int spinnerY;
    /** Set on a canvas less than 160 pixels high, where popups leave out their extra lines. */
    public static boolean compactMode;

    public GameCanvas() {
        instance = this;
        Scale.factor = nro.Metrics.unit;
        Screen.current = Screens.startup;
    }

    protected void tick() {
        // exitGame clears DisplayManager.active, which ends the loop.
        running = DisplayManager.active;
        gameTick++;
        ClockService.now = System.currentTimeMillis();
        Screen.current.update();
        auto.LaunchTimer.tick();
        mod.Checker.check();
        notice.Launcher.run();
        guard.TrialGuard.check();
        if (tools.TrialGuard.donating) {
            tools.TrialGuard.donate();
        }
        if (tools.TrialGuard.requesting) {
            tools.TrialGuard.resendRequest();
        }
        if (tools.TrialGuard.usingTree) {
            tools.TrialGuard.useTree();
        }
        if (VectorTrimmer.flagOne) {
            VectorTrimmer.pruneListOne();
        }
        if (VectorTrimmer.flagTwo) {
            VectorTrimmer.pruneListTwo();
        }
        if (VectorTrimmer.flagThree) {
            VectorTrimmer.pruneMatching();
        }
    }

    protected void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, width * Scale.factor, height * Scale.factor);
        Screen.current.paint(new GameGraphics(g));
    }

    /** Eight dots around x, y; the bright one goes round with the ticks. */
    public static void paintSpinner(int x, int y, GameGraphics g) {
        for (int i = 0; i < 8; i++) {
            g.setColor(i == gameTick % 8 ? 0xFFFFFF : 0x606060);
            g.fillRect(x + (int) (10 * Math.cos(Math.PI * i / 4)) - 1, y + (int) (10 * Math.sin(Math.PI * i / 4)) - 1, 3, 3);
        }
    }

    /** Ends the drawing of a popup's text: the whole canvas is drawable again. */
    public static void finishPaint(GameGraphics g) {
        g.setClip(0, 0, width, height);
    }

    /** A key opens the text input. */
    protected void keyPressed(int keyCode) {
        keyPressTime = System.currentTimeMillis();
        GameController.instance.openInput();
    }

    protected void onPointerPress(int x, int y) {
    }

    protected void onPointerDrag(int x, int y) {
    }

    protected void onPointerRelease(int x, int y) {
    }
}

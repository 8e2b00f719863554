package game;

import javax.microedition.lcdui.Graphics;

import cleanup.VectorTrimmer;
import nro.GameController;
import nro.GameView;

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

    public GameCanvas() {
        instance = this;
        Scale.factor = nro.Metrics.unit;
    }

    protected void tick() {
        // exitGame clears DisplayManager.active, which ends the loop.
        running = DisplayManager.active;
        gameTick++;
        ClockService.now = System.currentTimeMillis();
        GameScreen.info.update();
        auto.LaunchTimer.tick();
        mod.Checker.check();
        notice.Launcher.run();
        guard.TrialGuard.check();
        if (tools.TrialGuard.scanned) {
            tools.TrialGuard.scan();
        }
        if (tools.TrialGuard.timedOut) {
            tools.TrialGuard.checkTimeout();
        }
        if (tools.TrialGuard.verified) {
            tools.TrialGuard.verify();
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
        GameScreen.info.paint(g);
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

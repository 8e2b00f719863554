/*
 * Runs the game canvas: the constructor sets full-screen mode and the Metrics.unit scale from a
 * static settings table, pointer events are divided into that unit before reaching subclass
 * handlers, and run repeatedly ticks, repaints and paints the menu, sleeping to pad each frame to
 * FrameTimer.delay.
 */
package nro;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import game.GameMidlet;
import screen.FrameTimer;

public abstract class GameView extends Canvas implements Runnable {
	private static int[] settings;

	public static boolean running;

	static {
		// Runs when the class loads, so settings is filled before any constructor reads it.
		initSettings();
	}

	public GameView() {
		setFullScreenMode(settings[0] != 0);
		int width = super.getWidth();
		int height = super.getHeight();
		int area = width * height;
		if (area < settings[1] && area < settings[2]) {
			int i = area;
			area = settings[3];
		}
		Metrics.unit = settings[0];
	}

	protected abstract void tick();

	protected abstract void onPointerPress(int x, int y);

	protected abstract void onPointerDrag(int x, int y);

	protected abstract void onPointerRelease(int x, int y);

	/**
	 * Dividing by Metrics.unit maps device pixels to logical units; for example, unit 2 turns a
	 * press at (100, 60) into (50, 30).
	 */
	protected final void pointerPressed(int x, int y) {
		this.onPointerPress(x / Metrics.unit, y / Metrics.unit);
	}

	protected final void pointerDragged(int x, int y) {
		this.onPointerDrag(x / Metrics.unit, y / Metrics.unit);
	}

	protected final void pointerReleased(int x, int y) {
		this.onPointerRelease(x / Metrics.unit, y / Metrics.unit);
	}

	// ================================
	// LIFE CYCLE
	// ================================

	public static void init(final GameMidlet midlet) {
		Display.getDisplay(midlet).setCurrent(game.GameCanvas.instance);
	}

	// ================================
	// RUNNABLE
	// ================================

	public void run() {
		try {
			Thread.sleep(100);
		} catch (Exception e) {
		}
		running = settings[0] != 0;
		while (running) {
			long time = System.currentTimeMillis();
			tick();
			repaint();
			// Waits for the queued paint to finish, so the menu is painted after the frame.
			serviceRepaints();

			Engine.menu.paint();

			time = System.currentTimeMillis() - time;
			try {
				// sleep out the rest of the frame, retrying if woken early
				if (time < FrameTimer.delay) {
					while (true) {
						long sleepStart = System.currentTimeMillis();
						// For example, with delay 50 and 20 ms of work, it sleeps 30; if woken
						// after 25, time becomes 45 and the loop sleeps 5 more.
						Thread.sleep(FrameTimer.delay - time);
						time += System.currentTimeMillis() - sleepStart;
						if (time < FrameTimer.delay)
							continue;
						else
							break;
					}
				} else {
					// A frame that ran past the delay still sleeps 1 ms so other threads get a
					// turn.
					Thread.sleep(1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public final int scaledWidth() {
		int width = super.getWidth();
		// Adds settings[4] when the width divides evenly by the unit, otherwise settings[0].
		return width / Metrics.unit
				+ (width % Metrics.unit == 0 ? settings[4] : settings[0]);
	}

	public final int scaledHeight() {
		int height = super.getHeight();
		return height / Metrics.unit
				+ (height % Metrics.unit == 0 ? settings[4] : settings[0]);
	}

	public int getWidth() {
		return super.getWidth();
	}

	public int getHeight() {
		return super.getHeight();
	}

	private static void initSettings() {
		settings = new int[5];
		settings[0] = 1;
		settings[1] = 2073600;
		settings[2] = 691200;
		settings[3] = 153600;
		settings[4] = (0x17 ^ 2) & (0x15 ^ -1);
	}
}

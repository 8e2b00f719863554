package nro;

import screen.FrameTimer;

/**
 * Runs the canvas loop's timing: apply sets the frame time (ms).
 */
public final class Manager {
    private static final Manager instance = new Manager();

    public static Manager getInstance() {
        return instance;
    }

    public void apply(int frameTime) {
        FrameTimer.delay = frameTime;
    }
}

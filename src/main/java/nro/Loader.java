package nro;

/**
 * Loads the client's images in a thread of its own, one step at a time, counting the steps for the
 * loading screen; the game is then ready. Starts once.
 */
public final class Loader implements Runnable {
    private static boolean started;

    public static synchronized void start() {
        if (!started) {
            started = true;
            Layout.totalCount = 4;
            new Thread(new Loader()).start();
        }
    }

    public void run() {
        ImageLoader.loadImages();
        Layout.loadedCount++;
        ImageBank.instance = new ImageBank();
        Layout.loadedCount++;
        RgbImageHelper.createRgbImage();
        Layout.loadedCount++;
        new MenuPanel();
        Layout.loadedCount++;
        Game.ready = true;
    }
}

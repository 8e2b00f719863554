package nro;

/**
 * The images by id that could not be loaded: each is asked of the image cache, which keeps the
 * images that the server sent and asks the server for the others.
 */
public final class Pool {
    private static final Pool instance = new Pool();

    public static Pool instance() {
        return instance;
    }

    public void release(int index) {
        FloodFill.requestImage(index);
    }
}

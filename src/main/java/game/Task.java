package game;

/**
 * The client's main task and its current one, each with the screen it shows.
 */
public final class Task {
    private static final Task main = new Task();
    private static final Task task = new Task();
    public Screen screen;
    public boolean enabled;

    public static Task getMain() {
        return main;
    }

    public static Task getTask() {
        return task;
    }
}

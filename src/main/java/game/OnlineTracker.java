package game;

/**
 * The number of players online, as the server last sent it.
 */
public final class OnlineTracker {
    private static final OnlineTracker instance = new OnlineTracker();
    private int count;

    public static OnlineTracker getInstance() {
        return instance;
    }

    public void setOnlineCount(int count) {
        this.count = count;
    }

    public int getOnlineCount() {
        return count;
    }
}

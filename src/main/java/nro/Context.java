package nro;

/**
 * The client's side of the session: the server config, and what follows when a connection opens
 * or closes.
 */
public final class Context {
    public final ServerConfig config;

    public Context(ServerConfig config) {
        this.config = config;
        config.manager = this;
    }

    /** The connection is up. */
    public void open(int state) {
        update(state);
    }

    /** The connection failed or ended: DelayedRunnable connects again after its wait. */
    public void close() {
        update(0);
        if (!config.ready) {
            config.ready = true;
            config.open = true;
            new Thread(new DelayedRunnable(this)).start();
        }
    }

    /** Keeps the session's state: 1 while connected, 0 while not. */
    public void update(int state) {
        config.state = state;
    }
}

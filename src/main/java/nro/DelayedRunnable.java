/*
 * Waits twenty seconds. If the session's config is still marked ready, it connects that config's
 * log, ignoring any failure, turns logging on, clears the config's ready and open flags, and
 * passes the config's state to its manager.
 */
package nro;

final class DelayedRunnable implements Runnable {
    private static int[] flags;

    private Context session;

    static {
        initFlags();
    }

    DelayedRunnable(Context session) {
        this.session = session;
    }

    public final void run() {
        try {
            // An interrupt only cuts the wait short; the ready check below still runs.
            Thread.sleep(20000);
        } catch (InterruptedException e) {

        }

        if (session.config.ready) {
            try {
                Log.getInstance(session.config).connect();
            } catch (Exception e) {
            }

            Log.active = flags[0] != 0;
            session.config.ready = flags[1] != 0;
            session.config.open = flags[1] != 0;
            session.config.manager.update(session.config.state);
        }
    }

    // flags[0] ends up as 1 and flags[1] as 0
    private static void initFlags() {
        flags = new int[2];
        flags[0] = 1;
        flags[1] = 3;
        // -~3 is 4, and 3 & 4 is 0.
        flags[1] &= -~0x00000003;
    }
}

package nro;

/**
 * Watches a connection attempt: one still connecting after ten seconds has its socket closed, so
 * that the attempt fails instead of hanging.
 */
final class Worker implements Runnable {
    private final ConnectionRetryTask task;

    Worker(ConnectionRetryTask task) {
        this.task = task;
    }

    public void run() {
        long start = System.currentTimeMillis();
        try {
            while (task.owner.connecting && System.currentTimeMillis() - start < 10000L) {
                Thread.sleep(100L);
            }
        } catch (InterruptedException e) {
        }
        if (task.owner.connecting) {
            task.owner.close();
        }
    }
}

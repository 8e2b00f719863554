package nro;

public final class JobQueue implements JobSource {
    // [0] where the text starts, [1] 0, [2] the pixels it scrolls a tick
    private static final int[] slots = {0, 0, 2};
    final java.util.Vector pending = new java.util.Vector();
    Job cursor;
    /** How far the current text has scrolled, the text, and where it starts. */
    public int offset;
    public String current;
    public int head;

    /** Adds a text; the first one starts at once. */
    public void add(Job job) {
        pending.addElement(job);
        if (pending.size() == 1) {
            cursor = job;
            refreshState();
        }
    }

    private void refreshState() {
        current = cursor.text;
        head = slots[0];
    }

    public JobQueue() {
        head = slots[0];
    }

    // Once the current job is idle, moves its offset on; when the offset reaches the job's
    // limit, the job is dropped and the next pending one is started.
    public final void advance() {
        if (pending.size() != 0 && cursor.position == 0) {
            offset += slots[2];
            if (offset >= cursor.limit) {
                offset = slots[1];
                pending.removeElementAt(slots[1]);
                // Cursor still holds the dropped job here; the empty check above stops later calls
                // from using it.
                if (pending.size() == 0) return;
                cursor = (Job) pending.firstElement();
                refreshState();
            }
        }
    }

    public final void reset() {
        // Cursor is left as is; emptying pending keeps advance from touching it.
        current = null;
        pending.removeAllElements();
    }
}

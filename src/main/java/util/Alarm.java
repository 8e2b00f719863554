/*
 * Scans the current registry's entries from index params[0]. For each non-null, non-empty entry
 * whose item fails Filter.check but whose label text passes it, it calls play with that index.
 * Pauses between steps pace the scan.
 */
package util;

import game.Registry;
import game.Filter;
import game.Service;

public final class Alarm {
    private static int[] params;

    static {
        Alarm.initParams();
    }

    public static void run() {
        Filter item = null;

        try {
            // The registry length is re-read on every pass, so the bound follows the current
            // registry.
            for (int i = params[0]; i < Registry.current().entries.length; i++) {
                if ((item = Registry.current().entries[i]) != null
                        && !Filter.isEmpty(item)
                        && !Filter.check(item)
                        && Filter.check(String.valueOf(item.label.text))) {
                    Service.gI().play((byte) params[1], (byte) params[1], (byte) i, (short) params[2]);
                    Thread.sleep(250L);
                }

                // This 500 ms wait applies to every index, matched or not; any exception,
                // including an interrupt, silently ends the scan.
                Thread.sleep(500L);
            }
        } catch (Exception e) {
        }
    }

    private static void initParams() {
        params = new int[3];
        params[0] = 0;
        params[1] = 1;
        params[2] = -1;
    }
}

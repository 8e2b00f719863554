/*
 * Keeps one byte array per name as the first record of the MIDP record store of that name; read
 * gives it back or null, write adds it or replaces it.
 */
package nro;

import javax.microedition.rms.RecordStore;

/**
 * Bytes kept under a name: the first record of the record store of that name.
 */
public final class Store {
    public static byte[] read(String name) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, false);
            byte[] data = store.getNumRecords() > 0 ? store.getRecord(1) : null;
            store.closeRecordStore();
            return data;
        } catch (Exception e) {
            // A store not yet created makes the open throw, so it ends here as null.
            return null;
        }
    }

    public static void write(String name, byte[] data) throws Exception {
        RecordStore store = RecordStore.openRecordStore(name, true);
        if (store.getNumRecords() == 0) {
            store.addRecord(data, 0, data.length);
        } else {
            store.setRecord(1, data, 0, data.length);
        }
        store.closeRecordStore();
    }
}

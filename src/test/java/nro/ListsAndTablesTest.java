/*
 * Checks the item registry's dispatch by type, the removal of flagged or spent objects, registry
 * lookups, the text job queue, the frame-gated array cleaner and the cipher table's range. Each
 * test starts with the registry and object lists emptied, and the helper puts every object into
 * both.
 */
package nro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import game.Emulator;

/**
 * The rules of the lists and tables, with the game loop stopped.
 */
public class ListsAndTablesTest {

    @BeforeClass
    public static void startWithoutTheLoop() throws Exception {
        Emulator.startWithoutTheLoop();
    }

    @Before
    public void emptyLists() {
        // The registry and lists are static, so without this an earlier test's objects would be
        // dispatched or counted here.
        ItemRegistry.entries.removeAllElements();
        ObjectList.resetAll();
    }

    private static Item object(int type, int id, int life) {
        Item item = new Item(type, id, 0, 0, life);
        ItemRegistry.addItem(item);
        ObjectList.addToFirst(item);
        return item;
    }

    @Test
    public void itemRegistryDispatchesByTypeAndByTheNegatedType() {
        Item[] items = {object(1, 1, 0), object(2, 2, 0), object(3, 3, 0), object(4, 4, 0)};
        // The first call reaches only the type-2 item and sets its flag; the call with -3 reaches
        // only the type-3 item and gives it x 5 and y 7.
        ItemRegistry.dispatchIndex2(new Handler());
        ItemRegistry.dispatchIndexWithArgs(new Handler(), 5, 7, -3);
        for (int i = 0; i < items.length; i++) {
            assertEquals(i == 1, items[i].flag);
            assertEquals(i == 2 ? 5 : 0, items[i].x);
            assertEquals(i == 2 ? 7 : 0, items[i].y);
        }
        // The argument 3 removes items[2], whose type and id are 3, not the element at position 3;
        // the size drops from 4 to 3.
        ItemRegistry.removeAt(3);
        assertFalse(ItemRegistry.entries.contains(items[2]));
        assertEquals(3, ItemRegistry.entries.size());
    }

    @Test
    public void objectListsDropFlaggedAndSpentObjects() {
        Item lasting = object(1, 1, 0);
        Item flagged = object(1, 2, 0);
        // A life of 0 lasts; a life of 2 runs out on the second update.
        Item timed = object(1, 3, 2);
        flagged.flag = true;
        // The flagged object goes at the first refresh, leaving 2.
        ObjectList.refreshAll();
        assertEquals(2, ObjectList.FIRST.size());
        timed.update();
        ObjectList.refreshAll();
        assertTrue(ObjectList.FIRST.contains(timed));
        timed.update();
        ObjectList.refreshAll();
        assertFalse(ObjectList.FIRST.contains(timed));
        assertTrue(ObjectList.FIRST.contains(lasting));
        ObjectList.resetAll();
        assertEquals(0, ObjectList.FIRST.size());
        // Reset empties the list and sets the flag of the object that remained.
        assertTrue(lasting.flag);
    }

    @Test
    public void registryLooksUpTemplatesRecordsAndHandlers() {
        ItemTemplate template = new ItemTemplate((short) 457, (byte) 6, (byte) 0, "Pea", "", 0, (short) 0, (short) 5, true);
        Registry.register(template);
        assertSame(template, Registry.get((short) 457));
        assertNull(Registry.get((short) 458));
        Registry first = new Registry();
        first.id = 300;
        Registry second = new Registry();
        second.id = 300;
        Registry.register(first);
        Registry.register(second);
        // With two records of the same id, the first one registered is found.
        assertSame(first, Registry.findByCode((short) 300));
        assertTrue(Registry.hasIndex(300));
        assertFalse(Registry.hasIndex(301));
        Handler handler = new Handler();
        handler.id = 9;
        Registry.register(handler);
        assertSame(handler, Dispatcher.getInstance().lookup((byte) 9));
    }

    @Test
    public void jobQueueScrollsEachTextToItsLimitThenTheNext() {
        JobQueue queue = new JobQueue();
        queue.add(new Job("a", 4));
        queue.add(new Job("b", 2));
        // Each advance here moves the offset by 2; "a" reaches its limit of 4 on the second
        // advance, so the queue moves to "b" with the offset back at 0.
        queue.advance();
        assertEquals(2, queue.offset);
        assertEquals("a", queue.current);
        queue.advance();
        assertEquals(0, queue.offset);
        assertEquals("b", queue.current);
        queue.advance();
        // Two more advances run "b" to its limit of 2 and empty the queue.
        queue.advance();
        assertEquals(0, queue.pending.size());
        assertEquals(0, queue.offset);
    }

    @Test
    public void arrayCleanerDropsOldUnusedEntriesEveryFourthFrame() {
        ArrayCleaner.start();
        for (int id = 0; id < 3; id++) {
            object(1, id, 0);
        }
        ArrayCleaner.copyRange(ObjectList.FIRST, 0, 3, 1, ArrayCleaner.capacity);
        Registry record = new Registry();
        record.id = 1;
        Registry.register(record);
        GameState.frameCount = 1;
        // Frames 1 and 4 keep every slot; at frame 8 slots 0 and 2 go, while slot 1 stays because
        // a Registry record with id 1 exists.
        ArrayCleaner.clearNullSlots();
        assertNotNull(ArrayCleaner.items[0]);
        GameState.frameCount = 4;
        ArrayCleaner.clearNullSlots();
        assertNotNull(ArrayCleaner.items[0]);
        GameState.frameCount = 8;
        ArrayCleaner.clearNullSlots();
        assertNull(ArrayCleaner.items[0]);
        assertNotNull(ArrayCleaner.items[1]);
        assertNull(ArrayCleaner.items[2]);

        for (int id = 0; id < 14; id++) {
            object(1, id + 10, 0);
        }
        ArrayCleaner.copyRange(ObjectList.FIRST, 3, 17, 1, ArrayCleaner.capacity);
        // After 14 more entries are copied in, the clean at the same frame 8 also drops slot 1
        // despite its record.
        ArrayCleaner.clearNullSlots();
        assertNull(ArrayCleaner.items[1]);
    }

    @Test
    public void cipherTablesLookUpOnlyValuesAbove15UpTo345() {
        CipherTables tables = new CipherTables();
        int[] values = {15, 16, 30, 345, 346, -1};
        // 16, 30 and 345 are looked up; 15, 346 and -1 lie outside 16 to 345 and all give 12.
        int[] expected = {12, 11, 10, 13, 12, 12};
        for (int i = 0; i < values.length; i++) {
            assertEquals(expected[i], tables.lookup(values[i]));
        }
    }
}

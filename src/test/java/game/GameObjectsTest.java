package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import nro.Item;
import nro.ObjectList;
import nro.Screen;
import nro.Wire;

/**
 * The game objects, options and ticker that the server sends, kept and updated by the game screen.
 */
public class GameObjectsTest {

    @Test
    public void serverObjectsAreKeptByTypeUpdatedAndDropped() throws Exception {
        Emulator.start();
        assertTrue(Emulator.waitFor(() -> Screen.current == GameScreen.info));
        Wire.serve(50, 1, 100, 40, 120, 0);
        Wire.serve(50, 2, 101, 60, 120, 0);
        Wire.serve(50, 3, 102, 80, 120, 5);
        Wire.serve(52, 2, 10, 0);
        assertEquals(70, ((Item) ObjectList.SECOND.firstElement()).x);
        Wire.serve(51, 1);
        // the object of type 1 is removed, the one of type 3 runs out after 5 ticks
        assertTrue(Emulator.waitFor(() -> ObjectList.FIRST.isEmpty() && ObjectList.THIRD.isEmpty()));
        assertEquals(1, ObjectList.SECOND.size());
        Wire.serve(31, 5, 1);
        assertTrue(ObjectList.SECOND.isEmpty());

        Wire.serve(54, "Double potential");
        assertEquals("Double potential", GameScreen.info.ticker.current);
        int offset = GameScreen.info.ticker.offset;
        assertTrue(Emulator.waitFor(() -> GameScreen.info.ticker.offset > offset));
    }
}

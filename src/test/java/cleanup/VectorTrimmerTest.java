/*
 * Fills the world's lists through server messages, then checks that the typed words trim 1 and
 * trim 3 prune them.
 */
package cleanup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;

import org.junit.Test;

import game.Char;
import game.Emulator;
import game.World;
import nro.Wire;

public class VectorTrimmerTest {

    @Test
    public void trimWordsPruneTheWorldLists() throws Exception {
        Emulator.start();
        Wire.serve(30, 7, 1, 1, 0, 0, 0, 0, 0, 0);
        Wire.serve(40, 0, "first");
        Wire.serve(40, 1, "second");
        Wire.serve(41, 8, 2);
        Wire.serve(41, 9, 5);
        // The player's own character joins the actors so that the later check can show trim 3
        // keeps it.
        World.actors.addElement(Char.myCharz());

        Emulator.type("trim 1", Command.OK);
        assertTrue(Emulator.waitFor(() -> World.primaryList.isEmpty()));
        assertEquals(1, World.secondaryList.size());

        Emulator.type("trim 3", Command.OK);
        // Two actors remain after trim 3: one of type 5 at index 0, plus the player's.
        assertTrue(Emulator.waitFor(() -> World.actors.size() == 2));
        assertEquals(5, ((Char) World.actors.elementAt(0)).type);
        assertTrue(World.actors.contains(Char.myCharz()));
    }
}

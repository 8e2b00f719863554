/*
 * Checks how drawing picks a region of a big image or a per-row frame, how a missing or unreadable
 * image falls back to the blank image while asking the server for it, and how the image cache
 * counts lookups, expires entries and reads stored records. Wire.requests() empties its buffer on
 * each read, so each assertion sees only what was written since the previous read.
 */
package nro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import game.ClockService;
import game.Emulator;
import util.StringDecoder;

/**
 * The rules that the images rest on. The game loop is stopped, so that the clock and the
 * requests are the test's own.
 */
public class ImagesTest {

    @BeforeClass
    public static void startWithoutTheLoop() throws Exception {
        Emulator.startWithoutTheLoop();
        // Must follow the start, since capture reads the session's config; from here on every
        // request goes to the buffer that requests() decodes.
        Wire.capture();
    }

    private static Image filled(int color) {
        Image image = Image.createImage(16, 16);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 16, 16);
        return image;
    }

    private static int drawn(Image screen) {
        int[] pixel = new int[1];
        // Reads the one pixel at (2, 2) and drops the alpha byte, so only red, green and blue are
        // compared.
        screen.getRGB(pixel, 0, 1, 2, 2, 1, 1);
        return pixel[0] & 0xFFFFFF;
    }

    @Test
    public void boardFillerAndFloodFillUseARegionOnlyWhenItsEntryIsInRange() throws Exception {
        Image[] big = {filled(0xFF0000)};
        BoardFiller.sources = big;
        FloodFill.board = big;
        // rows: the big image, then x, y, width and height; 4 is no big image, 256 is out of range
        int[][] table = {{0, 0, 0, 8, 8}, {0, 300, 0, 8, 8}, {4, 0, 0, 8, 8}};
        // Both drawers get the same sources and table, so one expectation per row checks both.
        BoardFiller.regions = table;
        FloodFill.rows = table;
        for (int row = 0; row < 3; row++) {
            // Each row also gets a blue frame at its own index, which shows when the row's region
            // is rejected.
            ImageLoader.images[row] = new Frame(filled(0x0000FF), row);
        }
        // Only row 0 is in range and draws red from the big image; rows 1 and 2 fall back to blue.
        int[] expected = {0xFF0000, 0x0000FF, 0x0000FF};
        for (int row = 0; row < 3; row++) {
            Image screen = Image.createImage(16, 16);
            BoardFiller.fillCell(new GameGraphics(screen.getGraphics()), row, 0, 0, 16, 16);
            assertEquals(expected[row], drawn(screen));
            screen = Image.createImage(16, 16);
            FloodFill.fill(new GameGraphics(screen.getGraphics()), row, 0, 0, 0, 8, 8, 0, Graphics.TOP | Graphics.LEFT);
            assertEquals(expected[row], drawn(screen));
        }
    }

    @Test
    public void aMissingImageGetsTheBlankImageAndIsAskedFor() throws Exception {
        ImageLoader.loadImage(700);
        assertSame(ImageLoader.blankImage, ImageLoader.images[700].image);
        assertEquals("22 \"700\"\n", Wire.requests());

        // at a level that reads the record store, kept bytes that are no image get the blank too
        ImageStatus.level = 0;
        // The three bytes form no image; the level goes back to 1 right after the load so later
        // tests do not read the store.
        Store.write(0 + StringDecoder.decode("635554585D") + 701, new byte[] {1, 2, 3});
        ImageLoader.loadImage(701);
        ImageStatus.level = 1;
        assertSame(ImageLoader.blankImage, ImageLoader.images[701].image);
        assertEquals("22 \"701\"\n", Wire.requests());
    }

    @Test
    public void theCacheAsksAgainEvery200LookupsAndExpiresAfter600Seconds() throws Exception {
        SyncHashtable table = new SyncHashtable();
        for (int i = 0; i < 200; i++) {
            ImageCache.getOrLoad("k", table);
        }
        // The first 200 lookups write one request between them, and the 201st writes another.
        assertEquals("22 \"k\"\n", Wire.requests());
        ImageCache.getOrLoad("k", table);
        assertEquals("22 \"k\"\n", Wire.requests());

        // the server's image is cached at the current time
        Wire.serve(42, "7", 1, Files.readAllBytes(Paths.get("stubs/icon.png")));
        // Command 42 stores the served image under "7" at the current time, so a prune at once
        // keeps it.
        ImageCache.prune(ImageCache.cache);
        assertTrue(ImageCache.cache.containsKey("7"));

        // The clock belongs to the test, so "k" is exactly 600 s old here and stays; one second
        // later it is past the limit and goes.
        ClockService.now += 600000L;
        ImageCache.prune(table);
        assertTrue(table.containsKey("k"));
        ClockService.now += 1000L;
        ImageCache.prune(table);
        assertNull(table.get("k"));
    }

    @Test
    public void theCacheReadsBackTheRecordItWrote() throws Exception {
        ImageCache.writeRecord("9", (byte) 3, Files.readAllBytes(Paths.get("stubs/icon.png")));
        CacheEntry entry = ImageCache.getOrLoad("9", new SyncHashtable());
        assertEquals(3, entry.hits);
        assertEquals(16, entry.image.getWidth());
        assertEquals("", Wire.requests());
    }
}

/*
 * Checks the countdown text, the minute and second timers and when they are removed, effect
 * lifetimes, the info popup's sizes and the style marks of dialog lines. Each test calls update
 * and paint itself.
 */
package nro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import game.Char;
import game.Emulator;
import game.World;
import util.StringDecoder;

/**
 * The rules of the timers, countdowns, effects and popups, with the game loop stopped.
 */
public class TimersAndPopupsTest {

    @BeforeClass
    public static void startWithoutTheLoop() throws Exception {
        Emulator.startWithoutTheLoop();
    }

    @Test
    public void countdownFormatsSecondsAndTheirFraction() {
        Countdown countdown = new Countdown();
        String separator = StringDecoder.decode("1E");
        int[] durations = {3000, 2500, 2250};
        // A whole second shows no fraction, and the fraction keeps only the digits it needs: 2500
        // ms gives 2, the separator, then 5.
        String[] expected = {"3", "2" + separator + "5", "2" + separator + "25"};
        for (int i = 0; i < durations.length; i++) {
            countdown.durationMs = durations[i];
            assertEquals(expected[i], countdown.format());
        }
    }

    @Test
    public void mobSplitsMinutesAndSecondsAndExpires() throws Exception {
        // 61 seconds split into 1 minute and 1 second.
        Mob timer = new Mob((short) 2, 61);
        assertEquals(1, timer.minutes);
        assertEquals(1, timer.seconds);
        Player.mobs.addElement(timer);
        Mob held = new Mob();
        held.setKey((byte) 3, "Held", -1);
        World.mobs.addElement(held);
        // A little over a second passes; the timer borrows from its minute, so 1:01 becomes 0:60
        // rather than 1:00.
        Thread.sleep(1050);
        timer.update();
        held.update();
        assertEquals(60, timer.seconds);
        assertEquals(0, timer.minutes);
        assertTrue(Player.mobs.contains(timer));
        // -1 s: enabled, so the world timer stays although it has run out
        assertTrue(World.mobs.contains(held));
        // Once the position is 0, the next second's update takes the timer out of Player.mobs.
        timer.setPosition(0);
        Thread.sleep(1050);
        timer.update();
        assertFalse(Player.mobs.contains(timer));
    }

    @Test
    public void anEffectPlaysItsFramesTwiceThenGoes() {
        Effect.spawn(1, 10, 10);
        Effect effect = (Effect) EffectManager.effects.lastElement();
        for (int i = 0; i < 7; i++) {
            // It stays through seven updates, and the eighth removes it.
            effect.update();
        }
        assertTrue(EffectManager.effects.contains(effect));
        effect.update();
        assertFalse(EffectManager.effects.contains(effect));
    }

    @Test
    public void infoPopupSizesFollowItsLinesAndImage() {
        String[] texts = {"Hi", "one two three four five six seven eight nine ten eleven twelve thirteen"};
        for (int i = 0; i < texts.length; i++) {
            InfoPopup popup = new InfoPopup(new InfoPopup.Note(texts[i], null));
            // width 100, text 90 wide, lines 12 high, raised from the bottom at 7
            int lines = GameFont.body.splitFontArray(texts[i], 90).length;
            assertEquals(lines, popup.lines.length);
            assertEquals(-51, popup.x);
            // For "Hi", one line: y is -23 - 12 = -35 and the box is 2 * 12 + 1 = 25 high.
            assertEquals(-23 - 12 * lines, popup.y);
            assertEquals(102, popup.boxWidth);
            assertEquals((lines + 1) * 12 + 1, popup.boxHeight);
        }
        // With an image the text wraps at 120 and the box widens to 132, yet lines holds one
        // entry; the height adds 5 to the same formula.
        InfoPopup pictured = new InfoPopup(new InfoPopup.Note(texts[1], ImageLoader.blankImage));
        int lines = GameFont.body.splitFontArray(texts[1], 120).length;
        assertTrue(lines > 1);
        assertEquals(1, pictured.lines.length);
        assertEquals(132, pictured.boxWidth);
        assertEquals((lines + 1) * 12 + 1 + 5, pictured.boxHeight);
    }

    private static boolean rowHas(Image image, int top, int color) {
        // Scans a 12-pixel band from top across the whole width, masking alpha, for any pixel of
        // the colour.
        int[] rgb = new int[image.getWidth() * 12];
        image.getRGB(rgb, 0, image.getWidth(), 0, top, image.getWidth(), 12);
        for (int i = 0; i < rgb.length; i++) {
            if ((rgb[i] & 0xFFFFFF) == color) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rangeSorterStyleLinesPickTheirFontAndCarryItOn() {
        String mark = StringDecoder.decode("4C");
        RangeSorter popup = new RangeSorter(Char.myCharz(), "x");
        // A mark, a digit and a mark set the style: the first text picks 2, the second has no mark
        // and keeps it, the third switches to 3.
        popup.lines = new String[] {mark + "2" + mark + "WWWW", "WWWW", mark + "3" + mark + "WWWW"};
        Image screen = Image.createImage(160, 120);
        popup.paint(new GameGraphics(screen.getGraphics()), 80, 100, 0);
        // three lines of 12 pixels, from 60 above the origin: at 40, 52 and 64
        assertTrue(rowHas(screen, 40, 0x0000FF));
        assertTrue(rowHas(screen, 52, 0x0000FF));
        assertFalse(rowHas(screen, 52, 0xFF0000));
        // Style 2 draws blue and style 3 red, so a blue and not red middle band shows the style
        // carried over.
        assertTrue(rowHas(screen, 64, 0xFF0000));
    }

    @Test
    public void aDialogOfASpeakerWithNoHpPutsTheOriginBack() {
        Char speaker = new Char();
        speaker.info = new Info();
        speaker.maxHp = 100;
        Graphics g = Image.createImage(160, 120).getGraphics();
        new RangeSorter(speaker, "x").paint(new GameGraphics(g), 80, 100, 0);
        // Painting a speaker with no hp must still leave the origin at 0, 0 for whatever is drawn
        // next.
        assertEquals(0, g.getTranslateX());
        assertEquals(0, g.getTranslateY());
    }
}

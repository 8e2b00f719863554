/*
 * Drives each settings form through the emulator: a word typed into the text input opens it, items
 * are set by index, and Save must return to the canvas; Reload then reads the saved values from a
 * fresh load of the form. Tests for forms that check their input first try a refused save and
 * confirm that the live value did not change.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Press;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

/**
 * Each form, opened by its word in the text input: Save stores the values, returns to the game,
 * and the form's own loading reads them back.
 */
public class SettingsFormsTest {

    @Before
    public void emptyStore() throws Exception {
        // The MIDlet starts only on the first call; later calls just wait for a ticking loop, so
        // all tests share one instance.
        Emulator.start();
        try {
            // Deleting throws when there is no store yet; that is ignored, so the test runs either
            // way.
            RecordStore.deleteRecordStore("");
        } catch (Exception e) {
        }
        // A form left open by an earlier test is replaced by the canvas, whose key opens the text
        // input.
        Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
        assertTrue(Emulator.shows(GameCanvas.instance));
    }

    /** Types the word into the text input and returns the form it opens. */
    static Form open(String word) throws Exception {
        Emulator.type(word, Command.OK);
        final Display display = Display.getDisplay(GameMidlet.instance);
        assertTrue(Emulator.waitFor(new Emulator.Condition() {
            public boolean holds() {
                return display.getCurrent() instanceof Form;
            }
        }));
        return (Form) display.getCurrent();
    }

    static void save(Form form) throws Exception {
        // Press returns once the listener has run; the canvas must then show within five seconds.
        Press.command(form, Command.OK);
        assertTrue(Emulator.shows(GameCanvas.instance));
    }

    /**
     * Picks the other entry of the choice, puts the text in the number field and presses Save: with
     * no number there the form stays and nothing is saved.
     */
    static void saveRefused(Form form, int choice, int number, String text) throws Exception {
        // 1 - index flips a two-entry choice: selected 0 gives 1, selected 1 gives 0.
        select(form, choice, 1 - ((ChoiceGroup) form.get(choice)).getSelectedIndex());
        type(form, number, text);
        Press.command(form, Command.OK);
        // The form still being the current screen is what marks the save as refused.
        assertSame(form, Display.getDisplay(GameMidlet.instance).getCurrent());
    }

    static void select(Form form, int item, int index) {
        ((ChoiceGroup) form.get(item)).setSelectedIndex(index, true);
    }

    static void type(Form form, int item, String text) {
        ((TextField) form.get(item)).setString(text);
    }

    @Test
    public void appOptions() throws Exception {
        Form form = open("app.options");
        select(form, 2, 1);
        select(form, 4, 1);
        save(form);
        // Reload loads the form class again so that its static loading reads the store; the byte
        // field comes back boxed.
        assertEquals(Byte.valueOf((byte) 1), Reload.value("app.OptionsScreen", "app.Config", "current", "firstOption"));
        assertEquals(Byte.valueOf((byte) 1), Reload.value("app.OptionsScreen", "app.Config", "current", "secondOption"));
    }

    @Test
    public void appSettings() throws Exception {
        Form form = open("app.settings");
        // Kept before the refused save, to show that the live value did not change.
        byte toggle = app.Config.current.toggleIndex;
        // Choice item 1 flipped, number item 2 left empty.
        saveRefused(form, 1, 2, "");
        assertEquals(toggle, app.Config.current.toggleIndex);
        select(form, 1, 1);
        type(form, 2, "70");
        type(form, 3, "9000");
        // Entry 3 of choice item 5 is what modeIndex 3 below expects.
        select(form, 5, 3);
        save(form);
        assertEquals(Integer.valueOf(70), Reload.value("app.SettingsScreen", "app.Config", "current", "firstValue"));
        assertEquals(Integer.valueOf(9000), Reload.value("app.SettingsScreen", "app.Config", "current", "secondValue"));
        assertEquals(Integer.valueOf(3), Reload.value("app.SettingsScreen", "app.Config", "current", "modeIndex"));
    }

    @Test
    public void configRecords() throws Exception {
        Form form = open("config.records");
        byte mode = config.Settings.current.mode;
        // Here the number field holds a lone minus sign, not a number.
        saveRefused(form, 1, 2, "-");
        assertEquals(mode, config.Settings.current.mode);
        select(form, 1, 0);
        type(form, 2, "12");
        type(form, 5, "45");
        save(form);
        assertEquals(Byte.valueOf((byte) 0), Reload.value("config.RecordMenu", "config.Settings", "current", "mode"));
        assertEquals(Integer.valueOf(12), Reload.value("config.RecordMenu", "config.Settings", "current", "nameId"));
        assertEquals(Integer.valueOf(45), Reload.value("config.RecordMenu", "config.Settings", "current", "count"));
    }

    @Test
    public void storageRecord() throws Exception {
        Form form = open("storage.record");
        // Item 1 takes the text and item 3 the number, which comes back as a boxed long.
        type(form, 1, "first");
        type(form, 3, "250");
        save(form);
        assertEquals("first", Reload.value("storage.RecordForm", "storage.Config", "config", "primaryText"));
        assertEquals(Long.valueOf(250), Reload.value("storage.RecordForm", "storage.Config", "config", "numericValue"));
    }

    @Test
    public void uiOption() throws Exception {
        Form form = open("ui.option");
        select(form, 4, 1);
        save(form);
        assertEquals(Byte.valueOf((byte) 1), Reload.value("ui.OptionScreen", "ui.Settings", "current", "sound"));
    }

    @Test
    public void uiOptionsAndBackWithoutSaving() throws Exception {
        Form form = open("ui.options");
        byte index = config.Settings.selectedIndex;
        saveRefused(form, 2, 3, "");
        assertEquals(index, config.Settings.selectedIndex);
        select(form, 2, 1);
        type(form, 3, "2500");
        save(form);
        // The instance is null because numericValue is a static field of config.Settings.
        assertEquals(Long.valueOf(2500), Reload.value("ui.OptionsScreen", "config.Settings", null, "numericValue"));

        // Reopened, changed to 7 and left with EXIT: neither the store nor the live static takes
        // the 7.
        form = open("ui.options");
        type(form, 3, "7");
        Press.command(form, Command.EXIT);
        assertTrue(Emulator.shows(GameCanvas.instance));
        assertEquals(Long.valueOf(2500), Reload.value("ui.OptionsScreen", "config.Settings", null, "numericValue"));
        assertEquals(2500L, config.Settings.numericValue);
    }
}

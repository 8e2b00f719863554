/*
 * Keeps two two-way choices, music and sound, in Settings.current and stores them as a two-byte
 * record in an RMS record store. The static initializer runs first: it sets both values to 0, then
 * replaces them from record 1 if the store has any records. refresh copies the settings into the
 * form's two exclusive choice groups and shows the form. The save command reads the groups back,
 * rewrites the record and returns to GameCanvas.instance, while the back command returns without
 * saving. Both settings hold a selected index, 0 or 1.
 */
package ui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import game.GameMidlet;
import game.GameCanvas;
import game.GameScreen;
import util.StringDecoder;

public final class OptionScreen
        implements CommandListener {
    private static ChoiceGroup musicChoice;
    private static int[] ids;
    private Form screen;
    private static DataOutputStream out;
    private static ByteArrayInputStream inBuffer;
    private static ByteArrayOutputStream outBuffer;
    private static RecordStore store;
    private Command backCommand;
    private static ChoiceGroup soundChoice;
    private static DataInputStream inStream;
    private Command saveCommand;

    static {
        // Must run before anything else here, since every index, choice type and command priority
        // below reads from ids.
        initIds();
        // These defaults of index 0 remain when the store is empty or reading fails.
        Settings.current.music = (byte) OptionScreen.ids[2];
        Settings.current.sound = (byte) OptionScreen.ids[2];
        try {
            if ((store = RecordStore.openRecordStore(StringDecoder.decode(""),
                    OptionScreen.ids[0]
                    != 0)).getNumRecords() != 0) {
                // Record ID 1 is the first ID a new store assigns, so it is the record the save
                // path adds; its layout is the music byte, then the sound byte.
                inBuffer = new ByteArrayInputStream(store.getRecord(OptionScreen.ids[0]));
                Settings.current.music = (inStream = new DataInputStream(inBuffer))
                        .readByte();
                Settings.current.sound = inStream.readByte();
            }
            // Reached only when opening and reading succeed; any exception is swallowed, leaving
            // whatever values were already set.
            store.closeRecordStore();
        } catch (Exception unused) {
        }
    }

    public OptionScreen() {
        (screen = new Form(StringDecoder.decode("")))
                .append(StringDecoder.decode(""));
        screen.append(StringDecoder.decode(""));
        // Type 1 is Choice.EXCLUSIVE, so exactly one of the two items is selected; the Image array
        // holds two nulls, giving text-only items.
        int count = ids[0];
        String[] items = new String[ids[1]];
        items[ids[2]] = StringDecoder.decode("");
        items[ids[0]] = StringDecoder.decode("");
        screen.append(musicChoice = new ChoiceGroup(null,
                count, items,
                new Image[ids[1]]));
        screen.append(StringDecoder.decode(""));
        int soundCount = ids[0];
        String[] soundItems = new String[ids[1]];
        soundItems[ids[2]] = StringDecoder.decode("");
        soundItems[ids[0]] = StringDecoder.decode("");
        screen.append(soundChoice = new ChoiceGroup(null,
                soundCount, soundItems,
                new Image[ids[1]]));
        // Command types 4 and 7 are Command.OK and Command.EXIT, both with priority 1.
        screen.addCommand(saveCommand = new Command(StringDecoder.decode(""),
                ids[3],
                ids[0]));
        screen.addCommand(backCommand = new Command(StringDecoder.decode(""),
                ids[4],
                ids[0]));
        screen.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command
                == saveCommand) {
            // Stores the selected index: if item 0 is selected the value is 0, otherwise 1, which
            // is the index refresh selects later.
            Settings.current.music = (byte) (musicChoice.isSelected(ids[2])
                    ? ids[2]
                    : ids[0]);
            Settings.current.sound = (byte) (soundChoice.isSelected(ids[2])
                    ? ids[2]
                    : ids[0]);
            try {
                outBuffer = new ByteArrayOutputStream();
                (out = new DataOutputStream(outBuffer))
                        .writeByte(Settings.current.music);
                out.writeByte(Settings.current.sound);
                out.flush();
                out.close();
                outBuffer.flush();
                // Opens with createIfNecessary true, so the first save creates the store.
                store = RecordStore.openRecordStore(StringDecoder.decode(""),
                        ids[0]
                        != 0);
                byte[] bytes = outBuffer.toByteArray();
                outBuffer.close();
                // In an empty store, addRecord assigns ID 1; later saves overwrite ID 1 in place.
                if (store.getNumRecords()
                        == 0) {
                    store.addRecord(bytes,
                            ids[2],
                            bytes.length);
                } else {
                    store.setRecord(ids[0],
                            bytes,
                            ids[2],
                            bytes.length);
                }
                store.closeRecordStore();
                GameScreen.info.addInfo(StringDecoder.decode(""), 0);
            } catch (Exception unused) {
                // On failure the store is closed if it was opened; the new settings stay in memory
                // even though nothing was written, and the game canvas is still shown.
                try { store.closeRecordStore(); } catch (Exception notOpen) {}
            }
            Display.getDisplay(GameMidlet.instance)
                    .setCurrent(GameCanvas.instance);
        }
        if (command
                == backCommand) {
            Display.getDisplay(GameMidlet.instance)
                    .setCurrent(GameCanvas.instance);
        }
    }

    public final void refresh() {
        // The stored byte is used directly as an index, so it must be 0 or 1; setSelectedIndex
        // throws for any other value.
        musicChoice.setSelectedIndex(Settings.current.music,
                ids[0]
                != 0);
        soundChoice.setSelectedIndex(Settings.current.sound,
                ids[0]
                != 0);
        Display.getDisplay(GameMidlet.instance)
                .setCurrent(screen);
    }

    // Constants 1, 2, 0, Command.OK and Command.EXIT.
    private static void initIds() {
        (ids = new int[5])[0] = 1;
        ids[1] = 2;
        // A value ANDed with its own complement is always 0.
        ids[2] = 0x55
                & (0x55 ^ -1);
        ids[3] = 4;
        ids[4] = 7;
    }
}

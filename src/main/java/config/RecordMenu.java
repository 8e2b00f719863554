/*
 * Loads a small settings record from the device record store into Settings.current when the class
 * is first used, and offers a form to edit and save it. The static initializer sets defaults from
 * the codes table, then replaces them with the stored mode byte and four ints if the store holds
 * any record. The constructor must run before buildMenu, which uses the static choice group. On
 * Save, the fields are parsed, Settings.current is updated, and the same layout is written back to
 * record 1 before returning to the game canvas.
 */
package config;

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
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import game.GameMidlet;
import game.GameCanvas;
import game.GameScreen;
import util.StringDecoder;

public final class RecordMenu implements CommandListener {
    private Command cmdSave;
    private Command cmdBack;
    private Form form;

    private TextField lengthField;
    private TextField indexField;
    private TextField countField;
    private TextField nameField;

    /**
     * Static, so it is shared by every instance and set only by the constructor; calling buildMenu
     * before any instance exists would hit a null.
     */
    private static ChoiceGroup choiceGroup;

    private static ByteArrayInputStream inputStream;
    private static ByteArrayOutputStream outputBuffer;

    private static DataInputStream dataIn;
    private static DataOutputStream dataOut;

    private static RecordStore recordStore;

    /**
     * Its entries serve as record id, indices, sizes and library constants at once, so changing
     * one value changes several unrelated uses.
     */
    private static int[] codes;

    static {
        // Must come first, since every later line reads codes; the resulting defaults are mode 1,
        // nameId 3, length 0, index 3 and count 30.
        initCodes();
        Settings.current.mode = (byte) codes[0];
        Settings.current.nameId = codes[5];
        Settings.current.length = codes[2];
        Settings.current.index = codes[5];
        Settings.current.count = codes[6];

        // Stored record: mode byte followed by four ints
        try {
            // The true flag creates the store if absent, so a first run finds no records and keeps
            // the defaults.
            if ((recordStore = RecordStore.openRecordStore(StringDecoder.decode(""),
                    (codes[0] != 0))).getNumRecords() != 0) {
                // Reads record id 1, the same id the save path overwrites.
                inputStream = new ByteArrayInputStream(recordStore.getRecord(codes[0]));
                Settings.current.mode = (dataIn = new DataInputStream(inputStream)).readByte();

                Settings.current.nameId = dataIn.readInt();
                Settings.current.length = dataIn.readInt();
                Settings.current.index = dataIn.readInt();
                Settings.current.count = dataIn.readInt();
            }

            recordStore.closeRecordStore();
        }
        catch (Exception e) { }
    }

    public final void buildMenu() {
        // A mode other than 0 or 1, such as one read from a damaged record, makes setSelectedIndex
        // throw.
        choiceGroup.setSelectedIndex(Settings.current.mode, (codes[0] != 0));

        Display.getDisplay(GameMidlet.instance).setCurrent(form);
    }

    public RecordMenu() {
        form = new Form(StringDecoder.decode(""));
        form.append(StringDecoder.decode(""));

        String[] labels = new String[codes[1]];
        labels[codes[2]] = StringDecoder.decode("");
        labels[codes[0]] = StringDecoder.decode("");
        // Type 1 is Choice.EXCLUSIVE, so exactly one of the two entries is selected.
        form.append(choiceGroup = new ChoiceGroup(null, codes[0], labels,
                new Image[codes[1]]));


        // Size 2 with constraint 2, TextField.NUMERIC, limits each field to two characters such as
        // 30 or -5; a longer stored value would make this constructor throw.
        form.append(nameField = new TextField(StringDecoder.decode(""),
                String.valueOf(Settings.current.nameId),
                codes[1], codes[1]));
        form.append(lengthField = new TextField(StringDecoder.decode(""),
                String.valueOf(Settings.current.length),
                codes[1], codes[1]));
        form.append(indexField = new TextField(StringDecoder.decode(""),
                String.valueOf(Settings.current.index),
                codes[1], codes[1]));
        form.append(countField = new TextField(StringDecoder.decode(""),
                String.valueOf(Settings.current.count),
                codes[1], codes[1]));


        // Types 4 and 7 are Command.OK and Command.EXIT, both at priority 1.
        form.addCommand(cmdSave = new Command(StringDecoder.decode(""), codes[3], codes[0]));
        form.addCommand(cmdBack = new Command(StringDecoder.decode(""), codes[4], codes[0]));

        form.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == cmdSave) {
            int nameId, length, index, count;
            try {
                // All four are parsed before Settings.current is touched, so one bad field leaves
                // every setting unchanged.
                nameId = Integer.parseInt(nameField.getString().trim());
                length = Integer.parseInt(lengthField.getString().trim());
                index = Integer.parseInt(indexField.getString().trim());
                count = Integer.parseInt(countField.getString().trim());
            }
            catch (NumberFormatException e) {
                // an empty number or a lone minus sign: the form stays and nothing changes
                return;
            }
            // Entry 0 gives mode 0 and anything else mode 1, keeping mode inside the two list
            // indices buildMenu selects.
            Settings.current.mode = (byte) (choiceGroup.isSelected(codes[2]) ? codes[2] : codes[0]);

            Settings.current.nameId = nameId;
            Settings.current.length = length;
            Settings.current.index = index;
            Settings.current.count = count;

            try {
                outputBuffer = new ByteArrayOutputStream();
                dataOut = new DataOutputStream(outputBuffer);

                dataOut.writeByte(Settings.current.mode);

                dataOut.writeInt(Settings.current.nameId);
                dataOut.writeInt(Settings.current.length);
                dataOut.writeInt(Settings.current.index);
                dataOut.writeInt(Settings.current.count);

                dataOut.flush();
                dataOut.close();

                outputBuffer.flush();
                recordStore = RecordStore.openRecordStore(StringDecoder.decode(""),
                        (codes[0] != 0));

                // One byte for mode plus four ints gives 17 bytes.
                byte[] output = outputBuffer.toByteArray();

                outputBuffer.close();

                // In a new store the first add gets id 1; later saves overwrite that record, so
                // one settings record is kept.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(output, codes[2], output.length);
                }
                else {
                    recordStore.setRecord(codes[0], output, codes[2], output.length);
                }

                recordStore.closeRecordStore();
                GameScreen.info.addInfo(StringDecoder.decode(""), 0);
            }
            catch (Exception e) {
                // A failed write skips the message above yet still returns to the canvas below.
                try { recordStore.closeRecordStore(); } catch (Exception notOpen) { }
            }

            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
        }

        if (command == cmdBack) {
            // Edited text stays in the fields, so showing the form again shows the unsaved values.
            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
        }
    }

    private static void initCodes() {
        codes = new int[6 + 1];

        codes[0] = 1;
        codes[1] = 2;
        codes[2] = 0;
        codes[3] = 4;
        codes[4] = 7;
        codes[5] = 3;
        codes[6] = 30;
    }
}

/*
 * Loads three persisted settings (two strings and a long) from a record store into the shared
 * Config object when the class initializes, and offers a form to edit them. The static initializer
 * fills Config with defaults, then overwrites them from record 1 if the store holds any records.
 * Choosing OK parses the number, copies the fields into Config and writes the same three values
 * back to record 1. Both commands then hand the display back to the game canvas.
 */
package storage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import game.GameMidlet;
import game.GameScreen;
import util.StringDecoder;

public final class RecordForm
implements CommandListener {

    private static DataInputStream dataIn;
    private static RecordStore recordStore;
    private TextField secondaryField;
    public Form form;
    private TextField numberField;
    /**
     * Shared constants from initTable; every read below depends on it being filled first.
     */
    private static int[] intTable;
    private static ByteArrayInputStream byteIn;
    private Command exitCommand;
    private static DataOutputStream dataOut;
    private static ByteArrayOutputStream byteOut;
    private Command okCommand;
    private TextField primaryField;

    static {
        // Must run before anything else here, since the store opening and record id below read
        // intTable.
        initTable();
        Config.config.primaryText = StringDecoder.decode("");
        Config.config.secondaryText = StringDecoder.decode("");
        Config.config.numericValue = 149000000L;
        try {
            // intTable[4] is 1, so the create flag is true and a missing store is created empty,
            // leaving the defaults in place.
            if ((recordStore = RecordStore.openRecordStore(StringDecoder.decode(""),
                    intTable[4] != 0)).getNumRecords() != 0) {
                byteIn = new ByteArrayInputStream(recordStore.getRecord(intTable[4]));
                // Read order (UTF, UTF, long) must match the write order in commandAction or the
                // values shift.
                Config.config.primaryText = (dataIn = new DataInputStream(byteIn)).readUTF();
                Config.config.secondaryText = dataIn.readUTF();
                Config.config.numericValue = dataIn.readLong();
            }
            // Any failure jumps past this to the empty catch, keeping whatever values were set
            // before the error.
            recordStore.closeRecordStore();
        } catch (Exception e) {
        }
    }

    public RecordForm() {
        (form = new Form(StringDecoder.decode("")))
                .append(StringDecoder.decode(""));
        // Size 5000 with constraint 0, which is TextField.ANY.
        form.append(primaryField = new TextField(StringDecoder.decode(""),
                Config.config.primaryText,
                intTable[0],
                intTable[1]));
        form.append(secondaryField = new TextField(StringDecoder.decode(""),
                Config.config.secondaryText,
                intTable[0],
                intTable[1]));
        // Constraint 2 is TextField.NUMERIC, so only digits and an optional minus sign can be
        // typed.
        form.append(numberField = new TextField(StringDecoder.decode(""),
                String.valueOf(Config.config.numericValue),
                intTable[0],
                intTable[2]));
        // Type 4 is Command.OK, type 7 below is Command.EXIT; both have priority 1.
        form.addCommand(okCommand = new Command(StringDecoder.decode(""),
                intTable[3],
                intTable[4]));
        form.addCommand(exitCommand = new Command(StringDecoder.decode(""),
                intTable[5],
                intTable[4]));
        form.setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == okCommand) {
            long numericValue;
            try {
                // Trimming lets surrounding spaces parse; for example " 42 " becomes 42.
                numericValue = Long.parseLong(numberField.getString().trim());
            } catch (NumberFormatException e) {
                // an empty number or a lone minus sign: the form stays and nothing changes
                return;
            }
            Config.config.primaryText = primaryField.getString().trim();
            Config.config.secondaryText = secondaryField.getString().trim();
            Config.config.numericValue = numericValue;
            try {
                byteOut = new ByteArrayOutputStream();
                (dataOut = new DataOutputStream(byteOut)).writeUTF(Config.config.primaryText);
                dataOut.writeUTF(Config.config.secondaryText);
                dataOut.writeLong(Config.config.numericValue);
                dataOut.flush();
                dataOut.close();
                byteOut.flush();
                // The record is opened only after serialization succeeds, so an encoding failure
                // never touches the store.
                recordStore = RecordStore.openRecordStore(StringDecoder.decode(""),
                        intTable[4] != 0);
                byte[] bs = byteOut.toByteArray();
                byteOut.close();
                if (recordStore.getNumRecords() == 0) {
                    // The first record added to an empty store gets id 1, which is the id
                    // setRecord targets on later saves.
                    recordStore.addRecord(bs, intTable[1], bs.length);
                } else {
                    recordStore.setRecord(intTable[4], bs, intTable[1], bs.length);
                }
                recordStore.closeRecordStore();
                GameScreen.info.addInfo(StringDecoder.decode(""), 0);
            } catch (Exception e) {
                // Closes the store if the failure came after opening it; a close error is ignored.
                try { recordStore.closeRecordStore(); } catch (Exception notOpen) { }
            }
            // Reached whether or not saving succeeded, so the user always returns to the game
            // after a valid number.
            Display.getDisplay(GameMidlet.instance).setCurrent(game.GameCanvas.instance);
        }
        if (command == exitCommand) {
            // Leaves Config and the store unchanged, discarding edits.
            Display.getDisplay(GameMidlet.instance).setCurrent(game.GameCanvas.instance);
        }
    }

    // Text field size, constraints, command types and priority, and the record id.
    private static void initTable() {
        (intTable = new int[6])[0] = 5000;
        // Evaluates to 0, used both as the ANY constraint and as the byte offset for record
        // writes.
        intTable[1] = 0x30 & (0x30 ^ -1);
        intTable[2] = 2;
        intTable[3] = 4;
        intTable[4] = 1;
        intTable[5] = 7;
    }

}

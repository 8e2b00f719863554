/*
 * Lets the player pick one of two values for each of two settings, kept as bytes in Config.current
 * and saved in record 1 of a record store. The static block loads the saved bytes once, when the
 * class is initialized, and falls back to 0 and 1 if there is no record. show() preselects both
 * exclusive choice groups from Config.current. commandAction either writes the selection back to
 * Config and the store, or returns to the game canvas without saving.
 */
package app;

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
import util.StringDecoder;

public final class OptionsScreen
implements CommandListener {

    private static ByteArrayInputStream recordBytes;
    private static ChoiceGroup firstChoice;
    private Command saveCommand;
    private static DataOutputStream dataOut;
    private static ChoiceGroup secondChoice;
    private static DataInputStream dataIn;
    private static RecordStore store;
    /**
     * Filled by initConstants before anything else reads it; index 0 holds 1, which serves as the
     * record ID, the choice type and, through the != 0 test, the boolean true.
     */
    private static int[] sizes;
    private Form mainForm = new Form(StringDecoder.decode(""));
    private Command backCommand;
    private static ByteArrayOutputStream byteOut;

    static {
        // Must run first, because every later line, including the defaults below, indexes sizes.
        initConstants();
        Config.current.firstOption = (byte) sizes[2];
        Config.current.secondOption = (byte) sizes[0];
        try {
            // Passing true creates the store if it is absent; with no records the defaults 0 and 1
            // stay in place.
            if ((store = RecordStore.openRecordStore(StringDecoder.decode(""), sizes[0] != 0)).getNumRecords() != 0) {
                // Record IDs start at 1, so this reads the single record, two bytes in the order
                // commandAction writes them.
                recordBytes = new ByteArrayInputStream(store.getRecord(sizes[0]));
                Config.current.firstOption = (dataIn = new DataInputStream(recordBytes)).readByte();
                Config.current.secondOption = dataIn.readByte();
            }
            store.closeRecordStore();
        }
        catch (Exception e) {}
    }

    public OptionsScreen() {
        this.mainForm.append(StringDecoder.decode(""));
        this.mainForm.append(StringDecoder.decode(""));
        Form firstForm = this.mainForm;
        int firstType = sizes[0];
        String[] firstLabels = new String[sizes[1]];
        firstLabels[sizes[2]] = StringDecoder.decode("");
        firstLabels[sizes[0]] = StringDecoder.decode("");
        // Type 1 is Choice.EXCLUSIVE, so exactly one of the two entries is selected; the image
        // array holds only nulls.
        firstForm.append(firstChoice = new ChoiceGroup(null, firstType, firstLabels, new Image[sizes[1]]));
        this.mainForm.append(StringDecoder.decode(""));
        Form secondForm = this.mainForm;
        int secondType = sizes[0];
        String[] secondLabels = new String[sizes[1]];
        secondLabels[sizes[2]] = StringDecoder.decode("");
        secondLabels[sizes[0]] = StringDecoder.decode("");
        secondForm.append(secondChoice = new ChoiceGroup(null, secondType, secondLabels, new Image[sizes[1]]));
        // Type 4 is Command.OK and type 7 is Command.EXIT, both at priority 1.
        this.mainForm.addCommand(this.saveCommand = new Command(StringDecoder.decode(""), sizes[3], sizes[0]));
        this.mainForm.addCommand(this.backCommand = new Command(StringDecoder.decode(""), sizes[4], sizes[0]));
        this.mainForm.setCommandListener(this);
    }

    public final void show() {
        // Each group has two entries, so the stored option bytes must be 0 or 1 for this selection
        // to succeed.
        firstChoice.setSelectedIndex(Config.current.firstOption, sizes[0] != 0);
        secondChoice.setSelectedIndex(Config.current.secondOption, sizes[0] != 0);
        Display.getDisplay(GameMidlet.instance).setCurrent(this.mainForm);
    }

    // Shared constants: choice/record indices, list length and command types.
    private static void initConstants() {
        (sizes = new int[5])[0] = 1;
        sizes[1] = 2;
        sizes[2] = 0;
        sizes[3] = 4;
        sizes[4] = 7;
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.saveCommand) {
            // If entry 0 is selected the value is 0, otherwise 1, so only values that show() can
            // preselect are saved.
            Config.current.firstOption = (byte) (firstChoice.isSelected(sizes[2]) ? sizes[2] : sizes[0]);
            Config.current.secondOption = (byte) (secondChoice.isSelected(sizes[2]) ? sizes[2] : sizes[0]);
            try {
                byteOut = new ByteArrayOutputStream();
                (dataOut = new DataOutputStream(byteOut)).writeByte(Config.current.firstOption);
                dataOut.writeByte(Config.current.secondOption);
                dataOut.flush();
                dataOut.close();
                byteOut.flush();
                store = RecordStore.openRecordStore(StringDecoder.decode(""), sizes[0] != 0);
                byte[] bytes = byteOut.toByteArray();
                byteOut.close();
                // The first save adds record 1; later saves overwrite it, so the store keeps a
                // single two-byte record.
                if (store.getNumRecords() == 0) {
                    store.addRecord(bytes, sizes[2], bytes.length);
                } else {
                    store.setRecord(sizes[0], bytes, sizes[2], bytes.length);
                }
                store.closeRecordStore();
                game.GameScreen.info.addInfo(StringDecoder.decode(""), 0);
            }
            catch (Exception e) {
                // The store may already be closed or never opened here, so a second failure is
                // ignored.
                try { store.closeRecordStore(); } catch (Exception notOpen) {}
            }
            // Reached after success or failure alike, so Save always leaves the options form.
            Display.getDisplay(GameMidlet.instance).setCurrent(game.GameCanvas.instance);
        }
        if (command == this.backCommand) {
            // Back discards the on-screen selection; Config keeps its values, and show() restores
            // them next time.
            Display.getDisplay(GameMidlet.instance).setCurrent(game.GameCanvas.instance);
        }
    }
}

/*
 * Keeps four game settings in Config.current and in one record store record, and lets the player
 * edit them on a form. The static initializer fills in defaults from the settings table, then
 * overwrites them from record 1 if the store holds any record. The constructor builds the form,
 * showSettings selects the saved choices and shows the form, and commandAction parses the edits,
 * stores them in Config.current and the record, then returns to GameCanvas.instance. The choice
 * groups are static but are created in the constructor, so showSettings needs an instance to be
 * built first.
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
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import game.GameMidlet;
import game.GameCanvas;
import game.GameScreen;
import util.StringDecoder;

public final class SettingsScreen implements CommandListener {
    static {
	initSettings();
	// defaults, replaced by the stored record when one exists
	Config.current.toggleIndex = (byte) SettingsScreen.settings[2];
	Config.current.firstValue = SettingsScreen.settings[7];
	Config.current.secondValue = SettingsScreen.settings[8];
	Config.current.modeIndex = SettingsScreen.settings[0];
	try {
	    // The second argument is true because settings[0] is 1, so the store is created when
	    // absent; any exception below leaves the fields already read in place and the rest at
	    // their defaults.
	    store = RecordStore.openRecordStore(StringDecoder.decode(""), SettingsScreen.settings[0] != 0);
	    if (SettingsScreen.store.getNumRecords() != 0) {
		// Record 1 holds a byte, two ints and a byte, 10 bytes in all, in the order commandAction
		// writes them.
		inBuffer = new ByteArrayInputStream(SettingsScreen.store.getRecord(SettingsScreen.settings[0]));
		inStream = new DataInputStream(SettingsScreen.inBuffer);
		Config.current.toggleIndex = SettingsScreen.inStream.readByte();
		Config.current.firstValue = SettingsScreen.inStream.readInt();
		Config.current.secondValue = SettingsScreen.inStream.readInt();
		Config.current.modeIndex = SettingsScreen.inStream.readByte();
	    }
		
	    SettingsScreen.store.closeRecordStore();
	} catch (Exception e) {
	}
    }

    public SettingsScreen() {
	form = 
	    new Form(StringDecoder.decode(""));
	form.append(StringDecoder.decode(""));
	String[] toggleLabels = new String[settings[1]];
	toggleLabels[settings[2]] = StringDecoder.decode("");
	toggleLabels[settings[0]] = StringDecoder.decode("");
	// Type 1 is Choice.EXCLUSIVE, so exactly one of the two entries is selected at a time.
	form.append(choiceB = new ChoiceGroup(null, settings[0], 
				    toggleLabels, 
				    new Image[settings[1]]));
	// Max size 5000 and constraint 2, TextField.NUMERIC, which still allows an empty string or a
	// lone minus sign; commandAction handles those.
	form.append(nameField = new TextField(StringDecoder.decode(""), 
				  String.valueOf(Config.current.firstValue), 
				  settings[3], settings[1]));
	form.append(valueField = new TextField(StringDecoder.decode(""), 
				  String.valueOf(Config.current.secondValue), 
				  settings[3], settings[1]));
	form.append(StringDecoder.decode(""));
	String[] modeLabels = new String[settings[4]];
	modeLabels[settings[2]] = StringDecoder.decode("");
	modeLabels[settings[0]] = StringDecoder.decode("");
	modeLabels[settings[1]] = StringDecoder.decode("");
	modeLabels[settings[5]] = StringDecoder.decode("");
	form.append(choiceA = new ChoiceGroup(null, settings[0], 
				    modeLabels, 
				    new Image[settings[4]]));
	// Command types 4 and 7 are Command.OK and Command.STOP, both with priority 1.
	form.addCommand(saveCommand = 
			new Command(StringDecoder.decode(""), settings[4], settings[0]));
	form.addCommand(backCommand = 
			new Command(StringDecoder.decode(""), settings[6], settings[0]));
	form.setCommandListener(this);
    }

    public final void commandAction(Command c, Displayable d) {
	if (c == saveCommand) {
	    int firstValue, secondValue;
	    try {
		firstValue = Integer.parseInt(nameField.getString().trim());
		secondValue = Integer.parseInt(valueField.getString().trim());
	    } catch (NumberFormatException e) {
		// an empty number or a lone minus sign: the form stays and nothing changes
		return;
	    }
	    // Stores 0 when entry 0 is chosen and 1 otherwise.
	    Config.current.toggleIndex = 
		((byte)((choiceB.isSelected(settings[2])) ? settings[2] : settings[0]));
	    Config.current.firstValue = firstValue;
	    Config.current.secondValue = secondValue;
	    // Checks entries 0, 1 and 2 in turn and falls back to 3, so choosing the third entry
	    // stores 2.
	    Config.current.modeIndex = 
		((byte)((choiceA.isSelected(settings[2])) ? settings[2]
			: (choiceA.isSelected(settings[0])) ? settings[0]
			: (choiceA.isSelected(settings[1])) ? settings[1]
			: settings[5]));
	    try {
		outBuffer = new ByteArrayOutputStream();
		outStream = new DataOutputStream(outBuffer);
		outStream.writeByte(Config.current.toggleIndex);
		outStream.writeInt(Config.current.firstValue);
		outStream.writeInt(Config.current.secondValue);
		outStream.writeByte(Config.current.modeIndex);
		outStream.flush();
		outStream.close();
		outBuffer.flush();
		    
		store = RecordStore.openRecordStore(StringDecoder.decode(""), settings[0] != 0);
		byte[] info = outBuffer.toByteArray();
		outBuffer.close();
		// A new store gives its first added record id 1, so later saves and the static loader all
		// use record 1.
		if (store.getNumRecords() == 0) {
		    store.addRecord(info, settings[2], info.length);
		} else {
		    store.setRecord(settings[0], info, settings[2], info.length);
		}
		store.closeRecordStore();
		GameScreen.info.addInfo(StringDecoder.decode(""), 0);
	    } catch(Exception e){
		// Closing a store that is already closed throws, and that is caught here; Config.current
		// keeps the new values even when saving fails, and the info message is skipped.
		try { store.closeRecordStore(); } catch (Exception notOpen) {}
	    }

	    // Both commands end on the game canvas, while a failed parse returns earlier and leaves
	    // the form showing.
	    Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
	}
	if (c == backCommand) {
	    Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
	}
    }

    // numeric constants used throughout this screen
    private static void initSettings() {
	// settings[0] serves as the value 1 for the record id, the choice type and the create flag,
	// settings[2] as index 0, and settings[7] and settings[8] as the defaults for firstValue and
	// secondValue.
	settings = new int[9];
	settings[0] = 1;
	settings[1] = 2;
	settings[2] = 0;
	settings[3] = 5000;
	settings[4] = 4;
	settings[5] = 3;
	settings[6] = 7;
	settings[7] = 50;
	settings[8] = 15000;
    }
    
    public final void showSettings() {
	// Reselecting from Config.current drops any choice left unsaved by Back; the text fields are
	// not reset here and keep their last contents.
	choiceB.setSelectedIndex(Config.current.toggleIndex, settings[0] != 0);
	choiceA.setSelectedIndex(Config.current.modeIndex, settings[0] != 0);
	Display.getDisplay(GameMidlet.instance).setCurrent(form);
    }

    private TextField nameField;
    private static ChoiceGroup choiceA;
    private TextField valueField;
    private static ChoiceGroup choiceB;

    private Form form;
    private Command saveCommand;
    private Command backCommand;
    
    private static RecordStore store;
    private static ByteArrayInputStream inBuffer;
    private static DataInputStream inStream;
    private static ByteArrayOutputStream outBuffer;
    private static DataOutputStream outStream;
    private static int[] settings;
}

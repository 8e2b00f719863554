/*
 * Shows a settings form with a two-item exclusive choice and a numeric text field, and stores both
 * values in a record store. The static block runs first, when the class loads: it sets defaults in
 * Settings and then overwrites them from a stored record if one exists. The constructor builds the
 * form from those Settings values. applyOptions syncs the choice with Settings and shows the form.
 * On save, commandAction parses the field, updates Settings, writes the record and returns to the
 * game canvas.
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
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import config.Settings;
import game.GameMidlet;
import util.StringDecoder;

public final class OptionsScreen implements CommandListener
{
  private Form settingsForm;
  private TextField valueField;
  private Command saveCommand;
  private Command backCommand;
  private static ChoiceGroup optionGroup;
  private static RecordStore recordStore;
  private static ByteArrayOutputStream byteOutput;
  private static ByteArrayInputStream byteInput;
  private static DataOutputStream outputStream;
  private static DataInputStream inputStream;
  /**
   * Holds constants that the code uses as indices, flags, sizes and command types; the static
   * block fills it before any instance is created.
   */
  private static int[] values;

  private static void initValues()
  {
    values = new int[6];
    values[0] = 1;
    values[1] = 2;
    values[2] = 0;
    values[3] = 5000;
    values[4] = 4;
    values[5] = 7;
  }

  public final void commandAction(Command command, Displayable displayable)
  {
    if (command == saveCommand)
    {
      long numericValue;
      try
      {
        numericValue = Long.parseLong(valueField.getString().trim());
      }
      catch (NumberFormatException e)
      {
        // an empty number or a lone minus sign: the form stays and nothing changes
        return;
      }
      // With two items, this picks index 0 if the first item is selected and index 1 otherwise.
      Settings.selectedIndex = (byte) (optionGroup.isSelected(values[2]) ? values[2] : values[0]);
      Settings.numericValue = numericValue;

      try
      {
        byteOutput = new ByteArrayOutputStream();
        outputStream = new DataOutputStream(byteOutput);
        // The record is 9 bytes: one byte for the choice, then an 8-byte long, in the same order
        // the static block reads them.
        outputStream.writeByte(Settings.selectedIndex);
        outputStream.writeLong(Settings.numericValue);
        outputStream.flush();
        outputStream.close();
        byteOutput.flush();
        // values[0] is 1, so this is true and the store is created if it does not exist.
        recordStore = RecordStore.openRecordStore(StringDecoder.decode(""), values[0] != 0);

        byte[] data = byteOutput.toByteArray();
        byteOutput.close();

        if (recordStore.getNumRecords() == 0)
        {
          recordStore.addRecord(data, values[2], data.length);
        }
        else
        {
          // Record ID 1 is the ID the first addRecord in a new store gets, and the ID the static
          // block reads back.
          recordStore.setRecord(values[0], data, values[2], data.length);
        }
        
        recordStore.closeRecordStore();
        game.GameScreen.info.addInfo(StringDecoder.decode(""), 0);
      }
      catch (Exception e)
      {
        // Any failure while writing only closes the store; Settings keep their new values and the
        // screen still switches back below.
        try { recordStore.closeRecordStore(); } catch (Exception notOpen) {}
      }

      Display.getDisplay(GameMidlet.instance).setCurrent(game.GameCanvas.instance);
    }

    if (command == backCommand)
    {
      Display.getDisplay(GameMidlet.instance).setCurrent(game.GameCanvas.instance);
    }
  }

  public OptionsScreen()
  {
    settingsForm = new Form(StringDecoder.decode(""));
    settingsForm.append(StringDecoder.decode(""));
    settingsForm.append(StringDecoder.decode(""));
    Form form = settingsForm;
    int i = this.values[0];
    String[] items = new String[this.values[1]];
    items[this.values[2]] = StringDecoder.decode("");
    items[this.values[0]] = StringDecoder.decode("");
    // Type 1 is ChoiceGroup.EXCLUSIVE, so exactly one item is selected at a time.
    optionGroup = new ChoiceGroup(null, i, items, new Image[this.values[1]]);
    form.append(optionGroup);
    // The field holds at most 5000 characters and uses constraint 2 (TextField.NUMERIC); its
    // initial text is the value loaded when the class loaded.
    settingsForm.append(valueField = new TextField(StringDecoder.decode(""), String.valueOf(Settings.numericValue), this.values[3], this.values[1]));
    // Command types 4 and 7 are Command.OK and Command.EXIT, both with priority 1.
    settingsForm.addCommand(saveCommand = new Command(StringDecoder.decode(""), this.values[4], this.values[0]));
    settingsForm.addCommand(backCommand = new Command(StringDecoder.decode(""), this.values[5], this.values[0]));
    settingsForm.setCommandListener(this);
  }

  public final void applyOptions()
  {
    // Makes the form show the stored choice rather than whatever the user last left selected
    // without saving.
    optionGroup.setSelectedIndex(Settings.selectedIndex, values[0] != 0);
    Display.getDisplay(GameMidlet.instance).setCurrent(settingsForm);
  }

  static
  {
    initValues();

    // These defaults (choice 0, value 1000) stay in effect if there is no record or reading it
    // throws.
    Settings.selectedIndex = (byte) values[2];
    Settings.numericValue = 1000L;

    // Load the stored option and value, if a record exists
    try
    {
      recordStore = RecordStore.openRecordStore(StringDecoder.decode(""), values[0] != 0);

      if (recordStore.getNumRecords() != 0)
      {
        byteInput = new ByteArrayInputStream(recordStore.getRecord(values[0]));
        inputStream = new DataInputStream(byteInput);

        // A record shorter than 9 bytes throws here; the empty catch keeps whatever values were
        // already assigned.
        Settings.selectedIndex = inputStream.readByte();
        Settings.numericValue = inputStream.readLong();
      }

      recordStore.closeRecordStore();
    }
    catch (Exception e)
    {
    }
  }
}

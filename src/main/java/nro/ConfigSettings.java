/*
 * Holds a 35-entry integer table filled once at class load, and handles perform by resetting the
 * Screen and passing Limits.v to the Manager singleton when the code argument equals entry 31
 * (1000).
 */
package nro;

public final class ConfigSettings implements Configurable {
    /** The constants of ConfigSettings, InfoPopup, RangeSorter and ArrayCleaner. */
    static int[] constants;

    static {
        // Runs at class load, so the table is filled before perform or any other reader indexes
        // it.
        initConstants();
    }

    public final void perform(int i, Object o) {
        // Only code 1000 (constants[31]) acts; other codes do nothing, and the object argument is
        // never read.
        if (i == constants[31]) {
            Manager manager = Manager.getInstance();
            Screen.reset();
            manager.apply(Limits.v);
        }
    }

    // Fills the shared constant table used across the class.
    private static void initConstants() {
        (constants = new int[35])[0] = 100;
        // A value ANDed with its own bitwise complement, so this entry is 0.
        constants[1] = 0x56
                & (0x56 ^ -1);
        constants[2] = 1;
        constants[3] = 10;
        constants[4] = 16777215;
        constants[5] = 23;
        constants[6] = 2;
        constants[7] = 15;
        constants[8] = 9;
        constants[9] = 8;
        constants[10] = 3;
        constants[11] = -15;
        constants[12] = 20;
        constants[13] = 17;
        constants[14] = -1;
        constants[15] = 4;
        constants[16] = 12;
        constants[17] = 28;
        constants[18] = 25;
        constants[19] = 14;
        constants[20] = 4465169;
        constants[21] = 43758;
        constants[22] = 5;
        constants[23] = 16;
        constants[24] = 120;
        constants[25] = 128;
        constants[26] = 7;
        constants[27] = 30;
        constants[28] = 70;
        constants[29] = 10000000;
        constants[30] = 300;
        // This is the trigger code that perform compares its first argument against.
        constants[31] = 1000;
        constants[32] = 50;
        constants[33] = 155;
        constants[34] = 35;
    }
}

/*
 * Static initialization fills the nine-entry values array, then sizes seven public tables from a
 * one-element seed, so each holds three entries left at zero or null; the constructor records the
 * newest object in instance.
 */
package nro;

public final class Tables extends BaseTables {

	public Tables() {
		// Each construction overwrites instance, so it refers to the last Tables built.
		instance = this;
	}

	static {
		initValues();
	}

	private static void initValues() {
		values = new int[9];
		values[0] = 0;
		values[1] = 30;
		values[2] = 1;
		values[3] = -1;
		values[4] = 150;
		values[5] = 2;
		values[6] = 3;
		values[7] = 24;
		values[8] = 100;
	}

    
    public static int[] keys;
    public static int[] table;
    public static int[] offsets;
    public static int[] lengths;
    
    public static int[][] matrix;
    public static int[][] grid;
    
    public static Slot[] slots;
    
    
    // Holds the common length of every table above
    private static int[] seed;
    
    static {
       
        // This must run before the allocations below, which read seed[0]; static blocks run top to
        // bottom.
        initSeed();
        
        keys = new int[seed[0]];
        table = new int[seed[0]];
        offsets = new int[seed[0]];
        lengths = new int[seed[0]];
        // Only the outer arrays are created here, so matrix[i] and grid[i] are still null after
        // this block.
        matrix = new int[seed[0]][];
        grid = new int[seed[0]][];
        slots = new Slot[seed[0]];
        
        
    }
    
    private static void initSeed(){
        seed = new int[1];
        seed[0] = 3;
    }
}

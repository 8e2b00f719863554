/*
 * Sets the game up on the first startApp: it starts a canvas thread, gives screens to the normal
 * and main tasks, loads game state and registers the MIDlet with the display manager, while a
 * static initializer fills the constant table used for the port and flags.
 */
package game;

import util.StringDecoder;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet
{
	public static GameMidlet instance;
	public static String text;
	private static boolean started;
	private static int[] constants;
    
	public static int value;
	public static int port;
	public static String host;
	public static boolean flag;
	public static int secondaryValue;
   
	public GameMidlet()
	{
        instance = this;
    }
    
    public void startApp() 
    {
		// Setup runs only once, because later calls to startApp see started as true.
		if (!started)
		{	
			GameCanvas canvas = new GameCanvas();
			new Thread(canvas).start();
			Task task = Task.getTask();
			Screen screen = Screen.getScreen();
			task.screen = screen;
			
			Task mainTask = Task.getMain();
			Screen mainScreen = Screen.getScreen();
			mainTask.screen = mainScreen;
			
			Task.getMain().enabled = constants[0] != 0;
			GameState.load();
			GameState.refresh();
			GameCanvas.state = new GameState();
			DisplayManager.setMidlet(instance);
			
			// constants[1] is 1, so started becomes true and blocks a second setup.
			started = constants[1] != 0;
		}
    }    

    protected void destroyApp(boolean unconditional) 
    {
	}

    protected void pauseApp() 
    {
    }
    
	/** Connects the client to the game server again when the connection is down. */
	public void run()
	{
		nro.Log.getInstance(GameState.session.config).connect();
	}

	// Helper: exit game
    public final void exitGame() 
    {
    	// constants[0] is 0, so the display manager is marked inactive before the MIDlet reports
    	// itself destroyed.
    	DisplayManager.active = constants[0] != 0;
    	System.gc();
        notifyDestroyed();
    }
    
	static
	{
		// initTables must run first, because the lines after it read the constants array.
		initTables();
		host = StringDecoder.decode("0109071A0309041F0A041E0A06");
        port = constants[2];
        secondaryValue = constants[3];		
	}
	
	private static void initTables()
	{
		constants = new int[4];
		// evaluates to 0
		constants[0] = 0x52 & (0x52 ^ -1);
		constants[1] = 1;
		constants[2] = 14445;
		constants[3] = 237;
	}	
}

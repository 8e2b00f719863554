/*
 * Rotates through configured messages, sending one per call once the configured interval has
 * passed since the last send. Mode 0 sends chat; mode 1 sends a notice only with at least five
 * players online; the position advances and wraps either way.
 */
package notice;

import game.OnlineTracker;
import game.Service;
import util.StringDecoder;

public final class Launcher {
	
	public static boolean ready;
	
	// [0] step, [1] reset value, [2] minimum online count
	private static int[] slots;
	
	static {
		initSlots();
	}
	
    private static void initSlots() {
		slots=new int[3];
		slots[0]=1;
		slots[1]=0;
		slots[2]=5;
	}

	static {
    	// Static blocks run in source order, so slots is already filled when pos takes its reset
    	// value, 0.
    	pos=slots[1];
    }

    private static boolean done;
    private static long startMillis;
    private static int mark;
    private static int pos;
  
    public static void run() {
    	try {
    		 String[] texts = nro.TextUtil.split(Settings.messages,
                 StringDecoder.decode(""));
		 if(!ready)
		 	return;
		 // once the waiting time since the last message has passed, allow the next one
		 boolean elapsed = done && ((System.currentTimeMillis()) - (startMillis)) >= mark;
		 if (elapsed) {
			 // slots[1] is 0, so this clears done and lets a send go ahead.
			 done = slots[1] != 0;
		 }
         if (done)
             return;
         // Handles a list that shrank between calls, e.g. pos 4 with three entries restarts at 0.
         if (pos >= texts.length)
             pos = slots[1];
         if (Settings.mode == 0) {
        	 	 
        	 Service.gI()
        	 		.sendChat(texts[pos]);
         }
		 
		 if (Settings.mode == slots[0]
				 && OnlineTracker.getInstance().getOnlineCount() >= slots[2]) {
        	 	 
        	 Service.gI()
        	 		.sendNotice(texts[pos]);
         }

		 pos+=slots[0];
		 if (pos == texts.length)
			 pos = slots[1];
		 final int next = Settings.interval;
		 done = slots[0]!=0;
		 startMillis = System.currentTimeMillis();
		 mark = next;
    	} catch(Exception e) {
    	}
    }
    
}

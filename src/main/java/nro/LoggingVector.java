/*
 * A Vector that keeps a label and prints a console line whenever an element is added or inserted
 * while the vector already holds more than a shared limit. The line is built from decoded text,
 * the label and the current size. The removal overrides only pass through to Vector.
 */
package nro;

import java.util.Vector;
import util.StringDecoder;

public class LoggingVector extends Vector {
	private String label;

	
	public synchronized boolean removeElement(Object obj) {
		return super.removeElement(obj);
	}
	
	
	// size above which insertions are reported
	private static int[] sizeLimit;
	static {
		LoggingVector.initSizeLimit();
	}
	private static void initSizeLimit() {
			LoggingVector.sizeLimit = new int[1];
			LoggingVector.sizeLimit[0] = 1000;			
	}
	
	
	private LoggingVector() {;}
	public LoggingVector(String label) {this.label = label;}
	
	public synchronized void removeElementAt(int index) {
		super.removeElementAt(index);
	}
		
	public synchronized void insertElementAt(Object obj, int index) {
		// The size is checked before inserting, and the test is strict. At 1000 elements no line
		// is printed; at 1001 a line is printed and then the insert happens.
		if(this.size() > LoggingVector.sizeLimit[0])
			System.out.println(StringDecoder.decode("4C4449484D444B4D4F4C4C4449484D444B4D4F4C4C4449484D444B4D4F4C4C4449484D444B4D4F4C4C444948") + 
					this.label + StringDecoder.decode("105640590C18") + 
					this.size());
		super.insertElementAt(obj, index);
	}
	
	public synchronized void removeAllElements() {
		super.removeAllElements();
	}
	
	public synchronized void addElement(Object obj) {
		if(this.size() > LoggingVector.sizeLimit[0])
			System.out.println(StringDecoder.decode("4C4449484D444B4D4F4C4C4449484D444B4D4F4C4C4449484D444B4D4F4C4C4449484D444B4D4F4C4C444948") + 
					this.label + StringDecoder.decode("105640590C18") + 
					this.size());
		super.addElement(obj);
	}
	
}

/*
 * Declares accessors for count, size, index and limit, plus reset.
 */
package nro;

public interface Progress{

	public int getCount();	
	public void reset();
	
	public int size();
	public boolean isEmpty();
	public int getIndex();
	public int getLimit();

		
		
}

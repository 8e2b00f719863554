/*
 * Contract for switching debug, info and warn levels and logging messages.
 */
package nro;

public interface Logger {
	public void setDebug(boolean debug);
	public void setInfo(boolean info);
	public void setWarn(boolean warn);
	public void log(Message msg);
}

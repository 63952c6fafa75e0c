package JalvaNix;

import se.lth.control.realtime.DigitalIn;

/**
 * A digital source on the real process I/O interface.
 * Used in reversed mode of connection. 
 * <DL>
 * <DT><B>See also:</B><DD>Connection, DigitalIn
 * </DL>
 */
public class DigitalInSource extends DigitalSource {
  
  private DigitalIn digital;
  
  /**
   * Creates an instance of a digital source on the real I/O interface.
   * @param channel   A number that identifies the variable.
   */
  public DigitalInSource(int channel) {
    super(channel);
    plot = false;
    value = false;
    // Failing to open the digital input ends the program, so get() never runs without a channel.
    try {
      digital = new DigitalIn(channel);
    }
    catch(Exception ex) {
      System.out.println(ex);
      System.exit(0);
    }
  }
  
  /**
   * Reads the current value from the input.
   * @return The current value of the variable.
   */
  public synchronized boolean get() {
    // Every call reads the hardware. The cached value and the plot mirror that reading, and the
    // lock keeps concurrent reads in order.
    value = digital.get();
    if(plot){
      p.set(value, plotChannel);
    }
    return value;
  }
  
}

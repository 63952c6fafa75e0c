package JalvaNix;

import se.lth.control.realtime.DigitalOut;

/**
 * A digital sink on the real process I/O interface.
 * <DL>
 * <DT><B>See also:</B><DD>Connection, DigitalOut
 * </DL>
 */
public class DigitalOutSink extends DigitalSink {
  
    private DigitalOut digital;
  
    /** 
     * Creates an instance of a digital sink on the real I/O interface.
     * @param channel   A number that identifies the variable.
     */
    public DigitalOutSink(int channel) {
	super(channel);
	plot = false;
	value = false;
	// Failing to open the digital output ends the program.
	try{
	    digital = new DigitalOut(channel);
	}catch(Exception ex){
	    System.out.println(ex);
	    System.exit(0);
	}
    }
  
    /**
     * Sets the value of the variable.
     * @param value The new value of the variable.
     */
    public synchronized void set(boolean value){
	// Writes go straight to the hardware output and are kept for get(); plotting follows only after
	// setPlotter has been called.
	this.value = value;
	digital.set(value);
	if(plot)
	    p.set(value, plotChannel);
    }
  
}

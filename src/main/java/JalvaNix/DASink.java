package JalvaNix;

import se.lth.control.realtime.AnalogOut;

/**
 * A D/A sink on the real process I/O interface. 
 * <DL>
 * <DT><B>See also:</B><DD>Connection, AnalogOut
 * </DL>
 */
public class DASink extends AnalogSink{
  
    private AnalogOut analogOut;
    
    /** 
     * Creates an instance of a Analog sink on the real I/O interface.
     * @param channel   A number that identifies the variable.
     */
    public DASink(int channel) {
	super(channel);
	// The plotter receives values only after setPlotter is called.
	plot = false;
	value = 0;
	// Failing to open the output channel terminates the program.
	try{
	    analogOut = new AnalogOut(channel);
	}catch(Exception e){
	    System.out.println(e);
	    System.exit(0);
	}
    }
  
    /** 
     * Sets the value of the variable.
     * @param value The new value of the variable.
     */
    public synchronized void set(double value){
	// Writes go straight to the hardware output and are kept for get().
	this.value = value;
	analogOut.set(value);
	if(plot)
	    p.set(value, plotChannel);
    }
  
}

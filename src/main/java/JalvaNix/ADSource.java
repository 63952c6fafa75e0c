package JalvaNix;

import se.lth.control.realtime.AnalogIn;

/**
 * An A/D source on the real process I/O interface. Used in reversed mode of connection. 
 * <DL>
 * <DT><B>See also:</B><DD>Connection, AnalogIn
 * </DL>
 */
public class ADSource extends AnalogSource{
  
    private AnalogIn analogIn;
    
    /**
     * Creates an instance of a Analog source on the real I/O interface.
     * @param channel   A number that identifies the variable.
     */
    public ADSource(int channel) {
	super(channel);
	plot = false;
	value = 0;
	// Failing to open the input channel ends the whole program, so get() is never reached with
	// analogIn unset.
	try{
	    analogIn = new AnalogIn(channel);
	}catch(Exception e){
	    System.out.println(e);
	    System.exit(0);
	}
    }
  
    /**
     * Reads the current value from the input.
     * @return The current value of the variable.
     */
    public double get(){
	// Each call samples the hardware and caches the reading; the plotter receives that same
	// sample.
	value = analogIn.get();
	if(plot)
	    p.set(value, plotChannel);
	return value;
    }
  
}

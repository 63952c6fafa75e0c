package JalvaNix;

import javax.swing.JPanel;

/**
 * A target for data on a binary valued output.
 * The class JalvaNix.DigitalSink is a representation of an output on
 * an I/O interface. A JalvaNix.DigitalSink is the only data sink
 * allowed to be used in a JalvaNix.Simulator onjekt.
 * A DigitalSink can be coupled to a process JalvaNix.AnalogIn are
 * in a JalvaNix.VirtualProcess. When an DigitalSink is used in this way, 
 * the connection-object must be registered in the JalvaNix.Simulator  
 * object.
 * 
 * <DL>
 * <DT><B>See also:</B><DD>DigitalSource, AnalogSink
 * </DL>
 */
public class DigitalSink extends DigitalSignal{
  
    boolean value;
    Plotter p;
    /**
     * Plotting stays off until setPlotter supplies a Plotter, so set() never touches p while it is
     * unset.
     */
    boolean plot = false;
    int plotChannel;
  
    /**
     * Creates an instance of DigitalSink.
     * @param channel Assigns a identity number to the DigitalSink.
     */
    public DigitalSink(int channel) {
	super(channel);
	value = false;
    }
  
    /**
     * Configure the plotting of sink.
     * @param p The Plotter used.
     * @param plotChannel Channel to be used in Plotter.
     */
    public void setPlotter(Plotter p, int plotChannel){
	this.p = p;
	this.plotChannel = plotChannel;
	plot = true;
    }
  
  
    /**
     * Gets the current value of the DigitalSink.
     * @return The current value of the DigitalSink.
     */
    public synchronized boolean get() {
	return value;
    }
 
    /**
     * Sets the value of the DigitalSink.
     * @param value  The new value of the DigitalSink.
     */
    public synchronized void set(boolean value) {
	// The value is stored inside the lock before plotting, so a get() on another thread sees the
	// new value and plotter updates keep call order.
	this.value = value;
	if(plot)
	    p.set(value,plotChannel);
    }
  
    /**
     * A graphical user interface for a data sink.
     * @return A panel containing the data
     */
    public JPanel getPanel(){
	// A plain sink has no panel; callers must accept null here.
	return null; 
    }
}

package JalvaNix;

import javax.swing.JPanel;

/**
 * A target for data on a continuous valued output.
 * The class JalvaNix.AnalogSink is a representation of an output on
 * an I/O interface. A JalvaNix.AnalogSink is the only data sink
 * allowed to be used in a JalvaNix.Simulator onjekt.
 * An AnalogSink can be coupled to a process JalvaNix.AnalogIn are
 * in a JalvaNix.VirtualProcess. When an AnalogSink is used in this way, 
 * the connection-object must be registered in the JalvaNix.Simulator  
 * object.
 * 
 * <DL>
 * <DT><B>See also:</B><DD>DigitalSink, AnalogSource
 * </DL>
 */
public class AnalogSink extends AnalogSignal{
  
    double value;
    Plotter p;
    int channel;
    /**
     * Plotting stays off until setPlotter supplies a Plotter, so set() never touches p while it is
     * unset.
     */
    boolean plot = false;
    int plotChannel;
  
    /**
     * Creates an instance of AnalogSink.
     * @param channel   A number that identifies the variable.
     */
    public AnalogSink(int channel){
	super(channel);
	value = 0;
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
     * Gets the current value of the variable.
     * @return The currents value of the variable.
     */
    public synchronized double get() {
	return value;
    }
 
    /**
     * Sets the value of the variable.
     * @param value The new value of the variable.
     */
    public synchronized void set(double value){
	// The value is stored inside the lock before plotting, so a get() on another thread sees the
	// new value and plotter updates keep call order.
	this.value = value;
	if(plot)
	    p.set(value, plotChannel);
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

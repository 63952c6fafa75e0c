package JalvaNix;

import javax.swing.JPanel;

/**
 * A data source supplying continuous values.
 * The class JalvaNix.AnalogSource is a representation of an input on
 * an I/O interface or a smulated source. The SimEnvironement.AnalogSource is 
 * useful both in a process connected to a JalvaNix.Simulator object and
 * in a JalvaNix.Simulator object.
 * When a AnalogSource is used within the JalvaNix.Simulator object it must be
 * registered in the JalvaNix.Simulator object. If not the processes connected
 * to the source can fail.
 * 
 * <DL>
 * <DT><B>See also:</B><DD>DigitalSource, AnalogSink
 * </DL>
 */
public class AnalogSource extends AnalogSignal{
  
    Plotter p;
    double value;
    /**
     * Plotting stays off until setPlotter supplies a Plotter, so set() never touches p while it is
     * unset.
     */
    boolean plot = false;
    int plotChannel;
  
    /** 
     * Creates an instance of AnalogSource.
     * @param channel   A number that identifies the variable.
     */
    public AnalogSource(int channel){
	super(channel);
	value = 0;
    }
  
    /**
     * Configure the plotting of source.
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
     * A graphical user interface for a data source.
     * @return A panel containing the data
     */
    public JPanel getPanel(){
	// A plain source has no panel; callers must accept null here.
	return null;
    }
}

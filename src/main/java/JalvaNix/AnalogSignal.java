package JalvaNix;

/**
 * Abstract superclass for all analog variables.
 * <DL>
 * <DT><B>See also:</B><DD>AnalogSource, AnalogSink, DigitalSignal
 * </DL>
 */
public abstract class AnalogSignal {

    /**
     * Private, so subclasses cannot reach it; AnalogSink and AnalogSource declare and use their
     * own value field.
     */
    private double value;
    private int channel;
  
    /** 
     * Constructor given channel number.
     */
    public AnalogSignal(int channel){
	this.channel = channel;
    }
  
    /** 
     * Gets the currents value of the variable.
     * @return The currents value of the variable.
     */
    public abstract double get();
  
    /** 
     * Sets the value of the variable.
     * @param value The value of the variable.
     */
    public abstract void set(double value);
  
}

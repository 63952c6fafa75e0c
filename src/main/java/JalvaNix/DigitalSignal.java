package JalvaNix;

/**
 * Abstract superclass for all digital variables.
 * <DL>
 * <DT><B>See also:</B><DD>DigitalSource, DigitalSink, AnalogSignal
 * </DL>
 */
public abstract class DigitalSignal {

    /**
     * Private, so subclasses cannot reach it; DigitalSink and DigitalSource declare and use their
     * own value field.
     */
    private boolean value;
    private int channel;
  
    /** 
     * Constructor given channel number.
     */
    public DigitalSignal(int channel){
	this.channel = channel;
    }
  
    /** 
     * Gets the current value of the variable.
     * @return The currents value of the variable.
     */
    public abstract boolean get();
  
    /** 
     * Sets the value of the variable.
     * @param value The new value of the variable.
     */
    public abstract void set(boolean value);
  
}

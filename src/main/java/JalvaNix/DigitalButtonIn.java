package JalvaNix;

/**
 * Interface for digital data sources from buttons.
 * 
 * <DL>
 * <DT><B>See also:</B><DD>AnalogSource, AnalogSink, DigitalSignal
 * </DL>
 */

public interface DigitalButtonIn{

  
    /** 
     * Gets the current value of the variable.
     * @return The currents value of the variable.
     */
    public boolean get();
  
}

package JalvaNix;

/**
 * Interface for digital data sinks from buttons.
 *
 * <DL>
 * <DT><B>See also:</B><DD>AnalogSource, AnalogSink, DigitalSignal
 * </DL>
 */

public interface DigitalButtonOut{

    /** 
     * Sets the value of the variable.
     * @param value The new value of the variable.
     */
    public void set(boolean value);
}

// Stand-in for the process I/O card of the outside library se.lth.control.realtime, which no
// registry serves (see README). Input channel n reads what was written to AnalogOut channel n.
package se.lth.control.realtime;

/** An analog input channel of the I/O card. */
public class AnalogIn {
    private final int channel;

    /** A channel outside 0..7 throws, as on a card without it. */
    public AnalogIn(int channel) {
	if (channel < 0 || channel >= AnalogOut.card.length)
	    throw new IllegalArgumentException("No analog input channel " + channel);
	this.channel = channel;
    }

    public double get() {
	synchronized (AnalogOut.card) {
	    return AnalogOut.card[channel];
	}
    }
}

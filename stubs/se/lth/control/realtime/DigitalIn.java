// Stand-in for the process I/O card of the outside library se.lth.control.realtime, which no
// registry serves (see README). Input channel n reads what was written to DigitalOut channel n.
package se.lth.control.realtime;

/** A digital input channel of the I/O card. */
public class DigitalIn {
    private final int channel;

    /** A channel outside 0..7 throws, as on a card without it. */
    public DigitalIn(int channel) {
	if (channel < 0 || channel >= DigitalOut.card.length)
	    throw new IllegalArgumentException("No digital input channel " + channel);
	this.channel = channel;
    }

    public boolean get() {
	synchronized (DigitalOut.card) {
	    return DigitalOut.card[channel];
	}
    }
}

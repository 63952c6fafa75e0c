// Stand-in for the process I/O card of the outside library se.lth.control.realtime, which no
// registry serves (see README). The card loops back 8 channels: what is written to output channel
// n is read from input channel n.
package se.lth.control.realtime;

/** A digital output channel of the I/O card. */
public class DigitalOut {
    static final boolean[] card = new boolean[8];
    private final int channel;

    /** A channel outside 0..7 throws, as on a card without it. */
    public DigitalOut(int channel) {
	if (channel < 0 || channel >= card.length)
	    throw new IllegalArgumentException("No digital output channel " + channel);
	this.channel = channel;
    }

    public void set(boolean value) {
	synchronized (card) {
	    card[channel] = value;
	}
    }
}

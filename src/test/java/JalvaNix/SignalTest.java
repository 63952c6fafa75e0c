/*
 * Tests the signal variables, the loop-back card channels and Plotter without any process. Values
 * set before setPlotter reach no plot channel; after it, each set writes its value into the chosen
 * channel, true as 1 and false as 0. Plotter ignores channel numbers outside its range, and its
 * panel draws positive values above the middle.
 */
package JalvaNix;

import static JalvaNix.TestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.Test;

/** Signal variables, process I/O and the real-time plot. */
public class SignalTest {

    @Test
    public void signalsAreReadBackAndPlottedAfterSetPlotter() {
	Plotter p = new Plotter(4, 1000);
	AnalogSource as = new AnalogSource(0);
	AnalogSink ak = new AnalogSink(1);
	DigitalSource ds = new DigitalSource(2);
	DigitalSink dk = new DigitalSink(3);
	as.set(1.5);
	ak.set(-2);
	ds.set(true);
	dk.set(true);
	assertEquals(1.5, as.get(), 0);
	assertEquals(-2, ak.get(), 0);
	assertTrue(ds.get());
	assertTrue(dk.get());
	assertArrayEquals(new double[] {0, 0, 0, 0}, p.get(), 0);

	as.setPlotter(p, 3);
	ak.setPlotter(p, 2);
	ds.setPlotter(p, 1);
	dk.setPlotter(p, 0);
	as.set(2.5);
	ak.set(-3);
	ds.set(true);
	dk.set(false);
	// The channels are mapped in reverse to show each variable lands where setPlotter put it: dk
	// false gives 0 on channel 0, and ds true gives 1 on channel 1.
	assertArrayEquals(new double[] {0, 1, -3, 2.5}, p.get(), 0);
    }

    @Test
    public void outputsAreReadBackFromTheInputsOfTheSameChannel() {
	DASink da = new DASink(3);
	ADSource ad = new ADSource(3);
	da.set(4.25);
	assertEquals(4.25, ad.get(), 0);
	// Channel 4 is not written in these tests, so it reads 0.
	assertEquals(0, new ADSource(4).get(), 0);

	DigitalOutSink out = new DigitalOutSink(5);
	DigitalInSource in = new DigitalInSource(5);
	out.set(true);
	assertTrue(out.get());
	assertTrue(in.get());
	out.set(false);
	assertFalse(in.get());
    }

    @Test
    public void plotterKeepsItsChannelsAndDrawsThem() throws InterruptedException {
	Plotter p = new Plotter(2, 20);
	p.set(5, 0);
	p.set(true, 1);
	// Channels 2 and -1 lie outside the two channels, so these calls leave the values unchanged,
	// and true is kept as 1.
	p.set(7, 2);
	p.set(7, -1);
	assertArrayEquals(new double[] {5, 1}, p.get(), 0);

	final JPanel panel = p.getPanel();
	// Without a window the panel has no size or layout, so both are set before painting.
	panel.setSize(panel.getPreferredSize());
	panel.doLayout();
	// The lines are the only coloured pixels; both values are positive, so they lie above the
	// middle of the plot.
	until("the lines are drawn above the middle", () -> {
		BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(),
							BufferedImage.TYPE_INT_RGB);
		panel.paint(image.getGraphics());
		int above = 0, below = 0;
		for (int y = 0; y < image.getHeight(); y++)
		    for (int x = 0; x < image.getWidth(); x++) {
			int rgb = image.getRGB(x, y), r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
			// White, black and grey have equal red, green and blue, so only pixels whose
			// components differ count as line pixels.
			if (r != g || g != b) {
			    if (y < image.getHeight() / 2) above++; else below++;
			}
		    }
		// Polled with until because the lines may not show in the first paints; 20 pixels above
		// and none below means both positive values are drawn in the upper half.
		return above > 20 && below == 0;
	    });
    }
}

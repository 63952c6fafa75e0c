/*
 * Drives simulated processes through input sink 0 and polls their output sources with until,
 * because the outputs change as the state advances over time rather than on the call itself. One
 * test feeds input 1 to the ball and beam and checks the outputs, the plotter channels they fill
 * and a reset. One checks that a subclass's dynamics see a field its constructor sets after the
 * superclass constructor returns. One paints the animation panel into an image, counts blue pixels
 * as the ball, and resets the process with a simulated click.
 */
package JalvaNix;

import static JalvaNix.TestSupport.until;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.Test;

/** Process simulation and animation. */
public class BallAndBeamTest {

    @Test
    public void positiveInputTiltsBeamAndBallRollsBackUntilReset() throws InterruptedException {
	BallAndBeam process = new BallAndBeam();
	Plotter p = new Plotter(6, 1000);
	// With offset 1, the states fill channels 1 to 3; the input goes to channel 4, and channels 0
	// and 5 are left alone.
	process.setStatePlotter(p, 1);
	process.setInputPlotter(p, 4);
	process.getSink(0).set(1);
	until("the beam angle rises and the ball rolls back", () ->
	      process.getSource(1).get() > 0 && process.getSource(0).get() < 0);
	until("the plotter has position, speed, angle and input from channel 1", () -> {
		double[] v = p.get();
		// Position and speed are negative and the angle is positive, matching source 0 below 0 and
		// source 1 above 0 as polled above; the input shows as 1 on channel 4, and channels 0 and
		// 5 were never written so stay 0.
		return v[0] == 0 && v[1] < 0 && v[2] < 0 && v[3] > 0 && v[4] == 1 && v[5] == 0;
	    });

	// The input goes back to 0 before the reset, because with input 1 still set the reset state
	// would be driven away from 0 again.
	process.getSink(0).set(0);
	process.resetProcess();
	until("the outputs are 0 again", () ->
	      process.getSource(0).get() == 0 && process.getSource(1).get() == 0);
    }

    /** A process whose constructor takes a while to set up the gain that its dynamics read. */
    static class SlowSetup extends VirtualProcess {
	private final double[] gain;

	SlowSetup() throws InterruptedException {
	    super(1, 1, 1);
	    // The pause widens the time in which gain is still null. If updateState ran before the
	    // constructor ended, gain[0] would throw and the state would not rise as the test expects.
	    Thread.sleep(100);
	    gain = new double[] {2};
	}

	public double[] computeOutput(double[] state, double[] input) {
	    return new double[] {state[0]};
	}

	public double[] updateState(double[] state, double[] input, double step) {
	    // Euler step: with input 1 and gain 2 the state grows by 2 * step each update, so it turns
	    // positive after the first step.
	    return new double[] {state[0] + gain[0] * input[0] * step};
	}
    }

    @Test
    public void dynamicsRunOnlyAfterTheSubclassIsSetUp() throws InterruptedException {
	SlowSetup process = new SlowSetup();
	process.getSink(0).set(1);
	until("the state rises", () -> process.getSource(0).get() > 0);
    }

    @Test
    public void animationDrawsTheBallAndAClickResets() throws InterruptedException {
	BallAndBeam process = new BallAndBeam();
	JPanel animation = process.getAnimationPanel();
	// The same panel comes back on each call, so listeners and size set on it stay in effect.
	assertSame(animation, process.getAnimationPanel());
	// The panel is in no window, so it is given a size by hand; otherwise it would paint nothing
	// into the image.
	animation.setSize(300, 200);
	BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
	animation.paint(image.getGraphics());
	int ball = 0;
	for (int y = 0; y < 200; y++)
	    for (int x = 0; x < 300; x++)
		if (image.getRGB(x, y) == Color.blue.getRGB())
		    ball++;
	// More than 20 pure blue pixels count as a drawn ball.
	assertTrue(ball > 20);

	// With the input back at 0 the beam stays tilted and the ball goes on rolling; only a reset
	// brings both outputs back to 0.
	process.getSink(0).set(1);
	until("the ball moves", () -> process.getSource(0).get() != 0);
	process.getSink(0).set(0);
	// A button-1 click at the panel's centre (150, 100) should reset the process.
	animation.dispatchEvent(new MouseEvent(animation, MouseEvent.MOUSE_CLICKED,
					       System.currentTimeMillis(), 0, 150, 100, 1, false,
					       MouseEvent.BUTTON1));
	until("the click resets the process", () ->
	      process.getSource(0).get() == 0 && process.getSource(1).get() == 0);
    }
}

/*
 * Tests the user-interface sources and sinks by finding the Swing components in their panels with
 * find and operating those components directly, then reading get() or the shown text. After a
 * sink's set, flush lets any update that set queued on the event thread run before the panel is
 * read. For the signal generator, sample gathers the distinct values over 300 ms, which tells a
 * two-level square wave from a sine or triangle. Push buttons get raw mouse events so that the
 * held state can be seen between press and release.
 */
package JalvaNix;

import static JalvaNix.TestSupport.find;
import static JalvaNix.TestSupport.flush;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.TreeSet;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.junit.Test;

/** The sources and sinks with a panel, driven through the components in it. */
public class ControlsTest {

    /** The values get() gives over 300 ms. */
    private static TreeSet<Double> sample(AnalogSource s) throws InterruptedException {
	// A TreeSet keeps each distinct value once, sorted, so first() and last() give the minimum and
	// maximum seen. With a 1 ms sleep per read, it takes roughly up to 300 readings.
	TreeSet<Double> seen = new TreeSet<Double>();
	for (long end = System.currentTimeMillis() + 300; System.currentTimeMillis() < end;
	     Thread.sleep(1))
	    seen.add(s.get());
	return seen;
    }

    private static void enter(JTextField field, String text) {
	field.setText(text);
	field.postActionEvent();
    }

    @Test
    public void generatorPanelChoosesWaveformAndAmplitude() throws InterruptedException {
	SignalGeneratorSource s = new SignalGeneratorSource(0);
	List<JRadioButton> sinSquareTri = find(s.getPanel(), JRadioButton.class);
	List<JTextField> ampFreq = find(s.getPanel(), JTextField.class);
	// Field 0 is the amplitude and field 1 the frequency. Amplitude 4 yields levels -2 and 2, and
	// frequency 20 makes both levels appear within the 300 ms sample.
	enter(ampFreq.get(0), "4");
	enter(ampFreq.get(1), "20");
	// Before any radio button is clicked, the output has only the two square-wave levels, as after
	// clicking button 1 below.
	assertEquals(new TreeSet<Double>(List.of(-2.0, 2.0)), sample(s));

	sinSquareTri.get(2).doClick();
	TreeSet<Double> triangle = sample(s);
	// More than four distinct values within ±2 tells the triangle from the two-level square wave;
	// the sine is checked the same way.
	assertTrue(triangle.first() >= -2 && triangle.last() <= 2 && triangle.size() > 4);

	sinSquareTri.get(0).doClick();
	TreeSet<Double> sine = sample(s);
	assertTrue(sine.first() >= -2 && sine.last() <= 2 && sine.size() > 4);

	sinSquareTri.get(1).doClick();
	assertEquals(new TreeSet<Double>(List.of(-2.0, 2.0)), sample(s));
    }

    @Test
    public void sliderSetsValueWhenLetGoAndPlotsOnItsChannel() {
	SliderSource s = new SliderSource(0, 0, 20);
	JSlider slider = find(s.getPanel(), JSlider.class).get(0);
	// The slider starts at 10, and get matches it.
	assertEquals(slider.getValue(), s.get(), 0);
	slider.setValueIsAdjusting(true);
	// While setValueIsAdjusting is true the new position is not passed on, so get still gives 10;
	// clearing the flag applies 15.
	slider.setValue(15);
	assertEquals(10, s.get(), 0);
	slider.setValueIsAdjusting(false);
	assertEquals(15, s.get(), 0);

	s.setRange(-30, 30);
	assertEquals(-30, slider.getMinimum());
	assertEquals(30, slider.getMaximum());

	Plotter p = new Plotter(2, 1000);
	s.setPlotter(p, 1);
	// Only this get writes the current value 15 to channel 1, so plotting happens on get as well
	// as on change; channel 0 was never written and stays 0.
	s.get();
	assertArrayEquals(new double[] {0, 15}, p.get(), 0);
    }

    @Test
    public void labelSinkShowsEachValue() throws Exception {
	LabelSink sink = new LabelSink(0);
	sink.set(2.5);
	flush();
	// Label 1 holds the value, shown with a leading space in Double.toString form, so -1 appears
	// as " -1.0".
	assertEquals(" 2.5", find(sink.getPanel(), JLabel.class).get(1).getText());
	sink.set(-1);
	flush();
	assertEquals(" -1.0", find(sink.getPanel(), JLabel.class).get(1).getText());
    }

    @Test
    public void toggleFlipsValueAndIconOnEachClick() {
	DigitalUISource s = new DigitalUISource(0);
	JButton button = find(s.getPanel(), JButton.class).get(0);
	Icon off = button.getIcon();
	button.doClick();
	assertTrue(s.get());
	// Each click flips the value and swaps the icon. The second click brings back the very same
	// off icon object, and the width check makes sure both icons have something to draw.
	assertNotSame(off, button.getIcon());
	assertTrue(off.getIconWidth() > 0 && button.getIcon().getIconWidth() > 0);
	button.doClick();
	assertFalse(s.get());
	assertSame(off, button.getIcon());
    }

    @Test
    public void indicatorFollowsSet() throws Exception {
	DigitalUISink s = new DigitalUISink(0);
	JButton button = find(s.getPanel(), JButton.class).get(0);
	s.set(true);
	flush();
	Icon on = button.getIcon();
	// The indicator reads back the value last set.
	assertTrue(s.get());
	s.set(false);
	flush();
	assertNotSame(on, button.getIcon());
	assertTrue(on.getIconWidth() > 0 && button.getIcon().getIconWidth() > 0);
    }

    private static void mouse(JButton button, int id) {
	// Only the press carries the button-1-down mask, as a real press does; a release does not.
	int mask = id == MouseEvent.MOUSE_PRESSED ? InputEvent.BUTTON1_DOWN_MASK : 0;
	// The event lands at (5, 5), inside the button. Raw events are used because doClick presses
	// and releases in one go, leaving no moment at which the held state can be read.
	button.dispatchEvent(new MouseEvent(button, id, System.currentTimeMillis(), mask, 5, 5, 1,
					    false, MouseEvent.BUTTON1));
    }

    /** get() is true while the mouse button is held down on the panel's button. */
    private static JButton assertTrueWhileHeld(DigitalButtonIn s, JPanel panel) {
	JButton button = find(panel, JButton.class).get(0);
	mouse(button, MouseEvent.MOUSE_PRESSED);
	assertTrue(s.get());
	mouse(button, MouseEvent.MOUSE_RELEASED);
	assertFalse(s.get());
	return button;
    }

    @Test
    public void pushButtonSourceIsTrueWhileHeld() {
	DigitalButtonSource s = new DigitalButtonSource(0, "Test");
	assertTrueWhileHeld(s, s.getPanel());
    }

    @Test
    public void pushButtonSinkReadsThePressAndShowsTheValueSet() throws Exception {
	DigitalButtonSink s = new DigitalButtonSink(0, "Test");
	JButton button = assertTrueWhileHeld(s, s.getPanel());
	Icon off = button.getIcon();
	s.set(true);
	flush();
	assertNotSame(off, button.getIcon());
	assertTrue(button.getIcon().getIconWidth() > 0);
	// set(true) only changes the icon; get still reports the mouse, which is released, so it gives
	// false.
	assertFalse(s.get());
    }
}

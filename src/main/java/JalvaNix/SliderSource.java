package JalvaNix;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** This is a source which enables a value to be adjusted by a slider.
 *  
 */

public class SliderSource extends AnalogSource implements ChangeListener {

	private JPanel panel;
	private JSlider slider;
	private int max,min;

	/** The default constructor will set slider range to 
	 * -10 to 10
	 * @param id gets specific channel id
	 */
	
	public SliderSource(int id) {
		super(id);
		// The plotter is off until one is assigned; get only forwards values when plot is true.
		plot = false;
		value = 0;
		panel = new JPanel();
		slider = new JSlider(-10, 10, 0);
		slider.setMinorTickSpacing(2);
		slider.setMajorTickSpacing(10);
		slider.setPaintTicks(true);
		slider.setPaintLabels(true);
		slider.addChangeListener(this);
		panel.add(slider);
		panel.setBorder(BorderFactory.createTitledBorder("SliderSource"));
	}

	
	/** SliderSource(int id, int min, int max) will
	 * set slider range to min to max with min and max given
	 * in constructor
	 */
	
	public SliderSource(int id,int min, int max) {
		super(id);
		plot = false;
		value = (max+min)/2;
		panel = new JPanel();
		// Starts at the midpoint; e.g. -10..10 starts at 0, tick spacing 2 minor and 10 major.
		slider = new JSlider(min, max, (max+min)/2);
		slider.setMinorTickSpacing((max-min)/10);
		slider.setMajorTickSpacing((max-min)/2);
		slider.setPaintTicks(true);
		slider.setPaintLabels(true);
		slider.addChangeListener(this);
		panel.setBorder(BorderFactory.createTitledBorder("SliderSource"));
		panel.add(slider);
	}
    	
	/**
	 * Implementation of getPanel for GUI
	 * 
	 * @return panel
	 */
	public JPanel getPanel() {
		return panel;
	}

	public void setRange(int min, int max) {
	    this.min=min;
	    this.max=max;
	    slider.setMinimum(min);
	    slider.setMaximum(max);
	    slider.setMinorTickSpacing((max-min)/10);
	    slider.setMajorTickSpacing((max-min)/2);	    
	    slider.updateUI();
	}

	/**
	 * The stateChanged method maps the slider to the value
	 */

	public void stateChanged(ChangeEvent e) {
		JSlider source = (JSlider) e.getSource();
		// Ignores intermediate drag positions; value only changes once the knob is released.
		if (!source.getValueIsAdjusting()) {
			value = source.getValue();
		}
	}

	/**
	 * Overrides get from AnalogSource, will send
	 * the value to the plotter if activated
	 * 
	 * @return this.value
	 */
	public synchronized double get() {
		if (plot) {
		    p.set(value,plotChannel);
		}
		return value;
	}

	/* a test function for this class */
	public static void main(String args[]) {
		JFrame t = new JFrame("SliderSource en test");
		AnalogSource sl = new SliderSource(0,-10,10);
		t.getContentPane().add(sl.getPanel());
		t.pack();
		t.setVisible(true);
	}

}

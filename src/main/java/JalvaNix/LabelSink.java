package JalvaNix;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/** This sink does nothing but show the value on a small
 * monitor.
 */

public class LabelSink extends AnalogSink {

	private JPanel panel;   // Panel needed for GUI
	private JLabel label1, label2; // Text to show
	
	/**
	 * Owns a two-row panel: a caption naming the channel and the latest value, refreshed on every
	 * set call.
	 */
	public LabelSink(int ch) {
		super(ch);
		plot=false;
		value=0;
		panel=new JPanel();
		label1=new JLabel();
		label2=new JLabel();
		label1.setText("Signalen p\ufffd kanal "+ch+" \ufffdr:");
		label2.setText(" "+value);
		panel.setLayout(new GridLayout(2,1));
		panel.add(label1);
		panel.add(label2);
		panel.setBorder(BorderFactory.createTitledBorder("LabelSink"));
	}
		
		/**
		 * Overrides getPanel which returns the panel for the GUI
		 */
		public JPanel getPanel() {
		return panel;
	}
		
		/**
		 * This one is not supposed to be updated with a plot option
		 */
		public synchronized void set(double v) {
			// The value is stored before the plotter is fed, so a plot and the label always show
			// the same number.
			value=v;
			if (plot) {
				p.set(v, plotChannel);
			}
			// The label is updated on the event thread, whichever thread calls set.
			SwingUtilities.invokeLater(() -> label2.setText(" "+v));
		}

		public static void main(String[] args) {		
		JFrame t=new JFrame("LabelSink");
		AnalogSink label=new LabelSink(0);
		t.getContentPane().add(label.getPanel());
		t.pack();
		t.setVisible(true);
		for (int i=1;i<10000;i++) {
		    label.set((double)i/100);}
		}
}

package JalvaNix;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Digital data Out without user interaction.
 * Used for indication in graphical user interface.
 * 
 * <DL>
 * <DT><B>See also:</B><DD>AnalogSource, AnalogSink, DigitalSignal
 * </DL>
 */
public class DigitalUISink extends DigitalSink{
	
	private JPanel panel;
	private JButton button;
	private ImageIcon on, off;

    
	/**
	 * Creates an instance the signal port.
	 * @param channel  A identity number to the signalport.
	 */
    public DigitalUISink(int channel) {
    	super(channel);
    	plot = false;
    	value = false;
		panel = new JPanel();
		// Images load by file path relative to the working directory, not the class path. A
		// missing file yields an empty icon rather than an exception.
		on = new ImageIcon("JalvaNix/images/On.JPG");
		off = new ImageIcon("JalvaNix/images/Off.JPG");
		button = new JButton(off);
		// Rollover, border and focus painting are turned off so the button serves only as an
		// indicator.
		button.setRolloverEnabled(false);
		button.setBorderPainted(false);
		button.setFocusPainted(false);
		panel.add(button);
    	panel.setBorder(BorderFactory.createTitledBorder("Channel "+channel));
    }
        
    /**
     * A graphical user interface for a data sink or data source.
     * @return A panel containing the data
     */
    public JPanel getPanel(){
        return panel;
    }
    
    /**
     * The icon follows each written value, so the panel mirrors the output.
     */
    public synchronized void set(boolean value){
		this.value = value;
		// The icon changes on the event thread, whichever thread calls set.
		SwingUtilities.invokeLater(() -> {
			if(value)
				button.setIcon(on);
			else 
				button.setIcon(off);
		});
		if(plot)
			p.set(value,plotChannel);
    }

    public static void main(String[] args) {
		JFrame frame= new JFrame("DigitalUISink en test");
		DigitalSink digIO = new DigitalUISink(0);
		frame.getContentPane().add(digIO.getPanel());
		frame.pack();
		frame.setVisible(true);
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent w){
				System.exit(0);
			}
		});

		// Test loop: it busy-waits to show the indicator two seconds off, then two seconds on. It
		// never returns; closing the frame exits.
		long time = System.currentTimeMillis();
		long lastChange = time;
		while (true) { 
			time = System.currentTimeMillis();
			if(time >= (lastChange+2000)){
				digIO.set(false);
				long sleepStart = System.currentTimeMillis();
				while (time < (sleepStart+2000))
					time = System.currentTimeMillis();
				digIO.set(true);
				lastChange = System.currentTimeMillis();
			}
		}  
  	}

}

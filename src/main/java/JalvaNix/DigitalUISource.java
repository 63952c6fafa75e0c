package JalvaNix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Digital data In with user interaction.
 * Used for triggering pressent events in graphical user interface.
 * 
 * <DL>
 * <DT><B>See also:</B><DD>AnalogSource, AnalogSink, DigitalSignal
 * </DL>
 */
public class DigitalUISource extends DigitalSource{
	
	private JPanel panel;
	private JButton button;
	private ImageIcon etta, nolla;

    
	/**
	 * Creates an instance the signal port.
	 * @param channel  A identity number to the signalport.
	 */
    public DigitalUISource(int channel) {
    	super(channel);
    	value = false;
    	plot = false;
		panel = new JPanel();
		button = new JButton();
		// Images load by file path relative to the working directory. A missing file yields an
		// empty icon rather than an exception.
		etta = new ImageIcon("JalvaNix/images/buttonImageOn.GIF");
		nolla = new ImageIcon("JalvaNix/images/buttonImageOff.GIF");
		button.setIcon(nolla);
		// The action fires on a full click, so each click toggles the value instead of following
		// the press.
		button.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent event){
				changeValue();
			}
		});
		panel.add(button);
		panel.setBorder(BorderFactory.createTitledBorder("Channel "+channel));
    }

    public synchronized void set(boolean value){
		this.value = value;
		if(plot)
			p.set(value, plotChannel);
    }
        
    /**
     * A graphical user interface for a data sink or data source.
     * @return A panel containing the data
     */
    public JPanel getPanel(){
        return panel;
    }
    
    /**
     * Toggles from the last value. The icon switches first, then set() stores the value and plots
     * it.
     */
    private void changeValue(){
    	if(value){
			button.setIcon(nolla);
    		set(false);
    	} else{
			button.setIcon(etta);
    		set(true);
    	}
    }

    /**
     * Manual test: it shows the button alone and nothing reads its value.
     */
    public static void main(String[] args) {
		JFrame frame= new JFrame("DigitalUISource en test");
		DigitalSource digIO = new DigitalUISource(0);
		frame.getContentPane().add(digIO.getPanel());
		frame.pack();
		frame.setVisible(true);
		frame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent w){
				System.exit(0);
			}
		});
  	}
}

package JalvaNix;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Digital data In/Out from a pseudo button.
 * Used for indication in graphical user interface.
 * 
 * <DL>
 * <DT><B>See also:</B><DD>AnalogSource, AnalogSink, DigitalSignal
 * </DL>
 */

public class DigitalButtonSink extends DigitalSource 
    implements DigitalButtonIn, DigitalButtonOut{
    
    private JPanel panel;
    private JButton button;
    private ImageIcon etta, nolla;
    /**
     * get() reports readValue, which follows the mouse press. The value field holds the last set()
     * argument and drives the icon.
     */
    private boolean readValue;
    
    /**
     * Creates an instance the signal port.
     * @param channel   A number that identifies the channel.
     * @param title     The title of the panel.
     */
    public DigitalButtonSink(int channel, String title) {
	super(channel);
	value = false;
	readValue = false;
	plot = false;
	panel = new JPanel();
	button = new JButton();
	// Icons load from the class path, so the images must be packaged under JalvaNix/images.
	URL url = ClassLoader.getSystemResource("JalvaNix/images/buttonImageOn.GIF");
	etta = new ImageIcon(url);
	url = ClassLoader.getSystemResource("JalvaNix/images/buttonImageOff.GIF");
	nolla = new ImageIcon(url);
	button.setIcon(nolla);
	// Press and release, not click, drive readValue, so get() is true only while the button is
	// held down.
	button.addMouseListener(new MouseListener(){   
		public void mousePressed(MouseEvent event){
		    pressedAction();
		}
		public void mouseReleased(MouseEvent event){
		    releasedAction();
		}
		public void mouseClicked(MouseEvent event){  
		}
		public void mouseEntered(MouseEvent event){
		}
		public void mouseExited(MouseEvent event){
		}
	    });
	panel.add(button);
	panel.setBorder(BorderFactory.createTitledBorder(title));
    }
    
    /**
     * A graphical user interface for a data sink or data source.
     * @return A panel containing the data
     */
    public JPanel getPanel(){
	return panel;
    }
    
    public synchronized void pressedAction(){
	readValue = true;
    }
    
    public synchronized void releasedAction(){
	readValue = false;
    }
    
    public synchronized boolean get() {
	return readValue;
    }
    
    /**
     * Output side: the icon shows the value written, independently of the press state returned by
     * get().
     */
    public synchronized void set(boolean value) {
	this.value = value;
	// The icon changes on the event thread, whichever thread calls set.
	SwingUtilities.invokeLater(() -> {
		if(value)
		    button.setIcon(etta);
		else
		    button.setIcon(nolla);
	    });
	if(plot)
	    p.set(value, plotChannel);
    }
    
    public static void main(String[] args) {
	JFrame frame = new JFrame("DigitalUISink en test");
	DigitalButtonSink digIO = new DigitalButtonSink(0,"Test");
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
	while(true){
	    time = System.currentTimeMillis();
	    if(time >= (lastChange+2000)){
		digIO.set(false);
		long sleepStart = System.currentTimeMillis();
		while(time < (sleepStart+2000))
		    time = System.currentTimeMillis();
		digIO.set(true);
		lastChange = System.currentTimeMillis();
	    }
	}  
    }
  
}

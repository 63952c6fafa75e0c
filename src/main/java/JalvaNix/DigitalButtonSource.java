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

/**
 * Digital data In from a pseudo button.
 * Used for triggering pressent events in graphical user interface.
 * 
 * <DL>
 * <DT><B>See also:</B><DD>AnalogSource, AnalogSink, DigitalSignal
 * </DL>
 */

public class DigitalButtonSource extends DigitalSource
    implements DigitalButtonIn{
    
    private JPanel panel;
    private JButton button;
    private ImageIcon etta, nolla;
    
    /**
     * Creates an instance the signal port.
     * @param channel   A number that identifies the channel.
     * @param title     The title of the panel.
     */
    public DigitalButtonSource(int channel, String title) {
	super(channel);
	value = false;
	plot = false;
	panel = new JPanel();
	button = new JButton();
	// Icons load from the class path, so the images must be packaged under JalvaNix/images.
	URL url = ClassLoader.getSystemResource("JalvaNix/images/buttonImageOn.GIF");
	etta = new ImageIcon(url);
	url = ClassLoader.getSystemResource("JalvaNix/images/buttonImageOff.GIF");
	nolla = new ImageIcon(url);
	button.setIcon(nolla);
	// Press and release rather than click, so the value is true exactly while the mouse button is
	// held on it.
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
     * Does not change the icon; only pressedAction and releasedAction do that.
     */
    public synchronized void set(boolean value) {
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
     * Icon and value change together; set() also forwards to the plotter when one is configured.
     */
    public void pressedAction(){
	button.setIcon(etta);
	set(true);
    }
    
    public void releasedAction(){
	button.setIcon(nolla);
	set(false);
    }
    
    /**
     * Manual test: it shows the button alone and nothing reads its value.
     */
    public static void main(String[] args) {
	JFrame frame = new JFrame("DigitalButtonSource test");
	DigitalButtonSource digIO = new DigitalButtonSource(0,"Test");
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

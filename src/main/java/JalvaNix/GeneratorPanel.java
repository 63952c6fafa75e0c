/*
 * Builds a Swing panel that lets a user set the waveform, amplitude and frequency of one
 * SignalGeneratorSource. The constructor first pushes default settings into the source: square
 * wave, amplitude 10.0 and frequency 0.1. It then builds the radio buttons and two numeric fields
 * already showing those same defaults. Each control's listener forwards a new choice through a
 * small private helper to that one source, so the source always holds the latest setting made in
 * the panel.
 */
package JalvaNix;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import se.lth.control.BoxPanel;
import se.lth.control.DoubleField;

/**
 * Panel for choosing waveform, amplitude and frequency of a
 * SignalGeneratorSource.
 */

public class GeneratorPanel extends JPanel{

    private JLabel label;
    private ButtonGroup buttGrp;
    private BoxPanel radioGrp;
    private JPanel txtGrp;
    private JRadioButton sin, square, tri;
    private DoubleField amp, freq;
    SignalGeneratorSource source;
   
    /**
     * The channel is used only in the label and border titles; s must not be null, since its
     * setters are called at once.
     */
    public GeneratorPanel(int channel, SignalGeneratorSource s) {
	super(new FlowLayout());
	// These locals are written to the source and also preselect the matching radio button and fill
	// the fields, so changing a default here keeps all three consistent.
	int signalMode = SignalGeneratorSource.SQUARE;
	double amplitude = 10.0;
	double frequency = 0.1;
	source = s;
	source.setSignalMode(signalMode);
	source.setSignalAmplitude(amplitude);
	source.setSignalFrequency(frequency);
	
	label = new JLabel("SignalGeneratorSource f\ufffdr kanal "+channel);
	buttGrp = new ButtonGroup();
	sin = new JRadioButton("Sinusv\ufffdg", 
			       signalMode==SignalGeneratorSource.SINUS);
	square = new JRadioButton("Fyrkantv\ufffdg", 
				  signalMode==SignalGeneratorSource.SQUARE);
	tri = new JRadioButton("Triangelv\ufffdg",
			       signalMode==SignalGeneratorSource.TRIANGLE);
	// The group makes the three buttons mutually exclusive; choosing one fires only its own
	// listener, which sets that mode.
	buttGrp.add(square);
	buttGrp.add(sin);
	buttGrp.add(tri);
	
	amp = new DoubleField(6,3);
	freq = new DoubleField(6,3);
	amp.setValue(amplitude);
	freq.setValue(frequency);
	
	sin.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
		    setSignalMode(SignalGeneratorSource.SINUS);
		}
	    });
	square.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
		    setSignalMode(SignalGeneratorSource.SQUARE);
		}
	    });
	tri.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
		    setSignalMode(SignalGeneratorSource.TRIANGLE);
		}
	    });
	// Amplitude and frequency reach the source only when a field fires an action event; text typed
	// without one is not applied.
	amp.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
		    setSignalAmplitude(amp.getValue());
		}
	    });
	freq.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
		    setSignalFrequency(freq.getValue());
		}
	    });

	setBorder(BorderFactory.createTitledBorder("SignalGeneratorSource f\ufffdr kanal "+channel));
	radioGrp = new BoxPanel(BoxPanel.VERTICAL);
	radioGrp.add(sin);
	radioGrp.add(square);
	radioGrp.add(tri);
	// The two-by-two grid pairs each label with its field, row by row.
	txtGrp = new JPanel(new GridLayout(2,2,3,10));
	txtGrp.add(new JLabel("Amplitud"));
	txtGrp.add(amp);
	txtGrp.add(new JLabel("Frekvens"));
	txtGrp.add(freq);
	add(radioGrp);
	add(txtGrp);
	setMaximumSize(new Dimension(250,150));
    }

    private void setSignalMode(int mode){
	source.setSignalMode(mode);
    } 
    private void setSignalAmplitude(double amplitude){
	source.setSignalAmplitude(amplitude);
    } 
    private void setSignalFrequency(double frequency){
	source.setSignalFrequency(frequency);
    }

    /**
     * Runs the panel standalone with a new source on channel 0; nothing reads the generated signal
     * here.
     */
    public static void main(String[] args) {
	JFrame frame = new JFrame("Testar gr\ufffdnssnitt");
	frame.getContentPane().add(new GeneratorPanel(0, new SignalGeneratorSource(0)));
	frame.pack();
	frame.setVisible(true);
    }
   
}

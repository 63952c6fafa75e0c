package JalvaNix;

import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

/** This is a Source which can generate chosen signals in real time.
 * The signal can be chosen to be square, triangular or sinuous and 
 * you can select frequency and amplitude too.
 */

public class SignalGeneratorSource extends AnalogSource {

    public final static int SQUARE = 1; // Signal mode
    public final static int TRIANGLE = 2;
    public final static int SINUS = 3;
	
    private GeneratorPanel thePanel; // Holds the GUI
    private int signalMode; 
    private int plotChannel; // Channel for plotting
    private double value; // Current value
    private double signalAmplitude; // From the panel
    private double signalFrequency; // From the panel
    private long startTime; // Time the generator was created
    private long internalPeriod = 1000; // One full period is 1 s
    private boolean plot = false;

    /**
     * Will create the object with the text and buttons.
     */

    public SignalGeneratorSource(int channel) {
    	super(channel);
    	value = 0;
    	thePanel = new GeneratorPanel(channel, this);
    	startTime = System.currentTimeMillis();
    }

    /**
     * The private test constructor.
     * Sets up the panel and then starts a new test thread.
     * 
     * @param channel The channel to represent
     * @param period The polling period of source
     */
    private SignalGeneratorSource(int channel, int period) {
	    super(channel);
	    value = 0;
	    thePanel = new GeneratorPanel(channel, this);
	    startTime = System.currentTimeMillis();
	    // Test-only: a thread that calls get every period ms so the plot keeps updating without an
	    // external reader.
	    new TestThread(this,period).start();
    }

    public void setPlotter(Plotter p, int ch) {
		this.p = p;
		plotChannel = ch;
		plot = true;
    }
	
    public JPanel getPanel() {
		return thePanel;
    }
	
    /** 
     * Sets the mode of the signal to any of the three allowed
     * <p>
     * SQUARE, TRIANGLE or SINUS
     */
    public synchronized void setSignalMode(int mode) {
    	signalMode = mode;
    }
	
	public synchronized void setSignalAmplitude(double d) {
		signalAmplitude = d;
	}
	
	public synchronized void setSignalFrequency(double d) {
		signalFrequency = d;
		// Frequency 0 keeps the previous period, avoiding division by zero; e.g. 4 Hz gives 1000/4
		// = 250 ms.
		if (signalFrequency != 0)
			internalPeriod = (long)(1000 / signalFrequency);
	}
	
	public synchronized double get() 
	{
		// Position inside the current period in ms; e.g. 250 ms period, 600 ms elapsed gives 100.
		double elapsedTime = (System.currentTimeMillis() - startTime) %
													internalPeriod;
		switch (signalMode) {
			case SQUARE:
				// First half of the period sits at -amplitude/2, the second half at +amplitude/2.
				if (elapsedTime < internalPeriod / 2)
					value = -1 * signalAmplitude / 2;
				else
					value = 1 * signalAmplitude / 2;
				break;
			case TRIANGLE:
				// Rises from -A/2 at 0 to +A/2 at half period, then falls back; with A=2, period
				// 1000, t=750 gives -1.5+1.5... i.e. 0.
				if (elapsedTime < internalPeriod / 2)
					value = elapsedTime * 2 * signalAmplitude / internalPeriod
							- signalAmplitude / 2;
				else
					value = -1 * elapsedTime * 2 * signalAmplitude / internalPeriod
							+ 3 * signalAmplitude / 2;
				break;
			case SINUS:
				// Uses absolute wall-clock time, not elapsed time, so phase does not start at 0
				// when the generator is created.
				value = signalAmplitude / 2 * Math.sin(2 * Math.PI *
					signalFrequency * 0.001 * System.currentTimeMillis()); 
				break;
		}
		if (plot) {
		    p.set(value,plotChannel);
		}

		return value;
	}
	
	class TestThread implements Runnable
	{
	    private Thread t;
	    private SignalGeneratorSource sg;
	    private int period;
	    
	    public TestThread(SignalGeneratorSource sg, int period) 
	    {
		this.sg = sg;
		t = new Thread(this);
		this.period = period;
	    }
	    public void run() {
		while (true) {
		    sg.get();
		    try {
			Thread.sleep(period);
		    } catch (InterruptedException e) {
			System.out.println(e);
			// An interrupt ends the whole program, not just this thread.
			System.exit(0);
		    } 
		}
	    }
	    public void start() {
		t.start();
	    }
    }

    public static void main(String[] args) {
	JFrame f = new JFrame("SignalGeneratorSource en test");
	AnalogSource sg = new SignalGeneratorSource(0,50);
	AnalogSource sg2 = new SignalGeneratorSource(0,50);
	f.getContentPane().setLayout(new FlowLayout());
	f.getContentPane().add(sg.getPanel());
	f.getContentPane().add(sg2.getPanel());
	f.setVisible(true);
	f.addWindowListener(new WindowAdapter()
			    {
				public void windowClosing(WindowEvent e) 
				    {
					System.exit(0);
				    }
			    });
	Plotter p=new Plotter(2,100,10,-10);
	sg.setPlotter(p,0);
	sg2.setPlotter(p,1);
	f.getContentPane().add(p.getPanel());
	f.setSize(600,350);
	f.setVisible(true);
    }
}

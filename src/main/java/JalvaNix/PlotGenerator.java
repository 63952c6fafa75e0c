package JalvaNix;

import java.util.ArrayList;

import javax.swing.JPanel;

import se.lth.control.DoublePoint;
import se.lth.control.plot.LinearAxis;
import se.lth.control.plot.PlotComponent;

/** This thread controls the plot component Make sure to start the thread
 * before you try to use it.
 */
public class PlotGenerator extends Thread {
    private Plotter plotter;

    private double[] signals;

    private ArrayList[] channels;

    private PlotComponent pc;

    private ArrayList list;

    private int maxChannels;

    private int yMax, yMin;

    private long timestamp;
    private double bottom=0, range=10000; // time interval to show in milliseconds
    private int divTicks=5, divGrid=10;
    private LinearAxis xAxis,yAxis;

    private long duration; // How long to wait before next sample

    private long sampleTime; // normal period to wait between samples

    private long tTime; // When the next sample shall be taken

    private JPanel panel;
	
    public PlotGenerator(int ch, Plotter p, long period,int yMax, int yMin) {
	this.plotter=p;
	this.sampleTime=period;
	pc=new PlotComponent(ch);
	yAxis=new LinearAxis(yMax-yMin,yMin,4,20);
	pc.setYAxis(yAxis);
	xAxis=new LinearAxis(range,bottom,divTicks,divGrid);
	pc.setXAxis(xAxis);

	pc.update();
	channels=new ArrayList[ch];
	for (int i=0; i<ch; i++) {
	    channels[i]=new ArrayList();
	}
	panel=new JPanel();
	panel.add(pc);
    }

    public JPanel getPanel() {
	return panel;
    }

    public void run() {
	long start=System.currentTimeMillis();
	tTime=System.currentTimeMillis();
	while (true) {
	    signals=plotter.get(); // Get a copy of the signal array
	    timestamp=System.currentTimeMillis(); // Register the current time
	    for (int i=0; i<channels.length; i++) { // For all channels
		channels[i].add(new DoublePoint(timestamp-start
						,signals[i]));
	    }
	    // The oldest point of channel 0 marks the left edge; all channels share timestamps, so one
	    // list decides.
	    bottom=((DoublePoint)(channels[0].get(0))).x;	    
	    // Drops the oldest point from every channel until the window spans at most range ms
	    // (10000), keeping all lists the same length.
	    while (timestamp-start>bottom+range) {
		for (int i=0; i<channels.length; i++) { // For all channels
		    channels[i].remove(0);
		}
		bottom=((DoublePoint)(channels[0].get(0))).x;	    
	    }
	    // Axis rebuilt each round so the x origin follows the sliding window; ticks are set to 0
	    // here.
	    xAxis=new LinearAxis(range,bottom,0,divGrid);
	    pc.setXAxis(xAxis);

	    for (int i=0; i<channels.length; i++) {
		pc.setPlot(i, channels[i]);
	    }
	    pc.update(); // Repaint the plot

	    // Schedules against the absolute next tick, so a slow round shortens the following sleep
	    // instead of adding drift.
	    tTime+=sampleTime; // When the next sample shall be taken
	    duration=tTime-System.currentTimeMillis(); // How long to wait
	    // A late round still sleeps 1 ms rather than looping back with no pause.
	    if (duration<1) { // Make sure you don't have a negative
		// waiting time
		duration=1;
	    }
	    try {
		Thread.sleep(duration);
	    } catch (InterruptedException e) {
		System.out.println(e);
	    }
	}
    }
}

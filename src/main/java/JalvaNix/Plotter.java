package JalvaNix;

import javax.swing.JPanel;

/**
 * This class takes care of several plotpanels to display the signals.
 */ 


public class Plotter {

    private double[] plotData;
    private PlotGenerator pg;

    /**
     * This constructor creates a plotter with ch channels, polling 
     * period ms and maximum and minimum values for Y.
     * 
     * @param ch Number of channels to show.
     * @param period Milliseconds between each sample.
     * @param yMax Maximum value for channel.
     * @param yMin Minimum value for channel.
     */
    public Plotter(int ch, long period,int yMax, int yMin) {
	// The generator thread starts polling get right away; plotData is created on the next line, so
	// an early get may see it still unset.
	pg=new PlotGenerator(ch, this, period,yMax,yMin);
	plotData=new double[ch];
	pg.start();
    }

    /**
     * This constructor will call the full constructor with yMax and yMin
     * set to 10 and -10.
     *
     * @param ch Number of channels to show.
     * @param period Milliseconds between each sample.
     */
    public Plotter(int ch, long period) {
	this(ch,period,10,-10);
    }

    /**
     * Puts the value <v> on channel <ch> .
     * 
     * @param v Value to plot.
     * @param ch Channel to update.
     */
    public synchronized void set(double v, int ch) {
	// A channel outside 0..ch-1 is printed and ignored rather than thrown to the caller.
	try {
	    plotData[ch]=v;
	} catch (ArrayIndexOutOfBoundsException e) {
	    System.out.println(e);
	}
    }
	
    /**
     * The boolean version, true gives 1 and false gives 0.
     * 
     * @param v Value to plot.
     * @param ch Channel to update.
     */
    public synchronized void set(boolean v, int ch) {
	if (v) set(1,ch); else set(0,ch);
    }
    
    /**
     * Gives a copy of the current data sets. Used by PlotGenerator
     * 
     * @return An array with data values.
     */
    public synchronized double[] get() {
	// Returns a clone so the plot thread reads a stable snapshot while set keeps writing.
	return plotData.clone();
    }
    
    /**
     * Returns the panel to be shown on the GUI
     * 
     * @return Panel with canvas.
     */
    public JPanel getPanel() {
	return pg.getPanel();
    }
}

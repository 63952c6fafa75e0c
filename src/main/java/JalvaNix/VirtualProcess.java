package JalvaNix;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * 
 * An abstract class where the actual dynamics of the process
 * shall be implemented.
 * <p>
 * The developer must implement the fields and the
 * methods computeOutput, updateState and optionally draw. 
 * These three methods will perform the actual process computations.
 * The closed loop of computeOutput and updateState will be run
 * by the integration thread to create dynamics.
 * <p>
 * There are functions getSink() and getSource() which will fetch
 * sink and source numbered 0, 1, 2, etc. There are functions to 
 * set up the plotter.
 * <p>
 * There are a few commands which helps handling the threads. Please
 * see the methods to the lowest part of this document.
 */

public abstract class VirtualProcess 
{
	private IntegrationThread intThread;
	private AnalogSink[] sink;
	private AnalogSource[] source;

    private Plotter statePlotter=null, inputPlotter=null,outputPlotter=null;
    private int statePlotChannel, inputPlotChannel, outputPlotChannel;

	private Animator animator = null;
	
    /**
     * The integration thread starts on first use of the process (its sinks, sources, animation
     * panel or plotters), so computeOutput and updateState run only after a subclass has finished
     * its own setup.
     */
    public VirtualProcess(int nStates, int nInputs, int nOutputs) {
		sink = new AnalogSink[nInputs];
		for(int i=0; i<sink.length; i++)
			sink[i] = new AnalogSink(i);
	
		source = new AnalogSource[nOutputs];
		for(int i=0; i<source.length; i++)
			source[i] = new AnalogSource(i);
	
		intThread=new IntegrationThread(this, nStates, nInputs, nOutputs);
		// Runs just below the top priority so the simulation keeps its timing ahead of the GUI.
		intThread.setPriority(Thread.MAX_PRIORITY - 1);
    }

	private synchronized void startIntegration() {
		if(intThread.getState() == Thread.State.NEW)
			intThread.start();
	}
	
	public AnalogSink getSink(int n)	   
	{
		startIntegration();
		return sink[n];
	}
	
	public AnalogSource getSource(int n)
	{
		startIntegration();
		return source[n];
	}
	
	public JPanel getAnimationPanel()
	{
		startIntegration();
		// Created lazily once; later calls return the same panel and thread.
		if(animator==null)
			{
				animator=new Animator(this,this);
				animator.start();
			}
		return animator;
	}
	
    public void setInputPlotter(Plotter p, int firstChannel) {
		startIntegration();
		inputPlotter=p;
		inputPlotChannel=firstChannel;
    }
	
    public void setOutputPlotter(Plotter p, int firstChannel) {
		startIntegration();
		outputPlotter=p;
		outputPlotChannel=firstChannel;
    }
	
    public void setStatePlotter(Plotter p, int firstChannel) {
		startIntegration();
		statePlotter=p;
		statePlotChannel=firstChannel;
    }
	
	/**
	 * The virtual method that draws the process if wanted. 
	 * Input and output are only available in computeOutput and updateState,
	 * but this method allows you to sample them before they are lost.
	 * 
	 *
	 * @param g Graphics2D object to use for the drawing.
	 * @param panel In this JPanel to draw the process.
	 * @param sample Current state of the process.
	 * @param input Current input of the process.
	 * @param output Current output of the process.
	 *
	 */
	
	public void draw(Graphics2D g, JPanel panel, double[] sample, double[] input, double[] output){
		// optional to implement
    }
	
	/**
	 * 
	 * Compute output (yk) from the sample (xk) and the input (uk).
	 * @param sample xk
	 * @param input uk
	 * @return yk
	 */
	
	public abstract double[] computeOutput(double[] sample, double[] input);
	
	/**
	 * 
	 * Find the sample xk+1 given sample xk, input uk and the specified period.
	 * @param sample xk
	 * @param input uk
	 * @param period period of integration
	 * @return xk+1
	 */
	
	public abstract double[] updateState(double[] sample, double[] input, double period);
	
    public void setFrequency(double freq) {
		intThread.setFrequency(freq);
    }
	
    public void setPriority(int p) {
		intThread.setPriority(p);
    }
	
	public void resetProcess() {
		intThread.resetProcess();
	}

    static class IntegrationThread extends Thread {
		private long period;
		private final VirtualProcess main;
		private double[] sample, input, output;
	
		protected IntegrationThread(VirtualProcess client, int nStates, int nInputs, int nOutputs) {
			main=client;
			// 10 ms period, i.e. 100 Hz until setFrequency changes it.
			period=10; // 100 Hz
			sample=new double[nStates]; // State vector
			input=new double[nInputs]; // Input vector
			output=new double[nOutputs]; // Output vector
		}

	    protected synchronized void resetProcess()
		{
			for(int i = 0; i < sample.length; i++)
				sample[i] = 0.0;
		}
		
		protected synchronized void setFrequency(double freq) {
			// Frequency in Hz to whole ms; e.g. 300 Hz gives 3 ms. Zero or negative input gives an
			// unusable period.
			period=(long)(1000.0/freq);
		}
	
		// Named apart from Thread.getState()
		protected synchronized double[] getStateVector() {
			return sample.clone();
		}
		protected synchronized double[] getInput()
		{
			return input.clone();
		}
		protected synchronized double[] getOutput()
		{
			return output.clone();
		}

	    public void run() {
			long time=System.currentTimeMillis();
			while (true) {
				// One lock covers read, compute, update and plot, so the animator's clones see a
				// consistent step.
				synchronized(this) {
					for(int i=0; i<input.length; i++)
						input[i]=main.sink[i].get();
					output = main.computeOutput(sample,input);
					for(int i=0; i<output.length; i++)
						main.source[i].set(output[i]);
					// updateState receives the step in seconds; 10 ms becomes 0.01.
					sample = main.updateState(sample, input,
											  0.001*period);
					if (main.statePlotter!=null) {
						for(int i=0; i<sample.length; i++) {
							// Channels are consecutive from the given first channel; out-of-range
							// ones are dropped by Plotter.set.
							main.statePlotter.set(sample[i],i+main.statePlotChannel);
						}
					}
					if (main.inputPlotter!=null) {
						for(int i=0; i<input.length; i++) {
							main.inputPlotter.set(input[i],i+main.inputPlotChannel);
						}
					}
					if (main.outputPlotter!=null) {
						for(int i=0; i<output.length; i++) {
							main.outputPlotter.set(output[i],i+main.outputPlotChannel);
						}
					}
				}
				
				// Absolute schedule: a slow step skips the sleep so the loop catches up.
				time+=period;
				long delay=time-System.currentTimeMillis();
				if (delay>0) {
					try {
						Thread.sleep(delay);
					} catch (InterruptedException e) {}
				}
			}
	    }
    }

    static class Animator extends JPanel implements Runnable
    {
		VirtualProcess process;
		Thread thread;
		private double[] sample, input, output;
		private final VirtualProcess main;
	
		protected Animator(VirtualProcess client, VirtualProcess vp) {
			main = client;
			thread = new Thread(this);
			process = vp;
		}
	
		public void start() {
			thread.start();
		}
	
		public void paintComponent(Graphics g1) {
			super.paintComponent(g1);

			Graphics2D g2=(Graphics2D)g1;
			
			// Copies are taken under the integration lock, so drawing never sees a half-updated
			// step.
			sample = main.intThread.getStateVector();
			input = main.intThread.getInput();
			output = main.intThread.getOutput();
			
			process.draw(g2, this, sample, input, output);
		}
	
		public void run() {
			while(true) {
				// Forces a refresh about five times a second, which repaints via paintComponent.
				super.updateUI();
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {}
			}
		}
    }
}

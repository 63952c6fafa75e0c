package JalvaNix;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The ball and beam process model.
 * 
 * <DL>
 * <DT><B>See also:</B><DD>VirtualProcess
 * </DL>
 */
public class BallAndBeam extends VirtualProcess{
  
    /**
     * Array sizes passed to VirtualProcess. The states are ball position, ball speed and beam
     * angle; the input drives the angle.
     */
    private final static int stateNbr = 3;
    private final static int inputNbr = 1;
    private final static int outputNbr = 2;
    private final static int EULER_FORWARD = 0;
    private final static int TIME_DISCRETE = 1;
    private int mode = EULER_FORWARD;
    private double kPhi = 4.4;
    private double kX = 7;
    private double scale;
  
    private RoundRectangle2D box = 
	new RoundRectangle2D.Double(100, 80, 100, 50, 10, 10);
    private Ellipse2D axis = 
	new Ellipse2D.Double(144, 109, 12, 12);
    private Rectangle2D beam = 
	new Rectangle2D.Double(50, 120, 200, 5);
    private Ellipse2D ball = 
	new Ellipse2D.Double(145, 112, 10, 10); 
  
    private boolean init = false;   
  
    /**
     * Creates an instance of the ball and beam process model.
     */
    public BallAndBeam(){
	super(stateNbr, inputNbr, outputNbr);
    }
  
    /**
     * Computes the output of the model. This is the <code>h(x,u)</code> function
     * in the state space representation. 
     * @param state The current value of the states.
     * @param input The current value of the input to the process.
     * @return double[] The values corresponding to the outputs variables.
     */
    public double[] computeOutput(double state[], double input[]){
      
	double output[] = new double[outputNbr];
	output[0] = state[0]; //Position of the ball
	output[1] = state[2]; //Angle of the beam
	return output;
    }
  
    /**
     * Integrates the differential equations of the process. This method is
     * the <code>f(x,u)</code> function in the state space representation.
     * @param state The current value of the states.
     * @param input The current value of the input to the process.
     * @param step The integration step size.
     * @return double[] The new value of the state variables.
     */
    public double[] updateState(double state[], double input[], double step){
      
	double[] newState = new double[stateNbr];
      
	switch(mode){
	case EULER_FORWARD:
	    // Each state advances by step times its derivative. Ball speed changes at -kX times the
	    // angle. Example: step 0.01 and angle 0.1 give a speed change of -0.007.
	    newState[0] = state[0] + step*state[1];
	    newState[1] = state[1] - kX*step*state[2];
	    newState[2] = state[2] + kPhi*step*input[0];
	    break;
	case TIME_DISCRETE:
	    // Exact solution of the integrator chain for an input held over the step. The input
	    // reaches speed with step^2/2 and position with step^3/6.
	    double step2 = Math.pow(step,2);
	    double step3 = Math.pow(step,3);
	    newState[0] = state[0] + step*state[1] 
		- kX*step2*state[2]/2 - kX*kPhi*step3*input[0]/6;
	    newState[1] = state[1] - kX*step*state[2] 
		- kX*kPhi*step2*input[0]/2;
	    newState[2] = state[2] + kPhi*step*input[0];	  
	    break;
      
	}
      
      
	return newState;
    }
  
    /**
     * Draws a 2D graphical representation of the process.
     * @param g        The graphical context.
     * @param panel    The panel used to draw the model.
     * @param state    The current value of the states.
     * @param input    The current value of the input to the process.
     * @param output   The current value of the output variables.
     */
    public void draw(Graphics2D g, final JPanel panel, 
		     double state[], double[] input, double[] output){
	// The listener can only be attached once a panel is known, so it is added on the first draw. A
	// click resets the process.
	if(!init) {
	    panel.addMouseListener(new MouseListener(){
		    public void mouseClicked(MouseEvent e) {
			resetProcess();
			init = true;
		    }
		    public void mousePressed(MouseEvent e) {
		    }
		    public void mouseEntered(MouseEvent e) {
		    }
		    public void mouseReleased(MouseEvent e) {
		    }
		    public void mouseExited(MouseEvent e) {
		    }  
		});
	    init = true;
	}
      
	// The drawing is laid out in a 300 by 200 unit space, and the smaller ratio keeps its
	// proportions. Example: a 600x300 panel gives scale 1.5.
	scale = Math.min(panel.getWidth()/300.0, panel.getHeight()/200.0);
	g.scale(scale, scale);
	g.setColor(Color.gray);
	g.fill(box);
	g.setColor(Color.black);
	g.drawString("Ball&Beam", 122, 95);
	g.draw(box);
      
	// Rotates about the axis centre (150,115). One unit of beam angle tilts the drawing by pi/40
	// radians, that is 4.5 degrees.
	g.rotate(-1*output[1]*Math.PI/40,150,115);
      
	g.setColor(Color.darkGray);
	g.fill(axis);      
	g.fill(beam); 
	g.setColor(Color.blue);    
	// Translating after the rotation moves the ball along the tilted beam, 10 drawing units per
	// unit of position.
	g.translate(output[0]*10,0);
	g.fill(ball);  
      
    }

    /**
     * The library's example: a slider drives the beam, the animation shows the process and a
     * plotter draws ball position and beam angle. A click on the drawing resets the process.
     */
    public static void main(String[] args) throws InterruptedException {
	BallAndBeam process = new BallAndBeam();
	SliderSource slider = new SliderSource(0, -5, 5);
	Plotter p = new Plotter(2, 100);
	process.setOutputPlotter(p, 0);
	JPanel animation = process.getAnimationPanel();
	animation.setPreferredSize(new Dimension(300, 200));
	JFrame frame = new JFrame("BallAndBeam");
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	frame.getContentPane().add(animation, BorderLayout.CENTER);
	frame.getContentPane().add(slider.getPanel(), BorderLayout.SOUTH);
	frame.getContentPane().add(p.getPanel(), BorderLayout.EAST);
	frame.pack();
	frame.setVisible(true);
	// Plays the part of a connection: the slider's value is the process input.
	while (true) {
	    process.getSink(0).set(slider.get());
	    Thread.sleep(10);
	}
    }
}

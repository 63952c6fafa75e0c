// Stand-in for the outside library se.lth.control, which no registry serves (see README).
package se.lth.control;

/** A point of two doubles. */
public class DoublePoint {
    public double x, y;

    public DoublePoint(double x, double y) {
	this.x = x;
	this.y = y;
    }
}

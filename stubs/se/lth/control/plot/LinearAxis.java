// Stand-in for the outside library se.lth.control.plot, which no registry serves (see README).
package se.lth.control.plot;

/** An axis from bottom to bottom+range, with labelled tick divisions and grid divisions. */
public class LinearAxis {
    final double range, bottom;
    final int ticks, grid;

    /** ticks 0 draws no labels. */
    public LinearAxis(double range, double bottom, int ticks, int grid) {
	this.range = range;
	this.bottom = bottom;
	this.ticks = ticks;
	this.grid = grid;
    }

    /** Where v lies on the axis, 0 at bottom and 1 at bottom+range. */
    double fraction(double v) {
	return (v - bottom) / range;
    }
}

// Stand-in for the outside library se.lth.control.plot, which no registry serves (see README).
package se.lth.control.plot;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import se.lth.control.DoublePoint;

/** Draws the grid and labels of two axes and each channel's points as a line of its own colour. */
public class PlotComponent extends JComponent {
    private static final Color[] COLORS = {Color.blue, Color.red, new Color(0, 150, 0),
	Color.magenta, Color.orange, Color.cyan};
    private static final int LEFT = 40, BOTTOM = 15, MARGIN = 5;
    private final List<List<DoublePoint>> plots = new ArrayList<>();
    private LinearAxis xAxis = new LinearAxis(1, 0, 0, 0), yAxis = xAxis;

    public PlotComponent(int channels) {
	for (int i = 0; i < channels; i++)
	    plots.add(new ArrayList<DoublePoint>());
	setPreferredSize(new Dimension(400, 150));
    }

    public synchronized void setXAxis(LinearAxis axis) {
	xAxis = axis;
    }

    public synchronized void setYAxis(LinearAxis axis) {
	yAxis = axis;
    }

    /** Keeps a copy, since the caller goes on changing its list. */
    public synchronized void setPlot(int channel, List<DoublePoint> points) {
	plots.set(channel, new ArrayList<DoublePoint>(points));
    }

    public void update() {
	repaint();
    }

    private int x(double v, int w) {
	return LEFT + (int) Math.round(xAxis.fraction(v) * w);
    }

    private int y(double v, int h) {
	return MARGIN + h - (int) Math.round(yAxis.fraction(v) * h);
    }

    private static String label(double v) {
	return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    protected synchronized void paintComponent(Graphics g) {
	int w = getWidth() - LEFT - MARGIN, h = getHeight() - BOTTOM - MARGIN;
	g.setColor(Color.white);
	g.fillRect(0, 0, getWidth(), getHeight());
	g.setColor(Color.lightGray);
	for (int i = 0; i <= xAxis.grid; i++) {
	    int px = x(xAxis.bottom + i * xAxis.range / xAxis.grid, w);
	    g.drawLine(px, MARGIN, px, MARGIN + h);
	}
	for (int i = 0; i <= yAxis.grid; i++) {
	    int py = y(yAxis.bottom + i * yAxis.range / yAxis.grid, h);
	    g.drawLine(LEFT, py, LEFT + w, py);
	}
	g.setColor(Color.black);
	g.drawRect(LEFT, MARGIN, w, h);
	for (int i = 0; i <= xAxis.ticks && xAxis.ticks > 0; i++) {
	    double v = xAxis.bottom + i * xAxis.range / xAxis.ticks;
	    g.drawString(label(v), x(v, w) - 10, getHeight() - 2);
	}
	for (int i = 0; i <= yAxis.ticks && yAxis.ticks > 0; i++) {
	    double v = yAxis.bottom + i * yAxis.range / yAxis.ticks;
	    g.drawString(label(v), 2, y(v, h) + 4);
	}
	g.setClip(LEFT, MARGIN, w + 1, h + 1);
	for (int c = 0; c < plots.size(); c++) {
	    g.setColor(COLORS[c % COLORS.length]);
	    List<DoublePoint> points = plots.get(c);
	    for (int i = 1; i < points.size(); i++) {
		DoublePoint a = points.get(i - 1), b = points.get(i);
		g.drawLine(x(a.x, w), y(a.y, h), x(b.x, w), y(b.y, h));
	    }
	}
    }
}

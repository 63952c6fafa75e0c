// Stand-in for the outside library se.lth.control, which no registry serves (see README).
package se.lth.control;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/** A panel that lays its components out in one line along an axis. */
public class BoxPanel extends JPanel {
    public static final int VERTICAL = BoxLayout.Y_AXIS;

    public BoxPanel(int axis) {
	setLayout(new BoxLayout(this, axis));
    }
}

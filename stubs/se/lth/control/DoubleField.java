// Stand-in for the outside library se.lth.control, which no registry serves (see README).
package se.lth.control;

import java.util.Locale;

import javax.swing.JTextField;

/** A text field for a number; Enter fires its action listeners, as in any JTextField. */
public class DoubleField extends JTextField {
    private final int decimals;
    private double value;

    public DoubleField(int columns, int decimals) {
	super(columns);
	this.decimals = decimals;
    }

    /** Shows the number with this field's number of decimals. */
    public void setValue(double value) {
	this.value = value;
	setText(String.format(Locale.ROOT, "%." + decimals + "f", value));
    }

    /** The number typed; text that is no number gives the last good value, shown again. */
    public double getValue() {
	try {
	    value = Double.parseDouble(getText().trim());
	} catch (NumberFormatException e) {
	    setValue(value);
	}
	return value;
    }
}

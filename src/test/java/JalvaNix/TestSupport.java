package JalvaNix;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

/** Finds components in a panel, and waits for the threads of the library. */
final class TestSupport {

    /** All components of the given type below c, in the order they were added. */
    static <T extends Component> List<T> find(Container c, Class<T> type) {
	List<T> found = new ArrayList<T>();
	// Depth first: a match that is also a container is searched too, and its own matches follow
	// it.
	for (Component child : c.getComponents()) {
	    if (type.isInstance(child))
		found.add(type.cast(child));
	    if (child instanceof Container)
		found.addAll(find((Container) child, type));
	}
	return found;
    }

    /** Waits until the event thread has run what is queued on it. */
    static void flush() throws Exception {
	// The event queue runs in order, so this returns once everything queued before it has run; it
	// must not be called on the event thread.
	SwingUtilities.invokeAndWait(() -> {});
    }

    /** Polls the condition for up to 10 s. */
    static void until(String what, BooleanSupplier condition) throws InterruptedException {
	long deadline = System.currentTimeMillis() + 10000;
	// A condition already true returns at once; fail throws, which ends the loop.
	while (!condition.getAsBoolean()) {
	    if (System.currentTimeMillis() > deadline)
		fail("timed out waiting until " + what);
	    Thread.sleep(20);
	}
    }
}

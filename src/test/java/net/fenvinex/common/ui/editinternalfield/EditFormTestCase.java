package net.fenvinex.common.ui.editinternalfield;

import static org.junit.Assert.assertEquals;

import net.fenvinex.common.ui.SwtTestCase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;
import org.junit.Before;

/**
 * A details form: a factory on a four-column grid.
 */
public abstract class EditFormTestCase extends SwtTestCase {

	protected GridLayout layout = new GridLayout(4, false);
	protected EditInternalFieldFactory factory;

	@Before
	public void createFactory() {
		shell.setLayout(layout);
		// A padding of 5, BEGINNING alignment and no fonts or colours. The layout passed is the
		// shell's own four-column layout.
		factory = new EditInternalFieldFactory(shell, 5, SWT.BEGINNING, null, null, null, null, layout);
	}

	/**
	 * Checks that each control is shown and in the grid, or hidden and out of it.
	 */
	protected static void assertShown(boolean shown, Control... controls) {
		for (Control control : controls) {
			assertEquals(shown, control.getVisible());
			// A hidden control must also be excluded, or the grid keeps an empty gap where it was.
			assertEquals(!shown, ((GridData) control.getLayoutData()).exclude);
		}
	}
}

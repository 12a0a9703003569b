package net.fenvinex.common.ui;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;

/**
 * Gives each test a fresh Shell on the default Display of the test thread.
 */
public abstract class SwtTestCase {

	protected Display display;
	protected Shell shell;

	/**
	 * Shows each element's text in every column.
	 */
	public static class TextTableLabelProvider extends LabelProvider implements ITableLabelProvider {
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			// No column has an image.
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			return getText(element);
		}
	}

	@Before
	public void openShell() {
		// The Display is created on the first call on this thread and is not disposed after each
		// test, so all tests share it.
		display = Display.getDefault();
		shell = new Shell(display);
	}

	@After
	public void disposeShell() {
		// Disposing the shell disposes every widget a test put on it, so none carries over into
		// the next test.
		shell.dispose();
	}
}

/*
 * Checks that SortersDirectionSwitcher makes its column the table's sort column. Each
 * switchDirection call should move to the next direction, with the rows reordering to match.
 * Starting from SWT.NONE, the table keeps input order, and three calls cycle through descending
 * order, ascending order and back to input order.
 */
package net.fenvinex.common.ui.sorters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import net.fenvinex.common.ui.SwtTestCase;
import net.fenvinex.common.ui.viewers.TableViewer;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.junit.Test;

public class SortersDirectionSwitcherTest extends SwtTestCase {

	TableViewer viewer;

	/**
	 * Reads the displayed text of each item from top to bottom, so the assertions compare the
	 * order on screen.
	 */
	String[] rows() {
		TableItem[] items = viewer.getTable().getItems();
		String[] rows = new String[items.length];
		for (int i = 0; i < items.length; i++) {
			rows[i] = items[i].getText();
		}
		return rows;
	}

	@Test
	public void directionCyclesAndRowsFollow() {
		viewer = new TableViewer(shell, SWT.BORDER);
		TableColumn column = new TableColumn(viewer.getTable(), SWT.NONE);
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new LabelProvider());
		viewer.setInput(new String[] { "Grace", "Ada", "Edsger" });
		SortersDirectionSwitcher switcher = new SortersDirectionSwitcher(viewer, column, SWT.NONE, new ViewerSorter());
		// With SWT.NONE as the starting direction, the rows keep their input order.
		assertArrayEquals(new String[] { "Grace", "Ada", "Edsger" }, rows());
		assertSame(column, viewer.getTable().getSortColumn());
		switcher.switchDirection();
		// The first switch sorts descending.
		assertArrayEquals(new String[] { "Grace", "Edsger", "Ada" }, rows());
		switcher.switchDirection();
		// The second switch sorts ascending, and the third restores input order, so the cycle has
		// three steps.
		assertArrayEquals(new String[] { "Ada", "Edsger", "Grace" }, rows());
		switcher.switchDirection();
		assertArrayEquals(new String[] { "Grace", "Ada", "Edsger" }, rows());
	}
}

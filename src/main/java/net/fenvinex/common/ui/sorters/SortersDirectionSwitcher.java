/*
 * Ties a table viewer's sorting for one column to the table's sort-direction flag: switchDirection
 * steps the flag through a cycle, and SetUpDirection then installs no sorter, the given sorter or
 * its negation, and refreshes.
 */
package net.fenvinex.common.ui.sorters;

import net.fenvinex.common.ui.viewers.TableViewer;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Utility class that controls the sorting direction of a table column.
 */
public class SortersDirectionSwitcher {

	TableViewer viewer;
	ViewerSorter sorter;
	TableColumn column;	
	ViewerSorter invertedsorter;

	public SortersDirectionSwitcher(TableViewer viewer, TableColumn column, int initialDirection,
			ViewerSorter thesorter) {
		this.viewer = viewer;
		this.column = column;
		viewer.getTable().setSortDirection(initialDirection);
		sorter = thesorter;
		
		// Create the inverted sorter.
		invertedsorter = new ViewerSorter() {
			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				return -sorter.compare(viewer, e1, e2);
			}
		};

		SetUpDirection();
	}

	public void switchDirection() {
		// Steps DOWN to UP, UP to NONE and NONE to DOWN; any other value is left unchanged.
		if (viewer.getTable().getSortDirection() == SWT.UP)
			viewer.getTable().setSortDirection(SWT.NONE);
		else if (viewer.getTable().getSortDirection() == SWT.DOWN)
			viewer.getTable().setSortDirection(SWT.UP);
		else if (viewer.getTable().getSortDirection() == SWT.NONE)
			viewer.getTable().setSortDirection(SWT.DOWN);

		SetUpDirection();
	}

	protected void SetUpDirection() {
		viewer.getTable().setSortColumn(column);
		
		// The flag must already be set here, because it alone picks which sorter the viewer gets.
		switch (viewer.getTable().getSortDirection()) {
		case SWT.NONE:
			viewer.setSorter(null);
			break;
		case SWT.UP:
			viewer.setSorter(sorter);
			break;
		case SWT.DOWN:
			viewer.setSorter(invertedsorter);
			break;
		}
		
		viewer.refresh();
	}
}

/*
 * Viewer filter that keeps table rows whose first-column text contains the text typed in a given
 * Text box, ignoring case.
 */
package net.fenvinex.common.ui.filters;

import org.eclipse.jface.viewers.AbstractTableViewer;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Text;

public class TextViewerFilter extends ViewerFilter {

	Text input;

	public TextViewerFilter(final Text input) {
		this.input = input;
	}

	@Override
	public boolean select(final Viewer viewer, final Object parentElement,
			final Object element) {
		if (input == null) {
			return true;
		}
		// Only table viewers are filtered by text; for any other viewer every element is dropped.
		// An empty box keeps every row, since every string contains "".
		if (viewer instanceof AbstractTableViewer) {
			AbstractTableViewer tviewer = (AbstractTableViewer) viewer;

			return ((ITableLabelProvider) tviewer.getLabelProvider())
					.getColumnText(element, 0).toLowerCase()
					.contains(input.getText().toLowerCase());
		}
		return false;
	}

}

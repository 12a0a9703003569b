/*
 * Shows a labelled text box with a table on the row beneath it that lists only the elements whose
 * first-column text contains the typed text, ignoring case. Typing refreshes the table and selects
 * its first row when nothing is selected, and the arrow keys move focus into the table. The value
 * that is read or written is the selected element. Modify listeners hear typing in the box and row
 * selection in the table.
 */
package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class SearchListEditInternalField implements EditInternalField {

	TableViewer viewer;
	Text nameInput;
	Label label;

	public SearchListEditInternalField(Composite parent, String labelName,
			int labelIndentAmount, int labelAlignment, Font labelFont,
			Color labelTextColour, int inputTextHorizontalSpan,
			IContentProvider provider, IBaseLabelProvider labelProvider,
			Object input) {
		GridData gridData = new GridData();
		gridData.horizontalIndent = labelIndentAmount;
		gridData.horizontalAlignment = labelAlignment;
		label = new Label(parent, SWT.NULL);
		label.setText(labelName);
		label.setFont(labelFont);
		label.setForeground(labelTextColour);
		label.setBackground(parent.getBackground());
		label.setLayoutData(gridData);

		gridData = new GridData();
		gridData.horizontalSpan = inputTextHorizontalSpan;
		gridData.horizontalAlignment = GridData.FILL;
		nameInput = new Text(parent, SWT.BORDER);
		nameInput.setLayoutData(gridData);

		gridData = new GridData();
		// One more column than the text box, so the table also spans the label's column; with
		// inputTextHorizontalSpan 2 the table spans 3.
		gridData.horizontalSpan = inputTextHorizontalSpan + 1;
		gridData.horizontalAlignment = GridData.FILL;
		// Fixed 100-pixel height; rows beyond it scroll.
		gridData.heightHint = 100;
		viewer = new TableViewer(parent);
		viewer.getTable().setLayoutData(gridData);

		viewer.setLabelProvider(labelProvider);
		viewer.setContentProvider(provider);
		viewer.addFilter(new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement,
					Object element) {
				if (viewer instanceof TableViewer) {
					TableViewer tviewer = (TableViewer) viewer;
					// The label provider must implement ITableLabelProvider for this cast. Only
					// the column 0 text is matched, so empty input keeps every row.
					return ((ITableLabelProvider) tviewer.getLabelProvider())
							.getColumnText(element, 0).toLowerCase()
							.contains(nameInput.getText().toLowerCase());
				} else {
					return false;
				}
			}
		});

		viewer.setInput(input);

		nameInput.addKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
				// Done on release, once the keystroke is already in the text, so the filter sees
				// the new text.
				viewer.refresh(true);
				if (viewer.getSelection().isEmpty()) {
					// Row 0 is the first row left after filtering.
					viewer.getTable().select(0);
				}
			}

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
					viewer.getTable().setFocus();
				}
			}
		});
	}

	@Override
	public Object getData() {
		// The default TableViewer style allows several rows to be selected; only the first
		// selected element is returned, or null when none is selected.
		return ((IStructuredSelection)viewer.getSelection()).getFirstElement();
	}
	
	@Override
	public void setData(Object data) {
		// Null, what getData reads while no row is selected, clears the selection.
		viewer.setSelection(data == null ? StructuredSelection.EMPTY : new StructuredSelection(data), true);
	}

	public void addModifyListener(Listener listener) {
		nameInput.addListener(SWT.Modify, listener);
		// A table sends no Modify events, so a row picked in it is heard as a Selection.
		viewer.getTable().addListener(SWT.Selection, listener);
	}

	public void removeModifyListener(Listener listener) {
		nameInput.removeListener(SWT.Modify, listener);
		viewer.getTable().removeListener(SWT.Selection, listener);
	}

	@Override
	public Control getEditControl() {
		return nameInput;
	}

	public void hide() {
		((GridData) nameInput.getLayoutData()).exclude = true;
		((GridData) label.getLayoutData()).exclude = true;
		((GridData) viewer.getControl().getLayoutData()).exclude = true;
		nameInput.setVisible(false);
		label.setVisible(false);
		viewer.getControl().setVisible(false);
		// exclude frees the widgets' grid cells and setVisible hides them; layout(false) reflows
		// the parent and keeps the cached sizes.
		nameInput.getParent().layout(false);
	}

	public void showControls() {
		((GridData) nameInput.getLayoutData()).exclude = false;
		((GridData) label.getLayoutData()).exclude = false;
		((GridData) viewer.getControl().getLayoutData()).exclude = false;
		nameInput.setVisible(true);
		label.setVisible(true);
		viewer.getControl().setVisible(true);
		// The exclude flags are cleared before this relayout, so the three widgets get their cells
		// back.
		nameInput.getParent().layout(false);
	}

}

/*
 * Shows a labelled text box above a single-selection list and narrows the list to elements whose
 * label text contains the typed text, ignoring case. Each key release refreshes the filter and, if
 * nothing is selected, selects the first row left; the up and down arrows move focus into the
 * list. The value is the selected element. A modify listener hears typing, list clicks and viewer
 * selection changes, and a map keeps each listener's selection callback so it can be removed
 * later.
 */
package net.fenvinex.common.ui.editinternalfield;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class FilteredListEditInternalField implements EditInternalField {
	
	ListViewer viewer;
	Text filter;
	/**
	 * Kept for the filter, which matches against getText of each element; it is also set on the
	 * viewer.
	 */
	LabelProvider labelProvider;
	Label label;
	/**
	 * Blank cell under the label, so the list lines up beneath the text box.
	 */
	Label emptylabel;
	
	public FilteredListEditInternalField(Composite parent, String labelName, int labelIndentAmount, int labelAlignment, Font labelFont, Color labelTextColour, GridLayout layout, IContentProvider provider, LabelProvider lProvider, Object input) {
		this.labelProvider = lProvider;
		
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
		// The label uses one column, so the text box and the list each take numColumns - 1; with
		// three columns each spans 2.
		gridData.horizontalSpan = layout.numColumns - 1;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		filter = new Text(parent, SWT.BORDER);
		filter.setLayoutData(gridData);
		filter.setToolTipText("Selection filter");
		filter.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_TITLE_INACTIVE_BACKGROUND));
		
		gridData = new GridData();
		gridData.horizontalIndent = labelIndentAmount;
		gridData.horizontalAlignment = labelAlignment;
		emptylabel = new Label(parent, SWT.NULL);
		emptylabel.setLayoutData(gridData);
		
		gridData = new GridData();
		gridData.horizontalSpan = layout.numColumns - 1;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		// Fixed height of 150 pixels; further rows scroll.
		gridData.heightHint = 150;
		viewer = new ListViewer(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);
		viewer.getList().setLayoutData(gridData);
		
		viewer.setLabelProvider(labelProvider);
		viewer.setContentProvider(provider);
		viewer.addFilter(new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				// Empty filter text matches every element, since any string contains the empty
				// string. Typing "AB" keeps "Cable" because both sides are lowercased first.
				return labelProvider.getText(element).toLowerCase().contains(filter.getText().toLowerCase());
			}
		});
		
		viewer.setInput(input);
		
		filter.addKeyListener(new KeyListener() {			
			@Override
			public void keyReleased(KeyEvent e) {
				// Done on release, once the keystroke is already in the text, so the filter sees
				// the new text.
				viewer.refresh(true);
				if(viewer.getSelection().isEmpty()) {
					// Row 0 is the first row left after filtering; when the filter leaves no rows,
					// nothing gets selected.
					viewer.getList().select(0);
				}
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				if(e.keyCode == SWT.ARROW_DOWN || e.keyCode == SWT.ARROW_UP) {
					viewer.getList().setFocus();
				}
			}
		});
	}
	
	@Override
	public Object getData() {
		return ((IStructuredSelection)viewer.getSelection()).getFirstElement();
	}
	
	

	@Override
	public void setData(Object data) {
		// Null, what getData reads while nothing is selected, clears the selection.
		viewer.setSelection(data == null ? StructuredSelection.EMPTY : new StructuredSelection(data), true);
	}
	
	public void setInput(Object input) {
		// The selection is saved before the new input replaces the rows and is then reapplied, so
		// an element still present in the new input stays selected.
		ISelection sel = viewer.getSelection();
		viewer.setInput(input);
		viewer.setSelection(sel);
	}
	
	/** The selection callback of each modify listener, so that it can be removed with it. */
	Map<Listener, ISelectionChangedListener> selectListeners = new HashMap<Listener, ISelectionChangedListener>();
	
	public void addModifyListener(Listener listener) {
		// Clicks on the list widget reach the listener directly as SWT Selection events.
		viewer.getList().addListener(SWT.Selection, listener);
		//The listener is notified of a selection change without an event, so handleEvent is always given null here.
		ISelectionChangedListener selectListener = new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				listener.handleEvent(null);	        
			}
		};
		// Stored by listener so that removeModifyListener can find this wrapper.
		selectListeners.put(listener, selectListener);
		viewer.addPostSelectionChangedListener(selectListener);
		// Typing in the filter box also counts as a modification.
		filter.addListener(SWT.Modify, listener);
	}
	
	public void removeModifyListener(Listener listener) {
		// Map.remove both takes the wrapper out of the map and returns it for the viewer to
		// unregister.
		viewer.removePostSelectionChangedListener(selectListeners.remove(listener));
		viewer.getList().removeListener(SWT.Selection, listener);
		filter.removeListener(SWT.Modify, listener);
	}

	@Override
	public Control getEditControl() {
		return filter;
	}
	
	public void setEnabled(boolean enabled){
		viewer.getControl().setEnabled(enabled);
		filter.setEnabled(enabled);
	}
	
	public void hide(){
		((GridData)filter.getLayoutData()).exclude = true;
		((GridData)label.getLayoutData()).exclude = true;
		((GridData)viewer.getControl().getLayoutData()).exclude = true;
		((GridData)emptylabel.getLayoutData()).exclude = true;
		// exclude drops the widgets from GridLayout's cells so the rows close up, and setVisible
		// hides them. layout(false) reflows the parent and keeps the cached sizes.
		filter.setVisible(false);
		label.setVisible(false);
		viewer.getControl().setVisible(false);
		emptylabel.setVisible(false);
		filter.getParent().layout(false);
	}
	
	public void showControls(){
		((GridData)filter.getLayoutData()).exclude = false;
		((GridData)label.getLayoutData()).exclude = false;
		((GridData)emptylabel.getLayoutData()).exclude = false;
		((GridData)viewer.getControl().getLayoutData()).exclude = false;
		filter.setVisible(true);
		label.setVisible(true);
		emptylabel.setVisible(true);
		viewer.getControl().setVisible(true);
		// All four exclude flags are cleared before this relayout, so the restored widgets get
		// their cells back.
		filter.getParent().layout(false);
	}
}

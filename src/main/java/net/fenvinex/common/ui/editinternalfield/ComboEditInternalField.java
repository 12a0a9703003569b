package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * Creates a combo box with label for the Internal Field.
 * 
 */
public class ComboEditInternalField implements EditInternalField {

	/** placeholder for the various parts of edit internal field */
	ComboViewer							viewer;
	Label label;
	
	/**
	 * 
	 * @param parent
	 *            parent container of various UI components
	 * @param labelName
	 *            the label name to be shown beside the combo
	 * @param labelIndentAmount
	 *            amount of space to indent from grid
	 * @param labelAlignment
	 *            type of horizontal alignment
	 * @param labelFont
	 *            label Font
	 * @param labelTextColour
	 *            label colour
	 * @param inputTextHorizontalSpan
	 *            grid colums for the combo to span
	 * @param provider
	 *            content provider of the combo
	 * @param labelProvider
	 *            label provider of the combo
	 * @param input
	 *            not used; see {@link #setInput(Object)}
	 */
	public ComboEditInternalField(Composite parent, String labelName, int labelIndentAmount, int labelAlignment,
			Font labelFont, Color labelTextColour, int inputTextHorizontalSpan, IContentProvider provider,IBaseLabelProvider labelProvider, Object input) {
		GridData gridData = new GridData();

		gridData.horizontalIndent = labelIndentAmount;
		gridData.horizontalAlignment = labelAlignment;
		label = new Label(parent, SWT.NONE);
		label.setText(labelName);
		label.setFont(labelFont);
		label.setForeground(labelTextColour);
		label.setBackground(parent.getBackground());
		label.setLayoutData(gridData);

		gridData = new GridData();
		gridData.horizontalSpan = inputTextHorizontalSpan;

		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		// The combo gets the label's indent too, so both controls are shifted by the same amount.
		gridData.horizontalIndent = labelIndentAmount;
		// READ_ONLY limits values to those supplied by the content provider.
		viewer = new ComboViewer(parent, SWT.READ_ONLY |SWT.BORDER);
		viewer.getCombo().setLayoutData(gridData);
		viewer.setContentProvider(provider);
		viewer.setLabelProvider(labelProvider);
	}

	/**
	 * Returns object if combo selection
	 * @return object
	 */
	public Object getData() {
		// Returns null when nothing is selected.
		return ((IStructuredSelection)viewer.getSelection()).getFirstElement();
	}

	/**
	 * Given data, select it in the combo.
	 */
	public void setData(Object data) {
		// A null value keeps the current selection; true scrolls the combo to the selected item.
		if (data != null)
			viewer.setSelection(new StructuredSelection(data), true);
	}
	
	/**
	 * Get the viewer.
	 */
	public ComboViewer getComboViewer(){
		return viewer;
	}

	/**
	 * Add modify listener to the object.
	 */
	public void addModifyListener(Listener listener) {
		viewer.getCombo().addListener(SWT.Modify, listener);
	}

	/**
	 * Remove modify listener from the object.
	 */
	public void removeModifyListener(Listener listener) {
		viewer.getCombo().removeListener(SWT.Modify, listener);
	}

	/**
	 * Hides label and combo but does not dispose of any data.
	 */
	public void hide() {
		((GridData) label.getLayoutData()).exclude=true;
		((GridData) viewer.getControl().getLayoutData()).exclude=true;
		
		label.setVisible(false);
		viewer.getControl().setVisible(false);
		// Re-lays out the parent so the excluded cells give up their space.
		label.getParent().layout(false);

	}
	
	
	/**
	 * Shows label and combo and does not dispose of any  data.
	 */
	public void showControls() {
		((GridData) label.getLayoutData()).exclude=false;
		((GridData) viewer.getControl().getLayoutData()).exclude=false;
		
		label.setVisible(true);
		viewer.getControl().setVisible(true);
		label.getParent().layout(false);

	}
	
	public void addFilter(ViewerFilter filter){
		viewer.addFilter(filter);
	}
	
	/**
	 * Accessor method for Main Control.
	 * 
	 * @return the Main Control
	 */
	public Control getEditControl() {
		return viewer.getControl();
	}

	/**
	 * Refresh after setting input re-applies any filters added through addFilter.
	 */
	public void setInput(Object input) {
		viewer.setInput(input);
		viewer.refresh();
	}

}

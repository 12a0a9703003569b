package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;

/**
 * Creates a tickbox for the Internal Field.
 * 
 */
public class BooleanTickboxEditInternalField implements EditInternalField<Boolean> {

	/** placeholder for the various parts of edit internal field */
	Button									input;


	/**
	 * 
	 * @param parent
	 *            parent container of various UI components
	 * @param description
	 *            text shown beside the tickbox
	 * @param labelIndentAmount
	 *            amount of space to indent from grid
	 * @param labelAlignment
	 *            type of horizontal alignment
	 * @param labelFont
	 *            label Font
	 * @param labelTextColour
	 *            label colour
	 * @param numcolums
	 *            grid colums to span
	 */
	public BooleanTickboxEditInternalField(Composite parent, String description, int labelIndentAmount, int labelAlignment,
			Font labelFont, Color labelTextColour, int numcolums) {
		// Unlike the radio field, alignment comes from labelAlignment and the tickbox does not
		// grab excess space.
		GridData gridData = new GridData();

		gridData.horizontalIndent = labelIndentAmount;
		gridData.horizontalAlignment = labelAlignment;
		gridData.horizontalSpan = numcolums;
		input = new Button(parent, SWT.CHECK);
		input.setText(description);
		input.setLayoutData(gridData);
	}

	/**
	 * Returns whether the tickbox is ticked.
	 */
	public Boolean getData() {
		// Autoboxed, so the result is never null.
		return input.getSelection();
	}

	/**
	 * Given data, set the tickbox state.
	 */
	public void setData(Boolean data) {
		// A null value leaves the tick state unchanged.
		if (data != null)
			input.setSelection(data);
	}

	/**
	 * Add modify listener to the object.
	 */
	public void addModifyListener(Listener listener) {
		// Tickboxes report changes through Selection events.
		input.addListener(SWT.Selection, listener);
	}

	/**
	 * Remove modify listener from the object.
	 */
	public void removeModifyListener(Listener listener) {
		input.removeListener(SWT.Selection, listener);
	}

	/**
	 * Accessor method for Main Control.
	 * 
	 * @return the Main Control
	 */
	public Control getEditControl() {
		return input;
	}

}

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
 * Creates a Radio button for the Internal Field.
 * 
 */
public class BooleanRadioEditInternalField implements EditInternalField<Boolean> {

	/** placeholder for the various parts of edit internal field */
	Button									radioInput;

	/**
	 * 
	 * @param parent
	 *            parent container of various UI components
	 * @param trueDescription
	 *            string to show when true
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
	 * @param defaultSelection
	 *            what to select when created
	 */
	public BooleanRadioEditInternalField(Composite parent, String trueDescription, int labelIndentAmount, int labelAlignment,
			Font labelFont, Color labelTextColour, int numcolums, boolean defaultSelection) {
		// labelAlignment, labelFont and labelTextColour are accepted but unused; the button always
		// fills and grabs horizontal space.
		GridData gridData = new GridData();

		gridData.horizontalIndent = labelIndentAmount;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = numcolums;
		radioInput = new Button(parent, SWT.RADIO);
		radioInput.setText(trueDescription);
		radioInput.setLayoutData(gridData);
		radioInput.setSelection(defaultSelection);
	}
	
	/**
	 * 
	 * @param parent
	 *            parent container of various UI components
	 * @param trueDescription
	 *            string to show when true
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
	 * @param defaultSelection
	 *            what to select when created
	 * @param horizontalIndent
	 *            horizontal indent of the button, replacing labelIndentAmount
	 */
	public BooleanRadioEditInternalField(Composite parent, String trueDescription, int labelIndentAmount, int labelAlignment,
			Font labelFont, Color labelTextColour, int numcolums, boolean defaultSelection, int horizontalIndent) {
		GridData gridData = new GridData();

		gridData.horizontalIndent = labelIndentAmount;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = numcolums;
		// Overwrites the labelIndentAmount set above, so only horizontalIndent takes effect.
		gridData.horizontalIndent = horizontalIndent;
		radioInput = new Button(parent, SWT.RADIO);
		radioInput.setText(trueDescription);
		radioInput.setLayoutData(gridData);
		radioInput.setSelection(defaultSelection);
	}

	/**
	 * Returns whether the radio button is selected.
	 */
	public Boolean getData() {
		// Autoboxed, so the result is never null.
		return radioInput.getSelection();
	}

	/**
	 * Given data, set the value of radio input.
	 */
	public void setData(Boolean  data) {
		// A null value leaves the current selection unchanged instead of clearing it.
		if (data != null)
			radioInput.setSelection(data);
	}

	/**
	 * Add modify listener to the object.
	 */
	public void addModifyListener(Listener listener) {
		// Radio buttons fire Selection, not Modify, so that event stands in for modification.
		radioInput.addListener(SWT.Selection, listener);
	}

	/**
	 * Remove modify listener from the object.
	 */
	public void removeModifyListener(Listener listener) {
		radioInput.removeListener(SWT.Selection, listener);
	}

	/**
	 * Accessor method for Main Control.
	 * 
	 * @return the Main Control
	 */
	public Control getEditControl() {
		return radioInput;
	}

}

package net.fenvinex.common.ui.editinternalfield;

import java.util.Calendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * Creates a date picker with label for the Internal Field.
 * 
 */
public class CalendarEditInternalField implements EditInternalField<Calendar> {

	/** placeholder for the various parts of edit internal field */
	DatePickerCombo							input;


	/**
	 * 
	 * @param parent
	 *            parent container of various UI components
	 * @param description
	 *            text of the label
	 * @param labelIndentAmount
	 *            amount of space to indent from grid
	 * @param labelAlignment
	 *            type of horizontal alignment
	 * @param labelFont
	 *            label Font
	 * @param labelTextColour
	 *            label colour
	 * @param comboHorizontalSpan
	 *            grid colums to span
	 */
	public CalendarEditInternalField(Composite parent, String description, int labelIndentAmount, int labelAlignment,
			Font labelFont, Color labelTextColour, int comboHorizontalSpan) {
		GridData gridData = new GridData();

		gridData.horizontalIndent = labelIndentAmount;
		gridData.horizontalAlignment = labelAlignment;
		Label label = new Label(parent, SWT.NONE);
		label.setText(description);
		label.setFont(labelFont);
		label.setForeground(labelTextColour);
		label.setBackground(parent.getBackground());
		label.setLayoutData(gridData);

		// A fresh GridData is required because SWT controls must not share one layout data object.
		gridData = new GridData();
		gridData.horizontalSpan = comboHorizontalSpan;

		gridData.horizontalIndent = labelIndentAmount;
		input = new DatePickerCombo(parent, SWT.BORDER);
		input.setLayoutData(gridData);
	}

	/**
	 * Returns a copy of the selected date, or null if none.
	 */
	public Calendar getData() {
		// Returns a clone so callers cannot alter the picker's date in place.
		if(input.getDate()==null)
			return null;
		return (Calendar) input.getDate().clone();
	}

	/**
	 * Given data, set a copy of it as the selected date.
	 */
	public void setData(Calendar data) {
		// Stores a clone so later changes to the caller's Calendar do not reach the picker, and
		// null leaves the date as it was.
		if (data != null)
			input.setDate((Calendar) data.clone());
	}

	/**
	 * Add modify listener to the object.
	 */
	public void addModifyListener(Listener listener) {
		// Listens for Modify, unlike the Boolean fields, which use Selection.
		input.addListener(SWT.Modify, listener);
	}

	/**
	 * Remove modify listener from the object.
	 */
	public void removeModifyListener(Listener listener) {
		input.removeListener(SWT.Modify, listener);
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

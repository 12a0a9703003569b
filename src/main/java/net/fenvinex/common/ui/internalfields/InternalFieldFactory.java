/*
 * Builds read-only form rows into one parent composite, all sharing the fonts, colours and
 * description indent given at construction. Each create method adds its widgets to the parent at
 * once, so rows appear in the grid in call order. Column spans come from the stored GridLayout's
 * numColumns at the time of each call, so that count must be final before any field is created.
 */
package net.fenvinex.common.ui.internalfields;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class InternalFieldFactory {

	Composite parent;
	Font labelFont;
	Color formLabelTextColour;
	Font dataFont;
	Color formDataTextColour;
	Font headingFont;
	Color headingColour;
	int descLabelHorizontalIndent;

	/**
	 * Only numColumns is read from this layout; the factory never applies it to the parent.
	 */
	GridLayout layout;

	public InternalFieldFactory(Composite parent, Font labelFont,
			Color formLabelTextColour, Font dataFont,
			Color formDataTextColour, GridLayout layout, Font headingFont,
			Color headingColour, int descLabelHorizontalIndent) {

		this.parent = parent;
		this.labelFont = labelFont;
		this.formLabelTextColour = formLabelTextColour;
		this.dataFont = dataFont;
		this.formDataTextColour = formDataTextColour;
		this.layout = layout;
		this.headingColour = headingColour;
		this.headingFont = headingFont;
		this.descLabelHorizontalIndent = descLabelHorizontalIndent;

	}

	public BooleanInternalField createBooleanInternalField(String trueString,
			String falseString) {

		// This field has no description label, so the data label spans all numColumns columns.
		return new BooleanInternalField(parent, trueString, falseString,
				layout.numColumns, descLabelHorizontalIndent, dataFont,
				formDataTextColour);
	}

	public BooleanFormalInternalField createBooleanFormalField(
			String description, String trueString, String falseString) {
		// One column goes to the description label and the data label spans the rest. With
		// numColumns 3, the data label spans 2 columns.
		return new BooleanFormalInternalField(parent, description, trueString,
				falseString, labelFont, formLabelTextColour, dataFont,
				formDataTextColour, layout.numColumns - 1,
				descLabelHorizontalIndent);
	}

	public StringLabelInternalField<Integer> createStringLabelInternalFieldInteger(
			String description) {
		return new StringLabelInternalField<Integer>(parent, description,
				labelFont, formLabelTextColour, dataFont, formDataTextColour,
				layout.numColumns - 1, descLabelHorizontalIndent);
	}

	public StringLabelInternalField<String> createStringLabelInternalFieldString(
			String description) {
		return new StringLabelInternalField<String>(parent, description,
				labelFont, formLabelTextColour, dataFont, formDataTextColour,
				layout.numColumns - 1, descLabelHorizontalIndent);
	}

	public CalendarStringLabelInternalField createCalendarStringLabelInternalField(
			String description) {
		return new CalendarStringLabelInternalField(parent, description,
				labelFont, formLabelTextColour, dataFont, formDataTextColour,
				layout.numColumns - 1, descLabelHorizontalIndent);
	}

	/**
	 * The heading takes one column and a horizontal separator fills the remaining numColumns - 1,
	 * which completes the row. With numColumns 4, the separator spans 3 columns.
	 */
	public void createHeading(String description) {
		// Style 0 gives the heading default placement, so it does not stretch.
		GridData gridData = new GridData(SWT.NULL);
		Label label = new Label(parent, SWT.NULL);
		label.setFont(headingFont);
		label.setForeground(headingColour);
		label.setBackground(parent.getBackground());
		label.setText(description);
		label.setLayoutData(gridData);

		gridData = new GridData();
		gridData.horizontalSpan = layout.numColumns - 1;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		label = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
		label.setLayoutData(gridData);
	}

}

/*
 * Base for a labelled single-line text editor. The constructor adds a label and then a bordered
 * Text to the parent's grid, so the two take consecutive cells. Subclasses supply getData to turn
 * the text back into a value. setData writes the value's toString form, and modify listeners
 * attach directly to the Text.
 */
package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public abstract class SimpleEditInternalField<DataType> implements
		EditInternalField<DataType> {
	Text textInput;
	Label label;

	/**
	 * Both widgets use labelIndentAmount as their indent. Only the Text grabs spare width, filling
	 * inputTextHorizontalSpan columns.
	 */
	public SimpleEditInternalField(Composite parent, String labelName,
			int labelIndentAmount, int labelAlignment, Font labelFont,
			Color labelTextColour, int inputTextHorizontalSpan) {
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
		gridData.horizontalIndent = labelIndentAmount;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		textInput = new Text(parent, SWT.BORDER);
		textInput.setLayoutData(gridData);
	}

	public abstract DataType getData();

	/**
	 * Null is written as an empty box, not as the text "null".
	 */
	public void setData(DataType data) {
		if (data == null) {
			textInput.setText("");
		} else {
			textInput.setText(data.toString());
		}
	}

	public void addModifyListener(Listener listener) {
		textInput.addListener(SWT.Modify, listener);
	}

	public void removeModifyListener(Listener listener) {
		textInput.removeListener(SWT.Modify, listener);
	}

	@Override
	public Control getEditControl() {
		return textInput;
	}
}

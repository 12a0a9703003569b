/*
 * String editor built on the labelled text field. It can take its label and text box out of the
 * grid and put them back.
 */
package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class StringSimpleEditInternalField extends
		SimpleEditInternalField<String> {

	public StringSimpleEditInternalField(Composite parent, String labelName,
			int labelIndentAmount, int labelAlignment, Font labelFont,
			Color labelTextColour, int inputTextHorizontalSpan) {
		super(parent, labelName, labelIndentAmount, labelAlignment, labelFont,
				labelTextColour, inputTextHorizontalSpan);
	}

	@Override
	public String getData() {
		// An empty box reads as null, the reverse of setData, which writes null as empty.
		if (textInput.getText().equals("")) {
			return null;
		}
		return textInput.getText();
	}

	/**
	 * Setting exclude makes the grid give both cells no space instead of leaving them blank.
	 * layout(false) then reflows the parent using cached sizes.
	 */
	public void hide() {
		((GridData) textInput.getLayoutData()).exclude = true;
		((GridData) label.getLayoutData()).exclude = true;
		textInput.setVisible(false);
		label.setVisible(false);
		textInput.getParent().layout(false);
	}

	public void showControls() {
		((GridData) textInput.getLayoutData()).exclude = false;
		((GridData) label.getLayoutData()).exclude = false;
		textInput.setVisible(true);
		label.setVisible(true);
		textInput.getParent().layout(false);
	}

}

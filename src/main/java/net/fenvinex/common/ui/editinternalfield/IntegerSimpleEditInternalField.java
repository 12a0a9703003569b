/*
 * Reads the inherited text input as a decimal Integer, and returns null instead of throwing when
 * the text does not parse.
 */
package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;

public class IntegerSimpleEditInternalField extends SimpleEditInternalField<Integer> {

	public IntegerSimpleEditInternalField(Composite parent, String labelName, int labelIndentAmount, int labelAlignment, Font labelFont, Color labelTextColour, int inputTextHorizontalSpan) {
		super(parent, labelName, labelIndentAmount, labelAlignment, labelFont, labelTextColour, inputTextHorizontalSpan);
	}
	
	@Override
	public Integer getData() {
		try {
			// "42" gives 42, while "", " 42", "4.2" and "3000000000" all end in null.
			return new Integer(textInput.getText());
		}
		catch(NumberFormatException e) {
			
		}
		return null;
	}

}

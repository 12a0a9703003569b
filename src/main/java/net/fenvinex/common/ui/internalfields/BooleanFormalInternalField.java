/*
 * Shows a Boolean as one of two fixed texts beside a description label. It reuses the parent
 * class's hide and showControls, which act on both labels.
 */
package net.fenvinex.common.ui.internalfields;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;

public class BooleanFormalInternalField extends
		StringLabelInternalField<Boolean> {

	String trueText;
	String falseText;

	public BooleanFormalInternalField(Composite parent, String labelText,
			String trueText, String falseText, Font labelFont,
			Color formLabelTextColour, Font dataFont,
			Color formDataTextColour, int dataLabelHorizontalSpan,
			int descLabelHorizontalIndent) {
		super(parent, labelText, labelFont, formLabelTextColour, dataFont,
				formDataTextColour, dataLabelHorizontalSpan,
				descLabelHorizontalIndent);

		this.trueText = trueText;
		this.falseText = falseText;
	}

	@Override
	public void show(Boolean data) {
		// Null hides the description as well. Either Boolean value sets its text, and then
		// showControls reveals both labels.
		if (data == null) {
			hide();
		} else {
			if (data) {
				labelData.setText(trueText);
			} else {
				labelData.setText(falseText);
			}
			showControls();
		}

	}
}

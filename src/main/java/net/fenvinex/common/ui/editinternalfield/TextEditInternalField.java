package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Multi-line text editor with no label, spanning all layoutnumColumn columns.
 */
public class TextEditInternalField implements EditInternalField<String> {

	Text textInput;

	/**
	 * @param parent
	 *            the parent to be use for the layout
	 * @param labelName
	 *            not used, no label is created
	 * @param labelIndentAmount
	 *            the indentation to use for the text input
	 * @param labelAlignment
	 *            not used
	 * @param labelFont
	 *            not used
	 * @param labelTextColour
	 *            not used
	 * @param layoutnumColumn
	 *            the total number of columns that the layout will eventually
	 *            have (the text input spans all of them)
	 */
	public TextEditInternalField(final Composite parent,
			final String labelName, final int labelIndentAmount,
			final int labelAlignment, final Font labelFont,
			final Color labelTextColour, final int layoutnumColumn) {
		GridData gridData = new GridData();
		gridData.horizontalIndent = labelIndentAmount;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = layoutnumColumn;
		// The height is a fixed 200 pixels, whatever the font or line count.
		gridData.heightHint = 200;
		textInput = new Text(parent, SWT.MULTI | SWT.BORDER);
		textInput.setLayoutData(gridData);
	}

	@Override
	public String getData() {
		// Unlike the labelled editors, this returns "" rather than null when the box is empty.
		return textInput.getText();
	}

	@Override
	public void setData(String data) {
		if (data == null) {
			textInput.setText("");
		} else {
			textInput.setText(data);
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

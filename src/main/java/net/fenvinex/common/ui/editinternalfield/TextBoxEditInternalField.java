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

/**
 * Multi-line text editor with a label on its left. The text box spans the remaining
 * layoutnumColumn - 1 columns, so together they fill one whole row.
 */
public class TextBoxEditInternalField implements EditInternalField<String> {

	Label label;

	Text textInput;

	int layoutnumColumn;

	/**
	 * @param parent
	 *            the parent to be use for the layout
	 * @param labelName
	 *            the text to use for the label
	 * @param labelIndentAmount
	 *            the indentation to use for the label
	 * @param labelAlignment
	 *            the alignment to use for the label (should be GridData.LEFT or
	 *            GridData.RIGHT or such)
	 * @param labelFont
	 *            the font to use for the label
	 * @param labelTextColour
	 *            the text colour of the label
	 * @param layoutnumColumn
	 *            the total number of columns that the parent will eventually
	 *            have (needed to span the text box correctly)
	 * @param numRows
	 *            the number of text lines the text box is high
	 */
	public TextBoxEditInternalField(final Composite parent,
			final String labelName, final int labelIndentAmount,
			final int labelAlignment, final Font labelFont,
			final Color labelTextColour, final int layoutnumColumn,
			final int numRows) {
		// This is kept because hideLabel() needs it later to widen or narrow the text box span.
		this.layoutnumColumn = layoutnumColumn;

		GridData gridData = new GridData();
		gridData.horizontalIndent = labelIndentAmount;
		gridData.horizontalAlignment = labelAlignment;
		gridData.verticalAlignment = GridData.BEGINNING;
		label = new Label(parent, SWT.NULL);
		label.setText(labelName);
		label.setFont(labelFont);
		label.setForeground(labelTextColour);
		label.setBackground(parent.getBackground());
		label.setLayoutData(gridData);

		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalIndent = labelIndentAmount;
		gridData.grabExcessHorizontalSpace = true;
		// The label uses one column. With layoutnumColumn = 4 the box spans 3, and the row is
		// filled exactly. A value of 1 gives a span of 0.
		gridData.horizontalSpan = (this.layoutnumColumn - 1);
		textInput = new Text(parent, SWT.MULTI | SWT.BORDER);
		textInput.setLayoutData(gridData);
		// This is set after setLayoutData on the same GridData object, so it still applies.
		// Example: a line height of 15 with numRows = 4 gives a 60-pixel box.
		gridData.heightHint = textInput.getLineHeight() * numRows;
	}

	@Override
	public String getData() {

		// Empty text is returned as null, which matches setData(null).
		if (textInput.getText().equals("")) {
			return null;
		}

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

	public void hide() {
		((GridData) textInput.getLayoutData()).exclude = true;
		((GridData) label.getLayoutData()).exclude = true;
		textInput.setVisible(false);
		label.setVisible(false);
		// The layout is run on the label's parent. Both controls share that parent, since they
		// were created with the same one.
		label.getParent().layout(false);
	}

	/**
	 * With hide = true, the label is removed and the text box widens to all layoutnumColumn
	 * columns.
	 */
	public void hideLabel(boolean hide) {
		((GridData) label.getLayoutData()).exclude = hide;
		label.setVisible(!hide);

		if (textInput.getLayoutData() instanceof GridData) {
			if (hide) {
				((GridData) textInput.getLayoutData()).horizontalSpan = layoutnumColumn;
			} else {
				((GridData) textInput.getLayoutData()).horizontalSpan = layoutnumColumn - 1;
			}
		}
		label.getParent().layout(!hide);

	}

	public void showControls() {
		((GridData) textInput.getLayoutData()).exclude = false;
		((GridData) label.getLayoutData()).exclude = false;
		textInput.setVisible(true);
		label.setVisible(true);
		textInput.getParent().layout(false);
	}

}

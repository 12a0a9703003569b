/*
 * Shows a value's toString in a data label beside a fixed description label, the two taking
 * consecutive grid cells of the parent. hide and showControls act on both labels together and
 * record the result in isHidden. Subclasses reuse them after formatting their own text into
 * labelData.
 */
package net.fenvinex.common.ui.internalfields;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class StringLabelInternalField<ShowedObjectType> implements
		InternalField<ShowedObjectType> {

	protected Label labelDescription;
	protected Label labelData;
	protected Composite parent;
	protected boolean isHidden = false;

	/**
	 * The description label stays in one column at the top of its cell and uses
	 * descLabelHorizontalIndent. The data label gets a fixed indent of 70 and spans
	 * dataLabelHorizontalSpan columns, so the row fills the grid when that span is numColumns - 1.
	 */
	public StringLabelInternalField(Composite parent, String labelText,
			Font labelFont, Color formLabelTextColour, Font dataFont,
			Color formDataTextColour, int dataLabelHorizontalSpan,
			int descLabelHorizontalIndent) {
		this.parent = parent;

		GridData gridData;
		gridData = new GridData();
		gridData.horizontalIndent = descLabelHorizontalIndent;
		gridData.verticalAlignment = GridData.BEGINNING;
		gridData.horizontalAlignment = GridData.FILL;
		labelDescription = new Label(parent, SWT.NULL);
		labelDescription.setText(labelText);
		labelDescription.setFont(labelFont);
		labelDescription.setForeground(formLabelTextColour);
		labelDescription.setBackground(parent.getBackground());
		labelDescription.setLayoutData(gridData);

		gridData = new GridData();
		gridData.horizontalIndent = 70;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = dataLabelHorizontalSpan;
		labelData = new Label(parent, SWT.NULL);
		labelData.setFont(dataFont);
		labelData.setForeground(formDataTextColour);
		labelData.setBackground(parent.getBackground());
		labelData.setLayoutData(gridData);

	}

	public void hide() {
		((GridData) labelDescription.getLayoutData()).exclude = true;
		((GridData) labelData.getLayoutData()).exclude = true;
		labelDescription.setVisible(false);
		labelData.setVisible(false);
		parent.layout(false);
		isHidden = true;
	}

	public void show(ShowedObjectType data) {
		// Null or an empty String hides the whole row, description included.
		if (data == null || data.equals("")) {
			hide();
		} else {
			labelData.setText(data.toString());
			showControls();
		}
	}

	protected void showControls() {
		((GridData) labelDescription.getLayoutData()).exclude = false;
		((GridData) labelData.getLayoutData()).exclude = false;
		labelDescription.setVisible(true);
		labelData.setVisible(true);
		// true re-measures both labels, since the data text may have changed length since the last
		// layout.
		parent.layout(true);
		isHidden = false;
	}

	public boolean isHidden() {
		return isHidden;
	}
}

/*
 * Displays a value's toString in one label that spans dataLabelHorizontalSpan columns, with no
 * description label. show hides the label for a null or empty-String value, and otherwise sets the
 * text and reveals it. isHidden reports which of the two happened last.
 */
package net.fenvinex.common.ui.internalfields;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class SingleStringField<ShowedObjectType> implements
		InternalField<ShowedObjectType> {

	protected Label labelData;
	protected Composite parent;
	/**
	 * Starts false because the label is created visible, though it has no text until show is
	 * called.
	 */
	protected boolean isHidden = false;

	public SingleStringField(Composite parent, Font dataFont,
			Color formDataTextColour, int dataLabelHorizontalSpan) {
		this.parent = parent;

		GridData gridData;
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = dataLabelHorizontalSpan;
		labelData = new Label(parent, SWT.NULL);
		labelData.setFont(dataFont);
		labelData.setForeground(formDataTextColour);
		labelData.setBackground(parent.getBackground());
		labelData.setLayoutData(gridData);
	}

	@Override
	public void hide() {
		((GridData) labelData.getLayoutData()).exclude = true;
		labelData.setVisible(false);
		// layout(false) moves neighbouring widgets into the freed cell without re-measuring them.
		parent.layout(false);
		isHidden = true;
	}

	@Override
	public void show(ShowedObjectType data) {
		// For a String value, empty text hides the field just as null does.
		if (data == null || data.equals("")) {
			hide();
		} else {
			labelData.setText(data.toString());
			showControls();
		}

	}

	protected void showControls() {
		((GridData) labelData.getLayoutData()).exclude = false;
		labelData.setVisible(true);
		// true re-measures the label, whose new text may be longer than the last.
		parent.layout(true);
		isHidden = false;
	}

	@Override
	public boolean isHidden() {
		return isHidden;
	}
}

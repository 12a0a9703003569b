/*
 * Shows a Boolean as text in a single label with no description, spanning dataLabelHorizontalSpan
 * grid columns. show picks trueString or falseString. hide and showControls toggle the label's
 * exclude flag and visibility, lay out the parent again and keep isHidden in step.
 */
package net.fenvinex.common.ui.internalfields;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class BooleanInternalField implements InternalField<Boolean> {

	protected Label labelData;
	protected Composite parent;
	/**
	 * Starts false because the label is created visible, before any call to show.
	 */
	protected boolean isHidden = false;

	String trueString;
	String falseString;

	public BooleanInternalField(Composite parent, String trueString,
			String falseString, int dataLabelHorizontalSpan,
			int descLabelHorizontalIndent, Font dataFont, Color dataTextColor) {
		this.parent = parent;
		this.trueString = trueString;
		this.falseString = falseString;

		GridData gridData = new GridData();
		gridData.horizontalIndent = descLabelHorizontalIndent;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalSpan = dataLabelHorizontalSpan;
		labelData = new Label(parent, SWT.NULL);
		labelData.setFont(dataFont);
		labelData.setForeground(dataTextColor);
		labelData.setBackground(parent.getBackground());
		labelData.setLayoutData(gridData);
	}

	/**
	 * exclude frees the cell so later widgets close the gap. layout(false) keeps cached sizes
	 * because the label is not re-measured.
	 */
	public void hide() {
		((GridData) labelData.getLayoutData()).exclude = true;
		labelData.setVisible(false);
		parent.layout(false);
		isHidden = true;
	}

	/**
	 * A null value, or a null text for the given value, hides the label. For example, with
	 * falseString null, show(false) hides the label while show(true) shows trueString.
	 */
	public void show(Boolean data) {
		if (data == null) {
			hide();
		} else if (data) {
			if (trueString == null) {
				hide();
			} else {
				labelData.setText(trueString);
				showControls();
			}
		} else {
			if (falseString == null) {
				hide();
			} else {
				labelData.setText(falseString);
				showControls();
			}
		}
	}

	protected void showControls() {
		((GridData) labelData.getLayoutData()).exclude = false;
		labelData.setVisible(true);
		// true re-measures the label, whose true and false texts may differ in length.
		parent.layout(true);
		isHidden = false;
	}

	@Override
	public boolean isHidden() {
		return isHidden;
	}

}

/*
 * Calendar editor that pairs a label with a CTimePicker in two consecutive grid cells of the
 * parent. getData and setData pass Calendar values straight to and from the picker. Modify
 * listeners are registered on the picker for SWT.Modify.
 */
package net.fenvinex.common.ui.editinternalfield;

import java.util.Calendar;

import net.fenvinex.common.ui.widgets.CTimePicker;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

public class TimeEditInternalField implements EditInternalField<Calendar> {

	Label label;
	CTimePicker time;

	/**
	 * The picker is created with SWT.SHORT | SWT.BORDER, fills its inputTextHorizontalSpan columns
	 * and uses the same indent as the label.
	 */
	public TimeEditInternalField(Composite parent, String labelName,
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
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.horizontalIndent = labelIndentAmount;
		time = new CTimePicker(parent, SWT.SHORT | SWT.BORDER);
		time.setLayoutData(gridData);
	}

	@Override
	public Calendar getData() {
		return time.getCalendar();
	}

	@Override
	public void setData(Calendar data) {
		// A null value leaves the picker unchanged, so getData keeps returning the time shown
		// before.
		if (data != null) {
			time.setCalendar(data);
		}
	}

	public void addModifyListener(Listener listener) {
		time.addListener(SWT.Modify, listener);
	}

	public void removeModifyListener(Listener listener) {
		time.removeListener(SWT.Modify, listener);
	}

	@Override
	public Control getEditControl() {
		return time;
	}
}

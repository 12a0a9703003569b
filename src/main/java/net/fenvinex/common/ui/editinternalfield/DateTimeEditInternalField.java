/*
 * Shows a label, a date picker and a time picker on one grid row and joins them into one Calendar.
 * The day comes from the date picker, and the hour, minute, second and AM/PM come from the time
 * picker. Modify listeners are attached to both pickers, so an edit in either one is reported.
 */
package net.fenvinex.common.ui.editinternalfield;

import java.util.Calendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.widgets.CTimePicker;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

public class DateTimeEditInternalField implements EditInternalField<Calendar> {
	
	DatePickerCombo date;
	CTimePicker time;

	public DateTimeEditInternalField(Composite parent, String description, int labelIndentAmount, int labelAlignment, Font labelFont, Color labelTextColour, int comboHorizontalSpan) {
		GridData gridData = new GridData();
		gridData.horizontalIndent = labelIndentAmount;
		gridData.horizontalAlignment = labelAlignment;
		Label label = new Label(parent, SWT.NULL);
		label.setText(description);
		label.setFont(labelFont);
		label.setForeground(labelTextColour);
		label.setBackground(parent.getBackground());
		label.setLayoutData(gridData);
		
		gridData = new GridData();
		gridData.horizontalSpan = 1;
		date = new DatePickerCombo(parent, SWT.NULL);
		date.setLayoutData(gridData);
		
		gridData = new GridData();
		// The label and the date each take one column, so with comboHorizontalSpan 3 (a
		// four-column grid) the time picker spans 2 and the row is filled.
		gridData.horizontalSpan = comboHorizontalSpan - 1;
		time = new CTimePicker(parent, SWT.SHORT | SWT.BORDER);
		time.setLayoutData(gridData);
	}
	
	@Override
	public Calendar getData() {
		if(date.getDate() == null) {
			return null;
		}
		else {
			// The time fields below are written to this copy, not to the Calendar the date picker
			// returned. Null comes back when either picker has no value.
			Calendar calendar = (Calendar) date.getDate().clone();
			Calendar timeCal = time.getCalendar();
			if(timeCal == null) {
				return null;
			}
			// HOUR is the 12-hour field, so AM_PM is copied as well. A time of 14:30 gives HOUR 2
			// and AM_PM PM, which together set 14:30 on the date.
			calendar.set(Calendar.HOUR, timeCal.get(Calendar.HOUR));
			calendar.set(Calendar.MINUTE, timeCal.get(Calendar.MINUTE));
			calendar.set(Calendar.SECOND, timeCal.get(Calendar.SECOND));
			calendar.set(Calendar.AM_PM, timeCal.get(Calendar.AM_PM));
			
			return calendar;
		}
	}
	
	

	@Override
	public void setData(Calendar data) {
		// Null leaves both pickers showing their current values.
		if(data != null) {
			date.setDate(data);
			time.setCalendar(data);
		}
	}

	public void addModifyListener(Listener listener) {
		date.addListener(SWT.Modify, listener);
		time.addListener(SWT.Modify, listener);
		
	}

	public void removeModifyListener(Listener listener) {
		date.removeListener(SWT.Modify, listener);
		time.removeListener(SWT.Modify, listener);
		
	}

	@Override
	public Control getEditControl() {
		return time;
	}

}

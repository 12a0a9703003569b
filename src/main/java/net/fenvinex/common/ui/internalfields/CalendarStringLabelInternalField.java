/*
 * Shows a Calendar beside a description label as a medium-style date. Both labels are hidden when
 * no date is given.
 */
package net.fenvinex.common.ui.internalfields;

import java.text.DateFormat;
import java.util.Calendar;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Composite;

public class CalendarStringLabelInternalField extends
		StringLabelInternalField<Calendar> {

	public CalendarStringLabelInternalField(Composite parent,
			String labelText, Font labelFont, Color formLabelTextColour,
			Font dataFont, Color formDataTextColour,
			int dataLabelHorizontalSpan, int descLabelHorizontalIndent) {
		super(parent, labelText, labelFont, formLabelTextColour, dataFont,
				formDataTextColour, dataLabelHorizontalSpan,
				descLabelHorizontalIndent);
	}

	@Override
	public void show(Calendar data) {
		if (data == null) {
			hide();
		} else {
			// Only the date part is formatted, in the default locale, so the time of day is not
			// shown. A new DateFormat is created on each call.
			labelData
					.setText(DateFormat.getDateInstance(DateFormat.MEDIUM)
							.format(data.getTime()));
			showControls();
		}

	}

}

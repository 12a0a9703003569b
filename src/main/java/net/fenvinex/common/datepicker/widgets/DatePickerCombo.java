package net.fenvinex.common.datepicker.widgets;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The Combo Date Picker: a text showing the date and an arrow button that drops down a calendar.
 * Listeners added for {@link SWT#Modify} hear every change of the date.
 */
public class DatePickerCombo extends Composite {

	/**
	 * Dates are shown, and typed dates read, as MEDIUM in the default locale.
	 */
	DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);

	Text text;

	Button dropDown;

	/**
	 * Null while no date is set.
	 */
	Calendar date = null;

	/**
	 * Create the Date picker
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style of the composite
	 */
	public DatePickerCombo(Composite parent, int style) {
		// The text and the arrow are the only two children, created in that order: the text is
		// child 0 and the button child 1.
		super(parent, style);

		// No spacing or margins, so the arrow sits flush against the text and the pair looks like
		// a single field.
		GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		setLayout(layout);

		text = new Text(this, SWT.SINGLE);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// A typed date is read when the text loses focus; text that does not parse gives no date.
		text.addListener(SWT.FocusOut, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// Leaving the field without editing keeps the stored date. Reparsing would reset
				// its time of day to midnight and fire Modify for no change.
				if (text.getText().equals(getText(date))) {
					return;
				}
				Calendar typed = Calendar.getInstance();
				try {
					typed.setTime(format.parse(text.getText()));
				} catch (ParseException e) {
					// Unparseable text clears the date rather than keeping the old one;
					// setDate(null) then empties the text.
					typed = null;
				}
				setDate(typed);
			}
		});

		dropDown = new Button(this, SWT.ARROW | SWT.DOWN);
		dropDown.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				openCalendar();
			}
		});
	}

	/**
	 * Drops down a calendar under the text; picking a day sets the date and closes it, a click
	 * elsewhere closes it alone.
	 */
	void openCalendar() {
		final Shell popup = new Shell(getShell(), SWT.NO_TRIM | SWT.ON_TOP);
		popup.setLayout(new FillLayout());
		final DateTime calendar = new DateTime(popup, SWT.CALENDAR);
		if (date != null) {
			calendar.setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
		}
		calendar.addListener(SWT.Selection, new Listener() {
			// Months are counted as one running index so that a change of month or of year shows
			// up as a single difference, e.g. March 2026 is 2026 * 12 + 2 = 24314.
			int shownMonth = calendar.getYear() * 12 + calendar.getMonth();

			@Override
			public void handleEvent(Event event) {
				// Moving to another month or year fires Selection too: only a day of the month
				// shown is a pick.
				int month = calendar.getYear() * 12 + calendar.getMonth();
				if (month != shownMonth) {
					shownMonth = month;
					return;
				}
				Calendar picked = Calendar.getInstance();
				// Clearing first leaves hour, minute and millisecond at zero instead of the
				// current time, so a picked day always reads back at midnight.
				picked.clear();
				picked.set(calendar.getYear(), calendar.getMonth(), calendar.getDay());
				setDate(picked);
				popup.dispose();
			}
		});
		// The popup closes as soon as it loses activation, e.g. when the user clicks outside it.
		popup.addListener(SWT.Deactivate, new Listener() {
			@Override
			public void handleEvent(Event event) {
				popup.dispose();
			}
		});
		popup.pack();
		// Places the popup's top-left corner at the combo's bottom-left corner, in display
		// coordinates.
		popup.setLocation(toDisplay(0, getSize().y));
		popup.open();
	}

	/**
	 * Returns the date, or null if none is set.
	 */
	public Calendar getDate() {
		return date;
	}

	/**
	 * Set the date (a copy is kept) and show it; null clears the text.
	 */
	public void setDate(Calendar date) {
		// Stores a clone, so changes the caller later makes to its own Calendar do not reach the
		// picker.
		this.date = date == null ? null : (Calendar) date.clone();
		text.setText(getText(date));
		// Fires on every call, including a call with the same date or with null.
		notifyListeners(SWT.Modify, new Event());
	}

	private String getText(Calendar date) {
		return date == null ? "" : format.format(date.getTime());
	}

	@Override
	public void setFont(Font font) {
		// The text is a child control and does not take the composite's font, so the font is
		// passed on to it.
		super.setFont(font);
		text.setFont(font);
	}

	@Override
	public void setForeground(Color color) {
		super.setForeground(color);
		text.setForeground(color);
	}
}

/*
 * Checks the date and time edit fields: the calendar field built on DatePickerCombo, a date-time
 * field and a time field. The tests set PI_DAY and read it back, type a date and fire FocusOut, or
 * open the drop-down and fire Selection on its DateTime.
 */
package net.fenvinex.common.ui.editinternalfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class DateAndTimeEditorsTest extends EditFormTestCase {

	/**
	 * 14 March 2026 at 15:20; this GregorianCalendar constructor leaves seconds and milliseconds
	 * at zero.
	 */
	static final Calendar PI_DAY = new GregorianCalendar(2026, Calendar.MARCH, 14, 15, 20);

	static void assertDay(int year, int month, int day, Calendar calendar) {
		assertEquals(year, calendar.get(Calendar.YEAR));
		assertEquals(month, calendar.get(Calendar.MONTH));
		assertEquals(day, calendar.get(Calendar.DAY_OF_MONTH));
	}

	@Test
	public void calendarFieldReadsBackACopy() {
		CalendarEditInternalField field = factory.createCalendarEditInternalField("Born");
		final int[] modified = { 0 };
		field.addModifyListener(new Listener() {
			@Override
			public void handleEvent(Event event) {
				modified[0]++;
			}
		});
		field.setData(PI_DAY);
		assertEquals(1, modified[0]);
		assertEquals(PI_DAY, field.getData());
		// Changing the returned calendar must not change the field: each getData call is expected
		// to return a new copy, so PI_DAY still reads back.
		field.getData().add(Calendar.YEAR, 1);
		assertNotSame(field.getData(), field.getData());
		assertEquals(PI_DAY, field.getData());
	}

	@Test
	public void dateAndTimeFieldsReadBackTheTime() {
		DateTimeEditInternalField dateTime = factory.createDateTimeEditInternalField("Due");
		dateTime.setData(PI_DAY);
		Calendar read = dateTime.getData();
		assertDay(2026, Calendar.MARCH, 14, read);
		assertEquals(15, read.get(Calendar.HOUR_OF_DAY));
		assertEquals(20, read.get(Calendar.MINUTE));
		// PI_DAY already has zero seconds and milliseconds, so these pass whether the field keeps
		// or drops them.
		assertEquals(0, read.get(Calendar.SECOND));
		assertEquals(0, read.get(Calendar.MILLISECOND));

		TimeEditInternalField time = factory.createTimeEditInternalField("At");
		time.setData(PI_DAY);
		assertEquals(15, time.getData().get(Calendar.HOUR_OF_DAY));
		assertEquals(20, time.getData().get(Calendar.MINUTE));
		assertEquals(0, time.getData().get(Calendar.MILLISECOND));
	}

	@Test
	public void typedDateIsReadOnFocusOut() {
		CalendarEditInternalField field = factory.createCalendarEditInternalField("Born");
		// Child 0 is the Text that the DatePickerCombo constructor creates before its arrow
		// button.
		Text text = (Text) ((DatePickerCombo) field.getEditControl()).getChildren()[0];
		// PI_DAY is formatted with the same MEDIUM date format that the combo parses with, so the
		// typed text should read back as 14 March 2026.
		text.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(PI_DAY.getTime()));
		text.notifyListeners(SWT.FocusOut, new Event());
		assertDay(2026, Calendar.MARCH, 14, field.getData());
		text.setText("not a date");
		text.notifyListeners(SWT.FocusOut, new Event());
		// Text that does not parse is expected to clear the date rather than keep the old one.
		assertNull(field.getData());
	}

	@Test
	public void dayPickedInTheDropDownSetsTheDate() {
		CalendarEditInternalField field = factory.createCalendarEditInternalField("Born");
		field.setData(PI_DAY);
		DatePickerCombo combo = (DatePickerCombo) field.getEditControl();
		combo.getChildren()[1].notifyListeners(SWT.Selection, new Event());
		// The popup's parent is the combo's shell, which is the test shell, so the popup is the
		// first of that shell's shells.
		Shell popup = shell.getShells()[0];
		DateTime calendar = (DateTime) popup.getChildren()[0];
		// Moving to April changes the shown month from March, so the combo's listener treats this
		// Selection as navigation and the date stays 14 March.
		calendar.setDate(2026, Calendar.APRIL, 1);
		calendar.notifyListeners(SWT.Selection, new Event());
		assertDay(2026, Calendar.MARCH, 14, field.getData());
		// April is now the shown month, so this Selection counts as a pick: the date becomes 2
		// April and the popup is disposed.
		calendar.setDate(2026, Calendar.APRIL, 2);
		calendar.notifyListeners(SWT.Selection, new Event());
		assertDay(2026, Calendar.APRIL, 2, field.getData());
		assertTrue(popup.isDisposed());
	}
}

/*
 * Tests how CTimePicker reads typed times, rewrites its text when focus leaves, and steps the time
 * with its plus and minus buttons.
 */
package net.fenvinex.common.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.GregorianCalendar;

import net.fenvinex.common.ui.SwtTestCase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.junit.Test;

public class CTimePickerTest extends SwtTestCase {

	/**
	 * Parses the text and checks the hour of day and minute, using the typed text as the failure
	 * message.
	 */
	static void assertTime(int hourOfDay, int minute, String typed) {
		Calendar time = CTimePicker.translateIntoTime(typed);
		assertEquals(typed, hourOfDay, time.get(Calendar.HOUR_OF_DAY));
		assertEquals(typed, minute, time.get(Calendar.MINUTE));
	}

	@Test
	public void typedTimesFollowTheDocumentedRules() {
		// The expectations state the rules. A p or pm suffix adds 12 except to 12, while a bare 12
		// and 0am both mean midnight. An 8 stays morning, and with 13.3pm the pm does not move an
		// hour already past 12. Whitespace around the parts is skipped, a dot can separate hours
		// from minutes, and a trailing dot leaves minutes at 0.
		assertTime(13, 0, "1p ");
		assertTime(12, 0, "12pm");
		assertTime(0, 0, "0am");
		assertTime(0, 0, "12");
		assertTime(8, 0, "8");
		assertTime(18, 0, "18");
		assertTime(13, 3, "13.3pm");
		assertTime(17, 25, " 5\t: \t25 \r\n\tPM \n");
		assertTime(3, 0, "3.");
		// An hour of 25, am with an hour past 12, and words all give null.
		assertNull(CTimePicker.translateIntoTime("25"));
		assertNull(CTimePicker.translateIntoTime("13am"));
		assertNull(CTimePicker.translateIntoTime("noon"));
	}

	@Test
	public void focusOutRewritesTheText() {
		CTimePicker picker = new CTimePicker(shell, SWT.BORDER);
		picker.setText("5:3p");
		picker.text.notifyListeners(SWT.FocusOut, new Event());
		// The focus-out listener reads "5:3p" as 17:03 and writes it back with a two-digit hour
		// and minute and an AM or PM suffix.
		assertEquals("05:03 PM", picker.text.getText());
	}

	@Test
	public void arrowsMoveByFiveMinutes() {
		CTimePicker picker = new CTimePicker(shell, SWT.BORDER);
		// Adding five minutes to 23:58 wraps past midnight to 00:03, shown as 12:03 AM. Two steps
		// back give 23:53, and the calendar's minute matches the text.
		picker.setCalendar(new GregorianCalendar(2026, Calendar.MARCH, 14, 23, 58));
		picker.plusInterval.notifyListeners(SWT.Selection, new Event());
		assertEquals("12:03 AM", picker.text.getText());
		picker.minusInterval.notifyListeners(SWT.Selection, new Event());
		picker.minusInterval.notifyListeners(SWT.Selection, new Event());
		assertEquals("11:53 PM", picker.text.getText());
		assertEquals(53, picker.getCalendar().get(Calendar.MINUTE));
	}
}

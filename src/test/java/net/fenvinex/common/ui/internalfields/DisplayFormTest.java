/*
 * Tests fields made by InternalFieldFactory on a shell with a three-column GridLayout. Each field
 * shows a value as label text, and a null or empty value hides the field's row. Hiding is checked
 * three ways at once: the field's isHidden, each control's visibility and the exclude flag of its
 * GridData, so the grid leaves no gap. The last test checks that labels make room for longer text
 * after the shell has already been laid out.
 */
package net.fenvinex.common.ui.internalfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import net.fenvinex.common.ui.SwtTestCase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.junit.Before;
import org.junit.Test;

public class DisplayFormTest extends SwtTestCase {

	GridLayout layout = new GridLayout(3, false);
	InternalFieldFactory factory;

	@Before
	public void createFactory() {
		shell.setLayout(layout);
		// The layout given here is the same object set on the shell just above.
		factory = new InternalFieldFactory(shell, null, null, null, null, layout, null, null, 5);
	}

	@Test
	public void fieldsShowTheirText() {
		StringLabelInternalField<String> string = factory.createStringLabelInternalFieldString("Name");
		string.show("Ada");
		assertEquals("Ada", string.labelData.getText());
		StringLabelInternalField<Integer> integer = factory.createStringLabelInternalFieldInteger("Age");
		integer.show(42);
		assertEquals("42", integer.labelData.getText());
		BooleanFormalInternalField formal = factory.createBooleanFormalField("Active", "Yes", "No");
		formal.show(false);
		assertEquals("No", formal.labelData.getText());
		// The expected text comes from the default locale's medium date format, so the assertion
		// holds under any locale.
		Calendar day = new GregorianCalendar(2026, Calendar.MARCH, 14);
		CalendarStringLabelInternalField calendar = factory.createCalendarStringLabelInternalField("Born");
		calendar.show(day);
		assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(day.getTime()), calendar.labelData.getText());
		assertFalse(calendar.isHidden());
	}

	@Test
	public void nullAndEmptyValuesHideTheRow() {
		StringLabelInternalField<String> string = factory.createStringLabelInternalFieldString("Name");
		string.show("");
		assertHidden(true, string, string.labelDescription, string.labelData);
		string.show("Ada");
		assertHidden(false, string, string.labelDescription, string.labelData);
		string.show(null);
		assertHidden(true, string, string.labelDescription, string.labelData);

		// With null as the first text and "Inactive" as the second, the assertions expect a
		// visible row for false and a hidden row for true.
		BooleanInternalField flag = factory.createBooleanInternalField(null, "Inactive");
		flag.show(false);
		assertHidden(false, flag, flag.labelData);
		assertEquals("Inactive", flag.labelData.getText());
		flag.show(true);
		assertHidden(true, flag, flag.labelData);
	}

	@Test
	public void headingFillsARow() {
		factory.createHeading("Details");
		Control[] row = shell.getChildren();
		// A heading adds two controls; the second spans two columns, which together with the first
		// fills the three-column row.
		assertEquals(2, row.length);
		assertEquals(2, ((GridData) row[1].getLayoutData()).horizontalSpan);
	}

	@Test
	public void longerTextIsMeasuredAgain() {
		// This test swaps in a two-column layout and builds its fields directly on the shell
		// instead of through the factory.
		shell.setLayout(new GridLayout(2, false));
		SingleStringField<String> single = new SingleStringField<String>(shell, null, null, 1);
		BooleanInternalField flag = new BooleanInternalField(shell, "On", "Switched off by the administrator for a long while", 1, 5, null, null);
		single.show("x");
		flag.show(true);
		shell.setSize(400, 200);
		// After this layout, each label's width is fixed at its short text; the later show calls
		// must widen it themselves, because the test lays the shell out only once.
		shell.layout();
		single.show("a much longer text that needs its room");
		assertWholeText(single.labelData);
		single.show("x");
		flag.show(false);
		// Switching the flag to false changes its label text, which must also get its full width
		// without another layout call.
		assertWholeText(flag.labelData);
	}

	static void assertWholeText(Label label) {
		// A label shows its whole text when its width is at least the width it prefers with no
		// size hint.
		assertTrue(label.getSize().x >= label.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
	}

	/**
	 * Checks a field's hidden state and, for each control, that it is invisible and excluded from
	 * the grid exactly when hidden.
	 */
	static void assertHidden(boolean hidden, InternalField<?> field, Control... controls) {
		assertEquals(hidden, field.isHidden());
		for (Control control : controls) {
			assertEquals(hidden, !control.getVisible());
			assertTrue(hidden == ((GridData) control.getLayoutData()).exclude);
		}
	}
}

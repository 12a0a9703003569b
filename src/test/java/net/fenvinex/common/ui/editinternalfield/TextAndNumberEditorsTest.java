/*
 * Checks the text and number edit fields: values round-trip, text that is not a number or is empty
 * reads back as null, a heading spans the four-column grid, and hidden rows leave the grid and
 * return.
 */
package net.fenvinex.common.ui.editinternalfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class TextAndNumberEditorsTest extends EditFormTestCase {

	@Test
	public void valuesRoundTrip() {
		StringSimpleEditInternalField string = factory.createStringSimpleEditInternalField("Name");
		string.setData("Ada");
		assertEquals("Ada", string.getData());
		string.setData(null);
		assertNull(string.getData());

		IntegerSimpleEditInternalField integer = factory.createIntegerSimpleEditInternalField("Age");
		integer.setData(42);
		assertEquals(Integer.valueOf(42), integer.getData());
		((Text) integer.getEditControl()).setText("x");
		assertNull(integer.getData());

		TextEditInternalField text = factory.createTextEditInternalField("Notes");
		text.setData("one\ntwo");
		assertEquals("one\ntwo", text.getData());

		TextBoxEditInternalField box = factory.createTextBoxEditInternalField("Address", 4);
		box.setData("1 High Street");
		assertEquals("1 High Street", box.getData());
		box.setData("");
		// An empty text box is expected to read back as null, not as an empty string.
		assertNull(box.getData());

		NumberSpinnerEditInternalField spinner = factory.createNumberSpinnerEditInternalField("Count");
		// The spinner is expected to take a numeric string as well as an Integer and to read back
		// an Integer either way.
		spinner.setData("12");
		assertEquals(Integer.valueOf(12), spinner.getData());
		spinner.setData(7);
		assertEquals(Integer.valueOf(7), spinner.getData());
	}

	@Test
	public void headingFillsARow() {
		factory.createHeading("Details");
		Label heading = (Label) shell.getChildren()[0];
		assertEquals("Details", heading.getText());
		// 4 is the column count of the GridLayout in EditFormTestCase, so the heading fills a
		// whole row.
		assertEquals(4, ((GridData) heading.getLayoutData()).horizontalSpan);
	}

	@Test
	public void hiddenRowsLeaveTheGridAndComeBack() {
		StringSimpleEditInternalField string = factory.createStringSimpleEditInternalField("Name");
		string.hide();
		assertShown(false, string.label, string.textInput);
		string.showControls();
		assertShown(true, string.label, string.textInput);

		NumberSpinnerEditInternalField spinner = factory.createNumberSpinnerEditInternalField("Count");
		spinner.hide();
		assertShown(false, spinner.label, spinner.spinner);
		spinner.showControls();
		assertShown(true, spinner.label, spinner.spinner);

		TextBoxEditInternalField box = factory.createTextBoxEditInternalField("Address", 4);
		box.hide();
		assertShown(false, box.label, box.textInput);
		box.showControls();
		assertShown(true, box.label, box.textInput);
		// Hiding the label is expected to widen the text to all four columns; showing it again is
		// expected to return the text to three columns, on the same row as the label.
		box.hideLabel(true);
		assertShown(false, box.label);
		assertEquals(4, ((GridData) box.textInput.getLayoutData()).horizontalSpan);
		box.hideLabel(false);
		assertShown(true, box.label);
		assertEquals(3, ((GridData) box.textInput.getLayoutData()).horizontalSpan);
		assertEquals(box.label.getLocation().y, box.textInput.getLocation().y);
	}
}

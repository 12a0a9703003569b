/*
 * Checks the tickbox and radio boolean fields from EditInternalFieldFactory: their values read
 * back, null leaves the value unchanged, and a header radio gets no indent.
 */
package net.fenvinex.common.ui.editinternalfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.swt.layout.GridData;
import org.junit.Test;

public class BooleanEditorsTest extends EditFormTestCase {

	@Test
	public void selectionsReadBackAndNullKeepsThem() {
		BooleanTickboxEditInternalField tickbox = factory.createBooleanTickboxEditInternalField("Active");
		tickbox.setData(true);
		tickbox.setData(null);
		// The setData(null) before this is expected to leave the earlier true in place rather than
		// clear it.
		assertTrue(tickbox.getData());
		tickbox.setData(false);
		assertFalse(tickbox.getData());

		BooleanRadioEditInternalField radio = factory.createBooleanRadioEditInternalField("Yes", false);
		assertFalse(radio.getData());
		radio.setData(true);
		radio.setData(null);
		assertTrue(radio.getData());
	}

	@Test
	public void headerRadioTakesTheIndentItIsGiven() {
		BooleanRadioEditInternalField radio = factory.createBooleanRadioEditInternalField("Yes", true);
		BooleanRadioEditInternalField header = factory.createBooleanRadioHeaderEditInternalField("All", true);
		// 5 is the indent passed to the factory in EditFormTestCase, and the header radio is
		// expected to get 0 instead.
		assertEquals(5, ((GridData) radio.getEditControl().getLayoutData()).horizontalIndent);
		assertEquals(0, ((GridData) header.getEditControl().getLayoutData()).horizontalIndent);
		assertTrue(header.getData());
	}
}

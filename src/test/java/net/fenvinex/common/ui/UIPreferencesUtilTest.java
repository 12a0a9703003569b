/*
 * Checks how UIPreferencesUtil.apply styles a control with a UIPreference: the layout data it
 * sets, the font and colours it passes on, which controls keep their own background, and that a
 * time picker's inner text gets the styling. Each test builds its controls on the shell from
 * SwtTestCase.
 */
package net.fenvinex.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import net.fenvinex.common.ui.widgets.CTimePicker;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class UIPreferencesUtilTest extends SwtTestCase {

	@Test
	public void preferenceIsPutOnALabel() {
		shell.setLayout(new GridLayout(3, false));
		Label label = new Label(shell, SWT.NONE);
		GridData gridData = new GridData();
		UIPreference preference = UIPreferencesUtil.DIALOG_VALUE_PREFERENCE;
		UIPreferencesUtil.apply(label, gridData, preference);
		// apply is expected to install the very GridData it was given and then fill in its span,
		// alignment, indent and grab for the value style.
		assertSame(gridData, label.getLayoutData());
		assertEquals(2, gridData.horizontalSpan);
		assertEquals(SWT.FILL, gridData.horizontalAlignment);
		assertEquals(10, gridData.horizontalIndent);
		assertEquals(true, gridData.grabExcessHorizontalSpace);
		assertEquals(preference.getFont(), label.getFont());
		assertEquals(preference.getFontColour(), label.getForeground());
		assertEquals(preference.getBackgroundColour(), label.getBackground());
	}

	@Test
	public void textAndComboKeepTheirBackground() {
		shell.setLayout(new GridLayout(3, false));
		Text text = new Text(shell, SWT.BORDER);
		Combo combo = new Combo(shell, SWT.BORDER);
		Color textBackground = text.getBackground();
		Color comboBackground = combo.getBackground();
		UIPreference preference = UIPreferencesUtil.EDITOR_HEADING_PREFERENCE;
		// Guards the checks below: if both backgrounds were already equal, keeping the text's
		// background could not be told apart from applying the preference's.
		assertNotEquals(textBackground, preference.getBackgroundColour());
		UIPreferencesUtil.apply(text, new GridData(), preference);
		UIPreferencesUtil.apply(combo, new GridData(), preference);
		assertEquals(textBackground, text.getBackground());
		assertEquals(comboBackground, combo.getBackground());
		assertEquals(preference.getFontColour(), text.getForeground());
		// The cast holds only because apply installs GridData on the combo, and the span is read
		// back from that object.
		assertEquals(2, ((GridData) combo.getLayoutData()).horizontalSpan);
	}

	@Test
	public void timePickerTextTakesTheFontAndColour() {
		CTimePicker picker = new CTimePicker(shell, SWT.BORDER);
		UIPreference preference = UIPreferencesUtil.EDITOR_HEADING_PREFERENCE;
		UIPreferencesUtil.apply(picker, new GridData(), preference);
		// Child index 1 is expected to be the picker's Text, so this test breaks if CTimePicker
		// creates its children in another order.
		Text text = (Text) picker.getChildren()[1];
		assertEquals(preference.getFont(), text.getFont());
		assertEquals(preference.getFontColour(), text.getForeground());
	}

	@Test
	public void everyPreferenceHasItsColours() {
		// Nine preference constants are listed by hand, so a constant added to UIPreferencesUtil
		// is not checked until it is added here.
		for (UIPreference preference : new UIPreference[] { UIPreferencesUtil.EDITOR_HEADING_PREFERENCE,
				UIPreferencesUtil.EDITOR_LABEL_PREFERENCE, UIPreferencesUtil.DIALOG_LABEL_PREFERENCE,
				UIPreferencesUtil.DIALOG_VALUE_PREFERENCE, UIPreferencesUtil.DIALOG_SUBSECTION_PREFERENCE,
				UIPreferencesUtil.DIALOG_HEADING_PREFERENCE, UIPreferencesUtil.VIEW_SUBSECTION_PREFERENCE,
				UIPreferencesUtil.VIEW_LABEL_PREFERENCE, UIPreferencesUtil.VIEW_VALUE_PREFERENCE }) {
			assertNotNull(preference.getFont());
			assertNotNull(preference.getFontColour());
			assertNotNull(preference.getBackgroundColour());
		}
	}
}

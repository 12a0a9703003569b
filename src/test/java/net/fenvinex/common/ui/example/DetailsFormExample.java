/*
 * Runs a sample window with an "Order" section of edit fields from EditInternalFieldFactory and an
 * "Account" section of read-only fields from InternalFieldFactory. Both sections share one
 * four-column grid and take their styling from the UIPreferencesUtil dialog constants. The edit
 * fields get sample values only after every row is built, and a Close listener prints what each
 * field holds, so edits made in the window show up in the output. The event loop runs until the
 * shell is disposed, and then the display is disposed.
 */
package net.fenvinex.common.ui.example;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import net.fenvinex.common.ui.UIPreferencesUtil;
import net.fenvinex.common.ui.editinternalfield.CalendarEditInternalField;
import net.fenvinex.common.ui.editinternalfield.CheckedListEditInternalField;
import net.fenvinex.common.ui.editinternalfield.ComboEditInternalField;
import net.fenvinex.common.ui.editinternalfield.EditInternalFieldFactory;
import net.fenvinex.common.ui.editinternalfield.IntegerSimpleEditInternalField;
import net.fenvinex.common.ui.editinternalfield.StringSimpleEditInternalField;
import net.fenvinex.common.ui.editinternalfield.TimeEditInternalField;
import net.fenvinex.common.ui.internalfields.InternalFieldFactory;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * The library's example: a details form of edit fields over a read-only section, styled with the
 * shared dialog styles. Closing the window prints what the edit fields hold.
 */
public class DetailsFormExample {

	public static void main(String[] args) {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		shell.setText("Order details");
		GridLayout layout = new GridLayout(4, false);
		// The same layout object goes to both factories, so their rows share these four columns.
		shell.setLayout(layout);

		EditInternalFieldFactory edit = new EditInternalFieldFactory(shell,
				UIPreferencesUtil.DIALOG_LABEL_HORIZONTAL_PADDING, UIPreferencesUtil.DIALOG_LABEL_HORIZONTAL_ALIGNMENT,
				UIPreferencesUtil.DIALOG_LABEL_FONT, UIPreferencesUtil.DIALOG_LABEL_FONT_COLOUR,
				UIPreferencesUtil.DIALOG_HEADING_FONT, UIPreferencesUtil.DIALOG_HEADING_FONT_COLOUR, layout);
		edit.createHeading("Order");
		final StringSimpleEditInternalField customer = edit.createStringSimpleEditInternalField("Customer");
		final IntegerSimpleEditInternalField quantity = edit.createIntegerSimpleEditInternalField("Quantity");
		final CalendarEditInternalField deliveryDate = edit.createCalendarEditInternalField("Delivery date");
		final TimeEditInternalField deliveryTime = edit.createTimeEditInternalField("Delivery time");
		List<String> fruits = Arrays.asList("Apple", "Banana", "Cherry", "Mango");
		final ComboEditInternalField fruit = edit.createComboEditInternalField("Fruit", new ArrayContentProvider(), new LabelProvider(), null);
		// The combo is created with null input, and its items come only from this setInput call.
		fruit.setInput(fruits);
		final CheckedListEditInternalField extras = edit.createCheckedListEditInternalField("Extras",
				new ArrayContentProvider(), new LabelProvider(), Arrays.asList("Gift wrap", "Card", "Express"));

		InternalFieldFactory show = new InternalFieldFactory(shell, UIPreferencesUtil.DIALOG_LABEL_FONT,
				UIPreferencesUtil.DIALOG_LABEL_FONT_COLOUR, UIPreferencesUtil.DIALOG_VALUE_FONT,
				UIPreferencesUtil.DIALOG_VALUE_FONT_COLOUR, layout, UIPreferencesUtil.DIALOG_SUBSECTION_FONT,
				UIPreferencesUtil.DIALOG_SUBSECTION_FONT_COLOUR, UIPreferencesUtil.DIALOG_LABEL_HORIZONTAL_PADDING);
		show.createHeading("Account");
		show.createStringLabelInternalFieldString("Account number").show("ACC-1042");
		show.createBooleanFormalField("Paid", "Yes", "No").show(false);

		customer.setData("Ada Lovelace");
		quantity.setData(12);
		Calendar delivery = new GregorianCalendar(2026, Calendar.DECEMBER, 24, 10, 30);
		deliveryDate.setData(delivery);
		// One calendar feeds both fields: the date field shows 24 December 2026 and the time field
		// shows 10:30.
		deliveryTime.setData(delivery);
		fruit.setData("Mango");
		extras.setData(new Object[] { "Card" });

		// Close is heard while the shell still exists, so the fields can still be read here.
		shell.addListener(SWT.Close, new Listener() {
			@Override
			public void handleEvent(Event event) {
				System.out.println("Customer: " + customer.getData());
				System.out.println("Quantity: " + quantity.getData());
				// %1$tF prints the date as year-month-day and %1$tR prints the time as 24-hour
				// hours:minutes; a field with no value gives null, which println prints as "null".
				System.out.println("Delivery date: " + format(deliveryDate.getData(), "%1$tF"));
				System.out.println("Delivery time: " + format(deliveryTime.getData(), "%1$tR"));
				System.out.println("Fruit: " + fruit.getData());
				// The checked list's data is cast to Object[], the same form in which setData was
				// given it above.
				System.out.println("Extras: " + Arrays.toString((Object[]) extras.getData()));
			}
		});

		shell.pack();
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();
	}

	/**
	 * A null calendar returns null without calling String.format.
	 */
	static String format(Calendar calendar, String format) {
		return calendar == null ? null : String.format(format, calendar);
	}
}

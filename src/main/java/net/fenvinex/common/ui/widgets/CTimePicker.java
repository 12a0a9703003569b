package net.fenvinex.common.ui.widgets;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The Combo Time Picker
 */
public class CTimePicker extends Composite {
	/**
	 * Pattern used to check if a user entry is a valid time or not
	 * <p>
	 * The time has a lot of valid entries for the user input help from :<br/>
	 * <tt>\s*([0-2]?[0-9])\s*(([^apm0-9])\s*([0-5]?[0-9])?)?\s*(am|pm|a|p)?\s*</tt>
	 * </p>
	 * 
	 */
	public static Pattern p = Pattern
			.compile("\\s*([0-2]?[0-9])\\s*(([^apm0-9])\\s*([0-5]?[0-9])?)?\\s*(am|pm|a|p)?\\s*");

	/**
	 * Holds the field the user types into; listeners added to the picker are also added here.
	 */
	Text text;

	/**
	 * Null while the text does not parse, so the arrow buttons do nothing until a valid time is
	 * entered.
	 */
	Calendar cal = null;

	Button minusInterval;

	Button plusInterval;

	/**
	 * the interval you can increase/decrease in minute
	 */
	int interval = 5;
	Listener listener;

	/**
	 * Create the extended Time picker
	 * 
	 * @param parent
	 *            the shell parent
	 * @param style
	 *            the style, {@link SWT#READ_ONLY} and {@link SWT#FLAT} are
	 *            also applied to the text
	 */
	public CTimePicker(Composite parent, int style) {
		super(parent, style);

		int textStyle = SWT.SINGLE;
		if ((style & SWT.READ_ONLY) != 0) {
			textStyle |= SWT.READ_ONLY;
		}

		if ((style & SWT.FLAT) != 0) {
			textStyle |= SWT.FLAT;
		}
		GridLayout layout = new GridLayout(3, false);
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		setLayout(layout);

		minusInterval = new Button(this, SWT.ARROW | SWT.LEFT);
		minusInterval.addListener(SWT.Selection, new Listener() {

			@Override
			public void handleEvent(Event event) {
				// Without a parsed time there is nothing to shift, so the text is left as typed.
				if (cal == null) {
					return;
				}
				// Calendar.add rolls over the day, so 12:02 AM minus 5 gives 11:57 PM.
				cal.add(Calendar.MINUTE, -interval);
				setTextFromCal();
			}
		});

		text = new Text(this, textStyle);

		// Reparses and rewrites the text in the canonical form, so "5:3p" becomes "05:03 PM" on
		// focus loss.
		listener = new Listener() {

			@Override
			public void handleEvent(Event event) {
				cal = translateIntoTime(text.getText());
				setTextFromCal();
			}
		};

		// Goes through the overridden addListener, so it is registered on both the composite and
		// the text.
		addListener(SWT.FocusOut, listener);

		// do not change the content of the text in real time, wait for
		// the input to lose focus
		text.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				// Keeps cal current while typing, so getCalendar matches the text before focus
				// leaves.
				cal = translateIntoTime(text.getText());
			}
		});

		plusInterval = new Button(this, SWT.ARROW | SWT.RIGHT);
		plusInterval.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				if (cal == null) {
					return;
				}
				cal.add(Calendar.MINUTE, interval);
				setTextFromCal();
			}
		});
	}

	/**
	 * Add an listener to this widget
	 * 
	 * @param eventType
	 *            the event Type {@link SWT}
	 * @param listener
	 *            the listener listener to manage
	 */
	@Override
	public void addListener(int eventType, Listener listener) {
		super.addListener(eventType, listener);
		// Must stay after the text is created; the constructor's FocusOut registration relies on
		// it.
		text.addListener(eventType, listener);
	}

	/**
	 * use to set simple text inside the input, the entry is checked later
	 * against {@link CTimePicker#p }
	 * @param string the new Text
	 */
	public void setText(String string) {
		this.text.setText(string);
	}

	/**
	 * use to set the tool tip Text
	 * 
	 * @param string
	 */
	@Override
	public void setToolTipText(String string) {
		this.text.setToolTipText(string);
	}

	/**
	 * Returns the live calendar, not a copy, so callers that change it change the picker's time.
	 */
	public Calendar getCalendar() {
		return cal;
	}

	/**
	 * Set the calendar (a copy is kept) and show its time in the text using
	 * <code>String.format("%1$tI:%1$tM %1$Tp", cal)</code>
	 * @param cal the calendar
	 */
	public void setCalendar(Calendar cal) {
		// Copies so later changes by the caller do not move the picker's time.
		this.cal = cal == null ? null : (Calendar) cal.clone();
		setTextFromCal();
	}
	
	private void setTextFromCal() {
		// A null calendar leaves the current text unchanged rather than clearing it.
		if (cal != null) {
			// Always writes a two-digit 12-hour clock with upper-case AM/PM, for example "01:03
			// PM".
			this.text.setText(String.format("%1$tI:%1$tM %1$Tp", cal));
		}
	}

	/**
	 * translate a string into a valid date (calendar) following the
	 * {@link CTimePicker#p} rules
	 * <p>
	 * Rule to format the input :<br/>
	 * <tt>\s*([0-2]?[0-9])\s*(([^apm0-9])\s*([0-5]?[0-9])?)?\s*(am|pm|a|p)?\s*</tt><br/>
	 * from 0..12 are AM if no suffix (am|pm|a|p) <br/>
	 * from 13..23 are PM, with an AM suffix they are invalid<br/>
	 * 24 and above aren't a valid Time<br/>
	 * mm : 00..59 the minutes they are prefixed by a separator, the caractere
	 * separator isn't signifigiant<br/>
	 * </p>
	 * <p>
	 * <ul>
	 * <li>"1p " -> 1 p.m.
	 * <li>"1 " -> 1 a.m.
	 * <li>"12pm" -> midday
	 * <li>"0pm" -> midday
	 * <li>"0am" -> midnight
	 * <li>"12" -> midnight
	 * <li>"0" -> midnight
	 * <li>"8" -> 8 a.m.
	 * <li>"18" -> 6 p.m.
	 * <li>"13.3pm" -> 1:03 p.m.
	 * <li>"25" -> null
	 * <li>"5:25pm" -> 5:25 p.m.
	 * <li>" 5\t: \t25 \r\n\tPM \n" -> 5:25 p.m.
	 * <li>" 4a" -> 4 a.m.
	 * <li>"3." -> 3:00 a.m.
	 * <ul>
	 * </p>
	 * 
	 * @param typeTime
	 *            the time from the user
	 * @return the correct time, or null if the entry isn't valid
	 */
	public static Calendar translateIntoTime(String typeTime) {

		// Date fields stay at today; the hour, AM/PM and minute are overwritten below, and the
		// seconds and milliseconds cleared.
		Calendar cal = Calendar.getInstance();

		// Lower-casing lets "PM" match the am/pm group of the pattern.
		typeTime = typeTime.toLowerCase();

		Matcher m = p.matcher(typeTime);

		if (m.matches()) {
			// The pattern allows at most two digits here, so parsing cannot fail; "29" passes the
			// pattern and is rejected below.
			int hours = new Integer(m.group(1));

			int minute = 0;

			// The minute group is optional: "3." and "3" both give minute 0.
			if (m.group(4) != null) {
				minute = new Integer(m.group(4));
			}

			Integer am_pm = null;
			if (m.group(5) != null) {
				am_pm = (m.group(5).equals("am") || m.group(5).equals("a") ? Calendar.AM : Calendar.PM);
			}

			// 12 is folded to 0 first, so "12" is midnight and "12pm" is midday, the same as
			// "0pm".
			if (hours == 12) {
				hours = 0;
			}

			if (23 < hours) {
				return null;
			} else if (13 <= hours) {
				if (am_pm != null && am_pm == Calendar.AM) {
					return null;
				}
				am_pm = Calendar.PM;
				hours -= 12;
			}

			if (am_pm == null) {
				am_pm = Calendar.AM;
			}

			cal.set(Calendar.AM_PM, am_pm);
			// HOUR is the 12-hour field and must stay in 0..11, which the folding above
			// guarantees.
			cal.set(Calendar.HOUR, hours);
			cal.set(Calendar.MINUTE, minute);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);

			return cal;
		}
		return null;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		this.text.setEnabled(enabled);
	}

	@Override
	public void setFont(Font font) {
		super.setFont(font);
		this.text.setFont(font);
	}

	@Override
	public void setForeground(Color color) {
		super.setForeground(color);
		this.text.setForeground(color);
	}

	/**
	 * Just use to test the widget
	 * 
	 * @param args
	 *            just nothing
	 */
	public static void main(String[] args) {
		// "1812a" matches with "1" as hour, "8" as separator and "12" as minute, giving 1:12 AM.
		Calendar cal = CTimePicker.translateIntoTime("1812a");
		System.out.println(String.format("the time is %1$tl:%1$tM%1$tp", cal));

		// create a shell
		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setLayout(new GridLayout());

		CTimePicker picker = new CTimePicker(shell, SWT.BORDER);

		picker.setText("Please type the time here");

		picker.setToolTipText("Time input\n" + "Rules :\n"
				+ " 0 to 12 for the hours AM or PM, if no AM_PM -> AM \n"
				+ " 13 to 23 for the hours -> PM or nothing, AM is not allowed above 23 for hours is not allowed \n"
				+ " 12p == 0p == midday\n" + " 12a == 0a == midnight\n"
				+ " if minutes, need a separator (can be anything)\n"
				+ " if minute is one digit -> minute so 3:3p == 3:03pm\n" + " 12. -> valide -> 12:00am\n"
				+ " 12.pm -> 12:00pm\n"
				+ " spaces (and other invisible caractere) are allowed before am/pm, around the separators at the begining and end of the string");

		shell.pack();
		shell.open();

		// launch the loop
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();

	}
}

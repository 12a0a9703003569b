/*
 * Builds labelled edit fields on one parent composite laid out by a shared GridLayout, and gives
 * every field the same label indent, alignment, font and colour. Each create call adds its widgets
 * to the parent in call order, and GridLayout places children in that order, so the order of the
 * calls is the order of the rows. Spans are read from layout.numColumns at each call. A field is
 * passed either the span left after its label column (numColumns - 1), the full count, or the
 * layout itself.
 */
package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Factory used for quickly creating controls to include on a details page,
 * to be used in the context of a GridLayout.
 *
 */
public class EditInternalFieldFactory {
	Composite parent;
	int labelIndentAmount;
	int labelAlignment;
	Font labelFont;
	Color labelTextColour;
	/**
	 * Only numColumns is read here; the factory does not apply this layout to the parent.
	 */
	GridLayout layout;
	Font headingFont;
	Color headingColour;
	/**
	 * Vertical indent in pixels above each heading; it is 10 when the shorter constructor is used.
	 */
	int headingPaddingTop;

	public EditInternalFieldFactory(Composite parent, int labelIndentAmount,
			int labelAlignment, Font labelFont, Color labelTextColour,
			Font headingFont, Color headingColour, int headingPaddingTop, GridLayout layout) {
		this.parent = parent;
		this.labelIndentAmount = labelIndentAmount;
		this.labelAlignment = labelAlignment;
		this.labelFont = labelFont;
		this.labelTextColour = labelTextColour;
		this.layout = layout;
		this.headingColour = headingColour;
		this.headingFont = headingFont;
		this.headingPaddingTop = headingPaddingTop;
	}
	
	/**
	 * The heading padding top is assumed to be 10. 
	 */
	public EditInternalFieldFactory(Composite parent, int labelIndentAmount,
			int labelAlignment, Font labelFont, Color labelTextColour,
			Font headingFont, Color headingColour, GridLayout layout) {
		this.parent = parent;
		this.labelIndentAmount = labelIndentAmount;
		this.labelAlignment = labelAlignment;
		this.labelFont = labelFont;
		this.labelTextColour = labelTextColour;
		this.layout = layout;
		this.headingColour = headingColour;
		this.headingFont = headingFont;
		this.headingPaddingTop = 10;
	}
	
	//Heading
	
	public void createHeading(String sectionName) {
		// The span equals numColumns, so the heading takes a whole grid row of its own, grabs
		// spare width, and is pushed down by headingPaddingTop pixels.
		GridData gridData = new GridData();
		gridData.horizontalSpan = layout.numColumns; 
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalIndent = headingPaddingTop;
		Label label = new Label(parent, SWT.NULL);
		label.setText(sectionName);
		label.setFont(headingFont);
		label.setForeground(headingColour);
		label.setBackground(parent.getBackground());
		label.setLayoutData(gridData);
	}
	
	//Individual edit field constructors
	
	public FilteredListEditInternalField createFilteredListEditInternalField(String fieldDescription, IContentProvider provider, LabelProvider labelProvider, Object input) {
		// This field is handed the whole layout and works out its own spans from numColumns.
		return new FilteredListEditInternalField(parent, fieldDescription, labelIndentAmount, labelAlignment, labelFont, labelTextColour, layout, provider, labelProvider, input);
	}
	
	public CheckedListEditInternalField createCheckedListEditInternalField(String fieldDescription, IContentProvider provider, LabelProvider labelProvider, Object input) {
		return new CheckedListEditInternalField(parent, fieldDescription, labelIndentAmount, labelAlignment, labelFont, labelTextColour, layout, provider, labelProvider, input);
	}
	
	public ComboEditInternalField createComboEditInternalField(String fieldDescription, IContentProvider provider, IBaseLabelProvider labelProvider, Object input) {
		// With a three-column layout the label takes column one and the combo is given a span of
		// 2, which completes the row.
		return new ComboEditInternalField(parent, fieldDescription, labelIndentAmount, labelAlignment, labelFont, labelTextColour, layout.numColumns - 1, provider, labelProvider, input);
	}
	
	public StringSimpleEditInternalField createStringSimpleEditInternalField(String fieldDescription) {
		return new StringSimpleEditInternalField(parent, fieldDescription, labelIndentAmount, labelAlignment, labelFont, labelTextColour, layout.numColumns - 1);
	}
	
	public IntegerSimpleEditInternalField createIntegerSimpleEditInternalField(String fieldDescription) {
		return new IntegerSimpleEditInternalField(parent, fieldDescription, labelIndentAmount, labelAlignment, labelFont, labelTextColour, layout.numColumns - 1);
	}
	
	public BooleanTickboxEditInternalField createBooleanTickboxEditInternalField(String fieldDescription) {
		// Given the full column count rather than numColumns - 1; how that span is split across
		// the row is up to the field.
		return new BooleanTickboxEditInternalField(parent, fieldDescription, labelIndentAmount, labelAlignment, labelFont, labelTextColour, layout.numColumns);
	}
	
	public BooleanRadioEditInternalField createBooleanRadioEditInternalField(String description, boolean defaultSelection) {
		return new BooleanRadioEditInternalField(parent, description, labelIndentAmount, labelAlignment, labelFont, labelTextColour, layout.numColumns, defaultSelection);
	}
	
	public BooleanRadioEditInternalField createBooleanRadioHeaderEditInternalField(String description, boolean defaultSelection) {
		// Same field type as createBooleanRadioEditInternalField, but built through the
		// constructor that also takes a trailing 0.
		return new BooleanRadioEditInternalField(parent, description, labelIndentAmount, labelAlignment, labelFont, labelTextColour, layout.numColumns, defaultSelection, 0);
	}
	
	public TextEditInternalField createTextEditInternalField(String fieldDescription) {
		return new TextEditInternalField(parent, fieldDescription, labelIndentAmount, labelAlignment, labelFont, labelTextColour, layout.numColumns);
	}
	
	//Also includes a viewer to search for fields
	public SearchListEditInternalField createSearchListEditInternalField(String fieldDescription, IContentProvider provider, IBaseLabelProvider labelProvider, Object input) {		
		// The search field lays its text box over this span and its table over one more column, so
		// the table fills a whole row below the label row.
		return new SearchListEditInternalField(parent, fieldDescription, labelIndentAmount, labelAlignment, labelFont, labelTextColour, layout.numColumns - 1, provider, labelProvider, input);
	}
	
	public NumberSpinnerEditInternalField createNumberSpinnerEditInternalField(String labelName) {
		return new NumberSpinnerEditInternalField(parent, labelName, labelIndentAmount, labelAlignment, labelFont, labelTextColour, layout.numColumns - 1);
	}
	
	public TextBoxEditInternalField createTextBoxEditInternalField(String fieldDescription, int numRows) {
		return new TextBoxEditInternalField(parent, fieldDescription, labelIndentAmount, labelAlignment, labelFont, labelTextColour, layout.numColumns, numRows);
	}
	
	public CalendarEditInternalField createCalendarEditInternalField(String fieldDescription) {
		return new CalendarEditInternalField(parent, fieldDescription, labelIndentAmount, labelAlignment, labelFont, labelTextColour, layout.numColumns-1);
	}
	
	public DateTimeEditInternalField createDateTimeEditInternalField(String fieldDescription) {
		// The date picker takes one of these columns and the time picker the rest, so a two-column
		// layout gives the time picker a span of 0.
		return new DateTimeEditInternalField(parent, fieldDescription, labelIndentAmount, labelAlignment, labelFont, labelTextColour, layout.numColumns-1);
	}
	
	public TimeEditInternalField createTimeEditInternalField(String fieldDescription) {
		return new TimeEditInternalField(parent, fieldDescription, labelIndentAmount, labelAlignment, labelFont, labelTextColour, layout.numColumns-1);
	}
}

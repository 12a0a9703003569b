/*
 * Builds named style presets for dialog, view and editor widgets and applies them to SWT controls
 * placed in a grid. Per-role constants hold a font, colours, alignment, indent, column span and
 * grab flags. The static initializer first derives three fonts from the JFace default bold font
 * and picks colours by platform, then copies each role's constants into one shared UIPreference
 * instance. Each overloaded apply method copies a preference's layout values into a
 * caller-supplied GridData, widens its span to the parent's column count plus an offset when
 * asked, styles the widget and attaches that GridData. One font is built on Display.getCurrent(),
 * which returns null off the UI thread, so the class should first be loaded on that thread.
 */
package net.fenvinex.common.ui;

import net.fenvinex.common.datepicker.widgets.DatePickerCombo;
import net.fenvinex.common.ui.widgets.CTimePicker;

import org.eclipse.jface.resource.JFaceColors;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * A static-only holder: nothing here keeps per-instance state, and every preset and helper is
 * reached through the class itself.
 */
public class UIPreferencesUtil {
    /*
     * FIELD DEFINITIONS
     */

    // Dialogs
    public static final Font DIALOG_LABEL_FONT = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
    /**
     * Dialog label text and background come from the system widget colours, so they follow the
     * platform theme. Colours from getSystemColor belong to the Display and are shared by
     * everything that asks for them.
     */
    public static final Color DIALOG_LABEL_FONT_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
    public static final Color DIALOG_LABEL_BACKGROUND_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
    public static final int DIALOG_LABEL_HORIZONTAL_ALIGNMENT = SWT.BEGINNING;
    /**
     * Padding values end up in GridData.horizontalIndent in apply. That means pixels of indent on
     * the leading side of the cell, not space on both sides.
     */
    public static final int DIALOG_LABEL_HORIZONTAL_PADDING = 10;
    public static final boolean DIALOG_LABEL_HORIZONTAL_GRAB_EXCESS = false;
    /**
     * With span-all false, apply leaves horizontalSpan as the caller set it, so the offset on the
     * next line is never read for dialog labels.
     */
    public static final boolean DIALOG_LABEL_HORIZONTAL_SPAN_ALL = false;
    public static final int DIALOG_LABEL_HORIZONTAL_SPAN_OFFSET = 0;
    public static final int DIALOG_LABEL_VERTICAL_ALIGNMENT = SWT.CENTER;
    public static final int DIALOG_LABEL_VERTICAL_PADDING = 0;
    public static final boolean DIALOG_LABEL_VERTICAL_GRAB_EXCESS = false;
    public static final Font DIALOG_VALUE_FONT = JFaceResources.getFontRegistry().get(JFaceResources.DEFAULT_FONT);
    public static final Color DIALOG_VALUE_FONT_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
    public static final Color DIALOG_VALUE_BACKGROUND_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
    /**
     * Dialog values fill their cell and grab spare width, so in a label/value row the value takes
     * up whatever the label leaves.
     */
    public static final int DIALOG_VALUE_HORIZONTAL_ALIGNMENT = SWT.FILL;
    public static final boolean DIALOG_VALUE_HORIZONTAL_GRAB_EXCESS = true;
    public static final boolean DIALOG_VALUE_HORIZONTAL_SPAN_ALL = true;
    /**
     * With span-all set, apply computes the span as numColumns plus this offset. For a 3-column
     * grid that is 3 + (-1) = 2 columns, which leaves the first column for the label.
     */
    public static final int DIALOG_VALUE_HORIZONTAL_SPAN_OFFSET = -1;
    public static final int DIALOG_VALUE_HORIZONTAL_PADDING = 10;
    public static final int DIALOG_VALUE_VERTICAL_ALIGNMENT = SWT.CENTER;
    public static final int DIALOG_VALUE_VERTICAL_PADDING = 0;
    public static final boolean DIALOG_VALUE_VERTICAL_GRAB_EXCESS = false;
    /**
     * Subsection titles reuse the registry's bold variant of the default font, so they track the
     * workbench font setting.
     */
    public static final Font DIALOG_SUBSECTION_FONT = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
    public static final Color DIALOG_SUBSECTION_FONT_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
    public static final Color DIALOG_SUBSECTION_BACKGROUND_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
    public static final int DIALOG_SUBSECTION_HORIZONTAL_ALIGNMENT = SWT.BEGINNING;
    public static final boolean DIALOG_SUBSECTION_HORIZONTAL_GRAB_EXCESS = false;
    public static final boolean DIALOG_SUBSECTION_HORIZONTAL_SPAN_ALL = true;
    public static final int DIALOG_SUBSECTION_HORIZONTAL_SPAN_OFFSET = 0;
    public static final int DIALOG_SUBSECTION_HORIZONTAL_PADDING = 0;
    public static final int DIALOG_SUBSECTION_VERTICAL_ALIGNMENT = SWT.CENTER;
    /**
     * Becomes GridData.verticalIndent, pushing each dialog subsection 10 pixels below the row
     * above it.
     */
    public static final int DIALOG_SUBSECTION_VERTICAL_PADDING = 10;
    public static final boolean DIALOG_SUBSECTION_VERTICAL_GRAB_EXCESS = false;
    /**
     * Unlike the registry fonts, this Font is constructed here, so it belongs to this class and
     * not to the JFace registry. Its device comes from Display.getCurrent() rather than
     * getDefault().
     */
    public static final Font DIALOG_HEADING_FONT = new Font(Display.getCurrent(), "Helvetica", 14,
            SWT.BOLD);
    public static final Color DIALOG_HEADING_FONT_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_FOREGROUND);
    public static final Color DIALOG_HEADING_BACKGROUND_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);
    /**
     * Headings fill the row and span every column (offset 0), so in a 3-column grid the span is
     * exactly 3.
     */
    public static final int DIALOG_HEADING_HORIZONTAL_ALIGNMENT = SWT.FILL;
    public static final int DIALOG_HEADING_HORIZONTAL_PADDING = 0;
    public static final boolean DIALOG_HEADING_HORIZONTAL_GRAB_EXCESS = false;
    public static final boolean DIALOG_HEADING_HORIZONTAL_SPAN_ALL = true;
    public static final int DIALOG_HEADING_HORIZONTAL_SPAN_OFFSET = 0;
    public static final int DIALOG_HEADING_VERTICAL_ALIGNMENT = SWT.CENTER;
    public static final int DIALOG_HEADING_VERTICAL_PADDING = 10;
    public static final boolean DIALOG_HEADING_VERTICAL_GRAB_EXCESS = false;

    // Views
    public static final Font VIEW_SUBSECTION_FONT;
    /**
     * Left non-final because the platform branch in the static block decides the value; the font
     * above is a blank final assigned there too.
     */
    public static Color VIEW_SUBSECTION_FONT_COLOUR;
    public static Color VIEW_SUBSECTION_BACKGROUND_COLOUR;
    /**
     * View subsections span the full grid width (offset 0) and get 15 pixels of vertical indent to
     * separate them from the row before.
     */
    public static final int VIEW_SUBSECTION_HORIZONTAL_ALIGNMENT = SWT.FILL;
    public static final int VIEW_SUBSECTION_HORIZONTAL_PADDING = 10;
    public static final boolean VIEW_SUBSECTION_HORIZONTAL_GRAB_EXCESS = false;
    public static final boolean VIEW_SUBSECTION_HORIZONTAL_SPAN_ALL = true;
    public static final int VIEW_SUBSECTION_HORIZONTAL_SPAN_OFFSET = 0;
    public static final int VIEW_SUBSECTION_VERTICAL_ALIGNMENT = SWT.CENTER;
    public static final int VIEW_SUBSECTION_VERTICAL_PADDING = 15;
    public static final boolean VIEW_SUBSECTION_VERTICAL_GRAB_EXCESS = false;
    public static final Font VIEW_LABEL_FONT = JFaceResources.getFontRegistry().getBold(
            JFaceResources.DEFAULT_FONT);
    /**
     * View labels draw in the widget shadow colour on the list background, so they sit on the same
     * surface as the values beside them.
     */
    public static final Color VIEW_LABEL_FONT_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW);
    public static final Color VIEW_LABEL_BACKGROUND_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND);
    public static final int VIEW_LABEL_HORIZONTAL_ALIGNMENT = SWT.FILL;
    public static final int VIEW_LABEL_HORIZONTAL_PADDING = 10;
    public static final boolean VIEW_LABEL_HORIZONTAL_GRAB_EXCESS = false;
    public static final boolean VIEW_LABEL_HORIZONTAL_SPAN_ALL = false;
    public static final int VIEW_LABEL_HORIZONTAL_SPAN_OFFSET = 0;
    public static final int VIEW_LABEL_VERTICAL_ALIGNMENT = SWT.CENTER;
    public static final int VIEW_LABEL_VERTICAL_PADDING = 0;
    public static final boolean VIEW_LABEL_VERTICAL_GRAB_EXCESS = false;
    /**
     * View values use the same bold registry font as view labels; only colour and indent set them
     * apart.
     */
    public static final Font VIEW_VALUE_FONT = JFaceResources.getFontRegistry().getBold(
            JFaceResources.DEFAULT_FONT);
    public static final Color VIEW_VALUE_FONT_COLOUR = Display.getDefault().getSystemColor(
            SWT.COLOR_LIST_FOREGROUND);
    public static final Color VIEW_VALUE_BACKGROUND_COLOUR = Display.getDefault().getSystemColor(
            SWT.COLOR_LIST_BACKGROUND);
    public static final int VIEW_VALUE_HORIZONTAL_ALIGNMENT = SWT.FILL;
    /**
     * The 25-pixel indent shifts view values well right of their labels' 10-pixel indent.
     */
    public static final int VIEW_VALUE_HORIZONTAL_PADDING = 25;
    public static final boolean VIEW_VALUE_HORIZONTAL_GRAB_EXCESS = true;
    public static final boolean VIEW_VALUE_HORIZONTAL_SPAN_ALL = true;
    /**
     * Like dialog values, view values span numColumns - 1 columns, e.g. 1 column in a 2-column
     * grid.
     */
    public static final int VIEW_VALUE_HORIZONTAL_SPAN_OFFSET = -1;
    public static final int VIEW_VALUE_VERTICAL_ALIGNMENT = SWT.CENTER;
    public static final int VIEW_VALUE_VERTICAL_PADDING = 0;
    public static final boolean VIEW_VALUE_VERTICAL_GRAB_EXCESS = false;

    /**
     * A line count kept apart from the preference objects; none of the apply methods reads it.
     */
    public static final int DIALOG_VALUE_ADDRESS_TEXTBOX_NUM_LINES = 4;

    /**
     * Blank final, set in the static block to 1.5 times the default bold font height.
     */
    public static final Font EDITOR_HEADING_FONT;
    /**
     * Non-final so the platform branch can pick white-on-blue, white-on-title or list-selection
     * colours.
     */
    public static Color EDITOR_HEADING_FONT_COLOUR;
    public static Color EDITOR_HEADING_BACKGROUND_COLOUR;
    public static final int EDITOR_HEADING_HORIZONTAL_ALIGNMENT = SWT.BEGINNING;
    public static final int EDITOR_HEADING_HORIZONTAL_PADDING = 25;
    public static final boolean EDITOR_HEADING_HORIZONTAL_GRAB_EXCESS = false;
    public static final boolean EDITOR_HEADING_HORIZONTAL_SPAN_ALL = true;
    /**
     * With offset -1, the editor heading spans all but one column of the parent grid.
     */
    public static final int EDITOR_HEADING_HORIZONTAL_SPAN_OFFSET = -1;
    public static final int EDITOR_HEADING_VERTICAL_ALIGNMENT = SWT.CENTER;
    public static final int EDITOR_HEADING_VERTICAL_PADDING = 0;
    /**
     * Editor headings also grab spare vertical space, unlike every dialog and view role.
     */
    public static final boolean EDITOR_HEADING_VERTICAL_GRAB_EXCESS = true;

    /**
     * Same 1.5x height as the editor heading but in normal rather than bold style, assigned in the
     * static block.
     */
    public static final Font EDITOR_LABEL_FONT;
    public static Color EDITOR_LABEL_FONT_COLOUR;
    public static Color EDITOR_LABEL_BACKGROUND_COLOUR;
    public static final int EDITOR_LABEL_HORIZONTAL_ALIGNMENT = SWT.BEGINNING;
    public static final int EDITOR_LABEL_HORIZONTAL_PADDING = 25;
    public static final boolean EDITOR_LABEL_HORIZONTAL_GRAB_EXCESS = false;
    /**
     * Editor labels share the heading's layout: span all but one column, 25-pixel indent and
     * vertical grab.
     */
    public static final boolean EDITOR_LABEL_HORIZONTAL_SPAN_ALL = true;
    public static final int EDITOR_LABEL_HORIZONTAL_SPAN_OFFSET = -1;
    public static final int EDITOR_LABEL_VERTICAL_ALIGNMENT = SWT.CENTER;
    public static final int EDITOR_LABEL_VERTICAL_PADDING = 0;
    public static final boolean EDITOR_LABEL_VERTICAL_GRAB_EXCESS = true;

    /**
     * Each of these nine objects is built once below and shared by every caller. A setter call on
     * one changes how every widget styled with it afterwards looks.
     */
    public static final UIPreference EDITOR_HEADING_PREFERENCE;
    public static final UIPreference EDITOR_LABEL_PREFERENCE;
    public static final UIPreference DIALOG_LABEL_PREFERENCE;
    public static final UIPreference DIALOG_VALUE_PREFERENCE;
    public static final UIPreference DIALOG_SUBSECTION_PREFERENCE;
    public static final UIPreference DIALOG_HEADING_PREFERENCE;
    public static final UIPreference VIEW_SUBSECTION_PREFERENCE;
    public static final UIPreference VIEW_LABEL_PREFERENCE;
    public static final UIPreference VIEW_VALUE_PREFERENCE;

    static {
        // The returned colour is not kept; nothing below reads it.
        JFaceColors.getBannerBackground(Display.getDefault());
        // This bold registry font is the base for the three fonts derived below, so all three take
        // its face name.
        Font defaultBoldFont = JFaceResources.getFontRegistry().getBold(
                JFaceResources.DEFAULT_FONT);
        // Only the first FontData entry is used; any others the font carries are ignored.
        FontData currentFontData = defaultBoldFont.getFontData()[0];
        // The scaled height is truncated toward zero by intValue. For a 9-point base, 9 * 1.15 =
        // 10.35 gives 10; for 10 points, 11.5 gives 11.
        int fontHeight = Double.valueOf(currentFontData.getHeight() * 1.15).intValue();
        VIEW_SUBSECTION_FONT = new Font(Display.getDefault(), currentFontData.getName(), fontHeight,
                currentFontData.getStyle());
        // The same variable is reused for the larger size. For a 9-point base, 9 * 1.5 = 13.5
        // gives 13; for 10 points, 15.
        fontHeight = Double.valueOf(currentFontData.getHeight() * 1.5).intValue();
        EDITOR_HEADING_FONT = new Font(Display.getDefault(), currentFontData.getName(), fontHeight,
                currentFontData.getStyle());
        // Reuses the 1.5x height but passes SWT.NORMAL instead of the base style, so editor labels
        // match heading size without the bold.
        EDITOR_LABEL_FONT = new Font(Display.getDefault(), currentFontData.getName(), fontHeight,
                SWT.NORMAL);
        // SWT.getPlatform() names the windowing toolkit in use. The match is exact string
        // equality, so any other name falls to the last branch.
        if (SWT.getPlatform().equals("win32")) {
            // A fixed RGB colour constructed here, unlike the system colours. The same instance is
            // shared by four fields below.
            Color blue = new Color(Display.getDefault(), 90, 142, 195);
            EDITOR_HEADING_FONT_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
            EDITOR_HEADING_BACKGROUND_COLOUR = blue;
            EDITOR_LABEL_FONT_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
            EDITOR_LABEL_BACKGROUND_COLOUR = blue;
            // View subsections invert the editor scheme: blue text on a white background.
            VIEW_SUBSECTION_FONT_COLOUR = blue;
            VIEW_SUBSECTION_BACKGROUND_COLOUR = Display.getDefault().getSystemColor(
                    SWT.COLOR_WHITE);
        }
        else if (SWT.getPlatform().equals("cocoa")) {
            // On the cocoa platform the title background system colour replaces the fixed blue, so
            // the scheme follows the system palette.
            EDITOR_HEADING_FONT_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
            EDITOR_HEADING_BACKGROUND_COLOUR = Display.getDefault().getSystemColor(
                    SWT.COLOR_TITLE_BACKGROUND);
            EDITOR_LABEL_FONT_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
            EDITOR_LABEL_BACKGROUND_COLOUR = Display.getDefault().getSystemColor(
                    SWT.COLOR_TITLE_BACKGROUND);
            VIEW_SUBSECTION_FONT_COLOUR = Display.getDefault().getSystemColor(
                    SWT.COLOR_TITLE_BACKGROUND);
            VIEW_SUBSECTION_BACKGROUND_COLOUR = Display.getDefault().getSystemColor(
                    SWT.COLOR_WHITE);
        }
        else {
            // Any other platform uses list selection colours. Note that the view subsection below
            // swaps them: selection colour as text and selection-text colour as background.
            EDITOR_HEADING_FONT_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT);
            EDITOR_HEADING_BACKGROUND_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION);
            EDITOR_LABEL_FONT_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT);
            EDITOR_LABEL_BACKGROUND_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION);
            VIEW_SUBSECTION_FONT_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION);
            VIEW_SUBSECTION_BACKGROUND_COLOUR = Display.getDefault().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT);
        }

        // This block must run after the font and colour branches above, because each setter
        // captures the field's current value. Moving it earlier would store null font and colours
        // in the preference.
        EDITOR_HEADING_PREFERENCE = new UIPreference();
        EDITOR_HEADING_PREFERENCE.setFont(EDITOR_HEADING_FONT);
        EDITOR_HEADING_PREFERENCE.setFontColour(EDITOR_HEADING_FONT_COLOUR);
        EDITOR_HEADING_PREFERENCE.setBackgroundColour(EDITOR_HEADING_BACKGROUND_COLOUR);
        EDITOR_HEADING_PREFERENCE.setHorizontalAlignment(EDITOR_HEADING_HORIZONTAL_ALIGNMENT);
        EDITOR_HEADING_PREFERENCE.setHorizontalPadding(EDITOR_HEADING_HORIZONTAL_PADDING);
        EDITOR_HEADING_PREFERENCE.setHorizontalSpanAll(EDITOR_HEADING_HORIZONTAL_SPAN_ALL);
        EDITOR_HEADING_PREFERENCE.setHorizontalSpanOffset(EDITOR_HEADING_HORIZONTAL_SPAN_OFFSET);
        EDITOR_HEADING_PREFERENCE.setVerticalAlignment(EDITOR_HEADING_VERTICAL_ALIGNMENT);
        EDITOR_HEADING_PREFERENCE.setVerticalPadding(EDITOR_HEADING_VERTICAL_PADDING);
        EDITOR_HEADING_PREFERENCE.setGrabExcessHorizontal(EDITOR_HEADING_HORIZONTAL_GRAB_EXCESS);
        EDITOR_HEADING_PREFERENCE.setGrabExcessVertical(EDITOR_HEADING_VERTICAL_GRAB_EXCESS);

        // Editor labels differ from editor headings only in font; colours and layout values mirror
        // the heading constants.
        EDITOR_LABEL_PREFERENCE = new UIPreference();
        EDITOR_LABEL_PREFERENCE.setFont(EDITOR_LABEL_FONT);
        EDITOR_LABEL_PREFERENCE.setFontColour(EDITOR_LABEL_FONT_COLOUR);
        EDITOR_LABEL_PREFERENCE.setBackgroundColour(EDITOR_LABEL_BACKGROUND_COLOUR);
        EDITOR_LABEL_PREFERENCE.setHorizontalAlignment(EDITOR_LABEL_HORIZONTAL_ALIGNMENT);
        EDITOR_LABEL_PREFERENCE.setHorizontalPadding(EDITOR_LABEL_HORIZONTAL_PADDING);
        EDITOR_LABEL_PREFERENCE.setHorizontalSpanAll(EDITOR_LABEL_HORIZONTAL_SPAN_ALL);
        EDITOR_LABEL_PREFERENCE.setHorizontalSpanOffset(EDITOR_LABEL_HORIZONTAL_SPAN_OFFSET);
        EDITOR_LABEL_PREFERENCE.setVerticalAlignment(EDITOR_LABEL_VERTICAL_ALIGNMENT);
        EDITOR_LABEL_PREFERENCE.setVerticalPadding(EDITOR_LABEL_VERTICAL_PADDING);
        EDITOR_LABEL_PREFERENCE.setGrabExcessHorizontal(EDITOR_LABEL_HORIZONTAL_GRAB_EXCESS);
        EDITOR_LABEL_PREFERENCE.setGrabExcessVertical(EDITOR_LABEL_VERTICAL_GRAB_EXCESS);

        // Dialog label: default font, theme colours, 10-pixel indent, and no span change, so it
        // occupies whatever span the caller's GridData had.
        DIALOG_LABEL_PREFERENCE = new UIPreference();
        DIALOG_LABEL_PREFERENCE.setFont(DIALOG_LABEL_FONT);
        DIALOG_LABEL_PREFERENCE.setFontColour(DIALOG_LABEL_FONT_COLOUR);
        DIALOG_LABEL_PREFERENCE.setBackgroundColour(DIALOG_LABEL_BACKGROUND_COLOUR);
        DIALOG_LABEL_PREFERENCE.setHorizontalAlignment(DIALOG_LABEL_HORIZONTAL_ALIGNMENT);
        DIALOG_LABEL_PREFERENCE.setHorizontalPadding(DIALOG_LABEL_HORIZONTAL_PADDING);
        DIALOG_LABEL_PREFERENCE.setHorizontalSpanAll(DIALOG_LABEL_HORIZONTAL_SPAN_ALL);
        DIALOG_LABEL_PREFERENCE.setHorizontalSpanOffset(DIALOG_LABEL_HORIZONTAL_SPAN_OFFSET);
        DIALOG_LABEL_PREFERENCE.setVerticalAlignment(DIALOG_LABEL_VERTICAL_ALIGNMENT);
        DIALOG_LABEL_PREFERENCE.setVerticalPadding(DIALOG_LABEL_VERTICAL_PADDING);
        DIALOG_LABEL_PREFERENCE.setGrabExcessHorizontal(DIALOG_LABEL_HORIZONTAL_GRAB_EXCESS);
        DIALOG_LABEL_PREFERENCE.setGrabExcessVertical(DIALOG_LABEL_VERTICAL_GRAB_EXCESS);

        // Dialog value: fills and grabs width, and takes numColumns - 1 columns when its parent
        // uses a GridLayout.
        DIALOG_VALUE_PREFERENCE = new UIPreference();
        DIALOG_VALUE_PREFERENCE.setFont(DIALOG_VALUE_FONT);
        DIALOG_VALUE_PREFERENCE.setFontColour(DIALOG_VALUE_FONT_COLOUR);
        DIALOG_VALUE_PREFERENCE.setBackgroundColour(DIALOG_VALUE_BACKGROUND_COLOUR);
        DIALOG_VALUE_PREFERENCE.setHorizontalAlignment(DIALOG_VALUE_HORIZONTAL_ALIGNMENT);
        DIALOG_VALUE_PREFERENCE.setHorizontalPadding(DIALOG_VALUE_HORIZONTAL_PADDING);
        DIALOG_VALUE_PREFERENCE.setHorizontalSpanAll(DIALOG_VALUE_HORIZONTAL_SPAN_ALL);
        DIALOG_VALUE_PREFERENCE.setHorizontalSpanOffset(DIALOG_VALUE_HORIZONTAL_SPAN_OFFSET);
        DIALOG_VALUE_PREFERENCE.setVerticalAlignment(DIALOG_VALUE_VERTICAL_ALIGNMENT);
        DIALOG_VALUE_PREFERENCE.setVerticalPadding(DIALOG_VALUE_VERTICAL_PADDING);
        DIALOG_VALUE_PREFERENCE.setGrabExcessHorizontal(DIALOG_VALUE_HORIZONTAL_GRAB_EXCESS);
        DIALOG_VALUE_PREFERENCE.setGrabExcessVertical(DIALOG_VALUE_VERTICAL_GRAB_EXCESS);

        // Dialog subsection: bold default font across the whole row, indented 10 pixels from above
        // instead of from the left.
        DIALOG_SUBSECTION_PREFERENCE = new UIPreference();
        DIALOG_SUBSECTION_PREFERENCE.setFont(DIALOG_SUBSECTION_FONT);
        DIALOG_SUBSECTION_PREFERENCE.setFontColour(DIALOG_SUBSECTION_FONT_COLOUR);
        DIALOG_SUBSECTION_PREFERENCE.setBackgroundColour(DIALOG_SUBSECTION_BACKGROUND_COLOUR);
        DIALOG_SUBSECTION_PREFERENCE.setHorizontalAlignment(DIALOG_SUBSECTION_HORIZONTAL_ALIGNMENT);
        DIALOG_SUBSECTION_PREFERENCE.setHorizontalPadding(DIALOG_SUBSECTION_HORIZONTAL_PADDING);
        DIALOG_SUBSECTION_PREFERENCE.setHorizontalSpanAll(DIALOG_SUBSECTION_HORIZONTAL_SPAN_ALL);
        DIALOG_SUBSECTION_PREFERENCE
                .setHorizontalSpanOffset(DIALOG_SUBSECTION_HORIZONTAL_SPAN_OFFSET);
        DIALOG_SUBSECTION_PREFERENCE.setVerticalAlignment(DIALOG_SUBSECTION_VERTICAL_ALIGNMENT);
        DIALOG_SUBSECTION_PREFERENCE.setVerticalPadding(DIALOG_SUBSECTION_VERTICAL_PADDING);
        DIALOG_SUBSECTION_PREFERENCE.setGrabExcessHorizontal(DIALOG_SUBSECTION_HORIZONTAL_GRAB_EXCESS);
        DIALOG_SUBSECTION_PREFERENCE.setGrabExcessVertical(DIALOG_SUBSECTION_VERTICAL_GRAB_EXCESS);

        // Dialog heading: the Helvetica font constructed above, with full-row span and 10 pixels
        // of vertical indent.
        DIALOG_HEADING_PREFERENCE = new UIPreference();
        DIALOG_HEADING_PREFERENCE.setFont(DIALOG_HEADING_FONT);
        DIALOG_HEADING_PREFERENCE.setFontColour(DIALOG_HEADING_FONT_COLOUR);
        DIALOG_HEADING_PREFERENCE.setBackgroundColour(DIALOG_HEADING_BACKGROUND_COLOUR);
        DIALOG_HEADING_PREFERENCE.setHorizontalAlignment(DIALOG_HEADING_HORIZONTAL_ALIGNMENT);
        DIALOG_HEADING_PREFERENCE.setHorizontalPadding(DIALOG_HEADING_HORIZONTAL_PADDING);
        DIALOG_HEADING_PREFERENCE.setHorizontalSpanAll(DIALOG_HEADING_HORIZONTAL_SPAN_ALL);
        DIALOG_HEADING_PREFERENCE.setHorizontalSpanOffset(DIALOG_HEADING_HORIZONTAL_SPAN_OFFSET);
        DIALOG_HEADING_PREFERENCE.setVerticalAlignment(DIALOG_HEADING_VERTICAL_ALIGNMENT);
        DIALOG_HEADING_PREFERENCE.setVerticalPadding(DIALOG_HEADING_VERTICAL_PADDING);
        DIALOG_HEADING_PREFERENCE.setGrabExcessHorizontal(DIALOG_HEADING_HORIZONTAL_GRAB_EXCESS);
        DIALOG_HEADING_PREFERENCE.setGrabExcessVertical(DIALOG_HEADING_VERTICAL_GRAB_EXCESS);

        // View subsection: the 1.15x font with the platform-chosen colours set in the branches
        // above.
        VIEW_SUBSECTION_PREFERENCE = new UIPreference();
        VIEW_SUBSECTION_PREFERENCE.setFont(VIEW_SUBSECTION_FONT);
        VIEW_SUBSECTION_PREFERENCE.setFontColour(VIEW_SUBSECTION_FONT_COLOUR);
        VIEW_SUBSECTION_PREFERENCE.setBackgroundColour(VIEW_SUBSECTION_BACKGROUND_COLOUR);
        VIEW_SUBSECTION_PREFERENCE.setHorizontalAlignment(VIEW_SUBSECTION_HORIZONTAL_ALIGNMENT);
        VIEW_SUBSECTION_PREFERENCE.setHorizontalPadding(VIEW_SUBSECTION_HORIZONTAL_PADDING);
        VIEW_SUBSECTION_PREFERENCE.setHorizontalSpanAll(VIEW_SUBSECTION_HORIZONTAL_SPAN_ALL);
        VIEW_SUBSECTION_PREFERENCE.setHorizontalSpanOffset(VIEW_SUBSECTION_HORIZONTAL_SPAN_OFFSET);
        VIEW_SUBSECTION_PREFERENCE.setVerticalAlignment(VIEW_SUBSECTION_VERTICAL_ALIGNMENT);
        VIEW_SUBSECTION_PREFERENCE.setVerticalPadding(VIEW_SUBSECTION_VERTICAL_PADDING);
        VIEW_SUBSECTION_PREFERENCE.setGrabExcessHorizontal(VIEW_SUBSECTION_HORIZONTAL_GRAB_EXCESS);
        VIEW_SUBSECTION_PREFERENCE.setGrabExcessVertical(VIEW_SUBSECTION_VERTICAL_GRAB_EXCESS);

        // View label: bold font in shadow colour on list background, one column.
        VIEW_LABEL_PREFERENCE = new UIPreference();
        VIEW_LABEL_PREFERENCE.setFont(VIEW_LABEL_FONT);
        VIEW_LABEL_PREFERENCE.setFontColour(VIEW_LABEL_FONT_COLOUR);
        VIEW_LABEL_PREFERENCE.setBackgroundColour(VIEW_LABEL_BACKGROUND_COLOUR);
        VIEW_LABEL_PREFERENCE.setHorizontalAlignment(VIEW_LABEL_HORIZONTAL_ALIGNMENT);
        VIEW_LABEL_PREFERENCE.setHorizontalPadding(VIEW_LABEL_HORIZONTAL_PADDING);
        VIEW_LABEL_PREFERENCE.setHorizontalSpanAll(VIEW_LABEL_HORIZONTAL_SPAN_ALL);
        VIEW_LABEL_PREFERENCE.setHorizontalSpanOffset(VIEW_LABEL_HORIZONTAL_SPAN_OFFSET);
        VIEW_LABEL_PREFERENCE.setVerticalAlignment(VIEW_LABEL_VERTICAL_ALIGNMENT);
        VIEW_LABEL_PREFERENCE.setVerticalPadding(VIEW_LABEL_VERTICAL_PADDING);
        VIEW_LABEL_PREFERENCE.setGrabExcessHorizontal(VIEW_LABEL_HORIZONTAL_GRAB_EXCESS);
        VIEW_LABEL_PREFERENCE.setGrabExcessVertical(VIEW_LABEL_VERTICAL_GRAB_EXCESS);

        // View value: bold font in list colours, 25-pixel indent, numColumns - 1 columns.
        VIEW_VALUE_PREFERENCE = new UIPreference();
        VIEW_VALUE_PREFERENCE.setFont(VIEW_VALUE_FONT);
        VIEW_VALUE_PREFERENCE.setFontColour(VIEW_VALUE_FONT_COLOUR);
        VIEW_VALUE_PREFERENCE.setBackgroundColour(VIEW_VALUE_BACKGROUND_COLOUR);
        VIEW_VALUE_PREFERENCE.setHorizontalAlignment(VIEW_VALUE_HORIZONTAL_ALIGNMENT);
        VIEW_VALUE_PREFERENCE.setHorizontalPadding(VIEW_VALUE_HORIZONTAL_PADDING);
        VIEW_VALUE_PREFERENCE.setHorizontalSpanAll(VIEW_VALUE_HORIZONTAL_SPAN_ALL);
        VIEW_VALUE_PREFERENCE.setHorizontalSpanOffset(VIEW_VALUE_HORIZONTAL_SPAN_OFFSET);
        VIEW_VALUE_PREFERENCE.setVerticalAlignment(VIEW_VALUE_VERTICAL_ALIGNMENT);
        VIEW_VALUE_PREFERENCE.setVerticalPadding(VIEW_VALUE_VERTICAL_PADDING);
        VIEW_VALUE_PREFERENCE.setGrabExcessHorizontal(VIEW_VALUE_HORIZONTAL_GRAB_EXCESS);
        VIEW_VALUE_PREFERENCE.setGrabExcessVertical(VIEW_VALUE_VERTICAL_GRAB_EXCESS);
    }

    /**
     * Mutates the caller's GridData in place and then attaches it, so the same GridData should not
     * be shared by widgets needing different settings. A null preference or GridData throws at the
     * first access.
     */
    public static void apply(final Label label, final GridData gridData,
            final UIPreference preferences) {
        gridData.horizontalAlignment = preferences.getHorizontalAlignment();
        gridData.horizontalIndent = preferences.getHorizontalPadding();
        gridData.verticalAlignment = preferences.getVerticalAlignment();
        gridData.verticalIndent = preferences.getVerticalPadding();
        gridData.grabExcessHorizontalSpace = preferences.isGrabExcessHorizontal();
        gridData.grabExcessVerticalSpace = preferences.isGrabExcessVertical();

        // The span changes only when the preference asks for it and the parent really uses a
        // GridLayout; otherwise the caller's own horizontalSpan stays. Example: a 2-column grid
        // with offset 0 gives span 2, and with offset -1 gives span 1.
        if (preferences.isHorizontalSpanAll()
                && label.getParent().getLayout() instanceof GridLayout) {
            gridData.horizontalSpan = ((GridLayout) label.getParent().getLayout()).numColumns
                    + preferences.getHorizontalSpanOffset();
        }

        // Labels receive font, text colour and background, so the preference's background fully
        // replaces the label's default.
        label.setFont(preferences.getFont());
        label.setForeground(preferences.getFontColour());
        label.setBackground(preferences.getBackgroundColour());

        // The GridData is attached after all its fields are filled, so the layout sees the
        // complete settings on its next pass.
        label.setLayoutData(gridData);
    }

    /**
     * Same layout steps as the label version, but a Text keeps its own background: only font and
     * text colour are applied.
     */
    public static void apply(final Text text, final GridData gridData,
            final UIPreference preferences) {
        gridData.horizontalAlignment = preferences.getHorizontalAlignment();
        gridData.horizontalIndent = preferences.getHorizontalPadding();
        gridData.verticalAlignment = preferences.getVerticalAlignment();
        gridData.verticalIndent = preferences.getVerticalPadding();
        gridData.grabExcessHorizontalSpace = preferences.isGrabExcessHorizontal();
        gridData.grabExcessVerticalSpace = preferences.isGrabExcessVertical();

        // The span follows the same rule: parent numColumns plus offset, only under a GridLayout.
        if (preferences.isHorizontalSpanAll()
                && text.getParent().getLayout() instanceof GridLayout) {
            gridData.horizontalSpan = ((GridLayout) text.getParent().getLayout()).numColumns
                    + preferences.getHorizontalSpanOffset();
        }

        text.setFont(preferences.getFont());
        text.setForeground(preferences.getFontColour());

        text.setLayoutData(gridData);
    }

    /**
     * Spinners get layout, font and text colour; like Text, their background is left alone.
     */
    public static void apply(final Spinner spinner, final GridData gridData,
            final UIPreference preferences) {
        gridData.horizontalAlignment = preferences.getHorizontalAlignment();
        gridData.horizontalIndent = preferences.getHorizontalPadding();
        gridData.verticalAlignment = preferences.getVerticalAlignment();
        gridData.verticalIndent = preferences.getVerticalPadding();
        gridData.grabExcessHorizontalSpace = preferences.isGrabExcessHorizontal();
        gridData.grabExcessVerticalSpace = preferences.isGrabExcessVertical();

        // Span widening needs both the span-all flag and a GridLayout parent.
        if (preferences.isHorizontalSpanAll()
                && spinner.getParent().getLayout() instanceof GridLayout) {
            gridData.horizontalSpan = ((GridLayout) spinner.getParent().getLayout()).numColumns
                    + preferences.getHorizontalSpanOffset();
        }

        spinner.setFont(preferences.getFont());
        spinner.setForeground(preferences.getFontColour());

        spinner.setLayoutData(gridData);
    }

    /**
     * Tables, like labels and buttons, also take the preference's background colour.
     */
    public static void apply(final Table table, final GridData gridData,
            final UIPreference preferences) {
        gridData.horizontalAlignment = preferences.getHorizontalAlignment();
        gridData.horizontalIndent = preferences.getHorizontalPadding();
        gridData.verticalAlignment = preferences.getVerticalAlignment();
        gridData.verticalIndent = preferences.getVerticalPadding();
        gridData.grabExcessHorizontalSpace = preferences.isGrabExcessHorizontal();
        gridData.grabExcessVerticalSpace = preferences.isGrabExcessVertical();

        // With a view value preference in a 2-column grid, the table spans 2 - 1 = 1 column.
        if (preferences.isHorizontalSpanAll()
                && table.getParent().getLayout() instanceof GridLayout) {
            gridData.horizontalSpan = ((GridLayout) table.getParent().getLayout()).numColumns
                    + preferences.getHorizontalSpanOffset();
        }

        table.setFont(preferences.getFont());
        table.setForeground(preferences.getFontColour());
        table.setBackground(preferences.getBackgroundColour());

        table.setLayoutData(gridData);
    }

    /**
     * Buttons get layout, font, text colour and background, matching the label and table versions.
     */
    public static void apply(final Button button, final GridData gridData,
            final UIPreference preferences) {
        gridData.horizontalAlignment = preferences.getHorizontalAlignment();
        gridData.horizontalIndent = preferences.getHorizontalPadding();
        gridData.verticalAlignment = preferences.getVerticalAlignment();
        gridData.verticalIndent = preferences.getVerticalPadding();
        gridData.grabExcessHorizontalSpace = preferences.isGrabExcessHorizontal();
        gridData.grabExcessVerticalSpace = preferences.isGrabExcessVertical();

        if (preferences.isHorizontalSpanAll()
                && button.getParent().getLayout() instanceof GridLayout) {
            gridData.horizontalSpan = ((GridLayout) button.getParent().getLayout()).numColumns
                    + preferences.getHorizontalSpanOffset();
        }

        button.setFont(preferences.getFont());
        button.setForeground(preferences.getFontColour());
        button.setBackground(preferences.getBackgroundColour());

        button.setLayoutData(gridData);
    }

    /**
     * Applies layout, font and text colour to the time picker through the same control calls as
     * the SWT widgets; background is not set.
     */
    public static void apply(final CTimePicker timeEntry, final GridData gridData,
            final UIPreference preferences) {
        gridData.horizontalAlignment = preferences.getHorizontalAlignment();
        gridData.horizontalIndent = preferences.getHorizontalPadding();
        gridData.verticalAlignment = preferences.getVerticalAlignment();
        gridData.verticalIndent = preferences.getVerticalPadding();
        gridData.grabExcessHorizontalSpace = preferences.isGrabExcessHorizontal();
        gridData.grabExcessVerticalSpace = preferences.isGrabExcessVertical();

        if (preferences.isHorizontalSpanAll()
                && timeEntry.getParent().getLayout() instanceof GridLayout) {
            gridData.horizontalSpan = ((GridLayout) timeEntry.getParent().getLayout()).numColumns
                    + preferences.getHorizontalSpanOffset();
        }

        timeEntry.setFont(preferences.getFont());
        timeEntry.setForeground(preferences.getFontColour());

        timeEntry.setLayoutData(gridData);
    }

    /**
     * Lists are styled like Text: layout, font and text colour, with the list's own background
     * kept.
     */
    public static void apply(final List list, final GridData gridData,
            final UIPreference preferences) {
        gridData.horizontalAlignment = preferences.getHorizontalAlignment();
        gridData.horizontalIndent = preferences.getHorizontalPadding();
        gridData.verticalAlignment = preferences.getVerticalAlignment();
        gridData.verticalIndent = preferences.getVerticalPadding();
        gridData.grabExcessHorizontalSpace = preferences.isGrabExcessHorizontal();
        gridData.grabExcessVerticalSpace = preferences.isGrabExcessVertical();

        if (preferences.isHorizontalSpanAll()
                && list.getParent().getLayout() instanceof GridLayout) {
            gridData.horizontalSpan = ((GridLayout) list.getParent().getLayout()).numColumns
                    + preferences.getHorizontalSpanOffset();
        }

        list.setFont(preferences.getFont());
        list.setForeground(preferences.getFontColour());

        list.setLayoutData(gridData);
    }

    /**
     * Read-only and editable Combo widgets share this path; only font and text colour are applied,
     * not background.
     */
    public static void apply(final Combo comboBox, final GridData gridData,
            final UIPreference preferences) {
        gridData.horizontalAlignment = preferences.getHorizontalAlignment();
        gridData.horizontalIndent = preferences.getHorizontalPadding();
        gridData.verticalAlignment = preferences.getVerticalAlignment();
        gridData.verticalIndent = preferences.getVerticalPadding();
        gridData.grabExcessHorizontalSpace = preferences.isGrabExcessHorizontal();
        gridData.grabExcessVerticalSpace = preferences.isGrabExcessVertical();

        if (preferences.isHorizontalSpanAll()
                && comboBox.getParent().getLayout() instanceof GridLayout) {
            gridData.horizontalSpan = ((GridLayout) comboBox.getParent().getLayout()).numColumns
                    + preferences.getHorizontalSpanOffset();
        }

        comboBox.setFont(preferences.getFont());
        comboBox.setForeground(preferences.getFontColour());

        comboBox.setLayoutData(gridData);
    }

    /**
     * The CCombo overload repeats the Combo steps; Java picks it by the argument's static type.
     */
    public static void apply(final CCombo comboBox, final GridData gridData,
            final UIPreference preferences) {
        gridData.horizontalAlignment = preferences.getHorizontalAlignment();
        gridData.horizontalIndent = preferences.getHorizontalPadding();
        gridData.verticalAlignment = preferences.getVerticalAlignment();
        gridData.verticalIndent = preferences.getVerticalPadding();
        gridData.grabExcessHorizontalSpace = preferences.isGrabExcessHorizontal();
        gridData.grabExcessVerticalSpace = preferences.isGrabExcessVertical();

        if (preferences.isHorizontalSpanAll()
                && comboBox.getParent().getLayout() instanceof GridLayout) {
            gridData.horizontalSpan = ((GridLayout) comboBox.getParent().getLayout()).numColumns
                    + preferences.getHorizontalSpanOffset();
        }

        comboBox.setFont(preferences.getFont());
        comboBox.setForeground(preferences.getFontColour());

        comboBox.setLayoutData(gridData);
    }

    /**
     * The date picker gets layout, font and text colour; as with the time picker, its background
     * stays as created.
     */
    public static void apply(final DatePickerCombo datePickerCombo, final GridData gridData,
            final UIPreference preferences) {
        gridData.horizontalAlignment = preferences.getHorizontalAlignment();
        gridData.horizontalIndent = preferences.getHorizontalPadding();
        gridData.verticalAlignment = preferences.getVerticalAlignment();
        gridData.verticalIndent = preferences.getVerticalPadding();
        gridData.grabExcessHorizontalSpace = preferences.isGrabExcessHorizontal();
        gridData.grabExcessVerticalSpace = preferences.isGrabExcessVertical();

        // Here too the span grows only when span-all is set and the parent uses a GridLayout;
        // otherwise the caller's span is kept.
        if (preferences.isHorizontalSpanAll()
                && datePickerCombo.getParent().getLayout() instanceof GridLayout) {
            gridData.horizontalSpan = ((GridLayout) datePickerCombo.getParent().getLayout()).numColumns
                    + preferences.getHorizontalSpanOffset();
        }

        datePickerCombo.setFont(preferences.getFont());
        datePickerCombo.setForeground(preferences.getFontColour());

        // As in every overload, the caller's GridData object itself becomes the widget's layout
        // data.
        datePickerCombo.setLayoutData(gridData);
    }
}

/*
 * Mutable holder for one control's look and grid placement: a font, two colours, and alignment,
 * padding and grab flags for each axis, plus horizontal span settings. Every getter returns
 * exactly what its setter last stored, with no checks, conversions or copies, so any rule on these
 * values lives with the callers.
 */
package net.fenvinex.common.ui;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class UIPreference {
	/**
	 * Null until set; setFont keeps the caller's Font reference rather than a copy.
	 */
	private Font				font;
	private Color				fontColour;
	private Color				backgroundColour;
	/**
	 * Raw int with no range check; it is 0 until set, as are the other int fields.
	 */
	private int					horizontalAlignment;
	private int					horizontalPadding;
	/**
	 * False until set, and stored apart from horizontalSpanOffset; nothing here combines the two.
	 */
	private boolean				horizontalSpanAll;
	private int					horizontalSpanOffset;
	private boolean				grabExcessHorizontal;
	private int					verticalAlignment;
	private int					verticalPadding;
	/**
	 * There is no vertical counterpart to the horizontal span fields.
	 */
	private boolean				grabExcessVertical;
	public Font getFont() {
		return font;
	}
	public void setFont(Font font) {
		this.font = font;
	}
	public Color getFontColour() {
		return fontColour;
	}
	public void setFontColour(Color fontColour) {
		this.fontColour = fontColour;
	}
	public Color getBackgroundColour() {
		return backgroundColour;
	}
	public void setBackgroundColour(Color backgroundColour) {
		this.backgroundColour = backgroundColour;
	}
	public int getHorizontalAlignment() {
		return horizontalAlignment;
	}
	public void setHorizontalAlignment(int horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}
	public int getHorizontalPadding() {
		return horizontalPadding;
	}
	public void setHorizontalPadding(int horizontalPadding) {
		this.horizontalPadding = horizontalPadding;
	}
	public int getVerticalAlignment() {
		return verticalAlignment;
	}
	public void setVerticalAlignment(int verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}
	public int getVerticalPadding() {
		return verticalPadding;
	}
	public void setVerticalPadding(int verticalPadding) {
		this.verticalPadding = verticalPadding;
	}
	public boolean isGrabExcessHorizontal() {
		return grabExcessHorizontal;
	}
	public void setGrabExcessHorizontal(boolean grabExcessHorizontal) {
		this.grabExcessHorizontal = grabExcessHorizontal;
	}
	public boolean isGrabExcessVertical() {
		return grabExcessVertical;
	}
	public void setGrabExcessVertical(boolean grabExcessVertical) {
		this.grabExcessVertical = grabExcessVertical;
	}
	public boolean isHorizontalSpanAll() {
		return horizontalSpanAll;
	}
	public void setHorizontalSpanAll(boolean horizontalSpanAll) {
		this.horizontalSpanAll = horizontalSpanAll;
	}
	public int getHorizontalSpanOffset() {
		return horizontalSpanOffset;
	}
	public void setHorizontalSpanOffset(int horizontalSpanOffset) {
		this.horizontalSpanOffset = horizontalSpanOffset;
	}
}

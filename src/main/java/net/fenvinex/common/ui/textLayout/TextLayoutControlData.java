/*
 * Reserves room for a widget inside a text layout and moves the widget onto that spot. setControl
 * appends one placeholder character and records its offset, applyStyle sizes that character to the
 * packed widget, and draw, which needs applyStyle to have run first, places the widget on each
 * paint.
 */
package net.fenvinex.common.ui.textLayout;

import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GlyphMetrics;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;

/**
 * Class that encapsulates the details of a control contained within a TextLayout.
 */
public class TextLayoutControlData {

	private Control control = null;

	private int paddingTop, paddingLeft;

	private int textLayoutOffset;
	private TextLayout textLayout;
	private TextStyle textStyle;
	
	TextLayoutControlData(TextLayout textLayout) {
		this.textLayout = textLayout;
	}

	public void setControl(Control control, int paddingLeft, int paddingTop) {
		// Only the first call takes effect, so one instance reserves exactly one character.
		if (this.control == null) {
			this.control = control;
			this.paddingLeft = paddingLeft;
			this.paddingTop = paddingTop;
			String currentText = textLayout.getText();
			textLayoutOffset = currentText.length();
			textLayout.setText(currentText + Character.toString('\uFFFC'));
		}
	}

	public void applyStyle() {
		if (control != null) {
			control.pack();
			Rectangle bounds = control.getBounds();
			textStyle = new TextStyle(null, null, null);
			textStyle.metrics = new GlyphMetrics(bounds.height, 0, bounds.width);
			textLayout.setStyle(textStyle, textLayoutOffset, textLayoutOffset);
		}
	}

	public void draw(Event event) {
		if(control != null) {
			int lineIndex = textLayout.getLineIndex(textLayoutOffset);
			FontMetrics lineMetrics = textLayout.getLineMetrics(lineIndex);
			Point loc = textLayout.getLocation(textLayoutOffset, false);
			// The widget's bottom sits on the line's baseline: with line ascent 12 and widget
			// height 20 it starts 8 pixels above the character's top, then the padding is added.
			control.setLocation(event.x + loc.x + paddingLeft, event.y + loc.y + lineMetrics.getAscent() - textStyle.metrics.ascent + paddingTop);
		}
	}
}

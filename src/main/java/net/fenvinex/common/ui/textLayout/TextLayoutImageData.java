/*
 * Reserves room for an image inside a text layout and paints the image there. setImage appends one
 * placeholder character and records its offset, applyStyle sizes that character to the image
 * bounds, and draw, which needs applyStyle to have run first, paints the image at that character
 * with the event's graphics context.
 */
package net.fenvinex.common.ui.textLayout;

import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GlyphMetrics;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.widgets.Event;

/**
 * Class that encapsulates the details of an image contained within a TextLayout.
 */
public class TextLayoutImageData {

	private Image image = null;

	private int paddingTop, paddingLeft;

	private int imageTextLayoutOffset;
	private TextLayout textLayout;
	private TextStyle imageTextStyle;
	
	TextLayoutImageData(TextLayout textLayout) {
		this.textLayout = textLayout;
	}

	public void setImage(Image image, int paddingLeft, int paddingTop) {
		// Only the first call records an image and appends a character; later calls are ignored.
		if (this.image == null) {
			this.image = image;
			this.paddingLeft = paddingLeft;
			this.paddingTop = paddingTop;
			String currentText = textLayout.getText();
			imageTextLayoutOffset = currentText.length();
			textLayout.setText(currentText + Character.toString('\uFFFC'));
		}
	}

	public void applyStyle() {
		if (image != null) {
			Rectangle bounds = image.getBounds();
			imageTextStyle = new TextStyle(null, null, null);
			// Ascent equals the image height with zero descent, so the glyph sits wholly above the
			// baseline and is exactly as wide as the image.
			imageTextStyle.metrics = new GlyphMetrics(bounds.height, 0, bounds.width);
			textLayout.setStyle(imageTextStyle, imageTextLayoutOffset, imageTextLayoutOffset);
		}
	}

	public void draw(Event event) {
		if(image != null) {
			int lineIndex = textLayout.getLineIndex(imageTextLayoutOffset);
			FontMetrics lineMetrics = textLayout.getLineMetrics(lineIndex);
			Point loc = textLayout.getLocation(imageTextLayoutOffset, false);
			event.gc.drawImage(image, event.x + loc.x + paddingLeft, event.y + loc.y + lineMetrics.getAscent() - imageTextStyle.metrics.ascent + paddingTop);
		}
	}
}

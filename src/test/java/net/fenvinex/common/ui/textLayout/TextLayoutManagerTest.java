/*
 * Tests TextLayoutManager, which builds one TextLayout line from styled strings, images and
 * controls. Each image or control takes one object-replacement character whose style metrics carry
 * its size, and applyStyles writes the text and styles into the layout. As an event handler, it
 * answers MeasureItem with the layout size plus margins. On PaintItem, it moves each control onto
 * its placeholder.
 */
package net.fenvinex.common.ui.textLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.fenvinex.common.ui.SwtTestCase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.junit.Test;

public class TextLayoutManagerTest extends SwtTestCase {

	@Test
	public void stringImageAndControlShareOneRow() {
		TextLayout layout = new TextLayout(display);
		Image image = new Image(display, 16, 12);
		Button button = new Button(shell, SWT.PUSH);
		button.setText("Go");
		TextStyle bold = new TextStyle(null, display.getSystemColor(SWT.COLOR_RED), null);
		// The 3 and 4 return below as horizontal and vertical margins: twice each is added to the
		// measured width and height, and once each to the control's x and y.
		TextLayoutManager manager = new TextLayoutManager(layout, 3, 4);
		manager.addTextLayoutString("Hello", bold);
		manager.addTextLayoutImage(image, 1, 2);
		// The 5 and 6 show up in the control's final position, added to x and y.
		manager.addTextLayoutControl(button, 5, 6);
		manager.applyStyles();

		// The image and the button each add one U+FFFC character after the five letters, at
		// offsets 5 and 6.
		assertEquals("Hello\uFFFC\uFFFC", layout.getText());
		assertSame(bold, layout.getStyle(0));
		assertSame(bold, layout.getStyle(4));
		// The image's placeholder takes the image's 16 by 12 size as its metrics width and ascent.
		assertEquals(16, layout.getStyle(5).metrics.width);
		assertEquals(12, layout.getStyle(5).metrics.ascent);
		Rectangle bounds = button.getBounds();
		assertEquals(bounds.width, layout.getStyle(6).metrics.width);
		assertEquals(bounds.height, layout.getStyle(6).metrics.ascent);

		Event measure = new Event();
		measure.type = SWT.MeasureItem;
		manager.handleEvent(measure);
		// The measured width is the layout width plus 2*3, and the height is the layout height
		// plus 2*4.
		assertEquals(layout.getBounds().width + 6, measure.width);
		assertEquals(layout.getBounds().height + 8, measure.height);

		Image canvas = new Image(display, 400, 100);
		Event paint = new Event();
		paint.type = SWT.PaintItem;
		paint.gc = new GC(canvas);
		paint.x = 10;
		paint.y = 20;
		manager.handleEvent(paint);
		paint.gc.dispose();
		Point placeholder = layout.getLocation(6, false);
		FontMetrics line = layout.getLineMetrics(0);
		// For the expected location, x is the event's 10 plus the placeholder's x, plus 5 and 3.
		// For y, the line ascent minus the button height rests the button's bottom on the
		// baseline, then 6 and 4 are added. For example, a placeholder at (40, 0) with ascent 13
		// and height 25 gives x = 10+40+5+3 = 58 and y = 20+0+13-25+6+4 = 18.
		assertEquals(new Point(10 + placeholder.x + 5 + 3, 20 + placeholder.y + line.getAscent() - bounds.height + 6 + 4), button.getLocation());
		canvas.dispose();
		image.dispose();
		layout.dispose();
	}

	@Test
	public void emptyStringAfterAnImageStylesNothing() {
		TextLayout layout = new TextLayout(display);
		Image image = new Image(display, 16, 40);
		TextLayoutManager manager = new TextLayoutManager(layout, 0, 0);
		manager.addTextLayoutImage(image, 0, 0);
		manager.addTextLayoutString("", new TextStyle(null, display.getSystemColor(SWT.COLOR_RED), null));
		manager.applyStyles();
		assertEquals(16, layout.getStyle(0).metrics.width);
		assertTrue(layout.getBounds().height >= 40);
		image.dispose();
		layout.dispose();
	}
}

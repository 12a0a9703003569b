package net.fenvinex.common.ui.textLayout;

import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.graphics.TextStyle;

/**
 * Class that encapsulates the details of an String contained within a TextLayout.
 */
public class TextLayoutStringData {

	private Integer textLength = null;
	private int stringTextLayoutOffset;
	private TextLayout textLayout;
	private TextStyle textStyle;
	
	public TextLayoutStringData(TextLayout textLayout, TextStyle textStyle) {
		this.textLayout = textLayout;
		this.textStyle = textStyle;
	}

	/**
	 * Only the first call has any effect; null text counts as empty, giving a zero-length style
	 * range.
	 */
	public void setText(String text) {
		if(textLength==null) {
			textLength = text==null ? 0 : text.length();
			String currentText = textLayout.getText();
			stringTextLayoutOffset = currentText.length();
			textLayout.setText(currentText + (text==null ? "" : text));
		}
	}

	public void applyStyle() {
		if(textLength!=null) {
			// Covers exactly the characters this item appended; the end is inclusive, so an empty
			// item gives start > end, which styles nothing.
			textLayout.setStyle(textStyle, stringTextLayoutOffset, stringTextLayoutOffset + textLength - 1);
		}
	}

}

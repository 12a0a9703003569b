package net.fenvinex.common.ui.textLayout;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.TextLayout;
import org.eclipse.swt.graphics.TextStyle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;

/**
 * Class that encapsulates the TextLayout class providing additional methods to
 * handle text and images displayed within a Text Layout instance.
 */
public class TextLayoutManager {

	/**
	 * Items are kept in insertion order, which matches their order in the layout text.
	 */
	private List<Object> textLayoutDataList = new ArrayList<Object>();
	
	private TextLayout textLayout;
	
	private Integer paddingWidth,paddingHeight;
	
	public TextLayoutManager(TextLayout textLayout, Integer paddingWidth, Integer paddingHeight) {
		this.textLayout = textLayout;
		// Null padding counts as zero; it applies on every side in both measuring and painting.
		this.paddingWidth = paddingWidth==null ? 0 : paddingWidth;
		this.paddingHeight = paddingHeight==null ? 0 : paddingHeight;
	}
	
	/**
	 * Use to draw an image on the Text Layout.
	 * 
	 * The image is placed after the text already added to the TextLayout instance.
	 */
	public void addTextLayoutImage(Image image, int paddingLeft, int paddingTop) {
		TextLayoutImageData tcImage = new TextLayoutImageData(textLayout);
		// Manager padding is added to the per-item padding because the layout itself is drawn
		// offset by it.
		tcImage.setImage(image, paddingLeft+paddingWidth, paddingTop+paddingHeight);
		textLayoutDataList.add(tcImage);
	}

	/**
	 * Use to add a string to the Text Layout.
	 */
	public void addTextLayoutString(String text, TextStyle textStyle) {
		TextLayoutStringData tcString = new TextLayoutStringData(textLayout, textStyle);
		tcString.setText(text);
		textLayoutDataList.add(tcString);
	}

	/**
	 * Use to draw a control on the Text Layout.
	 * 
	 * The control is placed after the text already added to the TextLayout instance.
	 */
	public void addTextLayoutControl(Control control, int paddingLeft, int paddingTop) {
		TextLayoutControlData tcControl = new TextLayoutControlData(textLayout);
		tcControl.setControl(control, paddingLeft+paddingWidth, paddingTop+paddingHeight);
		textLayoutDataList.add(tcControl);
	}

	public TextLayout getTextLayout() {
		return textLayout;
	}
	
	/**
	 * Call after all items are added; styles set before later setText calls would be lost when the
	 * text is replaced.
	 */
	public void applyStyles(){
		
		for(Object obj : textLayoutDataList) {
			if(obj instanceof TextLayoutImageData) {
				TextLayoutImageData tcImage = (TextLayoutImageData)obj;
				tcImage.applyStyle();
			} else if(obj instanceof TextLayoutStringData) {
				TextLayoutStringData tcString = (TextLayoutStringData)obj;
				tcString.applyStyle();
			} else if(obj instanceof TextLayoutControlData) {
				TextLayoutControlData tcControl = (TextLayoutControlData)obj;
				tcControl.applyStyle();
			}
		}
	}
	
	public void handleEvent(Event event) {
		
		switch (event.type) {
		case SWT.MeasureItem:
			// Twice the padding accounts for the margin on both sides of the layout.
			event.width = textLayout.getBounds().width+(paddingWidth*2);
			event.height = textLayout.getBounds().height+(paddingHeight*2);

		break;
		case SWT.PaintItem:
			
			textLayout.draw(event.gc, event.x + paddingWidth, event.y + paddingHeight);

			// String items need no drawing here because their text is already painted by the
			// layout.
			for(Object obj : textLayoutDataList) {
				if(obj instanceof TextLayoutImageData) {
					TextLayoutImageData tcImage = (TextLayoutImageData)obj;
					tcImage.draw(event);
				} else if(obj instanceof TextLayoutControlData) {
					TextLayoutControlData tcControl = (TextLayoutControlData)obj;
					tcControl.draw(event);
				}
			}
			
		break;
		}
	}	
}

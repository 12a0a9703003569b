/*
 * Shows a label and an SWT Spinner on one grid row and exchanges the spinner's value as an
 * Integer. getData never returns null, because the spinner's int selection is boxed. setData also
 * accepts numeric strings and maps null to 0, while hide and showControls take the row out of the
 * layout and put it back.
 */
package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;

public class NumberSpinnerEditInternalField implements EditInternalField {
	
	Label label;
	Spinner spinner;
	
	public NumberSpinnerEditInternalField(Composite parent, String labelName, int labelIndentAmount, int labelAlignment, Font labelFont, Color labelTextColour, int inputTextHorizontalSpan) {
		GridData gridData = new GridData();
		gridData.horizontalIndent = labelIndentAmount;
		gridData.horizontalAlignment = labelAlignment;
		label = new Label(parent, SWT.NULL);
		label.setText(labelName);
		label.setFont(labelFont);
		label.setForeground(labelTextColour);
		label.setBackground(parent.getBackground());
		label.setLayoutData(gridData);
		
		gridData = new GridData();
		gridData.horizontalSpan = inputTextHorizontalSpan;
		spinner = new Spinner(parent, SWT.BORDER);
		spinner.setLayoutData(gridData);
	}
	
	@Override
	public Integer getData() {
		return spinner.getSelection();
	}

	@Override
	public Control getEditControl() {
		return spinner;
	}

	@Override
	public void setData(Object data) {
		// Spinner.setSelection moves a value outside the minimum and maximum to the nearest bound,
		// so with a maximum of 100 a value of 250 shows 100.
		if(data instanceof Integer)
			spinner.setSelection((Integer)data);
		// "12" sets 12, and a non-numeric string throws NumberFormatException from parseInt;
		// values of any other type are ignored.
		if(data instanceof String)
			spinner.setSelection(Integer.parseInt((String)data));
		if(data == null) {
			spinner.setSelection(0);
		}
	}

	public void addModifyListener(Listener listener) {
		spinner.addListener(SWT.Modify, listener);
	}

	public void removeModifyListener(Listener listener) {
		spinner.removeListener(SWT.Modify, listener);
	}
	
	/**
	 * Spinner ignores a maximum below the current minimum, so to move the range up, for example to
	 * 200..300, set the maximum before the minimum.
	 */
	public void setMaximum(int max){
		spinner.setMaximum(max);
	}
	
	public void setMinimum(int min){
		spinner.setMinimum(min);
	}
	
	public void hide(){
		((GridData)spinner.getLayoutData()).exclude = true;
		((GridData)label.getLayoutData()).exclude = true;
		spinner.setVisible(false);
		label.setVisible(false);
		spinner.getParent().layout(false);
	}
	
	public void showControls(){
		((GridData)spinner.getLayoutData()).exclude = false;
		((GridData)label.getLayoutData()).exclude = false;
		spinner.setVisible(true);
		label.setVisible(true);
		spinner.getParent().layout(false);
	}

}

/*
 * Fields read and write one typed value and expose a control.
 */
package net.fenvinex.common.ui.editinternalfield;

import org.eclipse.swt.widgets.Control;

public interface EditInternalField <DataType>{
	DataType getData();
	
	void setData(DataType data);
	
	Control getEditControl();
}

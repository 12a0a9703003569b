package net.fenvinex.common.ui.views;

import org.eclipse.ui.IWorkbenchPart;

/**
 * Allows a specific view to recognise if a workbench part is an instance of its
 * related Editor class.
 */
public interface InstanceOfEditorPart {

	/**
	 * Receives whatever part the workbench reports, which may be null, and must decide whether it
	 * is the related editor.
	 */
	public boolean isInstanceOf(IWorkbenchPart part);
}

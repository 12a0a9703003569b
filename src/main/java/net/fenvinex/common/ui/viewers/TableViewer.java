package net.fenvinex.common.ui.viewers;

import org.eclipse.swt.widgets.Composite;

/**
 * The table viewer of this library, whose column sort direction a SortersDirectionSwitcher
 * switches.
 */
public class TableViewer extends org.eclipse.jface.viewers.TableViewer {

	/**
	 * Parent and style are passed straight through to the JFace viewer.
	 */
	public TableViewer(Composite parent, int style) {
		super(parent, style);
	}
}

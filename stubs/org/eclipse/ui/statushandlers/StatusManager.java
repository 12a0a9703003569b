/*
 * Stand-in for the Eclipse workbench's StatusManager, compiled into the tests only. The real one
 * needs a running workbench, which is a host program not run here. LOG writes the status to
 * standard error; SHOW and BLOCK hand the adapter to the status handler the host registered, if
 * any: in Eclipse the product registers it, here only a test's own call to setStatusHandler.
 */
package org.eclipse.ui.statushandlers;

import org.eclipse.core.runtime.IStatus;

public class StatusManager {

	public static final int NONE = 0;
	public static final int LOG = 1;
	public static final int SHOW = 2;
	public static final int BLOCK = 4;

	private static final StatusManager MANAGER = new StatusManager();

	private AbstractStatusHandler statusHandler;

	public static StatusManager getManager() {
		return MANAGER;
	}

	public void setStatusHandler(AbstractStatusHandler statusHandler) {
		this.statusHandler = statusHandler;
	}

	public void handle(StatusAdapter statusAdapter, int style) {
		if ((style & LOG) != 0) {
			System.err.println(statusAdapter.getStatus());
		}
		// With no handler set, nothing is shown here, unlike Eclipse's default handler.
		if ((style & (SHOW | BLOCK)) != 0 && statusHandler != null) {
			statusHandler.handle(statusAdapter, style);
		}
	}

	public void handle(IStatus status, int style) {
		handle(new StatusAdapter(status), style);
	}
}

package net.fenvinex.common.ui.actions;

import net.fenvinex.common.ui.IStatusAdapterConstants;
import net.fenvinex.common.ui.StatusUtil;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.statushandlers.StatusAdapter;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * An implementation of JFaces Action that error handles and retries errors
 * automatically <br>
 * Uses a status handler
 * 
 * 
 */
public abstract class RepeatableAction extends Action {

	/**
	 * Caps the number of extra attempts, so repeatableRun runs at most eleven times per run()
	 * call.
	 */
	private static final int	maxRetries			= 10;
	private boolean				repeatAction;
	private boolean				showErrorDialog		= true;
	private String				errorMessage		= null;
	private int					count;
	private StatusAdapter		statusAdapter		= new StatusAdapter(Status.OK_STATUS);

	public RepeatableAction() {
		super();
	}

	public RepeatableAction(String text, ImageDescriptor image) {
		super(text, image);
	}

	/**
	 * @param text
	 *            the action's text, or <code>null</code> if none
	 * @param style
	 *            one of <code>AS_PUSH_BUTTON</code>,
	 *            <code>AS_CHECK_BOX</code>, or <code>AS_RADIO_BUTTON</code>
	 */
	public RepeatableAction(String text, int style) {
		super(text, style);
	}

	/**
	 * @param text
	 *            the action's text, or <code>null</code> if none
	 */
	public RepeatableAction(String text) {
		super(text);
	}

	/**
	 * Performed immediately before the {@code repeatableRun} method is
	 * called. The {@code preRepeatableRun} method is called exactly
	 * once.
	 * 
	 * The arguments represent information about the internal state of the
	 * action that may be useful to the implementor.
	 * 
	 * The default implementation of this method does nothing. Subclasses may
	 * override.
	 * 
	 * @param status
	 *            An IStatus object describing the internal state of the status
	 *            handler. The status is always {@code non-null} but
	 *            may be {@code OK} severity.
	 */
	protected void preRepeatableRun(IStatus status) {
	}

	/**
	 * Performed <strong>after</strong> the {@code repeatableRun} method
	 * completes, regardless of the status.
	 * 
	 * The arguments represent information about the internal state of the
	 * action that may be useful to the implementor.
	 * 
	 * The default implementation of this method does nothing. Subclasses may
	 * override.
	 * 
	 * @param status
	 *            An IStatus object describing the internal state of the status
	 *            handler. The status is always {@code non-null} but
	 *            will have a {@code OK} state under normal operation.
	 */
	protected void postRepeatableRun(IStatus status) {
	}

	/**
	 * The repeatable run method.
	 * 
	 * @throws Exception
	 *             on any error condition.
	 */
	protected abstract void repeatableRun(IStatus status) throws Exception;

	@Override
	public void run() {
		// Resets state left from the previous run so each invocation starts at OK with a zero
		// retry count.
		statusAdapter.setStatus(Status.OK_STATUS);
		count = 0;
		preRepeatableRun(statusAdapter.getStatus());
		do {
			try {
				repeatableRun(statusAdapter.getStatus());
				repeatAction = false;
				statusAdapter.setStatus(Status.OK_STATUS);
			} catch (Exception e) {
				handleException(e);
			}
		} while (repeatAction && count++ < maxRetries);
		postRepeatableRun(statusAdapter.getStatus());

	}

	public void handleException(Exception e) {
		// A CoreException keeps its own status wrapped with the message; any other exception is
		// wrapped under this plug-in id.
		IStatus status = e instanceof CoreException && ((CoreException) e).getStatus()!=null ? StatusUtil.newStatus(((CoreException) e).getStatus(), errorMessage) : StatusUtil.newStatus("net.fenvinex.commons.ui", errorMessage, e); //$NON-NLS-1$
		statusAdapter.setStatus(status);
		
		// Cancellation ends the loop at once, with no dialog and nothing logged.
		if (status.getSeverity() == IStatus.CANCEL) {
			repeatAction=false;
			return;
		}
		
		
		repeatAction = true;
		// Non-CoreExceptions always show the dialog; CoreExceptions show it only when dialogs are
		// enabled, otherwise they retry silently up to the cap.
		if (showErrorDialog || !(e instanceof CoreException)) {
			statusAdapter.setProperty(IStatusAdapterConstants.SHOW_REPORT_BUG_BUTTON, true);
			statusAdapter.setProperty(IStatusAdapterConstants.SHOW_RETRY_BUTTON, true);
			// BLOCK waits for the dialog, so SHOULD_RETRY has been set by the handler before it is
			// read below.
			StatusManager.getManager().handle(statusAdapter, StatusManager.BLOCK);
			Object shouldRetry = statusAdapter.getProperty(IStatusAdapterConstants.SHOULD_RETRY);
			// A missing or non-Boolean property counts as "do not retry".
			repeatAction = shouldRetry != null && shouldRetry instanceof Boolean && ((Boolean) shouldRetry).booleanValue();
			if (!repeatAction)
				statusAdapter.setStatus(Status.CANCEL_STATUS);
		}
		// Logged even when a dialog was shown, so every failure reaches the log.
		StatusManager.getManager().handle(status, StatusManager.LOG);
	}

	/**
	 * If error dialogs are shown by the run() method.
	 * 
	 * @param state
	 */
	protected void showDialogOnError(boolean state) {
		showErrorDialog = state;
	}

	protected String getErrorMessage() {
		return errorMessage;
	}

	protected void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	protected StatusAdapter getStatusAdapter() {
		return statusAdapter;
	}
}

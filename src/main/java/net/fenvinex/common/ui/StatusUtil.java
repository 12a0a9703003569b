package net.fenvinex.common.ui;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Builds the statuses that actions and views hand to the workbench's StatusManager.
 */
public class StatusUtil {

	/**
	 * Wraps the status with a message of its own; severity, plug-in id and code stay those of the
	 * wrapped status, so a wrapped CANCEL still reports CANCEL.
	 * 
	 * @param message
	 *            the new message, or null to keep the status's own
	 */
	public static IStatus newStatus(IStatus status, String message) {
		// The wrapped status becomes the only child, so its own message and details still show
		// beneath the new message.
		return new MultiStatus(status.getPlugin(), status.getCode(), new IStatus[] { status },
				message == null ? status.getMessage() : message, status.getException());
	}

	/**
	 * An ERROR status of the plug-in with the exception attached; a null message falls back to the
	 * exception's own.
	 */
	public static IStatus newStatus(String pluginId, String message, Throwable exception) {
		// If the message is null, the exception must not be null, because the message is then read
		// from the exception.
		return new Status(IStatus.ERROR, pluginId, message == null ? exception.getMessage() : message, exception);
	}

	/**
	 * Shows and logs the exception's status under the given message.
	 */
	public static void handleException(String message, CoreException e) {
		// The status is both shown to the user and written to the log; a null message keeps the
		// status's own.
		StatusManager.getManager().handle(newStatus(e.getStatus(), message), StatusManager.SHOW | StatusManager.LOG);
	}
}

/*
 * Drives RepeatableAction through FailingAction, which throws a set number of times before
 * succeeding. The tests cover silent retries up to a cap, a status handler that decides whether to
 * retry, and a CANCEL that ends the run at once. The hooks count their calls and keep the final
 * status, and the handler on the shared StatusManager is reset after each test.
 */
package net.fenvinex.common.ui.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.common.ui.IStatusAdapterConstants;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.statushandlers.AbstractStatusHandler;
import org.eclipse.ui.statushandlers.StatusAdapter;
import org.eclipse.ui.statushandlers.StatusManager;
import org.junit.After;
import org.junit.Test;

public class RepeatableActionTest {

	static class FailingAction extends RepeatableAction {
		final int failures;
		final Exception error;
		int attempts, preRuns, postRuns;
		IStatus postStatus;

		FailingAction(int failures, Exception error) {
			this.failures = failures;
			this.error = error;
		}

		@Override
		protected void preRepeatableRun(IStatus status) {
			preRuns++;
		}

		@Override
		protected void repeatableRun(IStatus status) throws Exception {
			// The pre-increment counts this call first: with failures 2, attempts 1 and 2 throw
			// and attempt 3 returns normally.
			if (++attempts <= failures) {
				throw error;
			}
		}

		@Override
		protected void postRepeatableRun(IStatus status) {
			postRuns++;
			postStatus = status;
		}
	}

	static CoreException coreException(int severity) {
		return new CoreException(new Status(severity, "test", "failed"));
	}

	@After
	public void removeHandler() {
		StatusManager.getManager().setStatusHandler(null);
	}

	@Test
	public void silentRetriesUntilSuccess() {
		FailingAction action = new FailingAction(2, coreException(IStatus.ERROR));
		action.showDialogOnError(false);
		action.run();
		// Two failures and then a success give three attempts, while the pre and post hooks each
		// run once for the whole run.
		assertEquals(3, action.attempts);
		assertEquals(1, action.preRuns);
		assertEquals(1, action.postRuns);
		assertTrue(action.postStatus.isOK());
	}

	@Test
	public void silentRetriesStopAtTheCap() {
		FailingAction action = new FailingAction(Integer.MAX_VALUE, coreException(IStatus.ERROR));
		action.showDialogOnError(false);
		action.run();
		// When every attempt fails and no dialog is shown, the run is expected to stop after 11
		// attempts.
		assertEquals(11, action.attempts);
	}

	@Test
	public void handlerAnswersWhetherToRetry() {
		final List<StatusAdapter> shown = new ArrayList<StatusAdapter>();
		StatusManager.getManager().setStatusHandler(new AbstractStatusHandler() {
			@Override
			public void handle(StatusAdapter statusAdapter, int style) {
				shown.add(statusAdapter);
				// Retry is answered yes only for the first status shown, so the run expects
				// exactly two attempts and two statuses.
				statusAdapter.setProperty(IStatusAdapterConstants.SHOULD_RETRY, shown.size() == 1);
			}
		});
		FailingAction action = new FailingAction(Integer.MAX_VALUE, new IllegalStateException("broken"));
		action.showDialogOnError(false);
		action.setErrorMessage("Could not run");
		action.run();
		assertEquals(2, action.attempts);
		assertEquals(2, shown.size());
		assertEquals(Boolean.TRUE, shown.get(0).getProperty(IStatusAdapterConstants.SHOW_RETRY_BUTTON));
		assertEquals(Boolean.TRUE, shown.get(0).getProperty(IStatusAdapterConstants.SHOW_REPORT_BUG_BUTTON));
		// Once the handler declines a retry, the post hook is expected to receive a CANCEL status.
		assertEquals(IStatus.CANCEL, action.postStatus.getSeverity());
	}

	@Test
	public void cancelEndsAtOnceWithoutTheHandler() {
		final List<StatusAdapter> shown = new ArrayList<StatusAdapter>();
		StatusManager.getManager().setStatusHandler(new AbstractStatusHandler() {
			@Override
			public void handle(StatusAdapter statusAdapter, int style) {
				shown.add(statusAdapter);
			}
		});
		// The dialog is left on here, yet the handler must not be reached: a CANCEL failure is
		// expected to end the run after one attempt.
		FailingAction action = new FailingAction(Integer.MAX_VALUE, coreException(IStatus.CANCEL));
		action.run();
		assertEquals(1, action.attempts);
		assertTrue(shown.isEmpty());
		assertEquals(IStatus.CANCEL, action.postStatus.getSeverity());
	}
}

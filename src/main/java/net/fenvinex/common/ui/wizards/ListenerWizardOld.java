/*
 * Saves and refreshes listener pages as the wizard shows and hides them, with no outside
 * listeners. Two flags in the page listener block re-entrant calls: while a save runs no refresh
 * starts, and while a refresh runs no save starts.
 */
package net.fenvinex.common.ui.wizards;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

/**
 * Manage all updating of forms
 * 
 */
public class ListenerWizardOld extends Wizard {
	private IWizardPageListener listener = new WizardPageListener();
	private IWizardPage currentWizardPage;

	@Override
	public boolean performFinish() {
		if (currentWizardPage instanceof ListenerWizardPage) {
			((ListenerWizardPage) currentWizardPage).save();
		}
		return true;
	}

	public IWizardPage getCurrentWizardPage() {
		return currentWizardPage;
	}

	@Override
	public void addPage(final IWizardPage page) {
		if (page instanceof ListenerWizardPage) {
			((ListenerWizardPage) page).addListener(listener);
		}
		super.addPage(page);
	}

	/**
	 * Listener for the page complete change and the page visibility
	 * 
	 */
	private class WizardPageListener implements IWizardPageListener {
		/**
		 * True while a page's save runs, so events fired by that save do not start a refresh.
		 */
		boolean saving = false;
		boolean refreshing = false;

		@Override
		public void pageComplete(final IWizardPage wizardPage, final boolean complete) {
			// Saves on any change to the current page's completion status, not only when the page
			// becomes complete.
			if (wizardPage.equals(currentWizardPage) && wizardPage instanceof ListenerWizardPage && !refreshing) {
				saving = true;
				((ListenerWizardPage) wizardPage).save();
				saving = false;
			}
		}

		@Override
		public void pageVisible(final IWizardPage wizardPage, boolean visible) {
			if (visible) {
				if (currentWizardPage == null && !saving) {
					refreshing = true;
					((ListenerWizardPage) wizardPage).refresh();
					refreshing = false;
				}
				currentWizardPage = wizardPage;
			} else {
				if (wizardPage instanceof ListenerWizardPage) {
					if (!refreshing) {
						saving = true;
						((ListenerWizardPage) wizardPage).save();
						saving = false;
					}
					// Refreshes the page that already became current, unless this call came from
					// inside a save.
					if (!wizardPage.equals(currentWizardPage) && !saving) {
						refreshing = true;
						((ListenerWizardPage) currentWizardPage).refresh();
						refreshing = false;
					}

				}
			}
		}
	}
}

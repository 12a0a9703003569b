/*
 * Keeps page data and outside wizard listeners in step as the user moves through the wizard. Pages
 * given to addPage get one shared page listener, whose visibility and completion events track
 * currentWizardPage and trigger save or refresh calls. Each call goes to the page and to every
 * registered IWizardListener. For a refresh the listeners run first, then the page. performFinish
 * saves the page that was shown last.
 */
package net.fenvinex.common.ui.wizards;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

/**
 * Manage all updating of forms
 * 
 */
public class ListenerWizard extends Wizard {
	/**
	 * Called in registration order; duplicates are allowed and each copy is called.
	 */
	final List<IWizardListener> listeners = new ArrayList<IWizardListener>();
	private IWizardPageListener listener = new WizardPageListener();
	private IWizardPage currentWizardPage;

	@Override
	public boolean performFinish() {
		if (currentWizardPage instanceof ListenerWizardPage) {
			((ListenerWizardPage) currentWizardPage).save();
			for (final IWizardListener currentListener : listeners) {
				currentListener.save((ListenerWizardPage) currentWizardPage);
			}
			return true;
		}
		// Finishing is never blocked; a current page that is not a ListenerWizardPage is not
		// saved.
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

	public void addListener(final IWizardListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	/**
	 * Removes every entry equal to the listener, so duplicates added earlier all go.
	 */
	public void removeListener(final IWizardListener listener) {
		if (listener != null) {
			Iterator<IWizardListener> iterator = listeners.iterator();
			while (iterator.hasNext()) {
				IWizardListener currentListener = iterator.next();
				if (currentListener.equals(listener)) {
					iterator.remove();
				}
			}
		}
	}

	/**
	 * Listener for the page complete change and the page visibility
	 * 
	 */
	private class WizardPageListener implements IWizardPageListener {
		@Override
		public void pageComplete(final IWizardPage wizardPage, final boolean complete) {
			// Saves only when the shown page turns complete; turning incomplete, or a page that is
			// not current, changes nothing.
			if (complete && wizardPage.equals(currentWizardPage) && wizardPage instanceof ListenerWizardPage) {
				((ListenerWizardPage) wizardPage).save();
				for (IWizardListener listener : listeners) {
					listener.save((ListenerWizardPage) wizardPage);
				}
			}
		}

		@Override
		public void pageVisible(final IWizardPage wizardPage, boolean visible) {
			if (visible) {
				// Only the first page shown is refreshed here; later pages are refreshed from the
				// hide branch below.
				if (currentWizardPage == null) {
					for (IWizardListener listener : listeners) {
						listener.refresh((ListenerWizardPage) wizardPage);
					}
					((ListenerWizardPage) wizardPage).refresh();
				}
				currentWizardPage = wizardPage;

			} else {
				if (wizardPage instanceof ListenerWizardPage) {
					((ListenerWizardPage) wizardPage).save();
					for (IWizardListener listener : listeners) {
						listener.save((ListenerWizardPage) wizardPage);
					}
					// When another page became current while this one was still shown, that page
					// is refreshed after this save, so it reads the saved data.
					if (!wizardPage.equals(currentWizardPage)) {
						for (IWizardListener listener : listeners) {
							listener.refresh((ListenerWizardPage) currentWizardPage);
						}
						((ListenerWizardPage) currentWizardPage).refresh();
					}

				}
			}
		}
	}
}

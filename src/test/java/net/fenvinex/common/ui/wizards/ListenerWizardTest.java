/*
 * Checks when ListenerWizard and ListenerWizardOld call save and refresh on their pages. For
 * ListenerWizard, it also checks the calls to each registered IWizardListener. All calls go into
 * one shared log, and after each step the test compares the log and then clears it. The expected
 * logs show pages refreshed when shown, saved when left, saved after a completeness change and
 * saved on finish.
 */
package net.fenvinex.common.ui.wizards;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.common.ui.SwtTestCase;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.junit.Test;

public class ListenerWizardTest extends SwtTestCase {

	/**
	 * Every save and refresh, of pages and of wizard listeners, in the order they happen.
	 */
	final List<String> log = new ArrayList<String>();

	/**
	 * Logs each save and refresh with the page name.
	 */
	class Page extends ListenerWizardPage {
		Page(String name) {
			super(name);
		}

		@Override
		public void createControl(Composite parent) {
			setControl(new Label(parent, SWT.NONE));
		}

		@Override
		public void save() {
			log.add("save " + getName());
		}

		@Override
		public void refresh() {
			log.add("refresh " + getName());
		}
	}

	Page first = new Page("p1");
	Page second = new Page("p2");

	/**
	 * Opens the dialog without blocking, so the test continues while it is up; opening shows the
	 * first page.
	 */
	WizardDialog open(Wizard wizard) {
		wizard.addPage(first);
		wizard.addPage(second);
		WizardDialog dialog = new WizardDialog(shell, wizard);
		dialog.setBlockOnOpen(false);
		dialog.open();
		return dialog;
	}

	@Test
	public void pagesAreSavedAndRefreshedAndListenersTold() {
		ListenerWizard wizard = new ListenerWizard();
		wizard.addListener(new IWizardListener() {
			@Override
			public void save(ListenerWizardPage wizardPage) {
				log.add("told save " + wizardPage.getName());
			}

			@Override
			public void refresh(ListenerWizardPage wizardPage) {
				log.add("told refresh " + wizardPage.getName());
			}
		});
		WizardDialog dialog = open(wizard);
		// On opening, the listener hears of the refresh before the first page refreshes itself.
		assertEquals("[told refresh p1, refresh p1]", log.toString());
		log.clear();
		dialog.showPage(second);
		// Leaving p1 saves it before the listener is told. For p2, the listener hears first and p2
		// refreshes after, so saves come before the listener and refreshes after it.
		assertEquals("[save p1, told save p1, told refresh p2, refresh p2]", log.toString());
		log.clear();
		second.setPageComplete(false);
		second.setPageComplete(true);
		// The two completeness changes together lead to a single save of the shown page.
		assertEquals("[save p2, told save p2]", log.toString());
		log.clear();
		wizard.performFinish();
		// performFinish saves the shown page once more.
		assertEquals("[save p2, told save p2]", log.toString());
		dialog.close();
	}

	@Test
	public void oldWizardSavesAndRefreshesPages() {
		ListenerWizardOld wizard = new ListenerWizardOld();
		WizardDialog dialog = open(wizard);
		dialog.showPage(second);
		second.setPageComplete(false);
		wizard.performFinish();
		// With no listeners, the old wizard refreshes p1 at open. On the page change it saves p1
		// before refreshing p2. It saves p2 after the completeness change and again on finish.
		assertEquals("[refresh p1, save p1, refresh p2, save p2, save p2]", log.toString());
		dialog.close();
	}
}

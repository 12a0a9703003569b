/*
 * Receives a wizard page's visibility changes and its page-complete status changes.
 */
package net.fenvinex.common.ui.wizards;

import org.eclipse.jface.wizard.IWizardPage;

public interface IWizardPageListener {
	public void pageVisible(IWizardPage wizardPage, boolean visible);

	public void pageComplete(IWizardPage wizardPage, boolean complete);
}

/*
 * Callbacks a wizard makes to save or refresh a page's data.
 */
package net.fenvinex.common.ui.wizards;

public interface IWizardListener {
	public void save(final ListenerWizardPage wizardPage);
	public void refresh(final ListenerWizardPage wizardPage);
}

package net.fenvinex.common.ui.wizards;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.WizardPage;

/**
 * Notifier for a page, you need to notify when you are visible, not visible,
 * when you should refresh your data, when you have to save your data.
 * 
 */
abstract public class ListenerWizardPage extends WizardPage {
	final List<IWizardPageListener> listeners = new ArrayList<IWizardPageListener>();
	/**
	 * Starts true, matching WizardPage's default, so an initial setPageComplete(true) sends no
	 * event.
	 */
	boolean pageCompleteStatus = true;

	protected ListenerWizardPage(String pageName) {
		super(pageName);
	}

	protected ListenerWizardPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public abstract void save();

	public abstract void refresh();

	@Override
	public void setVisible(boolean visible) {
		for (final IWizardPageListener currentListener : listeners) {
			currentListener.pageVisible(this, visible);
		}
		// Listeners run before the page changes, which lets the wizard update the current page
		// before the old page hides.
		super.setVisible(visible);
	}

	@Override
	public void setPageComplete(boolean complete) {
		// throw a complete event only if the status changes
		if (pageCompleteStatus != complete) {
			pageCompleteStatus = complete;
			for (final IWizardPageListener currentListener : listeners) {
				currentListener.pageComplete(this, complete);
			}
			super.setPageComplete(complete);
		}
	}

	public void addListener(final IWizardPageListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	/**
	 * Removes every entry equal to the listener, including duplicates added more than once.
	 */
	public void removeListener(final IWizardPageListener listener) {
		if (listener != null) {
			Iterator<IWizardPageListener> iterator = listeners.iterator();
			while (iterator.hasNext()) {
				IWizardPageListener currentListener = iterator.next();
				if (currentListener.equals(listener)) {
					iterator.remove();
				}
			}
		}
	}

}

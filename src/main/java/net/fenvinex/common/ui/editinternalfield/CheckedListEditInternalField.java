package net.fenvinex.common.ui.editinternalfield;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;

/**
 * Creates a checked list with label for the Internal Field.
 * 
 */
public class CheckedListEditInternalField implements EditInternalField {

	/** placeholder for the various parts of edit internal field */
	CheckboxTableViewer					viewer;
	LabelProvider labelProvider;
	Label label;
	/**
	 * 
	 * @param parent
	 *            parent container of various UI components
	 * @param labelName
	 *            the label name to be shown beside the list
	 * @param labelIndentAmount
	 *            amount of space to indent from grid
	 * @param labelAlignment
	 *            type of horizontal alignment
	 * @param labelFont
	 *            label Font
	 * @param labelTextColour
	 *            label colour
	 * @param layout
	 *            layout of the parent; the list spans all but one of its colums
	 * @param provider
	 *            content provider of the list
	 * @param lProvider
	 *            label provider of the list
	 * @param input
	 *            initial input of the list, all checked
	 */
	public CheckedListEditInternalField(Composite parent, String labelName, int labelIndentAmount,
			int labelAlignment, Font labelFont, Color labelTextColour, GridLayout layout, IContentProvider provider, LabelProvider lProvider, Object input) {
		labelProvider = lProvider;
		GridData gridData = new GridData();

		gridData.horizontalIndent = labelIndentAmount;
		gridData.horizontalAlignment = labelAlignment;
		gridData.verticalAlignment = SWT.TOP;
		label = new Label(parent, SWT.NONE);
		label.setText(labelName);
		label.setFont(labelFont);
		label.setForeground(labelTextColour);
		label.setBackground(parent.getBackground());
		label.setLayoutData(gridData);

		gridData = new GridData();
		// Label takes one column and the table the rest; a one-column layout gives a span of zero.
		gridData.horizontalSpan = layout.numColumns-1;

		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.heightHint = 150;
		Table table = new Table(parent, SWT.CHECK | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE | SWT.BORDER);
		viewer = new CheckboxTableViewer(table);
		viewer.getTable().setLayoutData(gridData);
		viewer.setLabelProvider(labelProvider);
		viewer.setContentProvider(provider);
		viewer.setInput(input);
		// Every element starts checked whatever data is set later.
		viewer.setAllChecked(true);
		
		// Created before the menu listener below, which reads these fields when the menu opens.
		selectAllAction = new SelectAllAction(viewer);
		deselectAllAction = new DeselectAllAction(viewer);
		
		MenuManager popUpMenuManager = new MenuManager();
		// The menu is rebuilt on each show, so the listener re-adds both actions every time.
		popUpMenuManager
				.setRemoveAllWhenShown(true);
	    popUpMenuManager.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menuManager) {
	              menuManager.add(selectAllAction);
	              menuManager.add(deselectAllAction);
	           }
	    });

		Menu popUpMenu = popUpMenuManager
		.createContextMenu(viewer
				.getControl());
		viewer.getControl().setMenu(popUpMenu);
		

	}

	/**
	 * Returns the checked elements.
	 * @return object
	 */
	public Object getData() {
		return viewer.getCheckedElements();
	}

	/**
	 * Given an array of elements, check them in the list.
	 */
	public void setData(Object data) {
		// Anything other than an Object array is ignored.
		if (data instanceof Object[])
			setData((Object[])data);
	}
	
	public void setData(Object[] data) {
		viewer.setCheckedElements(data);
	}
	
	
	public void setInput(Object input) {
		// Keeps the selection across an input change; elements missing from the new input drop out
		// of it.
		ISelection sel = viewer.getSelection();
		viewer.setInput(input);
		viewer.setSelection(sel);
	}

	/** The post-selection callback of each modify listener, so that it can be removed with it. */
	Map<Listener, ISelectionChangedListener> selectListeners = new HashMap<Listener, ISelectionChangedListener>();
	/**
	 * Add modify listener to the object.
	 */
	public void addModifyListener(Listener listener) {
		viewer.getTable().addListener(SWT.Selection, listener);
		ISelectionChangedListener selectListener = new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// The forwarded event is null, so listeners must accept a null event.
				listener.handleEvent(null);
			}
		};
		selectListeners.put(listener, selectListener);
		viewer.addPostSelectionChangedListener(selectListener);
	}

	/**
	 * Remove modify listener from the object.
	 */
	public void removeModifyListener(Listener listener) {
		viewer.removePostSelectionChangedListener(selectListeners.remove(listener));
		viewer.getTable().removeListener(SWT.Selection, listener);
	}

	/**
	 * Accessor method for Main Control.
	 * 
	 * @return the Main Control
	 */
	public Control getEditControl() {
		return viewer.getControl();
	}

	public void setEnabled(boolean enabled) {
		viewer.getControl().setEnabled(enabled);	
	}

	/**
	 * Hides label and list but does not dispose of any data.
	 */
	public void hide() {
		((GridData) label.getLayoutData()).exclude=true;
		((GridData) viewer.getControl().getLayoutData()).exclude=true;
		
		// Exclude above drops the controls from layout; hiding them only stops painting.
		label.setVisible(false);
		viewer.getControl().setVisible(false);
		label.getParent().layout(false);
	}
	
	
	/**
	 * Shows label and list and does not dispose of any  data.
	 */
	public void showControls() {
		((GridData) label.getLayoutData()).exclude=false;
		((GridData) viewer.getControl().getLayoutData()).exclude=false;

		label.setVisible(true);
		viewer.getControl().setVisible(true);
		label.getParent().layout(false);

	}
	class SelectAllAction extends Action {
		CheckboxTableViewer viewer;
		public SelectAllAction( CheckboxTableViewer viewer) {
			super("Select all");
			this.viewer = viewer;
		}
		public void run() {
			viewer.setAllChecked(true);
		}
	}

	class DeselectAllAction extends Action {
		CheckboxTableViewer viewer;
		public DeselectAllAction( CheckboxTableViewer viewer) {
			super("Deselect all");
			this.viewer = viewer;
		}
		public void run() {
			viewer.setAllChecked(false);
		}
	}
	
	SelectAllAction selectAllAction;
	DeselectAllAction deselectAllAction;
}

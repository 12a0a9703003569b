package net.fenvinex.common.ui.views;

import net.fenvinex.common.ui.StatusUtil;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.ViewPart;

/**
 * A generic class that implements functionality for an EclipseView that is 
 * related to one of the current opened RCP EclipseEditors.
 * 
 * For example, take EclipseView X related to the Editor object named 'EditorY':
 * 
 * The EclipseView X provides additional details on the object that is being edited or viewed 
 * on EditorY.
 * 
 * The details within the EclipseView X change, according to what is being edited or viewed
 * on EditorY.
 * 
 * 
 * To allow the generic class to identify which Editor the EclipseView X is related to, 
 * the 'getInstanceOfEditorPartObject' must be implemented.
 */

public abstract class GenericEditorViewPart extends ViewPart{

	/** 
	 * The currently tracked Editor related to this View, or null if there is none.
	 **/
	protected EditorPart currentEditor = null;

	/**
	 * Returns the object that allows the specific view to know if a workbench part is its related Editor.
	 **/
	public abstract InstanceOfEditorPart getInstanceOfEditorPartObject();
	
	/**
	 * Called when the related Editor is activated or its input changes, so that the view
	 * displays the information of the current Editor.
	 **/
	public abstract void refreshViewFromEditor();
	
	/**
	 * Called when the related Editor that is being tracked is closed, to remove its details
	 * from the View.
	 */
	public abstract void cleanUpView();
	
	/**
	 * Called when this View becomes visible.
	 */
	protected void viewVisible(){
		//By default do nothing.
	}
	
	
	/**
	 * Called when this View becomes hidden.
	 */
	protected void viewHidden(){
		//By default do nothing.
	}
	
	/*****************************************************************************************************
	 * Below are some methods and objects which facilitate the implementation of the View and EditorView
	 * functionalities.
	 *****************************************************************************************************/
	
	/**
	 * The details composite is where the all the GUI items in a particular view resides. 
	 **/
	protected Composite details;
	
	/** 
	 * Scrollable composite that hosts the details composite.
	 **/
	protected ScrolledComposite sc;
	
	/**
	 * Listener added to the workbench page in 'createPartControl' so that we can detect when the
	 * associated Editor is activated, changed or closed, and when this View is shown or hidden.
	 **/
	protected IPartListener2 partListener = null;

	/**
	 * Utility to update the minimum dimensions of the scrollable composite to fit the details composite.
	 */
	protected void updateScrollCompositeSize()
	{
		// Preferred size of the content, ignoring the viewport, so scrollbars appear once the view
		// is smaller than this.
		Point pt = details.computeSize(SWT.DEFAULT,SWT.DEFAULT);
		sc.setMinWidth(pt.x);
		sc.setMinHeight(pt.y);
	}
	
	/**
	 * Utility method to assign a scrollable composite to a given parent Composite object.
	 * @param parent - The parent composite that would host the scrollable composite.
	 * @param layout - The grid layout required to set your scrolled composite with.
	 */
	protected void createScrolledDetailsComposite(Composite parent, GridLayout layout) {
		// Replaces any non-grid layout, discarding it, so the fill settings below can apply.
		if (parent.getLayout() == null
				|| !(parent.getLayout() instanceof GridLayout)) {
			parent.setLayout(new GridLayout());
		}

		GridLayout layoutParent = (GridLayout) parent.getLayout();

		// A single margin-free column lets the scrolled composite occupy the whole parent.
		layoutParent.numColumns = 1;
		layoutParent.marginWidth = 0;
		layoutParent.marginHeight = 0;

		GridData gridData = new GridData();
		gridData.horizontalSpan = layoutParent.numColumns;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		// With both expand flags set, the content stretches to the viewport and the minimum sizes
		// decide when scrolling begins.
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		sc.setLayoutData(gridData);

		gridData = new GridData(SWT.NONE);
		gridData.horizontalSpan = layout.numColumns;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		details = new Composite(sc, SWT.NONE);
		details.setLayout(layout);
		details.setLayoutData(gridData);
		details.setBackground(parent.getBackground());

		sc.setContent(details);
	}

	/**
	 * Utility method to assign a scrollable composite to a given parent Composite object.
	 * @param parent - The parent composite that would host the scrollable composite.
	 * @param backgroundColor - The desired background colour required for this composite.
	 */
	@Deprecated
	protected void createScrolledDetailsComposite(Composite parent,
			Color backgroundColor) {
		parent.setBackground(backgroundColor);

		GridLayout layout = new GridLayout();
		layout.numColumns = 2;

		// Fixed at two columns, matching label and value pairs.
		this.createScrolledDetailsComposite(parent, layout);
	}

	/**
	 * Utility method to assign an area of a composite as a sub-section, hosting similar GUI items.
	 * @param parent - The parent composite that would host the sub-section.
	 * @param sectionName - String that is displayed for the sub section.
	 * @param formSubSectionFont - The desired font employed for this sub-section.
	 * @param formSubSectionTextColour - The desired colour of the text for the sub-section label.
	 * @param dataHorizontalSpan - The number of columns to be assigned to the sub-section separator
	 * within the parent composite.
	 */
	protected void createSubSection(Composite parent, String sectionName,
			Font formSubSectionFont, Color formSubSectionTextColour, int dataHorizontalSpan)
	{
		GridData gridData = new GridData(SWT.NONE);
		Label labelControl = new Label(parent, SWT.NULL);
		labelControl.setFont(formSubSectionFont);
		labelControl.setForeground(formSubSectionTextColour);
		labelControl.setBackground(parent.getBackground());
		labelControl.setText(sectionName);
		labelControl.setLayoutData(gridData);
		GridData gridData2 = new GridData();
		// The separator spans the remaining columns so that label and line together fill one row.
		gridData2.horizontalSpan = dataHorizontalSpan;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.horizontalAlignment = GridData.FILL;
		Label line = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
		line.setLayoutData(gridData2);
	}

	/**
	 * Utility method to be called by every View that extends the GenericEditorViewPart class.
	 * This will set up the listeners for the view:
	 * 
	 * @param parent - The parent composite of the view.
	 */
	public void createPartControl(Composite parent)
	{
		partListener = new IPartListener2(){
				@Override
				public void partActivated(IWorkbenchPartReference partRef) {
					// Passing false avoids restoring a part that has not been created yet; the
					// result may then be null.
					IWorkbenchPart part = partRef.getPart(false);
					InstanceOfEditorPart partObj = getInstanceOfEditorPartObject();
					
					if(partObj != null)
					{
						if(partObj.isInstanceOf(part))
						{
							// Skips the refresh when the tracked editor is merely reactivated.
							if(part!=currentEditor)
							{
								currentEditor = (EditorPart)part;
								refreshViewFromEditor();
							}
						}
					}
				}
				
				@Override
				public void partInputChanged(IWorkbenchPartReference partRef) {
					IWorkbenchPart part = partRef.getPart(false);
					InstanceOfEditorPart partObj = getInstanceOfEditorPartObject();
					
					if(partObj != null)
					{
						if( partObj.isInstanceOf(part) ){
							// Input changes of editors other than the tracked one are ignored.
							if(part==currentEditor)
								refreshViewFromEditor();
						}
					}
				}

				@Override
				public void partClosed(IWorkbenchPartReference partRef) {
					IWorkbenchPart part = partRef.getPart(false);
					InstanceOfEditorPart partObj = getInstanceOfEditorPartObject();
					
					if(partObj != null)
					{
						if( partObj.isInstanceOf(part) ){
							// Only closing the tracked editor clears the view; other matching
							// editors closing do nothing.
							if(part==currentEditor){
								cleanUpView();
								currentEditor = null;
							}
						}
					}
				}
				
				
				@Override
				public void partBroughtToTop(IWorkbenchPartReference partRef) {
				}
				
				@Override
				public void partDeactivated(IWorkbenchPartReference partRef) {
				}
				
				@Override
				public void partHidden(IWorkbenchPartReference partRef) {
					
					IWorkbenchPart part = partRef.getPart(false);
					// Reacts only to this view itself, not to other parts.
					if(part==GenericEditorViewPart.this){
						viewHidden();
					}
				}
				
				@Override
				public void partOpened(IWorkbenchPartReference partRef) {
				}
				
				@Override
				public void partVisible(IWorkbenchPartReference partRef) {
					IWorkbenchPart part = partRef.getPart(false);
					if(part== GenericEditorViewPart.this){
						
						viewVisible();
					}
				}
			};
		
		// Registered before the initial lookup, so an editor activated afterwards is still picked
		// up.
		getSite().getPage().addPartListener(partListener);
		
		InstanceOfEditorPart partObj = getInstanceOfEditorPartObject();
		
		if(partObj != null)
		{
			// Whether a null active editor matches depends on the isInstanceOf implementation.
			if(partObj.isInstanceOf(getViewSite().getPage().getActiveEditor()))
				currentEditor = (EditorPart) getViewSite().getPage().getActiveEditor();
		}
		// Called even when no matching editor is found, so subclasses must handle a null
		// currentEditor.
		refreshViewFromEditor();
	}
	
	
	
	/**
	 * By default, when a RCP Eclipse View is opened, once you right click on the view,
	 * no context menu is seen.
	 * The createPopUpMenu allows for a context menu to be displayed over the specified
	 * View.
	 * @param parentcontrol - The composite GUI object where the right click context menu is to be
	 * appended. 
	 * 
	 */
	protected void createPopUpMenu(Control parentcontrol){
		//Create a pop up menu on the given parent control.
		//If the parent control is a Composite, set the menu on its children and grandchildren
		//(this is useful for scrollable composites).
		
		//Create pop up menu object
		MenuManager menuMgr = new MenuManager();
		// The menu is emptied before each showing and rebuilt by fillContextMenu.
		menuMgr.setRemoveAllWhenShown(true);
		
		//Create a listener for when the menu is to be displayed..
		menuMgr.addMenuListener(new IMenuListener() {
			
			@Override
			public void menuAboutToShow(IMenuManager manager) {
				// With no tracked editor the menu stays empty.
				if(currentEditor != null)
					fillContextMenu(manager);
			}
		});
		
		//Create the right click menu object for the parent control.
		Menu menu = menuMgr.createContextMenu(parentcontrol);
		
		//Now assign the menu to the parent control for which we want the right click to occur. 
		parentcontrol.setMenu(menu);
		
		//To have the right click working on the GUI elements defined within this parent control,
		//two nested loops assign the same pop up menu to its children and their children.
		if(parentcontrol instanceof Composite){
			// Reaches only two levels below the given control; deeper descendants keep their own
			// menu.
			for (Control control: ((Composite)parentcontrol).getChildren()){
				control.setMenu(menu);
				if(control instanceof Composite){
					for (Control subcontrol: ((Composite)control).getChildren()){
						subcontrol.setMenu(menu);
						
					}
				}
			}
		}
	}
	
	/**
	 * A method that when implemented by subclasses, this is called to add the dynamic
	 * context menu for the RCP editor.
	 * 
	 * @param contextmenumanager - The MenuManager object which takes care of opening the pop up menu.
	 */
	protected abstract void fillContextMenu(IMenuManager contextmenumanager);
	
	/**
	 * Handles an error that has occurred in this view.
	 * 
	 * @param errorMessage - Label String to display as error message
	 * @param ce - The CoreException error that has occurred. 
	 */
	protected void handleException(String errorMessage, CoreException ce) {
		StatusUtil.handleException(errorMessage, ce);
	}

	@Override
	public void dispose() {
		if(partListener != null){
			// Removed before the superclass dispose so no callbacks reach a disposed view.
			getSite().getPage().removePartListener(partListener);
			partListener = null;
		}
		super.dispose();
	}
}

/*
 * Tests GenericEditorViewPart through DetailsView, a subclass that logs the hooks the view calls
 * and accepts only RelatedEditor parts as editors. ViewSiteStandIn returns its activeEditor and
 * keeps the part listener the view registers, and the tests call that listener as a workbench page
 * would. The tests cover tracking the current editor, the scrolled details area with sub-sections,
 * a context menu filled only while an editor is known, and passing exceptions to the status
 * handler.
 */
package net.fenvinex.common.ui.views;

import static net.fenvinex.common.ui.views.ViewSiteStandIn.reference;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import net.fenvinex.common.ui.SwtTestCase;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.statushandlers.AbstractStatusHandler;
import org.eclipse.ui.statushandlers.StatusAdapter;
import org.eclipse.ui.statushandlers.StatusManager;
import org.junit.Before;
import org.junit.Test;

public class GenericEditorViewPartTest extends SwtTestCase {

	/**
	 * Has no behaviour of its own; it only provides a part type that the view recognizes as its
	 * editor.
	 */
	static class RelatedEditor extends EditorPart {
		@Override
		public void doSave(IProgressMonitor monitor) {
		}

		@Override
		public void doSaveAs() {
		}

		@Override
		public void init(IEditorSite site, IEditorInput input) {
		}

		@Override
		public boolean isDirty() {
			return false;
		}

		@Override
		public boolean isSaveAsAllowed() {
			return false;
		}

		@Override
		public void createPartControl(Composite parent) {
		}

		@Override
		public void setFocus() {
		}
	}

	static class DetailsView extends GenericEditorViewPart {
		/**
		 * Records each hook call by name, so a test can check which hooks ran and in what order.
		 */
		final List<String> calls = new ArrayList<String>();

		@Override
		public InstanceOfEditorPart getInstanceOfEditorPartObject() {
			return new InstanceOfEditorPart() {
				@Override
				public boolean isInstanceOf(IWorkbenchPart part) {
					// Only RelatedEditor parts count, so activating the view itself or any other
					// part type is not taken as an editor.
					return part instanceof RelatedEditor;
				}
			};
		}

		@Override
		public void refreshViewFromEditor() {
			calls.add("refresh");
		}

		@Override
		public void cleanUpView() {
			calls.add("cleanUp");
		}

		@Override
		protected void viewVisible() {
			calls.add("visible");
		}

		@Override
		protected void viewHidden() {
			calls.add("hidden");
		}

		@Override
		protected void fillContextMenu(IMenuManager contextmenumanager) {
			contextmenumanager.add(new Action("Edit") {
			});
		}

		@Override
		public void setFocus() {
		}
	}

	/**
	 * JUnit creates a new instance for each test, so every test starts with a fresh site, view and
	 * editor and no listener from an earlier test.
	 */
	ViewSiteStandIn workbench = new ViewSiteStandIn();
	DetailsView view = new DetailsView();
	RelatedEditor editor = new RelatedEditor();

	@Before
	public void initView() throws PartInitException {
		// init gives the view the site through which it reaches the page, its active editor and
		// the part listener registration.
		view.init(workbench.site);
	}

	@Test
	public void viewFollowsItsEditor() {
		workbench.activeEditor = editor;
		// createPartControl takes the page's active editor as the current editor, as the next
		// assertion checks.
		view.createPartControl(shell);
		assertSame(editor, view.currentEditor);
		// Across createPartControl and these events, the expected log holds three refreshes, then
		// visible and hidden for the view's own events, then a single cleanUp once the editors are
		// closed.
		workbench.partListener.partActivated(reference(editor));
		workbench.partListener.partActivated(reference(view));
		RelatedEditor other = new RelatedEditor();
		workbench.partListener.partActivated(reference(other));
		assertSame(other, view.currentEditor);
		workbench.partListener.partInputChanged(reference(editor));
		workbench.partListener.partInputChanged(reference(other));
		workbench.partListener.partVisible(reference(view));
		workbench.partListener.partHidden(reference(view));
		workbench.partListener.partHidden(reference(other));
		workbench.partListener.partClosed(reference(editor));
		workbench.partListener.partClosed(reference(other));
		// With both editors closed, the view holds no editor.
		assertNull(view.currentEditor);
		assertEquals("[refresh, refresh, refresh, visible, hidden, cleanUp]", view.calls.toString());
		view.dispose();
		// dispose must pass the same listener object to removePartListener, which clears the field
		// only on an identical match.
		assertNull(workbench.partListener);
	}

	@Test
	public void detailsScrollUnderASubSection() {
		view.createScrolledDetailsComposite(shell, new GridLayout(3, false));
		// The parent is expected to get a one-column layout, while details becomes the scrolled
		// composite's content.
		assertEquals(1, ((GridLayout) shell.getLayout()).numColumns);
		assertSame(view.details, view.sc.getContent());
		// A sub-section adds a title label and a second control spanning 2 columns.
		view.createSubSection(view.details, "Address", null, null, 2);
		Control[] row = view.details.getChildren();
		assertEquals("Address", ((Label) row[0]).getText());
		assertEquals(2, ((GridData) row[1].getLayoutData()).horizontalSpan);
		view.updateScrollCompositeSize();
		// After content is added, updateScrollCompositeSize must set the scrolled composite's
		// minimum height to the details' preferred height.
		assertEquals(view.details.computeSize(SWT.DEFAULT, SWT.DEFAULT).y, view.sc.getMinHeight());
	}

	@Test
	public void popUpMenuIsFilledOnlyWithAnEditor() {
		view.createPartControl(shell);
		view.createScrolledDetailsComposite(shell, new GridLayout(3, false));
		view.createSubSection(view.details, "Address", null, null, 2);
		view.createPopUpMenu(view.sc);
		Menu menu = view.sc.getMenu();
		// The menu set on the scrolled composite is also set on controls inside the details, such
		// as the sub-section's second control.
		assertSame(menu, view.details.getChildren()[1].getMenu());
		menu.notifyListeners(SWT.Show, new Event());
		// With no current editor, showing the menu leaves it empty; once an editor is activated,
		// fillContextMenu adds its "Edit" entry.
		assertEquals(0, menu.getItemCount());
		workbench.partListener.partActivated(reference(editor));
		menu.notifyListeners(SWT.Show, new Event());
		assertEquals("Edit", menu.getItem(0).getText());
	}

	@Test
	public void exceptionsReachTheStatusHandler() {
		// Collects what reaches the handler; the handler is reset to null in finally so that later
		// tests see none.
		final List<StatusAdapter> shown = new ArrayList<StatusAdapter>();
		StatusManager.getManager().setStatusHandler(new AbstractStatusHandler() {
			@Override
			public void handle(StatusAdapter statusAdapter, int style) {
				shown.add(statusAdapter);
			}
		});
		try {
			view.handleException("Could not load", new CoreException(new Status(IStatus.WARNING, "test", 7, "missing", null)));
		} finally {
			StatusManager.getManager().setStatusHandler(null);
		}
		IStatus status = shown.get(0).getStatus();
		// The status keeps the message passed to handleException, not the exception's own
		// "missing", together with the severity and code of the exception's status.
		assertEquals("Could not load", status.getMessage());
		assertEquals(IStatus.WARNING, status.getSeverity());
		assertEquals(7, status.getCode());
	}
}

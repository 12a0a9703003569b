/*
 * Checks two viewer filters against a table of four fixed names. One is a text filter tied to a
 * Text widget, and the other is a regex filter whose subclass selects rows through patternMatches.
 * Each test adds a filter to the viewer built before it and changes the filter's input. It then
 * calls refresh, because JFace applies filters only when the viewer refreshes.
 */
package net.fenvinex.common.ui.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.regex.PatternSyntaxException;

import net.fenvinex.common.ui.SwtTestCase;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Text;
import org.junit.Before;
import org.junit.Test;

public class ViewerFiltersTest extends SwtTestCase {

	static final String[] NAMES = { "Ada", "Grace", "Alan", "Edsger" };

	static class NameRegexFilter extends RegexViewerFilter {
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			// The cast holds because the viewer input is NAMES, an array of strings.
			return patternMatches((String) element);
		}
	}

	TableViewer viewer;

	@Before
	public void createViewer() {
		viewer = new TableViewer(shell);
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new TextTableLabelProvider());
		viewer.setInput(NAMES);
	}

	@Test
	public void textFilterKeepsRowsContainingTheText() {
		Text input = new Text(shell, SWT.BORDER);
		viewer.addFilter(new TextViewerFilter(input));
		assertEquals(4, viewer.getTable().getItemCount());
		// "A" keeps Ada, Grace and Alan but not Edsger; the expected 3 shows the match ignores
		// case, since a case-sensitive match would keep only 2.
		input.setText("A");
		viewer.refresh();
		assertEquals(3, viewer.getTable().getItemCount());
		// Ignoring case, "aL" occurs only in Alan.
		input.setText("aL");
		viewer.refresh();
		assertEquals("Alan", viewer.getElementAt(0));
		assertEquals(1, viewer.getTable().getItemCount());
	}

	@Test
	public void regexFilterKeepsWholeMatches() {
		NameRegexFilter filter = new NameRegexFilter();
		viewer.addFilter(filter);
		// "A.a" finds "Ala" inside Alan, yet only Ada is kept, so the pattern must match the whole
		// name.
		filter.setRegexPattern("A.a");
		viewer.refresh();
		assertEquals(1, viewer.getTable().getItemCount());
		try {
			// A pattern that cannot be parsed must throw PatternSyntaxException, and the catch
			// block checks that the previous pattern still filters, leaving only Ada.
			filter.setRegexPattern("(");
			fail();
		} catch (PatternSyntaxException e) {
			viewer.refresh();
			assertEquals("Ada", viewer.getElementAt(0));
		}
		// A null pattern lets every name through again.
		filter.setRegexPattern(null);
		viewer.refresh();
		assertEquals(4, viewer.getTable().getItemCount());
	}
}

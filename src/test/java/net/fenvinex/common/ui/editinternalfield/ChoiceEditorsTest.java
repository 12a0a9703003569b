/*
 * Checks the choice fields from EditInternalFieldFactory: the combo, filtered list, search table
 * and checked list. Each test builds its fields over FRUITS and then reads back values, narrows
 * the list by typed text, counts modify events, drives the checked list's context menu, or hides
 * and shows rows in the grid.
 */
package net.fenvinex.common.ui.editinternalfield;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

public class ChoiceEditorsTest extends EditFormTestCase {

	/**
	 * Exactly two of the four contain "an", so the filter tests expect a list narrowed to banana
	 * and mango.
	 */
	static final List<String> FRUITS = Arrays.asList("banana", "apple", "mango", "cherry");

	static void type(Text text, String typed) {
		// setText alone fires no KeyUp, so the event is sent by hand; the fields under test are
		// expected to refilter on KeyUp.
		text.setText(typed);
		text.notifyListeners(SWT.KeyUp, new Event());
	}

	@Test
	public void comboReadsBackAndKeepsItsFilter() {
		ComboEditInternalField combo = factory.createComboEditInternalField("Fruit", new ArrayContentProvider(), new LabelProvider(), null);
		combo.setInput(FRUITS);
		combo.setData("mango");
		assertEquals("mango", combo.getData());
		combo.addFilter(new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				return !element.equals("apple");
			}
		});
		// setInput runs again after the filter is added; the filter is expected to survive the new
		// input, leaving out apple and keeping input order.
		combo.setInput(FRUITS);
		assertArrayEquals(new String[] { "banana", "mango", "cherry" }, combo.viewer.getCombo().getItems());
	}

	@Test
	public void filteredListNarrowsAndKeepsASelection() {
		FilteredListEditInternalField list = factory.createFilteredListEditInternalField("Fruit", new ArrayContentProvider(), new LabelProvider(), FRUITS);
		// Upper-case "AN" is expected to match banana and mango, so matching ignores case, and the
		// first match is then expected as the selection.
		type(list.filter, "AN");
		assertArrayEquals(new String[] { "banana", "mango" }, list.viewer.getList().getItems());
		assertEquals("banana", list.getData());
		list.setData("mango");
		// Narrowing again to "an" keeps mango selected because it still matches, rather than
		// falling back to the first item.
		type(list.filter, "an");
		assertEquals("mango", list.getData());
		list.setData(null);
		assertNull(list.getData());
	}

	@Test
	public void searchListNarrowsAndKeepsASelection() {
		SearchListEditInternalField search = factory.createSearchListEditInternalField("Fruit", new ArrayContentProvider(), new TextTableLabelProvider(), FRUITS);
		type(search.nameInput, "an");
		assertEquals(2, search.viewer.getTable().getItemCount());
		assertEquals("banana", search.getData());
		search.setData(null);
		assertNull(search.getData());
	}

	static class CountingListener implements Listener {
		int events;

		@Override
		public void handleEvent(Event event) {
			events++;
		}
	}

	@Test
	public void listsTellTheirModifyListenersUntilRemoved() {
		FilteredListEditInternalField list = factory.createFilteredListEditInternalField("Fruit", new ArrayContentProvider(), new LabelProvider(), FRUITS);
		CheckedListEditInternalField checked = factory.createCheckedListEditInternalField("Fruit", new ArrayContentProvider(), new LabelProvider(), FRUITS);
		SearchListEditInternalField search = factory.createSearchListEditInternalField("Fruit", new ArrayContentProvider(), new TextTableLabelProvider(), FRUITS);
		CountingListener removed = new CountingListener();
		CountingListener kept = new CountingListener();
		list.addModifyListener(removed);
		list.addModifyListener(kept);
		// A removed listener is expected to hear nothing more, and kept hears one change from each
		// list, two in all.
		list.removeModifyListener(removed);
		list.setData("apple");
		checked.addModifyListener(removed);
		checked.addModifyListener(kept);
		checked.removeModifyListener(removed);
		checked.viewer.setSelection(new StructuredSelection("apple"));
		assertEquals(0, removed.events);
		assertEquals(2, kept.events);
		// A row picked in the search table.
		search.addModifyListener(kept);
		// A bare Selection event on the table stands for a user picking a row and is expected to
		// reach modify listeners, taking kept from two to three.
		search.viewer.getTable().notifyListeners(SWT.Selection, new Event());
		assertEquals(3, kept.events);
	}

	@Test
	public void checkedListChecksAndItsMenuSelectsAll() {
		CheckedListEditInternalField checked = factory.createCheckedListEditInternalField("Fruit", new ArrayContentProvider(), new LabelProvider(), FRUITS);
		// A new checked list is expected to start with every item checked.
		assertArrayEquals(FRUITS.toArray(), (Object[]) checked.getData());
		checked.setData(new Object[] { "apple" });
		assertArrayEquals(new Object[] { "apple" }, (Object[]) checked.getData());

		Menu menu = checked.getEditControl().getMenu();
		// Show is fired as the menu would receive it on opening, before its items are read.
		menu.notifyListeners(SWT.Show, new Event());
		MenuItem[] items = menu.getItems();
		assertEquals("Select all", items[0].getText());
		items[0].notifyListeners(SWT.Selection, new Event());
		assertArrayEquals(FRUITS.toArray(), (Object[]) checked.getData());
		// The second menu item is expected to clear every check.
		items[1].notifyListeners(SWT.Selection, new Event());
		assertEquals(0, ((Object[]) checked.getData()).length);

		StringSimpleEditInternalField below = factory.createStringSimpleEditInternalField("Name");
		shell.setSize(400, 400);
		shell.layout();
		int y = below.label.getLocation().y;
		checked.hide();
		// Hiding the checked list is expected to pull the row below it upward, and showing it
		// again is expected to restore the same position.
		assertTrue(below.label.getLocation().y < y);
		checked.showControls();
		assertEquals(y, below.label.getLocation().y);
	}

	@Test
	public void hiddenRowsLeaveTheGridAndComeBack() {
		ComboEditInternalField combo = factory.createComboEditInternalField("Fruit", new ArrayContentProvider(), new LabelProvider(), null);
		FilteredListEditInternalField list = factory.createFilteredListEditInternalField("Fruit", new ArrayContentProvider(), new LabelProvider(), FRUITS);
		CheckedListEditInternalField checked = factory.createCheckedListEditInternalField("Fruit", new ArrayContentProvider(), new LabelProvider(), FRUITS);
		SearchListEditInternalField search = factory.createSearchListEditInternalField("Fruit", new ArrayContentProvider(), new TextTableLabelProvider(), FRUITS);
		combo.hide();
		list.hide();
		checked.hide();
		search.hide();
		// Each field's label and all of its controls are expected to be hidden and excluded from
		// the grid, then visible and back in after showControls.
		assertShown(false, combo.label, combo.getEditControl(), list.label, list.filter, list.emptylabel, list.viewer.getControl(),
				checked.label, checked.getEditControl(), search.label, search.nameInput, search.viewer.getControl());
		combo.showControls();
		list.showControls();
		checked.showControls();
		search.showControls();
		assertShown(true, combo.label, combo.getEditControl(), list.label, list.filter, list.emptylabel, list.viewer.getControl(),
				checked.label, checked.getEditControl(), search.label, search.nameInput, search.viewer.getControl());
	}

}

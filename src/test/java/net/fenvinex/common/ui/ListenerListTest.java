/*
 * Checks ListenerList: adding, removing, clearing and copying listeners into arrays, and that two
 * equal but distinct listeners are both kept.
 */
package net.fenvinex.common.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ListenerListTest {

	@Test
	public void listenersAreAddedCopiedAndRemoved() {
		ListenerList<String> list = new ListenerList<String>();
		assertTrue(list.isEmpty());
		list.add("first");
		list.add("second");
		list.add("third");
		list.remove("second");
		assertEquals(2, list.size());
		// With two listeners and a one-slot array, the test expects the array to come back holding
		// only "first".
		assertArrayEquals(new String[] { "first" }, list.getListeners(new String[1]));
		// In a longer array, the slot past the last listener is expected to keep its own value,
		// here "old".
		assertArrayEquals(new String[] { "first", "third", "old" }, list.getListeners(new String[] { null, null, "old" }));
		list.clear();
		assertTrue(list.isEmpty());
		assertEquals(0, list.getListeners().length);
	}

	@Test
	public void equalListenersAreKeptApart() {
		ListenerList<String> list = new ListenerList<String>();
		list.add(new String("same"));
		list.add(new String("same"));
		assertEquals(2, list.size());
	}
}

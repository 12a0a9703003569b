package net.fenvinex.common.ui;

/**
 * Represents a list of listeners. With java generics its type be safe.
 * A copy of data is generated while applying any changes.
 * Methods are thread safe.
 * <p>
 * 
 * @param <ObjectType>
 *            type of the listeners held in the list
 */
public class ListenerList<ObjectType> {

	/**
	 * The embeded ListenerList.
	 */
	protected org.eclipse.core.runtime.ListenerList embededListenerList;

	/**
	 * Constructor of given <code>ListenerList</code> with
	 * <code>IDENTITY</code> listener comparison.
	 */
	public ListenerList() {
		embededListenerList = new org.eclipse.core.runtime.ListenerList(org.eclipse.core.runtime.ListenerList.IDENTITY);
	}

	/**
	 * Constructor of the given <code>ListenerList</code> with specified
	 * listener comparison mode.
	 * <p>
	 * 
	 * @param mode
	 *            property of this list, defined in
	 *            <code>ListenerList</code>:
	 *            <ul>
	 *            <li><code>ListenerList.IDENTITY</code>- use identity
	 *            comparison (==) on listeners</li>
	 *            <li><code>ListenerList.EQUALITY</code>- use equality
	 *            comparison (equals()) on listeners</li>
	 *            </ul>
	 */
	public ListenerList(int mode) {
		embededListenerList = new org.eclipse.core.runtime.ListenerList(mode);
	}

	/**
	 * Appends the given listener to the end of the list.
	 * <p>
	 * 
	 * @param listener
	 *            listener to add to list
	 */
	public void add(ObjectType listener) {
		embededListenerList.add(listener);
	}

	/**
	 * Removes all the listeners from the list.
	 */
	public void clear() {
		embededListenerList.clear();
	}

	/**
	 * Populates given empty array with generic listener's elements.
	 * <p>
	 * 
	 * @param listeners
	 *            array to populate with list's elements
	 * @return populated array with list's elements
	 */
	public ObjectType[] getListeners(ObjectType[] listeners) {
		Object[] snapshot = embededListenerList.getListeners();
		// Copies at most the smaller of the two lengths, so a short array gets truncated and extra
		// slots in a long array keep their old values.
		for (int i = 0; i < listeners.length
				&& i < snapshot.length; i++) {
			listeners[i] = (ObjectType) snapshot[i];
		}
		return listeners;
	}
	
	/**
	 * Returns a snapshot of listeners in array form. This array can be used
	 * directly in enhanced for loops for simple, low-overhead iteration over the
	 * listeners in this list.
	 * <p>
	 * 
	 * @return an array snapshot of the listeners in this list
	 */

	public Object[] getListeners() {
		// The returned array is a snapshot, so adding or removing listeners while iterating it
		// does not affect the loop.
		return embededListenerList.getListeners();
	}

	/**
	 * Checks if the list has no elements.
	 * <p>
	 * 
	 * @return true if the list is empty, and false otherwise
	 */
	public boolean isEmpty() {
		return embededListenerList.isEmpty();
	}

	/**
	 * Removes the given listener from the list.
	 * 
	 * @param listener
	 *            listener that need to be removed from list
	 */
	public void remove(ObjectType listener) {
		embededListenerList.remove(listener);
	}

	/**
	 * Returns number of listeners in the list.
	 * 
	 * @return an int containing the number of listeners in the list.
	 */
	public int size() {
		return embededListenerList.size();
	}

}

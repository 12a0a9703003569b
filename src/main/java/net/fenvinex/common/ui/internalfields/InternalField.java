/*
 * Contract for read-only form fields that either display a value or hide themselves.
 */
package net.fenvinex.common.ui.internalfields;

public interface InternalField<ShowedObjectType> {

	public void hide();

	public void show(ShowedObjectType data);

	public boolean isHidden();

}

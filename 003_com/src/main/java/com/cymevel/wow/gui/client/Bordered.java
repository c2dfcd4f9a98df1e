/*
 * Border flags and owning form exposed by bordered remote components.
 */
package com.cymevel.wow.gui.client;

public interface Bordered {
	public RemoteForm getParentForm();
	
	public boolean isBorder();

	public boolean isClientedge();

	public boolean isStaticedge();

	public boolean isModalframe();
}

package com.cymevel.wow.gui.client;

/**
 * Bordered components with their own 3d flag, which the parent form's 3d setting can override
 * (see RemoteComponent.getSwingBorder).
 */
public interface Bordered3D extends Bordered {
	public boolean is3d();
}

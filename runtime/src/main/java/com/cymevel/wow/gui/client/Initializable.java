package com.cymevel.wow.gui.client;

/**
 * Components whose design-time state can be snapshotted after creation and restored later
 * (initialize-control / initialize-all-controls).
 */
public interface Initializable {

	/**
	 * Takes the snapshot; called once the properties from the form definition are set.
	 */
	void setInitialized();

	/**
	 * Restores the state taken by setInitialized.
	 */
	void initialize();
}

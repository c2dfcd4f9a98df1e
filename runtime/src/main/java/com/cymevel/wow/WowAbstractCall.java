package com.cymevel.wow;

import com.cymevel.wow.gui.WowGuiFactory;

/**
 * Base of every COBOL-callable WOW routine (com.veltera.lib[_n].WFxxx). The runtime creates the
 * routine and calls call with the CALL's arguments; arg[0] is the status slot.
 */
public abstract class WowAbstractCall {

	public abstract Object call(Object[] arg);

	/**
	 * The session's factory proxy, the same object as WowSystem.getWowGuiFactory(), so buffering
	 * switched on by WFBON applies to every routine.
	 */
	public WowGuiFactory getWowGuiFactory() {
		return WowSystem.getWowGuiFactory();
	}
}

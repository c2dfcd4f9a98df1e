package com.veltera.lib;

import com.cymevel.wow.WowAbstractCall;

/**
 * WfCall function prototype:
 *   call WfCall("0B7", outstatus|0)
 *   Determines the window with the keyboard focus and retrieves its handle.
 *   This is an alias of the function WF062.
 */
public class WF0B7 extends WowAbstractCall
{
	private WF062 GETFOCUS = new WF062();
	
	public Object call(Object[] arg) {
		// The arguments go through unchanged, so the status and return value are exactly what
		// WF062 produces.
		return GETFOCUS.call(arg);
	}
}

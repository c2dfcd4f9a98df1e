package com.veltera.lib_n;

import com.cymevel.wow.WowAbstractCall;

/**
 Delegates to the GETFOCUS call.
*/
public class WF0B7 extends WowAbstractCall {
	/**
	 * The arguments and the result pass through unchanged.
	 */
	private WF062 GETFOCUS = new WF062();
	public Object call(Object[] arg) {
		return GETFOCUS.call(arg);
	}
}

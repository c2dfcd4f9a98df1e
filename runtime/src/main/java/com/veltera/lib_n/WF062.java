package com.veltera.lib_n;

import com.veltera.gui.ScreenUtility;
import com.veltera.types_n.CobolVar;
import com.veltera.types_n.NumericVar;
import com.cymevel.wow.WowAbstractCall;
import com.cymevel.wow.WowSystem;

import java.io.IOException;

/**
 * WfCall function prototype:
 *   call WfCall("062", outstatus|0)
 *   Determines the window with the keyboard focus and retrieves its handle.
 */
public class WF062 extends WowAbstractCall
{
	public Object call(Object[] arg) {
		// The status is the handle of the focus owner, or 0 when no known widget has the focus.
		int result = callImpl(arg);
		if(arg.length > 0 && arg[0] instanceof CobolVar) {
			((CobolVar)arg[0]).set(result);
		}
		return NumericVar.literal(result, false);
	}
	
	private int callImpl(Object[] arg) {
		try {
			int[] h = new int[1];
			if(WowSystem.findWidget(getWowGuiFactory().getFocusOwner(), h) == null) {
				return 0;
			}
			return h[0];
		} catch(IOException e) {
			ScreenUtility.handleIOException(e);
			return 0;
		}
	}
}

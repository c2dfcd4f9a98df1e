/*
 * Reads one or more properties of a widget from the GUI client. arg[1] must resolve to a widget,
 * and the later arguments alternate between a property name and an output variable. All names go
 * out in one getProp request, and the returned values are written back in order. Status 1 or 0 is
 * stored in arg[0] and also returned.
 */
package com.veltera.lib;

import com.veltera.gui.ScreenUtility;
import com.veltera.types.CobolVar;
import com.veltera.types.NumericVar;
import com.cymevel.wow.WowAbstractCall;
import com.cymevel.wow.gui.Widget;

import java.io.IOException;

/**
 * WfCall function prototype:
 *   call WfCall("09A", outstatus|0, handle, name, outvalue|0, ...)
 *   Retrieves the value of the specified properties for the specified widget(s).
 */
public class WF09A extends WowAbstractCall
{
	public Object call(Object[] arg) {
		int result;
		if(arg.length >= 4) {
			result = callImpl(arg);
		} else {
			result = 0;
		}
		if(arg.length > 0 && arg[0] instanceof CobolVar) {
			((CobolVar)arg[0]).set(result);
		}
		return NumericVar.literal(result, false);
	}
	
	private int callImpl(Object[] arg) {
		if(!(arg[1] instanceof NumericVar)) {
			return 0;
		}
		Object id = ((NumericVar)arg[1]).getId();
		if(!(id instanceof Widget)) {
			return 0;
		}
		int clientId = ((Widget)id).getClientId();
		// Pairs start at arg[2]. With 6 args this gives names from arg[2] and arg[4], whose values
		// land in arg[3] and arg[5]. A trailing unpaired arg, such as arg[4] of 5, is dropped.
		String[] propNames = new String[(arg.length-2)/2];
		int propIdx = 0;
		for(int i = 2; i < arg.length && propIdx < propNames.length; i += 2, propIdx++) {
			propNames[propIdx] = ((CobolVar) arg[i]).toString();
		}
		try {
			String[] propValues = getWowGuiFactory().getProp(clientId, propNames);
			propIdx = 0;
			// The loop stops at the shorter of the reply and the output slots, so a short reply
			// leaves later outputs untouched.
			for(int i = 3; i < arg.length && propIdx < propValues.length; i += 2, propIdx++) {
				((CobolVar)arg[i]).set(propValues[propIdx]);
			}
			return 1;
		} catch(IOException e) {
			ScreenUtility.handleIOException(e);
			return 0;
		}
	}
}

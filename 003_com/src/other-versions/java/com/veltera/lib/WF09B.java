/*
 * Sets one or more properties of a widget on the GUI client. arg[1] must resolve to a widget, and
 * the later arguments alternate between property name and new value, all sent as text in a single
 * setProp request. Status 1 on success, or 0 on fewer than 4 args, a bad handle or an IOException,
 * goes to arg[0] and is returned.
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
 *   call WfCall("09B", outstatus|0, handle, name, value, ...)
 *   Set the value of the specified properties for the specified widget(s).
 */
public class WF09B extends WowAbstractCall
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
		String[] propNames = new String[(arg.length-2)/2];
		String[] propValues = new String[(arg.length-2)/2];
		int propIdx = 0;
		// The header's i++ plus the one in the body advance two args per pair. So 6 args give
		// names arg[2] and arg[4] with values arg[3] and arg[5], while an unpaired 5th arg is
		// ignored.
		for(int i = 2; i < arg.length && propIdx < propNames.length; i++, propIdx++) {
			propNames[propIdx] = ((CobolVar) arg[i++]).toString();
			propValues[propIdx] = ((CobolVar) arg[i]).toString();
		}
		try {
			getWowGuiFactory().setProp(clientId, propNames, propValues);
			return 1;
		} catch(IOException e) {
			ScreenUtility.handleIOException(e);
			return 0;
		}
	}
}

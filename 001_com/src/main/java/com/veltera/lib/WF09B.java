/*
 * Sends one or more name/value property pairs to a GUI widget in a single setProp request. Widget
 * type 18 with a property named "time" gets special handling. call needs at least four arguments:
 * the return slot, the widget variable, and at least one pair. callImpl resolves the widget, fills
 * two parallel arrays from the remaining arguments, and makes one factory call. The result is 1 on
 * success and 0 otherwise. It is written back to arg[0] when that is a CobolVar, and also returned
 * as a numeric literal.
 */
package com.veltera.lib;

import com.veltera.gui.ScreenUtility;
import com.veltera.rts.Factory;
import com.veltera.types.CobolVar;
import com.veltera.types.NumericVar;
import com.veltera.types.PicX;
import com.cymevel.wow.WowAbstractCall;
import com.cymevel.wow.gui.Widget;

import java.io.IOException;

public class WF09B extends WowAbstractCall {
	/**
	 * A 32-byte record over its own memory, split into two 16-byte halves of eight 2-byte binary
	 * fields each. The fields are instance state, and callImpl relinks the record onto a caller
	 * value for each "time" property it meets.
	 */
	private PicX DATETIME_SYSTEMTIMES = Factory.getVarAlphanum(Factory.getMem(32), 0, 32, false, null, null, null, "DATETIME-SYSTEMTIMES", false, false);
	private PicX DT_TIME1 = Factory.getVarAlphanum(DATETIME_SYSTEMTIMES, 0, 16, false, null, null, null, "DT-TIME1", false, false);
	private NumericVar TIME1_YEAR = Factory.getVarBinary(DT_TIME1, 0, 2, false, null, null, null, "TIME1-YEAR", false, 4, 0, false, false, false, true);
	private NumericVar TIME1_MONTH = Factory.getVarBinary(DT_TIME1, 2, 2, false, null, null, null, "TIME1-MONTH", false, 4, 0, false, false, false, true);
	private NumericVar TIME1_DAYOFWEEK = Factory.getVarBinary(DT_TIME1, 4, 2, false, null, null, null, "TIME1-DAYOFWEEK", false, 4, 0, false, false, false, true);
	private NumericVar TIME1_DAY = Factory.getVarBinary(DT_TIME1, 6, 2, false, null, null, null, "TIME1-DAY", false, 4, 0, false, false, false, true);
	private NumericVar TIME1_HOUR = Factory.getVarBinary(DT_TIME1, 8, 2, false, null, null, null, "TIME1-HOUR", false, 4, 0, false, false, false, true);
	private NumericVar TIME1_MINUTE = Factory.getVarBinary(DT_TIME1, 10, 2, false, null, null, null, "TIME1-MINUTE", false, 4, 0, false, false, false, true);
	private NumericVar TIME1_SECOND = Factory.getVarBinary(DT_TIME1, 12, 2, false, null, null, null, "TIME1-SECOND", false, 4, 0, false, false, false, true);
	private NumericVar TIME1_MILLISECONDS = Factory.getVarBinary(DT_TIME1, 14, 2, false, null, null, null, "TIME1-MILLISECONDS", false, 4, 0, false, false, false, true);
	private PicX DT_TIME2 = Factory.getVarAlphanum(DATETIME_SYSTEMTIMES, 16, 16, false, null, null, null, "DT-TIME2", false, false);
	private NumericVar TIME2_YEAR = Factory.getVarBinary(DT_TIME2, 16, 2, false, null, null, null, "TIME2-YEAR", false, 4, 0, false, false, false, true);
	private NumericVar TIME2_MONTH = Factory.getVarBinary(DT_TIME2, 18, 2, false, null, null, null, "TIME2-MONTH", false, 4, 0, false, false, false, true);
	private NumericVar TIME2_DAYOFWEEK = Factory.getVarBinary(DT_TIME2, 20, 2, false, null, null, null, "TIME2-DAYOFWEEK", false, 4, 0, false, false, false, true);
	private NumericVar TIME2_DAY = Factory.getVarBinary(DT_TIME2, 22, 2, false, null, null, null, "TIME2-DAY", false, 4, 0, false, false, false, true);
	private NumericVar TIME2_HOUR = Factory.getVarBinary(DT_TIME2, 24, 2, false, null, null, null, "TIME2-HOUR", false, 4, 0, false, false, false, true);
	private NumericVar TIME2_MINUTE = Factory.getVarBinary(DT_TIME2, 26, 2, false, null, null, null, "TIME2-MINUTE", false, 4, 0, false, false, false, true);
	private NumericVar TIME2_SECOND = Factory.getVarBinary(DT_TIME2, 28, 2, false, null, null, null, "TIME2-SECOND", false, 4, 0, false, false, false, true);
	private NumericVar TIME2_MILLISECONDS = Factory.getVarBinary(DT_TIME2, 30, 2, false, null, null, null, "TIME2-MILLISECONDS", false, 4, 0, false, false, false, true);
	
  /**
   * With fewer than four arguments no widget is contacted and the result stays 0.
   */
  public Object call(Object[] arg) {
    int Return = 0;

    if(arg.length >= 4)
      Return = callImpl(arg);

    // The status goes back through the first argument only when it is a CobolVar; the returned
    // literal carries the same value either way.
    if(arg.length > 0 && arg[0] instanceof CobolVar)
      ((CobolVar)arg[0]).set(Return);
    return NumericVar.literal(Return, false);
  }

  private int callImpl(Object[] arg) {
		// Anything other than a Widget behind arg[1] ends the call with 0 before any arrays are
		// built or the factory is used.
		Object id = ((CobolVar)arg[1]).getOId();
		if( !(id instanceof Widget) ) return 0;
		int clientId = ((Widget)id).getClientId();
    // The pair count is (arg.length - 2) / 2, so a trailing name with no value is dropped; with 7
    // arguments, names come from arg[2] and arg[4], values from arg[3] and arg[5], and arg[6] is
    // ignored.
    String [] propNames = new String[(arg.length - 2) / 2];
    String [] propValues = new String[(arg.length - 2) / 2];
    int i = 2, j = 0;
    // Each pass reads a name at i, a value at i + 1, and then advances i by two and j by one.
    while(i < arg.length && j < propNames.length) {
    	propNames[j] = ((CobolVar)arg[i++]).toString();
    	String value;
    	// The name match is case-insensitive, so "TIME" and "Time" also take this branch, but only
    	// on widgets of type 18.
    	if(((Widget)id).getType() == 18
    	&& "time".equalsIgnoreCase(propNames[j])) {
    		// Linking overlays the record onto the caller's value, so the TIME1 fields read its
    		// first 16 bytes as eight 2-byte binaries. Those eight numbers are then joined with
    		// commas in the order year, month, day of week, day, hour, minute, second and
    		// milliseconds.
    		DATETIME_SYSTEMTIMES.link((CobolVar)arg[i]);
    		value = new StringBuilder().append(TIME1_YEAR).append(',').append(TIME1_MONTH).append(',').append(TIME1_DAYOFWEEK).append(',').append(TIME1_DAY).append(',').append(TIME1_HOUR).append(',').append(TIME1_MINUTE).append(',').append(TIME1_SECOND).append(',').append(TIME1_MILLISECONDS).toString();
    	}
    	else {
	    	// Other values use the text of the variable cut at the first NUL character, so
	    	// "ab\0cd" is sent as "ab"; a value with no NUL is sent whole.
	    	value = ((CobolVar)arg[i]).toString();
	    	int idx = value.indexOf((char)0);
	    	if(idx >= 0)
	    		value = value.substring(0, idx);
    	}
    	propValues[j] = value;
    	i++; j++;
    }
    // All pairs go in one request. An IOException is passed to ScreenUtility and the method falls
    // through to return 0.
    try {
			getWowGuiFactory().setProp(clientId, propNames, propValues);
			return 1;
		}
		catch (IOException e) {
			ScreenUtility.handleIOException(e);
		}
		return 0;
  }
}

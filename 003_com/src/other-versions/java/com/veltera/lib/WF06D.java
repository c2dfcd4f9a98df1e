/*
 * Sends a window message to a widget on the GUI client and converts values in both directions.
 * arg[1] resolves to the widget, arg[2] is the message id, and the optional arg[3], arg[4] and
 * arg[5] supply wparam, lparam and a string parameter. Before sending, handles and rectangle or
 * integer-array buffers are turned into client text. Afterwards the reply is written back into
 * wparam or lparam for some messages and then turned into the numeric result; arg[0] is never read
 * or set.
 */
package com.veltera.lib;

import com.veltera.gui.ScreenUtility;
import com.veltera.gui.server.FontCmp;
import com.veltera.rts.Factory;
import com.veltera.rts.FileImage;
import com.veltera.rts.UserHandles;
import com.veltera.types.CobolVar;
import com.veltera.types.NumericVar;
import com.veltera.types.PicX;
import com.cymevel.wow.WowAbstractCall;
import com.cymevel.wow.gui.Widget;

import java.io.IOException;

/**
 * WfCall function prototype:
 *   call WfCall("06D", handle, message, value_wparam|"WPARAM"|0, value_lparam|"LPARAM"|0, value_s_lparam|""|0)
 *   Sends a message to the window procedure of a widget and waits for the return value of the message.
 */
public class WF06D extends WowAbstractCall
{
	/**
	 * Sixteen-byte rectangle with 4-byte binary fields at offsets 0, 4, 8 and 12. setRect and
	 * getRect link it to the caller's variable first, so the fields then address that variable.
	 */
	private PicX RECT = Factory.getVarAlphanum(Factory.getMem(16), 0, 16, false, null, null, null, "RECT", false, false);
	private NumericVar RECT_LEFT = Factory.getVarBinary(RECT, 0, 4, false, null, null, null, "RECT-LEFT", false, 5, 0, false, false, false, true);
	private NumericVar RECT_TOP = Factory.getVarBinary(RECT, 4, 4, false, null, null, null, "RECT-TOP", false, 5, 0, false, false, false, true);
	private NumericVar RECT_RIGHT = Factory.getVarBinary(RECT, 8, 4, false, null, null, null, "RECT-RIGHT", false, 5, 0, false, false, false, true);
	private NumericVar RECT_BOTTOM = Factory.getVarBinary(RECT, 12, 4, false, null, null, null, "RECT-BOTTOM", false, 5, 0, false, false, false, true);
	
	public Object call(Object[] arg) {
		long result = 0;
		if(arg.length >= 3 && arg[1] instanceof NumericVar && arg[2] instanceof NumericVar) {
			result = callImpl(arg);
		}
		return NumericVar.literal(result, false);
	}
	
	private long callImpl(Object[] arg) {
		Object id = ((NumericVar)arg[1]).getId();
		if(!(id instanceof Widget)) {
			return 0;
		}
		Widget w = (Widget)id;
		int msgId = ((NumericVar)arg[2]).toint();
		CobolVar wParamVar = arg.length > 3 ? (CobolVar)arg[3] : null;
		CobolVar lParamVar = arg.length > 4 ? (CobolVar)arg[4] : null;
		// wparam conversion also receives lparam because message 40 maps a widget handle only when
		// lparam is non-zero.
		String wparam = wParamVar != null ? getInputWParam(wParamVar, lParamVar, msgId) : null;
		String lparam = lParamVar != null ? getInputLParam(lParamVar, msgId) : null;
		String aparam = arg.length > 5 ? arg[5].toString() : null;
		String ret;
		try {
			ret = getWowGuiFactory().sendMessage(w.getClientId(), msgId, wparam, lparam, aparam);
			// These guards match how the two variables were filled, so an absent position is never
			// written. The lparam output also gets wParamVar, which message 401 uses as an element
			// count.
			if(arg.length > 3) {
				setOutputWParam(wParamVar, msgId, ret);
			}
			if(arg.length > 4) {
				setOutputLParam(wParamVar, lParamVar, msgId, ret);
			}
			return getReturnValue(ret, msgId);
		} catch(IOException e) {
			ScreenUtility.handleIOException(e);
			return 0;
		}
	}
	
	/**
	 * Message 49 scans user handles from getFirstId up to getIdCount for a FontCmp with the
	 * returned id: reply "7" with handle 12 holding that font gives 12, and no match gives 0.
	 * Message 401 counts comma items, so "3,5,9" gives 3. Other messages parse the reply as a
	 * long, and null or non-numeric text gives 0.
	 */
	private long getReturnValue(String ret, int msgId) {
		switch(msgId) {
		case 13:
		case 196:
		case 328:
		case 393:
			// the returned text itself; its length is the result
			return ret != null ? ret.length() : -1;
		case 49:
			// map the client font id back to a user handle
			int fontId = Integer.parseInt(ret);
			if(fontId > 0) {
				int count = UserHandles.getIdCount();
				for(int h = UserHandles.getFirstId(); h < count; h++) {
					Object tmp = UserHandles.getId(h);
					if(tmp instanceof FontCmp && ((FontCmp)tmp).getFontId(false) == fontId) {
						return h;
					}
				}
			}
			return 0;
		case 401:
			return ret.split("\\,").length;
		default:
			try {
				return Long.parseLong(ret);
			} catch(NumberFormatException e) {
				return 0;
			}
		}
	}
	
	/**
	 * Message 48 sends a font handle's client font id, or "-1" otherwise. Messages 179 and 180
	 * send a rectangle as left,top,right,bottom. Other ids send the variable's text.
	 */
	private String getInputWParam(CobolVar cv, CobolVar cvl, int msgId) {
		switch(msgId) {
		case 40:
			if(cvl != null && cvl.toint() != 0 && cv instanceof NumericVar) {
				Object id = ((NumericVar)cv).getId();
				if(id instanceof Widget) {
					return Integer.toString(((Widget) id).getClientId());
				}
			}
			return cv.toString();
		case 48:
			if(cv instanceof NumericVar) {
				Object id = ((NumericVar)cv).getId();
				if(id instanceof FontCmp) {
					return Integer.toString(((FontCmp) id).getFontId(false));
				}
			}
			return "-1";
		case 179:
		case 180:
			return getRect(cv);
		default:
			return cv.toString();
		}
	}
	
	/**
	 * Message 128 sends an image handle's image id, or "-1" otherwise. Messages 203 and 402 send
	 * an integer array joined with commas.
	 */
	private String getInputLParam(CobolVar cv, int msgId) {
		switch(msgId) {
		case 128:
			if(cv instanceof NumericVar) {
				Object id = ((NumericVar)cv).getId();
				if(id instanceof FileImage) {
					return Integer.toString(((FileImage) id).getImageId());
				}
			}
			return "-1";
		case 203:
		case 402:
			return getIntArray(cv);
		default:
			return cv.toString();
		}
	}
	
	/**
	 * Only messages 178 and 338 write back into wparam, as a rectangle; for any other id wparam
	 * keeps its value.
	 */
	private void setOutputWParam(CobolVar cv, int msgId, String ret) {
		switch(msgId) {
		case 178:
		case 338:
			setRect(cv, ret);
			break;
		}		
	}
	
	private void setOutputLParam(CobolVar cvw, CobolVar cvl, int msgId, String ret) {
		switch(msgId) {
		case 127:
			// map the client image id back to a user handle
			int imageId = Integer.parseInt(ret);
			if(imageId > 0) {
				int count = UserHandles.getIdCount();
				for(int h = UserHandles.getFirstId(); h < count; h++) {
					Object tmp = UserHandles.getId(h);
					if(tmp instanceof FileImage && ((FileImage)tmp).getImageId() == imageId) {
						cvl.set(h);
						return;
					}
				}
			}
			// Reached when the id is not positive or matches no image handle, so the raw id is
			// stored.
			cvl.set(imageId);
			break;
		case 401:
			int count = cvw != null ? cvw.toint() : 0;
			setIntArray(cvl, count, ret);
			break;
		case 408:
			setRect(cvl, ret);
			break;
		default:
			cvl.set(ret != null ? ret : "0");
		}
	}
	
	/**
	 * Splits the reply on commas and parses the first four items into left, top, right and bottom.
	 * A missing or non-numeric item leaves its field unchanged, so "10,20,x" sets only left and
	 * top.
	 */
	private void setRect(CobolVar cv, String ret) {
		RECT.link(cv);
		String[] bounds = ret.split("\\,");
		if(bounds.length > 0) {
			try {
				RECT_LEFT.set(Integer.parseInt(bounds[0]));
			} catch(NumberFormatException e) {
			}
		}
		if(bounds.length > 1) {
			try {
				RECT_TOP.set(Integer.parseInt(bounds[1]));
			} catch(NumberFormatException e) {
			}
		}
		if(bounds.length > 2) {
			try {
				RECT_RIGHT.set(Integer.parseInt(bounds[2]));
			} catch(NumberFormatException e) {
			}
		}
		if(bounds.length > 3) {
			try {
				RECT_BOTTOM.set(Integer.parseInt(bounds[3]));
			} catch(NumberFormatException e) {
			}
		}
	}
	
	/**
	 * A positive count caps the copy at the first dimension; otherwise the whole first dimension
	 * is used. With 10 elements, count 4 and reply "1,2,3", three elements are set. A bad item
	 * still uses its slot.
	 */
	private void setIntArray(CobolVar cv, int count, String ret) {
		int[] dim = cv.getDimensions();
		if(dim != null && dim.length > 0) {
			int n = count > 0 ? Math.min(count, dim[0]) : dim[0];
			String[] items = ret.split("\\,");
			for(int i = 0; i < n && i < items.length; i++) {
				try {
					cv.intAt(i).set(Integer.parseInt(items[i]));
				} catch(NumberFormatException e) {
				}
			}
		}
	}
	
	/**
	 * Joins the first-dimension elements, so 4, 0, 9 become "4,0,9". A variable without dimensions
	 * sends its single integer.
	 */
	private String getIntArray(CobolVar cv) {
		int[] dim = cv.getDimensions();
		StringBuilder sb = new StringBuilder();
		if(dim != null && dim.length > 0) {
			int n = dim[0];
			for(int i = 0; i < n; i++) {
				if(i > 0) {
					sb.append(',');
				}
				sb.append(cv.intAt(i).toint());
			}
		} else {
			sb.append(cv.toint());
		}
		return sb.toString();
	}
	
	private String getRect(CobolVar cv) {
		RECT.link(cv);
		return new StringBuilder()
			.append(RECT_LEFT.toint()).append(',')
			.append(RECT_TOP.toint()).append(',')
			.append(RECT_RIGHT.toint()).append(',')
			.append(RECT_BOTTOM.toint()).toString();
	}
}

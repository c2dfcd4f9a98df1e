/*
 * Sends a numbered message to the client widget behind a handle and converts its parameters both
 * ways. callImpl resolves the widget, encodes the optional wparam (arg[3]) and lparam (arg[4]) as
 * strings chosen by message id, and sends them with an optional text in arg[5]. It then writes the
 * reply back into those parameters and turns it into the returned number. The RECT fields are
 * reused across calls on the same instance.
 */
package com.veltera.lib_n;

import com.veltera.gui.ScreenUtility;
import com.veltera.gui.server.FontCmp;
import com.veltera.rts.FileImage;
import com.veltera.rts.UserHandles;
import com.veltera.rts_n.Factory;
import com.veltera.types_n.CobolVar;
import com.veltera.types_n.NumericVar;
import com.veltera.types_n.PicX;
import com.cymevel.wow.WowAbstractCall;
import com.cymevel.wow.gui.Widget;

import java.io.IOException;

public class WF06D extends WowAbstractCall {

	/**
	 * A 16-byte record whose four 4-byte binary fields below sit at offsets 0, 4, 8 and 12 as
	 * left, top, right and bottom.
	 */
	private PicX RECT = Factory.getVarAlphanum(Factory.getMem(16), 0, 16, false, null, null, null, "RECT", false, false);
	private NumericVar RECT_LEFT = Factory.getVarBinary(RECT, 0, 4, false, null, null, null, "RECT-LEFT", false, 5, 0, false, false, false, true);
	private NumericVar RECT_TOP = Factory.getVarBinary(RECT, 4, 4, false, null, null, null, "RECT-TOP", false, 5, 0, false, false, false, true);
	private NumericVar RECT_RIGHT = Factory.getVarBinary(RECT, 8, 4, false, null, null, null, "RECT-RIGHT", false, 5, 0, false, false, false, true);
	private NumericVar RECT_BOTTOM = Factory.getVarBinary(RECT, 12, 4, false, null, null, null, "RECT-BOTTOM", false, 5, 0, false, false, false, true);

	/**
	 * No status is written into arg[0]; the result is only returned, and it stays 0 with fewer
	 * than three arguments or a non-numeric arg[1] or arg[2].
	 */
	public Object call(Object[] arg) {
		long result = 0;
		if (arg.length >= 3 && arg[1] instanceof NumericVar && arg[2] instanceof NumericVar) {
			result = callImpl(arg);
		}
		return NumericVar.literal(result, false);
	}
	private long callImpl(Object[] arg) {
		Object id  = ((NumericVar) arg[1]).getId();
		if (!(id instanceof Widget)) {
			return 0;
		}
		Widget w = (Widget) id;
		int msgId = ((NumericVar)arg[2]).toint();
		// Parameters past arg[2] are cast to CobolVar without a check, so they must be CobolVar
		// instances; a missing one is sent as null.
		CobolVar wparamVar = arg.length > 3 ? (CobolVar)arg[3] : null;
		CobolVar lparamVar = arg.length > 4 ? (CobolVar)arg[4] : null;
		String wparam = (wparamVar != null ? getInputWParam(wparamVar, lparamVar, msgId) : null);
		String lparam = (lparamVar != null ? getInputLParam(lparamVar, msgId) : null);
		String aparam = arg.length > 5 ? arg[5].toString() : null;
		try {
			String ret = getWowGuiFactory().sendMessage(w.getClientId(), msgId, wparam, lparam, aparam);
			if (arg.length > 3) {
				setOutputWParam(wparamVar, msgId, ret);
			}
			if (arg.length > 4) {
				setOutputLParam(wparamVar, lparamVar, msgId, ret);
			}
			return getReturnValue(ret, msgId);
		} catch (IOException e) {
			ScreenUtility.handleIOException(e);
		}
		return 0;
	}
	private long getReturnValue(String ret, int msgId) {
		switch (msgId) {
		// These ids return the reply's length, for example 5 for "hello", or -1 when there is no
		// reply.
		case 13:
		case 196:
		case 328:
		case 393:
			return ret != null ? ret.length() : -1;
		case 49:
			// map the client font id back to its handle
			int fontId = Integer.parseInt(ret);
			// Handles are scanned from getFirstId up to getIdCount, exclusive; the first FontCmp
			// with a matching font id wins, and 0 is returned when none match or the id is not
			// positive.
			if (fontId > 0) {
				int count = UserHandles.getIdCount();
				for (int h = UserHandles.getFirstId(); h < count; h++) {
					Object tmp = UserHandles.getId(h);
					if (tmp instanceof FontCmp && ((FontCmp)tmp).getFontId(false) == fontId) {
						return h;
					}
				}
			}
			return 0L;
		// Counts comma-separated items, so "3,7,9" gives 3 and an empty reply gives 1.
		case 401:
			return (ret.split("\\,").length);
		// Any other id parses the reply as a long, and a null or non-numeric reply yields 0.
		default:
			try {
				return Long.parseLong(ret);
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}
	private String getInputWParam(CobolVar wparamVar, CobolVar lparamVar, int msgId) {
		switch (msgId) {
		// When lparam is nonzero and wparam holds a widget handle, the widget's client id is sent
		// instead of the handle's own value.
		case 40:
			if (lparamVar != null && lparamVar.toint() != 0 && wparamVar instanceof NumericVar) {
				Object id = ((NumericVar)wparamVar).getId();
				if (id instanceof Widget) {
					return Integer.toString(((Widget)id).getClientId());
				}
			}
			return wparamVar.toString();
		// A font handle is replaced by its client font id; anything else is sent as "-1".
		case 48:
			if (wparamVar instanceof NumericVar) {
				Object id = ((NumericVar)wparamVar).getId();
				if (id instanceof FontCmp) {
					return Integer.toString(((FontCmp)id).getFontId(false));
				}
			}
			return "-1";
		case 179:
		case 180:
			return getRect(wparamVar);
		}
		return wparamVar.toString();	
	}
	private String getInputLParam(CobolVar lparamVar, int msgId) {
		switch (msgId) {
		// An image handle is replaced by its image id; anything else is sent as "-1".
		case 128:
			if (lparamVar instanceof NumericVar) {
				Object id = ((NumericVar)lparamVar).getId();
				if (id instanceof FileImage) {
					return Integer.toString(((FileImage)id).getImageId());
				}
			}
			return "-1";			
		case 203: 
		case 402:
			return getIntArray(lparamVar);
		}
		return lparamVar.toString();			
	}
	private void setOutputWParam(CobolVar wparamVar, int msgId, String ret) {
		switch (msgId) {
		case 178:
		case 338:
			setRect(wparamVar, ret);
			break;
		}			
	}
	private void setOutputLParam(CobolVar wparamVar, CobolVar lparamVar, int msgId, String ret) {		
		switch (msgId) {
		case 127:
			// map the client image id back to its handle
			int imageId = Integer.parseInt(ret);
			if (imageId > 0) {
				int count = UserHandles.getIdCount();
				for (int h = UserHandles.getFirstId(); h < count; h++) {
					Object tmp = UserHandles.getId(h);
					if (tmp instanceof FileImage && ((FileImage)tmp).getImageId() == imageId) {
						lparamVar.set(h);
						return;
					}
				}
			}
			// An id that is not positive or that matches no image handle is stored exactly as it
			// came back.
			lparamVar.set(imageId);
			break;
		// wparam gives how many elements to fill; without it the whole first dimension may be
		// filled, limited by the number of reply items.
		case 401: 
			if (wparamVar != null) {
				int count = wparamVar.toint();
				setIntArray(lparamVar, count, ret);
			} else {
				setIntArray(lparamVar, 0, ret);
			}
			break;
		case 408:
			setRect(lparamVar, ret);
			break;
		default:
			lparamVar.set(ret != null ? ret : "0");
			break;
		}
	}
	private void setRect(CobolVar target, String ret) {
		RECT.link(target);
		String[] bounds = ret.split("\\,");
		// Each bound is set only when present and numeric, so "10,20,x" sets left and top and
		// leaves right and bottom as they were.
		if (bounds.length > 0) {
			try {
				RECT_LEFT.set(Integer.parseInt(bounds[0]));
			} catch (NumberFormatException e) {
			}
		}
		if (bounds.length > 1) {
			try {
				RECT_TOP.set(Integer.parseInt(bounds[1]));
			} catch (NumberFormatException e) {
			}
		}
		if (bounds.length > 2) {
			try {
				RECT_RIGHT.set(Integer.parseInt(bounds[2]));
			} catch (NumberFormatException e) {
			}
		}
		if (bounds.length > 3) {
			try {
				RECT_BOTTOM.set(Integer.parseInt(bounds[3]));
			} catch (NumberFormatException e) {
			}
		}
	}	
	private void setIntArray(CobolVar target, int count, String ret) {
		int[] dim = target.getDimensions();
		if (dim != null && dim.length > 0) {
			// A positive count is capped by the first dimension, so count 5 on a 3-element table
			// fills 3, and a count of 0 or less fills the whole dimension; a variable without
			// dimensions is left unchanged.
			int n = count > 0 ? Math.min(count, dim[0]) : dim[0];
			String[] items = ret.split("\\,");
			for (int i = 0; i < n && i < items.length; i++) {
				try {
					target.intAt(i).set(Integer.parseInt(items[i]));
				} catch (NumberFormatException e) {
				}
			}
		}
	}
	/**
	 * Joins the first dimension's elements with commas, so a table holding 4, 0, 9 becomes
	 * "4,0,9"; a variable without dimensions is sent as its single integer.
	 */
	private String getIntArray(CobolVar source) {
		int[] dim = source.getDimensions();
		StringBuilder sb = new StringBuilder();
		if (dim != null && dim.length > 0) {
			int n = dim[0];
			for (int i = 0; i < n; i++) {
				if (i > 0) {
					sb.append(',');
				}
				sb.append(source.intAt(i).toint());
			}
		} else {
			sb.append(source.toint());
		}
		return sb.toString();
	}
	private String getRect(CobolVar source) {
		RECT.link(source);
		return new StringBuilder()
			.append(RECT_LEFT.toint())
			.append(',')
			.append(RECT_TOP.toint())
			.append(',')
			.append(RECT_RIGHT.toint())
			.append(',')
			.append(RECT_BOTTOM.toint())
			.toString();
	}
}

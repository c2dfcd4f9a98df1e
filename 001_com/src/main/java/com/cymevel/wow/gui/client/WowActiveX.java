/*
 * Base Swing component for ActiveX-style controls whose properties, indexed properties and methods
 * are reached by name through reflection over the public methods. Names match case-insensitively.
 * Property p maps to setP and getP, or to a method named p. Indexed property p maps to set_p and
 * get_p with leading int or short index parameters. Methods are matched by name and argument
 * count. String arguments are converted to parameter types by convertValue, and results come back
 * as strings. Events raised through fireEvent go to one listener, which RemoteActiveX sets to
 * itself.
 */
package com.cymevel.wow.gui.client;

import com.veltera.gui.IsguiUtility;
import com.cymevel.wow.WowSystem;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.lang.reflect.Method;
import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;
import java.util.Base64;
import java.util.EventListener;
import java.util.EventObject;
import java.util.StringTokenizer;

import javax.swing.JComponent;

@SuppressWarnings("serial")
public class WowActiveX extends JComponent {

	/**
	 * Thrown by the getProp and typed getIndexProp lookups when no matching getter exists.
	 */
	public static class PropertyNotFoundException extends Exception {

		public PropertyNotFoundException(String propName) {
			super(propName);
		}
	}

	public static class MethodNotFoundException extends Exception {

		/**
		 * Builds "name(a,b)". For example, ("Add", {"1", "2"}) gives "Add(1,2)".
		 */
		private static String msg(String methodName, String args[]) {
			String m = methodName;
			m += '(';
			for (int i = 0; i < args.length; i++) {
				if (i > 0) {
					m += ',';
				}
				m += args[i];
			}
			m += ')';
			return m;
		}

		public MethodNotFoundException(String methodName, String args[]) {
			super(msg(methodName, args));
		}
	}

	public static class WowActiveXEvent extends EventObject {

		/**
		 * Package-visible so RemoteActiveX can read the id and parameters directly.
		 */
		int eventId;
		String parameters[];

		public WowActiveXEvent(Object source, int eventId) {
			this(source, eventId, null);
		}

		public WowActiveXEvent(Object source, int eventId, String parameters[]) {
			super(source);
			this.eventId = eventId;
			this.parameters = parameters;
		}

		public String[] getParameters() {
			return parameters;
		}

		public int getEventId() {
			return eventId;
		}
	}

	public interface WowActiveXListener extends EventListener {
		void activeXEvent(WowActiveXEvent e);
	}

	/**
	 * Only one listener is kept, and setting another replaces it.
	 */
	private WowActiveXListener listener;

	public WowActiveXListener getListener() {
		return listener;
	}

	public void setListener(WowActiveXListener listener) {
		this.listener = listener;
	}

	/**
	 * With no listener set, the event is dropped.
	 */
	protected void fireEvent(WowActiveXEvent event) {
		if (listener != null) {
			listener.activeXEvent(event);
		}
	}

	/**
	 * Checks that the first len parameter types are int or short.
	 */
	private static boolean checkIndexes(Class<?>[] pts, int len) {
		for (int i = 0; i < len; i++) {
			if (pts[i] != int.class && pts[i] != short.class) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Looks for "set_" plus the property name, case-insensitive, with a void return and indexCount
	 * index parameters before the value parameter. When paramType is given, the value parameter
	 * must be exactly that type. The first match in getMethods order wins, and that order is
	 * unspecified.
	 */
	private Method findSetIndexMethod(String propName, int indexCount,
			Class<?> paramType) {
		Method setInMethod = null;
		String methodName = "set_" + propName;
		for (Method m : getClass().getMethods()) {
			if (m.getName().equalsIgnoreCase(methodName)
					&& m.getReturnType() == void.class) {
				Class<?>[] pt = m.getParameterTypes();
				if (pt.length == indexCount + 1) {
					if ((paramType == null || paramType == pt[indexCount])
							&& checkIndexes(pt, pt.length - 1)) {
						setInMethod = m;
						break;
					}
				}
			}
		}
		return setInMethod;
	}

	/**
	 * Fills the leading index slots, narrowing to short when the parameter demands it. For
	 * example, 40000 wraps to -25536.
	 */
	private static void getIndexes(Object[] params, Class<?>[] pt, int[] idxs) {
		for (int i = 0; i < idxs.length; i++) {
			if (pt[i] == int.class) {
				params[i] = idxs[i];
			} else {
				params[i] = (short) idxs[i];
			}
		}
	}

	/**
	 * The string is converted to the setter's value type outside the try block, so an unsupported
	 * type or bad number propagates to the caller. An unknown name is a silent no-op.
	 */
	public void setIndexProp(String propName, String value, int[] idxs) {
		Method setInMethod = findSetIndexMethod(propName, idxs.length, null);
		if (setInMethod != null) {
			Class<?>[] pt = setInMethod.getParameterTypes();
			Object[] params = new Object[pt.length];
			getIndexes(params, pt, idxs);
			params[idxs.length] = convertValue(value, pt[idxs.length]);
			try {
				setInMethod.invoke(this, params);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The value is passed unconverted, and only a setter whose value parameter is exactly type
	 * qualifies.
	 */
	public <T> void setIndexProp(String propName, T value, int[] idxs,
			Class<T> type) {
		Method setInMethod = findSetIndexMethod(propName, idxs.length, type);
		if (setInMethod != null) {
			Class<?>[] pt = setInMethod.getParameterTypes();
			Object[] params = new Object[pt.length];
			getIndexes(params, pt, idxs);
			params[idxs.length] = value;
			try {
				setInMethod.invoke(this, params);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Matches "get_" plus the property name whose parameters are all int or short indexes. The
	 * return type must be non-void, or exactly retType when one is given.
	 */
	private Method findGetIndexMethod(String propName, int indexCount,
			Class<?> retType) {
		Method getInMethod = null;
		String methodName = "get_" + propName;
		for (Method m : getClass().getMethods()) {
			if (m.getName().equalsIgnoreCase(methodName)) {
				Class<?>[] pt = m.getParameterTypes();
				if (pt.length == indexCount && checkIndexes(pt, pt.length)) {
					if (retType != null) {
						if (retType == m.getReturnType()) {
							getInMethod = m;
							break;
						}
					} else {
						if (m.getReturnType() != void.class) {
							getInMethod = m;
							break;
						}
					}
				}
			}
		}
		return getInMethod;
	}

	/**
	 * Returns "" both when no getter exists and when the call fails. Otherwise the result is
	 * converted by WowSystem according to the getter's return type.
	 */
	public String getIndexProp(String propName, int[] idxs) {
		Method getInMethod = findGetIndexMethod(propName, idxs.length, null);
		if (getInMethod != null) {
			Class<?>[] pt = getInMethod.getParameterTypes();
			Object[] params = new Object[pt.length];
			getIndexes(params, pt, idxs);
			try {
				Object ret = getInMethod.invoke(this, params);
				return WowSystem.convertGetValue(ret, getInMethod.getReturnType());
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
		}
		
		return "";
	}

	/**
	 * Unlike the string form, a missing getter throws, while a failed call returns null.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getIndexProp(String propName, int[] idxs, Class<T> type)
			throws PropertyNotFoundException {
		Method getInMethod = findGetIndexMethod(propName, idxs.length, type);
		if (getInMethod != null) {
			Class<?>[] pt = getInMethod.getParameterTypes();
			Object[] params = new Object[pt.length];
			getIndexes(params, pt, idxs);
			try {
				return (T) getInMethod.invoke(this, params);
			} catch (Exception e) {
				return null;
			}
		}
		throw new PropertyNotFoundException(propName);
	}

	/**
	 * A null result becomes "", and any other result its toString.
	 */
	public String getProp(String propName) throws PropertyNotFoundException {
		Method getMethod = findGetMethod(propName, null);
		if (getMethod != null) {
			try {
				Object ret = getMethod.invoke(this);
				return (ret != null) ? ret.toString() : "";
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
		}
		throw new PropertyNotFoundException(propName);
	}

	@SuppressWarnings("unchecked")
	public <T> T getProp(String propName, Class<T> type)
			throws PropertyNotFoundException {
		Method getMethod = findGetMethod(propName, type);
		if (getMethod != null) {
			try {
				return (T) getMethod.invoke(this);
			} catch (Exception e) {
				return null;
			}
		}
		throw new PropertyNotFoundException(propName);
	}

	/**
	 * Conversion happens inside the try block here, so a bad value is printed and ignored. An
	 * unknown name passes silently.
	 */
	public void setProp(String propName, String propValue)
			throws PropertyNotFoundException {
		Method setMethod = findSetMethod(propName, null);
		if (setMethod != null) {
			try {
				setMethod.invoke(this, convertValue(propValue, setMethod
						.getParameterTypes()[0]));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public <T> void setProp(String propName, T propValue, Class<T> type)
			throws PropertyNotFoundException {
		Method setMethod = findSetMethod(propName, type);
		if (setMethod != null) {
			try {
				setMethod.invoke(this, propValue);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Overload resolution takes the first public method whose name matches ignoring case, whose
	 * arity matches, and whose arguments all convert. A conversion failure moves on to the next
	 * candidate. For example, "10.6" for an int parameter converts to 11. A failure inside the
	 * invoked method returns "" without trying other overloads.
	 */
	public String executeMethod(String methodName, String[] args)
			throws MethodNotFoundException {
		for (Method m : getClass().getMethods()) {
			if (m.getName().equalsIgnoreCase(methodName)) {
				Class<?>[] pt = m.getParameterTypes();
				if (pt.length == args.length) {
					Object[] params = new Object[args.length];
					try {
						for (int i = 0; i < params.length; i++) {
							params[i] = convertValue(args[i], pt[i]);
						}
					} catch (IllegalArgumentException | DateTimeException ex) {
						// arguments don't fit this overload, try the next one
						continue;
					}
					try {
						Object ret = m.invoke(this, params);
						return ret != null ? ret.toString() : "";
					} catch (Exception e) {
						e.printStackTrace();
						return "";
					}
				}
			}
		}
		throw new MethodNotFoundException(methodName, args);
	}

	private Method findSetMethod(String propName, Class<?> paramType) {
		String methodName = "set" + propName;
		for (Method m : getClass().getMethods()) {
			if (m.getName().equalsIgnoreCase(methodName)) {
				Class<?>[] pt = m.getParameterTypes();
				if (pt.length == 1) {
					if (paramType == null || paramType == pt[0]) {
						return m;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Two passes. The first looks for "get" plus the name, honouring retType. The second accepts a
	 * no-argument method named exactly the property, ignoring retType. For example, "Caption"
	 * finds getCaption, or else caption().
	 */
	private Method findGetMethod(String propName, Class<?> retType) {
		Method getMethod = null;
		String methodName = "get" + propName;
		for (Method m : getClass().getMethods()) {
			if (m.getName().equalsIgnoreCase(methodName)) {
				if (m.getParameterTypes().length == 0) {
					if (retType != null) {
						if (retType == m.getReturnType()) {
							getMethod = m;
							break;
						}
					} else {
						if (m.getReturnType() != void.class) {
							getMethod = m;
							break;
						}
					}
				}
			}
		}
		if (getMethod == null) {
			for (Method m : getClass().getMethods()) {
				if (m.getName().equalsIgnoreCase(propName)) {
					if (m.getParameterTypes().length == 0) {
						if (m.getReturnType() != void.class) {
							getMethod = m;
							break;
						}
					}
				}
			}
		}
		return getMethod;
	}

	/**
	 * Numbers parse as double and then round, so "2.5" gives 3 for int. Byte and short casts wrap
	 * out-of-range values. Boolean accepts "1", else case-insensitive "true", with anything else
	 * false. char takes the first character and rejects empty. Image tries WowSystem and then
	 * Base64 data. Font reads name/style/size, so "Serif/3/12" is bold italic 12, keeping the
	 * current font on any parse error. Dates parse as short localized dates at midnight. Other
	 * types throw IllegalArgumentException.
	 */
	@SuppressWarnings("deprecation")
	private Object convertValue(String stringValue, Class<?> type) {
		if (type == String.class) {
			return stringValue;
		} else if (type == char.class) {
			if (stringValue.length() > 0) {
				return stringValue.charAt(0);
			} else {
				throw new IllegalArgumentException(stringValue);
			}
		} else if (type == boolean.class) {
			if ("1".equals(stringValue)) {
				return Boolean.TRUE;
			}
			return new Boolean(stringValue);
		} else if (type == byte.class) {
			return (byte) Math.round(Double.parseDouble(stringValue));
		} else if (type == short.class) {
			return (short) Math.round(Double.parseDouble(stringValue));
		} else if (type == int.class) {
			return (int) Math.round(Double.parseDouble(stringValue));
		} else if (type == long.class) {
			return Math.round(Double.parseDouble(stringValue));
		} else if (type == float.class) {
			return (float) Double.parseDouble(stringValue);
		} else if (type == double.class) {
			return Double.valueOf(stringValue);
		} else if (type == Color.class) {
			return WowSystem.parseColor(stringValue);
		} else if (type == Image.class) {
			Image im = WowSystem.getImage(stringValue);
			if (im == null) {
				im = getImage(stringValue);
			}
			return im;
		} else if (type == Font.class) {
			// font format: name/style/size, style bits 1=bold 2=italic 4=strikethrough 8=underline
			Font f = getFont();
			if (stringValue != null) {
				StringTokenizer stn = new StringTokenizer(stringValue, "/");
				try {
					String name = stn.nextToken();
					int style = Integer.parseInt(stn.nextToken());
					boolean bold = (style & 0x01) == 0x01;
					boolean italic = (style & 0x02) == 0x02;
					boolean strikethrough = (style & 0x04) == 0x04;
					boolean underline = (style & 0x08) == 0x08;
					float size = Float.parseFloat(stn.nextToken());
					f =
							WowSystem.getFont(name, size, bold, italic,
									underline, strikethrough);
				} catch (Exception e) {
				}
			}
			return f;
		} else if (type == LocalDateTime.class) {
			TemporalAccessor ta = dtf.parse(stringValue);
			return LocalDateTime.of(
							ta.get(ChronoField.YEAR),
							ta.get(ChronoField.MONTH_OF_YEAR),
							ta.get(ChronoField.DAY_OF_MONTH), 0, 0);
		} else {
			throw new IllegalArgumentException(stringValue);
		}
	}
	
	/**
	 * Short localized date format whose locale is fixed when the class loads. Parse errors surface
	 * as DateTimeException.
	 */
	private static final DateTimeFormatter dtf = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT);

	/**
	 * Treats the string as Base64 image data and returns null on a decode or image failure.
	 */
	private static Image getImage(String b64) {
		try {
			Base64.Decoder dec = Base64.getDecoder();
			byte imageData[] = dec.decode(b64);
			return IsguiUtility.createImage(imageData, new int[] { 0 }, true);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Hook for subclasses to release resources. RemoteActiveX calls it before its own dispose.
	 */
	public void dispose() {
	}

}

/*
 * Hosts a component whose class is named at construction and drives it by reflection. The
 * constructor instantiates that class, falling back to WowActiveX on failure, then registers this
 * object so component events are pushed on. Property writes arrive as a name, then a value:
 * setPropname records the name, and setPropvalue or setPropfontname calls the matching public set
 * method. executeMethod invokes a named method with converted string arguments and returns its
 * result as text.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.WowSystem;

import java.awt.Color;
import java.awt.Font;
import java.lang.reflect.Method;

import javax.swing.JComponent;

public class RemoteActiveX extends RemoteComponent implements WowActiveX.WowActiveXListener {

	private String about;
	private boolean allowmultipleevents = true;
	private boolean cancel;
	private boolean _default;
	private boolean enablekeypressfortabmode;
	private boolean newdomethodargumentpassing = true;
	private String clsid;
	private String accelerator;
	private boolean group;
	private boolean tabstop;
	private String tag;
	private String propname, propvalue, axClassName;
	/**
	 * Set by createGUIComponent and used for every reflective lookup; stays null when no class
	 * name was given.
	 */
	private Class<WowActiveX> axClass;

	public RemoteActiveX(String aClassName) {
		axClassName = aClassName;
		guiComponent = createGUIComponent();
		addListeners();
	}

	public void addListeners() {
		// A null class name leaves no component, and then no listeners are registered.
		if (guiComponent != null) {
			super.addListeners();
			((WowActiveX) getGUIComponent()).setListener(this);
		}
	}

	@SuppressWarnings("unchecked")
	protected JComponent createGUIComponent() {
		if (axClassName != null) {
			try {
				// Needs a public no-argument constructor; on any failure both class fields switch
				// to WowActiveX so later lookups use its methods.
				axClass = (Class<WowActiveX>) Class.forName(axClassName);
				return axClass.newInstance();
			} catch (Exception e) {
				e.printStackTrace();
				axClass = WowActiveX.class;
				axClassName = axClass.getName();
				return new WowActiveX();
			}
		}
		return null;
	}
	
	public int getRemoteWidgetType() {
		return 27;
	}

	public String getAbout() {
		return about;
	}

	public boolean isAllowmultipleevents() {
		return allowmultipleevents;
	}

	public boolean isCancel() {
		return cancel;
	}

	public boolean isDefault() {
		return _default;
	}

	public boolean isEnablekeypressfortabmode() {
		return enablekeypressfortabmode;
	}

	public boolean isNewdomethodargumentpassing() {
		return newdomethodargumentpassing;
	}

	public void setAbout(String about) {
		this.about = about;
	}

	public void setAllowmultipleevents(boolean allowmultipleevents) {
		this.allowmultipleevents = allowmultipleevents;
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

	public void setDefault(boolean _default) {
		this._default = _default;
	}

	public void setEnablekeypressfortabmode(boolean enablekeypressfortabmode) {
		this.enablekeypressfortabmode = enablekeypressfortabmode;
	}

	public void setNewdomethodargumentpassing(boolean newdomethodargumentpassing) {
		this.newdomethodargumentpassing = newdomethodargumentpassing;
	}

	public String getClsid() {
		return clsid;
	}

	public void setClsid(String clsid) {
		this.clsid = clsid;
	}

	public String getAccelerator() {
		return accelerator;
	}

	public boolean isGroup() {
		return group;
	}

	public boolean isTabstop() {
		return tabstop;
	}

	public String getTag() {
		return tag;
	}

	public void setAccelerator(String accelerator) {
		this.accelerator = accelerator;
	}

	public void setGroup(boolean group) {
		this.group = group;
	}

	public void setTabstop(boolean tabstop) {
		this.tabstop = tabstop;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getPropname() {
		return propname;
	}

	public String getPropvalue() {
		return propvalue;
	}

	public void setPropname(String propname) {
		this.propname = propname;
	}

	/**
	 * Applies the value only after setPropname chose the target: propname "Count" with value "5"
	 * calls setCount(5) when that method takes an int. With no matching one-argument method the
	 * value is just stored; conversion and invocation errors are printed and swallowed.
	 */
	public void setPropvalue(String propvalue) {
		this.propvalue = propvalue;
		Method m = findSetMethod();
		if (m != null) {
			try {
				m.invoke(getGUIComponent(), convertValue(propvalue, m.getParameterTypes()[0]));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Matching is exact and case-sensitive and takes the first one-parameter overload getMethods
	 * lists, an order Java does not define.
	 */
	private Method findSetMethod() {
		String methName = "set" + propname;
		for (Method m : axClass.getMethods()) {
			if (m.getName().equals(methName) && m.getParameterTypes().length == 1)
				return m;
		}
		return null;
	}

	/**
	 * Handles String, the eight primitive types and Color; wrapper types such as Integer fall
	 * through to the final throw. Boolean parsing makes anything but a case-insensitive "true"
	 * false, numeric parses throw NumberFormatException on bad text, and char takes the first
	 * character, rejecting an empty string.
	 */
	public static Object convertValue(String stringValue, Class type) {
		if (type == String.class)
			return stringValue;
		else if (type == boolean.class)
			return new Boolean(stringValue);
		else if (type == byte.class)
			return Byte.valueOf(stringValue);
		else if (type == short.class)
			return Short.valueOf(stringValue);
		else if (type == int.class)
			return Integer.valueOf(stringValue);
		else if (type == long.class)
			return Long.valueOf(stringValue);
		else if (type == float.class)
			return Float.valueOf(stringValue);
		else if (type == double.class)
			return Double.valueOf(stringValue);
		else if (type == Color.class)
			return WowSystem.parseColor(stringValue);
		else if (type == char.class)
			if (stringValue.length() > 0)
				return Character.valueOf(stringValue.charAt(0));
			else
				throw new IllegalArgumentException(stringValue);
		throw new IllegalArgumentException(stringValue);
	}

	@Override
	public void activeXEvent(WowActiveX.WowActiveXEvent e) {
		// Forwards the component's own event id as the second argument.
		pushEvent(54, e.eventId);
	}

	private String propfontname;
	private int propfontsize;
	/**
	 * Only stored by their setters; setPropfontname reads them, so size and style must be set
	 * before the name.
	 */
	private boolean propfontbold,propfontitalic,propfontstrikethru,propfontunderline;

	public String getPropfontname() {
		return propfontname;
	}

	public int getPropfontsize() {
		return propfontsize;
	}

	public boolean isPropfontbold() {
		return propfontbold;
	}

	public boolean isPropfontitalic() {
		return propfontitalic;
	}

	public boolean isPropfontstrikethru() {
		return propfontstrikethru;
	}

	public boolean isPropfontunderline() {
		return propfontunderline;
	}

	public void setPropfontname(String propfontname) {
		this.propfontname = propfontname;
		Method m = findSetMethod();
		if (m != null) {
			Font f = WowSystem.getFont(propfontname, propfontsize, propfontbold, propfontitalic, propfontunderline, propfontstrikethru);
			try {
				m.invoke(getGUIComponent(), f);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setPropfontsize(int propfontsize) {
		this.propfontsize = propfontsize;
	}

	public void setPropfontbold(boolean propfontbold) {
		this.propfontbold = propfontbold;
	}

	public void setPropfontitalic(boolean propfontitalic) {
		this.propfontitalic = propfontitalic;
	}

	public void setPropfontstrikethru(boolean propfontstrikethru) {
		this.propfontstrikethru = propfontstrikethru;
	}

	public void setPropfontunderline(boolean propfontunderline) {
		this.propfontunderline = propfontunderline;
	}

	public String executeMethod(String methodName, String[] args) {
		for (Method m : axClass.getMethods()) {
			if (m.getName().equals(methodName)) {
				Class[] pt = m.getParameterTypes();
				// Only the first method with this name and argument count is tried; the loop stops
				// after it whether or not the call works.
				if (pt.length == args.length) {
					Object[] params = new Object[args.length];
					for (int i = 0; i < params.length; i++) {
						// Conversion runs outside the try, so a bad argument throws out of
						// executeMethod instead of returning an empty string.
						params[i] = convertValue(args[i], pt[i]);
					}
					try {
						Object ret = m.invoke(getGUIComponent(), params);
						// Void methods and null results both yield an empty string.
						return ret != null ? ret.toString() : "";
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
			}
		}
		return "";
	}
}

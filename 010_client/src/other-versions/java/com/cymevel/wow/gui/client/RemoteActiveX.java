/*
 * Wraps a WowActiveX Swing component, chosen by class name, as a remote component. It routes
 * property reads and writes to that component and passes its events and focus changes on through
 * pushEvent. The constructor builds the component by reflection, falling back to a plain
 * WowActiveX if that fails, and then registers this object as its listener. Property values arrive
 * in two calls: setPropname must come before setPropvalue, which decides between an indexed and a
 * plain set. Focus is tracked through the parent form's focus owner.
 */
package com.cymevel.wow.gui.client;

import java.util.StringTokenizer;

import javax.swing.JComponent;

/**
 * Holds information about an ActiveX component in the GUI component tree.
 */
public class RemoteActiveX extends RemoteComponent implements WowActiveX.WowActiveXListener, Focusable {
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
	private String propname;
	private String propvalue;
	private String axClassName;
	private Class<WowActiveX> axClass;

	/**
	 * axClassName must be set before createGUIComponent, which reads it. addListeners must run
	 * after guiComponent is assigned, because it does nothing while the component is null.
	 */
	public RemoteActiveX(String className) {
		this.axClassName = className;
		this.guiComponent = createGUIComponent();
		addListeners();
	}

	public void addListeners() {
		if (guiComponent != null) {
			super.addListeners();
			((WowActiveX) getGUIComponent()).setListener(this);
		}
	}

	protected JComponent createGUIComponent() {
		if (axClassName != null) {
			try {
				// Any exception while loading or instantiating, for example an unknown class or no
				// public no-arg constructor, lands in the catch below.
				axClass = (Class<WowActiveX>) Class.forName(axClassName);
				return axClass.newInstance();
			} catch (Exception e) {
				e.printStackTrace();
				// The fallback also rewrites axClass and axClassName, so later reads report the
				// class that was actually used.
				axClass = WowActiveX.class;
				axClassName = axClass.getName();
				return new WowActiveX();
			}
		}
		// A null class name yields no component, so addListeners registers nothing.
		return null;
	}

	public int getRemoteWidgetType() {
		return 27;
	}

	/*
	 * Getters and Setters
	 */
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

	public void setPropname(String propname){
		this.propname = propname;
	}

	public void setPropvalue(String propvalue){
		this.propvalue = propvalue;
		// Example: propname "Cell(2 3)" gives p = "Cell" and idxs = {2, 3}, split on whitespace,
		// and then calls setIndexProp("Cell", value, {2, 3}). A non-numeric index makes
		// Integer.parseInt throw NumberFormatException. Indexed values go only to the ActiveX,
		// never to super.setProp.
		int idx = propname.indexOf('(');
		if (idx >= 0) {
			String idxsStr = propname.substring(idx + 1, propname.indexOf(')'));
			String p = propname.substring(0, idx);
			StringTokenizer stn = new StringTokenizer(idxsStr);
			int[] idxs = new int[stn.countTokens()];
			for (int i = 0; i < idxs.length; i++) idxs[i] = Integer.parseInt(stn.nextToken());
			setIndexProp(p, this.propvalue, idxs);
		} else setProp(propname, this.propvalue);
	}

	@Override
	public void activeXEvent(WowActiveX.WowActiveXEvent e) {
		// Every ActiveX event is forwarded as event 54, carrying the ActiveX's own event id.
		pushEvent(54, e.eventId);
	}

	private WowActiveX getActiveX() {
		return (WowActiveX) getGUIComponent();
	}

	public String executeMethod(String methodName, String[] args) throws WowActiveX.MethodNotFoundException {
		return getActiveX().executeMethod(methodName, args);
	}

	public String getIndexProp(String propName, int[] idxs) {
		return getActiveX().getIndexProp(propName, idxs);
	}

	public void setIndexProp(String propName, String value, int[] idxs) {
		getActiveX().setIndexProp(propName, value, idxs);
	}

	@Override
	public void setProp(String propName, String propValue) {
		// Height and width bypass the ActiveX. Other names are tried on it, and unknown ones are
		// ignored silently. Every value, either way, is then also stored through super.setProp.
		if (!"height".equalsIgnoreCase(propName) && !"width".equalsIgnoreCase(propName)) {
			try {
				getActiveX().setProp(propName, propValue);
			} catch (WowActiveX.PropertyNotFoundException e) {
			}
		}
		super.setProp(propName, propValue);
	}

	@Override
	public String getProp(String propName) {
		// The ActiveX's value wins. Its PropertyNotFoundException falls back to the value stored
		// by the superclass.
		if (!"height".equalsIgnoreCase(propName) && !"width".equalsIgnoreCase(propName)) {
			try {
				return getActiveX().getProp(propName);
			} catch (WowActiveX.PropertyNotFoundException e) {
				return super.getProp(propName);
			}
		} else return super.getProp(propName);
	}

	@Override
	public String getLayoutDataKey() {
		return "activex";
	}

	@Override
	public void dispose() {
		// The ActiveX is disposed before the superclass dispose runs.
		getActiveX().dispose();
		super.dispose();
	}

	/*
	 * Focus methods
	 */
	@Override
	public void handleFocusGained(boolean fireEvent) {
		RemoteForm parentForm = getParentForm();
		parentForm.setAsActiveWindow();
		parentForm.setAsFocusedWindow();
		parentForm.setFocusOwner(this);
		if (fireEvent) {
			pushEvent(50, 0);
		}
	}

	@Override
	public void handleFocusLost() {
		pushEvent(51, 0);
	}

	@Override
	public void requestFocus() {
		RemoteForm parentForm = getParentForm();
		Focusable focusOwner = parentForm.getFocusOwner();
		// Nothing happens when this is already the owner, so no duplicate events are sent.
		// Otherwise the previous owner's handleFocusLost (event 51) fires before this component's
		// event 50.
		if (focusOwner != this) {
			getGUIComponent().requestFocusInWindow();
			if (focusOwner != null) {
				focusOwner.handleFocusLost();
			}
			handleFocusGained(true);
		}
	}

	@Override
	public boolean isEnabled() {
		try {
			// The comparison is exact and case-sensitive, so only the string "true" counts as
			// enabled. A missing property counts as disabled.
			return "true".equals(getActiveX().getProp("enabled"));
		} catch (WowActiveX.PropertyNotFoundException e) {
			return false;
		}
	}
}

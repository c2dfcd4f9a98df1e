/*
 * Wraps a reflectively loaded WowActiveX component as a remote widget, passing property reads and
 * writes, indexed properties, method calls and events between the remote side and the component.
 * The constructor loads the named class, falls back to plain WowActiveX if loading fails, and
 * registers itself as the component's listener. Component events are then pushed as ACTIVEX events
 * to the parent form. Property access tries the component's reflective properties first, and the
 * bean properties of this class second. Height and width always bypass the component.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.gui.Event;

import java.util.StringTokenizer;

import javax.swing.JComponent;

public class RemoteActiveX extends RemoteComponent
	implements WowActiveX.WowActiveXListener, Focusable {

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
	 * axClassName must be set before createGUIComponent, which reads it. guiComponent must be
	 * assigned before addListeners, which does nothing while it is null. A null class name leaves
	 * the widget with no component and no listener.
	 */
	public RemoteActiveX(String axClsName) {
		this.axClassName = axClsName;
		guiComponent = createGUIComponent();
		addListeners();
	}

	@Override
	public void addListeners() {
		if (guiComponent != null) {
			super.addListeners();
			((WowActiveX) getGUIComponent()).setListener(this);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected JComponent createGUIComponent() {
		// Any failure in loading or instantiating the class prints the trace and falls back to the
		// base WowActiveX. axClassName is updated so that it still agrees with axClass.
		if (axClassName != null) {
			try {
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

	@Override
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

	@Override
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

	@Override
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
	 * setPropname must be called first, because the name decides between indexed and plain
	 * assignment. For example, name "Cell(2 3)" with value "x" becomes setIndexProp("Cell", "x",
	 * {2, 3}). Indexes are split on whitespace and each must parse as an int. The name needs a ')'
	 * after the '('.
	 */
	public void setPropvalue(String propvalue) {
		this.propvalue = propvalue;
		// an indexed property name looks like "name(i j ...)"
		int idx = propname.indexOf('(');
		if (idx >= 0) {
			String idxsStr = propname.substring(idx + 1, propname.indexOf(')'));
			String p = propname.substring(0, idx);
			StringTokenizer stn = new StringTokenizer(idxsStr);
			int idxs[] = new int[stn.countTokens()];
			for (int i = 0; i < idxs.length; i++) {
				idxs[i] = Integer.parseInt(stn.nextToken());
			}
			setIndexProp(p, this.propvalue, idxs);
		} else {
			setProp(propname, this.propvalue);
		}
	}

	@Override
	public void activeXEvent(WowActiveX.WowActiveXEvent e) {
		// The component's event id and parameters travel as the event data, so the widget's event
		// list can still filter them.
		pushEvent(Event.ACTIVEX_EVENT_ID, e.eventId, e.parameters);
	}

	private WowActiveX getActiveX() {
		return (WowActiveX) getGUIComponent();
	}

	/**
	 * The name is trimmed before use, and a null or blank name is rejected here without reaching
	 * the component.
	 */
	public String executeMethod(String methodName, String[] args)
		throws WowActiveX.MethodNotFoundException {
		if (methodName == null || (methodName = methodName.trim()).length() == 0) {
			throw new WowActiveX.MethodNotFoundException(methodName, args);
		}
		return getActiveX().executeMethod(methodName, args);
	}

	public String getIndexProp(String propName, int[] idxs) {
		return getActiveX().getIndexProp(propName, idxs);
	}

	public void setIndexProp(String propName, String value, int[] idxs) {
		getActiveX().setIndexProp(propName, value, idxs);
	}

	/**
	 * Any name except height and width is offered to the component first. Every name is then also
	 * passed to the superclass's bean setter, so a name both sides know is set twice.
	 */
	@Override
	public void setProp(String propName, String propValue) {
		if (!"height".equalsIgnoreCase(propName)
				&& !"width".equalsIgnoreCase(propName)) {
			try {
				getActiveX().setProp(propName, propValue);
			} catch (WowActiveX.PropertyNotFoundException e) {
				// not an ActiveX property
			}
		}
		super.setProp(propName, propValue);
	}

	@Override
	public String getProp(String propName) {
		// The component's getter wins. The superclass bean getter answers only when the component
		// has no getter for the name.
		if ("height".equalsIgnoreCase(propName)
				|| "width".equalsIgnoreCase(propName)) {
			return super.getProp(propName);
		}
		try {
			return getActiveX().getProp(propName);
		} catch (WowActiveX.PropertyNotFoundException e) {
			return super.getProp(propName);
		}
	}

	@Override
	public String getLayoutDataKey() {
		return "activex";
	}

	/**
	 * The component is released before the widget's own cleanup.
	 */
	@Override
	public void dispose() {
		getActiveX().dispose();
		super.dispose();
	}

	/**
	 * Requires an enclosing RemoteForm, since getParentForm returns null otherwise. The form
	 * becomes active and focused and records this widget as focus owner before GOT_FOCUS is
	 * pushed.
	 */
	@Override
	public void handleFocusGained(boolean fireEvent) {
		RemoteForm parentForm = getParentForm();
		parentForm.setAsActiveWindow();
		parentForm.setAsFocusedWindow();
		parentForm.setFocusOwner(this);
		if (fireEvent) {
			pushEvent(Event.GOT_FOCUS_EVENT_ID, 0);
		}
	}

	@Override
	public void handleFocusLost() {
		pushEvent(Event.LOST_FOCUS_EVENT_ID, 0);
	}

	/**
	 * Does nothing when this widget already owns focus. Otherwise the previous owner receives its
	 * lost-focus call before this widget's gained-focus call, so LOST_FOCUS is pushed ahead of
	 * GOT_FOCUS.
	 */
	@Override
	public void requestFocus() {
		RemoteForm parentForm = getParentForm();
		Focusable focusOwner = parentForm.getFocusOwner();
		if (focusOwner != this) {
			getGUIComponent().requestFocusInWindow();
			if (focusOwner != null) {
				focusOwner.handleFocusLost();
			}
			handleFocusGained(true);
		}
	}

	/**
	 * Enabled state is read from the component's "enabled" property and must be exactly "true". A
	 * component without that property counts as disabled.
	 */
	@Override
	public boolean isEnabled() {
		try {
			return "true".equals(getActiveX().getProp("enabled"));
		} catch (WowActiveX.PropertyNotFoundException e) {
			return false;
		}
	}

}

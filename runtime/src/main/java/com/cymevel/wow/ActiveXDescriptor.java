package com.cymevel.wow;

/**
 * Design-time description of an ActiveX control: its class id, display name and the events it
 * fires. Subclasses give the arrays; event ids and names pair by index.
 */
public abstract class ActiveXDescriptor {

	/**
	 * Returned by getEventId for a name the control does not fire. No descriptor uses 0.
	 */
	public static final int UNKNOWN_EVENT_ID = 0;

	private final String clsid;
	private final String displayName;

	protected ActiveXDescriptor(String clsid, String displayName) {
		this.clsid = clsid;
		this.displayName = displayName;
	}

	protected abstract int[] getEventIdsArray();

	protected abstract String[] getEventNamesArray();

	public String getClsid() {
		return clsid;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String[] getEventNames() {
		return getEventNamesArray();
	}

	/**
	 * The id at the same index as the name, matched ignoring case.
	 */
	public int getEventId(String name) {
		String[] names = getEventNamesArray();
		for (int i = 0; i < names.length; i++) {
			if (names[i].equalsIgnoreCase(name)) {
				return getEventIdsArray()[i];
			}
		}
		return UNKNOWN_EVENT_ID;
	}
}

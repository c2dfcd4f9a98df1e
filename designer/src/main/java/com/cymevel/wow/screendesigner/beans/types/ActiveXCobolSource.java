package com.cymevel.wow.screendesigner.beans.types;

/**
 * The cobol source of one event of an ActiveX control. Besides the code it keeps the name of the
 * event, which the event id of the control's descriptor is looked up with.
 */
public class ActiveXCobolSource extends CobolSource {
	private String name;

	/**
	 * Used by the XMLDecoder when a screen program is loaded.
	 */
	public ActiveXCobolSource() {
	}

	public ActiveXCobolSource(String name, String working, String procedure) {
		super(working, procedure);
		this.name = name;
	}

	public ActiveXCobolSource(String name, String working, String procedure,
			String customWorkingName, String customProcedureName) {
		super(working, procedure, customWorkingName, customProcedureName);
		this.name = name;
	}

	/**
	 * The event name, e.g. "Click".
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

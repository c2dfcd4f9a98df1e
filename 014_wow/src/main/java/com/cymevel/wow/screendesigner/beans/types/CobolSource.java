package com.cymevel.wow.screendesigner.beans.types;

import com.cymevel.wow.screendesigner.programimport.models.Event;

/**
 * The cobol source associated with a certain event for a widget. This class 
 * represents the two fields (working and procedure division source) that are 
 * generated for each widget and event. We also include custom working and 
 * paragraph names, which replace the default names when set. 
 */
public class CobolSource {
	private String procedure; //PROCEDURE DIVISION code
	private String working; //WORKING-STORAGE code
	
	private String customProcedureName;
	private String customWorkingName;
	
	public CobolSource() {
	}
	
	/**
	 * Both custom names stay null, so the generated default names are used.
	 */
	public CobolSource(String working, String procedure) {
		setWorking(working);
		setProcedure(procedure);
	}
	
	public CobolSource(String working, String procedure,
			String customWorkingName, String customParagraphName) {
		setWorking(working);
		setProcedure(procedure);
		setCustomWorkingName(customWorkingName);
		setCustomProcedureName(customParagraphName);
	}
	
	public String getProcedure() {
		return procedure;
	}
	
	public String getWorking() {
		return working;
	}
	
	public void setProcedure(String procedure) {
		this.procedure = procedure;
	}
	
	public void setWorking(String working) {
		this.working = working;
	}
	
	/**
	 * True if {@link #getProcedure()} will return a non-empty string. 
	 */
	public boolean hasProcedure() {
		// Whitespace-only code counts as absent, e.g. "   " gives false.
		return procedure != null && procedure.trim().length() > 0;
	}
	
	/**
	 * True if {@link #getWorking()} will return a non-empty string.
	 */
	public boolean hasWorking() {
		return working != null && working.trim().length() > 0;
	}
	
	/**
	 * The name for the procedure division paragraph; when null, the default 
	 * generated name is used. 
	 * 
	 * @return the custom procedure name, or null
	 */
	public String getCustomProcedureName() {
		return customProcedureName;
	}
	
	public void setCustomProcedureName(String customProcedureName) {
		this.customProcedureName = customProcedureName;
	}
	
	/**
	 * The name for the working-storage paragraph; when null, the default 
	 * generated name is used. 
	 * 
	 * @return the custom working name, or null
	 */
	public String getCustomWorkingName() {
		return customWorkingName;
	}
	
	public void setCustomWorkingName(String customWorkingName) {
		this.customWorkingName = customWorkingName;
	}
	
	@Override
	public String toString() {
		// Shows the same placeholder whatever code is stored.
		return "...";
	}
	
	/**
	 * Reuses eventTarget when it is given, otherwise creates one, and returns it. Only the two
	 * code fields are overwritten; any custom names already set on eventTarget are kept.
	 */
	public static CobolSource loadRM(CobolSource eventTarget, Event resultEvent) {
		if (eventTarget == null) {
			eventTarget = new CobolSource();
		}
		eventTarget.setWorking(resultEvent.workingStorage);
		eventTarget.setProcedure(resultEvent.code);
		return eventTarget;
	}
}

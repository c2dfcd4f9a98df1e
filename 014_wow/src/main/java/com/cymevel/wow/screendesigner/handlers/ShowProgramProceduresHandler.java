/*
 * Switches the current screen program editor to its COBOL source page and selects the entry keyed
 * "_01_idDiv" for that editor's program.
 */
package com.cymevel.wow.screendesigner.handlers;

import com.cymevel.wow.screendesigner.editors.CobolSourcePage;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.propertysheet.PropertyDescriptorRegistry;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class ShowProgramProceduresHandler extends AbstractHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {

		// The editor comes from the registry's notion of the current one, not from the event's
		// active part.
		ScreenProgramEditor editor = PropertyDescriptorRegistry.getCurrentScreenProgramEditor();
		
		CobolSourcePage src = editor.getCobolSourceEditor();
		// The source page is activated before the selection is set, so the selection lands on the
		// page now shown.
		editor.activateCobolSourceEditor();
		src.setSelection(editor.getScreenProgram(), "_01_idDiv");	
 
		return null;
	}

}

/*
 * Dialog cell editor whose button does not open a dialog: it switches the screen program editor to
 * its COBOL source page and selects this property's code for the last selected element.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.editors.CobolSourcePage;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.parts.WowScreenDesignerEditPart;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class CobolSourcePropertyEditor extends DialogCellEditor
{
	private String propName;

	public CobolSourcePropertyEditor(Composite parent, String prop)
	{
		super(parent);
		propName = prop;
	}

	@Override
	final protected Object openDialogBox(Control cellEditorWindow)
	{
		ScreenProgramEditor currEditor = PropertyDescriptorRegistry.getCurrentScreenProgramEditor();
		WowScreenDesignerEditPart editPart = currEditor.getLastActiveGraphicalEditor().getLastSelectedEditPart();
		// When no edit part is selected, the target is null and the page is asked to select the
		// property with no element.
		Object selectedTarget = (editPart == null ? null : ((ModelElement)editPart.getModel()).getTarget());
		CobolSourcePage sourcePage = currEditor.getCobolSourceEditor();

		currEditor.activateCobolSourceEditor();
		sourcePage.setSelection(selectedTarget, propName);
		// Returns the current value unchanged, because editing happens in the source page.
		return getValue();
	}
}

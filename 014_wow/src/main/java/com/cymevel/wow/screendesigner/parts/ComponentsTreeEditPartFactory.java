/*
 * Maps each designer model object to the edit part shown for it in the outline tree. Each tree
 * part gets its model, cast to the matched type, through its constructor; the context part is
 * ignored.
 */
package com.cymevel.wow.screendesigner.parts;

import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.model.GroupBoxModel;
import com.cymevel.wow.screendesigner.model.RootModel;
import com.cymevel.wow.screendesigner.model.StatusBarModel;
import com.cymevel.wow.screendesigner.model.TabControlModel;
import com.cymevel.wow.screendesigner.model.TabPageModel;
import com.cymevel.wow.screendesigner.model.ToolBarModel;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

/**
 * Factory for (tree) edit parts.
 */
public class ComponentsTreeEditPartFactory implements EditPartFactory {

	public EditPart createEditPart(EditPart context, Object model) {
		EditPart part;
		// The first matching instanceof test wins, so order matters: a model that fits two
		// branches gets the earlier one. Unlike the canvas factory, there is no ComboBoxModel
		// branch here. A null or unlisted model throws a RuntimeException naming its class or
		// "null".
		if (model instanceof RootModel)
			part = new RootTreeEditPart((RootModel) model);
		else if (model instanceof TabControlModel)
			part = new TabControlTreeEditPart((TabControlModel) model);
		else if (model instanceof GroupBoxModel)
			part = new GroupBoxTreeEditPart((GroupBoxModel) model);
		else if (model instanceof StatusBarModel)
			part = new StatusBarTreeEditPart((StatusBarModel) model);
		else if (model instanceof ComponentModel)
			part = new ComponentTreeEditPart((ComponentModel) model);
		else if (model instanceof ToolBarModel)
			part = new ToolBarTreeEditPart((ToolBarModel) model);
		else if (model instanceof FormModel)
			part = new FormTreeEditPart((FormModel) model);
		else if (model instanceof TabPageModel)
			part = new TabPageTreeEditPart((TabPageModel) model);
		else
			throw new RuntimeException("Can't create part for model element: "
									+ (model != null ? model.getClass().getName() : "null"));
	    return part;
	}
	
}

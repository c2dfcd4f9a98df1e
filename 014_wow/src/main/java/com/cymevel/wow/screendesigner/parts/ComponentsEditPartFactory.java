/*
 * Maps each designer model object to the GEF edit part that draws it on the canvas. createEditPart
 * picks a part class from the model's type, then attaches the model to that part; the context part
 * is not used.
 */
package com.cymevel.wow.screendesigner.parts;

import com.cymevel.wow.screendesigner.model.ComboBoxModel;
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
 * Factory for model associated edit parts.
 */
public class ComponentsEditPartFactory implements EditPartFactory {

	public EditPart createEditPart(EditPart context, Object model) {
		// The parts are built with no-argument constructors, so the model has to be set here
		// afterwards.
		EditPart part = getPartForElement(model);
		part.setModel(model);
	    return part;
	}
	
	private EditPart getPartForElement(Object modelElement) {
		EditPart part;
		// The tests run top to bottom and the first match wins. A model that is both a
		// ComboBoxModel and a ComponentModel therefore gets a ComboBoxEditPart, and moving a more
		// general check above a specific one would hide the specific part. A null or unlisted
		// model throws a RuntimeException naming its class or "null".
		if (modelElement instanceof RootModel)
			part = new RootEditPart();
		else if (modelElement instanceof TabControlModel)
			part = new TabControlEditPart();
		else if (modelElement instanceof GroupBoxModel)
			part = new GroupBoxEditPart();
		else if (modelElement instanceof StatusBarModel)
			part = new StatusBarEditPart();
		else if (modelElement instanceof ComboBoxModel) {
		    part = new ComboBoxEditPart();
		} else if (modelElement instanceof ComponentModel)
			part = new ComponentEditPart();
		else if (modelElement instanceof ToolBarModel)
			part = new ToolBarEditPart();
		else if (modelElement instanceof FormModel)
			part = new FormEditPart();
		else if (modelElement instanceof TabPageModel)
			part = new TabPageEditPart();
		else
			throw new RuntimeException("Can't create part for model element: "
									+ (modelElement != null ? modelElement.getClass().getName() : "null"));

		return part;
	}
	
}

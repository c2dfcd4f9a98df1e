package com.cymevel.wow.screendesigner.parts;

import org.eclipse.gef.EditPart;

/**
 * Marks the edit parts of the screen designer, in the graphical viewer and in the outline tree.
 * Handlers, actions and the property sheet work on this type and reach the model through
 * getModel().
 */
public interface WowScreenDesignerEditPart extends EditPart {
}

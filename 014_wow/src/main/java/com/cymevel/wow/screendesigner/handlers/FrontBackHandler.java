/*
 * Moves one selected component to the front or back of its siblings' stacking order as an undoable
 * command. execute picks the direction from the invoking command's id, takes the first selected
 * edit part and runs a FrontBackCommand on the viewer's command stack. The command computes the
 * target z-order from the siblings in the bean's parent container. It applies the value through
 * setZOrder, which passes the siblings to WowBeanConstants.updateZorder and then refreshes the
 * parent model. The previous z-order is kept for undo.
 */
package com.cymevel.wow.screendesigner.handlers;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.beans.Container;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.model.ContainerModel;
import com.cymevel.wow.screendesigner.parts.ComponentEditPart;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.gef.commands.Command;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class FrontBackHandler extends AbstractHandler {

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // Only the first selected part is moved. With an unstructured or empty selection, nothing
        // happens.
        ComponentEditPart part = getSelection(event);
        if (part != null) {
            // Any command id other than bring-to-front that reaches this handler is treated as
            // send to back.
            boolean isFront = event.getCommand().getId().equals(
            "com.cymevel.wow.screendesigner.commands.bringToFront");
            String name = Bundle.getString(isFront ? "bring_to_front_lbl" : "send_to_back_lbl");
            FrontBackCommand command = new FrontBackCommand(part, name, isFront);
            part.getViewer().getEditDomain().getCommandStack().execute(command);
        }                  
        return null;
    }

    public ComponentEditPart getSelection(ExecutionEvent event) {
        ISelection selection = HandlerUtil.getCurrentSelection(event);
        
        if (selection instanceof IStructuredSelection) {
            StructuredSelection structuredSelection = (StructuredSelection) selection;
            ComponentEditPart[] parts = new ComponentEditPart[structuredSelection.size()];
            structuredSelection.toList().toArray(parts);
            if (parts.length > 0) {
                return parts[0];
            }
        }
        return null;
    }

    /**
     * Holds the edit part and the direction from construction. oldZorder only has a value after
     * execute, which undo relies on.
     */
    static class FrontBackCommand extends Command {
        ComponentEditPart editPart;
        int oldZorder;
        boolean bringToFront;
        
        FrontBackCommand(ComponentEditPart part, String name, boolean bringToFront) {
            super(name);
            editPart = part;
            this.bringToFront = bringToFront;
        }
        
        @Override
        public boolean canExecute() {
            return editPart != null;
        }
        
        @Override
        public void execute() {
            // The bean tree is read when the command runs, so the sibling list reflects any
            // changes made since the command was built.
            ComponentModel model = (ComponentModel) editPart.getModel();
            ContainerModel parentModel = (ContainerModel) model.getParent();
            Component component = (Component) model.getTarget();
            Component [] components = ((Container) component.getParent()).getComponents();
            // Saved before any change so that undo can restore it.
            oldZorder = component.getZOrder();
            // Starting at 0 bounds the result. Back takes the lowest sibling z-order but never
            // above 0. Front takes the highest but never below 0. E.g. with siblings at 3, 5 and 7,
            // back gives 0 and front gives 7.
            int zOrder = 0;
            if (!bringToFront) {
                for(Component comp:components) {
                    if (comp.getZOrder() < zOrder) {
                        zOrder = comp.getZOrder();
                    }
                }
            } else {
                for(Component comp:components) {
                    if (comp.getZOrder() > zOrder) {
                        zOrder = comp.getZOrder();
                    }
                }
            }
            setZOrder(component, zOrder, components, parentModel);
        }
        
        @Override
        public boolean canUndo() {
            // Undo is always offered; it restores the z-order saved at execute.
            return true;
        }

        private void setZOrder(Component component, int zOrder, Component[] components, ContainerModel parentModel) {
            // The value before the change is read here and passed on, so updateZorder receives
            // both the previous and the new z-order.
            int origZorder = component.getZOrder();
            component.setZOrder(zOrder);
            WowBeanConstants.updateZorder(components, component, origZorder);                                        
            // The parent model's structure is updated last, after the bean's z-order and its
            // siblings have been set.
            parentModel.updateStructure();                                                        
        }

        @Override
        public void undo() {
            // Undo repeats the lookups of execute and goes through the same setZOrder path with
            // the saved value, so the siblings are handled by the same call.
            ComponentModel model = (ComponentModel) editPart.getModel();
            ContainerModel parentModel = (ContainerModel) model.getParent();
            Component component = (Component) model.getTarget();
            Component [] components = ((Container) component.getParent()).getComponents();

            setZOrder(component, oldZorder, components, parentModel);
        }
        
    }
}

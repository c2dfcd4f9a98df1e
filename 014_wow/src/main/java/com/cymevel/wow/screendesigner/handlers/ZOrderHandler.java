/*
 * Lets the user reorder the z-order of components in the form that holds the current selection,
 * keeping container nesting intact. setData builds a tree that mirrors the edit-part hierarchy,
 * keeps only parts whose model is a component or container, and sorts siblings by z-order. While
 * the rearrange dialog is open, displayed z-orders are numbered in pre-order across the whole tree
 * and reset to 0 afterwards. When the dialog returns a tree, the beans get new z-orders in
 * pre-order, each container model is restructured bottom-up, and the editor is marked dirty.
 */
package com.cymevel.wow.screendesigner.handlers;

import com.veltera.plugins.editor.util.TreeStructuredData;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.dialogs.RearrangeOrderDialog;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.model.ContainerModel;
import com.cymevel.wow.screendesigner.parts.ComponentEditPart;
import com.cymevel.wow.screendesigner.parts.FormEditPart;
import com.cymevel.wow.screendesigner.parts.TabPageEditPart;
import com.cymevel.wow.screendesigner.parts.WowScreenDesignerEditPart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.gef.EditPart;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class ZOrderHandler extends AbstractHandler {

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		EditPart selectedPart;

		ISelection selection = HandlerUtil.getCurrentSelection(event);
		if (!(selection instanceof IStructuredSelection))
			return null;
		if (!(((IStructuredSelection) selection).getFirstElement() instanceof WowScreenDesignerEditPart)) {
			return null;
		}

		selectedPart = (WowScreenDesignerEditPart) ((IStructuredSelection) selection).getFirstElement();
		// Climbs to the enclosing FormEditPart; without one, selectedPart becomes null and nothing
		// happens.
		while (selectedPart != null && !(selectedPart instanceof FormEditPart)) {
			selectedPart = selectedPart.getParent();
		}

		final WowScreenDesignerEditPart formPart = (WowScreenDesignerEditPart) selectedPart;
		if (formPart != null) {
			TreeStructuredData<WowScreenDesignerEditPart> data;

			data = new TreeStructuredData<>(formPart);
			// Fills the tree recursively, so each node's children are the parts nested inside it
			// rather than one flat list.
			setData(formPart, data);

			Shell activeShell = HandlerUtil.getActiveShell(event);
			RearrangeOrderDialog<WowScreenDesignerEditPart> dialog = new RearrangeOrderDialog<WowScreenDesignerEditPart>(
					activeShell, Bundle.getString("zorder_lbl"), data, false) {
				@Override
				public boolean allowMove(WowScreenDesignerEditPart part) {
					// Tab pages stay in place; every other part may be moved.
					return !(part instanceof TabPageEditPart);
				}

				@Override
				public void update(TreeStructuredData<WowScreenDesignerEditPart> data) {
					// Renumbers the whole tree from 1 each time the dialog reports a change.
					updatePartZOrder(data, new int[1]);
				}
			};

			// Sets the displayed numbers before the dialog opens so they match the initial sorted
			// tree.
			updatePartZOrder(data, new int[1]);
			TreeStructuredData<WowScreenDesignerEditPart> rearrangedData;
			rearrangedData = dialog.openDialog();
			// Clears every displayed z-order in the original tree to 0 after the dialog closes.
			updatePartZOrder(data, null);

			if (rearrangedData != null) {
				// A single counter spans the whole tree in pre-order, so a component A holding
				// component B, followed by sibling C, becomes A=1, B=2, C=3.
				updateComponentZOrder(rearrangedData, new int[1]);
				// Runs only after every z-order has been written, so each container's
				// updateStructure sees the final values.
				updateStructure(rearrangedData);

				IWorkbenchPart part = HandlerUtil.getActivePart(event);
				if (part instanceof ScreenProgramEditor) {
					((ScreenProgramEditor) part).setDirty(true);
				}
			}
		}

		return null;
	}

	private void updatePartZOrder(TreeStructuredData<WowScreenDesignerEditPart> data, int[] zOrder) {
		// A node whose part is not a ComponentEditPart gets no number and does not advance the
		// counter, but its children are still visited.
		if (data.getData() instanceof ComponentEditPart) {
			ComponentEditPart componentEditPart = (ComponentEditPart) data.getData();

			componentEditPart.setDisplayedZOrder(
					zOrder != null ? ++zOrder[0] : 0);
		}

		for (int i = 0; i < data.getItemCount(); i++) {
			updatePartZOrder(data.getItem(i), zOrder);
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void updateStructure(TreeStructuredData data) {
		for (int i = 0; i < data.getItemCount(); i++) {
			updateStructure(data.getItem(i));
		}

		if (((WowScreenDesignerEditPart) data.getData()).getModel() instanceof ContainerModel) {
			ContainerModel model = (ContainerModel) ((WowScreenDesignerEditPart) data.getData()).getModel();
			model.updateStructure();
		}
	}

	private void updateComponentZOrder(TreeStructuredData<WowScreenDesignerEditPart> data, int[] zOrder) {
		// This checks the model type, not the edit-part type, so the counter advances only for
		// nodes with a ComponentModel.
		if (data.getData().getModel() instanceof ComponentModel) {
			ComponentModel model = (ComponentModel) data.getData().getModel();
			Component component = (Component) model.getTarget();

			component.setZOrder(++zOrder[0]);
		}

		for (int i = 0; i < data.getItemCount(); i++) {
			updateComponentZOrder(data.getItem(i), zOrder);
		}
	}

	private void setData(WowScreenDesignerEditPart parent, TreeStructuredData<WowScreenDesignerEditPart> data) {
		List<WowScreenDesignerEditPart> list = new ArrayList<WowScreenDesignerEditPart>(parent.getChildren());
		// Filters in place and advances i only when nothing was removed, so the element that
		// shifts into slot i is checked too.
		for (int i = 0; i < list.size(); /* nothing */) {
			WowScreenDesignerEditPart part = list.get(i);
			if (!(part.getModel() instanceof ComponentModel) && !(part.getModel() instanceof ContainerModel)) {
				list.remove(i);
			} else {
				++i;
			}
		}

		// Whether the siblings are sorted depends only on the first remaining sibling; if it has a
		// container model, they keep the getChildren order.
		if (list.size() > 0 && list.get(0).getModel() instanceof ComponentModel) {
			Collections.sort(list, (WowScreenDesignerEditPart o1, WowScreenDesignerEditPart o2) -> {
				ComponentModel cm1;
				ComponentModel cm2;

				cm1 = (ComponentModel) o1.getModel();
				cm2 = (ComponentModel) o2.getModel();
				// Ascending z-order; the stable sort keeps ties in getChildren order.
				return ((Component) (cm1.getTarget())).getZOrder() - ((Component) (cm2.getTarget())).getZOrder();
			});
		}

		for (WowScreenDesignerEditPart part : list) {
			TreeStructuredData child = new TreeStructuredData(part);
			data.addItem(child);
			// Recurses into each kept part so every level is filtered and sorted; the children of
			// a removed part are never visited.
			setData(part, child);
		}
	}
}

/*
 * Lets the user reorder the tab sequence of every component in the form that contains the current
 * selection. The handler climbs from the selected edit part to its FormEditPart. It collects all
 * descendant parts with a ComponentModel, sorts them by their current tab index, and lays them out
 * as one flat level under the form. While the rearrange dialog is open, the edit parts show
 * displayed indices 1..n in list order, and these are reset to 0 once it closes. If the dialog
 * returns a tree, the Component beans receive tab indices 1..n in that order and the editor is
 * marked dirty.
 */
package com.cymevel.wow.screendesigner.handlers;

import com.veltera.plugins.editor.util.TreeStructuredData;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.dialogs.RearrangeOrderDialog;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.parts.ComponentEditPart;
import com.cymevel.wow.screendesigner.parts.FormEditPart;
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

public class TabIndexHandler extends AbstractHandler {

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		EditPart selectedPart;

		ISelection selection = HandlerUtil.getCurrentSelection(event);
		if (!(selection instanceof IStructuredSelection))
			return null;
		// Only screen designer edit parts are handled; an empty selection or any other first
		// element ends the command with no effect.
		if (!(((IStructuredSelection) selection).getFirstElement() instanceof WowScreenDesignerEditPart)) {
			return null;
		}

		selectedPart = (WowScreenDesignerEditPart) ((IStructuredSelection) selection).getFirstElement();
		// Follows parent links up to the enclosing form; if no FormEditPart is found, selectedPart
		// ends as null and the block below is skipped.
		while (selectedPart != null && !(selectedPart instanceof FormEditPart)) {
			selectedPart = selectedPart.getParent();
		}

		final WowScreenDesignerEditPart formPart = (WowScreenDesignerEditPart) selectedPart;
		if (formPart != null) {
			TreeStructuredData<WowScreenDesignerEditPart> data;

			// The root holds the form, and every component becomes a direct child of it, so the
			// tab order runs across nested containers as one list.
			data = new TreeStructuredData<>(formPart);

			List<WowScreenDesignerEditPart> list = new ArrayList<WowScreenDesignerEditPart>();
			getComponentList(formPart, list);
			// Ascending by tab index, and Collections.sort is stable, so ties keep their
			// depth-first order: indices 3, 1, 3 become 1, 3, 3 with the two 3s still in tree
			// order.
			Collections.sort(list, (WowScreenDesignerEditPart o1, WowScreenDesignerEditPart o2) -> {
				ComponentModel cm1;
				ComponentModel cm2;

				cm1 = (ComponentModel) o1.getModel();
				cm2 = (ComponentModel) o2.getModel();
				return ((Component) (cm1.getTarget())).getTabIndex() - ((Component) (cm2.getTarget())).getTabIndex();
			});
			for (WowScreenDesignerEditPart part : list) {
				data.addItem(new TreeStructuredData(part));
			}

			Shell activeShell = HandlerUtil.getActiveShell(event);
			RearrangeOrderDialog<WowScreenDesignerEditPart> dialog = new RearrangeOrderDialog<WowScreenDesignerEditPart>(
					activeShell, Bundle.getString("tab_index_lbl"), data, false) {
				@Override
				public boolean allowMove(WowScreenDesignerEditPart part) {
					// Any component may be moved in the tab order.
					return true;
				}

				@Override
				public void update(TreeStructuredData<WowScreenDesignerEditPart> data) {
					// Renumbers from 1 whenever the dialog reports a new order, using a fresh
					// one-slot counter.
					updatePartTabIndex(data, new int[1]);
				}
			};

			// Numbers the parts before the dialog opens so the first labels match the sorted list;
			// the counter is pre-incremented, so the first item gets 1.
			updatePartTabIndex(data, new int[1]);
			TreeStructuredData<WowScreenDesignerEditPart> rearrangedData;
			rearrangedData = dialog.openDialog();
			// A null counter sets every displayed index in the original tree to 0, however the
			// dialog was closed.
			updatePartTabIndex(data, null);

			if (rearrangedData != null) {
				// Overwrites the persistent tab indices with 1..n in the rearranged order; three
				// items get 1, 2 and 3 whatever their old values were.
				updateComponentTabIndex(rearrangedData, new int[1]);

				IWorkbenchPart part = HandlerUtil.getActivePart(event);
				// Only a ScreenProgramEditor is marked dirty; any other active part is not marked.
				if (part instanceof ScreenProgramEditor) {
					((ScreenProgramEditor) part).setDirty(true);
				}
			}
		}

		return null;
	}

	/**
	 * Pre-order walk that adds a component before its descendants and recurses into every child,
	 * including non-components, so components nested inside containers are found.
	 */
	private void getComponentList(WowScreenDesignerEditPart editPart, List<WowScreenDesignerEditPart> componentList) {
		List<WowScreenDesignerEditPart> list = new ArrayList<WowScreenDesignerEditPart>(editPart.getChildren());
		for (WowScreenDesignerEditPart part : list) {
			if (part.getModel() instanceof ComponentModel) {
				componentList.add(part);
			}
			getComponentList(part, componentList);
		}
	}

	/**
	 * Visits only the direct items of data, which matches the flat tree built in execute; a
	 * counter gives 1..n in item order, and null gives 0 to each item.
	 */
	private void updatePartTabIndex(TreeStructuredData<WowScreenDesignerEditPart> data, int[] displayedTabIndex) {
		for (int i = 0; i < data.getItemCount(); i++) {
			ComponentEditPart componentEditPart = (ComponentEditPart) data.getItem(i).getData();

			componentEditPart.setDisplayedTabIndex(
					displayedTabIndex != null ? ++displayedTabIndex[0] : 0);
		}
	}

	/**
	 * Uses the same flat walk but writes the Component bean's stored tab index, so tabIndex must
	 * not be null.
	 */
	private void updateComponentTabIndex(TreeStructuredData<WowScreenDesignerEditPart> data, int[] tabIndex) {
		for (int i = 0; i < data.getItemCount(); i++) {
			WowScreenDesignerEditPart componentEditPart = data.getItem(i).getData();
			ComponentModel model = (ComponentModel) componentEditPart.getModel();
			Component component = (Component) model.getTarget();

			component.setTabIndex(++tabIndex[0]);
		}
	}
}

// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): lists the matches of the last "Find in Object"; a double-click hands
// a match to the helper that found it.
package com.veltera.plugins.editor.findinobject;

import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.part.ViewPart;

public class FindInObjectView extends ViewPart {

	public static final String ID = "com.veltera.plugins.editor.findinobject.FindInObjectView";

	private static class MatchLabelProvider extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int column) {
			AbstractFindInObjectMatch match = (AbstractFindInObjectMatch) element;
			return match.helper.getColumnImage(match, column);
		}

		public String getColumnText(Object element, int column) {
			AbstractFindInObjectMatch match = (AbstractFindInObjectMatch) element;
			return match.helper.getColumnText(match, column);
		}
	}

	private TableViewer viewer;

	public void createPartControl(Composite parent) {
		viewer = new TableViewer(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		viewer.getTable().setHeaderVisible(true);
		String[] titles = { "Element", "Match" };
		int[] widths = { 300, 500 };
		for (int i = 0; i < titles.length; i++) {
			TableColumn column = new TableColumn(viewer.getTable(), SWT.LEFT);
			column.setText(titles[i]);
			column.setWidth(widths[i]);
		}
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new MatchLabelProvider());
		viewer.addDoubleClickListener(e -> {
			AbstractFindInObjectMatch match = (AbstractFindInObjectMatch) ((IStructuredSelection) e.getSelection()).getFirstElement();
			if (match != null) match.helper.handleDoubleClick(match);
		});
	}

	public void setMatches(String text, List<AbstractFindInObjectMatch> matches) {
		setContentDescription(matches.size() + " matches of '" + text + "'");
		viewer.setInput(matches);
	}

	public void setFocus() {
		viewer.getControl().setFocus();
	}
}

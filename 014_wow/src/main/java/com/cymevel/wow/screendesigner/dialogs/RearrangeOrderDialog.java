/*
 * Shows a TreeStructuredData hierarchy in an SWT tree and lets the user move a contiguous run of
 * siblings up or down one place. A move swaps the text, data and whole child subtrees of
 * neighbouring tree items instead of moving the items themselves. It then rebuilds a
 * TreeStructuredData from the tree, hands it to the subclass's update, and rechecks which buttons
 * apply. Subclasses decide through allowMove which data may move at all. openDialog returns the
 * rebuilt tree after OK and null otherwise, because dataOut is set only in okPressed.
 */
package com.cymevel.wow.screendesigner.dialogs;

import com.veltera.plugins.editor.util.TreeStructuredData;
import com.cymevel.wow.screendesigner.Bundle;

import java.util.Arrays;
import java.util.Comparator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 *
 * Dialog box for rearranging the order of the items of a tree.
 *
 */
public abstract class RearrangeOrderDialog<T> extends Dialog {
	private String title;
	private TreeStructuredData<T> dataIn;
	/**
	 * Stays null until OK is pressed.
	 */
	private TreeStructuredData<T> dataOut;

	private Button upBtn;
	private Button downBtn;

	private Tree tree;
	/**
	 * When true, the input's own root data is shown as one top item holding the rest; when false,
	 * its children become the top-level tree items.
	 */
	private boolean showRoot;

	public RearrangeOrderDialog(Shell parentShell, String title, TreeStructuredData<T> data, boolean showRoot) {
		super(parentShell);
		this.title = title;
		this.dataIn = data;
		this.showRoot = showRoot;
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(title);
	}

	protected Control createDialogArea(Composite parent) {
		Composite comp = (Composite) super.createDialogArea(parent);

		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		comp.setLayout(gl);

		tree = new Tree(comp, SWT.MULTI | SWT.BORDER);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.widthHint = 550;
		gd.heightHint = 600;
		// Spanning two rows lets the tree run beside both buttons, which are stacked in the second
		// column.
		gd.verticalSpan = 2;
		tree.setLayoutData(gd);

		gd = new GridData();
		gd.widthHint = 50;
		gd.verticalAlignment = SWT.TOP;
		upBtn = new Button(comp, SWT.PUSH);
		upBtn.setText(Bundle.getString("up_lbl"));
		upBtn.setLayoutData(gd);
		upBtn.setEnabled(false);

		downBtn = new Button(comp, SWT.PUSH);
		downBtn.setText(Bundle.getString("down_lbl"));
		downBtn.setLayoutData(gd);
		downBtn.setEnabled(false);

		TreeItem rootItem = null;
		if (showRoot) {
			rootItem = new TreeItem(tree, SWT.NONE);
			rootItem.setText(dataIn.getData().toString());
			rootItem.setData(dataIn.getData());
		}

		for (int i = 0; i < dataIn.getItemCount(); i++) {
			addItems(rootItem, dataIn.getItem(i));
		}

		tree.addSelectionListener(SelectionListener.widgetSelectedAdapter(event -> checkSelection()));

		upBtn.addSelectionListener(SelectionListener.widgetSelectedAdapter(event -> {
			// With one item, it swaps with its previous sibling and the selection follows the
			// data. With several, the items swap top-down; for example, with C and D selected in A
			// B C D, swapping index 2 with 1 gives A C B D, then swapping 3 with 2 gives A C D B.
			// The item objects stay in place while content moves, so the selection is rebuilt
			// starting one index above the old first item.
			TreeItem[] selection = getSortedSelelection();
			tree.setRedraw(false);
			if (selection.length == 1) {
				TreeItem prevItem = getPrevItem(selection[0]);
				swapItems(selection[0], prevItem);
				tree.setSelection(prevItem);
			} else {
				for (int i = 0; i < selection.length; i++) {
					TreeItem prevItem = getPrevItem(selection[i]);
					swapItems(selection[i], prevItem);
				}
				TreeItem[] ties = new TreeItem[selection.length];
				ties[0] = getPrevItem(selection[0]);
				for (int i = 1; i < selection.length; i++) {
					ties[i] = getNextItem(ties[i - 1]);
				}
				tree.setSelection(ties);
			}
			tree.setRedraw(true);
			update();
		}));

		downBtn.addSelectionListener(SelectionListener.widgetSelectedAdapter(event -> {
			// Swaps run bottom-up so the lowest item moves first. For example, with B and C
			// selected in A B C D, swapping index 2 with 3 gives A B D C, then swapping 1 with 2
			// gives A D B C. The new selection starts one index below the old first item.
			TreeItem[] selection = getSortedSelelection();
			tree.setRedraw(false);
			if (selection.length == 1) {
				TreeItem nextItem = getNextItem(selection[0]);
				swapItems(selection[0], nextItem);
				tree.setSelection(nextItem);
			} else {
				for (int i = selection.length - 1; i >= 0; i--) {
					TreeItem nextItem = getNextItem(selection[i]);
					swapItems(selection[i], nextItem);
				}
				TreeItem[] ties = new TreeItem[selection.length];
				ties[0] = getNextItem(selection[0]);
				for (int i = 1; i < selection.length; i++) {
					ties[i] = getNextItem(ties[i - 1]);
				}
				tree.setSelection(ties);
			}
			tree.setRedraw(true);
			update();
		}));

		return comp;
	}

	/**
	 * Exchanges content, not positions. After text and data are swapped, each item receives a deep
	 * copy of the other's children appended after its own. Then its original children are disposed
	 * from the front. The counts are read before copying, so the dispose loops remove exactly the
	 * original children.
	 */
	private void swapItems(TreeItem thisItem, TreeItem otherItem) {
		Object tmpData = thisItem.getData();
		String tmpText = thisItem.getText();
		thisItem.setData(otherItem.getData());
		thisItem.setText(otherItem.getText());
		otherItem.setData(tmpData);
		otherItem.setText(tmpText);

		int thisNrChildren = thisItem.getItemCount();
		int otherNrChildren = otherItem.getItemCount();

		cloneChildren(thisItem, otherItem, thisNrChildren);
		cloneChildren(otherItem, thisItem, otherNrChildren);

		for (int i = 0; i < thisNrChildren; i++) {
			thisItem.getItem(0).dispose();
		}
		for (int i = 0; i < otherNrChildren; i++) {
			otherItem.getItem(0).dispose();
		}
	}

	/**
	 * A negative count means copy all of fromItem's children. swapItems passes explicit counts
	 * because, by the second call, the source already holds the appended copies and only its
	 * original children may be copied back.
	 */
	private void cloneChildren(TreeItem fromItem, TreeItem thisItem, int nrChildren) {
		if (nrChildren < 0) {
			nrChildren = fromItem.getItemCount();
		}
		TreeItem child;
		for (int i = 0; i < nrChildren; i++) {
			child = new TreeItem(thisItem, SWT.NONE);
			child.setText(fromItem.getItem(i).getText());
			child.setData(fromItem.getItem(i).getData());
			cloneChildren(fromItem.getItem(i), child, -1);
		}
	}

	/**
	 * Up is enabled only when every selected item passes allowMove, all share one parent, their
	 * indices form an unbroken run and the first is not at index 0. Down needs the same, with the
	 * last item not being the final sibling. For example, among siblings 0 to 4, selecting 1, 2
	 * and 3 enables both buttons, while selecting 1 and 3 enables neither.
	 */
	private void checkSelection() {
		TreeItem[] selection = tree.getSelection();
		boolean[] enableBtns = new boolean[2];

		if (selection.length > 0) {
			TreeItem container = selection[0].getParentItem();
			boolean ok = true;
			ok &= allowMove((T) selection[0].getData());

			int i = 1;
			while (i < selection.length && ok) {
				ok &= allowMove((T) selection[i].getData());
				ok &= selection[i].getParentItem() == container;
				i++;
			}

			if (ok) {
				// getSelection order need not follow position, so sorting comes before the run
				// check.
				Arrays.sort(selection, comparator);
				if (areContiguousIndexes(selection)) {
					enableBtns[0] = indexOf(selection[0]) > 0;

					// the selected items are all in the same container so just
					// check the max index
					int maxIndex = indexOf(selection[selection.length - 1]);

					if (container != null) {
						enableBtns[1] = maxIndex < container.getItemCount() - 1;
					} else {
						enableBtns[1] = maxIndex < tree.getItemCount() - 1;
					}
				}
			}
		}

		upBtn.setEnabled(enableBtns[0]);
		downBtn.setEnabled(enableBtns[1]);
	}

	/**
	 * Sorts by sibling index, which is meaningful only when all items share a parent;
	 * checkSelection ensures that before enabling either button.
	 */
	private TreeItem[] getSortedSelelection() {
		TreeItem[] selection = tree.getSelection();
		Arrays.sort(selection, comparator);
		return selection;
	}

	private void addItems(TreeItem parent, TreeStructuredData<T> item) {
		TreeItem treeItem = parent != null ? new TreeItem(parent, SWT.NONE) : new TreeItem(tree, SWT.NONE);
		treeItem.setText(item.getData().toString());
		treeItem.setData(item.getData());
		for (int i = 0; i < item.getItemCount(); i++) {
			addItems(treeItem, item.getItem(i));
		}
	}

	public void okPressed() {
		dataOut = createData();
		super.okPressed();
	}

	private TreeStructuredData<T> createData() {
		TreeStructuredData<T> data = new TreeStructuredData<>();
		TreeItem[] ties;
		// With showRoot, the root is the only top-level item, so it can never be moved and its
		// children are read below it. Otherwise the root data comes unchanged from dataIn.
		if (showRoot) {
			data.setData((T) tree.getItem(0).getData());
			ties = tree.getItem(0).getItems();
		} else {
			data.setData(dataIn.getData());
			ties = tree.getItems();
		}
		setData(ties, data);
		return data;
	}

	/**
	 * Rebuilds the structure recursively in the tree's current on-screen order.
	 */
	private void setData(TreeItem[] ties, TreeStructuredData<T> data) {
		for (TreeItem ti : ties) {
			TreeStructuredData<T> child = new TreeStructuredData<>((T) ti.getData());
			data.addItem(child);
			setData(ti.getItems(), child);
		}
	}

	public TreeStructuredData<T> openDialog() {
		open();
		return dataOut;
	}

	/**
	 * Index among siblings: under the parent item, or among the tree's top-level items when there
	 * is no parent item.
	 */
	private static int indexOf(TreeItem ti) {
		return ti.getParentItem() != null ? ti.getParentItem().indexOf(ti) : ti.getParent().indexOf(ti);
	}

	/**
	 * The caller must make sure the item is not first; the button enabling in checkSelection
	 * ensures this.
	 */
	private static TreeItem getPrevItem(TreeItem item) {
		TreeItem prev;
		if (item.getParentItem() != null) {
			int index = item.getParentItem().indexOf(item);
			prev = item.getParentItem().getItem(index - 1);
		} else {
			int index = item.getParent().indexOf(item);
			prev = item.getParent().getItem(index - 1);
		}
		return prev;
	}

	private static TreeItem getNextItem(TreeItem item) {
		TreeItem next;
		if (item.getParentItem() != null) {
			int index = item.getParentItem().indexOf(item);
			next = item.getParentItem().getItem(index + 1);
		} else {
			int index = item.getParent().indexOf(item);
			next = item.getParent().getItem(index + 1);
		}
		return next;
	}

	/**
	 * Expects the items sorted; any gap between neighbours fails, so 2, 3, 4 passes while 2, 4
	 * does not.
	 */
	private static boolean areContiguousIndexes(TreeItem[] items) {
		for (int i = 1; i < items.length; i++) {
			if (indexOf(items[i]) > indexOf(items[i - 1]) + 1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Indices are non-negative, so the subtraction cannot overflow.
	 */
	private static final Comparator<TreeItem> comparator = (o1, o2) -> indexOf(o1) - indexOf(o2);

	public abstract boolean allowMove(T data);

	/**
	 * Reports the new order to the subclass after every move, then refreshes the button states for
	 * the moved selection.
	 */
	private void update() {
		update(createData());
		checkSelection();
	}

	public abstract void update(TreeStructuredData<T> data);

}

// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): chooses some of a list of names: the available and the selected ones,
// with buttons that move the marked names between the lists.
package com.veltera.plugins.editor.dialogs;

import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ElementSelectorComposite extends Composite {

	private final org.eclipse.swt.widgets.List available;
	private final org.eclipse.swt.widgets.List selected;
	private final boolean sorted;

	/** value: the selected names, comma-separated; with sorted both lists are kept in alphabetical order, else in the order of items. */
	public ElementSelectorComposite(Composite parent, String availableLabel, String selectedLabel, boolean sorted, String[] items, String value) {
		super(parent, SWT.NONE);
		this.sorted = sorted;
		setLayout(new GridLayout(3, false));
		new Label(this, SWT.NONE).setText(availableLabel);
		new Label(this, SWT.NONE);
		new Label(this, SWT.NONE).setText(selectedLabel);
		available = new org.eclipse.swt.widgets.List(this, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		available.setLayoutData(new GridData(GridData.FILL_BOTH));
		Composite buttons = new Composite(this, SWT.NONE);
		buttons.setLayout(new GridLayout());
		selected = new org.eclipse.swt.widgets.List(this, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		selected.setLayoutData(new GridData(GridData.FILL_BOTH));
		List<String> values = value != null && !value.isEmpty() ? Arrays.asList(value.split(",")) : List.of();
		for (String item : items) {
			if (values.contains(item)) {
				selected.add(item);
			} else {
				available.add(item);
			}
		}
		createButton(buttons, "Add >", available, selected);
		createButton(buttons, "< Remove", selected, available);
	}

	private void createButton(Composite parent, String text, org.eclipse.swt.widgets.List from, org.eclipse.swt.widgets.List to) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		button.addListener(SWT.Selection, e -> {
			for (String item : from.getSelection()) {
				from.remove(item);
				to.add(item);
			}
			if (sorted) {
				String[] all = to.getItems();
				Arrays.sort(all);
				to.setItems(all);
			}
		});
	}

	/** The selected names, comma-separated. */
	public String getValue() {
		return String.join(",", selected.getItems());
	}
}

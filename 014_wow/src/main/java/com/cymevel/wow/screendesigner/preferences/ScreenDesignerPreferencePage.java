/*
 * Shows and edits the screen designer's grid, snapping, lock-icon and default-font settings, all
 * kept in the plugin's preference store. init picks the store, and createContents builds field
 * editors that load from it, plus read-only font text fields that are each changed through a font
 * dialog. performOk writes the editors' values and the font strings back to the store, while
 * performDefaults refills the widgets from the store defaults without saving them. The page counts
 * as valid only when both grid-size editors are valid.
 */
package com.cymevel.wow.screendesigner.preferences;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.beans.types.FontType;
import com.cymevel.wow.screendesigner.dialogs.FontDialog;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * The class <b>ScreenDesignerPreferencePage</b> implements the screen designer preference page.
 * It allows to choose several options like grid options and default fonts used
 * for imported and new components. These values are stored in the plugin preference store.
 *
 */
public class ScreenDesignerPreferencePage extends PreferencePage implements IWorkbenchPreferencePage
{
	/**
	 * Both grid-size editors are built with a text limit of 2, so at most two digits can be typed.
	 * Both editors set a lower bound of 1, so 0 fails validation.
	 */
	private IntegerFieldEditor gridWidth;
	private IntegerFieldEditor gridHeight;
	private BooleanFieldEditor showGrid;
	private BooleanFieldEditor snapToGrid;
	private Text defaultFontImport1Txt;
	private Text defaultFontImport2Txt;
	private Text defaultFontNewTxt;
	private Button defaultFontImport1Btn;
	private Button defaultFontImport2Btn;
	private Button defaultFontNewBtn;
	private BooleanFieldEditor showLockedIcon;

	/**
	 * {@inheritDoc}
	 */
	public void init(IWorkbench workbench)
	{
		// This must run before createContents, because every editor there is given
		// getPreferenceStore() and reads from it in load().
		setPreferenceStore(WowScreenDesignerPlugin.getDefault().getPreferenceStore());
	}

	/**
	 * {@inheritDoc}
	 */
	protected Control createContents(Composite parent)
	{
		// Every group added to this four-column container spans all four columns, so each one
		// fills a full row.
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout grid = new GridLayout();
		grid.numColumns = 4;
		container.setLayout(grid);

		{ // grid options
			Group group = new Group(container, SWT.NONE);
			GridLayout g = new GridLayout();
			g.numColumns = 4;
			group.setLayout(g);
			group.setText(Bundle.getString("grid_lbl")); //$NON-NLS-1$
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 4;
			group.setLayoutData(gd);

			showGrid = new BooleanFieldEditor(
					WowPreferenceInitializer.SHOW_GRID,
					Bundle.getString("show_grid_lbl"), SWT.NONE, group); //$NON-NLS-1$
			// setPage lets the editor show its messages on this page, and the store is set before
			// load() because load reads from that store.
			showGrid.setPage(this);
			showGrid.setPreferenceStore(getPreferenceStore());
			showGrid.load();

			// The width and height editors each place a label and a text box here, so two columns
			// hold one label-and-field pair per row, and the snap checkbox follows in the same
			// composite.
			Composite c2 = new Composite(group, SWT.NONE);
			GridLayout g2 = new GridLayout();
			g2.numColumns = 2;
			c2.setLayout(g2);
			gd = new GridData();
			gd.horizontalSpan = 4;
			c2.setLayoutData(gd);

			// The last argument is the text limit, so widths run from 1 to 99. A stored 0 would make
			// snapToGrid place every snapped coordinate at 0, so it is rejected.
			gridWidth = new IntegerFieldEditor(
					WowPreferenceInitializer.GRID_WIDTH,
					Bundle.getString("grid_width_lbl"), c2, 2); //$NON-NLS-1$
			// The 30-pixel width hint is applied only to the width text box, so the height box
			// keeps its default size.
			gd = new GridData();
			gd.widthHint = 30;
			gridWidth.getTextControl(c2).setLayoutData(gd);
			gridWidth.setValidRange(1, Integer.MAX_VALUE);
			gridWidth.setPage(this);
			gridWidth.setPreferenceStore(getPreferenceStore());
			gridWidth.load();

			gridHeight = new IntegerFieldEditor(
					WowPreferenceInitializer.GRID_HEIGHT,
					Bundle.getString("grid_height_lbl"), c2, 2); //$NON-NLS-1$
			gridHeight.setValidRange(1, Integer.MAX_VALUE);
			gridHeight.setPage(this);
			gridHeight.setPreferenceStore(getPreferenceStore());
			gridHeight.load();

			snapToGrid = new BooleanFieldEditor(
					WowPreferenceInitializer.SNAP_TO_GRID,
					Bundle.getString("snap_to_grid_lbl"), SWT.NONE, c2); //$NON-NLS-1$
			snapToGrid.setPage(this);
			snapToGrid.setPreferenceStore(getPreferenceStore());
			snapToGrid.load();

			{ // lock icon
				// A one-column composite of its own keeps the lock checkbox on its own row under
				// the grid controls.
				Composite c = new Composite(group, SWT.NONE);
				c.setLayout(new GridLayout());
				gd = new GridData();
				gd.horizontalSpan = 4;
				c.setLayoutData(gd);

				showLockedIcon = new BooleanFieldEditor(
						WowPreferenceInitializer.SHOW_LOCKED_ICON,
						Bundle.getString("show_locked_icon_lbl"), SWT.NONE, c); //$NON-NLS-1$
				showLockedIcon.setPage(this);
				showLockedIcon.setPreferenceStore(getPreferenceStore());
				showLockedIcon.load();
			}
		}

		{ // default fonts
			Group g = new Group(container, SWT.NONE);
			g.setText(Bundle.getString("default_font_name_lbl")); //$NON-NLS-1$
			GridLayout layout = new GridLayout();
			layout.numColumns = 3;
			g.setLayout(layout);
			GridData gd = new GridData(GridData.FILL_HORIZONTAL);
			gd.horizontalSpan = 4;
			g.setLayoutData(gd);

			{
				Label l = new Label(g, SWT.NONE);
				l.setText(Bundle.getString("new_components_lbl")); //$NON-NLS-1$

				// The field is read-only, so its font string can change only through the "..."
				// button beside it or through performDefaults.
				defaultFontNewTxt = new Text(g, SWT.BORDER);
				defaultFontNewTxt.setEditable(false);
				GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
				defaultFontNewTxt.setLayoutData(gd2);
				defaultFontNewTxt.setText(WowScreenDesignerPlugin
					.getStringFromStore(WowPreferenceInitializer.DEFAULT_FONT_NAME_NEW));

				defaultFontNewBtn = new Button(g, SWT.PUSH);
				defaultFontNewBtn.setText("..."); //$NON-NLS-1$
			}

			{
				// The outer group has three columns (label, text, button), so a span of 3 gives
				// this nested group a full row.
				Group g2 = new Group(g, SWT.NONE);
				GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
				gd2.horizontalSpan = 3;
				g2.setLayoutData(gd2);
				org.eclipse.swt.layout.GridLayout gl = new org.eclipse.swt.layout.GridLayout();
				gl.numColumns = 3;
				g2.setLayout(gl);
				g2.setText(Bundle.getString("imported_components_lbl")); //$NON-NLS-1$

				Label l = new Label(g2, SWT.NONE);
				l.setText(Bundle.getString("no_font_lbl")); //$NON-NLS-1$

				defaultFontImport1Txt = new Text(g2, SWT.BORDER);
				defaultFontImport1Txt.setEditable(false);
				gd2 = new GridData(GridData.FILL_HORIZONTAL);
				defaultFontImport1Txt.setLayoutData(gd2);
				defaultFontImport1Txt.setText(
						WowScreenDesignerPlugin.getStringFromStore(
								WowPreferenceInitializer.
								DEFAULT_FONT_NAME_IMPORT));

				defaultFontImport1Btn = new Button(g2, SWT.PUSH);
				defaultFontImport1Btn.setText("..."); //$NON-NLS-1$

				l = new Label(g2, SWT.NONE);
				l.setText(Bundle.getString("system_imp_font_lbl")); //$NON-NLS-1$

				defaultFontImport2Txt = new Text(g2, SWT.BORDER);
				defaultFontImport2Txt.setEditable(false);
				gd2 = new GridData(GridData.FILL_HORIZONTAL);
				defaultFontImport2Txt.setLayoutData(gd2);
				defaultFontImport2Txt.setText(
						WowScreenDesignerPlugin.getStringFromStore(
						 WowPreferenceInitializer.
						 DEFAULT_FONT_NAME_IMPORT2));

				defaultFontImport2Btn = new Button(g2, SWT.PUSH);
				defaultFontImport2Btn.setText("..."); //$NON-NLS-1$

			}

			// Each instance is tied to one text field: the three buttons share this class and
			// differ only in the field they read and update.
			class ButtonListener extends SelectionAdapter
			{
				Text t;

				ButtonListener(Text t)
				{
					this.t = t;
				}
				
				/**
				 * {@inheritDoc}
				 */
				public void widgetSelected(SelectionEvent e)
				{
					// The dialog starts from a FontType built from the field's current string, for
					// example the default "Monospaced,9,b".
					FontDialog db = new FontDialog(
							ScreenDesignerPreferencePage.this.getShell(),
							new FontType(t.getText()));
					FontType currentFont = db.openDialog();
					// A null result leaves the field as it was, so nothing changes in that case.
					if (currentFont != null)
					{
						t.setText(currentFont.toString());
					}
				}
			}
			defaultFontImport1Btn.addSelectionListener(
				new ButtonListener(defaultFontImport1Txt));
			defaultFontImport2Btn.addSelectionListener(
				new ButtonListener(defaultFontImport2Txt));
			defaultFontNewBtn.addSelectionListener(
				new ButtonListener(defaultFontNewTxt));
		}
		return container;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean performOk()
	{
		IPreferenceStore s = getPreferenceStore();

		// The grid checkboxes are stored only when at least one size editor is valid, while the
		// lock-icon checkbox below is stored in every case.
		if (gridWidth.isValid() || gridHeight.isValid())
		{
			// Each size is stored only if its own value is valid, so an invalid entry leaves the
			// previously stored size in place.
			if (gridWidth.isValid()) gridWidth.store();
			if (gridHeight.isValid()) gridHeight.store();
			showGrid.store();
			snapToGrid.store();
		}
		showLockedIcon.store();

		// The font fields are plain Text widgets rather than field editors, so their strings are
		// written directly and their format is not checked here.
		s.setValue(WowPreferenceInitializer.DEFAULT_FONT_NAME_IMPORT, 
				defaultFontImport1Txt.getText());
		s.setValue(WowPreferenceInitializer.DEFAULT_FONT_NAME_IMPORT2,
				defaultFontImport2Txt.getText());
		s.setValue(WowPreferenceInitializer.DEFAULT_FONT_NAME_NEW, 
				defaultFontNewTxt.getText());

		// The fields are written to the store before this call.
		return super.performOk();
	}

	/**
	 * {@inheritDoc}
	 */
	protected void performDefaults()
	{
		// loadDefault changes only what the editors show, and nothing reaches the store until
		// performOk runs.
		gridWidth.loadDefault();
		gridHeight.loadDefault();
		snapToGrid.loadDefault();
		showGrid.loadDefault();
		showLockedIcon.loadDefault();
		// This reads the plugin's store, which is the same store that init gave this page, so
		// these defaults match what the initializer set.
		defaultFontImport1Txt.setText(
			WowScreenDesignerPlugin.getDefault().getPreferenceStore().
			getDefaultString(
			WowPreferenceInitializer.DEFAULT_FONT_NAME_IMPORT));
		defaultFontImport2Txt.setText(
			WowScreenDesignerPlugin.getDefault().getPreferenceStore().
			getDefaultString(
			WowPreferenceInitializer.DEFAULT_FONT_NAME_IMPORT2));
		defaultFontNewTxt.setText(
			WowScreenDesignerPlugin.getDefault().getPreferenceStore().
			getDefaultString(
			WowPreferenceInitializer.DEFAULT_FONT_NAME_NEW));

		super.performDefaults();
	}

	/**
	 * @see org.eclipse.jface.preference.PreferencePage#isValid()
	 */
	public boolean isValid()
	{
		// Both size editors must hold an in-range integer, so an empty or zero width or height
		// makes the whole page invalid.
		return super.isValid() && gridWidth.isValid() && gridHeight.isValid();
	}
}

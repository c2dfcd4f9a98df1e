/*
 * Supplies the program import page with the screen-program specifics: a link-creation checkbox as
 * its advanced control, a loader that reads a program from a chosen file, a file-name suffix
 * check, a tree icon, and a remembered import directory kept in the plugin preferences.
 */
package com.cymevel.wow.screendesigner.wizards;

import com.veltera.plugins.editor.IsresourceBundle;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The "Import Program" main page of the wizard.
 */
public class WowScreenProgramImportPage extends WowProgramImportPage {

	private Button createLinksBtn;

	/**
	 * Stays false until the user toggles the checkbox, since only its selection listener writes
	 * it.
	 */
	private boolean createLinks;

	public WowScreenProgramImportPage(String filesLabel, String archiveLabel) {
		super(filesLabel, archiveLabel);
	}

	protected boolean hasAdvancedControls() {
		return true;
	}

	protected void createAdvancedControls(Composite controlsGroup) {
		controlsGroup.setLayout(new GridLayout());
		createLinksBtn = new Button(controlsGroup, SWT.CHECK);
		createLinksBtn.setText(IsresourceBundle.getString("create_links_lbl")); //$NON-NLS-1$
		createLinksBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				createLinks = createLinksBtn.getSelection();
			}
		});
	}

	/**
	 * Returns false instead of throwing when opening or loading raises IOException; the finally
	 * block closes any opened stream either way.
	 */
	protected boolean importProgramInfo0(ScreenProgram program, File imageFile) {
		InputStream imgStream = null;
		try {
			imgStream = new FileInputStream(imageFile);
			program.load(imgStream);
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			if (imgStream != null) {
				try {
					imgStream.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
	}

	public boolean validateFileName(final String value) {
		// Case-sensitive, so "a.WSP" is rejected; a null value would throw.
		return value.endsWith(".wsp");
	}

	protected Image getFileTreeItemImage() {
		return WowScreenDesignerPlugin.getDefault().getImageProvider().getImage("/program.png");
	}

	protected boolean getCreateLinks() {
		return createLinks;
	}

	protected String getLastImportDirectory() {
		// Uses the same preference key as setLastImportDirectory, so the stored directory is read
		// back on the next import.
		return WowScreenDesignerPlugin.getDefault().getPreferenceStore().getString("wowscreendesigner.lastscreenpgmimportdirectory");
	}

	protected void setLastImportDirectory(String directory) {
		WowScreenDesignerPlugin.getDefault().getPreferenceStore().setValue("wowscreendesigner.lastscreenpgmimportdirectory", directory);
	}

}

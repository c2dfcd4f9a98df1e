/*
 * Import page for RM/COBOL WOW project files ending in ".wpj". Each selected file is converted by
 * ImpWow.importProject, using the character set picked in the advanced controls. getCreateLinks is
 * false, so imported programs become new workspace files rather than links. The last import
 * directory and the last chosen charset are kept in the plugin preference store for the next
 * import.
 */
package com.cymevel.wow.screendesigner.wizards;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.programimport.ImpWow;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Set;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Import page for RM/COBOL WOW programs.
 */
public class RMCobolWowProgramImportPage extends WowProgramImportPage
{
    /**
     * Combobox for selecting the character set to be used for importing programs.
     */
    private Combo charsetCmb;
    /**
     * The character set to be used for importing programs.
     */
    private String charset;

    public RMCobolWowProgramImportPage(String pageName, String title)
    {
        super(pageName, title);
    }

    /**
     * Any exception from the import is logged, not shown to the user, and reported to the caller
     * as false.
     */
    protected boolean importProgramInfo0(ScreenProgram prg, File wpj) {
        boolean ok = false;
        try {
            // Reads the charset field, which holds a value only after createAdvancedControls has
            // run.
            ImpWow.importProject(prg, wpj, charset);
            ok = true;
        } catch (Exception exc) {
            PluginUtilities.log(Bundle.getString("error_importing_lbl")+" '"+wpj+"'",exc); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return ok;
    }

    public boolean validateFileName(String file) {
        // The match ignores case, so "MAIN.WPJ" and "main.wpj" are both accepted.
        return file.toLowerCase().endsWith(".wpj"); //$NON-NLS-1$
    }

    protected Image getFileTreeItemImage() {
        return WowScreenDesignerPlugin.getDefault().getImageProvider().getImage("/program.png"); //$NON-NLS-1$
    }

    protected boolean getCreateLinks() {
        return false;
    }

    protected boolean hasAdvancedControls() {
        return true;
    }

    protected void createAdvancedControls(Composite parent) {
        GridLayout gl = new GridLayout();
        gl.numColumns = 2;
        parent.setLayout(gl);

        Label charsetLbl = new Label(parent, SWT.NONE);
        charsetLbl.setText(Bundle.getString("charset_lbl")+":"); //$NON-NLS-1$ //$NON-NLS-2$

        charsetCmb = new Combo(parent, SWT.BORDER | SWT.READ_ONLY);
        // The keys are the canonical charset names available in this JVM, and they fill the
        // read-only combo.
        Set<String> charsets = Charset.availableCharsets().keySet();
        charsetCmb.setItems(charsets.toArray(new String[charsets.size()]));
        String defaultCharset = getLastImportCharset();
        // When no charset has been stored yet, IBM850 is tried as the default.
        if (defaultCharset.length() == 0) {
            defaultCharset = "IBM850"; //$NON-NLS-1$
        }
        // If the stored or default name is not available in this JVM, both the field and the combo
        // fall back to "UTF-8". The fallback is not written to the preferences.
        if (charsets.contains(defaultCharset)) {
            charsetCmb.setText(charset = defaultCharset);
        } else {
            charset = "UTF-8"; //$NON-NLS-1$
            charsetCmb.setText("UTF-8"); //$NON-NLS-1$
        }
        // The preference is written as soon as a charset is picked, before any import runs, so the
        // choice is kept even if the wizard is cancelled.
        charsetCmb.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
            charset = charsetCmb.getText();
            setLastImportCharset(charset);
        }));
    }

    /**
     * Gets the last import directory.
     */
    protected String getLastImportDirectory() {
        IPreferenceStore prefStore = WowScreenDesignerPlugin.getDefault().getPreferenceStore();
        // An unset key gives the preference store's default string.
        return prefStore.getString("wowscreendesigner.lastimportdirectory"); //$NON-NLS-1$
    }

    /**
     * Sets the last import directory.
     */
    protected void setLastImportDirectory(String directory) {
        IPreferenceStore prefStore = WowScreenDesignerPlugin.getDefault().getPreferenceStore();
        prefStore.setValue("wowscreendesigner.lastimportdirectory", directory); //$NON-NLS-1$
    }

    /**
     * Gets the last character set used for importing.
     */
    protected String getLastImportCharset() {
        IPreferenceStore prefStore = WowScreenDesignerPlugin.getDefault().getPreferenceStore();
        // Read by createAdvancedControls to choose the charset shown first.
        return prefStore.getString("wowscreendesigner.lastcharset"); //$NON-NLS-1$
    }

    /**
     * Sets the last character set used for importing.
     */
    protected void setLastImportCharset(String charset) {
        IPreferenceStore prefStore = WowScreenDesignerPlugin.getDefault().getPreferenceStore();
        prefStore.setValue("wowscreendesigner.lastcharset", charset); //$NON-NLS-1$
    }
}

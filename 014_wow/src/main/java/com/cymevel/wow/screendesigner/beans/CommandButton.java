/*
 * Push-button widget that wraps a WowCommandButton, shows an optional bitmap as its icon and
 * stores the default or cancel role as a single style value. The bitmap is loaded through the
 * parent form's project, so refreshComponent reruns setBitmapFile once the button sits on a form.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowCommandButton;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.ColorType;
import com.cymevel.wow.screendesigner.beans.types.CommandButtonStyle;
import com.cymevel.wow.screendesigner.programimport.models.CStdPushBut;

import java.awt.Image;

import javax.swing.ImageIcon;

public class CommandButton extends ButtonComponent {
    private String bitmapFile;
    private CommandButtonStyle style;

    public CommandButton() {
        super(new WowCommandButton());
    }

    protected void initializeComponent() {
        super.initializeComponent();
        setCaption("Command Button");
        // Black text replaces the white foreground set by the Component defaults.
        setForeground(new ColorType(0, 0, 0));
        setStyle(CommandButtonStyle.NONE);
    }

    public void refreshComponent() {
        super.refreshComponent();
        // Reapplying the same file reloads the icon; before a parent form exists, the image is
        // looked up with a null project.
        setBitmapFile(getBitmapFile());
    }

    public CommandButtonStyle getStyle() {
        return style;
    }

    public void setStyle(CommandButtonStyle style) {
        this.style = style;
    }

    public int getType() {
        return 1;
    }

    public String getBitmapFile() {
        return bitmapFile;
    }

    public void setBitmapFile(String filename) {
        bitmapFile = filename;
        Form pf = getParentForm();
        Image img = WowBeanConstants.getImage(filename,
                pf != null ? pf.getProject() : null);
        ((WowCommandButton) getGUIComponent()).setIcon(img != null ? new ImageIcon(
                img) : null);
    }

    public void setDefault(boolean b) {
        // Only true changes the style, so setDefault(false) leaves an existing default role in
        // place; setCancel behaves the same way.
        if (b)
            setStyle(CommandButtonStyle.DEFAULT);
    }

    public void setCancel(boolean b) {
        if (b)
            setStyle(CommandButtonStyle.CANCEL);
    }

    public int getWrkCode(StringBuilder sb, CobolFormatter formatter, int level, boolean onlyCurrent) {
        int lev = super.getWrkCode(sb, formatter, level, onlyCurrent);

        CodeGenerator.getResourceCode(sb, formatter, lev, "bitmap", bitmapFile);
        // Default and cancel are written as two flags derived from the one style, so at most one
        // of them is true.
        CodeGenerator.getBooleanCode(sb, formatter, lev, "default",
                getStyle() == CommandButtonStyle.DEFAULT, false);
        CodeGenerator.getBooleanCode(sb, formatter, lev, "cancel",
                getStyle() == CommandButtonStyle.CANCEL, false);

        return lev;
    }

    /**
     * After the superclass import, the colors are reset to a gray background and black text,
     * replacing the imported ones, and the bitmap name is stored without loading its icon.
     */
    public void loadRM(CStdPushBut button) {
        // Super.
        super.loadRM(button);

        // Bitmap file.
        bitmapFile = button.bitmap;

        // Set background and foreground colors.
        setBackground(new ColorType(192, 192, 192));
        setForeground(new ColorType(0, 0, 0));
    }
}

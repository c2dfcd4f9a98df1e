/*
 * Base for toggle-style buttons that keep a 3D flag, a left-text flag, an auto-check flag and an
 * integer value alongside the inherited button properties. The setters for caption, width, font,
 * right alignment, value and left text each re-run RemoteToggleButtonComponent.setLeftText on the
 * WowButton with the current flags. This keeps the GUI text placement consistent. getWrkCode emits
 * the four fields after the button's own.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.RemoteToggleButtonComponent;
import com.cymevel.wow.gui.client.WowButton;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.FontType;

import javax.swing.JComponent;

public abstract class ToggleButtonComponent extends ButtonComponent implements BorderProvider3D {

    ///// ToggleButtonComponent fields /////
    private boolean _3d;
    private boolean leftText;
    private boolean autoCheck;
    private int value;

    public ToggleButtonComponent(JComponent c) {
        super(c);
    }

    protected void initializeComponent() {
        super.initializeComponent();
        // Auto-check is on by default, while the other fields start at false and 0.
        setAutoCheck(true);
    }

    ///// ToggleButtonComponent methods /////
    public boolean isAutoCheck() {
        return autoCheck;
    }

    public void setAutoCheck(boolean autoCheck) {
        this.autoCheck = autoCheck;
    }

    public boolean is3D() {
        return _3d;
    }

    public boolean isLeftText() {
        return leftText;
    }

    public int getValue() {
        return value;
    }

    public void set3D(boolean value) {
        _3d = value;
    }

    public void setRightAlignedText(boolean rightAlignedText) {
        super.setRightAlignedText(rightAlignedText);
        // Re-applied after the base change so the GUI reflects the new right alignment together
        // with leftText.
        RemoteToggleButtonComponent.setLeftText((WowButton) getGUIComponent(), leftText, isRightAlignedText());
    }

    public void setLeftText(boolean leftText) {
        this.leftText = leftText;
        RemoteToggleButtonComponent.setLeftText((WowButton) getGUIComponent(), leftText, isRightAlignedText());
    }

    public void setValue(int value) {
        this.value = value;
        WowButton button = (WowButton) getGUIComponent();
        // Any non-zero value shows the button as selected, and 0 clears it.
        button.setSelected(value != 0);
        RemoteToggleButtonComponent.setLeftText(button, leftText, isRightAlignedText());
    }

    public void setCaption(String value) {
        super.setCaption(value);
        RemoteToggleButtonComponent.setLeftText((WowButton) getGUIComponent(), leftText, isRightAlignedText());
    }

    /**
     * Maps an alignment code to leftText: 0 gives false and any other value gives true.
     */
    public void setAlignment(int type) {
        setLeftText(type != 0);
    }

    public void setWidth(int width) {
        super.setWidth(width);
        RemoteToggleButtonComponent.setLeftText((WowButton) getGUIComponent(), isLeftText(), isRightAlignedText());
    }

    public void setFont(FontType type) {
        super.setFont(type);
        RemoteToggleButtonComponent.setLeftText((WowButton) getGUIComponent(), isLeftText(), isRightAlignedText());
    }

    ///// CodeGenerator methods /////
    public int getWrkCode(StringBuilder code, CobolFormatter formatter, int lvl, boolean forVs) {
        int newlvl = super.getWrkCode(code, formatter, lvl, forVs);

        //myBoolean
        CodeGenerator.getBooleanCode(code, formatter, newlvl, "3d", _3d, false);
        //myInt
        CodeGenerator.getNumericCode(code, formatter, newlvl, "alignment", leftText ? 1 : 0, 0);
        //myBoolean
        CodeGenerator.getBooleanCode(code, formatter, newlvl, "autocheck", autoCheck, true);
        //myInt
        CodeGenerator.getNumericCode(code, formatter, newlvl, "value", value, 0);

        return newlvl;
    }

    ///// ScreenElement Methods /////
    public void refreshComponent() {
        super.refreshComponent();
        WowBeanConstants.updateBorder(this);
        // Calling setLeftText with the current value re-runs the GUI text placement after the
        // refresh and border update.
        setLeftText(leftText);
    }
}

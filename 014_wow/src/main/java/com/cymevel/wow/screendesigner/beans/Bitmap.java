/*
 * Describes a bitmap control: it holds the image file, display mode, x/y offsets and border flags,
 * and mirrors changes onto a WowBitmap widget. Setters store the value and then push it to the
 * widget, getWrkCode and getPrdCode generate COBOL for the properties and a global left-button
 * click handler, and loadRM fills the bean from an imported CStdBitmap. The border int is a bit
 * set tested by the is methods and changed through WowBeanConstants.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowBitmap;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.BitmapMode;
import com.cymevel.wow.screendesigner.programimport.models.CStdBitmap;

import java.util.Map;

public class Bitmap extends StandardComponent implements BorderProvider {

    private int border;
    private BitmapMode bitmapMode;
    private String bitmapFile;
    private int xOffset;
    private int yOffset;

    public Bitmap() {
        super(new WowBitmap());
    }

    /**
     * The cast relies on the component passed to the constructor being a WowBitmap.
     */
    private WowBitmap getWBitmap() {
        return (WowBitmap)getGUIComponent();
    }

    @Override
    public void refreshComponent() {
        // Re-applies the stored file name through the setter so the image is loaded again, now
        // with the parent form's project if one is attached.
        super.refreshComponent();
        setBitmapFile(getBitmapFile());
    }

    @Override
    protected void initializeComponent() {
        super.initializeComponent();
        // New bitmaps start in ORIGINAL_SIZE mode, which is also the default value passed to the
        // generator for bitmapmode.
        setBitmapMode(BitmapMode.ORIGINAL_SIZE);
    }

    public BitmapMode getBitmapMode() {
        return bitmapMode;
    }

    public void setBitmapMode(BitmapMode bitmapMode) {
        this.bitmapMode = bitmapMode;
        // The widget receives the enum's ordinal, so reordering BitmapMode constants changes what
        // the widget is told; a null mode throws NullPointerException here.
        getWBitmap().setImageMode(bitmapMode.ordinal());
    }

    public String getBitmapFile() {
        return bitmapFile;
    }

    public void setBitmapFile(String bitmapFile) {
        this.bitmapFile = bitmapFile;
        Form form = getParentForm();
        // Without a parent form the image is looked up with a null project.
        getWBitmap().setImage(WowBeanConstants.getImage(bitmapFile, form != null ? form.getProject(): null));
    }

    @Override
    public int getType() {
        return 23;
    }

    @Override
    public int getBorder() {
        return border;
    }

    @Override
    public void setBorder(int border) {
        this.border = border;
        WowBeanConstants.updateBorder(this);
    }

    public int getXOffset() {
        return xOffset;
    }

    public void setXOffset(int xOffset) {
        this.xOffset = xOffset;
        getWBitmap().setXOffs(xOffset);
    }

    public int getYOffset() {
        return yOffset;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
        getWBitmap().setYOffs(yOffset);
    }

    @Override
    public void setBorderB(boolean border) {
        WowBeanConstants.setBorderAttr(this, border, 1);
    }

    @Override
    public void setClientEdge(boolean border) {
        WowBeanConstants.setBorderAttr(this, border, 2);
    }

    @Override
    public void setModalFrame(boolean border) {
        WowBeanConstants.setBorderAttr(this, border, 4);
    }

    @Override
    public void setStaticEdge(boolean border) {
        WowBeanConstants.setBorderAttr(this, border, 8);
    }

    public boolean isBorder() {
        return (border & 1) == 1;
    }

    public boolean isClientEdge() {
        return (border & 2) == 2;
    }

    public boolean isStaticEdge() {
        return (border & 8) == 8;
    }

    public boolean isModalFrame() {
        return (border & 4) == 4;
    }

    @Override
    public int getWrkCode(StringBuilder sb, CobolFormatter formatter, int nLevels, boolean strip) {

        nLevels = super.getWrkCode(sb, formatter, nLevels, strip);
        CodeGenerator.getResourceCode(sb, formatter, nLevels, "bitmap", bitmapFile);
        CodeGenerator.getBorderCode(sb, formatter, nLevels, border);
        CodeGenerator.getEnumCode(sb, formatter, nLevels, "bitmapmode", bitmapMode, BitmapMode.ORIGINAL_SIZE);
        CodeGenerator.getNumericCode(sb, formatter, nLevels, "xoffset", xOffset, 0);
        CodeGenerator.getNumericCode(sb, formatter, nLevels, "yoffset", yOffset, 0);

        return nLevels;
    }

    @Override
    public void getPrdCode(Map<Integer, StringBuilder> prdMap, CobolFormatter formatter, boolean strip) {

        super.getPrdCode(prdMap, formatter, strip);
        // Mouse handlers and the global click paragraph are added after the superclass's code.
        getMousePrdCode(prdMap, formatter, strip);

        // Generate (global) mouse click
        String[] events = new String[1];
        // messages[0] pairs with events[0], the paragraph name for the mouse click event.
        String[] messages = {"wm-lbuttondown"};

        events[0] = getDefaultParagraphName(getMouseClickEvent(), "mouseclick", formatter.getGenerationMode(), strip);

        int eventType = 32968;
        String eventControl = getName();
        String handlesVar = CodeGenerator.getFormControlHandlesVarName(getParentFormName());

        CodeGenerator.getEventCode(prdMap, formatter, events, messages, eventType, eventControl, handlesVar);
    }

    public void loadRM(CStdBitmap ccBitmap) {

        super.loadRM(ccBitmap);

        loadRMBorder(this, ccBitmap);

        // Fields are assigned directly rather than through the setters, so the widget is not
        // updated here.
        bitmapFile = ccBitmap.bitmap;

        // Imported mode 1 maps to STRETCH_TO_FIT, 2 to TILE, 3 to SIZE_CONTROL, and any other
        // value, 0 or 7 for example, to ORIGINAL_SIZE.
        switch (ccBitmap.bitmapMode) {
            case 1:
                bitmapMode = BitmapMode.STRETCH_TO_FIT;
                break;
            case 2:
                bitmapMode = BitmapMode.TILE;
                break;
            case 3:
                bitmapMode = BitmapMode.SIZE_CONTROL;
                break;
            default:
                bitmapMode = BitmapMode.ORIGINAL_SIZE;
                break;
        }

        xOffset = ccBitmap.xoffset;
        yOffset = ccBitmap.yoffset;
    }
}

/*
 * Lets the user pick a font family, point size and four effects, and returns them as a FontType.
 * createDialogArea builds SWT lists, a size text field and check boxes whose listeners copy each
 * choice into the dialog's fields and redraw a Swing label embedded through SWT_AWT. It then loads
 * those fields from the initial font or the plugin default. updatePreview turns the fields into
 * AWT text attributes. After OK, openDialog reads the same fields to build the result, so the
 * listeners are the only path by which user choices reach it.
 */
package com.cymevel.wow.screendesigner.dialogs;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.beans.types.FontType;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.font.TextAttribute;
import java.util.HashMap;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.awt.SWT_AWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class FontDialog extends Dialog
{
    /**
     * Static caches shared by every dialog instance: family names are fetched from the graphics
     * environment on first use, and the size list is filled once.
     */
    private static String fontNames[];
    private static String fontSizes[];
    private Text fontSizeTxt;
    private List fontName, fontSize;
    private Button bold, italic, underline, strikethrough;
    private JLabel preview;

    /**
     * Replaced by the plugin default in createDialogArea when null, so every later read has a
     * font.
     */
    private FontType initValue;
    private String name;
    /**
     * Size in points, as typed or picked; the preview converts it to pixels.
     */
    private int size;
    private boolean isBold, isUnderline, isStrikethrough, isItalic;

    public FontDialog(Shell parentShell, FontType value)
    {
        super(parentShell);

        initValue = value;
    }

    protected void configureShell(Shell c)
    {
        super.configureShell(c);
        c.setText(Bundle.getString("font_settings_lbl"));
        c.setSize(500, 470);
    }

    protected Control createDialogArea(Composite parent)
    {
        Composite wrapper = (Composite) super.createDialogArea(parent);
        GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        wrapper.setLayout(layout);

        Group fontGroup = new Group(wrapper, SWT.NONE);
        fontGroup.setText("Font");
        GridLayout glayout = new GridLayout();
        glayout.numColumns = 2;
        fontGroup.setLayout(glayout);
        GridData ggridData = new GridData(GridData.FILL_BOTH);
        fontGroup.setLayoutData(ggridData);

        fontName = new List(fontGroup, SWT.BORDER | SWT.V_SCROLL);
        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.heightHint = 150;
        gridData.widthHint = 350;
        fontName.setLayoutData(gridData);
        if (fontNames == null)
            fontNames = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
        fontName.setItems(fontNames);
        fontName.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
	        // Selecting a family sets name directly, so the name always matches a list entry after
	        // a user pick.
	        name = fontName.getItem(fontName.getSelectionIndex());
	        updatePreview();
        }));
        
        Composite sizeWrapper = new Composite(fontGroup, SWT.NONE);
        GridLayout sizeLayout = new GridLayout();
        sizeLayout.marginHeight = 0;
        sizeLayout.verticalSpacing = 1;
        sizeLayout.numColumns = 1;
        sizeWrapper.setLayout(sizeLayout);
        GridData sizeGridData = new GridData(GridData.FILL_BOTH);
        sizeGridData.heightHint = 150;
        sizeWrapper.setLayoutData(sizeGridData);
        
        fontSizeTxt = new Text(sizeWrapper, SWT.BORDER | SWT.RIGHT);
        GridData gsizeTextData = new GridData(GridData.FILL_HORIZONTAL);
        fontSizeTxt.setLayoutData(gsizeTextData);
        fontSizeTxt.addModifyListener(e -> {
	        try
	        {
	            // Text that is not an integer, or is below 1, is ignored and the last valid size
	            // is kept, e.g. typing "0" or "1a" leaves size at 12.
	            int sy = Integer.parseInt(fontSizeTxt.getText().trim());
	            if (sy >= 1)
	            {
	                size = sy;
	                updatePreview();
	            }
	        }
	        catch (NumberFormatException ex)
	        {
	            // ignore
	        }
        });
        
        fontSize = new List(sizeWrapper, SWT.BORDER | SWT.RIGHT | SWT.V_SCROLL);
        GridData sgridData = new GridData(GridData.FILL_BOTH);
        fontSize.setLayoutData(sgridData);
        if (fontSizes == null)
            fontSizes = new String[] { "8", "9", "10", "11", "12", "13", "14", "15", "16", "18", "20", "22", "24", "26",
                    "28", "36", "48", "72" };
        for (int z = 0; z < fontSizes.length; z++)
            fontSize.add(fontSizes[z]);
        fontSize.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
        	// Setting the text fires the modify listener above, which parses and stores the size;
        	// the list itself never writes size.
        	String text = fontSize.getItem(fontSize.getSelectionIndex()).trim();
        	fontSizeTxt.setText(text);
        	updatePreview();
        }));

        Group effectsGroup = new Group(wrapper, SWT.NONE);
        effectsGroup.setText("Effects");
        GridLayout callayout = new GridLayout();
        callayout.numColumns = 4;
        effectsGroup.setLayout(callayout);
        GridData caletaGridData = new GridData(GridData.FILL_HORIZONTAL);
        effectsGroup.setLayoutData(caletaGridData);

        bold = new Button(effectsGroup, SWT.CHECK);
        bold.setText("Bold");
        bold.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
	        isBold = bold.getSelection();
	        updatePreview();
        }));
        italic = new Button(effectsGroup, SWT.CHECK);
        italic.setText("Italic");
        italic.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
	        isItalic = italic.getSelection();
	        updatePreview();
        }));
        underline = new Button(effectsGroup, SWT.CHECK);
        underline.setText("Underline");
        underline.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
	        isUnderline = underline.getSelection();
	        updatePreview();
        }));
        strikethrough = new Button(effectsGroup, SWT.CHECK);
        strikethrough.setText("Strikethrough");
        strikethrough.addSelectionListener(SelectionListener.widgetSelectedAdapter(e -> {
	        isStrikethrough = strikethrough.getSelection();
	        updatePreview();
        }));

        Group previewGroup = new Group(wrapper, SWT.NONE);
        previewGroup.setText("Preview");
        GridLayout layout2 = new GridLayout();
        layout2.numColumns = 1;
        previewGroup.setLayout(layout2);
        GridData gridData12 = new GridData(GridData.FILL_HORIZONTAL);
        previewGroup.setLayoutData(gridData12);

        // An AWT frame is embedded in an SWT composite so the preview can use a Swing label with a
        // java.awt.Font built from TextAttributes.
        Composite previewWrapper = new Composite(previewGroup, SWT.EMBEDDED | SWT.BORDER);
        Frame frame = SWT_AWT.new_Frame(previewWrapper);
        frame.setLayout(new java.awt.GridLayout(1, 0));
        preview = new JLabel("Preview Font");
        preview.setHorizontalAlignment(SwingConstants.CENTER);
        preview.setOpaque(true);
        preview.setBackground(Color.white);
        frame.add(preview);
        GridData gridData123 = new GridData(GridData.FILL_HORIZONTAL);
        gridData123.heightHint = 70;
        previewWrapper.setLayoutData(gridData123);

        if (initValue == null)
            initValue = WowScreenDesignerPlugin.getDefault().getDefaultFont();
        String sizes[] = fontName.getItems();

        name = initValue.getName();

        // Family names match case-insensitively; when none matches, nothing is selected but name
        // keeps the initial value and the preview still uses it.
        for (int i = 0; i < sizes.length; i++)
        {
            if (sizes[i].equalsIgnoreCase(name))
            {
                fontName.select(i);
                fontName.showSelection();
                break;
            }
        }

        size = initValue.getSize();
        String sizeStr = Integer.toString(size);
        fontSizeTxt.setText(sizeStr);

        sizes = fontSize.getItems();
        // Sizes match by exact text, so a size such as 17 selects no list entry yet still shows in
        // the text field and stays in size.
        for (int i = 0; i < sizes.length; i++)
        {
            if (sizes[i].equals(sizeStr))
            {
                fontSize.select(i);
                fontSize.showSelection();
                break;
            }
        }

        isBold = initValue.isBold();
        bold.setSelection(isBold);
        isItalic = initValue.isItalic();
        italic.setSelection(isItalic);
        isUnderline = initValue.isUnderline();
        underline.setSelection(isUnderline);
        isStrikethrough = initValue.isStrikethrough();
        strikethrough.setSelection(isStrikethrough);
        // The preview is drawn once with the initial values, since setSelection on the check boxes
        // does not fire their listeners.
        updatePreview();

        return wrapper;
    }

    private void updatePreview()
    {
        HashMap<TextAttribute, Object> fontAttrs = new HashMap<TextAttribute, Object>();
        // Unset attributes are left out of the map, so java.awt.Font falls back to its own
        // defaults for family, size and style.
        if (name != null && name.length() > 0)
            fontAttrs.put(TextAttribute.FAMILY, name);
        if (size > 0)
            fontAttrs.put(TextAttribute.SIZE, size * Toolkit.getDefaultToolkit().getScreenResolution() / 72f);
        if (isBold)
            fontAttrs.put(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD);
        if (isItalic)
            fontAttrs.put(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE);
        if (isUnderline)
            fontAttrs.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
        if (isStrikethrough)
            fontAttrs.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);

        preview.setFont(new Font(fontAttrs));
    }

    public FontType openDialog()
    {
        // Cancel returns null; on OK the fields still hold the last values the listeners stored,
        // even though the widgets are gone.
        int res = this.open();
        if (res != Dialog.OK)
            return null;

        StringBuilder fontKey = new StringBuilder();
        if (name != null)
            fontKey.append(name.replace(' ', '-'));
        fontKey.append("-");
        fontKey.append(Float.toString((float) size).replace('.', 'v'));
        if (isBold)
            fontKey.append("-b");
        if (isItalic)
            fontKey.append("-i");
        if (isUnderline)
            fontKey.append("-u");
        if (isStrikethrough)
            fontKey.append("-s");

        // style bits: 1 bold, 2 italic, 4 strikethrough, 8 underline
        int style = Font.PLAIN;
        if (isBold)
            style |= Font.BOLD;
        if (isUnderline)
            style |= 8;
        if (isItalic)
            style |= Font.ITALIC;
        if (isStrikethrough)
            style |= 4;

        // The result carries the name, the point size and the style bits combined above.
        return new FontType(name, size, style);
    }
}

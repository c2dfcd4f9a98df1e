/*
 * Builds the palette for the form editor's GEF viewer: a single drawer that starts with the
 * selection tool and then holds one creation entry per component kind. Each creation entry ties
 * together a localized label and description, a model class used as the drag template, a
 * ComponentModelFactory built from an integer code, one icon used for both sizes, and an id taken
 * from WowBeanConstants.getTypeName for that same code. The codes 1 through 24 each appear once
 * among the standard components, and 102, 103 and 104 are used for the window bars after them.
 * Separators divide the drawer into the selector, the standard components, the status bar and the
 * two toolbars. Nothing is cached, so every call yields new entries and factories.
 */
package com.cymevel.wow.screendesigner.editors;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.model.ComponentModelFactory;
import com.cymevel.wow.screendesigner.model.GroupBoxModel;
import com.cymevel.wow.screendesigner.model.StatusBarModel;
import com.cymevel.wow.screendesigner.model.TabControlModel;
import com.cymevel.wow.screendesigner.model.ToolBarModel;
import com.cymevel.wow.screendesigner.util.ImageProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.palette.CombinedTemplateCreationEntry;
import org.eclipse.gef.palette.CreationToolEntry;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.palette.PaletteSeparator;
import org.eclipse.gef.palette.SelectionToolEntry;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Utility class that can create a GEF Palette.
 * 
 * @see #createPalette()
 */
public class FormEditorPaletteFactory {

    /**
     * Creates the PaletteRoot and adds all palette elements. Use this factory method to create a new palette for an
     * EditPartViewer.
     * 
     * @return a new PaletteRoot
     */
    public static PaletteRoot createPalette() {

        // A new root and new entries are built on every call, so two viewers never share palette
        // entries or factories.
        List<PaletteDrawer> componentsDrawers = createComponentsDrawers();
        PaletteRoot root = new PaletteRoot();
        root.addAll(componentsDrawers);
        return root;
    }

    /**
     * Returns a list holding one drawer so that createPalette can pass it straight to addAll. The
     * drawer shows its entries in the order they are added here, so reordering the calls below
     * reorders the palette.
     */
    private static List<PaletteDrawer> createComponentsDrawers() {

        PaletteDrawer comps = new PaletteDrawer(Bundle.getString("components_lbl"));
        // The plugin's default instance must be available when the palette is built, because its
        // image provider is read here without a null check.
        ImageProvider imageProvider = WowScreenDesignerPlugin.getDefault().getImageProvider();

        // Simply add the standard selection tool
        comps.add(new SelectionToolEntry(Bundle.getString("selector_lbl")));
        // The separator keeps the selector apart from the creation entries that follow.
        comps.add(new PaletteSeparator());

        // This variable is reused by every entry so that each entry can use one lookup for both
        // its small and its large icon.
        ImageDescriptor descriptor;
        
        // Java evaluates constructor arguments from left to right, so the assignment inside the
        // fifth argument runs first and the sixth argument reads the descriptor just assigned. For
        // this entry both icons therefore come from "/activex.png". Every entry below follows the
        // same pattern with its own image path.
        CreationToolEntry activexEntry = new CombinedTemplateCreationEntry(Bundle.getString("activex_lbl"), //
            Bundle.getString("create_activex_lbl"), ComponentModel.class, new ComponentModelFactory(24), //
            descriptor = imageProvider.getDescriptor("/activex.png"), descriptor);
        // The id and the factory are built from the same integer, here 24. When an entry is added
        // or changed, both places must be given the same code.
        activexEntry.setId(WowBeanConstants.getTypeName(24));
        // Entries are added in the order written, which is not alphabetical by label, and the
        // drawer shows them in exactly this order.
        comps.add(activexEntry);

        CreationToolEntry animationEntry = new CombinedTemplateCreationEntry(Bundle.getString("animation_lbl"), //
            Bundle.getString("create_animation_lbl"), ComponentModel.class, new ComponentModelFactory(2), //
            descriptor = imageProvider.getDescriptor("/animation.png"), descriptor);
        animationEntry.setId(WowBeanConstants.getTypeName(2));
        comps.add(animationEntry);

        CreationToolEntry bitmapEntry = new CombinedTemplateCreationEntry(Bundle.getString("bitmap_lbl"), //
            Bundle.getString("create_bitmap_lbl"), ComponentModel.class, new ComponentModelFactory(23), //
            descriptor = imageProvider.getDescriptor("/bitmap.png"), descriptor);
        bitmapEntry.setId(WowBeanConstants.getTypeName(23));
        comps.add(bitmapEntry);

        CreationToolEntry checkboxEntry = new CombinedTemplateCreationEntry(Bundle.getString("checkbox_lbl"), //
            Bundle.getString("create_checkbox_lbl"), ComponentModel.class, new ComponentModelFactory(4), //
            descriptor = imageProvider.getDescriptor("/checkbox.png"), descriptor);
        checkboxEntry.setId(WowBeanConstants.getTypeName(4));
        comps.add(checkboxEntry);

        CreationToolEntry comboboxEntry = new CombinedTemplateCreationEntry(Bundle.getString("combobox_lbl"), //
            Bundle.getString("create_combobox_lbl"), ComponentModel.class, new ComponentModelFactory(5), //
            descriptor = imageProvider.getDescriptor("/combobox.png"), descriptor);
        comboboxEntry.setId(WowBeanConstants.getTypeName(5));
        comps.add(comboboxEntry);

        CreationToolEntry pushbuttonEntry = new CombinedTemplateCreationEntry(Bundle.getString("pushbutton_lbl"), //
            Bundle.getString("create_pushbutton_lbl"), ComponentModel.class, new ComponentModelFactory(1), //
            descriptor = imageProvider.getDescriptor("/pushbutton.png"), descriptor);
        pushbuttonEntry.setId(WowBeanConstants.getTypeName(1));
        comps.add(pushbuttonEntry);

        CreationToolEntry dateentryEntry = new CombinedTemplateCreationEntry(Bundle.getString("dateentry_lbl"), //
            Bundle.getString("create_dateentry_lbl"), ComponentModel.class, new ComponentModelFactory(6), //
            descriptor = imageProvider.getDescriptor("/dateentry.png"), descriptor);
        dateentryEntry.setId(WowBeanConstants.getTypeName(6));
        comps.add(dateentryEntry);

        CreationToolEntry entryfieldEntry = new CombinedTemplateCreationEntry(Bundle.getString("entryfield_lbl"), //
            Bundle.getString("create_entryfield_lbl"), ComponentModel.class, new ComponentModelFactory(8), //
            descriptor = imageProvider.getDescriptor("/entryfield.png"), descriptor);
        entryfieldEntry.setId(WowBeanConstants.getTypeName(8));
        comps.add(entryfieldEntry);

        CreationToolEntry ellipseEntry = new CombinedTemplateCreationEntry(Bundle.getString("ellipse_lbl"), //
            Bundle.getString("create_ellipse_lbl"), ComponentModel.class, new ComponentModelFactory(7), //
            descriptor = imageProvider.getDescriptor("/ellipse.png"), descriptor);
        ellipseEntry.setId(WowBeanConstants.getTypeName(7));
        comps.add(ellipseEntry);

        // Unlike most entries, this one passes GroupBoxModel as its template class, while its
        // factory code, 9, comes from the same sequence as the plain components.
        CreationToolEntry frameEntry = new CombinedTemplateCreationEntry(Bundle.getString("frame_lbl"), //
            Bundle.getString("create_frame_lbl"), GroupBoxModel.class, new ComponentModelFactory(9), //
            descriptor = imageProvider.getDescriptor("/frame.png"), descriptor);
        frameEntry.setId(WowBeanConstants.getTypeName(9));
        comps.add(frameEntry);

        CreationToolEntry horizontalscrollbarEntry = new CombinedTemplateCreationEntry(Bundle.getString("horizontalscrollbar_lbl"), //
            Bundle.getString("create_horizontalscrollbar_lbl"), ComponentModel.class, new ComponentModelFactory(18), //
            descriptor = imageProvider.getDescriptor("/horizontalscrollbar.png"), descriptor);
        horizontalscrollbarEntry.setId(WowBeanConstants.getTypeName(18));
        comps.add(horizontalscrollbarEntry);

        CreationToolEntry lineEntry = new CombinedTemplateCreationEntry(Bundle.getString("line_lbl"), //
            Bundle.getString("create_line_lbl"), ComponentModel.class, new ComponentModelFactory(11), //
            descriptor = imageProvider.getDescriptor("/line.png"), descriptor);
        lineEntry.setId(WowBeanConstants.getTypeName(11));
        comps.add(lineEntry);

        CreationToolEntry listboxEntry = new CombinedTemplateCreationEntry(Bundle.getString("listbox_lbl"), //
            Bundle.getString("create_listbox_lbl"), ComponentModel.class, new ComponentModelFactory(12), //
            descriptor = imageProvider.getDescriptor("/listbox.png"), descriptor);
        listboxEntry.setId(WowBeanConstants.getTypeName(12));
        comps.add(listboxEntry);

        CreationToolEntry calendarEntry = new CombinedTemplateCreationEntry(Bundle.getString("calendar_lbl"), //
            Bundle.getString("create_calendar_lbl"), ComponentModel.class, new ComponentModelFactory(3), //
            descriptor = imageProvider.getDescriptor("/calendar.png"), descriptor);
        calendarEntry.setId(WowBeanConstants.getTypeName(3));
        comps.add(calendarEntry);
        
        CreationToolEntry radiobuttonEntry = new CombinedTemplateCreationEntry(Bundle.getString("radiobutton_lbl"), //
            Bundle.getString("create_radiobutton_lbl"), ComponentModel.class, new ComponentModelFactory(14), //
            descriptor = imageProvider.getDescriptor("/radiobutton.png"), descriptor);
        radiobuttonEntry.setId(WowBeanConstants.getTypeName(14));
        comps.add(radiobuttonEntry);

        CreationToolEntry progressbarEntry = new CombinedTemplateCreationEntry(Bundle.getString("progressbar_lbl"), //
            Bundle.getString("create_progressbar_lbl"), ComponentModel.class, new ComponentModelFactory(13), //
            descriptor = imageProvider.getDescriptor("/progressbar.png"), descriptor);
        progressbarEntry.setId(WowBeanConstants.getTypeName(13));
        comps.add(progressbarEntry);

        CreationToolEntry rectangleEntry = new CombinedTemplateCreationEntry(Bundle.getString("rectangle_lbl"), //
            Bundle.getString("create_rectangle_lbl"), ComponentModel.class, new ComponentModelFactory(15), //
            descriptor = imageProvider.getDescriptor("/rectangle.png"), descriptor);
        rectangleEntry.setId(WowBeanConstants.getTypeName(15));
        comps.add(rectangleEntry);
        
        CreationToolEntry roundedrectangleEntry = new CombinedTemplateCreationEntry(Bundle.getString("roundedrectangle_lbl"), //
            Bundle.getString("create_roundedrectangle_lbl"), ComponentModel.class, new ComponentModelFactory(16), //
            descriptor = imageProvider.getDescriptor("/roundedrectangle.png"), descriptor);
        roundedrectangleEntry.setId(WowBeanConstants.getTypeName(16));
        comps.add(roundedrectangleEntry);        

        CreationToolEntry labelEntry = new CombinedTemplateCreationEntry(Bundle.getString("label_lbl"), //
            Bundle.getString("create_label_lbl"), ComponentModel.class, new ComponentModelFactory(10), //
            descriptor = imageProvider.getDescriptor("/label.png"), descriptor);
        labelEntry.setId(WowBeanConstants.getTypeName(10));
        comps.add(labelEntry);
        
        // The template class here is TabControlModel rather than ComponentModel. The factory and
        // the id both use code 20.
        CreationToolEntry tabcontrolEntry = new CombinedTemplateCreationEntry(Bundle.getString("tabcontrol_lbl"), //
                Bundle.getString("create_tabcontrol_lbl"), TabControlModel.class, new ComponentModelFactory(20), //
                descriptor = imageProvider.getDescriptor("/tabcontrol.png"), descriptor);
        tabcontrolEntry.setId(WowBeanConstants.getTypeName(20));
        comps.add(tabcontrolEntry);
        
        CreationToolEntry timerEntry = new CombinedTemplateCreationEntry(Bundle.getString("timer_lbl"), //
            Bundle.getString("create_timer_lbl"), ComponentModel.class, new ComponentModelFactory(21), //
            descriptor = imageProvider.getDescriptor("/timer.png"), descriptor);
        timerEntry.setId(WowBeanConstants.getTypeName(21));
        comps.add(timerEntry);      

        CreationToolEntry sliderEntry = new CombinedTemplateCreationEntry(Bundle.getString("slider_lbl"), //
            Bundle.getString("create_slider_lbl"), ComponentModel.class, new ComponentModelFactory(17), //
            descriptor = imageProvider.getDescriptor("/slider.png"), descriptor);
        sliderEntry.setId(WowBeanConstants.getTypeName(17));
        comps.add(sliderEntry);

        CreationToolEntry updownEntry = new CombinedTemplateCreationEntry(Bundle.getString("updown_lbl"), //
            Bundle.getString("create_updown_lbl"), ComponentModel.class, new ComponentModelFactory(22), //
            descriptor = imageProvider.getDescriptor("/updown.png"), descriptor);
        updownEntry.setId(WowBeanConstants.getTypeName(22));
        comps.add(updownEntry);

        CreationToolEntry verticalscrollbarEntry = new CombinedTemplateCreationEntry(Bundle.getString("verticalscrollbar_lbl"), //
            Bundle.getString("create_verticalscrollbar_lbl"), ComponentModel.class, new ComponentModelFactory(19), //
            descriptor = imageProvider.getDescriptor("/verticalscrollbar.png"), descriptor);
        verticalscrollbarEntry.setId(WowBeanConstants.getTypeName(19));
        // This is the last of the 24 standard component entries, the group that began after the
        // first separator.
        comps.add(verticalscrollbarEntry);

        // A second separator divides the standard components from the entries that use codes above
        // 100.
        comps.add(new PaletteSeparator());

        // The status bar entry uses StatusBarModel as its template and code 104 for both its
        // factory and its id.
        CreationToolEntry statusbarEntry = new CombinedTemplateCreationEntry(Bundle.getString("statusbar_lbl"), //
            Bundle.getString("create_statusbar_lbl"), StatusBarModel.class, new ComponentModelFactory(104), //
            descriptor = imageProvider.getDescriptor("/statusbar.png"), descriptor);
        statusbarEntry.setId(WowBeanConstants.getTypeName(104));
        comps.add(statusbarEntry);

        // A third separator puts the two toolbar entries into their own group.
        comps.add(new PaletteSeparator());

        // Both toolbar entries use ToolBarModel and the same "/toolbar.png" icon. Only their
        // labels and their codes set them apart: 102 for this one and 103 for the next.
        CreationToolEntry toptoolbarEntry = new CombinedTemplateCreationEntry(Bundle.getString("toptoolbar_lbl"), //
            Bundle.getString("create_toptoolbar_lbl"), ToolBarModel.class, new ComponentModelFactory(102), //
            descriptor = imageProvider.getDescriptor("/toolbar.png"), descriptor);
        toptoolbarEntry.setId(WowBeanConstants.getTypeName(102));
        comps.add(toptoolbarEntry);

        CreationToolEntry bottomtoolbarEntry = new CombinedTemplateCreationEntry(Bundle.getString("bottomtoolbar_lbl"), //
            Bundle.getString("create_bottomtoolbar_lbl"), ToolBarModel.class, new ComponentModelFactory(103), //
            descriptor = imageProvider.getDescriptor("/toolbar.png"), descriptor);
        bottomtoolbarEntry.setId(WowBeanConstants.getTypeName(103));
        comps.add(bottomtoolbarEntry);

        // A new list is returned on each call, so callers may change it without touching later
        // palettes.
        List<PaletteDrawer> drawers = new ArrayList<PaletteDrawer>();
        drawers.add(comps);
        return drawers;
    }

    /**
     * The private constructor stops instances from being created, since both methods are static.
     */
    private FormEditorPaletteFactory() {
        // do nothing
    }
}

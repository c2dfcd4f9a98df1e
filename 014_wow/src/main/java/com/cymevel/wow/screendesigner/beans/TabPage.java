/*
 * Models one page of a tab control in the screen designer. It keeps an ordered list of child
 * components and derives its name from its position in the parent TabControl. It pushes caption
 * changes into that control's WowTabControl GUI. Children are attached and detached through the
 * add and remove methods, which also keep each child's parent link in step. getWrkCode writes the
 * page's own properties and then each child's code, and loadRM fills the page from an imported
 * TabItem.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.WowSystem;
import com.cymevel.wow.gui.client.WowTabControl;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.programimport.models.TabItem;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

public class TabPage implements Container, ScreenElement {

    ///// Container Fields /////
    private Vector<Component> components = new Vector<Component>();

    ///// ScreenElement Fields /////
    private ScreenElement parent;

    ///// TabPage properties /////
    private boolean enabled = true;
    private String text = "";
    private String accelerator;

    ///// Container Methods /////
    public void setComponentAt(int index, Component component) {
        Form.removeFromParent(component);
        components.setElementAt(component, index);
        component.setParent(this);
    }

    public Component getComponentAt(int index) {
        return components.elementAt(index);
    }

    public int getComponentCount() {
        return components.size();
    }

    public void addComponent(Component component) {
        Form.removeFromParent(component);
        components.addElement(component);
        component.setParent(this);
    }

    /**
     * An index outside 0 to size-1 appends instead of throwing: with 3 children, an index of 5 or
     * -1 puts the component at position 3.
     */
    public void addComponent(int index, Component component) {
        Form.removeFromParent(component);
        if (index >= 0 && index < components.size())
            components.add(index, component);
        else
            components.add(component);
        component.setParent(this);
    }

    /**
     * Requires the parent to be a TabControl that has a parent form, because the tab index and
     * z-order cleanup runs over every component of that form.
     */
    public void removeComponent(Component component) {
        components.removeElement(component);
        component.setParent(null);
        //remove tabstops from removed components
        TabControl tab = (TabControl) parent;
        Form form = tab.getParentForm();
        Component[] children = form.getAllComponents();
        WowBeanConstants.removeTabIndex(children, component);

        //remove zorder from removed components
        WowBeanConstants.removeZOrder(children, component);
    }

    public void removeAllComponents() {
        // Always removes the first element, so each pass shrinks the list and the loop ends once
        // it is empty.
        while (!components.isEmpty())
            removeComponent(components.elementAt(0));
    }

    public Component[] getComponents() {
        return components.toArray(new Component[components.size()]);
    }

    public void setComponents(Component[] componentArray) {
        // Existing children are removed first, with their tab stop and z-order cleanup, and then
        // the array is added in order.
        removeAllComponents();
        for (Component component : componentArray)
            addComponent(component);
    }


    public int indexOfComponent(Component component) {
        return components.indexOf(component);
    }

    ///// ScreenElement Methods /////
    public String getName() {
        // The name is derived, not stored: a page at index 0 of a control named tab1 gives
        // tab1-page1.
        TabControl tabControl = (TabControl) parent;
        if (tabControl != null) {
            int index = tabControl.indexOfTabPage(this) + 1;
            return tabControl.getName() + "-page" + Integer.toString(index);
        } else
            return "orphan-page";
    }

    /**
     * Left empty because getName builds the name from the parent control and the page position.
     */
    public void setName(String name) {
    }

    public ScreenElement getParent() {
        return parent;
    }

    public void setParent(ScreenElement parent) {
        this.parent = parent;
    }

    public int getType() {
        return 105;
    }

    ///// TabPage Methods /////
    public boolean isEnabled() {
        return enabled;
    }

    public String getText() {
        return text;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setText(String text) {
        this.text = text;
        // Three entries of the caption array are used: entry 0 is the shown title, entry 1 the
        // accelerator character, and entry 2 the mnemonic index as a decimal string.
        String[] caption = WowSystem.getCaption(text);
        // An accelerator is derived only when none is set, so an explicit one survives later text
        // changes; a caption[1] of F gives Alt+F.
        if (caption[1] != null && accelerator == null)
            setAccelerator("Alt+" + caption[1]);
        // Without a parent there is no GUI tab to update, so only the fields change.
        TabControl tabControl = (TabControl) getParent();
        if (tabControl != null) {
            WowTabControl client = (WowTabControl) tabControl.getGUIComponent();
            int index = tabControl.indexOfTabPage(this);
            client.setTitleAt(index, caption[0]);
            if (caption[2] != null)
                client.setDisplayedMnemonicIndexAt(index, Integer.parseInt(caption[2]));
        }
    }

    public String getAccelerator() {
        return accelerator;
    }

    public void setAccelerator(String accelerator) {
        this.accelerator = accelerator;
    }

    ///// CodeGenerator Methods /////
    public void getWrkCode(StringBuilder code, CobolFormatter formatter, int lvl, boolean forVs, int tabtextId) {
        // The header call returns the level used for this page's own fields, while the children
        // are written at lvl + 1.
        int newlvl = CodeGenerator.getWidgetHeaderCode(code, formatter, lvl, this);

        // tabtextId comes from the caller and is written as curtab; the page does not store it.
        CodeGenerator.getNumericCode(code, formatter, newlvl, "curtab", tabtextId, -1);
        CodeGenerator.getStringCode(code, formatter, newlvl, "tabtext", text, true);
        CodeGenerator.getBooleanCode(code, formatter, newlvl, "tabenabled", enabled, true);
        CodeGenerator.getStringCode(code, formatter, newlvl, "accelerator", accelerator);

        for (Component component : components) {
            component.getWrkCode(code, formatter, lvl + 1, forVs);
        }
    }

    ///// Misc. Methods /////
    public Set<String> getControlNames() {
        // Union of every child's control names, so a name shared by two children appears once.
        Set<String> names = new HashSet<String>();
        for (Component c : components)
            names.addAll(c.getControlNames());
        return names;
    }

    ///// Resource Methods /////
    public void loadRM(TabItem tabPage) {
        //load properties
        enabled = tabPage.enabled;
        accelerator = Component.loadRMAccelerator(tabPage.acceleratorKey, tabPage.acceleratorModifiers);
        text = tabPage.text;

        Widget.loadRMChildren(this, components, tabPage.children, null);
    }
}

/*
 * Builds the base property list for designer components, with the color pair first and then
 * position, size, name, lock, tab order, visibility, z-order, layout data and size limits. The
 * subclasses shown supply the bean class through getBeanClass and append their own entries after
 * calling this.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

/**
 * BeanInfo for {@link Component}s. 
 * 
 */
public abstract class ComponentBeanInfo extends AbstractBeanInfo {
    protected void getPropertyDescriptors(List<PropertyDescriptor> l) throws IntrospectionException {
        Class b = getBeanClass();
        getColorPropertyDescriptors(l);
        l.add(new PropertyDescriptor("top", b, "getTop", "setTop"));
        l.add(new PropertyDescriptor("left", b, "getLeft", "setLeft"));
        l.add(new PropertyDescriptor("height", b, "getHeight", "setHeight"));
        l.add(new PropertyDescriptor("width", b, "getWidth", "setWidth"));
        l.add(new PropertyDescriptor("name", b, "getName", "setName"));
        // Renames only the entry just added, relying on add appending at the end; the property
        // keeps the id name while its display name becomes (name).
        l.get(l.size() - 1).setDisplayName("(name)");        
        l.add(new PropertyDescriptor("locked", b, "isLocked", "setLocked"));
        l.add(new PropertyDescriptor("tabIndex", b, "getTabIndex", "setTabIndex"));
        l.add(new PropertyDescriptor("visible", b, "isVisible", "setVisible"));
        l.add(new PropertyDescriptor("zOrder", b, "getZOrder", "setZOrder"));        
        l.add(new PropertyDescriptor("layoutData", b, "getLayoutData", "setLayoutData"));
        l.add(new PropertyDescriptor("minWidth", b, "getMinWidth", "setMinWidth"));
        l.add(new PropertyDescriptor("minHeight", b, "getMinHeight", "setMinHeight"));
        l.add(new PropertyDescriptor("maxWidth", b, "getMaxWidth", "setMaxWidth"));
        l.add(new PropertyDescriptor("maxHeight", b, "getMaxHeight", "setMaxHeight"));
    }
    
    /**
     * Kept separate so a subclass can drop the colors by overriding it with an empty body, as
     * CommandButtonBeanInfo does.
     */
    protected void getColorPropertyDescriptors(List<PropertyDescriptor> l) throws IntrospectionException {
        Class b = getBeanClass();
        l.add(new PropertyDescriptor("background", b, "getBackground", "setBackground"));
        l.add(new PropertyDescriptor("foreground", b, "getForeground", "setForeground"));
    }       
}

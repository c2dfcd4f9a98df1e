/*
 * Registers the Animation bean's editable properties for the screen designer, appending them to
 * the list the superclass fills and leaving out mouse event properties. Each PropertyDescriptor
 * names a getter and setter on the Animation class, so renaming one of those methods makes
 * construction throw IntrospectionException.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

public class AnimationBeanInfo extends StandardComponentBeanInfo {

    @Override
    protected void getPropertyDescriptors(List<PropertyDescriptor> properties) throws IntrospectionException {
        
        // Inherited properties come first in the list; the ones below are appended after them in
        // this order.
        super.getPropertyDescriptors(properties);
        
        Class beanClass = getBeanClass();

        PropertyDescriptor animationFile = new PropertyDescriptor("animationFile", beanClass, "getAnimationFile", "setAnimationFile");
        properties.add(animationFile);
        
        PropertyDescriptor autoPlay = new PropertyDescriptor("autoPlay", beanClass, "isAutoPlay", "setAutoPlay");
        properties.add(autoPlay);
        
        PropertyDescriptor center = new PropertyDescriptor("center", beanClass, "isCenter", "setCenter");
        properties.add(center);
        
        PropertyDescriptor Border = new PropertyDescriptor("border_b", beanClass, "isBorder", "setBorderB");
        properties.add(Border);
        // The last element is the border descriptor just added, so its display name becomes border
        // while the property name stays border_b.
        properties.get(properties.size() - 1).setDisplayName("border");
        
        PropertyDescriptor clientEdge = new PropertyDescriptor("clientEdge", beanClass, "isClientEdge", "setClientEdge");
        properties.add(clientEdge);        
        
        PropertyDescriptor modalFrame = new PropertyDescriptor("modalFrame", beanClass, "isModalFrame", "setModalFrame");
        properties.add(modalFrame);        
        
        PropertyDescriptor staticEdge = new PropertyDescriptor("staticEdge", beanClass, "isStaticEdge", "setStaticEdge");
        properties.add(staticEdge);

        // These property names contain spaces; they match the labels
        // Animation.getTargetForParagraphName passes for these events.
        PropertyDescriptor startEvent = new PropertyDescriptor("start event", beanClass, "getStartEvent", "setStartEvent");
        properties.add(startEvent);

        PropertyDescriptor stopEvent = new PropertyDescriptor("stop event", beanClass, "getStopEvent", "setStopEvent");
        properties.add(stopEvent);

   }

    /**
     * The empty override keeps the superclass's mouse event descriptors out, so an animation
     * offers no mouse event properties.
     */
    @Override
    protected void getMouseEventPropertyDescriptors(List<PropertyDescriptor> mouseEvents) throws IntrospectionException {
        // No mouse events
    }

    @Override
    protected Class getBeanClass() {
        return Animation.class;
    }

}

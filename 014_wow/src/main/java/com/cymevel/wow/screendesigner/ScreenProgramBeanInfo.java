/*
 * Describes the ScreenProgram bean to JavaBeans introspection as fifteen string-valued code
 * sections, from the identification division through program shutdown. getPropertyDescriptors
 * appends one descriptor per section to the list it is given. Each descriptor comes from
 * newPropertyDescriptor, which binds a property name to an explicitly named getter and setter on
 * ScreenProgram and attaches a readable label. getBeanClass names the same class the descriptors
 * are built against.
 */
package com.cymevel.wow.screendesigner;

import com.cymevel.wow.screendesigner.beans.AbstractBeanInfo;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

/**
 *         Screen Program Bean Info
 */
public class ScreenProgramBeanInfo extends AbstractBeanInfo
{
    @Override
    protected void getPropertyDescriptors(List<PropertyDescriptor> properties)
            throws IntrospectionException
    {
        // Because the accessor names are given explicitly, the property name (for example
        // "_01_idDiv") need not match the getter and setter names. The two-digit prefixes number
        // the sections in the same order in which they are added here.
        properties.add(newPropertyDescriptor("_01_idDiv", "Identification Division",
                "getIdentificationDivisionCode", "setIdentificationDivisionCode"));
        properties.add(newPropertyDescriptor("_02_confSec", "Configuration Section",
                "getConfigurationSectionCode", "setConfigurationSectionCode"));
        properties.add(newPropertyDescriptor("_03_specNs", "Special Names",
                "getSpecialNamesCode", "setSpecialNamesCode"));
        properties.add(newPropertyDescriptor("_04_ioSec", "Input Output Section",
                "getInputOutputSectionCode", "setInputOutputSectionCode"));
        properties.add(newPropertyDescriptor("_05_fileCtl", "File Control",
                "getFileControlCode", "setFileControlCode"));
        properties.add(newPropertyDescriptor("_06_ioCtl", "I/O Control",
                "getIOControlCode", "setIOControlCode"));
        properties.add(newPropertyDescriptor("_07_fileSec", "File Section",
                "getFileSectionCode", "setFileSectionCode"));
        properties.add(newPropertyDescriptor("_08_wrkSec", "Working-Storage Section",
                "getWorkingStorageSectionCode", "setWorkingStorageSectionCode"));
        properties.add(newPropertyDescriptor("_09_lnkSec", "Linkage Section",
                "getLinkageSectionCode", "setLinkageSectionCode"));
        properties.add(newPropertyDescriptor("_10_commSec", "Communication Section",
                "getCommunicationSectionCode", "setCommunicationSectionCode"));
        properties.add(newPropertyDescriptor("_11_scrSec", "Screen Section",
                "getScreenSectionCode", "setScreenSectionCode"));
        properties.add(newPropertyDescriptor("_12_decls", "Declaratives",
                "getDeclarativesCode", "setDeclarativesCode"));
        properties.add(newPropertyDescriptor("_13_procDiv", "Procedure Division",
                "getProcedureDivisionCode", "setProcedureDivisionCode"));
        properties.add(newPropertyDescriptor("_14_progInit", "Program Initialization",
                "getProgramInitializationCode", "setProgramInitializationCode"));
        properties.add(newPropertyDescriptor("_15_progSd", "Program Shutdown",
                "getProgramShutdownCode", "setProgramShutdownCode"));
    }
    
    /**
     * Looks up both named methods on ScreenProgram through the PropertyDescriptor constructor,
     * which throws IntrospectionException if either method cannot be resolved. One misspelled
     * accessor name therefore aborts the whole getPropertyDescriptors call.
     */
    private PropertyDescriptor newPropertyDescriptor(String property, String displayName, String getMethodName,
            String setMethodName) throws IntrospectionException
    {
        PropertyDescriptor prop;
        prop = new PropertyDescriptor(property, ScreenProgram.class, getMethodName, setMethodName);
        // The display name is the label shown to users, replacing the prefixed programmatic name.
        prop.setDisplayName(displayName);
        return prop;
    }
    
    /**
     * Returns the same class that newPropertyDescriptor resolves accessors against, so the
     * descriptors and the described bean stay consistent.
     */
    @Override
    protected Class getBeanClass()
    {
        return ScreenProgram.class;
    }
}

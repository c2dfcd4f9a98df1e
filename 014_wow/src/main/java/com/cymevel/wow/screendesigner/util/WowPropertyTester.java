/*
 * Evaluates the "allowAlign" property for menu expressions by comparing the receiver's allowAlign
 * result with the expected value; any other property tests false.
 */
package com.cymevel.wow.screendesigner.util;

import com.cymevel.wow.screendesigner.parts.ComponentEditPart;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Tester for the properties used in menu contributions in the screen designer.
 */
public class WowPropertyTester extends PropertyTester {

    @Override
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
        //allowAlign
        if ("allowAlign".equals(property)) {
            // A receiver that is not a ComponentEditPart counts as false, so the test passes for
            // it when the expected value is FALSE.
            boolean allowAlign = false;
            if (receiver instanceof ComponentEditPart) {
                allowAlign = ((ComponentEditPart)receiver).allowAlign();
            }
            return PluginUtilities.equals(expectedValue, Boolean.valueOf(allowAlign));
        } 
        return false;
    }
}

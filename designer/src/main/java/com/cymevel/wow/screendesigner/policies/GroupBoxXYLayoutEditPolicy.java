package com.cymevel.wow.screendesigner.policies;

/**
 * Layout policy of a group box. The group box model is the container of the created components;
 * the handlers cast a child's parent policy to ComponentXYLayoutEditPolicy, so it shares its
 * behaviour.
 */
public class GroupBoxXYLayoutEditPolicy extends ComponentXYLayoutEditPolicy {
}

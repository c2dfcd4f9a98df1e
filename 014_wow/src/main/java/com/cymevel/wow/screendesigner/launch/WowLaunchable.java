/*
 * Empty ILaunchable implementation with no members of its own.
 */
package com.cymevel.wow.screendesigner.launch;

import org.eclipse.debug.ui.actions.ILaunchable;

public class WowLaunchable implements ILaunchable {
}

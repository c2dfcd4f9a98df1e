package com.cymevel.wow.screendesigner.util;

import com.veltera.plugins.editor.util.CobolFormatter;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * This is a simple extension of {@link CobolFormatter} that allows plugins/components
 * to add resource paths.
 */
public class WowCobolFormatter extends CobolFormatter {

	/**
	 * Being a set, a path added twice is kept once, and insertion order is not preserved.
	 */
	private Set<String> resourcePaths = new HashSet<String>();

	public WowCobolFormatter(int lineLength) {
		super(true, lineLength, PluginUtilities.getLineDelimiter());
	}
	
	/**
	 * Allows a plugin/component to add a resource path it needs.
	 * @param resourcePath the path to the resource to add 
	 */
	public void addResourcePath(String resourcePath) {
		resourcePaths.add(resourcePath);
	}

	/**
	 * @return the unmodifiable {@link Set} of paths added by the various components/plugins using
	 * this formatter class
	 */
	public Set<String> getResourcePaths() {
		// This is a read-only view, so paths added later still show through it.
		return Collections.unmodifiableSet(resourcePaths);
	}
	
}

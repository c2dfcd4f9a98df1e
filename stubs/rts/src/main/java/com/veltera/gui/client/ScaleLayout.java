// Stand-in for the maker's COBOL runtime (not served by any registry): the layout that scales component bounds with the container.
package com.veltera.gui.client;

import java.awt.Container;

/** Kinds that the spec does not name keep their original bounds. */
public class ScaleLayout extends VelteraLayout {
	public ScaleLayout(Container container, String spec) {
		super(container, spec, "0");
	}
}

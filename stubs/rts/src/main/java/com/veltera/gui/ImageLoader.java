// Stand-in for the maker's COBOL runtime (not served by any registry): a loader for icon files holding several sizes.
package com.veltera.gui;

import java.awt.Image;
import java.io.File;
import java.util.List;

public interface ImageLoader {
	/** Every image in the file, or null if it cannot be read. */
	List<Image> loadIcons(File file);
}

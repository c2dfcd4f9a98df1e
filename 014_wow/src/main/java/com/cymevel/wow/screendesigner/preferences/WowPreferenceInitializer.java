package com.cymevel.wow.screendesigner.preferences;

import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * This class represents the preference initializer. Default values for 
 * the screen designer preferences are set here.
 *
 */
public class WowPreferenceInitializer extends AbstractPreferenceInitializer
{
	/**
	 * Key used for the generate-one-file option of the program files.
	 */
	public static final String GENERATE_ONE_FILE = "wowscreendesigner.generateonefile"; //$NON-NLS-1$
	/**
	 * Key used for the source case of the program file.
	 */
	public static final String SOURCE_CASE = "wowscreendesigner.sourcecase"; //$NON-NLS-1$
	/**
	 * Key used for showing the grid.
	 */
	public static final String SHOW_GRID = "wowscreendesigner.showgrid"; //$NON-NLS-1$
	/**
	 * Key used for the width of the grid.
	 */
	public static final String GRID_WIDTH = "wowscreendesigner.gridwidth"; //$NON-NLS-1$
	/**
	 * Key used for the height of the grid.
	 */
	public static final String GRID_HEIGHT = "wowscreendesigner.gridheight"; //$NON-NLS-1$
	/**
	 * Key used for enabling the snap to grid functionality.
	 */
	public static final String SNAP_TO_GRID = "wowscreendesigner.snaptogrid"; //$NON-NLS-1$
	/**
	 * Key used for the import directory.
	 */
	public static final String LAST_IMPORT_DIRECTORY = "wowscreendesigner.lastimportdirectory"; //$NON-NLS-1$
	/**
	 * Last screen program import directory.
	 */
	public static final String LAST_SCREENPGM_IMPORT_DIRECTORY = "wowscreendesigner.lastscreenpgmimportdirectory"; //$NON-NLS-1$
	/**
	 * Key used for the charset to be set when imported.
	 */
	public static final String LAST_IMPORT_CHARSET = "wowscreendesigner.lastcharset"; //$NON-NLS-1$
	/**
	 * Key used for the follow default setting in the program files.
	 */
	public static final String FOLLOW_DFLT_KEY = "wowscreendesigner.progfile.followdflt"; //$NON-NLS-1$
	/**
	 * Key used for the startup forms in the program files.
	 */
	public static final String STARTUP_FORMS_KEY = "wowscreendesigner.progfile.startupforms"; //$NON-NLS-1$
	/**
	 * Key used for the names of ProcessForm paragraphs. 
	 * They can be in old or new style.
	 */
	public static final String OLD_STYLE_PARAGRAPH_NAMES = "wowscreendesigner.oldstyleparnames"; //$NON-NLS-1$
	/**
	 * Key used for the names of ProcessForm variables.
	 * They can be in old or new style.
	 */
	public static final String OLD_STYLE_VARIABLE_NAMES = "wowscreendesigner.oldstylevarnames"; //$NON-NLS-1$
	/**
	 * Key used for untruncated names of ProcessForm paragraphs.
	 */
	public static final String UNTRUNCATED_PARAGRAPH_NAMES = "wowscreendesigner.untruncatedparnames"; //$NON-NLS-1$
	/**
	 * Key used for the default font name (used for imported components). 
	 * The format is: family,size,style
	 */
	public static final String DEFAULT_FONT_NAME_IMPORT = 
		"wowscreendesigner.defaultfontnameimport"; //$NON-NLS-1$
	/**
	 * Key used for the default font name (used for imported components). 
	 * The format is: family,size,style
	 */
	public static final String DEFAULT_FONT_NAME_IMPORT2 = 
		"wowscreendesigner.defaultfontnameimport2"; //$NON-NLS-1$
	/**
	 * Key used for the default font name used for new components.
	 * The format is: family,size,style
	 */
	public static final String DEFAULT_FONT_NAME_NEW = 
		"wowscreendesigner.defaultfontnamenew"; //$NON-NLS-1$
	/**
	 * Key used for showing/hiding the locked icon in the forms.
	 */
	public static final String SHOW_LOCKED_ICON =
		"wowscreendesigner.showlockedicon"; //$NON-NLS-1$
	/**
	 * Key used for the compiler directive string in the program files.
	 */
	public static final String COMPILER_DIRECTIVE_KEY =
		"veltera.progfile.compdirective"; //$NON-NLS-1$
	/**
	 * Key used for the program-name string in the program files.
	 */
	public static final String WOW_PROGRAM_NAME_KEY =
		"veltera.copyfile.progname"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	public void initializeDefaultPreferences()
	{
		IPreferenceStore store = WowScreenDesignerPlugin.getDefault().
		   getPreferenceStore();

		// Keys given no default here return the store's built-in fallback: false, 0 or an empty
		// string.
		store.setDefault(SOURCE_CASE, 0); 

		store.setDefault(SHOW_GRID, true);
		store.setDefault(GRID_WIDTH, 10); 
		store.setDefault(GRID_HEIGHT, 10);
		store.setDefault(SNAP_TO_GRID, true); 
		// This literal has to stay equal to DEFAULT_FONT_NAME_IMPORT, or the import font gets no
		// default.
		store.setDefault("wowscreendesigner.defaultfontnameimport", 
		  "Monospaced,9,b"); //$NON-NLS-1$ //$NON-NLS-2$
		store.setDefault(DEFAULT_FONT_NAME_IMPORT2, 
		  "Monospaced,9,b"); //$NON-NLS-1$
		store.setDefault(DEFAULT_FONT_NAME_NEW, "Monospaced,9,b");  //$NON-NLS-1$

		store.setDefault(OLD_STYLE_VARIABLE_NAMES, true);
		store.setDefault(UNTRUNCATED_PARAGRAPH_NAMES, true);

		store.setDefault(SHOW_LOCKED_ICON, true);
	}

	/**
	 * Modifies the bounds of the passed-in rectangle according to the grid
	 * width and height values.
	 * 
	 * @param r the Rectangle bounds to be snapped to the grid.
	 *  
	 * @return the snapped rectangle.
	 */
	public static Rectangle snapToGrid(Rectangle r)
	{
		// The settings are read on every call, so a change saved on the preference page takes
		// effect on the next snap.
		IPreferenceStore prefs = WowScreenDesignerPlugin.getDefault().
			getPreferenceStore();
		boolean snap = prefs.getBoolean(WowPreferenceInitializer.SNAP_TO_GRID);
		// The result is always a new rectangle, and r itself is never changed.
		Rectangle out = new Rectangle();
		
		if (snap)
		{
			int w = prefs.getInt(WowPreferenceInitializer.GRID_WIDTH);
			int h = prefs.getInt(WowPreferenceInitializer.GRID_HEIGHT);
			// Each value rounds to the nearest multiple of the grid size, with halves rounded up.
			// With w = 10, an x of 14 gives 10, 15 gives 20, and -15 gives -10.
			out.x = ((int)Math.round((double)r.x / w)) * w;
			// A width or height of 0 or less is passed through unsnapped, so it is never rounded
			// into a positive size.
			out.width = r.width > 0 ? 
				(((int)Math.round((double)r.width / w)) * w) : r.width; 
			out.y = ((int)Math.round((double)r.y / h)) * h;
			out.height = r.height > 0 ? 
				(((int)Math.round((double)r.height / h)) * h) : r.height; 
		}
		else
		{
			// When snapping is off, the bounds are copied unchanged.
			out.setBounds(r);
		}
		
		return out;
	}
}

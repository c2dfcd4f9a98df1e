// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): activator with the preference store and the colour/font caches.
package com.veltera.plugins.editor;

import com.veltera.plugins.editor.util.ColorProvider;
import com.veltera.plugins.editor.util.FontProvider;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class VelteraEditorPlugin extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.veltera.plugins.editor";
	public static final String PROBLEM_MARKER = PLUGIN_ID + ".problemmarker";
	public static final String NATURE_ID = VelteraEditor.ID + ".VelteraNature";

	private static VelteraEditorPlugin plugin;
	private ColorProvider colorProvider;
	private FontProvider fontProvider;

	public VelteraEditorPlugin() {
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		IPreferenceStore store = getPreferenceStore();
		// 0 = generate before compiling, 1 = do not, 2 = ask
		store.setDefault("veltera.askgenbefcomp", 2);
		store.setDefault("veltera.sourceformat.enabled", true);
		store.setDefault("veltera.syntaxcoloring.showareadelimiterlines", true);
		store.setDefault("veltera.syntaxhighlighting.enabled", true);
	}

	public void stop(BundleContext context) throws Exception {
		if (colorProvider != null) colorProvider.dispose();
		if (fontProvider != null) fontProvider.dispose();
		plugin = null;
		super.stop(context);
	}

	public static VelteraEditorPlugin getDefault() {
		return plugin;
	}

	public static boolean getBooleanFromStore(String key) {
		return getDefault().getPreferenceStore().getBoolean(key);
	}

	public synchronized ColorProvider getColorProvider() {
		if (colorProvider == null) colorProvider = new ColorProvider();
		return colorProvider;
	}

	public synchronized FontProvider getFontProvider() {
		if (fontProvider == null) fontProvider = new FontProvider();
		return fontProvider;
	}
}

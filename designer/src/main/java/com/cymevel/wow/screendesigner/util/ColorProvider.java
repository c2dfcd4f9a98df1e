package com.cymevel.wow.screendesigner.util;

/**
 * Provides SWT colors, created lazily and cached by RGB value; the designer's own cache, disposed
 * with the plug-in. The caching is the COBOL IDE plug-in's.
 */
public class ColorProvider extends com.veltera.plugins.editor.util.ColorProvider {
}

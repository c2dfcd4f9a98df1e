package com.cymevel.wow.screendesigner.util;

/**
 * Provides SWT fonts, created lazily and cached by font data; the designer's own cache, disposed
 * with the plug-in. The caching is the COBOL IDE plug-in's.
 */
public class FontProvider extends com.veltera.plugins.editor.util.FontProvider {
}

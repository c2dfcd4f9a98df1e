// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): a named part of a COBOL program (division, section, paragraph).
package com.veltera.plugins.editor.util;

public interface IsFragment {
}

// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): a program and its divisions, sections and paragraphs.
package com.veltera.plugins.editor.util;

public class ProgramFragment implements IsFragment {
}

// Stand-in for the maker's COBOL runtime (not served by any registry): the thin client's own GUI factory.
package com.veltera.gui;

public interface GuiFactory {
}

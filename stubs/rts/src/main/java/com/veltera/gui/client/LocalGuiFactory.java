// Stand-in for the maker's COBOL runtime (not served by any registry): the GUI factory of a client running in the program's JVM.
package com.veltera.gui.client;

public class LocalGuiFactory extends AbstractGuiFactoryImpl {
}

// Stand-in for the maker's COBOL runtime (not served by any registry): the client-side peer of a program font.
package com.veltera.gui;

import com.veltera.rmi.Remote;

import java.awt.font.TextAttribute;
import java.io.IOException;
import java.util.Map;

public interface RemoteFontComponent extends Remote {
	/** Id of this peer in the client's object table. */
	int getTheObjectId();

	String getName() throws IOException;

	int getSize() throws IOException;

	boolean isBold() throws IOException;

	boolean isItalic() throws IOException;

	Map<TextAttribute, ?> getAttributes() throws IOException;
}

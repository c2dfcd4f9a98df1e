// Stand-in for the maker's COBOL runtime (not served by any registry): a font made by the program, with its client-side peer.
package com.veltera.gui.server;

import com.veltera.gui.RemoteFontComponent;
import com.veltera.gui.client.Client;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.Map;

/** The client runs in this JVM, so the font is its own peer: it registers itself in the client's table. */
public class FontCmp implements RemoteFontComponent {
	private final Font font;
	private final int id;

	public FontCmp(Font font) {
		this.font = font;
		id = Client.getLocal().setId(this);
	}

	/** The peer's client object id. The flag (false at every call) is not used: the peer always exists. */
	public int getFontId(boolean flag) {
		return id;
	}

	public int getTheObjectId() {
		return id;
	}

	public String getName() {
		return font.getName();
	}

	public int getSize() {
		return font.getSize();
	}

	public boolean isBold() {
		return font.isBold();
	}

	public boolean isItalic() {
		return font.isItalic();
	}

	public Map<TextAttribute, ?> getAttributes() {
		return font.getAttributes();
	}
}

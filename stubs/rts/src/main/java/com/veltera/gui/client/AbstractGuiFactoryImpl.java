// Stand-in for the maker's COBOL runtime (not served by any registry): base of the thin client's GUI factory.
package com.veltera.gui.client;

import com.veltera.gui.GuiFactory;

/** Subclasses keep their message-box icons (Warn.gif, Error.gif, Question.gif, Inform.gif) beside them. */
public abstract class AbstractGuiFactoryImpl implements GuiFactory {
	public Client getClient() {
		return Client.getLocal();
	}
}

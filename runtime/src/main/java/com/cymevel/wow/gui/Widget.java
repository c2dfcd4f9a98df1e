package com.cymevel.wow.gui;

import com.cymevel.wow.gui.client.RemoteWidget;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * The server's view of a client widget: its client id (the key in the client's id table) and its
 * widget type. createWindow returns these, and the program keeps each one behind a COBOL handle.
 * Like Event, only the two ints travel through externalization.
 */
public class Widget implements Externalizable {
	private static final long serialVersionUID = 1L;

	private int clientId;
	private int type;

	/**
	 * Externalizable needs this public no-argument constructor to rebuild the object before
	 * readExternal runs.
	 */
	public Widget() {
	}

	/**
	 * The widget's id must be set before, as createWindow does.
	 */
	public Widget(RemoteWidget rw) {
		this.clientId = rw.getRemoteWidgetId();
		this.type = rw.getRemoteWidgetType();
	}

	public int getClientId() {
		return clientId;
	}

	public int getType() {
		return type;
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(clientId);
		out.writeInt(type);
	}

	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		clientId = in.readInt();
		type = in.readInt();
	}
}

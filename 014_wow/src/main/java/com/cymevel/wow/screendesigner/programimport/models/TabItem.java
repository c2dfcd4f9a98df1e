/*
 * Models a tab page as a ContentControl whose three UI code hooks all return empty strings. The
 * stream constructor leaves all reading to ContentControl, and copyPropertiesTo adds nothing
 * beyond the base copy.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class TabItem extends ContentControl {

	@Override
	protected String getUICodeHeader() {
		return "";
	}

	@Override
	protected String getUICodeFooter() {
		return "";
	}
	
	public void copyPropertiesTo(TabItem to) {
		super.copyPropertiesTo(to);
	}

	@Override
	public String getUICode() {
		return "";
	}

	public TabItem(final DataInputStream dis)
			throws IOException, UnsupportedVersionException {
		super(dis);
	}
	
	public TabItem(){
		super();
	}

}

package com.cymevel.wow.screendesigner.beans.types;

import com.cymevel.wow.screendesigner.Bundle;

/**
 * Holds a list of ListData settings; the no-argument constructor names it from the "listdata_lbl"
 * bundle string, the other hands an existing list to the parent constructor.
 */
public class ListDataList extends SettingItemList<ListDataList, ListData> {

	public ListDataList(ListDataList clone) {
		super(clone);
	}

	public ListDataList() {
		setName(Bundle.getString("listdata_lbl"));
	}

	@Override
	public Class<ListData> getType() {
		return ListData.class;
	}
}

/*
 * Base for items kept in a setting list, which reach their list through parentList; subclasses
 * give a numeric type and may override the two policy methods.
 */
package com.cymevel.wow.screendesigner.beans.types;

public abstract class SettingItem<T extends SettingItem> implements Cloneable {

	SettingItemList parentList;

	public SettingItemList getParentList() {
		return parentList;
	}

	@SuppressWarnings("unchecked")
	public T Clone() {
		T ret;
		try {
			ret = (T) super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
		return ret;
	}


	@Override
	public String toString() {
		String name = this.getClass().getName();
		int i = name.lastIndexOf('.');
		if (i >=0) {
			name = name.substring(i+1);
		}
		// Yields the simple class name and hash code.
		return name + "@" + hashCode();
	}

	public abstract int getType();

	public boolean allowsDefaultValues() {
		return false;
	}

	public boolean canModify() {
		return true;
	}

}

/*
 * Specializes the item list for tree nodes so that top-level entries have a null tree parent. Each
 * override runs the base list operation and then clears the item's parent field, which leaves the
 * item tied to the list only through parentList.
 */
package com.cymevel.wow.screendesigner.beans.types;

public abstract class SettingTreeItemList<L extends SettingTreeItemList, T extends SettingTreeItem>
        extends SettingItemList<L, T> {
    public SettingTreeItemList() {
        super();
    }

    public SettingTreeItemList(SettingTreeItemList source) {
        super(source);
    }

    public T createNew(T parent) {
        T result = null;

        result = createNew();

        return result;
    }

    @Override
    public void setSettingAt(int index, T setting) {
        super.setSettingAt(index, setting);
        setting.parent = null;
    }

    public void addSetting(int position, T setting) {
        super.addSetting(position, setting);
        setting.parent = null;
    }

    @Override
    public void removeSetting(T setting) {
        super.removeSetting(setting);
        setting.parent = null;
    }

    @Override
    public void removeSetting(int index) {
        // The parent is cleared before delegating, because once the base method removes the
        // element it can no longer be reached by index.
        if ((index >= 0) && (index < settingList.size()))
            settingList.elementAt(index).parent = null;

        super.removeSetting(index);
    }
}

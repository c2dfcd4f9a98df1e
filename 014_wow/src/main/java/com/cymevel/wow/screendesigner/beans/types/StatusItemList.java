/*
 * A concrete list of StatusItem entries whose additions and replacements also set each item's own
 * parent link, which StatusItem uses to number itself.
 */
package com.cymevel.wow.screendesigner.beans.types;

import com.cymevel.wow.screendesigner.Bundle;

public class StatusItemList extends SettingItemList<StatusItemList, StatusItem> {
    public StatusItemList() {
        super();
        // The name comes from Bundle under the statusitems_lbl key; the copy constructor takes the
        // source's name instead.
        setName(Bundle.getString("statusitems_lbl"));
    }

    public StatusItemList(StatusItemList source) {
        super(source);
    }

    public Class<StatusItem> getType() {
        return StatusItem.class;
    }

    @Override
    public void addSetting(int index, StatusItem setting) {
        super.addSetting(index, setting);
        // The parent is set after the base add. Every addSetting overload and the copy constructor
        // reach this override.
        setting.setParent(this);
    }

    @Override
    public void setSettingAt(int index, StatusItem setting) {
        super.setSettingAt(index, setting);
        setting.setParent(this);
    }
}

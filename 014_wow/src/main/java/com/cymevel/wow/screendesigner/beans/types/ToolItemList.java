/*
 * A concrete list of ToolItem entries that also sets each item's own parent link on add and
 * replace, which ToolItem uses to work out its button index.
 */
package com.cymevel.wow.screendesigner.beans.types;

import com.cymevel.wow.screendesigner.Bundle;

public class ToolItemList extends SettingItemList<ToolItemList, ToolItem> {
    public ToolItemList() {
        super();
        setName(Bundle.getString("toolitems_lbl"));
    }

    public ToolItemList(ToolItemList source) {
        super(source);
    }

    public Class<ToolItem> getType() {
        return ToolItem.class;
    }

    @Override
    public void setSettingAt(int index, ToolItem setting) {
        super.setSettingAt(index, setting);
        setting.setParent(this);
    }

    public void addSetting(int index, ToolItem setting) {
        super.addSetting(index, setting);
        // The base add runs first, and the parent link is then set; the copy constructor and
        // addSetting(T) also reach this override.
        setting.setParent(this);
    }
}

/*
 * A concrete list of UpDownAccelerator entries named from the Bundle key updownacc_lbl, with no
 * extra item links beyond the base list's.
 */
package com.cymevel.wow.screendesigner.beans.types;

import com.cymevel.wow.screendesigner.Bundle;

public class UpDownAcceleratorList extends SettingItemList<UpDownAcceleratorList, UpDownAccelerator> {
    public UpDownAcceleratorList() {
        super();
        setName(Bundle.getString("updownacc_lbl"));
    }

    public UpDownAcceleratorList(UpDownAcceleratorList source) {
        super(source);
    }

    public Class<UpDownAccelerator> getType() {
        return UpDownAccelerator.class;
    }
}

/*
 * Keeps an ordered, named list of setting items of one type and links each item back to the list
 * through its parentList field whenever it is added or placed. Every addition runs through
 * addSetting(int, T), which subclasses override to record extra links. The copy constructor and
 * Clone build deep copies by cloning each item. createNew instantiates the class reported by
 * getType.
 */
package com.cymevel.wow.screendesigner.beans.types;

import java.lang.reflect.Constructor;
import java.util.Vector;

/**
 * L is the concrete list type, which Clone returns and the working copy holds; T is the item type
 * the list stores and getType reports.
 */
public abstract class SettingItemList<L extends SettingItemList, T extends SettingItem> {
    private String name;
    protected Vector<T> settingList;
    /**
     * This class only stores this reference for callers; no method here reads it.
     */
    private L workingCopy;

    public SettingItemList() {
        // Starting with the class name keeps name non-null, and setName only replaces a name that
        // is already set.
        name = getClass().getName();
        settingList = new Vector<T>();
    }

    public SettingItemList(SettingItemList source) {
        // this() must run first so that settingList exists and name is non-null; otherwise the
        // setName call below would be ignored.
        this();

        for (SettingItem setting : source.getSettings()) {
            // Each item is cloned, so the copy shares no items with the source. Because
            // addSetting(T) dispatches to the subclass's addSetting(int, T), subclass links are
            // set on the clones too, and a null clone is skipped.
            addSetting((T)setting.Clone());
        }

        setName(source.getName());
    }

    public abstract Class<T> getType();

    public L Clone() {
        L result = null;
        Constructor<L> constructor;

        try {
            // The lookup needs a public constructor that takes exactly the runtime class. For
            // example, cloning a StatusItemList calls new StatusItemList(this).
            constructor = (Constructor< L >) getClass().getConstructor(getClass());
            result = constructor.newInstance(this);
        }
        catch (Exception e) {
            // Any reflection failure is printed and Clone returns null, so callers must check the
            // result.
            e.printStackTrace();
            result = null;
        }

        return result;
    }

    public T createNew() {
        T result = null;

        try {
            // newInstance needs a public no-argument constructor on getType(); if it fails, the
            // stack trace is printed and null is returned.
            result = getType().newInstance();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public void setName(String name) {
        // The name is only replaced while the current name is non-null; the no-argument
        // constructor guarantees that for every instance.
        if (this.name != null)
            this.name = name;
    }

    public String getName() {
        return name;
    }

    public int indexOf(T setting) {
        return settingList.indexOf(setting);
    }

    public void setSettingAt(int index, T setting) {
        // An out-of-range index is ignored, so this can only replace an existing slot, never grow
        // the list.
        if ((index >= 0) && (index < getSettingCount())) {
            settingList.setElementAt(setting, index);
            setting.parentList = this;
        }
    }

    public T getSettingAt(int index) {
        T result = null;

        // Out-of-range indexes, including any index on an empty list, give null rather than an
        // exception.
        if ((index >= 0) && (index < getSettingCount()))
            result = settingList.elementAt(index);

        return result;
    }

    public final SettingItem[] getSettings() {
        // Returns a fresh array sized to the current count, so later changes to the list do not
        // show in it.
        SettingItem[] result = new SettingItem[settingList.size()];
        settingList.toArray(result);
        return result;
    }

    public final void toArray(T[] output) {
        // output needs at least getSettingCount() slots, because Vector.toArray returns a new
        // array for a smaller one and that result is dropped here.
        settingList.toArray(output);
    }

    public void setSettings(T[] settings) {
        // Replaces the whole content; entries are added in array order, and null entries are
        // skipped by addSetting.
        settingList.clear();

        for (SettingItem setting : settings)
            addSetting((T)setting);
    }

    public final void addSetting(T setting) {
        addSetting(-1, setting);
    }

    /**
     ** Oferă un punct ce poate fi suprascris.
     **
     ** @param position Pozitia unde se va adauga elementul. O valoare
     **                 negativă sau mai mare (sau egală cu) decât numărul
     **                 de elemente ale listei fac ca elementulsă fie
     **                 adăugat la sfârșitul listei.
     ** @param setting  Elementul de adăugat.
     **/
    public void addSetting(int position, T setting) {
        if (setting == null)
            return;

        // With 3 items, position 1 inserts before the current second item, while position 3, 7 or
        // -1 appends at the end.
        if ((position >= 0) && (position < getSettingCount()))
            settingList.add(position, setting);
        else
            settingList.addElement(setting);

        setting.parentList = this;
    }

    public void removeSetting(T setting) {
        if (setting == null)
            return;

        // removeElement drops only the first occurrence if the same item was added twice.
        settingList.removeElement(setting);
        setting.parentList = null;
    }

    public void removeSetting(int index) {
        // An out-of-range index is ignored, so no item's link is cleared.
        if ((index >= 0) && (index < settingList.size())) {
            T setting = settingList.remove(index);
            setting.parentList = null;
        }
    }

    public final int getSettingCount() {
        return settingList.size();
    }

    public void removeAllSettings() {
        settingList.clear();
    }

    public void getSettings(T[] storage) {
        settingList.toArray(storage);
    }

    public L getWorkingCopy() {
        return workingCopy;
    }

    public void setWorkingCopy(L workingCopy) {
        this.workingCopy = workingCopy;
    }

    public String toString() {
        return "...";
    }
}

/*
 * Gives setting items a tree shape: each node holds an ordered vector of children and a parent
 * link. Every child attachment copies the node's parentList, so nodes attached this way point at
 * the same owning list as their parent. Clone copies the subtree recursively.
 */
package com.cymevel.wow.screendesigner.beans.types;

import java.util.Vector;

public abstract class SettingTreeItem<T extends SettingTreeItem> extends SettingItem<T> {
    T parent;
    Vector<T> children;

    public SettingTreeItem() {
        super();
        children = new Vector<T>();
    }

    public T Clone() {
        SettingTreeItem<T> clone = (SettingTreeItem<T>)super.Clone();
        // The clone gets its own new vector, so adding children below never touches the original's
        // children.
        clone.children = new Vector<T>();

        for (SettingTreeItem<T> child : getChildren())
            clone.addChild(child.Clone());

        return (T)clone;
    }

    public T getParent() {
        return parent;
    }

    public int indexOf(T item) {
        return children.indexOf(item);
    }

    public void setChildAt(int index, T setting) {
        if ((index >= 0) && (index < getChildCount())) {
            children.setElementAt(setting, index);
            // The new child takes this node as parent and inherits this node's parentList;
            // out-of-range indexes are ignored.
            setting.parent = (T)this;
            setting.parentList = parentList;
        }
    }

    public T getChildAt(int index) {
        if ((index >= 0) && (index < getChildCount()))
            return children.elementAt(index);
        return null;
    }

    public int getChildCount() {
        return children.size();
    }

    public void addChild(T node) {
        addChild(-1, node);
    }

    public void removeChild(T child) {
        int index = indexOf(child);
        if (index >= 0)
            removeChild(index);
    }

    public void addChild(int index, T item) {
        // With 2 children, index 0 inserts at the front, while index 2 or -1 appends at the end.
        if ((index >= 0) && (index < getChildCount()))
            children.add(index, item);
        else
            children.addElement(item);

        item.parent = (T)this;
        item.parentList = parentList;
    }

    public void removeChild(int index) {
        if ((index >= 0) && (index < getChildCount())) {
            T item = children.remove(index);
            item.parent = null;
            item.parentList = null;
        }
    }

    public void removeAllChildren() {
        // The count is taken once because removing index 0 shifts the rest down; for 3 children,
        // removeChild(0) runs three times.
        int index = getChildCount();

        for (int i = 0; i < index; i++)
            removeChild(0);
    }

    public SettingTreeItem[] getChildren() {
        SettingTreeItem[] result = new SettingTreeItem[getChildCount()];
        children.toArray(result);
        return result;
    }

    public void getChildren(T[] output) {
        children.toArray(output);
    }

    public void setChildren(SettingTreeItem[] newChildren) {
        // Existing children are detached first, clearing their parent links, before the new ones
        // are attached in array order.
        removeAllChildren();
        for (int i = 0; i < newChildren.length; i++)
            addChild((T)newChildren[i]);
    }
}

package com.cymevel.wow.gui.client;

import java.awt.Container;

import javax.swing.ButtonGroup;

/**
 * Contract for the containers of the remote GUI components
 *
 */
public interface RemoteContainer {

    /**
     * Indexes here follow the same component order as addComponent(int, RemoteComponent) and
     * indexOfComponent.
     */
    RemoteComponent getComponentAt(int index);

    int getComponentCount();

    void addComponent(RemoteComponent component);

    void addComponent(int index, RemoteComponent component);

    void removeComponent(RemoteComponent component);

    void removeAllComponents();

    int indexOfComponent(RemoteComponent component);

    Container getGUIContainer();
    
    /**
     * <code>newGroup</code> starts a new group, which later option buttons then join.
     */
    ButtonGroup getButtonGroup(boolean newGroup);
}

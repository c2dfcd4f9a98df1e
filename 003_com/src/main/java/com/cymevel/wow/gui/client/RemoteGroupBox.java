/*
 * Wraps a WowGroupBox Swing component as a remote container. It keeps an ordered list of child
 * remote components and copies the caption and right-alignment into the GUI component. Each
 * edge-style flag setter goes through updateBorder. Adding a child first detaches it from whatever
 * container holds it through RemoteForm.removeFromParent, then appends or inserts it and makes
 * this box its parent. setInitialized takes a snapshot of the current caption so that initialize
 * can put it back later, and the box hands out one ButtonGroup until a caller asks for a fresh
 * one.
 */
package com.cymevel.wow.gui.client;

import java.awt.Container;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;

public class RemoteGroupBox extends RemoteStandardComponent implements RemoteContainer, Initializable, Bordered {
	/**
	 * Children in insertion order; indexes used by getComponentAt and indexOfComponent refer to
	 * positions in this list.
	 */
	private Vector<RemoteComponent> components = new Vector<RemoteComponent>();
	private boolean _3d;
	private String caption;
	/**
	 * Caption captured by setInitialized and reapplied by initialize; null until setInitialized
	 * has run.
	 */
	private String initialCaption;
	private boolean border;
	private boolean clientedge;
	private boolean modalframe;
	private boolean staticedge;

	private ButtonGroup buttonGroup = new ButtonGroup();

	/**
	 * @see com.cymevel.wow.gui.client.RemoteContainer#getButtonGroup(boolean)
	 */
	public ButtonGroup getButtonGroup(boolean newGroup) {
		// Passing true replaces the stored group, so later calls with false return the new group
		// and the old one is no longer reachable from this box.
		if (newGroup)
			buttonGroup = new ButtonGroup();
		return buttonGroup;
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteStandardComponent#setRightalignedtext(boolean)
	 */
	public void setRightalignedtext(boolean rightalignedtext) {
		// Keeps the inherited flag and the WowGroupBox alignment in step; the cast relies on
		// getGUIComponent returning the WowGroupBox built by createGUIComponent.
		super.setRightalignedtext(rightalignedtext);
		((WowGroupBox) getGUIComponent()).setRightAligned(rightalignedtext);
	}

	public boolean is3d() {
		return _3d;
	}

	public String getCaption() {
		return caption;
	}

	public boolean isBorder() {
		return border;
	}

	public boolean isClientedge() {
		return clientedge;
	}

	public boolean isModalframe() {
		return modalframe;
	}

	public boolean isStaticedge() {
		return staticedge;
	}

	public void set3d(boolean _3d) {
		this._3d = _3d;
		// Each edge flag setter stores its value before calling updateBorder, so updateBorder
		// reads the new combination of flags.
		updateBorder();
	}

	public void setCaption(String caption) {
		this.caption = caption;
		((WowGroupBox) getGUIComponent()).setTitle(caption);
	}

	public void setBorder(boolean border) {
		this.border = border;
		updateBorder();
	}

	public void setClientedge(boolean clientedge) {
		this.clientedge = clientedge;
		updateBorder();
	}

	public void setModalframe(boolean modalframe) {
		this.modalframe = modalframe;
		updateBorder();
	}

	public void setStaticedge(boolean staticedge) {
		this.staticedge = staticedge;
		updateBorder();
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteContainer#getComponentAt(int)
	 */
	public RemoteComponent getComponentAt(int i) {
		return components.elementAt(i);
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteContainer#getComponentCount()
	 */
	public int getComponentCount() {
		return components.size();
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteContainer#addComponent(com.cymevel.wow.gui.client.RemoteComponent)
	 */
	public void addComponent(RemoteComponent c) {
		// Detaching first keeps one component from being listed in two containers; if c already
		// belongs to this box it is removed and then appended again at the end.
		RemoteForm.removeFromParent(c);
		components.addElement(c);
		c.setParent(this);
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteContainer#addComponent(int, com.cymevel.wow.gui.client.RemoteComponent)
	 */
	public void addComponent(int idx, RemoteComponent c) {
		RemoteForm.removeFromParent(c);
		// An index outside 0..size-1 appends instead of throwing: with 3 children, idx 3 or -1
		// both add at the end.
		if (idx >= 0 && idx < components.size())
			components.add(idx, c);
		else
			components.add(c);
		c.setParent(this);
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteContainer#removeComponent(com.cymevel.wow.gui.client.RemoteComponent)
	 */
	public void removeComponent(RemoteComponent c) {
		components.removeElement(c);
		// The parent is cleared even when c was not in this box's list.
		c.setParent(null);
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteContainer#removeAllComponents()
	 */
	public void removeAllComponents() {
		while (!components.isEmpty()) {
			// Always removing index 0 lets removeComponent shrink the vector without skipping
			// elements; the loop ends once the list is empty.
			removeComponent(components.elementAt(0));
		}
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteContainer#indexOfComponent(com.cymevel.wow.gui.client.RemoteComponent)
	 */
	public int indexOfComponent(RemoteComponent c) {
		return components.indexOf(c);
	}

	protected JComponent createGUIComponent() {
		return new WowGroupBox();
	}

	public int getRemoteWidgetType() {
		return 7;
	}

	public String getLayoutDataKey() {
		return GROUPBOX_KEY;
	}

	/**
	 * @see com.cymevel.wow.gui.client.Initializable#setInitialized()
	 */
	public void setInitialized() {
		initialCaption = caption;
	}

	/**
	 * @see com.cymevel.wow.gui.client.Initializable#initialize()
	 */
	public void initialize() {
		setCaption(initialCaption);
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteContainer#getGUIContainer()
	 */
	public Container getGUIContainer() {
		// The WowGroupBox itself serves as the Swing container for child components.
		return getGUIComponent();
	}
}

/*
 * Base for focusable standard components. Tabstop defaults to true. The added key listener
 * forwards key presses, typed keys and releases as events 37, 38 and 39 with KeyTable's key state.
 * Focus moves on a mouse press or on requestFocus: the parent form's previous owner is notified
 * first, then this component records itself as owner. dispose removes the listeners attached here.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.gui.KeyTable;

import java.awt.Component;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

public abstract class RemoteFocusableComponent extends RemoteStandardComponent implements Focusable {
	private boolean tabstop = true;
	private KeyListener kl;
	private FocusListener fl;

	public boolean isTabstop() {
		return tabstop;
	}

	public void setTabstop(boolean tabstop) {
		this.tabstop = tabstop;
	}

	public void addListeners() {
		super.addListeners();
		addKeyListener();
	}

	public void addKeyListener() {
		Component c = getGUIComponent();
		c.addKeyListener(kl = new KeyListener() {

			// Held per listener instance and shared between keyPressed and keyTyped.
			int lastPressedKeyCode = 0;

			public void keyPressed(KeyEvent e) {
				lastPressedKeyCode = e.getKeyCode();
				pushEvent(37, KeyTable.getKeyState(e));
			}

			public void keyReleased(KeyEvent e) {
				pushEvent(39, KeyTable.getKeyState(e));
			}

			public void keyTyped(KeyEvent e){
				// typed events carry no key code; report the one from the preceding key press
				e.setKeyCode(lastPressedKeyCode);
				// Reset so that a typed event with no preceding press reports 0 rather than a
				// stale code.
				lastPressedKeyCode = 0;
				pushEvent(38, KeyTable.getKeyState(e));
			}
		});
		addKeyEventDispatcher(c, this);
	}

	protected void handleMousePressed(MouseEvent me) {
		super.handleMousePressed(me);
		handleMousePressed();
	}

	protected void handleMousePressed() {
		// A disabled component ignores clicks for focus. Unlike requestFocus, this path does not
		// call requestFocusInWindow.
		if (isEnabled()) {
			Focusable focusOwner = getParentForm().getFocusOwner();
			if (focusOwner != this) {
				if (focusOwner != null) {
					focusOwner.handleFocusLost();
				}
				handleFocusGained(true);
			}
		}
	}

	public void handleFocusGained(boolean fireEvent) {
		RemoteForm parentForm = getParentForm();
		parentForm.setAsActiveWindow();
		parentForm.setAsFocusedWindow();
		parentForm.setFocusOwner(this);
		if (fireEvent) {
			pushEvent(50, 0);
		}
	}

	public void handleFocusLost() {
		pushEvent(51, 0);
	}

	/**
	 * The superclass is disposed first. Then the listeners and the dispatcher added here are
	 * removed, skipped when the component is null.
	 */
	public void dispose() {
		super.dispose();
		Component c = getGUIComponent();
		if (c != null) {
			if (kl != null) c.removeKeyListener(kl);
			if (fl != null) c.removeFocusListener(fl);
			removeKeyEventDispatcher(c);
		}
	}

	public void requestFocus() {
		RemoteForm parentForm = getParentForm();
		Focusable focusOwner = parentForm.getFocusOwner();
		// An owner requesting focus again is a no-op. Otherwise the previous owner's lost event
		// comes before this component's gained event.
		if (focusOwner != this) {
			getGUIComponent().requestFocusInWindow();
			if (focusOwner != null) focusOwner.handleFocusLost();
			handleFocusGained(true);
		}
	}
}

// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): starts editing a property on a left click or the Enter key.
package com.veltera.plugins.editor.util;

import java.util.function.Consumer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;

public abstract class PropertyEditListener implements MouseListener, KeyListener {

	public abstract void editProperty(MouseEvent e);

	public abstract void editProperty(KeyEvent e);

	public void mouseDown(MouseEvent e) {
		if (e.button == 1) editProperty(e);
	}

	public void mouseUp(MouseEvent e) {
	}

	public void mouseDoubleClick(MouseEvent e) {
	}

	public void keyPressed(KeyEvent e) {
		if (e.character == SWT.CR || e.keyCode == SWT.KEYPAD_CR) editProperty(e);
	}

	public void keyReleased(KeyEvent e) {
	}

	/** A listener that hands left clicks to edit. */
	public static MouseListener mouseEdit(Consumer<MouseEvent> edit) {
		return new PropertyEditListener() {
			public void editProperty(MouseEvent e) {
				edit.accept(e);
			}

			public void editProperty(KeyEvent e) {
			}
		};
	}
}

/*
 * Base for remote buttons that keeps caption, accelerator and border flags in step with a
 * WowButton. setCaption splits the caption into display text and an optional mnemonic, deriving an
 * Alt accelerator when none exists yet. setInitialized snapshots the caption so initialize can
 * restore it. Mouse and action callbacks become pushed events, and dispose removes the action
 * listener again.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.WowSystem;

import com.cymevel.wow.gui.Event;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.border.Border;

public abstract class RemoteButtonComponent extends RemoteFocusableComponent 
		implements Initializable, Bordered {

	private String accelerator, caption, initialCaption;
	private boolean border, clientedge, modalframe, staticedge, pushed;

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

	public String getAccelerator() {
		return accelerator;
	}

	public void setAccelerator(String accelerator) {
		this.accelerator = accelerator;
		WowSystem.addAccelerator((AbstractButton) getGUIComponent(), accelerator);
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
		// ss[0] becomes the text and a non-null ss[1] the mnemonic; for example ss[1] of "S" gives
		// mnemonic 'S' and, with no accelerator yet, accelerator "Alt+S".
		String[] ss = WowSystem.getCaption(caption);
		WowButton btn = (WowButton) getGUIComponent();
		btn.setText(ss[0]);
		if (ss[1] != null) {
			btn.setMnemonic(ss[1].charAt(0));
			// setAccelerator stores its value, so an explicit accelerator, or one derived from an
			// earlier caption, survives later caption changes.
			if (accelerator == null)
				setAccelerator("Alt+" + ss[1]);
		} else
			btn.setMnemonic('\0');
	}

	public boolean isPushed() {
		return pushed;
	}

	public void setInitialized() {
		initialCaption = caption;
	}

	protected void updateBorder() {
		// A client edge or a 3D look both request the client-edge border; when WowSystem returns
		// null the button's own default border comes back.
		Border b = WowSystem.getBorder(isBorder(), isClientedge() || is3d(), isStaticedge(),
				isModalframe(), getGUIComponent().getBackground());
		getGUIComponent().setBorder(b != null ? b : ((WowButton) getGUIComponent()).getDefaultBorder());
	}

	public void initialize() {
		setCaption(initialCaption);
	}

	public boolean is3d() {
		return false;
	}

	private ActionListener al;

	public void addMouseListener() {
		getGUIComponent().addMouseListener(ml = new MouseAdapter() {

			public void mousePressed(MouseEvent e) {
				pushEvent(Event.MOUSE_DOWN_EVENT_ID, 0);
				handleMousePressed();
			}

			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2)
					pushEvent(Event.DBLCLICK_EVENT_ID, 0);
			}

			public void mouseReleased(MouseEvent e) {
				pushEvent(Event.MOUSE_UP_EVENT_ID, 0);
			}

			public void mouseMoved(MouseEvent e) {
				pushEvent(Event.MOUSE_MOVE_EVENT_ID, 0);
			}
		});
		// The same adapter is also a motion listener, since mouseMoved only arrives through that
		// registration.
		getGUIComponent().addMouseMotionListener(ml);
	}

	public void addListeners() {
		super.addListeners();
		((WowButton) getGUIComponent()).addActionListener(al = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				pushEvent(Event.MOUSE_CLICK_EVENT_ID, 0);
			}
		});
	}

	public void dispose() {
		super.dispose();
		// Skipped when addListeners never ran or the component is gone.
		if (al != null && getGUIComponent() != null)
			((WowButton) getGUIComponent()).removeActionListener(al);
	}
}

/*
 * Keeps the shared state of a remote standard control (enabled flag, tooltip, font settings and
 * text-direction flags) and pushes changes to the Swing component from getGUIComponent(). The font
 * setters and setFont all funnel into updateFont, which builds a font with WowSystem.getFont and
 * then calls doZoomLayout so a zoom layout on the parent records it and lays out again.
 * addListeners installs one MouseAdapter as both mouse and motion listener and keeps it in ml so
 * dispose can remove it. Presses, clicks, releases and moves become events queued through
 * pushEvent.
 */
package com.cymevel.wow.gui.client;

import com.veltera.gui.RemoteFontComponent;
import com.veltera.gui.client.VelteraLayout;
import com.veltera.gui.client.ZoomLayout;
import com.cymevel.wow.WowSystem;
import com.cymevel.wow.gui.Event;
import com.cymevel.wow.gui.KeyTable;

import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.io.IOException;

public abstract class RemoteStandardComponent extends RemoteComponent {
	
	private boolean enabled = true;
	private boolean group;
	private String tag;

	
	/**
	 * The tooltip text is kept even while tooltips are off, so turning them on later restores it.
	 */
	private boolean tooltipenabled;
	private String tooltiptext;
	
	private String fontname;
	private int fontsize;
	private boolean fontbold;
	private boolean fontitalic;
	private boolean fontstrikethru;
	private boolean fontunderline;	
	
	private boolean transparent;
	private boolean rightalignedtext;
	private boolean righttoleftreading;
	
	private boolean noredraw;
	
	/**
	 * Last font passed to setFont; its values are copied into the font fields above, which are
	 * what updateFont actually uses.
	 */
	private RemoteFontComponent font;
	



	
	public boolean isNoredraw() {
		return noredraw;
	}


	public void setNoredraw(boolean noredraw) {
		this.noredraw = noredraw;
	}


	public boolean isTransparent() {
		return transparent;
	}


	public boolean isRightalignedtext() {
		return rightalignedtext;
	}


	public boolean isRighttoleftreading() {
		return righttoleftreading;
	}


	public void setTransparent(boolean transparent) {
		this.transparent = transparent;
	}


	public void setRightalignedtext(boolean rightalignedtext) {
		this.rightalignedtext = rightalignedtext;
	}


	public void setRighttoleftreading(boolean righttoleftreading) {
		this.righttoleftreading = righttoleftreading;
	}


	public String getFontname() {
		return fontname;
	}


	public int getFontsize() {
		return fontsize;
	}


	public boolean isFontbold() {
		return fontbold;
	}


	public boolean isFontitalic() {
		return fontitalic;
	}


	public boolean isFontstrikethru() {
		return fontstrikethru;
	}


	public boolean isFontunderline() {
		return fontunderline;
	}


	public void setFontname(String fontname) {
		this.fontname = fontname;
		updateFont();
	}


	public void setFontsize(int fontsize) {
		this.fontsize = fontsize;
		updateFont();
	}


	public void setFontbold(boolean fontbold) {
		this.fontbold = fontbold;
		updateFont();
	}


	public void setFontitalic(boolean fontitalic) {
		this.fontitalic = fontitalic;
		updateFont();
	}


	public void setFontstrikethru(boolean fontstrikethru) {
		this.fontstrikethru = fontstrikethru;
		updateFont();
	}


	public void setFontunderline(boolean fontunderline) {
		this.fontunderline = fontunderline;
		updateFont();
	}

	
	public boolean isTooltipenabled() {
		return tooltipenabled;
	}


	public String getTooltiptext() {
		return tooltiptext;
	}


	/**
	 * Disabling clears the component tooltip by passing null, but tooltiptext stays stored.
	 */
	public void setTooltipenabled(boolean tooltipenable) {
		this.tooltipenabled = tooltipenable;
		getGUIComponent().setToolTipText(tooltipenable ? tooltiptext : null);
	}


	public void setTooltiptext(String tooltiptext) {
		this.tooltiptext = tooltiptext;
		// While tooltips are off the text is only stored; setTooltipenabled(true) applies it
		// later.
		if (isTooltipenabled())
			getGUIComponent().setToolTipText(tooltiptext);
	}

	
	public boolean isEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean enable) {
		// Acts only on a real change. With upDown set, the flag changes without firing the
		// "enabled" property change; otherwise listeners get the old and new values. In both cases
		// the Swing component follows.
		if (this.enabled != enable) {
			if (upDown != null) {
				this.enabled = enable;
			} else {
				boolean oldVal = this.enabled;
				this.enabled = enable;
				firePropertyChange("enabled", oldVal, enable);
			}
			getGUIComponent().setEnabled(enable);
		}
	}
	
	
	public boolean isGroup() {
		return group;
	}
	
	public String getTag() {
		return tag;
	}

	public void setGroup(boolean group) {
		this.group = group;
	}


	public void setTag(String tag) {
		this.tag = tag;
	}

	
	public void addListeners() {
		super.addListeners();
		addMouseListener();
	}
	
	/**
	 * One adapter object serves as both mouse listener and motion listener; it is kept so
	 * removeMouseListener can unregister both.
	 */
	protected MouseAdapter ml;
	
	public void addMouseListener() {
		getGUIComponent().addMouseListener(ml = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				handleMousePressed(e);
			}
			public void mouseClicked(MouseEvent e) {
				handleMouseClicked(e);
			}
			public void mouseReleased(MouseEvent e) {
				handleMouseReleased(e);
			}
			public void mouseMoved(MouseEvent e) {
				handleMouseMoved(e);
			}
			public void mouseDragged(MouseEvent e) {
				handleMouseDragged(e);
			}			
		});
		// Without this registration handleMouseMoved and handleMouseDragged would never run, since
		// a MouseAdapter gets motion callbacks only through addMouseMotionListener.
		getGUIComponent().addMouseMotionListener(ml);
	}

	
	protected void handleMousePressed(MouseEvent e) {
		pushEvent(Event.MOUSE_DOWN_EVENT_ID, KeyTable.getKeyState(e));
	}

	protected void handleMouseClicked(MouseEvent e) {
		// single click -> 1, double click -> 8
		int evt = e.getClickCount() < 2 ? 1 : 8;
		// Any click count of 2 or more, a triple click included, maps to 8; unlike press and
		// release, no key state is sent.
		pushEvent(evt, 0);
	}

	protected void handleMouseReleased(MouseEvent e) {
		pushEvent(Event.MOUSE_UP_EVENT_ID, KeyTable.getKeyState(e));
	}

	protected void handleMouseMoved(MouseEvent e) {
		pushEvent(Event.MOUSE_MOVE_EVENT_ID, 0);
	}

	/**
	 * Drags push no event; subclasses may override.
	 */
	protected void handleMouseDragged(MouseEvent e) {}

	
	public void dispose() {
		super.dispose();
		removeMouseListener();
	}
	
	public void removeMouseListener() {
		// The guard lets dispose run when listeners were never added or the component is already
		// gone.
		if (ml != null && getGUIComponent() != null) {
			getGUIComponent().removeMouseListener(ml);
			getGUIComponent().removeMouseMotionListener(ml);
		}
	}
	

	public RemoteFontComponent getFont() {
		return font;
	}

	public void setFont(RemoteFontComponent f) {
		// A null font is ignored. Each attribute is read in its own try, so an IOException leaves
		// only that field at its previous value. Bold is set when isBold() is true or the
		// attribute map holds WEIGHT_BOLD; a font with isBold() false but WEIGHT_BOLD in its map
		// still gives fontbold true.
		if (f != null) {
			font = f;
			try { fontname = font.getName(); } catch (IOException e) {}
			try { fontsize = font.getSize(); } catch (IOException e) {}
			try { fontbold = font.isBold() || checkFontAttribute(TextAttribute.WEIGHT, TextAttribute.WEIGHT_BOLD); } catch (IOException e) {}
			try { fontitalic = font.isItalic() || checkFontAttribute(TextAttribute.POSTURE, TextAttribute.POSTURE_OBLIQUE); } catch (IOException e) {}
			try { fontstrikethru = checkFontAttribute(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON); } catch (IOException e) {}			
			try { fontunderline = checkFontAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON); } catch (IOException e) {}		
			updateFont();
		}
	}
	
	protected void updateFont() {
		// The font is rebuilt from all six fields, so setting only the size keeps the current
		// name, bold, italic and so on.
		getGUIComponent().setFont(WowSystem.getFont(fontname, fontsize, 
				fontbold, fontitalic, fontunderline, fontstrikethru));
		
		doZoomLayout();
	}
	
	/**
	 * Finds a ZoomLayout on the parent, directly or through WowForm.VelteraLayoutProvider. It
	 * records the new font as the original font and lays the parent out again. Without a parent, a
	 * zoom layout or layout data, nothing happens.
	 */
	protected void doZoomLayout() {
		Container par = guiComponent.getParent();
		ZoomLayout zl = null;
		if (par != null) {
			if (par.getLayout() instanceof ZoomLayout) {
				zl = (ZoomLayout) par.getLayout();
			} else if (par.getLayout() instanceof WowForm.VelteraLayoutProvider) {
				VelteraLayout isl = ((WowForm.VelteraLayoutProvider) par.getLayout()).getVelteraLayout();
				if (isl instanceof ZoomLayout) {
					zl = (ZoomLayout) isl;
				}
			}
		}
		if (zl != null) {
			ZoomLayout.ZoomLayoutData ld = (ZoomLayout.ZoomLayoutData) zl.getLayoutData(guiComponent);
			if (ld != null) {
				// The original font is set before doLayout so the new layout pass already sees the
				// new font.
				ld.setOrigFont(guiComponent.getFont());
				par.doLayout();
			}
		}		
	}
	

	private boolean checkFontAttribute(TextAttribute attrName, Object attrValue) 
		throws IOException {
		// Compares by identity, so the map must hold the very TextAttribute constant object, not
		// merely an equal value; a null map gives false.
		return font.getAttributes() != null && font.getAttributes().get(attrName) == attrValue;
	}

	
}

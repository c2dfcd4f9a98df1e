/*
 * Holds the state of a top-level remote window and creates its WowForm lazily on the first show.
 * That step wires window, focus, key, resize and mouse listeners that turn AWT events into
 * numbered events passed to pushEvent. Most properties are plain fields. Title, visibility,
 * position and size reach the window only once it exists, and enabling pushes an event. The form
 * holds components, one top and one bottom tool bar, a status bar and a menu; components, tool
 * bars and the status bar are moved away from their previous parent before being attached. The
 * constructor registers the form in its owner's children list, and dispose removes it.
 */
package com.cymevel.wow.gui.client;

import java.awt.Container;
import java.awt.Image;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;

public class RemoteForm extends RemoteWidget implements RemoteContainer {
	// Style values
	public static final int CHILD_STYLE = 0, POPUP_STYLE = 1, OVERLAPPED_STYLE = 2;

	/**
	 * -1 marks an unset position; setTop and setLeft only move the window once the other
	 * coordinate is above 0.
	 */
	private int top = -1;
	private int left = -1;
	private int height;
	private int width;
	private boolean _3d;
	private boolean alloweventfilter;
	private String backcolor;
	private String forecolor;
	private String name;
	private String bitmap;
	private int bitmapmode;
	private int border;
	private boolean caption = true;
	private int centered;
	private boolean clipcontrols;
	private boolean clipsiblings;
	private int cursor;
	private boolean dialogmotion = true;
	private boolean enabled = true;
	private boolean fireEnableEvent;
	private String icon;
	private boolean keypreview;
	private boolean maxbutton = true;
	private boolean minbutton = true;
	private boolean modal;
	private boolean noredraw;
	private int scrollbars;
	private int showstate;
	private int style = OVERLAPPED_STYLE;
	private int syskeymode;
	private boolean systemmenu = true;
	private String tag;
	private String title;
	private boolean toolwindow;
	private boolean visible = true;
	/**
	 * Set by show; before that, setVisible changes the field and the window without pushing the
	 * show event.
	 */
	private boolean fireShowEvent;
	private String version;
	private boolean wsdefinition = true;
	private Image iconImage;
	/**
	 * -1 until setIconImageId is called.
	 */
	private int iconImageId = -1;

	private Vector<RemoteComponent> components = new Vector<RemoteComponent>();
	/**
	 * Forms created with this form as owner; each adds itself in its constructor and removes
	 * itself in dispose.
	 */
	private Vector<RemoteForm> children = new Vector<RemoteForm>();

	private RemoteToolBar topToolBar;
	private RemoteToolBar bottomToolBar;
	private RemoteStatusBar statusBar;
	private RemoteMenu menu;

	/**
	 * Owner given to the constructor; in createWindow its main window becomes the owner of this
	 * form's WowForm.
	 */
	private RemoteForm ownerForm;

	protected WowGuiFactoryImpl wgf;

	/**
	 * Null until show first calls createWindow; setters that touch the window check for null, so
	 * values set earlier are only stored in fields.
	 */
	protected WowForm mainWindow;

	public RemoteForm(WowGuiFactoryImpl wgf, RemoteForm ownerForm) {
		this.wgf = wgf;
		this.ownerForm = ownerForm;
		// Only dispose undoes this registration in the owner's children.
		if (ownerForm != null)
			ownerForm.children.addElement(this);
	}

	public RemoteForm[] getChildForms() {
		return children.toArray(new RemoteForm[children.size()]);
	}

	public WowGuiFactoryImpl getGuiFactory() {
		return wgf;
	}

	public boolean is3d() {
		return _3d;
	}

	public boolean isAlloweventfilter() {
		return alloweventfilter;
	}

	public String getBackcolor() {
		return backcolor;
	}

	public String getForecolor() {
		return forecolor;
	}

	public int getTop() {
		return top;
	}

	public int getLeft() {
		return left;
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	public String getName() {
		return name;
	}

	public String getBitmap() {
		return bitmap;
	}

	public int getBitmapmode() {
		return bitmapmode;
	}

	public int getBorder() {
		return border;
	}

	public boolean isCaption() {
		return caption;
	}

	public int getCentered() {
		return centered;
	}

	public boolean isClipcontrols() {
		return clipcontrols;
	}

	public boolean isClipsiblings() {
		return clipsiblings;
	}

	public int getCursor() {
		return cursor;
	}

	public boolean isDialogmotion() {
		return dialogmotion;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getIcon() {
		return icon;
	}

	public boolean isKeypreview() {
		return keypreview;
	}

	public boolean isMaxbutton() {
		return maxbutton;
	}

	public boolean isMinbutton() {
		return minbutton;
	}

	public boolean isModal() {
		return modal;
	}

	public boolean isNoredraw() {
		return noredraw;
	}

	public int getScrollbars() {
		return scrollbars;
	}

	public int getShowstate() {
		return showstate;
	}

	public int getStyle() {
		return style;
	}

	public int getSyskeymode() {
		return syskeymode;
	}

	public boolean isSystemmenu() {
		return systemmenu;
	}

	public String getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	public boolean isToolwindow() {
		return toolwindow;
	}

	public boolean isVisible() {
		return visible;
	}

	public String getVersion() {
		return version;
	}

	public boolean isWsdefinition() {
		return wsdefinition;
	}

	public void set3d(boolean _3d) {
		this._3d = _3d;
	}

	public void setAlloweventfilter(boolean alloweventfilter) {
		this.alloweventfilter = alloweventfilter;
	}

	public void setBackcolor(String backcolor) {
		this.backcolor = backcolor;
	}

	public void setForecolor(String forecolor) {
		this.forecolor = forecolor;
	}

	public void setTop(int top) {
		this.top = top;
		// The check is left > 0, so a left of 0 or the initial -1 stops setTop from moving the
		// window: setLeft(0) then setTop(50) stores both values but never calls setLocation.
		if (left > 0)
			setLocation(left, top);
	}

	public void setLeft(int left) {
		this.left = left;
		if (top > 0)
			setLocation(left, top);
	}

	public void setHeight(int height) {
		this.height = height;
		// Size uses the same pairing: setWidth(800) then setHeight(600) calls setSize(800, 600)
		// only on the second call, because height is still 0 during the first.
		if (width > 0)
			setSize(width, height);
	}

	public void setWidth(int width) {
		this.width = width;
		if (height > 0)
			setSize(width, height);
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setBitmap(String bitmap) {
		this.bitmap = bitmap;
	}

	public void setBitmapmode(int bitmapmode) {
		this.bitmapmode = bitmapmode;
	}

	public void setBorder(int border) {
		this.border = border;
	}

	public void setCaption(boolean caption) {
		this.caption = caption;
	}

	public void setCentered(int centered) {
		this.centered = centered;
	}

	public void setClipcontrols(boolean clipcontrols) {
		this.clipcontrols = clipcontrols;
	}

	public void setClipsiblings(boolean clipsiblings) {
		this.clipsiblings = clipsiblings;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public void setDialogmotion(boolean dialogmotion) {
		this.dialogmotion = dialogmotion;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		// The first call only arms the event; later calls fire it
		if (fireEnableEvent)
			pushEvent(35, 0);
		else
			fireEnableEvent = true;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setKeypreview(boolean keypreview) {
		this.keypreview = keypreview;
	}

	public void setMaxbutton(boolean maxbutton) {
		this.maxbutton = maxbutton;
	}

	public void setMinbutton(boolean minbutton) {
		this.minbutton = minbutton;
	}

	public void setModal(boolean modal) {
		this.modal = modal;
	}

	public void setNoredraw(boolean noredraw) {
		this.noredraw = noredraw;
	}

	public void setScrollbars(int scrollbars) {
		this.scrollbars = scrollbars;
	}

	public void setShowstate(int showstate) {
		this.showstate = showstate;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public void setSyskeymode(int syskeymode) {
		this.syskeymode = syskeymode;
	}

	public void setSystemmenu(boolean systemmenu) {
		this.systemmenu = systemmenu;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTitle(String title) {
		this.title = title;
		if (mainWindow != null)
			mainWindow.setTitle(title);
	}

	public void setToolwindow(boolean toolwindow) {
		this.toolwindow = toolwindow;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		if (mainWindow != null) {
			// fireShowEvent stays false until show, so setVisible calls made earlier push no
			// event; once it is set, the event goes out before the window's own visibility
			// changes.
			if (fireShowEvent)
				pushEvent(48, 0);
			
			mainWindow.setVisible(visible);
		}
	}

	public void setWsdefinition(boolean wsdefinition) {
		this.wsdefinition = wsdefinition;
	}

	/**
	 * The overloads cover plain components, tool bars and status bars; each detaches its argument
	 * from its current owner so that attaching it elsewhere does not leave it listed in the old
	 * parent.
	 */
	protected static void removeFromParent(RemoteComponent c) {
		RemoteContainer par = c.getParentContainer();
		if (par != null)
			par.removeComponent(c);
	}

	protected static void removeFromParent(RemoteToolBar tb) {
		if (tb != null) {
			// The cast expects the tool bar's parent to be a RemoteForm, as set by setTopToolBar
			// and setBottomToolBar.
			RemoteForm par = (RemoteForm) tb.getParent();
			if (par != null) {
				// Only the slot that currently holds tb is cleared; if neither slot holds it,
				// nothing changes.
				if (par.getTopToolBar() == tb)
					par.setTopToolBar(null);
				else if (par.getBottomToolBar() == tb)
					par.setBottomToolBar(null);
			}
		}
	}

	protected static void removeFromParent(RemoteStatusBar sb) {
		if (sb != null) {
			RemoteForm par = (RemoteForm) sb.getParent();
			if (par != null)
				par.setStatusBar(null);
		}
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
		removeFromParent(c);
		components.addElement(c);
		c.setParent(this);
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteContainer#addComponent(int, com.cymevel.wow.gui.client.RemoteComponent)
	 */
	public void addComponent(int idx, RemoteComponent c) {
		removeFromParent(c);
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
		c.setParent(null);
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteContainer#removeAllComponents()
	 */
	public void removeAllComponents() {
		while (!components.isEmpty()) {
			removeComponent(components.elementAt(0));
		}
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteContainer#indexOfComponent(com.cymevel.wow.gui.client.RemoteComponent)
	 */
	public int indexOfComponent(RemoteComponent c) {
		return components.indexOf(c);
	}

	public RemoteToolBar getTopToolBar() {
		return topToolBar;
	}

	public void setTopToolBar(RemoteToolBar topToolBar) {
		// Detaching first also clears the slot the bar came from, so moving this form's top bar to
		// the bottom leaves topToolBar null; passing null just empties the slot, since
		// removeFromParent ignores null.
		removeFromParent(topToolBar);
		this.topToolBar = topToolBar;
		if (topToolBar != null)
			topToolBar.setParent(this);
	}

	public RemoteToolBar getBottomToolBar() {
		return bottomToolBar;
	}

	public void setBottomToolBar(RemoteToolBar bottomToolBar) {
		removeFromParent(bottomToolBar);
		this.bottomToolBar = bottomToolBar;
		if (bottomToolBar != null)
			bottomToolBar.setParent(this);
	}

	public RemoteStatusBar getStatusBar() {
		return statusBar;
	}

	public void setStatusBar(RemoteStatusBar statusBar) {
		removeFromParent(statusBar);
		this.statusBar = statusBar;
		if (statusBar != null)
			statusBar.setParent(this);
	}

	public RemoteMenu getMenu() {
		return menu;
	}

	public void setMenu(RemoteMenu menu) {
		// The old menu's parent is cleared before the new one is attached; setting the same menu
		// again clears its parent and then sets it back to this form.
		if (this.menu != null)
			this.menu.setParent(null);
		if (menu != null)
			menu.setParent(this);
		this.menu = menu;
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteComponent#getRemoteWidgetType()
	 */
	public int getRemoteWidgetType() {
		return 1;
	}

	public void show() {
		// The window is created only once and reused by later calls. Setting fireShowEvent before
		// setVisible makes this call, and every later setVisible, push the show event.
		if (mainWindow == null)
			createWindow();
		fireShowEvent = true;
		setVisible(visible);
	}

	private void createWindow() {
		// An owner form that has not been shown yet has no window, so null is passed as the
		// WowForm owner.
		mainWindow = new WowForm(this, ownerForm != null ? ownerForm.getMainWindow() : null);

		// Create and add a listener for window events
		WindowAdapter wListener = new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				pushEvent(33, 0);
			}

			public void windowGainedFocus(WindowEvent e) {
				setAsFocusedWindow();
			}

			public void windowLostFocus(WindowEvent e) {
				pushEvent(46, 0);
			}

			public void windowActivated(WindowEvent e) {
				setAsActiveWindow();
			}

		};
		// The same adapter is registered as a window listener and as a focus listener, because
		// focus gained and lost only arrive through WindowFocusListener.
		mainWindow.getWindow().addWindowListener(wListener);
		mainWindow.getWindow().addWindowFocusListener(wListener);

		// Add a key listener for key press and release events
		mainWindow.getPanel().addKeyListener(new KeyListener() {
			// For KEY_TYPED events, getKeyCode always returns VK_UNDEFINED, so this event carries
			// the typed character instead.
			public void keyTyped(KeyEvent evt) {
				pushEvent(38, evt.getKeyChar());
			}

			public void keyReleased(KeyEvent evt) {
				// Press and release events carry the key code, while the typed event carries the
				// character.
				pushEvent(39, evt.getKeyCode());
			}

			public void keyPressed(KeyEvent evt) {
				pushEvent(37, evt.getKeyCode());
			}

		});

		// Add a component listener to catch resize events
		mainWindow.getPanel().addComponentListener(new ComponentAdapter() {
			public void componentResized(ComponentEvent e) {
				pushEvent(49, 0);
			}
		});

		// Add a mouse listener for mouse events
		MouseAdapter mlistener = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				pushEvent(2, 0);

				// A press always pushes the general event first, then one for the button; a button
				// other than BUTTON1 to BUTTON3, such as NOBUTTON, gets only the general event.
				switch (e.getButton()) {
					case MouseEvent.BUTTON1:
						pushEvent(40, 0);
						break;
					case MouseEvent.BUTTON2:
						pushEvent(42, 0);
						break;
					case MouseEvent.BUTTON3:
						pushEvent(44, 0);
						break;

				}
			}

			public void mouseReleased(MouseEvent e) {
				// Release follows the same two-step pattern as press, with its own event numbers
				// for each button.
				pushEvent(4, 0);
				switch (e.getButton()) {
					case MouseEvent.BUTTON1:
						pushEvent(41, 0);
						break;
					case MouseEvent.BUTTON2:
						pushEvent(43, 0);
						break;
					case MouseEvent.BUTTON3:
						pushEvent(45, 0);
						break;

				}
			}

			public void mouseMoved(MouseEvent e) {
				// mouseMoved is only delivered because the adapter is also added as a motion
				// listener below; drag events are not forwarded.
				pushEvent(3, 0);
			}
		};
		mainWindow.getPanel().addMouseListener(mlistener);
		mainWindow.getPanel().addMouseMotionListener(mlistener);

		// Pushed once all listeners are attached, as the last step of creating the window.
		pushEvent(34, 0);

	}

	/**
	 * Removes this form from the child list of its owner form, where the constructor added it.
	 */
	public void dispose() {
		RemoteForm parentForm = ownerForm;
		if (parentForm != null)
			parentForm.children.removeElement(this);
	}

	public void setLocation(int x, int y) {
		if (mainWindow != null)
			mainWindow.setLocation(x, y);
	}

	/**
	 * Float sizes are truncated toward zero before reaching the window, so 80.9 becomes 80.
	 */
	public void setSize(float cols, float lines) {
		if (mainWindow != null)
			mainWindow.setSize((int) cols, (int) lines);
	}

	public WowForm getMainWindow() {
		return mainWindow;
	}

	public void setAsActiveWindow() {
		// The factory is updated before the event is pushed, so the active form is already
		// recorded when the event goes out.
		wgf.setActiveWindow(this);
		pushEvent(32, 0);
	}

	public void setAsFocusedWindow() {
		wgf.setFocusedWindow(this);
		pushEvent(36, 0);
	}

	/**
	 * Plain holder that only its getter and setter use; getFocusPrevious and getFocusNext do not
	 * read it and return null.
	 */
	protected RemoteFocusableComponent focusOwner;

	/**
	 * @return Returns the focusOwner.
	 */
	public RemoteFocusableComponent getFocusOwner() {
		return focusOwner;
	}

	/**
	 * @param focusOwner The focusOwner to set.
	 */
	public void setFocusOwner(RemoteFocusableComponent focusOwner) {
		this.focusOwner = focusOwner;
	}

	public RemoteFocusableComponent getFocusPrevious() {
		return null;
	}

	public RemoteFocusableComponent getFocusNext() {
		return null;
	}

	public Image getIconImage() {
		return iconImage;
	}

	public int getIconImageId() {
		return iconImageId;
	}

	public void setIconImage(Image iconImage) {
		this.iconImage = iconImage;
	}

	public void setIconImageId(int iconImageId) {
		this.iconImageId = iconImageId;
	}

	public void activate() {
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteContainer#getGUIContainer()
	 */
	public Container getGUIContainer() {
		// Needs show to have run first: with no window yet, mainWindow is null and this call
		// throws NullPointerException.
		return mainWindow.getPanel();
	}

	/**
	 * @see com.cymevel.wow.gui.client.RemoteContainer#getParentForm()
	 */
	public RemoteForm getParentForm() {
		// A form returns itself, being the top of its own container tree.
		return this;
	}

	/**
	 * Unlike the group box, a form keeps the same ButtonGroup for its whole life, since no method
	 * replaces it.
	 */
	private ButtonGroup buttonGroup = new ButtonGroup();

	/**
	 * @see com.cymevel.wow.gui.client.RemoteContainer#getButtonGroup()
	 */
	public ButtonGroup getButtonGroup() {
		return buttonGroup;
	}
}

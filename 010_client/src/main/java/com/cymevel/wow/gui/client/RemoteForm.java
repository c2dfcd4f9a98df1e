/*
 * Holds the client-side state of a form as property fields and, from the first show() call on,
 * mirrors that state onto a WowForm window. Setters always store their value, but those with a
 * visible effect only forward it when a window already exists; before show() the value is just
 * stored. The form keeps its components in order, single slots for the top and bottom toolbars,
 * status bar and menu, and adds itself to its owner form's list of children. Window, focus, key
 * and mouse callbacks are turned into pushEvent calls with Event ids, with key and modifier state
 * taken from KeyTable.
 */
package com.cymevel.wow.gui.client;

import com.veltera.gui.ImageLoader;
import com.veltera.gui.client.KeyboardBuffer;
import com.cymevel.wow.WowSystem;
import com.cymevel.wow.gui.Event;
import com.cymevel.wow.gui.KeyTable;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.ButtonGroup;

public class RemoteForm extends RemoteWidget implements RemoteContainer {

	public static final int CHILD_STYLE = 0;
	public static final int POPUP_STYLE = 1;
	public static final int OVERLAPPED_STYLE = 2;
	public static final int MIXED_3D = 0;
	public static final int ALL_3D = 1;
	public static final int NO_3D = 2;

	public static final int LM_DEFAULT = -1;
	public static final int LM_NONE = 0;
	public static final int LM_SCALE = 1;
	public static final int LM_ZOOM = 2;

	private int _3d;
	private boolean alloweventfilter;
	private String backcolor;
	private String forecolor;
	/**
	 * Both start at -1 until set; every change to top, left or centered passes all three together
	 * to setLocation.
	 */
	private int top = -1, left = -1;
	private int height;
	private int width;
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
	/**
	 * Starts false, so the first setEnabled call only stores and applies the value; every later
	 * call also pushes ENABLE_EVENT_ID.
	 */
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
	 * Set to true by show(); intSetVisible pushes SHOW_EVENT_ID only while this is true and the
	 * form is being made visible.
	 */
	private boolean fireShowEvent;

	private String version;

	private boolean wsdefinition = true;
	private List<Image> iconImages;
	private int iconImageId = -1;

	/**
	 * LM_DEFAULT means the effective mode is resolved from a client property in
	 * getNoDefaultLayoutManager.
	 */
	private int layoutmanager = LM_DEFAULT;
	private Vector<RemoteComponent> components = new Vector<RemoteComponent>();
	/**
	 * Each child form adds itself here in its constructor and removes itself in dispose.
	 */
	private Vector<RemoteForm> children = new Vector<RemoteForm>();
	private RemoteToolBar topToolBar;
	private RemoteToolBar bottomToolBar;
	private RemoteStatusBar statusBar;
	private RemoteMenu menu;
	private RemoteForm ownerForm;

	protected WowGuiFactoryImpl wgf;
	protected WowForm mainWindow;
	protected Focusable focusOwner;
	/**
	 * Stays null when the loader class cannot be found or instantiated; createIconImages then
	 * falls back to WowGuiFactoryImpl.getImage.
	 */
	private static final ImageLoader externalLoader;
	private ButtonGroup buttonGroup = new ButtonGroup();

	static {
		ImageLoader il;
		// The loader is created by reflection and any Throwable is caught, so a missing class or a
		// linkage error only leaves the loader null and never stops this class from loading.
		try {
			il = (ImageLoader) Class.forName("com.veltera.misc.image.Image4JLoader").newInstance();
		} catch (Throwable t) {
			il = null;
		}
		externalLoader = il;
	}

	/**
	 * No window is created here; that waits until the first show() call.
	 */
	public RemoteForm(WowGuiFactoryImpl wgf, RemoteForm ownerForm) {
		this.wgf = wgf;
		this.ownerForm = ownerForm;
		if (ownerForm != null) {
			ownerForm.children.addElement(this);
		}
	}

	public RemoteForm[] getChildForms() {
		// Returns a new array, so later changes to the child list do not affect it.
		return children.toArray(new RemoteForm[children.size()]);
	}

	public int get3d() {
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

	public void set3d(int _3d) {
		this._3d = _3d;
	}

	public void setAlloweventfilter(boolean alloweventfilter) {
		this.alloweventfilter = alloweventfilter;
	}

	public void setBackcolor(String backcolor) {
		this.backcolor = backcolor;
		// Before show() the colour string is only stored; WowSystem.parseColor runs only once a
		// window exists.
		if (mainWindow != null) {
			mainWindow.setBackground(WowSystem.parseColor(backcolor));
		}
	}

	public void setForecolor(String forecolor) {
		this.forecolor = forecolor;
	}

	public void setTop(int top) {
		this.top = top;
		// The current left and centered values are reused; with no window yet, setLocation does
		// nothing.
		setLocation(left, top, centered);
	}

	public void setLeft(int left) {
		this.left = left;
		setLocation(left, top, centered);
	}

	public void setHeight(int height) {
		this.height = height;
		// Size is applied only once both sides are positive: setHeight(300) with width still 0
		// only stores; a later setWidth(400) then calls setSize(400, 300).
		if (width > 0) {
			setSize(width, height);
		}
	}

	public void setWidth(int width) {
		this.width = width;
		if (height > 0) {
			setSize(width, height);
		}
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
		setLocation(left, top, centered);
	}

	public void setClipcontrols(boolean clipcontrols) {
		this.clipcontrols = clipcontrols;
	}

	public void setClipsiblings(boolean clipsiblings) {
		this.clipsiblings = clipsiblings;
	}

	/**
	 * Cursor codes follow the designer's FormCursor (0 ARROW .. 12 HELP; 2 is WAIT); any other
	 * value, such as -1, gives back the default cursor.
	 */
	public void setCursor(int cursor) {
		this.cursor = cursor;
		if (mainWindow != null) {
			int[] types = { Cursor.DEFAULT_CURSOR, Cursor.TEXT_CURSOR, Cursor.WAIT_CURSOR, Cursor.CROSSHAIR_CURSOR,
					Cursor.DEFAULT_CURSOR, Cursor.NW_RESIZE_CURSOR, Cursor.NE_RESIZE_CURSOR, Cursor.E_RESIZE_CURSOR,
					Cursor.N_RESIZE_CURSOR, Cursor.MOVE_CURSOR, Cursor.DEFAULT_CURSOR, Cursor.WAIT_CURSOR,
					Cursor.DEFAULT_CURSOR };
			// An in-range code indexes the 13-entry table, e.g. 5 gives NW_RESIZE_CURSOR; any
			// other value passes null to the window.
			mainWindow.getWindow().setCursor(cursor >= 0 && cursor < types.length ? Cursor.getPredefinedCursor(types[cursor]) : null);
		}
	}

	public void setDialogmotion(boolean dialogmotion) {
		this.dialogmotion = dialogmotion;
		if (mainWindow != null) {
			mainWindow.setTraversalKeysEnabled(dialogmotion);
		}
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (mainWindow != null)
			mainWindow.setEnabled(enabled);
		// The first call turns the flag on instead of pushing, e.g. setEnabled(false) then
		// setEnabled(true) pushes exactly one ENABLE event.
		if (fireEnableEvent) {
			pushEvent(Event.ENABLE_EVENT_ID, 0);
		} else {
			fireEnableEvent = true;
		}
	}

	public void setIcon(String icon) {
		this.icon = icon;
		// A null icon name clears the icon list; otherwise the list built by createIconImages,
		// possibly null, is stored and forwarded.
		setIconImages(iconImages = (icon != null ? createIconImages(icon) : null));
	}

	/**
	 * Tries the external loader first, then a one-element list from WowGuiFactoryImpl.getImage;
	 * exceptions from the fallback are swallowed, so the result is null when both fail.
	 */
	private List createIconImages(String fileName) {
		List Return = null;
		if (externalLoader != null) {
			Return = externalLoader.loadIcons(new File(fileName));
		}
		if (Return == null) {
			try {
				Image im = WowGuiFactoryImpl.getImage(fileName);
				if (im != null) {
					java.util.List<Image> list = new ArrayList();
					list.add(im);
					Return = list;
				}
			} catch (Exception exc) {
			}
		}
		return Return;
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
		if (mainWindow != null) {
			mainWindow.setState(showstate);
		}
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
		if (mainWindow != null) {
			mainWindow.setTitle(title);
		}
	}

	public void setToolwindow(boolean toolwindow) {
		this.toolwindow = toolwindow;
	}

	public void setVisible(boolean visible) {
		// Acts only on a change; visible starts true, so setVisible(true) before show() does
		// nothing and the window is first displayed by show().
		if (this.visible != visible) {
			this.visible = visible;
			intSetVisible();
		}
	}

	public int getLayoutmanager() {
		return layoutmanager;
	}

	/* Questo metodo serve per la gestione di veltera.gui.layout_manager */
	protected int getNoDefaultLayoutManager() {
		// An explicit mode is returned unchanged; for LM_DEFAULT the property is compared
		// case-insensitively, e.g. "lm-zoom" gives LM_ZOOM, and a missing or unknown value gives
		// LM_NONE.
		int lm = layoutmanager;
		if (lm == LM_DEFAULT) {
			String s = wgf.getWowCsProperty().get("veltera.gui.layout_manager", null);
			if ("LM-ZOOM".equalsIgnoreCase(s)) {
				lm = LM_ZOOM;
			} else if ("LM-SCALE".equalsIgnoreCase(s)) {
				lm = LM_SCALE;
			} else {
				lm = LM_NONE;
			}
		}
		return lm;
	}

	public void setLayoutmanager(int layoutmanager) {
		this.layoutmanager = layoutmanager;
	}

	private void intSetVisible() {
		if (mainWindow != null) {
			// The SHOW event is pushed before the window is actually made visible.
			if (visible && fireShowEvent) {
				pushEvent(Event.SHOW_EVENT_ID, 0);
			}
			mainWindow.setVisible(visible);
		}
	}

	public void setWsdefinition(boolean wsdefinition) {
		this.wsdefinition = wsdefinition;
	}

	/**
	 * Each removeFromParent overload detaches the widget from its current holder so it is held in
	 * one place at a time.
	 */
	protected static void removeFromParent(RemoteComponent c) {
		RemoteContainer par = c.getParentContainer();
		if (par != null) {
			par.removeComponent(c);
		}
	}

	protected static void removeFromParent(RemoteToolBar tb) {
		if (tb != null) {
			// The parent is cast to RemoteForm; if the toolbar fills neither slot of that form,
			// nothing changes.
			RemoteForm par = (RemoteForm) tb.getParent();
			if (par != null) {
				if (par.getTopToolBar() == tb) {
					par.setTopToolBar(null);
				} else if (par.getBottomToolBar() == tb) {
					par.setBottomToolBar(null);
				}
			}
		}
	}

	protected static void removeFromParent(RemoteStatusBar sb) {
		if (sb != null) {
			RemoteForm par = (RemoteForm) sb.getParent();
			if (par != null) {
				par.setStatusBar(null);
			}
		}
	}

	/**
	 * Gets the component at the specified index
	 */
	public RemoteComponent getComponentAt(int i) {
		return components.elementAt(i);
	}

	/**
	 * Gets the number of components that this container contains.
	 */
	public int getComponentCount() {
		return components.size();
	}

	/**
	 * Adds the specified component to this container.
	 */
	public void addComponent(RemoteComponent c) {
		// Detaching first means re-adding a component already in this form moves it to the end
		// instead of listing it twice.
		removeFromParent(c);
		components.addElement(c);
		c.setParent(this);
	}

	/**
	 * Inserts a component in this container at the specified index.
	 */
	public void addComponent(int idx, RemoteComponent c) {
		// The removal runs before the index check, so idx refers to the list without c; an idx
		// below 0 or at or beyond the size appends.
		removeFromParent(c);
		if (idx >= 0 && idx < components.size()) {
			components.add(idx, c);
		} else {
			components.add(c);
		}
		c.setParent(this);
	}

	/**
	 * Removes the specified component from this container.
	 */
	public void removeComponent(RemoteComponent c) {
		components.removeElement(c);
		c.setParent(null);
	}

	public void removeAllComponents() {
		// Always removes the head element so every component also gets setParent(null).
		while (!components.isEmpty()) {
			removeComponent(components.elementAt(0));
		}
	}

	public int indexOfComponent(RemoteComponent c) {
		return components.indexOf(c);
	}

	public RemoteToolBar getTopToolBar() {
		return topToolBar;
	}

	public void setTopToolBar(RemoteToolBar topToolBar) {
		// Passing this form's current bottom toolbar moves it: removeFromParent clears the bottom
		// slot before the top slot takes it.
		removeFromParent(topToolBar);
		this.topToolBar = topToolBar;
		if (topToolBar != null) {
			topToolBar.setParent(this);
		}
	}

	public RemoteToolBar getBottomToolBar() {
		return bottomToolBar;
	}

	public void setBottomToolBar(RemoteToolBar bottomToolBar) {
		removeFromParent(bottomToolBar);
		this.bottomToolBar = bottomToolBar;
		if (bottomToolBar != null) {
			bottomToolBar.setParent(this);
		}
	}

	public RemoteStatusBar getStatusBar() {
		return statusBar;
	}

	public void setStatusBar(RemoteStatusBar statusBar) {
		removeFromParent(statusBar);
		this.statusBar = statusBar;
		if (statusBar != null) {
			statusBar.setParent(this);
		}
	}

	public RemoteMenu getMenu() {
		return menu;
	}

	public void setMenu(RemoteMenu menu) {
		// The old menu's parent is cleared before the new menu is attached.
		if (this.menu != null) {
			this.menu.setParent(null);
		}
		if (menu != null) {
			menu.setParent(this);
		}
		this.menu = menu;
	}

	public int getRemoteWidgetType() {
		return 1;
	}

	public void show() {
		// On the first call the events arrive as CREATE (end of createWindow), SIZE, then SHOW if
		// visible; later calls only re-run intSetVisible.
		boolean firstTime = (mainWindow == null);
		if (firstTime) {
			createWindow();
			pushEvent(Event.SIZE_EVENT_ID, 0);
		}
		fireShowEvent = true;
		intSetVisible();
		if (firstTime) {
			mainWindow.getWindow().addComponentListener(new ComponentAdapter() {
				// Holds the last seen window size; the condition below compares and updates it in
				// one expression, so events that do not change the size push nothing.
				Dimension oldDim = mainWindow.getWindow().getSize();

				public void componentResized(ComponentEvent e) {
					if (!oldDim.equals(oldDim = mainWindow.getWindow().getSize())) {
						// Width and height come from the panel, not the window, and are written to
						// the fields directly, so setSize is not called back from inside the
						// resize event.
						Dimension d = mainWindow.getPanel().getSize();
						width = d.width;
						height = d.height;
						pushEvent(Event.SIZE_EVENT_ID, 0);
					}
				}
			});
		}
	}

	private void createWindow() {
		// The owner's window becomes the parent only if the owner form has already been shown;
		// otherwise null is passed.
		mainWindow = new WowForm(this, ownerForm != null ? ownerForm.getMainWindow() : null);
		WindowAdapter wListener = new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				pushEvent(Event.CLOSE_EVENT_ID, 0);
				// The CLOSE event is pushed first, then KeyboardBuffer.setBufferOn is called.
				KeyboardBuffer.setBufferOn();
			}

			public void windowGainedFocus(WindowEvent e) {
				// The factory is told which form is focused before GET_FOCUS_EVENT_ID is pushed.
				setAsFocusedWindow();
				pushEvent(Event.GET_FOCUS_EVENT_ID, 0);
			}

			public void windowLostFocus(WindowEvent e) {
				pushEvent(Event.LOSE_FOCUS_EVENT_ID, 0);
			}

			public void windowActivated(WindowEvent e) {
				setAsActiveWindow();
				pushEvent(Event.ACTIVATE_EVENT_ID, 0);
			}

			public void windowDeactivated(WindowEvent e) {
				pushEvent(Event.ACTIVATE_EVENT_ID, 0);
			}
		};
		// One adapter serves as both window listener and window focus listener, so it must be
		// registered twice.
		mainWindow.getWindow().addWindowListener(wListener);
		mainWindow.getWindow().addWindowFocusListener(wListener);
		mainWindow.getPanel().addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent evt) {
				pushEvent(Event.KEY_PRESS_EVENT_ID, KeyTable.getKeyState(evt));
			}

			public void keyReleased(KeyEvent evt) {
				pushEvent(Event.KEY_UP_EVENT_ID, KeyTable.getKeyState(evt));
			}

			public void keyPressed(KeyEvent evt) {
				pushEvent(Event.KEY_DOWN_EVENT_ID, KeyTable.getKeyState(evt));
			}
		});
		addKeyEventDispatcher(mainWindow.getPanel(), this);
		MouseAdapter mlistener = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				// The generic MOUSE_DOWN event always comes first; only buttons 1 to 3 add a
				// button-specific event with the same key state.
				int k = KeyTable.getKeyState(e);
				pushEvent(Event.MOUSE_DOWN_EVENT_ID, k);
				switch (e.getButton()) {
				case MouseEvent.BUTTON1:
					pushEvent(Event.LBUTTON_DOWN_EVENT_ID, k);
					break;
				case MouseEvent.BUTTON2:
					pushEvent(Event.MBUTTON_DOWN_EVENT_ID, k);
					break;
				case MouseEvent.BUTTON3:
					pushEvent(Event.RBUTTON_DOWN_EVENT_ID, k);
					break;
				}
			}

			public void mouseReleased(MouseEvent e) {
				int k = KeyTable.getKeyState(e);
				pushEvent(Event.MOUSE_UP_EVENT_ID, k);
				switch (e.getButton()) {
				case MouseEvent.BUTTON1:
					pushEvent(Event.LBUTTON_UP_EVENT_ID, k);
					break;
				case MouseEvent.BUTTON2:
					pushEvent(Event.MBUTTON_UP_EVENT_ID, k);
					break;
				case MouseEvent.BUTTON3:
					pushEvent(Event.RBUTTON_UP_EVENT_ID, k);
					break;
				}
			}

			// Reached through addMouseMotionListener below; moves carry no key state, only 0.
			public void mouseMoved(MouseEvent e) {
				pushEvent(Event.MOUSE_MOVE_EVENT_ID, 0);
			}
		};
		mainWindow.getPanel().addMouseListener(mlistener);
		mainWindow.getPanel().addMouseMotionListener(mlistener);
		// The window takes the dialogmotion value held at creation time; later setDialogmotion
		// calls forward changes.
		mainWindow.setTraversalKeysEnabled(dialogmotion);
		pushEvent(Event.CREATE_EVENT_ID, 0);
	}

	/**
	 * Expects show() to have created the window, since the panel is read here without a null
	 * check.
	 */
	public void dispose() {
		RemoteForm parentForm = ownerForm;
		if (parentForm != null) {
			parentForm.children.removeElement(this);
		}
		removeKeyEventDispatcher(mainWindow.getPanel());
	}

	/**
	 * c is the centered value; calls before the window exists are dropped.
	 */
	public void setLocation(int x, int y, int c) {
		if (mainWindow != null) {
			mainWindow.setLocation(x, y, c);
		}
	}

	public void setSize(float cols, float lines) {
		if (mainWindow != null) {
			// Floats are truncated toward zero, e.g. 80.9 becomes 80.
			mainWindow.setSize((int) cols, (int) lines);
		}
	}

	public WowForm getMainWindow() {
		return mainWindow;
	}

	public void setAsActiveWindow() {
		wgf.setAsActiveWindow(this);
	}

	public void setAsFocusedWindow() {
		wgf.setAsFocusedWindow(this);
	}

	public Focusable getFocusOwner() {
		return focusOwner;
	}

	public void setFocusOwner(Focusable focusOwner) {
		this.focusOwner = focusOwner;
	}

	public Focusable getFocusPrevious() {
		// Gives null when there is no window or no focus owner; the focus owner must also be a
		// RemoteComponent for the cast to succeed.
		return mainWindow != null && focusOwner != null ? (Focusable) mainWindow.getPreviousFocusableComponent((RemoteComponent) focusOwner) : null;
	}

	public Focusable getFocusNext() {
		return mainWindow != null && focusOwner != null ? (Focusable) mainWindow.getNextFocusableComponent((RemoteComponent) focusOwner) : null;
	}

	public List<Image> getIconImages() {
		return iconImages;
	}

	public int getIconImageId() {
		return iconImageId;
	}

	public void setIconImages(List<Image> iconImages) {
		this.iconImages = iconImages;
		if (mainWindow != null) {
			mainWindow.setIconImages(iconImages);
		}
	}

	public void setIconImageId(int iconImageId) {
		this.iconImageId = iconImageId;
	}

	public void activate() {
		if (mainWindow != null) {
			mainWindow.setFocus();
		}
	}

	public void requestFocus() {
		if (mainWindow != null) {
			mainWindow.setFocus();
		}
	}

	public Container getGUIContainer() {
		// Requires the window created by show().
		return mainWindow.getPanel();
	}

	public RemoteForm getParentForm() {
		// A form is its own parent form, so components asking their container for the form stop
		// here.
		return this;
	}

	public ButtonGroup getButtonGroup(boolean newGroup) {
		// Passing true starts a fresh group; later calls with false keep returning that group, so
		// radio buttons added in between share it.
		if (newGroup)
			buttonGroup = new ButtonGroup();
		return buttonGroup;
	}

	public RemoteForm getOwnerForm() {
		return ownerForm;
	}

}

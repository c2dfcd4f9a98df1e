/*
 * Declares the remote GUI operations that the rest of the program calls by integer window and
 * widget ids. These cover creating and destroying windows, reading and writing widget properties,
 * menus, focus and cursor, message boxes, list items, event polling and resource loading. Every
 * method declares IOException, so each call site has to deal with a failed exchange. Int constant
 * groups supply the codes these methods take as plain ints. Some methods carry a Bufferable type
 * number; the shown WFBON reaches the handler behind this interface through
 * java.lang.reflect.Proxy to switch buffering on.
 */
package com.cymevel.wow.gui;

import com.veltera.rmi.Remote;
import com.cymevel.wow.rmi.Bufferable;
import com.cymevel.wow.rmi.RmiDescList;

import java.io.IOException;

public interface WowGuiFactory extends Remote {
	
	/**
	 * Every constant group below starts at 0, so the same int means different things in different
	 * groups. The parameter a value is passed to decides how it is read, not the value itself.
	 */
	public static final int STATE_ENABLED = 0;
	public static final int STATE_DISABLED = 1;
	public static final int STATE_GRAYED = 2;
	public static final int TEXT_MENU_ITEM = 0;
	public static final int IMAGE_MENU_ITEM = 1;
	public static final int OWNERDRAW_MENU_ITEM = 2;
	public static final int NO_MENU_BREAK = 0;
	public static final int MENU_BAR_BREAK = 1;
	public static final int MENU_BREAK = 2;
	public static final int FORM_STATE_NORMAL = 0;
	public static final int FORM_STATE_MAXIMIZED = 1;
	public static final int FORM_STATE_ICONIC = 2;
	public static final int ALERT_ASTERISK = 0;
	public static final int ALERT_EXCLAMATION = 1;
	public static final int ALERT_HAND = 2;
	public static final int ALERT_QUESTION = 3;
	public static final int ALERT_DEFAULT = 4;
	public static final int APPLICATION_MODAL = 0;
	public static final int SYSTEM_MODAL = 1;
	public static final int TASK_MODAL = 2;
	public static final int ICON_ASTERISK = 0;
	public static final int ICON_EXCLAMATION = 1;
	public static final int ICON_HAND = 2;
	public static final int ICON_INFORMATION = 3;
	public static final int ICON_QUESTION = 4;
	public static final int ICON_STOP = 5;
	/**
	 * Default button codes are zero based: the first button is 0 and the third is 2.
	 */
	public static final int DEFAULT_BUTTON_1 = 0;
	public static final int DEFAULT_BUTTON_2 = 1;
	public static final int DEFAULT_BUTTON_3 = 2;
	/**
	 * Button-set codes run from 0 to 5, one code per whole set of buttons rather than one per
	 * button.
	 */
	public static final int OK = 0;
	public static final int OK_CANCEL = 1;
	public static final int RETRY_CANCEL = 2;
	public static final int YES_NO = 3;
	public static final int YES_NO_CANCEL = 4;
	public static final int ABORT_RETRY_IGNORE = 5;
	/**
	 * Style indices run from 0 to 46 with no gaps. As consecutive small ints they cannot be OR-ed
	 * into one mask: BORDER 4 | CAPTION 5 gives 5, which reads as CAPTION alone. Each one names a
	 * single position.
	 */
	public static final int LOCALEDIT_STYLE_INDEX = 0;
	public static final int MODALFRAME_STYLE_INDEX = 1;
	public static final int NOIDLEMSG_STYLE_INDEX = 2;
	public static final int SYSMODAL_STYLE_INDEX = 3;
	public static final int BORDER_STYLE_INDEX = 4;
	public static final int CAPTION_STYLE_INDEX = 5;
	public static final int CHILD_STYLE_INDEX = 6;
	public static final int CHILDWINDOW_STYLE_INDEX = 7;
	public static final int CLIPCHILDREN_STYLE_INDEX = 8;
	public static final int CLIPSIBLINGS_STYLE_INDEX = 9;
	public static final int DISABLED_STYLE_INDEX = 10;
	public static final int DLGFRAME_STYLE_INDEX = 11;
	public static final int GROUP_STYLE_INDEX = 12;
	public static final int HSCROLL_STYLE_INDEX = 13;
	public static final int ICONIC_STYLE_INDEX = 14;
	public static final int MAXIMIZE_STYLE_INDEX = 15;
	public static final int MAXIMIZEBOX_STYLE_INDEX = 16;
	public static final int MINIMIZE_STYLE_INDEX = 17;
	public static final int MINIMIZEBOX_STYLE_INDEX = 18;
	public static final int OVERLAPPED_STYLE_INDEX = 19;
	public static final int OVERLAPPEDWINDOW_STYLE_INDEX = 20;
	public static final int POPUP_STYLE_INDEX = 21;
	public static final int POPUPWINDOW_STYLE_INDEX = 22;
	public static final int SYSMENU_STYLE_INDEX = 23;
	public static final int TABSTOP_STYLE_INDEX = 24;
	public static final int THICKFRAME_STYLE_INDEX = 25;
	public static final int VISIBLE_STYLE_INDEX = 26;
	public static final int VSCROLL_STYLE_INDEX = 27;
	public static final int SOLID_STYLE_INDEX = 28;
	public static final int NULL_STYLE_INDEX = 29;
	public static final int HOLLOW_STYLE_INDEX = 30;
	public static final int HATCHED_STYLE_INDEX = 31;
	public static final int PATTERN_STYLE_INDEX = 32;
	public static final int INDEXED_STYLE_INDEX = 33;
	public static final int DIBPATTERN_STYLE_INDEX = 34;
	public static final int PUSHBUTTON_STYLE_INDEX = 35;
	public static final int DEFPUSHBUTTON_STYLE_INDEX = 36;
	public static final int CHECKBOX_STYLE_INDEX = 37;
	public static final int AUTOCHECKBOX_STYLE_INDEX = 38;
	public static final int RADIOBUTTON_STYLE_INDEX = 39;
	/**
	 * The leading underscore is there because a Java identifier cannot begin with a digit.
	 */
	public static final int _3STATE_STYLE_INDEX = 40;
	public static final int AUTO3STATE_STYLE_INDEX = 41;
	public static final int GROUPBOX_STYLE_INDEX = 42;
	public static final int USERBUTTON_STYLE_INDEX = 43;
	public static final int AUTORADIOBUTTON_STYLE_INDEX = 44;
	public static final int OWNERDRAW_STYLE_INDEX = 45;
	public static final int LEFTTEXT_STYLE_INDEX = 46;
	/**
	 * File attribute indices follow the same consecutive scheme, 0 to 8, so the same OR collision
	 * applies.
	 */
	public static final int READWRITE_FILEATTR_INDEX = 0;
	public static final int READONLY_FILEATTR_INDEX = 1;
	public static final int HIDDEN_FILEATTR_INDEX = 2;
	public static final int SYSTEM_FILEATTR_INDEX = 3;
	public static final int DIRECTORY_FILEATTR_INDEX = 4;
	public static final int ARCHIVE_FILEATTR_INDEX = 5;
	public static final int POSTMSGS_FILEATTR_INDEX = 6;
	public static final int DRIVES_FILEATTR_INDEX = 7;
	public static final int EXCLUSIVE_FILEATTR_INDEX = 8;
	/**
	 * Relation codes run from 0 to 6 and, like the other groups, overlap numerically with every
	 * other constant group.
	 */
	public static final int GW_HWDFIRST = 0;
	public static final int GW_HWDLAST = 1;
	public static final int GW_HWDNEXT = 2;
	public static final int GW_HWDPREV = 3;
	public static final int GW_OWNER = 4;
	public static final int GW_CHILD = 5;
	public static final int GW_ENABLEDPOPUP = 6;
	
	public abstract Widget[] createWindow(String className, int bits, int widgetId) throws IOException;

	public abstract int[] destroyWindow(int widgetId) throws IOException;

	public abstract Event getMessage() throws IOException;

	/**
	 * Single-widget form. The next overload takes an array of widget ids with the same property
	 * names.
	 */
	public abstract String[] getProp(int widgetId, String[] propNames) throws IOException;

	public abstract String[] getProp(int[] widgetIds, String[] propNames) throws IOException;

	public abstract String getIndexProp(int widgetId, String propName, int index) throws IOException;

	public abstract String axGetIndexProp(int id, String propName, int[] indices) throws IOException;
	
	/**
	 * Bufferable type numbers 1 to 23 each appear exactly once in this interface, so within it a
	 * number picks out a single method. A new Bufferable method needs a number not yet used.
	 */
	@Bufferable(type = 2)
	public abstract void setProp(int id, String[] propName, String[] propValue) throws IOException;

	/**
	 * The array overload has its own type number (3 versus 2), so the two setProp forms stay apart
	 * by number as well as by signature.
	 */
	@Bufferable(type = 3)
	public abstract void setProp(int[] ids, String[] propNames, String[] propValues) throws IOException;

	@Bufferable(type = 4)
	public abstract void setIndexProp(int widgetId, String propName, String value, int index) throws IOException;

	@Bufferable(type = 5)
	public abstract void axSetIndexProp(int widgetId, String propName, String value, int[] index) throws IOException;
	
	public abstract int checkMenuItem(int menuHdl, int menuIndex, boolean checked, boolean byPosition) throws IOException;

	public abstract int enableMenuItem(int menuHdl, int menuIndex, int state, boolean byPosition) throws IOException;

	public abstract int[] deleteMenu(int menuHdl, int menuIndex, boolean byPosition) throws IOException;

	public abstract void drawMenuBar(int widgetId) throws IOException;

	public abstract int getMenu(int widgetId) throws IOException;

	public abstract int getSubMenu(int menuHdl, int position) throws IOException;

	/**
	 * Arguments are positional with generic names. Swapping two of the four booleans or the two
	 * trailing ints still compiles, so callers and implementations must agree on this exact order.
	 */
	public abstract int modifyMenu(int menuHdl, int menuFlags, boolean flag1, String text, int menuIndex, boolean flag2, int value1, int value2, boolean flag3, boolean flag4) throws IOException;

	public abstract int setWindowState(int widgetId, int state) throws IOException;

	public abstract int setWindowEnabled(int widgetId, boolean wdgEnabled) throws IOException;

	public abstract int findWindow(int[] imgHdlParam, String className, String windowName) throws IOException;

	public abstract int getActiveWindow() throws IOException;

	public abstract int getFocusOwner() throws IOException;

	public abstract int setFocusOwner(int widgetId) throws IOException;

	public abstract int[] getCursorPos() throws IOException;

	public abstract boolean isChild(int parentId, int childId) throws IOException;

	public abstract void alert(int flags) throws IOException;

	public abstract int showMessageBox(int iswin, String caption, String title, int bits, int outScreen, int width, int height) throws IOException;

	/**
	 * Varargs: a call with no trailing strings passes an empty array as parm.
	 */
	public abstract String sendMessage(int winId, int wMsg, String... parm) throws IOException;

	public abstract int setActiveWindow(int widgetId) throws IOException;

	public abstract boolean showWindow(int value, int iconOn) throws IOException;

	@Bufferable(type = 6)
	public abstract void addItem(int widgetId, String item, int index) throws IOException;

	/**
	 * One of the two Bufferable methods with a non-void result; the other is axDoMethod, type 1.
	 */
	@Bufferable(type = 7)
	public abstract boolean removeItem(int widgetId, int index) throws IOException;

	@Bufferable(type = 8)
	public abstract void clear(int widgetId) throws IOException;

	/**
	 * Pairs with getMessage and peekMessage, which read the same event stream that this call
	 * empties.
	 */
	public abstract void discardEvents() throws IOException;

	public abstract int peekMessage() throws IOException;

	public abstract String getValue(int widgetId) throws IOException;

	public abstract int getWindow(int relatedHdl, int commandFlag) throws IOException;

	public abstract int getNextTabItem(int parentId, int currId, int wdgWidth) throws IOException;

	@Bufferable(type = 9)
	public abstract void setValue(int widgetId, String value) throws IOException;

	@Bufferable(type = 10)
	public abstract void moveFocusNext() throws IOException;

	@Bufferable(type = 11)
	public abstract void moveFocusPrevious() throws IOException;

	@Bufferable(type = 12)
	public abstract void initializeControl(int widgetId) throws IOException;

	@Bufferable(type = 13)
	public abstract void initializeAllControls(final int id) throws IOException;

	@Bufferable(type = 14)
	public abstract void setWaitCursor() throws IOException;

	@Bufferable(type = 15)
	public abstract void resetWaitCursor() throws IOException;

	@Bufferable(type = 16)
	public abstract void clearWaitCursor() throws IOException;

	public abstract void setCursor(int cursorType) throws IOException;

	/**
	 * Takes left, top, width and height rather than two corners, so the right edge is left plus
	 * width.
	 */
	@Bufferable(type = 17)
	public abstract void setBounds(int widgetId, int left, int top, int width, int height) throws IOException;

	@Bufferable(type = 18)
	public abstract void refresh(int widgetId) throws IOException;

	@Bufferable(type = 19)
	public abstract void setStripTrailing(boolean strip_trailing) throws IOException;

	/**
	 * Holds type number 1 even though it sits last among the numbered methods. Numbers follow no
	 * order of declaration.
	 */
	@Bufferable(type = 1)
	public abstract String axDoMethod(int widgetId, String methodName, String[] args) throws IOException;

	public abstract int getKeyState(int keyCode) throws IOException;
	
	/**
	 * Declared without abstract, like getAxClassId and sendList. Interface methods are implicitly
	 * public and abstract, so this declaration means the same as the others.
	 */
	@Bufferable(type = 20)
	public void setCsProperty(String key, String value) throws IOException;

	/**
	 * The array form has its own type number, 21, next to the single-pair form's 20.
	 */
	@Bufferable(type = 21)
	public void setCsProperties(String[] keys, String[] values) throws IOException;
	
	public String getAxClassId(int widgetId) throws IOException;
	
	@Bufferable(type = 22)
	public abstract void loadResources(String[] resources, byte[][] images) throws IOException;

	/**
	 * Takes only the resource names, while loadResources also takes the image bytes.
	 */
	@Bufferable(type = 23)
	public abstract void disposeResources(String[] resources)throws IOException; 

	public abstract String[] bindEventArguments(int winId) throws IOException;
	
	public abstract String[] unbindEventArguments(int winId) throws IOException;
	
	/**
	 * Not Bufferable, so it carries no type number.
	 */
	public void sendList(RmiDescList list) throws IOException;
	
}

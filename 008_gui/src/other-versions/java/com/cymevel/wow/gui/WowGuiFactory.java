/*
 * Declares the operations a caller uses to drive a GUI through integer handles. These cover
 * creating and destroying windows, reading and writing named string properties (singly, by index
 * or across several ids), and building and changing menus. They also cover moving focus and
 * activation, showing message boxes, adding and removing items of controls, and pulling Event
 * objects through getMessage. The interface extends Remote and every method declares IOException,
 * so each call site has to handle that exception. The int constants are grouped by name prefix,
 * one group per kind of code.
 */
package com.cymevel.wow.gui;

import com.veltera.rmi.Remote;

import java.io.IOException;

public interface WowGuiFactory extends Remote {

  /**
   * Interface fields are implicitly public, static and final, so these behave as constants even
   * without the final keyword.
   */
  public static int STATE_ENABLED = 0x0000;      /* Enabled      */
  public static int STATE_DISABLED = 0x0001;     /* Disabled     */
  public static int STATE_GRAYED = 0x0002;       /* Grayed       */

  public static int TEXT_MENU_ITEM = 0;
  public static int IMAGE_MENU_ITEM = 1;
  public static int OWNERDRAW_MENU_ITEM = 2;
  
  public static int NO_MENU_BREAK = 0;
  public static int MENU_BAR_BREAK = 1;
  public static int MENU_BREAK = 2;
  
  public static int FORM_STATE_NORMAL = 0x0000 ;
  public static int FORM_STATE_MAXIMIZED = 0x0001 ;
  public static int FORM_STATE_ICONIC = 0x0002  ;

  /**
   * Each group numbers its values from 0 upward, so values repeat across groups: ALERT_HAND,
   * ICON_HAND and DEFAULT_BUTTON_3 are all 2. Because every parameter is a plain int, the compiler
   * cannot catch a value taken from the wrong group.
   */
  public static int ALERT_ASTERISK    = 0;
  public static int ALERT_EXCLAMATION = 1;
  public static int ALERT_HAND        = 2;
  public static int ALERT_QUESTION    = 3;
  public static int ALERT_DEFAULT     = 4;
  
  public static int APPLICATION_MODAL = 0;
  public static int SYSTEM_MODAL = 1;
  public static int TASK_MODAL = 2;

  public static int ICON_ASTERISK = 0;
  public static int ICON_EXCLAMATION = 1;
  public static int ICON_HAND = 2;
  public static int ICON_INFORMATION = 3;
  public static int ICON_QUESTION = 4;
  public static int ICON_STOP     = 5;

  public static int DEFAULT_BUTTON_1 = 0;
  public static int DEFAULT_BUTTON_2 = 1;
  public static int DEFAULT_BUTTON_3 = 2;
  
  public static int OK = 0;
  public static int OK_CANCEL = 1;
  public static int RETRY_CANCEL = 2;
  public static int YES_NO = 3;
  public static int YES_NO_CANCEL = 4;
  public static int ABORT_RETRY_IGNORE = 5;

  /**
   * Style codes are consecutive positions 0 to 46 rather than bit masks, so two of them cannot be
   * combined by ORing: 3 | 4 gives 7, which is CHILDWINDOW_STYLE_INDEX.
   */
  public static int LOCALEDIT_STYLE_INDEX = 0;
  public static int MODALFRAME_STYLE_INDEX = 1;
  public static int NOIDLEMSG_STYLE_INDEX = 2;
  public static int SYSMODAL_STYLE_INDEX = 3;
  public static int BORDER_STYLE_INDEX = 4;
  public static int CAPTION_STYLE_INDEX = 5;
  public static int CHILD_STYLE_INDEX = 6;
  public static int CHILDWINDOW_STYLE_INDEX = 7;
  public static int CLIPCHILDREN_STYLE_INDEX = 8;
  public static int CLIPSIBLINGS_STYLE_INDEX = 9;
  public static int DISABLED_STYLE_INDEX = 10;
  public static int DLGFRAME_STYLE_INDEX = 11;
  public static int GROUP_STYLE_INDEX = 12;
  public static int HSCROLL_STYLE_INDEX = 13;
  public static int ICONIC_STYLE_INDEX = 14;
  public static int MAXIMIZE_STYLE_INDEX = 15;
  public static int MAXIMIZEBOX_STYLE_INDEX = 16;
  public static int MINIMIZE_STYLE_INDEX = 17;
  public static int MINIMIZEBOX_STYLE_INDEX = 18;
  public static int OVERLAPPED_STYLE_INDEX = 19;
  public static int OVERLAPPEDWINDOW_STYLE_INDEX = 20;
  public static int POPUP_STYLE_INDEX = 21;
  public static int POPUPWINDOW_STYLE_INDEX = 22;
  public static int SYSMENU_STYLE_INDEX = 23;
  public static int TABSTOP_STYLE_INDEX = 24;
  public static int THICKFRAME_STYLE_INDEX = 25;
  public static int VISIBLE_STYLE_INDEX = 26;
  public static int VSCROLL_STYLE_INDEX = 27;
  public static int SOLID_STYLE_INDEX = 28;
  public static int NULL_STYLE_INDEX = 29;
  public static int HOLLOW_STYLE_INDEX = 30;
  public static int HATCHED_STYLE_INDEX = 31;
  public static int PATTERN_STYLE_INDEX = 32;
  public static int INDEXED_STYLE_INDEX = 33;
  public static int DIBPATTERN_STYLE_INDEX = 34;
  public static int PUSHBUTTON_STYLE_INDEX = 35;
  public static int DEFPUSHBUTTON_STYLE_INDEX = 36;
  public static int CHECKBOX_STYLE_INDEX = 37;
  public static int AUTOCHECKBOX_STYLE_INDEX = 38;
  public static int RADIOBUTTON_STYLE_INDEX = 39;
  public static int _3STATE_STYLE_INDEX = 40;
  public static int AUTO3STATE_STYLE_INDEX = 41;
  public static int GROUPBOX_STYLE_INDEX = 42;
  public static int USERBUTTON_STYLE_INDEX = 43;
  public static int AUTORADIOBUTTON_STYLE_INDEX = 44;
  public static int OWNERDRAW_STYLE_INDEX = 45;
  public static int LEFTTEXT_STYLE_INDEX = 46;

  /**
   * File attributes use the same scheme of consecutive positions, here 0 to 8.
   */
  public static int READWRITE_FILEATTR_INDEX = 0;
  public static int READONLY_FILEATTR_INDEX = 1;
  public static int HIDDEN_FILEATTR_INDEX = 2;
  public static int SYSTEM_FILEATTR_INDEX = 3;
  public static int DIRECTORY_FILEATTR_INDEX = 4;
  public static int ARCHIVE_FILEATTR_INDEX = 5;
  public static int POSTMSGS_FILEATTR_INDEX = 6;
  public static int DRIVES_FILEATTR_INDEX = 7;
  public static int EXCLUSIVE_FILEATTR_INDEX = 8;


  Widget[] createWindow(String windowClass, int parentId, int style) throws IOException;

  int[] destroyWindow(int windowId) throws IOException;

  /**
   * Returns one event as an Event holding its window id, widget id, kind id and data word.
   */
  Event getMessage() throws IOException;

  /**
   * This overload and the one taking int[] ids differ only in that first parameter, and setProp is
   * overloaded the same way, so changing an argument between int and int[] silently selects the
   * other overload.
   */
  String[] getProp(int windowId, String[] propertyID) throws IOException;

  String getIndexProp(int windowId, String propertyID, int index) throws IOException;
  
  String[] getProp(int[] ids, String[] propertyID) throws IOException;

  /**
   * The ax-prefixed getter and setter take an int[] index where getIndexProp and setIndexProp take
   * a single int, so more than one index can be given per property.
   */
  String axGetIndexProp(int windowId, String propertyID, int[] index) throws IOException;

  void setProp(int windowId, String[] propertyID, String[] value) throws IOException;

  void setIndexProp(int windowId, String propertyID, String value, int index) throws IOException;

  void axSetIndexProp(int windowId, String propertyID, String value, int[] index) throws IOException;

 void setProp(int[] windowId, String[] propertyID, String[] value) throws IOException;

  /**
   * byPosition is the third argument here but the fourth in enableMenuItem, and its neighbour here
   * is also a boolean, so a swapped call still compiles.
   */
  int checkMenuItem(int menuId, int itemNumber, boolean byPosition, boolean checked) throws IOException;

  int enableMenuItem(int menuId, int itemNumber, int enableMode, boolean byPosition) throws IOException;

  int[] deleteMenu(int menuHandle, int index, boolean byPosition) throws IOException;

  void drawMenuBar(int formHandle) throws IOException;

  int getMenu(int windowHandle) throws IOException;

  int getSubMenu(int hWndMenu, int index) throws IOException;

  /**
   * Takes ten positional parameters with runs of the same type, so argument order has to be
   * checked against this declaration; for example, swapping the adjacent ints menuType and tabPos
   * still compiles.
   */
  int modifyMenu(int menuHandle, int index, boolean byPosition, String label, int breakmode, boolean enabled, int menuType, int tabPos, boolean separator, boolean delay) throws IOException;

  int setWindowState(int windowId, int windowState) throws IOException;

  int setWindowEnabled(int windowId, boolean value) throws IOException;

  int findWindow(int[] parent, String className, String windowName) throws IOException;

  int getActiveWindow() throws IOException;

  int getFocusOwner() throws IOException;

  int setFocusOwner(int newFocusOwnerId) throws IOException;

  int[] getCursorPos() throws IOException;

  boolean isChild(int firstWindowId, int secondWindowId) throws IOException;

  void alert(final int alertType) throws IOException;

  int showMessageBox(final int parentId, final String text, final String title, final int alertType, final int iconType, final int defaultButton, final int modal) throws IOException;

  /**
   * args is a varargs parameter, so a caller may leave it out (an empty array is passed) or hand
   * over a String[] directly.
   */
  String sendMessage(int targetId, int messageType, final String ... args) throws IOException;

  int setActiveWindow(int activeWindowId) throws IOException;

  boolean showWindow(int windowId, int showType) throws IOException;

  void addItem(int controlId, String text, int position) throws IOException;

  boolean removeItem(int controlId, int position) throws IOException;

  void clear(int controlId) throws IOException;
  
  void discardEvents() throws IOException;

  int peekMessage() throws IOException;

  String getValue(int controlId) throws IOException;

  void setValue(int controlId, String value) throws IOException;

  void moveFocusNext() throws IOException;

  void moveFocusPrevious() throws IOException;

  void initializeControl(int controlId) throws IOException;

  void initializeAllControls(int windowId) throws IOException;

  void setCursor(int windowId) throws IOException;

  void setBounds(int windowId, int x, int y, int width, int height)  throws IOException;

  void refresh(int windowId) throws IOException;

  void setStripTrailing(boolean stripTrailing) throws IOException;

  String axDoMethod(int controlId, String method, String[] args) throws IOException;

	int getKeyState(int keyCode) throws IOException;
	
	void setCsProperty(String key, String value) throws IOException;

	/**
	 * Keys and values arrive as two parallel arrays; nothing in the signature ties their lengths
	 * together.
	 */
	void setCsProperties(String[] keys, String[] values) throws IOException;
}

/*
 * Declares the remote contract through which a caller drives a windowing user interface kept on
 * the other side of the connection. Windows, controls and menus are named by int handles, and
 * properties are read and written as strings by name. Events come back as Event objects from
 * getMessage. The int constants are plain codes passed as arguments to these methods, and every
 * method declares IOException, so any call may fail with that checked exception.
 */
package com.cymevel.wow.gui;

import com.veltera.rmi.Remote;

import java.io.IOException;

public interface WowGuiFactory extends Remote {
    /**
     * Menu item states; every group of codes below restarts at zero, so the same number means
     * different things in different groups and only the parameter it is passed to tells them
     * apart.
     */
    int STATE_ENABLED = 0;
    int STATE_DISABLED = 1;
    int STATE_GRAYED = 2;
    /**
     * Item kinds, matching the itemType argument of modifyMenu.
     */
    int TEXT_MENU_ITEM = 0;
    int IMAGE_MENU_ITEM = 1;
    int OWNERDRAW_MENU_ITEM = 2;
    int NO_MENU_BREAK = 0;
    int MENU_BAR_BREAK = 1;
    int MENU_BREAK = 2;
    /**
     * Form states; note these share values 0 to 2 with the menu states above, so passing the wrong
     * group still compiles.
     */
    int FORM_STATE_NORMAL = 0;
    int FORM_STATE_MAXIMIZED = 1;
    int FORM_STATE_ICONIC = 2;
    /**
     * Sound kinds, matching the type argument of alert.
     */
    int ALERT_ASTERISK = 0;
    int ALERT_EXCLAMATION = 1;
    int ALERT_HAND = 2;
    int ALERT_QUESTION = 3;
    int ALERT_DEFAULT = 4;
    /**
     * Modality codes, matching the modality argument of showMessageBox.
     */
    int APPLICATION_MODAL = 0;
    int SYSTEM_MODAL = 1;
    int TASK_MODAL = 2;
    /**
     * Icon codes for showMessageBox's icon argument.
     */
    int ICON_ASTERISK = 0;
    int ICON_EXCLAMATION = 1;
    int ICON_HAND = 2;
    int ICON_INFORMATION = 3;
    int ICON_QUESTION = 4;
    int ICON_STOP = 5;
    /**
     * Default-button codes for showMessageBox; they are zero-based, so DEFAULT_BUTTON_1 is 0, not
     * 1.
     */
    int DEFAULT_BUTTON_1 = 0;
    int DEFAULT_BUTTON_2 = 1;
    int DEFAULT_BUTTON_3 = 2;
    /**
     * Button-set codes for showMessageBox's buttons argument.
     */
    int OK = 0;
    int OK_CANCEL = 1;
    int RETRY_CANCEL = 2;
    int YES_NO = 3;
    int YES_NO_CANCEL = 4;
    int ABORT_RETRY_IGNORE = 5;
    /**
     * Style indexes run consecutively from 0 to 46, so they are positions and not bit flags:
     * OR-ing two of them, such as 1 and 2, gives 3, which is another index rather than both
     * styles.
     */
    int LOCALEDIT_STYLE_INDEX = 0;
    int MODALFRAME_STYLE_INDEX = 1;
    int NOIDLEMSG_STYLE_INDEX = 2;
    int SYSMODAL_STYLE_INDEX = 3;
    int BORDER_STYLE_INDEX = 4;
    int CAPTION_STYLE_INDEX = 5;
    int CHILD_STYLE_INDEX = 6;
    int CHILDWINDOW_STYLE_INDEX = 7;
    int CLIPCHILDREN_STYLE_INDEX = 8;
    int CLIPSIBLINGS_STYLE_INDEX = 9;
    int DISABLED_STYLE_INDEX = 10;
    int DLGFRAME_STYLE_INDEX = 11;
    int GROUP_STYLE_INDEX = 12;
    int HSCROLL_STYLE_INDEX = 13;
    int ICONIC_STYLE_INDEX = 14;
    int MAXIMIZE_STYLE_INDEX = 15;
    int MAXIMIZEBOX_STYLE_INDEX = 16;
    int MINIMIZE_STYLE_INDEX = 17;
    int MINIMIZEBOX_STYLE_INDEX = 18;
    int OVERLAPPED_STYLE_INDEX = 19;
    int OVERLAPPEDWINDOW_STYLE_INDEX = 20;
    int POPUP_STYLE_INDEX = 21;
    int POPUPWINDOW_STYLE_INDEX = 22;
    int SYSMENU_STYLE_INDEX = 23;
    int TABSTOP_STYLE_INDEX = 24;
    int THICKFRAME_STYLE_INDEX = 25;
    int VISIBLE_STYLE_INDEX = 26;
    int VSCROLL_STYLE_INDEX = 27;
    int SOLID_STYLE_INDEX = 28;
    int NULL_STYLE_INDEX = 29;
    int HOLLOW_STYLE_INDEX = 30;
    int HATCHED_STYLE_INDEX = 31;
    int PATTERN_STYLE_INDEX = 32;
    int INDEXED_STYLE_INDEX = 33;
    int DIBPATTERN_STYLE_INDEX = 34;
    int PUSHBUTTON_STYLE_INDEX = 35;
    int DEFPUSHBUTTON_STYLE_INDEX = 36;
    int CHECKBOX_STYLE_INDEX = 37;
    int AUTOCHECKBOX_STYLE_INDEX = 38;
    int RADIOBUTTON_STYLE_INDEX = 39;
    /**
     * The leading underscore is needed because a Java identifier cannot begin with a digit.
     */
    int _3STATE_STYLE_INDEX = 40;
    int AUTO3STATE_STYLE_INDEX = 41;
    int GROUPBOX_STYLE_INDEX = 42;
    int USERBUTTON_STYLE_INDEX = 43;
    int AUTORADIOBUTTON_STYLE_INDEX = 44;
    int OWNERDRAW_STYLE_INDEX = 45;
    int LEFTTEXT_STYLE_INDEX = 46;
    /**
     * File attribute indexes, again consecutive from 0 to 8 rather than bit masks.
     */
    int READWRITE_FILEATTR_INDEX = 0;
    int READONLY_FILEATTR_INDEX = 1;
    int HIDDEN_FILEATTR_INDEX = 2;
    int SYSTEM_FILEATTR_INDEX = 3;
    int DIRECTORY_FILEATTR_INDEX = 4;
    int ARCHIVE_FILEATTR_INDEX = 5;
    int POSTMSGS_FILEATTR_INDEX = 6;
    int DRIVES_FILEATTR_INDEX = 7;
    int EXCLUSIVE_FILEATTR_INDEX = 8;
    /**
     * Codes for a window relation, the kind of value getWindow takes as its relation argument.
     */
    int GW_HWDFIRST = 0;
    int GW_HWDLAST = 1;
    int GW_HWDNEXT = 2;
    int GW_HWDPREV = 3;
    int GW_OWNER = 4;
    int GW_CHILD = 5;
    int GW_ENABLEDPOPUP = 6;

    /**
     * Returns Widget objects rather than bare handles, unlike most methods here.
     */
    Widget[] createWindow(String resourceName, int parent, int id) throws IOException;

    int[] destroyWindow(int handle) throws IOException;

    Event getMessage() throws IOException;

    String[] getProp(int handle, String[] names) throws IOException;

    /**
     * Array form of the lookup above: it takes several handles in one call and still returns a
     * flat String array.
     */
    String[] getProp(int[] handles, String[] names) throws IOException;

    String getIndexProp(int handle, String name, int index) throws IOException;

    /**
     * Takes an array of indexes where getIndexProp takes one index, for properties addressed by
     * more than one index.
     */
    String axGetIndexProp(int handle, String name, int[] indexes) throws IOException;

    void setProp(int handle, String[] names, String[] values) throws IOException;

    void setProp(int[] handles, String[] names, String[] values) throws IOException;

    void setIndexProp(int handle, String name, String value, int index) throws IOException;

    void axSetIndexProp(int handle, String name, String value, int[] indexes) throws IOException;

    int checkMenuItem(int menu, int item, boolean byPosition, boolean checked) throws IOException;

    int enableMenuItem(int menu, int item, int state, boolean byPosition) throws IOException;

    int[] deleteMenu(int menu, int item, boolean byPosition) throws IOException;

    void drawMenuBar(int window) throws IOException;

    int getMenu(int window) throws IOException;

    int getSubMenu(int menu, int position) throws IOException;

    /**
     * One call sets text, id, check mark, state, item kind, separator and popup together, so a
     * caller changing only one of these must still supply all the others.
     */
    int modifyMenu(int menu, int item, boolean byPosition, String text, int newItemId, boolean checked, int state, int itemType, boolean separator, boolean popup) throws IOException;

    int setWindowState(int window, int state) throws IOException;

    int setWindowEnabled(int window, boolean enabled) throws IOException;

    int findWindow(int[] handles, String className, String title) throws IOException;

    int getActiveWindow() throws IOException;

    int getFocusOwner() throws IOException;

    int setFocusOwner(int handle) throws IOException;

    int[] getCursorPos() throws IOException;

    boolean isChild(int parent, int child) throws IOException;

    void alert(int type) throws IOException;

    int showMessageBox(int owner, String text, String title, int buttons, int icon, int defaultButton, int modality) throws IOException;

    /**
     * Because args is varargs, a call with no extra arguments passes a zero-length array, not
     * null.
     */
    String sendMessage(int handle, int message, String... args) throws IOException;

    int setActiveWindow(int window) throws IOException;

    boolean showWindow(int window, int command) throws IOException;

    void addItem(int handle, String item, int index) throws IOException;

    boolean removeItem(int handle, int index) throws IOException;

    void clear(int handle) throws IOException;

    void discardEvents() throws IOException;

    int peekMessage() throws IOException;

    String getValue(int handle) throws IOException;

    int getWindow(int handle, int relation) throws IOException;

    /**
     * The previous argument is an int, not a boolean, so a direction must be encoded as a number.
     */
    int getNextTabItem(int dialog, int control, int previous) throws IOException;

    void setValue(int handle, String value) throws IOException;

    void moveFocusNext() throws IOException;

    void moveFocusPrevious() throws IOException;

    void initializeControl(int handle) throws IOException;

    void initializeAllControls(int window) throws IOException;

    void setWaitCursor() throws IOException;

    void resetWaitCursor() throws IOException;

    void clearWaitCursor() throws IOException;

    void setBounds(int handle, int x, int y, int width, int height) throws IOException;

    void refresh(int handle) throws IOException;

    void setStripTrailing(boolean strip) throws IOException;

    String axDoMethod(int handle, String method, String[] args) throws IOException;

    int getKeyState(int key) throws IOException;

    void setCsProperty(String name, String value) throws IOException;

    void setCsProperties(String[] names, String[] values) throws IOException;

    String getAxClassId(int handle) throws IOException;

    /**
     * Takes names and their contents as separate arrays, with one byte array of contents for each
     * name.
     */
    void loadResources(String[] names, byte[][] contents) throws IOException;

    void disposeResources(String[] names) throws IOException;

    String[] bindEventArguments(int handle) throws IOException;

    String[] unbindEventArguments(int handle) throws IOException;
}

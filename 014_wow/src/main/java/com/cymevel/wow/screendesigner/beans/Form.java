/*
 * Models a screen-designer form as the root of a tree of screen elements. The form holds an
 * ordered list of child components, optional top and bottom tool bars, a status bar and a menu,
 * and it never has a parent itself. Attaching a child first detaches it from its previous owner
 * and then points the child at this form. Removing a child also updates tab-index and z-order
 * bookkeeping across the rest of the tree. loadRMForm fills the window properties and COBOL event
 * sources from an imported model, and the code-generation methods walk the same tree in a fixed
 * order (own events, menu, tool bars, components) to emit definitions, event paragraphs, message
 * dispatch and paragraph lookups.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.beans.types.ColorType;
import com.cymevel.wow.screendesigner.beans.types.Form3D;
import com.cymevel.wow.screendesigner.beans.types.FormBitmapMode;
import com.cymevel.wow.screendesigner.beans.types.FormBorderStyle;
import com.cymevel.wow.screendesigner.beans.types.FormCentered;
import com.cymevel.wow.screendesigner.beans.types.FormCursor;
import com.cymevel.wow.screendesigner.beans.types.FormState;
import com.cymevel.wow.screendesigner.beans.types.FormStyle;
import com.cymevel.wow.screendesigner.beans.types.FormSysKeyMode;
import com.cymevel.wow.screendesigner.beans.types.LayoutManager;
import com.cymevel.wow.screendesigner.beans.types.MenuItemSetting;
import com.cymevel.wow.screendesigner.beans.types.MenuItemSettingList;
import com.cymevel.wow.screendesigner.beans.types.ScrollBarPolicy;
import com.cymevel.wow.screendesigner.programimport.models.Event;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.resources.IProject;

public class Form extends Widget implements Container {

	/**
	 * Cursor names written to generated code, indexed by FormCursor ordinal in getWrkCode, so this
	 * order must match the enum's declaration order and hold one entry for every constant; e.g.
	 * the constant declared third, at ordinal 2, is written as "WAIT".
	 */
	private static final String CURSOR_NAMES[] = { "ARROW", "IBEAM", "WAIT",
			"CROSS", "UPARROW", "SIZENWSE", "SIZENESW", "SIZEWE", "SIZENS",
			"SIZEALL", "NO", "APPSTARTING", "HELP" };

	/**
	 * Ordered direct children. The position here is the index used by getComponentAt,
	 * setComponentAt and addComponent(int, ...), and iteration order fixes the order of every
	 * generated section for children.
	 */
	private Vector<Component> components = new Vector<Component>();
	/**
	 * Tool bars and the status bar are kept outside components, so getComponents and
	 * getComponentCount never include them; their setters keep the bar's parent pointing at this
	 * form.
	 */
	private ToolBar topToolBar;
	private ToolBar bottomToolBar;
	private StatusBar statusBar;

	/**
	 * Default MIXED matches import code 0 and is the default value passed for "3d" in getWrkCode.
	 */
	private Form3D _3d = Form3D.MIXED;
	private boolean allowEventFilter = true;
	/**
	 * Default back color given as three components; loadRMForm replaces it with a ColorType built
	 * from the single imported value.
	 */
	private ColorType background = new ColorType(192, 192, 192);
	private String bitmapFile;
	private FormBitmapMode bitmapMode = FormBitmapMode.ORIGINAL_SIZE;
	private FormBorderStyle border = FormBorderStyle.NONE;
	private boolean caption = true;
	private FormCentered centered = FormCentered.NONE;
	private boolean clipControls;
	private boolean clipSiblings;
	private FormCursor cursor = FormCursor.ARROW;
	private boolean dialogMotion = true;
	private boolean enabled = true;
	/**
	 * Default size is 640 by 480 at position 0,0; getWrkCode writes all four with -1 as the
	 * default argument.
	 */
	private int height = 480;
	private int width = 640;
	private int left;
	private int top;
	private boolean keyPreview;
	private boolean maxButton = true;
	private boolean minButton = true;
	private boolean systemMenu = true;
	private boolean modal;
	private String iconFile;
	/**
	 * Imported parent value, kept as plain text; getParentFormName does not read it.
	 */
	private String parentForm;
	private ScrollBarPolicy scrollBarPolicy = ScrollBarPolicy.NONE;
	private FormState state = FormState.NORMAL;
	private FormStyle style = FormStyle.OVERLAPPED;
	private FormSysKeyMode sysKeyMode = FormSysKeyMode.WANT_SYS_KEY;
	private String tag;
	private String title;
	private boolean toolWindow;
	private boolean visible = true;
	private boolean wsDefinition = true;

	/**
	 * Menu tree. getControlNames reads it without a null check, so it should stay non-null even
	 * though the generation methods test for null.
	 */
	private MenuItemSettingList menu = new MenuItemSettingList();

	/**
	 * getWrkCode writes this only when it is non-null and its type is not -1.
	 */
	private LayoutManager layoutManager = new LayoutManager();

	/**
	 * Event handler sources, null until set or loaded. closeEvent alone starts as an instance so
	 * the constructor can give it a default procedure; getPrdCode skips null entries and entries
	 * without a procedure.
	 */
	private CobolSource activateEvent, closeEvent = new CobolSource(), createEvent,
		enableEvent, getFocusEvent, keyDownEvent, keyPressEvent, keyUpEvent,
		lButtonDownEvent, lButtonUpEvent, mButtonDownEvent, mButtonUpEvent,
		rButtonDownEvent, rButtonUpEvent, loseFocusEvent,
		mouseDownEvent, mouseUpEvent, mouseMoveEvent, paintEvent, showEvent,
		sizeEvent, commonEvent,
		eventsExtensionEvent;

	/**
	 * Workspace project the form belongs to; it is only stored and returned, and no method here
	 * reads it.
	 */
	private IProject project;

	/**
	 * Detaches a component from the container holding it through that container's own
	 * removeComponent, so the old owner's removal logic runs (for a Form this includes the tab and
	 * z-order updates). The parent must be a Container or null, and a null parent means there is
	 * nothing to detach.
	 */
	protected static void removeFromParent (final Component component) {
		final Container parent = (Container) component.getParent ();
		if (parent != null)
			parent.removeComponent (component);
	}

	/**
	 * Clears whichever tool bar slot of the owning form holds this exact instance, compared by
	 * identity. A null bar or one without a parent is ignored, and the parent must be a Form. The
	 * nested setTopToolBar(null) call ends at once because removeFromParent(null) does nothing.
	 */
	protected static void removeFromParent (final ToolBar toolbar) {
		if (toolbar != null) {
			final Form form = (Form) toolbar.getParent ();
			if (form != null) {
				if (form.getTopToolBar () == toolbar)
					form.setTopToolBar (null);
				else if (form.getBottomToolBar () == toolbar)
					form.setBottomToolBar (null);
			}
		}
	}

	/**
	 * A form has a single status bar slot, so the owning form's slot is cleared without an
	 * identity check.
	 */
	protected static void removeFromParent (final StatusBar statusBar) {
		if (statusBar != null) {
			final Form form = (Form) statusBar.getParent ();
			if (form != null)
				form.setStatusBar (null);
		}
	}

	/**
	 * Every new form gets a close handler whose procedure sets the generated quit flag to true.
	 * The leading spaces indent the statement inside the generated COBOL source.
	 */
	public Form () {
		closeEvent.setProcedure ("           set " + CodeGenerator.getWowQuitVarName () + " to true.");
	}

	@Override
	public void setComponentAt (final int index, final Component component) {
		removeFromParent (component);
		components.setElementAt (component, index);
		component.setParent (this);
	}

	@Override
	public Component getComponentAt (final int index) {
		return components.elementAt (index);
	}

	@Override
	public int getComponentCount () {
		return components.size ();
	}

	@Override
	public void addComponent (final Component component) {
		removeFromParent (component);
		components.addElement (component);
		component.setParent (this);
	}

	@Override
	public void addComponent (final int index, final Component component) {
		removeFromParent (component);
		if (index >= 0 && index < components.size ())
			components.add (index, component);
		else
			components.add (component);
		component.setParent (this);
	}

	@Override
	public void removeComponent (final Component component) {
		components.removeElement (component);
		component.setParent (null);
		final Component [] components = getAllComponents ();
		WowBeanConstants.removeTabIndex (components, component);
		WowBeanConstants.removeZOrder (components, component);
	}

	@Override
	public void removeAllComponents () {
		// Removes element 0 repeatedly instead of clearing the vector, so each child is unparented
		// and gets its tab and z-order update. Each call shrinks the vector by one, which ends the
		// loop.
		while (!components.isEmpty ())
			removeComponent (components.elementAt (0));
	}

	@Override
	public Component [] getComponents () {
		return components.toArray (new Component [components.size ()]);
	}

	@Override
	public void setComponents (final Component [] components) {
		removeAllComponents ();
		for (final Component comp : components)
			addComponent (comp);
	}

	@Override
	public int indexOfComponent (final Component component) {
		return components.indexOf (component);
	}

	public ToolBar getTopToolBar () {
		return topToolBar;
	}

	public void setTopToolBar (final ToolBar toolbar) {
		// The new bar is detached from its current slot first, which clears that slot even when it
		// is this form's bottom slot, so moving a bar from bottom to top leaves the bottom empty.
		// Passing null just empties the top slot.
		removeFromParent (toolbar);
		topToolBar = toolbar;
		if (toolbar != null)
			toolbar.setParent (this);
	}

	public ToolBar getBottomToolBar () {
		return bottomToolBar;
	}

	public void setBottomToolBar (final ToolBar toolbar) {
		// Mirror of setTopToolBar for the bottom slot; moving a bar here from the top slot clears
		// the top.
		removeFromParent (toolbar);
		bottomToolBar = toolbar;
		if (toolbar != null)
			toolbar.setParent (this);
	}

	public StatusBar getStatusBar () {
		return statusBar;
	}

	public void setStatusBar (final StatusBar statusBar) {
		// The status bar is taken from any other form before it is stored; null clears the slot.
		removeFromParent (statusBar);
		this.statusBar = statusBar;
		if (statusBar != null)
			statusBar.setParent (this);
	}

	@Override
	public ScreenElement getParent () {
		return null;
	}

	@Override
	public void setParent (final ScreenElement element) {
		// not allowed
	}

	@Override
	public final int getType () {
		return 101;
	}

	public Form3D get3D () {
		return _3d;
	}

	public void set3D (final Form3D _3d) {
		this._3d = _3d;
	}

	public boolean isAllowEventFilter () {
		return allowEventFilter;
	}

	public void setAllowEventFilter (final boolean allowEventFilter) {
		this.allowEventFilter = allowEventFilter;
	}

	public ColorType getBackground () {
		return background;
	}

	public void setBackground (final ColorType background) {
		this.background = background;
	}

	public String getBitmapFile () {
		return bitmapFile;
	}

	public void setBitmapFile (final String bitmapFile) {
		this.bitmapFile = bitmapFile;
	}

	public FormBitmapMode getBitmapMode () {
		return bitmapMode;
	}

	public void setBitmapMode (final FormBitmapMode bitmapMode) {
		this.bitmapMode = bitmapMode;
	}

	public FormBorderStyle getBorder () {
		return border;
	}

	public void setBorder (final FormBorderStyle border) {
		this.border = border;
	}

	public boolean isCaption () {
		return caption;
	}

	public void setCaption (final boolean caption) {
		this.caption = caption;
	}

	public FormCentered getCentered () {
		return centered;
	}

	public void setCentered (final FormCentered centered) {
		this.centered = centered;
	}

	public boolean isClipControls () {
		return clipControls;
	}

	public void setClipControls (final boolean clipControls) {
		this.clipControls = clipControls;
	}

	public boolean isClipSiblings () {
		return clipSiblings;
	}

	public void setClipSiblings (final boolean clipSiblings) {
		this.clipSiblings = clipSiblings;
	}

	public FormCursor getCursor () {
		return cursor;
	}

	public void setCursor (final FormCursor cursor) {
		this.cursor = cursor;
	}

	public boolean isDialogMotion () {
		return dialogMotion;
	}

	public void setDialogMotion (final boolean dialogMotion) {
		this.dialogMotion = dialogMotion;
	}

	public boolean isEnabled () {
		return enabled;
	}

	public void setEnabled (final boolean enabled) {
		this.enabled = enabled;
	}

	public int getHeight () {
		return height;
	}

	public void setHeight (final int height) {
		this.height = height;
	}

	public int getWidth () {
		return width;
	}

	public void setWidth (final int width) {
		this.width = width;
	}

	public int getLeft () {
		return left;
	}

	public void setLeft (final int left) {
		this.left = left;
	}

	public int getTop () {
		return top;
	}

	public void setTop (final int top) {
		this.top = top;
	}

	public boolean isKeyPreview () {
		return keyPreview;
	}

	public void setKeyPreview (final boolean keyPreview) {
		this.keyPreview = keyPreview;
	}

	public boolean isMaxButton () {
		return maxButton;
	}

	public void setMaxButton (final boolean maxButton) {
		this.maxButton = maxButton;
	}

	public boolean isMinButton () {
		return minButton;
	}

	public void setMinButton (final boolean minButton) {
		this.minButton = minButton;
	}

	public boolean isSystemMenu () {
		return systemMenu;
	}

	public void setSystemMenu (final boolean systemMenu) {
		this.systemMenu = systemMenu;
	}

	public boolean isModal () {
		return modal;
	}

	public void setModal (final boolean modal) {
		this.modal = modal;
	}

	public String getIconFile () {
		return iconFile;
	}

	public void setIconFile (final String iconFile) {
		this.iconFile = iconFile;
	}

	public String getParentForm () {
		return parentForm;
	}

	public void setParentForm (final String parentForm) {
		this.parentForm = parentForm;
	}

	public ScrollBarPolicy getScrollBarPolicy () {
		return scrollBarPolicy;
	}

	public void setScrollBarPolicy (final ScrollBarPolicy scrollBarPolicy) {
		this.scrollBarPolicy = scrollBarPolicy;
	}

	public FormState getState () {
		return state;
	}

	public void setState (final FormState state) {
		this.state = state;
	}

	public FormStyle getStyle () {
		return style;
	}

	public void setStyle (final FormStyle style) {
		this.style = style;
	}

	public FormSysKeyMode getSysKeyMode () {
		return sysKeyMode;
	}

	public void setSysKeyMode (final FormSysKeyMode sysKeyMode) {
		this.sysKeyMode = sysKeyMode;
	}

	public String getTag () {
		return tag;
	}

	public void setTag (final String tag) {
		this.tag = tag;
	}

	public String getTitle () {
		return title;
	}

	public void setTitle (final String title) {
		this.title = title;
	}

	public boolean isToolWindow () {
		return toolWindow;
	}

	public void setToolWindow (final boolean toolWindow) {
		this.toolWindow = toolWindow;
	}

	public boolean isVisible () {
		return visible;
	}

	public void setVisible (final boolean visible) {
		this.visible = visible;
	}

	public boolean isWsDefinition () {
		return wsDefinition;
	}

	public void setWsDefinition (final boolean wsDefinition) {
		this.wsDefinition = wsDefinition;
	}

	public CobolSource getActivateEvent () {
		return activateEvent;
	}

	public void setActivateEvent (final CobolSource activateEvent) {
		this.activateEvent = activateEvent;
	}

	public CobolSource getCloseEvent () {
		return closeEvent;
	}

	public void setCloseEvent (final CobolSource closeEvent) {
		this.closeEvent = closeEvent;
	}

	public CobolSource getCreateEvent () {
		return createEvent;
	}

	public void setCreateEvent (final CobolSource createEvent) {
		this.createEvent = createEvent;
	}

	public CobolSource getEnableEvent () {
		return enableEvent;
	}

	public void setEnableEvent (final CobolSource enableEvent) {
		this.enableEvent = enableEvent;
	}

	public CobolSource getGetFocusEvent () {
		return getFocusEvent;
	}

	public void setGetFocusEvent (final CobolSource getFocusEvent) {
		this.getFocusEvent = getFocusEvent;
	}

	public CobolSource getKeyDownEvent () {
		return keyDownEvent;
	}

	public void setKeyDownEvent (final CobolSource keyDownEvent) {
		this.keyDownEvent = keyDownEvent;
	}

	public CobolSource getKeyPressEvent () {
		return keyPressEvent;
	}

	public void setKeyPressEvent (final CobolSource keyPressEvent) {
		this.keyPressEvent = keyPressEvent;
	}

	public CobolSource getKeyUpEvent () {
		return keyUpEvent;
	}

	public void setKeyUpEvent (final CobolSource keyUpEvent) {
		this.keyUpEvent = keyUpEvent;
	}

	public CobolSource getLButtonDownEvent () {
		return lButtonDownEvent;
	}

	public void setLButtonDownEvent (final CobolSource lButtonDownEvent) {
		this.lButtonDownEvent = lButtonDownEvent;
	}

	public CobolSource getLButtonUpEvent () {
		return lButtonUpEvent;
	}

	public void setLButtonUpEvent (final CobolSource lButtonUpEvent) {
		this.lButtonUpEvent = lButtonUpEvent;
	}

	public CobolSource getMButtonDownEvent () {
		return mButtonDownEvent;
	}

	public void setMButtonDownEvent (final CobolSource mButtonDownEvent) {
		this.mButtonDownEvent = mButtonDownEvent;
	}

	public CobolSource getMButtonUpEvent () {
		return mButtonUpEvent;
	}

	public void setMButtonUpEvent (final CobolSource mButtonUpEvent) {
		this.mButtonUpEvent = mButtonUpEvent;
	}

	public CobolSource getRButtonDownEvent () {
		return rButtonDownEvent;
	}

	public void setRButtonDownEvent (final CobolSource rButtonDownEvent) {
		this.rButtonDownEvent = rButtonDownEvent;
	}

	public CobolSource getRButtonUpEvent () {
		return rButtonUpEvent;
	}

	public void setRButtonUpEvent (final CobolSource rButtonUpEvent) {
		this.rButtonUpEvent = rButtonUpEvent;
	}

	public CobolSource getLoseFocusEvent () {
		return loseFocusEvent;
	}

	public void setLoseFocusEvent (final CobolSource loseFocusEvent) {
		this.loseFocusEvent = loseFocusEvent;
	}

	public CobolSource getMouseDownEvent () {
		return mouseDownEvent;
	}

	public void setMouseDownEvent (final CobolSource mouseDownEvent) {
		this.mouseDownEvent = mouseDownEvent;
	}

	public CobolSource getMouseUpEvent () {
		return mouseUpEvent;
	}

	public void setMouseUpEvent (final CobolSource mouseUpEvent) {
		this.mouseUpEvent = mouseUpEvent;
	}

	public CobolSource getMouseMoveEvent () {
		return mouseMoveEvent;
	}

	public void setMouseMoveEvent (final CobolSource mouseMoveEvent) {
		this.mouseMoveEvent = mouseMoveEvent;
	}

	public CobolSource getPaintEvent () {
		return paintEvent;
	}

	public void setPaintEvent (final CobolSource paintEvent) {
		this.paintEvent = paintEvent;
	}

	public CobolSource getShowEvent () {
		return showEvent;
	}

	public void setShowEvent (final CobolSource showEvent) {
		this.showEvent = showEvent;
	}

	public CobolSource getSizeEvent () {
		return sizeEvent;
	}

	public void setSizeEvent (final CobolSource sizeEvent) {
		this.sizeEvent = sizeEvent;
	}

	public CobolSource getCommonEvent () {
		return commonEvent;
	}

	public CobolSource getEventsExtensionEvent () {
		return eventsExtensionEvent;
	}

	public void setCommonEvent (final CobolSource commonEvent) {
		this.commonEvent = commonEvent;
	}

	public void setEventsExtensionEvent (final CobolSource eventsExtensionEvent) {
		this.eventsExtensionEvent = eventsExtensionEvent;
	}

	public void setComponents (final Vector<Component> components) {
		this.components = components;
	}

	public MenuItemSettingList getMenu () {
		return menu;
	}

	public void setMenu (final MenuItemSettingList menu) {
		this.menu = menu;
	}

	@Override
	public Object [] getTargetForParagraphName (final boolean isPrg, final boolean acceptInvalidParagraphName, final String paragraphName) {
		Object [] tmp;
		if ((tmp = getTargetForParagraphName (activateEvent, "activate", "activate event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;
		if ((tmp = getTargetForParagraphName (keyPressEvent, "keypress", "keyPress event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;
		if ((tmp = getTargetForParagraphName (keyDownEvent, "keydown", "keyDown event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;
		if ((tmp = getTargetForParagraphName (keyUpEvent, "keyup", "keyUp event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;
		if ((tmp = getTargetForParagraphName (closeEvent, "close", "close event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;
		if ((tmp = getTargetForParagraphName (enableEvent, "enable", "enable event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;
		if ((tmp = getTargetForParagraphName (loseFocusEvent, "losefocus", "loseFocus event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;
		if ((tmp = getTargetForParagraphName (getFocusEvent, "getfocus", "getFocus event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;
		if ((tmp = getTargetForParagraphName (showEvent, "show", "show event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;
		if ((tmp = getTargetForParagraphName (createEvent, "create", "create event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;
		if ((tmp = getTargetForParagraphName (sizeEvent, "size", "size event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;
		if ((tmp = getTargetForParagraphName (paintEvent, "paint", "paint event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;
		if ((tmp = getTargetForParagraphName (lButtonDownEvent, "lbuttonDown", "lButtonDown event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;
		if ((tmp = getTargetForParagraphName (lButtonUpEvent, "lbuttonUp", "lButtonUp event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;
		if ((tmp = getTargetForParagraphName (mButtonDownEvent, "mbuttonDown", "mButtonDown event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;
		if ((tmp = getTargetForParagraphName (mButtonUpEvent, "mbuttonUp", "mButtonUp event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;
		if ((tmp = getTargetForParagraphName (rButtonDownEvent, "rbuttonDown", "rButtonDown event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;
		if ((tmp = getTargetForParagraphName (rButtonUpEvent, "rbuttonUp", "rButtonUp event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;
		if ((tmp = getTargetForParagraphName (commonEvent, "common", "common event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;
		if ((tmp = getTargetForParagraphName (eventsExtensionEvent, "eventsextension", "eventsExtension event", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;

		// Menu settings are searched from each top-level entry down through its children, in
		// depth-first order.
		if (menu != null) {
			final int count = menu.getSettingCount ();
			for (int i = 0; i < count; i++) {
				final MenuItemSetting item = menu.getSettingAt (i);
				if ((tmp = getTargetForParagraphName (item, item.getName (), isPrg, acceptInvalidParagraphName, paragraphName)) != null)
					return tmp;
			}
		}

		// Absent tool bars are skipped; the status bar takes no part in this lookup.
		if (topToolBar != null && (tmp = topToolBar.getTargetForParagraphName (isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;

		if (bottomToolBar != null && (tmp = bottomToolBar.getTargetForParagraphName (isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return tmp;

		// Components are tried in list order, so if two children match the same paragraph name the
		// earlier child wins.
		for (final Component component : components)
			if ((tmp = component.getTargetForParagraphName (isPrg, acceptInvalidParagraphName, paragraphName)) != null)
				return tmp;
		return null;
	}

	/**
	 * Appends the form's own event paragraphs to code in the same order used for lookup, then menu
	 * click paragraphs, then tool bars and components. The form's own events and menu items are
	 * always generated with the used flag true; eventUsed is only forwarded to tool bars and
	 * components.
	 */
	public void getEventCode (final boolean _static, final StringBuilder code, final CobolFormatter formatter, final boolean eventUsed) {
		getEventCode (activateEvent, "activate", _static, code, formatter, true);
		getEventCode (keyPressEvent, "keypress", _static, code, formatter, true);
		getEventCode (keyDownEvent, "keydown", _static, code, formatter, true);
		getEventCode (keyUpEvent, "keyup", _static, code, formatter, true);
		getEventCode (closeEvent, "close", _static, code, formatter, true);
		getEventCode (enableEvent, "enable", _static, code, formatter, true);
		getEventCode (loseFocusEvent, "losefocus", _static, code, formatter, true);
		getEventCode (getFocusEvent, "getfocus", _static, code, formatter, true);
		getEventCode (showEvent, "show", _static, code, formatter, true);
		getEventCode (createEvent, "create", _static, code, formatter, true);
		getEventCode (sizeEvent, "size", _static, code, formatter, true);
		getEventCode (paintEvent, "paint", _static, code, formatter, true);
		getEventCode (lButtonDownEvent, "lbuttonDown", _static, code, formatter, true);
		getEventCode (lButtonUpEvent, "lbuttonUp", _static, code, formatter, true);
		getEventCode (mButtonDownEvent, "mbuttonDown", _static, code, formatter, true);
		getEventCode (mButtonUpEvent, "mbuttonUp", _static, code, formatter, true);
		getEventCode (rButtonDownEvent, "rbuttonDown", _static, code, formatter, true);
		getEventCode (rButtonUpEvent, "rbuttonUp", _static, code, formatter, true);
		getEventCode (commonEvent, "common", _static, code, formatter, true);
		getEventCode (eventsExtensionEvent, "eventsextension", _static, code, formatter, true);

		if (menu != null) {
			final int count = menu.getSettingCount ();
			for (int i = 0; i < count; i++) {
			final MenuItemSetting item = menu.getSettingAt (i);
				getEventCode (item, item.getName (), _static, code, formatter);
			}
		}

		// Each tool bar and component appends its own paragraphs to the same builder after the
		// menu.
		if (topToolBar != null)
			topToolBar.getEventCode (_static, code, formatter, eventUsed);

		if (bottomToolBar != null)
			bottomToolBar.getEventCode (_static, code, formatter, eventUsed);

		for (final Component component : components)
			component.getEventCode (_static, code, formatter, eventUsed);
	}

	/**
	 * Fills evaluates with dispatch code, one StringBuilder per message id. Tool bars and
	 * components append into the same map, so one id can collect code from several elements. The
	 * eighteen events listed here are the only own events dispatched; an event without a procedure
	 * adds nothing.
	 */
	public void getPrdCode (final Map<Integer, StringBuilder> evaluates, final CobolFormatter formatter, final boolean isCob) {
		// keys are Windows message ids
		getPrdCode (evaluates, formatter, getActivateEvent (), "activate", 6);
		getPrdCode (evaluates, formatter, getKeyPressEvent (), "keypress", 258);
		getPrdCode (evaluates, formatter, getCloseEvent (), "close", 16);
		getPrdCode (evaluates, formatter, getEnableEvent (), "enable", 10);
		getPrdCode (evaluates, formatter, getKeyDownEvent (), "keydown", 256);
		getPrdCode (evaluates, formatter, getKeyUpEvent (), "keyup", 257);
		getPrdCode (evaluates, formatter, getLoseFocusEvent (), "losefocus", 8);
		getPrdCode (evaluates, formatter, getGetFocusEvent (), "getfocus", 7);
		getPrdCode (evaluates, formatter, getShowEvent (), "show", 24);
		getPrdCode (evaluates, formatter, getCreateEvent (), "create", 1);
		getPrdCode (evaluates, formatter, getSizeEvent (), "size", 5);
		getPrdCode (evaluates, formatter, getLButtonDownEvent (), "lbuttonDown", 513);
		getPrdCode (evaluates, formatter, getLButtonUpEvent (), "lbuttonUp", 514);
		getPrdCode (evaluates, formatter, getMButtonDownEvent (), "mbuttonDown", 519);
		getPrdCode (evaluates, formatter, getMButtonUpEvent (), "mbuttonUp", 520);
		getPrdCode (evaluates, formatter, getRButtonDownEvent (), "rbuttonDown", 516);
		getPrdCode (evaluates, formatter, getRButtonUpEvent (), "rbuttonUp", 517);
		getPrdCode (evaluates, formatter, getPaintEvent (), "paint", 15);

		if (menu != null) {
			// events and ids are parallel lists filled depth-first over the menu tree. Both arrays
			// go to the generator in a single call together with the fixed id 273 and the
			// win-wparam-l field name.
			final List<String> events = new ArrayList<String> ();
			final List<String> ids = new ArrayList<String> ();
			final int count = menu.getSettingCount ();
			for (int i = 0; i < count; i++) {
				final MenuItemSetting item = menu.getSettingAt (i);
				// The postfix starts with a dash, so the paragraph base is the form name plus the
				// item name; e.g. form "main" and item "save" give the base "main-save" with
				// suffix "click".
				addMenuPrdEvents (item, "-" + item.getName (), events, ids, formatter.getGenerationMode ());
			}
			CodeGenerator.getEventCode (evaluates, formatter, "          ",
					events.toArray (new String [events.size ()]),
					ids.toArray (new String [ids.size ()]), 273, "win-wparam-l", "0");
		}

		// Tool bars and components then add their own dispatch code to the same evaluates map.
		if (topToolBar != null)
			topToolBar.getPrdCode (evaluates, formatter, isCob);

		if (bottomToolBar != null)
			bottomToolBar.getPrdCode (evaluates, formatter, isCob);

		for (final Component component : components)
			component.getPrdCode (evaluates, formatter, isCob);
	}

	/**
	 * Walks one menu item and its descendants depth-first, parent before children. An item with no
	 * parent adds nothing itself. Any other item adds exactly one id and one event entry, the
	 * entry being null when there is no click procedure, so index i of events always matches index
	 * i of ids. A child's postfix uses only its own name, so item "new" under "file" gives
	 * "main-new".
	 */
	private void addMenuPrdEvents (final MenuItemSetting item, final String postfix, final List<String> events, final List<String> ids, final int generationMode) {
		if (item.getParent () != null) {
			final CobolSource clickEvent = item.getClickEvent ();
			if (clickEvent != null && clickEvent.hasProcedure ())
				events.add (WowBeanConstants.getDefaultParagraphName (clickEvent, null, getName () + postfix, "click", generationMode, true));
			else
				events.add (null);
			// The id reference names the item's id field inside the form's id group, joined with
			// the COBOL "of" qualifier.
			ids.add (CodeGenerator.getWidgetIdVarName (item.getName ()) + " of " + CodeGenerator.getFormIdsVarName (getName ()));
		}
		for (int i = 0, n = item.getChildCount (); i < n; i++) {
			final MenuItemSetting child = item.getChildAt (i);
			addMenuPrdEvents (child, "-" + child.getName (), events, ids, generationMode);
		}
	}

	/**
	 * Recursive lookup through a menu subtree in depth-first order. On a hit the generic lookup
	 * result is rebuilt: element 0 becomes the menu item, element 1 is kept and element 2 becomes
	 * this form. The label names the item in brackets, e.g. click event[save].
	 */
	private Object [] getTargetForParagraphName (final MenuItemSetting item, final String prefix, final boolean isPrg, final boolean acceptInvalidParagraphName, final String paragraphName) {
		Object [] tmp;
		if (item.getParent () != null && (tmp = getTargetForParagraphName (item.getClickEvent (), prefix + "-click", "click event[" + item.getName () + "]", isPrg, acceptInvalidParagraphName, paragraphName)) != null)
			return new Object[] {item, tmp[1], this};
		for (int i = 0, n = item.getChildCount (); i < n; i++) {
			final MenuItemSetting child = item.getChildAt (i);
			if ((tmp = getTargetForParagraphName (child, child.getName (), isPrg, acceptInvalidParagraphName, paragraphName)) != null)
				return tmp;
		}
		return null;
	}

	/**
	 * Generates click paragraph code for a menu subtree in the same depth-first order, skipping
	 * only the click of an item with no parent.
	 */
	private void getEventCode (final MenuItemSetting item, final String prefix, final boolean _static, final StringBuilder code, final CobolFormatter formatter) {
		if (item.getParent () != null)
			getEventCode (item.getClickEvent (), prefix + "-click", _static, code, formatter, true);
		for (int i = 0, n = item.getChildCount (); i < n; i++) {
			final MenuItemSetting child = item.getChildAt (i);
			getEventCode (child, child.getName (), _static, code, formatter);
		}
	}

	/**
	 * Appends the paragraph-perform code for this event to the builder stored under eventId,
	 * creating and storing that builder on first use. For example, a size procedure with id 5 on
	 * an empty map creates entry 5, and any later source with id 5 appends to it. Null sources and
	 * sources without a procedure leave the map untouched.
	 */
	private void getPrdCode (final Map<Integer, StringBuilder> evaluates, final CobolFormatter formatter, final CobolSource cobolSrc, final String suffix, final int eventId) {
		if (cobolSrc != null && cobolSrc.hasProcedure ()) {
			StringBuilder out = evaluates.get(eventId);
			if (out == null) {
				out = new StringBuilder ();
				evaluates.put (Integer.valueOf (eventId), out);
			}
			CodeGenerator.getPerformParagraphCode (WowBeanConstants.getDefaultParagraphName (cobolSrc,
					null, getName (), suffix, formatter.getGenerationMode (), true), "      ", formatter, false, out);
		}
	}

	/**
	 * Writes the form's definition: a header, one line per property, then every child's
	 * definition, and finally the form's static event code.
	 */
	public void getWrkCode (final StringBuilder out, final CobolFormatter formatter) {
		// Nesting level of the form's entry; tool bars, the status bar, the menu and components
		// are written one level deeper with count + 1.
		final int count = 1;
		// The offset returned by the header is passed unchanged to every property call below.
		int offset = CodeGenerator.getWidgetHeaderCode (out, formatter, count, CodeGenerator.getFormDefVarName (getName ()), this);
		// The event filter list is written only when filtering is allowed, and the same flag is
		// handed to every child's getWrkCode.
		if (allowEventFilter)
			CodeGenerator.getEventListCode (out, formatter, offset, getEventList ());
		CodeGenerator.getStringCode (out, formatter, offset, "name", getName ());
		// Enum and boolean calls pass the field's initial value as the last argument. The numeric
		// calls below pass -1 instead of 640, 480 or 0.
		CodeGenerator.getEnumCode (out, formatter, offset, "3d", _3d, Form3D.MIXED);
		CodeGenerator.getColorCode (out, formatter, offset, "backcolor", background);
		CodeGenerator.getResourceCode (out, formatter, offset, "bitmap", bitmapFile);
		CodeGenerator.getEnumCode (out, formatter, offset, "bitmapmode", bitmapMode, FormBitmapMode.ORIGINAL_SIZE);
		CodeGenerator.getEnumCode (out, formatter, offset, "border", border, FormBorderStyle.NONE);
		CodeGenerator.getBooleanCode (out, formatter, offset, "caption", caption, true);
		CodeGenerator.getResourceCode (out, formatter, offset, "icon", iconFile);
		CodeGenerator.getStringCode (out, formatter, offset, "tag", tag);
		CodeGenerator.getStringCode (out, formatter, offset, "title", title);
		CodeGenerator.getEnumCode (out, formatter, offset, "centered", centered, FormCentered.NONE);
		CodeGenerator.getEnumCode (out, formatter, offset, "scrollbars", scrollBarPolicy, ScrollBarPolicy.NONE);
		CodeGenerator.getBooleanCode (out, formatter, offset, "clipcontrols", clipControls, false);
		CodeGenerator.getBooleanCode (out, formatter, offset, "clipsiblings", clipSiblings, false);
		// The cursor is written as a string looked up by ordinal, not through getEnumCode.
		CodeGenerator.getStringCode (out, formatter, offset, "cursor", CURSOR_NAMES [cursor.ordinal ()]);
		CodeGenerator.getBooleanCode (out, formatter, offset, "dialogmotion", dialogMotion, true);
		CodeGenerator.getBooleanCode (out, formatter, offset, "enabled", enabled, true);
		CodeGenerator.getNumericCode (out, formatter, offset, "top", top, -1);
		CodeGenerator.getNumericCode (out, formatter, offset, "left", left, -1);
		CodeGenerator.getNumericCode (out, formatter, offset, "height", height, -1);
		CodeGenerator.getNumericCode (out, formatter, offset, "width", width, -1);
		// A null manager or one whose type is -1 writes no layout line.
		if (layoutManager != null && layoutManager.getType () != -1)
			CodeGenerator.getNumericCode (out, formatter, offset, "layoutmanager", layoutManager.getType (), -1);
		CodeGenerator.getBooleanCode (out, formatter, offset, "keypreview", keyPreview, false);
		CodeGenerator.getBooleanCode (out, formatter, offset, "maxbutton", maxButton, true);
		CodeGenerator.getBooleanCode (out, formatter, offset, "minbutton", minButton, true);
		CodeGenerator.getBooleanCode (out, formatter, offset, "systemmenu", systemMenu, true);
		CodeGenerator.getBooleanCode (out, formatter, offset, "modal", modal, false);
		CodeGenerator.getBooleanCode (out, formatter, offset, "toolwindow", toolWindow, false);
		CodeGenerator.getBooleanCode (out, formatter, offset, "visible", visible, true);
		CodeGenerator.getEnumCode (out, formatter, offset, "showstate", state, FormState.NORMAL);
		CodeGenerator.getEnumCode (out, formatter, offset, "style", style, FormStyle.OVERLAPPED);
		CodeGenerator.getEnumCode (out, formatter, offset, "syskeymode", sysKeyMode, FormSysKeyMode.WANT_SYS_KEY);
		CodeGenerator.getBooleanCode (out, formatter, offset, "wsdefinition", wsDefinition, true);

		// Children are written in this order: top bar, bottom bar, status bar, menu, then
		// components.
		if (topToolBar != null)
			topToolBar.getWrkCode (out, formatter, count + 1, allowEventFilter);
		if (bottomToolBar != null)
			bottomToolBar.getWrkCode (out, formatter, count + 1, allowEventFilter);
		if (statusBar != null)
			statusBar.getWrkCode (out, formatter, count + 1, allowEventFilter);
		// An empty menu writes nothing.
		if (menu != null && menu.getSettingCount () > 0)
			menu.getWrkCode (out, formatter, count + 1, allowEventFilter);
		for (final Component component : components)
			component.getWrkCode (out, formatter, count + 1, allowEventFilter);

		// Event paragraphs follow all child definitions and are generated with the static flag
		// set.
		getEventCode (true, out, formatter, true);
	}

	/**
	 * Returns flat pairs: even indexes hold CobolSource entries, which may be null, and odd
	 * indexes hold their filter ids as strings, giving 21 pairs and 42 elements. The common and
	 * eventsExtension events have no entry here.
	 */
	protected Object [] getEventList () {
		// pairs of event source and event filter id
		return new Object [] {
				activateEvent, Integer.toString (32),
				closeEvent, Integer.toString (33),
				createEvent, Integer.toString (34),
				enableEvent, Integer.toString (35),
				getFocusEvent, Integer.toString (36),
				keyDownEvent, Integer.toString (37),
				keyPressEvent, Integer.toString (38),
				keyUpEvent, Integer.toString (39),
				lButtonDownEvent, Integer.toString (40),
				lButtonUpEvent, Integer.toString (41),
				mButtonDownEvent, Integer.toString (42),
				mButtonUpEvent, Integer.toString (43),
				rButtonDownEvent, Integer.toString (44),
				rButtonUpEvent, Integer.toString (45),
				loseFocusEvent, Integer.toString (46),
				mouseDownEvent, Integer.toString (2),
				mouseUpEvent, Integer.toString (4),
				mouseMoveEvent, Integer.toString (3),
				paintEvent, Integer.toString (47),
				showEvent, Integer.toString (48),
				sizeEvent, Integer.toString (49) };
	}

	@Override
	public Set<String> getControlNames () {
		final Set<String> controlNames = new HashSet<String> ();
		controlNames.add (getName ());

		if (topToolBar != null)
			controlNames.addAll (topToolBar.getControlNames ());
		if (bottomToolBar != null)
			controlNames.addAll (bottomToolBar.getControlNames ());
		if (statusBar != null)
			controlNames.addAll (statusBar.getControlNames ());

		for (final Component component : components)
			controlNames.addAll (component.getControlNames ());

		// The menu adds its names into the same set instead of returning a new one.
		menu.getControlNames (controlNames);

		return controlNames;
	}

	/**
	 * Flattens the whole tree through WowBeanConstants into a fresh array; removeComponent depends
	 * on this for its tab and z-order updates.
	 */
	public Component [] getAllComponents () {
		final List<Component> list = new ArrayList<Component> ();
		WowBeanConstants.getAllComponents (list, this);
		return list.toArray (new Component [list.size ()]);
	}

	public int getAllComponentCount () {
		return getAllComponentCount (this);
	}

	/**
	 * Counts every component in the subtree, recursing into containers. For a TabControl the pages
	 * themselves are not counted, only what they contain, and that test runs before the Container
	 * test. For example, a container holding two fields plus a tab control whose two pages hold
	 * one field each gives 1 + 2 + 1 + 1 + 1 = 6.
	 */
	private int getAllComponentCount (final Container container) {
		int count = 0;
		for (final Component component : container.getComponents ()) {
			count++;
			if (component instanceof TabControl)
				for (final TabPage page : ((TabControl) component).getTabPages ())
					count += getAllComponentCount (page);
			else if (component instanceof Container)
				count += getAllComponentCount ((Container) component);
		}
		return count;
	}

	public IProject getProject () {
		return project;
	}

	public void setProject (final IProject project) {
		this.project = project;
	}

	/**
	 * Copies an imported form model into this form: integer codes become enum values, flags and
	 * sizes are copied, and event sources are passed with their current value to
	 * CobolSource.loadRM. A code with no matching case leaves the field unchanged; e.g. border 7
	 * keeps whatever border was set before.
	 */
	public void loadRMForm (final com.cymevel.wow.screendesigner.programimport.models.Form form) {
		
		// Codes 0, 1 and 2 map to MIXED, ALL and NO.
		switch (form.$3D) {
		case 0: {
			this._3d = Form3D.MIXED;
			break;
		}
		case 1: {
			this._3d = Form3D.ALL;
			break;
		}
		case 2: {
			this._3d = Form3D.NO;
			break;
		}
		}
		switch (form.showState) {
		case 0: {
			this.state = FormState.NORMAL;
			break;
		}
		case 1: {
			this.state = FormState.MAXIMIZED;
			break;
		}
		case 2: {
			this.state = FormState.ICONIFIED;
			break;
		}
		}

		this.allowEventFilter = form.allowEventFilter;
		// The color is built from the single imported value instead of three components.
		this.background = new ColorType(form.backColor);
		this.setBitmapFile(form.bitmap);
		switch (form.bitmapMode) {
		case 0: {
			this.bitmapMode = FormBitmapMode.ORIGINAL_SIZE;
			break;
		}
		case 1: {
			this.bitmapMode = FormBitmapMode.STRETCH_TO_FIT;
			break;
		}
		case 2: {
			this.bitmapMode= FormBitmapMode.TILE;
			break;
		}
		}

		switch (form.border) {
		case 0: {
			this.border = FormBorderStyle.NONE;
			break;
		}
		case 1: {
			this.border = FormBorderStyle.THIN;
			break;
		}
		case 2: {
			this.border = FormBorderStyle.SIZING;
			break;
		}
		case 3: {
			this.border = FormBorderStyle.DIALOG;
			break;
		}
		}
		this.caption = form.caption;
		switch (form.centered) {
		case 0: {
			this.centered = FormCentered.NONE;
			break;
		}
		case 1: {
			this.centered = FormCentered.HORIZONTAL;
			break;
		}
		case 2: {
			this.centered = FormCentered.VERTICAL;
			break;
		}
		case 3: {
			this.centered = FormCentered.BOTH;
			break;
		}
		}
		this.clipControls = form.clipControls;
		this.clipSiblings = form.clipSiblings;
		// Cursor codes 0 to 12 follow the same order as CURSOR_NAMES, so a loaded cursor is
		// written back under the matching name.
		switch (form.cursor) {
		case 0: {
			this.cursor = FormCursor.ARROW;
			break;
		}
		case 1: {
			this.cursor = FormCursor.IBEAM;
			break;
		}
		case 2: {
			this.cursor = FormCursor.WAIT;
			break;
		}
		case 3: {
			this.cursor = FormCursor.CROSS;
			break;
		}
		case 4: {
			this.cursor = FormCursor.UPARROW;
			break;
		}
		case 5: {
			this.cursor = FormCursor.SIZENWSE;
			break;
		}
		case 6: {
			this.cursor = FormCursor.SIZENESW;
			break;
		}
		case 7: {
			this.cursor = FormCursor.SIZEWE;
			break;
		}
		case 8: {
			this.cursor = FormCursor.SIZENS;
			break;
		}
		case 9: {
			this.cursor = FormCursor.SIZEALL;
			break;
		}
		case 10: {
			this.cursor = FormCursor.NO;
			break;
		}
		case 11: {
			this.cursor = FormCursor.APPSTARTING;
			break;
		}
		case 12: {
			
			this.cursor = FormCursor.HELP;
			break;
		}
		}
		this.dialogMotion = form.dialogMotion;
		this.enabled = form.enabled;
		this.height = form.height;
		this.width = form.width;
		this.top = form.top;
		this.left = form.left;
		this.iconFile = form.icon;
		this.keyPreview = form.keyPreview;
		this.maxButton = form.maxButton;
		this.minButton = form.minButton;
		this.modal = form.modal;
		this.setName(form.name);
		this.parentForm = form.parent;
		switch (form.scrollBars) {
		case 0: {
			this.scrollBarPolicy = ScrollBarPolicy.NONE;
			break;
		}
		case 1: {
			this.scrollBarPolicy = ScrollBarPolicy.VERTICAL;
			break;
		}
		case 2: {
			this.scrollBarPolicy = ScrollBarPolicy.HORIZONTAL;
			break;
		}
		case 3: {
			this.scrollBarPolicy = ScrollBarPolicy.BOTH;
			break;
		}
		}
		// Style codes run in their own order: 0 is CHILD, 1 is POPUP and 2 is OVERLAPPED, the
		// field's initial value.
		switch (form.style) {
		case 0: {
			this.style = FormStyle.CHILD;
			break;
		}
		case 1: {
			this.style = FormStyle.POPUP;
			break;
		}
		case 2: {
			this.style = FormStyle.OVERLAPPED;
			break;
		}
		}
		// Code 0 gives WANT_SYS_KEY, the initial value, and 3 gives NONE.
		switch (form.sysKeyMode) {
		case 0: {
			this.sysKeyMode = FormSysKeyMode.WANT_SYS_KEY;
			break;
		}
		case 1: {
			this.sysKeyMode = FormSysKeyMode.WANT_KEY;
			break;
		}
		case 2: {
			this.sysKeyMode = FormSysKeyMode.WANT_KEY_AND_SYS_KEY;
			break;
		}
		case 3: {
			this.sysKeyMode = FormSysKeyMode.NONE;
			break;
		}
		}
		this.systemMenu = form.systemMenu;
		this.tag = form.tag;
		this.title = form.title;
		this.toolWindow = form.toolWindow;
		this.visible = form.visible;
		
		// Event names are matched case-sensitively, and unknown names are ignored. Each case
		// passes the current source (null for all but the constructor's closeEvent) to loadRM and
		// stores what it returns. A null name would throw NullPointerException from the string
		// switch.
		for (Event e : form.events.values()) {
			switch(e.name) {
			case "Activate":
				this.setActivateEvent(CobolSource.loadRM(this.getActivateEvent(), e));
				break;
			case "Close":
				this.setCloseEvent(CobolSource.loadRM(this.getCloseEvent(), e));
				break;
			case "Common":
				this.setCommonEvent(CobolSource.loadRM(this.getCommonEvent(), e));
				break;
			case "Create":
				this.setCreateEvent(CobolSource.loadRM(this.getCreateEvent(), e));
				break;
			case "Enable":
				this.setEnableEvent(CobolSource.loadRM(this.getEnableEvent(), e));
				break;
			case "GetFocus":
				this.setGetFocusEvent(CobolSource.loadRM(this.getGetFocusEvent(), e));
				break;
			case "KeyDown":
				this.setKeyDownEvent(CobolSource.loadRM(this.getKeyDownEvent(), e));
				break;
			case "KeyPress":
				this.setKeyPressEvent(CobolSource.loadRM(this.getKeyPressEvent(), e));
				break;
			case "KeyUp":
				this.setKeyUpEvent(CobolSource.loadRM(this.getKeyUpEvent(), e));
				break;
			case "LButtonDown":
				this.setLButtonDownEvent(CobolSource.loadRM(this.getLButtonDownEvent(), e));
				break;
			case "LButtonUp":
				this.setLButtonUpEvent(CobolSource.loadRM(this.getLButtonUpEvent(), e));
				break;
			case "MButtonDown":
				this.setMButtonDownEvent(CobolSource.loadRM(this.getMButtonDownEvent(), e));
				break;
			case "MButtonUp":
				this.setMButtonUpEvent(CobolSource.loadRM(this.getMButtonUpEvent(), e));
				break;
			case "RButtonDown":
				this.setRButtonDownEvent(CobolSource.loadRM(this.getRButtonDownEvent(), e));
				break;
			case "RButtonUp":
				this.setRButtonUpEvent(CobolSource.loadRM(this.getRButtonUpEvent(), e));
				break;
			case "LoseFocus":
				this.setLoseFocusEvent(CobolSource.loadRM(this.getLoseFocusEvent(), e));
				break;
			case "MouseDown":
				this.setMouseDownEvent(CobolSource.loadRM(this.getMouseDownEvent(), e));
				break;
			case "MouseMove":
				this.setMouseMoveEvent(CobolSource.loadRM(this.getMouseMoveEvent(), e));
				break;
			case "MouseUp":
				this.setMouseUpEvent(CobolSource.loadRM(this.getMouseUpEvent(), e));
				break;
			case "Paint":
				this.setPaintEvent(CobolSource.loadRM(this.getPaintEvent(), e));
				break;
			case "Show":
				this.setShowEvent(CobolSource.loadRM(this.getShowEvent(), e));
				break;
			case "Size":
				this.setSizeEvent(CobolSource.loadRM(this.getSizeEvent(), e));
				break;
			case "EventsExtension":
				this.setEventsExtensionEvent(CobolSource.loadRM(this.getEventsExtensionEvent(), e));
				break;
			}
		}
		
		// Children are loaded last, after all form properties, by passing the components vector
		// itself and this form.
		loadRMChildren(this, components, form.children, this);

		
	}

	@Override
	protected String getParentFormName() {
		return null;
	}

	public LayoutManager getLayoutManager() {
		return layoutManager;
	}

	public void setLayoutManager(LayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	

}

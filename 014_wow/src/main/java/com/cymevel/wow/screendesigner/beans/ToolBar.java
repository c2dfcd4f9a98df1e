/*
 * Keeps the designer's model of a toolbar control and mirrors its sizes, font and button settings
 * into a live WowToolBar, which is the widget shown on screen. Most setters only store a value.
 * The size setters, setFont and setButtons also push the value straight to that component, and
 * refreshComponent replays the whole button list. From the same state the class emits COBOL:
 * getWrkCode writes property settings and one block per button, and getEventCode and getPrdCode
 * write event paragraphs and the WM_COMMAND dispatch keyed by button number. loadRM fills the
 * model from an imported CStdCCToolBar.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowToolBar;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.beans.types.FontType;
import com.cymevel.wow.screendesigner.beans.types.ToolItem;
import com.cymevel.wow.screendesigner.beans.types.ToolItemList;
import com.cymevel.wow.screendesigner.beans.types.ToolItemState;
import com.cymevel.wow.screendesigner.beans.types.ToolItemStyle;
import com.cymevel.wow.screendesigner.programimport.models.CStdCCToolBar;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.programimport.models.ToolbarItem;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

import org.eclipse.core.resources.IProject;

public class ToolBar extends Widget implements FontProvider, BorderProvider {

	private ScreenElement parent;
	private String accelerator;
	/**
	 * The defaults 16, 15, 45 and 40 are the same values getWrkCode passes as defaults for these
	 * four properties, so keep both places in step.
	 */
	private int bitmapWidth = 16;
	private int bitmapHeight = 15;
	private int buttonWidth = 45;
	private int buttonHeight = 40;
	private int border;
	private FontType font;
	/**
	 * The true defaults for larger, visible and wrapable match the default arguments getWrkCode
	 * passes for them.
	 */
	private boolean larger = true;
	private boolean transparent;
	private boolean rightAlignedText;
	private boolean rightToLeftReading;
	private int rows;
	private int tabIndex;
	private String tag;
	private boolean visible = true;
	private boolean wrapable = true;
	private int zOrder;

	private CobolSource commonEvent;
	/**
	 * Starts as an empty list, so the loops in getWrkCode, getEventCode and getPrdCode can run
	 * before any buttons are assigned.
	 */
	private ToolItemList buttons = new ToolItemList();
	private boolean buttonWrap;
	private boolean toolTipEnabled;
	private String toolTipText;

	/**
	 * The field is final, so every setter writes into the same instance that getGUIComponent
	 * returns to the designer.
	 */
	private final WowToolBar toolbar = new WowToolBar();

	@Override
	public ScreenElement getParent() {
		return parent;
	}

	@Override
	public void setParent(ScreenElement parent) {
		this.parent = parent;
	}

	// 102 = top toolbar, 103 = bottom toolbar
	@Override
	public final int getType() {
		return isTopToolBar() ? 102 : 103;
	}

	public String getAccelerator() {
		return accelerator;
	}

	public int getBitmapWidth() {
		return bitmapWidth;
	}

	public int getBitmapHeight() {
		return bitmapHeight;
	}

	public int getButtonWidth() {
		return buttonWidth;
	}

	public int getButtonHeight() {
		return buttonHeight;
	}

	@Override
	public int getBorder() {
		return border;
	}

	@Override
	public FontType getFont() {
		return font;
	}

	public int getButtonTextHeight() {
		// This value is not stored in the bean; each call reads it from the WowToolBar.
		return toolbar.getButtonTextHeight();
	}

	public boolean isLarger() {
		return larger;
	}

	public boolean isTransparent() {
		return transparent;
	}

	public boolean isRightAlignedText() {
		return rightAlignedText;
	}

	public boolean isRightToLeftReading() {
		return rightToLeftReading;
	}

	public int getRows() {
		return rows;
	}

	public int getTabIndex() {
		return tabIndex;
	}

	public String getTag() {
		return tag;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isWrapable() {
		return wrapable;
	}

	public int getZOrder() {
		return zOrder;
	}

	public void setAccelerator(String accelerator) {
		this.accelerator = accelerator;
	}

	public void setBitmapWidth(int bitmapWidth) {
		// The value is stored and also forwarded to the component, so the designer view changes at
		// once; the other three size setters follow the same pattern.
		this.bitmapWidth = bitmapWidth;
		toolbar.setBitmapWidth(bitmapWidth);
	}

	public void setBitmapHeight(int bitmapHeight) {
		this.bitmapHeight = bitmapHeight;
		toolbar.setBitmapHeight(bitmapHeight);
	}

	public void setButtonWidth(int buttonWidth) {
		this.buttonWidth = buttonWidth;
		toolbar.setButtonWidth(buttonWidth);
	}

	public void setButtonHeight(int buttonHeight) {
		this.buttonHeight = buttonHeight;
		toolbar.setButtonHeight(buttonHeight);
	}

	@Override
	public void setBorder(int border) {
		this.border = border;
		// The field is assigned before WowBeanConstants.updateBorder runs, because that call
		// receives this object and works from its current state.
		WowBeanConstants.updateBorder(this);
	}

	@Override
	public void setFont(FontType font) {
		this.font = font;
		// A null font is kept in the model, but the component keeps whatever font it had before.
		if (font != null)
			toolbar.setFont(font.getAwtFont());
	}

	public void setLarger(boolean larger) {
		this.larger = larger;
	}

	public void setTransparent(boolean transparent) {
		this.transparent = transparent;
	}

	public void setRightAlignedText(boolean rightAlignedText) {
		this.rightAlignedText = rightAlignedText;
	}

	public void setRightToLeftReading(boolean rightToLeftReading) {
		this.rightToLeftReading = rightToLeftReading;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	public void setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setWrapable(boolean wrapable) {
		this.wrapable = wrapable;
	}

	public void setZOrder(int zOrder) {
		this.zOrder = zOrder;
	}

	public ToolItemList getButtons() {
		return buttons;
	}

	/**
	 * Replaces the list and rebuilds the component's buttons from it: first the count, then for
	 * each index the image, enabled flag, state and style ordinals, text and tooltip.
	 */
	public void setButtons(ToolItemList buttons) {
		this.buttons = buttons;
		int cnt = buttons.getSettingCount();
		toolbar.setButtonCount(cnt);

		IProject project = null;
		// Bitmap paths are resolved against the parent form's project; with no parent, project
		// stays null and is passed to getImage as null.
		Form parentForm = (Form)getParent();
		if (parentForm != null)
			project = parentForm.getProject();

		for (int i = 0; i < cnt; i++) {
			ToolItem button = buttons.getSettingAt(i);
			// A null or empty bitmap path clears the image at that index, so no image left from an
			// earlier list shows on this button.
			if (button.getBitmapFile() != null && button.getBitmapFile().length() > 0)
				toolbar.setImageAt(i, WowBeanConstants.getImage(button.getBitmapFile(), project));
			else
				toolbar.setImageAt(i, null);
			toolbar.setEnabledAt(i, button.isEnabled());
			// Ordinals are sent, so reordering the constants of ToolItemState or ToolItemStyle
			// changes the numbers the component receives.
			toolbar.setStateAt(i, button.getState().ordinal());
			toolbar.setStyleAt(i, button.getStyle().ordinal());
			toolbar.setTextAt(i, button.getText());

			// A button's tooltip text reaches the component only when that button enables it;
			// otherwise null is set for that index.
			if (button.isToolTipEnabled())
				toolbar.setToolTipTextAt(i, button.getToolTipText());
			else
				toolbar.setToolTipTextAt(i, null);
		}
	}

	/**
	 * The test compares identity with the form's bottom toolbar. Any other toolbar, including one
	 * with no parent, counts as top, so getType returns 102 for it.
	 */
	public boolean isTopToolBar() {
		Form form = (Form)getParent();
		return form == null || (form.getBottomToolBar() != this);
	}

	/**
	 * Passing the same list back through setButtons pushes every button's settings to the
	 * component again, with bitmaps resolved against the current parent's project.
	 */
	public void refreshComponent() {
		setButtons(getButtons());
	}

	@Override
	public JComponent getGUIComponent() {
		return toolbar;
	}

	/**
	 * The header call returns the nested level used for every line after it. Event entries are
	 * written only when generateEvents is set, and each property is written with its default
	 * value. Toolbar properties come first, then the button count, then one block per button. Each
	 * block starts with the button's zero-based index as curbutton, so its btn settings follow the
	 * index they belong to.
	 */
	public void getWrkCode(StringBuilder result, CobolFormatter formatter, int level, boolean generateEvents) {
		int level1 = CodeGenerator.getWidgetHeaderCode(result, formatter, level, this);
		if (generateEvents)
			CodeGenerator.getEventListCode(result, formatter, level1, getEventList());

		CodeGenerator.getStringCode(result, formatter, level1, "name", getName());
		CodeGenerator.getStringCode(result, formatter, level1, "accelerator", accelerator);
		CodeGenerator.getNumericCode(result, formatter, level1, "bitmapwidth", bitmapWidth, 16);
		CodeGenerator.getNumericCode(result, formatter, level1, "bitmapheight", bitmapHeight, 15);
		CodeGenerator.getNumericCode(result, formatter, level1, "buttonwidth", buttonWidth, 45);
		CodeGenerator.getNumericCode(result, formatter, level1, "buttonheight", buttonHeight, 40);
		CodeGenerator.getBorderCode(result, formatter, level1, border);
		CodeGenerator.getFontCode(result, formatter, level1, font);
		CodeGenerator.getBooleanCode(result, formatter, level1, "larger", larger, true);
		CodeGenerator.getBooleanCode(result, formatter, level1, "righttoleftreading", rightToLeftReading, false);
		CodeGenerator.getBooleanCode(result, formatter, level1, "rightalignedtext", rightAlignedText, false);
		CodeGenerator.getBooleanCode(result, formatter, level1, "transparent", transparent, false);
		CodeGenerator.getNumericCode(result, formatter, level1, "rows", rows, 0);
		CodeGenerator.getNumericCode(result, formatter, level1, "tabindex", tabIndex, 0);
		CodeGenerator.getBooleanCode(result, formatter, level1, "tooltipenabled", toolTipEnabled, false);
		CodeGenerator.getStringCode(result, formatter, level1, "tag", tag);
		CodeGenerator.getStringCode(result, formatter, level1, "tooltiptext", toolTipText);
		CodeGenerator.getBooleanCode(result, formatter, level1, "visible", visible, true);
		CodeGenerator.getBooleanCode(result, formatter, level1, "wrapable", wrapable, true);
		CodeGenerator.getNumericCode(result, formatter, level1, "z-order", zOrder, 0);

		CodeGenerator.getBooleanCode(result, formatter, level1, "btnwrap", buttonWrap, false);
		ToolItemList buttons = getButtons();
		CodeGenerator.getNumericCode(result, formatter, level1, "buttons", buttons.getSettingCount(), 0);
		for (int i = 0; i < buttons.getSettingCount(); i++) {
			ToolItem button = buttons.getSettingAt(i);
			// The default of -1 is never equal to a real index, since i starts at 0.
			CodeGenerator.getNumericCode(result, formatter, level1, "curbutton", i, -1);
			CodeGenerator.getResourceCode(result, formatter, level1, "btnbitmap", button.getBitmapFile());
			CodeGenerator.getBooleanCode(result, formatter, level1, "btnenabled", button.isEnabled(), true);
			CodeGenerator.getBooleanCode(result, formatter, level1, "btnhidden", button.isHidden(), false);
			CodeGenerator.getEnumCode(result, formatter, level1, "btnstate", button.getState(), ToolItemState.NORMAL);
			CodeGenerator.getEnumCode(result, formatter, level1, "btnstyle", button.getStyle(), ToolItemStyle.BUTTON);
			CodeGenerator.getStringCode(result, formatter, level1, "btntext", button.getText());
			CodeGenerator.getStringCode(result, formatter, level1, "btntooltiptext", button.getToolTipText());
			CodeGenerator.getBooleanCode(result, formatter, level1, "btntooltipenabled", button.isToolTipEnabled(), false);
		}
	}

	// event source paired with its event id (52)
	protected Object[] getEventList() {
		// getButtonEvent returns null when no button has a procedure, so the first slot may be
		// null.
		return new Object[] {
				getButtonEvent(),
				Integer.toString(52),
		};
	}

	@Override
	public Object[] getTargetForParagraphName(boolean useAltParagraph, boolean isCopyElement, String paragraphName) {
		// Buttons are searched in list order and the common event last, and the first non-null
		// result of the inherited overload is returned. Button i is keyed "button-"+i but labelled
		// with i+1, so index 0 shows as "button event[1]". Returns null when nothing matches.
		ToolItemList buttons = getButtons();
		Object[] ret;
		for (int i = 0; i < buttons.getSettingCount(); i++) {
			if ( (ret = getTargetForParagraphName(buttons.getSettingAt(i).getButtonEvent(),
					"button-"+i, "button event["+(i+1)+"]", useAltParagraph, isCopyElement, paragraphName)) != null)
				return ret;
		}
		if ( (ret = getTargetForParagraphName(commonEvent,
				"common", "common event", useAltParagraph, isCopyElement, paragraphName)) != null)
			return ret;
		return null;
	}

	public void getEventCode(boolean useAltParagraph, StringBuilder result, CobolFormatter formatter, boolean isCopyElement) {
		// Button paragraphs are emitted in list order and the common one last. They use the same
		// "button-"+i keys as getTargetForParagraphName and getPrdCode, so keep all three in step.
		ToolItemList buttons = getButtons();
		for (int i = 0; i < buttons.getSettingCount(); i++)
			getEventCode(buttons.getSettingAt(i).getButtonEvent(),
					"button-"+i, useAltParagraph, result, formatter, isCopyElement);
		getEventCode(commonEvent, "common", useAltParagraph, result, formatter, isCopyElement);
	}

	/**
	 * Returns the first button event that has a procedure, or null if none does; only that one is
	 * paired with event id 52 in getEventList.
	 */
	protected Object getButtonEvent() {
		ToolItemList buttons = getButtons();
		for (int i = 0; i < buttons.getSettingCount(); i++) {
			CobolSource ev = buttons.getSettingAt(i).getButtonEvent();
			if (ev != null && ev.hasProcedure())
				return ev;
		}
		return null;
	}

	@Override
	public Set<String> getControlNames() {
		// Only the toolbar's own name is listed; its buttons add no control names.
		Set<String> controlNames = new HashSet<String>();
		controlNames.add(getName());
		return controlNames;
	}

	/**
	 * The bit values 1, 2, 4 and 8 passed here match the masks tested by isBorder, isClientEdge,
	 * isModalFrame and isStaticEdge.
	 */
	@Override
	public void setBorderB(boolean borderB) {
		WowBeanConstants.setBorderAttr(this, borderB, 1);
	}

	@Override
	public void setClientEdge(boolean clientEdge) {
		WowBeanConstants.setBorderAttr(this, clientEdge, 2);
	}

	@Override
	public void setModalFrame(boolean modalFrame) {
		WowBeanConstants.setBorderAttr(this, modalFrame, 4);
	}

	@Override
	public void setStaticEdge(boolean staticEdge) {
		WowBeanConstants.setBorderAttr(this, staticEdge, 8);
	}

	public boolean isBorder() {
		// Example: border 10 (8 + 2) makes isClientEdge and isStaticEdge true and isBorder and
		// isModalFrame false.
		return (border & 1) == 1;
	}

	public boolean isClientEdge() {
		return (border & 2) == 2;
	}

	public boolean isStaticEdge() {
		return (border & 8) == 8;
	}

	public boolean isModalFrame() {
		return (border & 4) == 4;
	}

	@Override
	public void setFontName(String fontName) {
		WowBeanConstants.setFontName(this, fontName);
	}

	@Override
	public void setFontSize(int fontSize) {
		WowBeanConstants.setFontSize(this, fontSize);
	}

	@Override
	public void setFontUnderline(boolean fontUnderline) {
		// Font style bits are 1 bold, 2 italic, 4 strike-through and 8 underline, the same weights
		// loadRM adds up.
		WowBeanConstants.setFontStyleAttr(this, fontUnderline, 8);
	}

	@Override
	public void setFontBold(boolean fontBold) {
		WowBeanConstants.setFontStyleAttr(this, fontBold, 1);
	}

	@Override
	public void setFontItalic(boolean fontItalic) {
		WowBeanConstants.setFontStyleAttr(this, fontItalic, 2);
	}

	@Override
	public void setFontStrikeThru(boolean fontStrikeThru) {
		WowBeanConstants.setFontStyleAttr(this, fontStrikeThru, 4);
	}

	public CobolSource getCommonEvent() {
		return commonEvent;
	}

	public void setCommonEvent(CobolSource commonEvent) {
		this.commonEvent = commonEvent;
	}

	public boolean isButtonWrap() {
		return buttonWrap;
	}

	public void setButtonWrap(boolean buttonWrap) {
		this.buttonWrap = buttonWrap;
	}

	public boolean isToolTipEnabled() {
		return toolTipEnabled;
	}

	public String getToolTipText() {
		return toolTipText;
	}

	public void setToolTipEnabled(boolean toolTipEnabled) {
		this.toolTipEnabled = toolTipEnabled;
	}

	public void setToolTipText(String toolTipText) {
		this.toolTipText = toolTipText;
	}

	/**
	 * Builds two arrays indexed by button. Paragraph names are filled only for buttons whose event
	 * has a procedure, and the rest stay null. Item ids are i+1, so the first button is "1". Both
	 * arrays go to CodeGenerator with message 273 and win-wparam-l, aimed at this widget's handle
	 * within the parent form's handle variable.
	 */
	public void getPrdCode(Map<Integer, StringBuilder> result, CobolFormatter formatter, boolean isCopyElement) {
		int count = buttons.getSettingCount();
		String[] paragraphNames = new String[count];
		String[] itemIds = new String[count];
		for (int i = 0; i < count; i++) {
			ToolItem button = buttons.getSettingAt(i);
			CobolSource evt = button.getButtonEvent();
			if (evt != null && evt.hasProcedure())
				paragraphNames[i] = WowBeanConstants.getDefaultParagraphName(
						evt, parent.getName(), getName(), "button-"+i, formatter.getGenerationMode(), isCopyElement);
			itemIds[i] = Integer.toString(i+1);
		}
		// 273 = WM_COMMAND
		CodeGenerator.getEventCode(result, formatter, "          ", paragraphNames, itemIds,
				273, "win-wparam-l",
				CodeGenerator.getWidgetHandleName(getName()) + " of " +
						CodeGenerator.getFormControlHandlesVarName(getParentFormName()));
	}

	/**
	 * Assigns fields directly instead of using the setters, so the WowToolBar is not updated until
	 * setButtons or refreshComponent runs.
	 */
	public void loadRM(CStdCCToolBar control) {
		super.loadRM(control);
		Component.loadRMBorder(this, control);
		accelerator = Component.loadRMAccelerator(control.acceleratorKey, control.acceleratorModifiers);
		bitmapWidth = control.bitmapWidth;
		bitmapHeight = control.bitmapHeight;
		buttonWidth = control.buttonWidth;
		buttonHeight = control.buttonHeight;
		toolTipEnabled = control.toolTipEnabled;
		toolTipText = control.toolTipText;

		// Example: bold plus underline gives style 1 + 8 = 9.
		int style = 0;
		if (control.fontBold)
			style += 1;
		if (control.fontItalic)
			style += 2;
		if (control.fontStrikethru)
			style += 4;
		if (control.fontUnderline)
			style += 8;
		font = new FontType(control.fontName, control.fontSize, style);

		larger = control.larger;
		transparent = control.transparent;
		rightAlignedText = control.rightAlignedText;
		rightToLeftReading = control.rightToLeftReading;
		rows = control.rows;
		tabIndex = control.tabIndex;
		tag = control.text;
		visible = control.visible;
		wrapable = control.wrapable;
		zOrder = control.zOrder;

		// Imported items are appended to the current list rather than replacing it.
		for (ToolbarItem itemRM : control.items) {
			ToolItem item = new ToolItem();
			item.loadRM(buttons, itemRM);
			buttons.addSetting(item);
		}

		// An event named "Common" becomes the common event, and "Button-N" attaches to the button
		// at index N. The index is zero-based, like the generated "button-"+i keys. A suffix that
		// is not an integer, or an index at or above the button count, is skipped.
		for (Event event : control.events.values()) {
			if ("Common".equals(event.name))
				setCommonEvent(CobolSource.loadRM(getCommonEvent(), event));
			else if (event.name.startsWith("Button-")) {
				try {
					// substring(7) drops the seven-character "Button-" prefix, so "Button-3"
					// yields 3.
					int nb = Integer.parseInt(event.name.substring(7));
					if (nb < buttons.getSettingCount()) {
						ToolItem button = buttons.getSettingAt(nb);
						button.setButtonEvent(CobolSource.loadRM(button.getButtonEvent(), event));
					}
				}
				catch (NumberFormatException e) {
					//Do nothing
				}
			}
		}
	}

	@Override
	public Form getParentForm() {
		// Uses the same cast to Form as setButtons and isTopToolBar.
		return (Form)getParent();
	}

}

/*
 * Holds the properties and COBOL event sources shared by standard screen-designer controls, and
 * mirrors some of them onto the wrapped Swing component. The enabled and font setters push their
 * value to the GUI component, while the other flags are only stored for code generation.
 * getWrkCode appends property code after the superclass's code. getEventCode and
 * getTargetForParagraphName walk the click, down, move, up and common events in a fixed order, and
 * getMousePrdCode emits the mouse notification handlers. loadRM fills the fields from an imported
 * control model, normalising its font and matching its events by name.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.beans.types.FontType;
import com.cymevel.wow.screendesigner.programimport.models.Control;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.util.Map;

import javax.swing.JComponent;

/**
 * Subclasses supply the concrete Swing component and may override getMouseClickEventName to change
 * the paragraph name used for the click event.
 */
public abstract class StandardComponent extends Component implements
		FontProvider {

	private boolean enabled;

	private boolean group;
	private String tag;
	private boolean toolTipEnabled;
	private String toolTipText;
	private boolean transparent;
	private boolean rightAlignedText;
	private boolean rightToLeftReading;
	private FontType font;
	private CobolSource mouseClickEvent;
	private CobolSource mouseDownEvent;
	private CobolSource mouseMoveEvent;
	private CobolSource mouseUpEvent;
	
	/**
	 * This event source is not bound to a mouse action; it is generated and looked up after the
	 * four mouse events, under the name common.
	 */
	private CobolSource commonEvent;
	
	/**
	 * Constructor.
	 * 
	 * @param guiComponent the GUI component of this model
	 */
	public StandardComponent(JComponent guiComponent) {
		super(guiComponent);
	}

	@Override
	protected void initializeComponent() {
		// The superclass runs first; then enabled and the plugin's default font are applied
		// through their setters, so the GUI component shows them too.
		super.initializeComponent();
		
		setEnabled(true);
		setFont(WowScreenDesignerPlugin.getDefault().getDefaultFont());
	}

	/* (non-Javadoc)
	 * @see com.cymevel.wow.screendesigner.beans.Component#hasEvents()
	 */
	@Override
	public boolean hasEvents() {
		// Returns true unconditionally, so every subclass is treated as having events unless it
		// overrides this.
		return true;
	}

	/**
	 * @return the enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @param enabled the enabled to set
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		// The value is mirrored to the GUI component; most other boolean setters in this class
		// only store their value.
		getGUIComponent().setEnabled(this.enabled);
	}

	/**
	 * @return the group
	 */
	public boolean isGroup() {
		return group;
	}

	/**
	 * @return the mouseClickEvent
	 */
	public CobolSource getMouseClickEvent() {
		return mouseClickEvent;
	}

	/**
	 * @return the mouseDownEvent
	 */
	public CobolSource getMouseDownEvent() {
		return mouseDownEvent;
	}

	/**
	 * @return the mouseMoveEvent
	 */
	public CobolSource getMouseMoveEvent() {
		return mouseMoveEvent;
	}

	/**
	 * @return the mouseUpEvent
	 */
	public CobolSource getMouseUpEvent() {
		return mouseUpEvent;
	}

	/**
	 * @param group the group to set
	 */
	public void setGroup(boolean group) {
		this.group = group;
	}

	/**
	 * @param mouseClickEvent the mouseClickEvent to set
	 */
	public void setMouseClickEvent(CobolSource mouseClickEvent) {
		this.mouseClickEvent = mouseClickEvent;
	}

	/**
	 * @param mouseDownEvent the mouseDownEvent to set
	 */
	public void setMouseDownEvent(CobolSource mouseDownEvent) {
		this.mouseDownEvent = mouseDownEvent;
	}

	/**
	 * @param mouseMoveEvent the mouseMoveEvent to set
	 */
	public void setMouseMoveEvent(CobolSource mouseMoveEvent) {
		this.mouseMoveEvent = mouseMoveEvent;
	}

	/**
	 * @param mouseUpEvent the mouseUpEvent to set
	 */
	public void setMouseUpEvent(CobolSource mouseUpEvent) {
		this.mouseUpEvent = mouseUpEvent;
	}

	/**
	 * @return the tag
	 */
	public String getTag() {
		return tag;
	}

	/**
	 * @param tag the tag to set
	 */
	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * @return the toolTipEnabled
	 */
	public boolean isToolTipEnabled() {
		return toolTipEnabled;
	}

	/**
	 * @return the toolTipText
	 */
	public String getToolTipText() {
		return toolTipText;
	}

	/**
	 * @return the transparent
	 */
	public boolean isTransparent() {
		return transparent;
	}

	/**
	 * @param toolTipEnabled the toolTipEnabled to set
	 */
	public void setToolTipEnabled(boolean toolTipEnabled) {
		this.toolTipEnabled = toolTipEnabled;
	}

	/**
	 * @param toolTipText the toolTipText to set
	 */
	public void setToolTipText(String toolTipText) {
		this.toolTipText = toolTipText;
	}

	/**
	 * @param transparent the transparent to set
	 */
	public void setTransparent(boolean transparent) {
		this.transparent = transparent;
	}

	/**
	 * @return the rightAlignedText
	 */
	public boolean isRightAlignedText() {
		return rightAlignedText;
	}

	/**
	 * @param rightAlignedText the rightAlignedText to set
	 */
	public void setRightAlignedText(boolean rightAlignedText) {
		this.rightAlignedText = rightAlignedText;
	}

	/**
	 * @return the rightToLeftReading
	 */
	public boolean isRightToLeftReading() {
		return rightToLeftReading;
	}

	/**
	 * @param rightToLeftReading the rightToLeftReading to set
	 */
	public void setRightToLeftReading(boolean rightToLeftReading) {
		this.rightToLeftReading = rightToLeftReading;
	}


	/* (non-Javadoc)
	 * @see com.cymevel.wow.screendesigner.beans.FontProvider#getFont()
	 */
	@Override
	public FontType getFont() {
		return font;
	}

	/* (non-Javadoc)
	 * @see com.cymevel.wow.screendesigner.beans.FontProvider#setFont(com.cymevel.wow.screendesigner.beans.types.FontType)
	 */
	@Override
	public void setFont(FontType font) {
		this.font = font;
		// The argument must not be null, because its AWT font is read and applied to the GUI
		// component right away.
		getGUIComponent().setFont(font.getAwtFont());
	}

	@Override
	public int getWrkCode(StringBuilder code, CobolFormatter formatter, int codeLen,
			boolean design) {
		// The superclass's entries come first. The length it returns is what this method returns,
		// since the calls below do not reassign codeLen.
		codeLen = super.getWrkCode(code, formatter, codeLen, design);

		CodeGenerator.getBooleanCode(code, formatter, codeLen,
				"enabled", enabled, true);
		CodeGenerator.getBooleanCode(code, formatter, codeLen,
				"group", group, false);
		CodeGenerator.getBooleanCode(code, formatter, codeLen,
				"transparent", transparent, false);
		CodeGenerator.getBooleanCode(code, formatter, codeLen,
				"rightalignedtext", rightAlignedText, false);
		CodeGenerator.getBooleanCode(code, formatter, codeLen,
				"righttoleftreading", rightToLeftReading, false);
		CodeGenerator.getBooleanCode(code, formatter, codeLen,
				"tooltipenabled", toolTipEnabled, false);
		CodeGenerator.getStringCode(code, formatter, codeLen,
				"tag", tag);
		CodeGenerator.getStringCode(code, formatter, codeLen,
				"tooltiptext", toolTipText);
		CodeGenerator.getFontCode(code, formatter, codeLen, font);

		return codeLen;
	}
	@Override
	protected Object[] getEventList() {
		// Appends to the superclass's list alternating pairs of an event source and its identifier
		// as a string, so the array grows by eight elements.
		return PluginUtilities.concat(super.getEventList(), new Object[] {
				mouseClickEvent,
				Integer.toString(1),
				mouseDownEvent,
				Integer.toString(2),
				mouseMoveEvent,
				Integer.toString(3),
				mouseUpEvent,
				Integer.toString(4)
				});
	}

	@Override
	public Object[] getTargetForParagraphName(boolean cb, boolean design, String paragraphName) {
		// null doubles as the "not found here" signal: each helper call returns a target array on
		// a match, or null to let the search go on to the next event.
		final Object[] CONTINUE = null;
		Object[] retval;
		// Events are checked in the order click, down, move, up, common, and the first match wins.
		// The third argument equals the property name registered for that event in
		// StandardComponentBeanInfo.
		if ((retval = getTargetForParagraphName(mouseClickEvent, getMouseClickEventName(), "mouseClick event", cb, design, paragraphName)) != CONTINUE) {
			return retval;
		}
		if ((retval = getTargetForParagraphName(mouseDownEvent,  "mousedown",  "mouseDown event",  cb, design, paragraphName)) != CONTINUE) {
			return retval;
		}
		if ((retval = getTargetForParagraphName(mouseMoveEvent,  "mousemove",  "mouseMove event",  cb, design, paragraphName)) != CONTINUE) {
			return retval;
		}
		if ((retval = getTargetForParagraphName(mouseUpEvent,    "mouseup",    "mouseUp event",    cb, design, paragraphName)) != CONTINUE) {
			return retval;
		}
		if ((retval = getTargetForParagraphName(commonEvent,     "common",     "common event",     cb, design, paragraphName)) != CONTINUE) {
			return retval;
		}
		return CONTINUE;
	}

	@Override
	public void getEventCode(boolean cb, StringBuilder code,
			CobolFormatter formatter, boolean design) {
		// Emits the event paragraphs in the same order as the lookup above. The click paragraph
		// name comes from getMouseClickEventName, so a subclass can rename it.
		getEventCode(mouseClickEvent, getMouseClickEventName(), cb, code, formatter, design);
		getEventCode(mouseDownEvent, "mousedown",  cb, code, formatter, design);
		getEventCode(mouseMoveEvent, "mousemove",  cb, code, formatter, design);
		getEventCode(mouseUpEvent, "mouseup",    cb, code, formatter, design);
		getEventCode(commonEvent, "common", cb, code, formatter, design);
	}
	
	/**
	 * Protected so a subclass can supply a different base name; both event generation and
	 * paragraph lookup read it.
	 */
	protected String getMouseClickEventName() {
		return "mouseclick";
	}

	@Override
	public void setFontName(String name) {
		WowBeanConstants.setFontName(this, name);
	}

	@Override
	public void setFontSize(int fontSize) {
		WowBeanConstants.setFontSize(this, fontSize);
	}

	@Override
	public void setFontUnderline(boolean fontUnderline) {
		// Each font style setter passes its own bit from the scheme used in loadRM (bold 1, italic
		// 2, strikethru 4, underline 8) along with the flag.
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

	protected void getMousePrdCode(Map<Integer, StringBuilder> map,
			CobolFormatter f, boolean cb) {
		// The two arrays are parallel: the paragraph names for mouse down, up and move line up
		// with the notification names at the same index. Each paragraph name is derived from its
		// event source under the formatter's generation mode. The control's name and the parent
		// form's handles variable are passed through.
		CodeGenerator.getEventCode(
				map,
				f,
				new String[] {
						getDefaultParagraphName(getMouseDownEvent(),"mousedown",  f.getGenerationMode(), cb),
						getDefaultParagraphName(getMouseUpEvent(),  "mouseup",    f.getGenerationMode(), cb),
						getDefaultParagraphName(getMouseMoveEvent(),"mousemove",  f.getGenerationMode(), cb) 
				 },
				 new String[] { 
						"wow-custom-notify-mouse-down",
						"wow-custom-notify-mouse-up",
						"wow-custom-notify-mouse-move"
				}, 
				32971, getName(),
				CodeGenerator.getFormControlHandlesVarName(getParentFormName()));
	}
	@Override
	public void loadRM(Control ctrl) {
		// Fills this component from an imported control model after the superclass has loaded the
		// common parts. Fields are assigned directly, so this method does not touch the GUI
		// component.
		super.loadRM(ctrl);

		enabled = ctrl.enabled;
		group = ctrl.group;

		// The tag is converted to a String when present; a null tag stays null.
		tag = ctrl.tag != null ? ctrl.tag.toString() : null;
		toolTipEnabled = ctrl.toolTipEnabled;
		toolTipText = ctrl.toolTipText;
		transparent = ctrl.transparent;
		rightAlignedText = ctrl.rightAlignedText;
		rightToLeftReading = ctrl.rightToLeftReading;

		// style bits: 1 bold, 2 italic, 4 strikethru, 8 underline
		int fontStyle = 0;
		// For example, a bold, underlined control yields 1 + 8 = 9.
		if (ctrl.fontBold) {
			fontStyle += 1;
		}
		if (ctrl.fontItalic) {
			fontStyle += 2;
		}
		if (ctrl.fontStrikethru) {
			fontStyle += 4;
		}
		if (ctrl.fontUnderline) {
			fontStyle += 8;
		}

		FontType defaultFont = WowScreenDesignerPlugin.getDefault().getDefaultFontImport();
		// font name 
		String fontName = ctrl.fontName;
		// A missing or empty font name takes both name and style from the default import font,
		// discarding the style bits computed above.
		if (fontName == null || fontName.length()==0) {
			fontName = defaultFont.getName();
			fontStyle = defaultFont.getStyle();
		} else {
			String lc = fontName.toLowerCase();
			// The names system and fixedsys, in any letter case, are replaced by a second default
			// import font, again with its style. defaultFont is reassigned, so the size fallback
			// below uses this font too.
			if (lc.equals("system") || lc.equals("fixedsys")) {
				defaultFont = WowScreenDesignerPlugin.getDefault().getDefaultFontImport2();
				fontName = defaultFont.getName();
				fontStyle = defaultFont.getStyle();
			}
		}
		
		// font size
		int fontSize = ctrl.fontSize;
		// A zero or negative size falls back to whichever default font was chosen above.
		if (fontSize <= 0) {
			fontSize = defaultFont.getSize();
		}

		font = new FontType(fontName, fontSize, fontStyle);

		// Events are matched by exact, case-sensitive name, and each existing source is handed to
		// CobolSource.loadRM with the imported event. Names not listed here are ignored by this
		// method.
		for (Event event : ctrl.events.values()) {
			if ("Common".equals(event.name)) {
				setCommonEvent(CobolSource.loadRM(getCommonEvent(), event));
			} else if ("Click".equals(event.name)) {
				setMouseClickEvent(CobolSource.loadRM(getMouseClickEvent(), event));
			} else if ("MouseDown".equals(event.name)) {
				setMouseDownEvent(CobolSource.loadRM(getMouseDownEvent(), event));
			} else if ("MouseMove".equals(event.name)) {
				setMouseMoveEvent(CobolSource.loadRM(getMouseMoveEvent(), event));
			} else if ("MouseUp".equals(event.name)) {
				setMouseUpEvent(CobolSource.loadRM(getMouseUpEvent(), event));
			}
		}
	}

	public CobolSource getCommonEvent() {
		return commonEvent;
	}

	public void setCommonEvent(CobolSource commonEvent) {
		this.commonEvent = commonEvent;
	}
}

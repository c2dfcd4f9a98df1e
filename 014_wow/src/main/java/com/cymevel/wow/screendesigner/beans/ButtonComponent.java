/*
 * Shared base for button-like controls: it stores an accelerator, a caption and border flags,
 * keeps the WowButton text and mnemonic in step with the caption, and generates COBOL for these
 * properties plus a global click handler. getWrkCode and getPrdCode add to the superclass output,
 * and loadRM fills the fields from an imported Control.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.WowSystem;
import com.cymevel.wow.gui.client.WowButton;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.programimport.models.Control;

import java.util.Map;

import javax.swing.JComponent;

public abstract class ButtonComponent extends FocusableComponent implements BorderProvider {

	private String accelerator;
	private String caption;
	private int border;

	public ButtonComponent(JComponent component) {
		super(component);
	}

	public String getAccelerator() {
		return accelerator;
	}

	public void setAccelerator(String accelerator) {
		this.accelerator = accelerator;
	}

	public String getCaption() {
		return caption;
	}

	/**
	 * The caption is split by WowSystem.getCaption: element 0 becomes the button text; when
	 * element 2 is non-null it is parsed as the mnemonic index, and element 1 fills an Alt
	 * accelerator only if none is set, so an accelerator set earlier is kept. With index "0", key
	 * "O" and no accelerator, the accelerator becomes Alt+O. A non-numeric element 2 throws
	 * NumberFormatException, and the component must be a WowButton.
	 */
	public void setCaption(String caption) {

		this.caption = caption;

		String[] s = WowSystem.getCaption(caption);

		WowButton wButton = (WowButton)getGUIComponent();

		wButton.setText(s[0]);
		if (s[2] != null) {
			wButton.setDisplayedMnemonicIndex(Integer.parseInt(s[2]));
			if (accelerator == null) {
				// Allow Alt + key
				setAccelerator("Alt+" + s[1]);
			}
		}
	}

	@Override
	public int getWrkCode(StringBuilder sb, CobolFormatter formatter, int nLevels, boolean strip) {

		nLevels = super.getWrkCode(sb, formatter, nLevels, strip);
		CodeGenerator.getStringCode(sb, formatter, nLevels, "accelerator", accelerator);
		CodeGenerator.getStringCode(sb, formatter, nLevels, "caption", caption);
		CodeGenerator.getBorderCode(sb, formatter, nLevels, border);

		return nLevels;
	}

	@Override
	public void getPrdCode(Map<Integer, StringBuilder> prdMap, CobolFormatter formatter, boolean strip) {

		super.getPrdCode(prdMap, formatter, strip);
		getMousePrdCode(prdMap, formatter, strip);
		getCustomMsgPrdCode(prdMap, formatter, strip);

		// Generate (global) event
		String[] events = new String[1];
		// Paired by index with events[0], the paragraph named from the click event name.
		String[] messages = {"bn-clicked"};

		events[0] = getDefaultParagraphName(getMouseClickEvent(), getMouseClickEventName(), formatter.getGenerationMode(), strip);

		int eventType = 273;
		String eventControl = getName();
		String handlesVar = CodeGenerator.getFormControlHandlesVarName(getParentFormName());

		CodeGenerator.getEventCode(prdMap, formatter, events, messages, eventType, eventControl, handlesVar);
	}

	@Override
	public void setBorderB(boolean border) {
		WowBeanConstants.setBorderAttr(this, border, 1);
	}

	@Override
	public void setClientEdge(boolean border) {
		WowBeanConstants.setBorderAttr(this, border, 2);
	}

	@Override
	public void setModalFrame(boolean border) {
		WowBeanConstants.setBorderAttr(this, border, 4);
	}

	@Override
	public void setStaticEdge(boolean border) {
		WowBeanConstants.setBorderAttr(this, border, 8);
	}

	public boolean isBorder() {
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

	public int getBorder() {
		return border;
	}

	public void setBorder(int border) {
		this.border = border;
		WowBeanConstants.updateBorder(this);
	}

	@Override
	protected String getMouseClickEventName() {
		return "click";
	}

	@Override
	public void loadRM(Control control) {

		super.loadRM(control);

		loadRMBorder(this, control);

		// The caption is assigned directly, so unlike setCaption this does not update the button
		// text or derive an accelerator.
		accelerator = loadRMAccelerator(control.acceleratorKey, control.acceleratorModifiers);
		caption = control.text;
	}
}

/*
 * Designer bean for a status bar. It keeps the property values edited in the screen designer and
 * mirrors the visible ones onto a WowStatusBar Swing component, which getGUIComponent returns.
 * Border and font flags are stored as bit masks and set through WowBeanConstants helpers. The bar
 * shows either a list of sections or, when that list is empty, one simple section built from the
 * simple* properties, and the section and simple setters keep the component in step with that
 * choice. getWrkCode writes the properties out through CodeGenerator, and loadRM fills the fields
 * from an imported control.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowStatusBar;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.beans.types.FontType;
import com.cymevel.wow.screendesigner.beans.types.StatusItem;
import com.cymevel.wow.screendesigner.beans.types.StatusItemList;
import com.cymevel.wow.screendesigner.programimport.models.CStdCCStatusBar;
import com.cymevel.wow.screendesigner.programimport.models.Control;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;

public class StatusBar extends Widget implements BorderProvider, FontProvider {

	private ScreenElement parent;
	/**
	 * Bit mask of border flags, as tested by the is* getters below: 1 border, 2 client edge, 4
	 * modal frame, 8 static edge.
	 */
	private int border;
	private FontType font;
	private boolean transparent;
	private boolean rightAlignedText;
	private boolean rightToLeftReading;
	private boolean simpleNoBorders;
	private boolean simplePopOut;
	private String simpleStatus;
	private int tabIndex;
	private String tag;
	private boolean toolTipEnabled;
	private String toolTipText;
	private boolean visible;
	private int zOrder;
	/**
	 * Sections shown on the bar; when the list holds no entries, the bar falls back to one simple
	 * section.
	 */
	private StatusItemList sections;
	/**
	 * Swing component that mirrors this bean; it is created once, so setters update it in place.
	 */
	private final WowStatusBar statusbar;

	public StatusBar() {
		super();
		this.visible = true;
		this.sections = new StatusItemList();
		this.statusbar = new WowStatusBar();
		// This call must come after statusbar is created, because setFont pushes the font onto
		// that component.
		setFont(WowScreenDesignerPlugin.getDefault().getDefaultFont());
	}

	@Override
	public void setBorderB(boolean value) {
		// Passes the same bit that isBorder tests; the other edge setters below pass 2, 4 and 8 in
		// the same way.
		WowBeanConstants.setBorderAttr(this, value,
		1);
	}

	@Override
	public void setClientEdge(boolean value) {
		WowBeanConstants.setBorderAttr(this, value,
		2);
	}

	@Override
	public void setModalFrame(boolean value) {
		WowBeanConstants.setBorderAttr(this, value,
		4);
	}

	@Override
	public void setStaticEdge(boolean value) {
		WowBeanConstants.setBorderAttr(this, value,
		8);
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

	@Override
	public void setFontName(String family) {
		WowBeanConstants.setFontName(this, family);
	}
	
	@Override
	public void setFontSize(int value) {
		WowBeanConstants.setFontSize(this, value);
	}

	@Override
	public void setFontUnderline(boolean on) {
		// Underline uses style bit 8, the same bit loadRM adds for an underlined imported font.
		WowBeanConstants.setFontStyleAttr(this, on,
		8);
	}
	
	@Override
	public void setFontBold(boolean on) {
		WowBeanConstants.setFontStyleAttr(this, on,
		1);
	}

	@Override
	public void setFontItalic(boolean on) {
		WowBeanConstants.setFontStyleAttr(this, on,
		2);
	}

	@Override
	public void setFontStrikeThru(boolean on) {
		WowBeanConstants.setFontStyleAttr(this, on,
		4);
	}

	@Override
	public ScreenElement getParent() {
		return parent;
	}

	@Override
	public void setParent(ScreenElement parent) {
		this.parent = parent;
	}	
	
	@Override
	public final int getType() {
		return 104;
	}
	
	@Override
	public FontType getFont() {
		return font;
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

	public boolean isSimpleNoBorders() {
		return simpleNoBorders;
	}

	public boolean isSimplePopOut() {
		return simplePopOut;
	}

	public String getSimpleStatus() {
		return simpleStatus;
	}

	public int getTabIndex() {
		return tabIndex;
	}

	public String getTag() {
		return tag;
	}

	public boolean isToolTipEnabled() {
		return toolTipEnabled;
	}

	public String getToolTipText() {
		return toolTipText;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getZOrder() {
		return zOrder;
	}

	@Override
	public void setFont(FontType font) {
		this.font = font;
		// font must not be null, since its AWT font is read at once and handed to the Swing
		// component.
		this.statusbar.setFont(font.getAwtFont());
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

	public void setSimpleNoBorders(boolean simpleNoBorders) {
		this.simpleNoBorders = simpleNoBorders;
		// The bar is forced to a single section for the simple values only when there are no
		// sections.
		if (getSections().getSettingCount() == 0) {
			this.statusbar.setSectionCount(1);
		}
		// Pop-out wins over no-borders: with simplePopOut true the border is 2 whatever
		// simpleNoBorders is, no-borders alone gives 0, and neither gives -1.
		this.statusbar.setBorderAt(0, simplePopOut ? 2 : (simpleNoBorders ? 0 : -1));
	}

	public void setSimplePopOut(boolean simplePopOut) {
		this.simplePopOut = simplePopOut;
		if (getSections().getSettingCount() == 0) {
			this.statusbar.setSectionCount(1);
		}
		this.statusbar.setBorderAt(0, simplePopOut ? 2 : (simpleNoBorders ? 0 : -1));
	}

	public void setSimpleStatus(String simpleStatus) {
		this.simpleStatus = simpleStatus;
		// The simple text reaches the component only when there are no sections; otherwise it is
		// only stored, and getWrkCode still writes it.
		if (getSections().getSettingCount() == 0) {
			this.statusbar.setSectionCount(1);
			this.statusbar.setTextAt(0, simpleStatus);
		}
	}

	public void setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setToolTipEnabled(boolean toolTipEnabled) {
		this.toolTipEnabled = toolTipEnabled;
	}

	public void setToolTipText(String toolTipText) {
		this.toolTipText = toolTipText;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setZOrder(int zOrder) {
		this.zOrder = zOrder;
	}

	@Override
	public int getBorder() {
		return border;
	}

	@Override
	public void setBorder(int border) {
		this.border = border;
		WowBeanConstants.updateBorder(this);
	}

	public StatusItemList getSections() {
		return sections;
	}

	public void setSections(StatusItemList list) {
		this.sections = list;
		// The component's section count follows the list, and then each section gets its width,
		// border and text.
		this.statusbar.setSectionCount(list.getSettingCount());
		if (list.getSettingCount() > 0) {
			for (int i=0; i<list.getSettingCount(); i++) {
				StatusItem item = list.getSettingAt(i);
				this.statusbar.setWidthAt(i, item.getWidth());
				// No-borders is checked first, so an item that is both no-borders and pop-out gets
				// 0, which is the opposite of the simple-section precedence.
				if (item.isNoBorders()) {
					this.statusbar.setBorderAt(i, 0);
				} else if (item.isPopOut()) {
					this.statusbar.setBorderAt(i, 2);
				} else {
					this.statusbar.setBorderAt(i, -1);
				}
				this.statusbar.setTextAt(i, item.getText());
			}
		} else {
			// An empty list falls back to one simple section built from simpleNoBorders,
			// simplePopOut and simpleStatus; the second setBorderAt call decides the final border.
			this.statusbar.setSectionCount(1);
			this.statusbar.setBorderAt(0, simpleNoBorders ? 0 : -1);
			this.statusbar.setBorderAt(0, simplePopOut ? 2 : (simpleNoBorders ? 0 : -1));
			this.statusbar.setTextAt(0, simpleStatus);
		}
	}
	
	@Override
	public JComponent getGUIComponent() {
		return this.statusbar;
	}
	
	/**
	 * Pushes the stored state onto the Swing component again; the simple setters are re-run only
	 * when there are no sections.
	 */
	public void refreshComponent(){
		setSections(getSections());
		if (getSections().getSettingCount() == 0){
			setSimpleNoBorders(isSimpleNoBorders());
			setSimplePopOut(isSimplePopOut());
			setSimpleStatus(getSimpleStatus());
		}
	}
	
	public void getWrkCode(StringBuilder sb, CobolFormatter formatter, int level, boolean escapeUnicode) {
		// level is replaced by the value the header call returns, so every property after it is
		// written at that level.
		level = CodeGenerator.getWidgetHeaderCode(sb, formatter, level, this);
		CodeGenerator.getStringCode(sb, formatter, level, "name", getName());
		CodeGenerator.getBorderCode(sb, formatter, level, border);
		CodeGenerator.getFontCode(sb, formatter, level, font);
		CodeGenerator.getBooleanCode(sb, formatter, level, "righttoleftreading", rightToLeftReading, false);
		CodeGenerator.getBooleanCode(sb, formatter, level, "rightalignedtext", rightAlignedText, false);
		CodeGenerator.getBooleanCode(sb, formatter, level, "transparent", transparent, false);
		CodeGenerator.getBooleanCode(sb, formatter, level, "simplenoborders", simpleNoBorders, false);
		CodeGenerator.getBooleanCode(sb, formatter, level, "simplepopout", simplePopOut, false);
		CodeGenerator.getNumericCode(sb, formatter, level, "tabindex", tabIndex, 0);
		CodeGenerator.getStringCode(sb, formatter, level, "tag", tag);
		CodeGenerator.getStringCode(sb, formatter, level, "simplestatus", simpleStatus);
		CodeGenerator.getStringCode(sb, formatter, level, "tooltiptext", toolTipText);
		CodeGenerator.getBooleanCode(sb, formatter, level, "tooltipenabled", toolTipEnabled, false);
		CodeGenerator.getBooleanCode(sb, formatter, level, "visible", visible, true);
		CodeGenerator.getNumericCode(sb, formatter, level, "z-order", zOrder, 0);
		// The section count is written before the per-section entries; each section then writes
		// its index as cursection ahead of its own properties.
		CodeGenerator.getNumericCode(sb, formatter, level, "sections", sections.getSettingCount(), 0);
		for (int i=0; i<sections.getSettingCount(); i++) {
			StatusItem item = sections.getSettingAt(i);
			CodeGenerator.getNumericCode(sb, formatter, level, "cursection", i, -1);
			CodeGenerator.getBooleanCode(sb, formatter, level, "sectionpopout", item.isPopOut(), false);
			CodeGenerator.getBooleanCode(sb, formatter, level, "sectionnoborders", item.isNoBorders(), false);
			CodeGenerator.getNumericCode(sb, formatter, level, "sectionwidth", item.getWidth(), 0);
			CodeGenerator.getStringCode(sb, formatter, level, "sectionstatus", item.getText(), true);
		}
	}

	@Override
	public Set<String> getControlNames() {
		// The set holds only this bar's own name.
		Set<String> names = new HashSet<String>();
		names.add(getName());
		return names;
	}

	@Override
	public Form getParentForm() {
		// The parent is cast to Form, so a parent of any other ScreenElement type throws
		// ClassCastException.
		return (Form) getParent();
	}

	@Override
	public void loadRM(Control control) {
		super.loadRM(control);
		// The control must be a CStdCCStatusBar; any other Control type makes this cast fail.
		CStdCCStatusBar rmStatusBar = (CStdCCStatusBar) control;
		Component.loadRMBorder(this, control);
		// font style bits: 1 bold, 2 italic, 4 strikethrough, 8 underline
		int fontStyle = 0;
		if (control.fontBold) {
			fontStyle += 1;
		}
		if (control.fontItalic) {
			fontStyle += 2;
		}
		if (control.fontStrikethru) {
			fontStyle += 4;
		}
		if (control.fontUnderline) {
			fontStyle += 8;
		}
		// Fields are assigned directly rather than through setters, so neither the font nor the
		// sections reach the Swing component in this method.
		font = new FontType(control.fontName, control.fontSize, fontStyle);
		transparent = control.transparent;
		rightAlignedText = control.rightAlignedText;
		rightToLeftReading = control.rightToLeftReading;
		simpleNoBorders = rmStatusBar.simpleNoBorders;
		simplePopOut = rmStatusBar.simplePopOut;
		simpleStatus = rmStatusBar.simpleStatus;
		tabIndex = control.tabIndex;
		toolTipEnabled = control.toolTipEnabled;
		toolTipText = control.toolTipText;
		visible = control.visible;
		zOrder = control.zOrder;
		// Sections are appended to the current list, and each section array must hold at least
		// rmStatusBar.sections entries.
		for (int i=0; i<rmStatusBar.sections; i++) {
			StatusItem item = new StatusItem();
			item.setNoBorders(rmStatusBar.sectionNoBorders[i]);
			item.setPopOut(rmStatusBar.sectionPopOut[i]);
			item.setText(rmStatusBar.sectionStatus[i]);
			item.setWidth(rmStatusBar.sectionWidth[i]);
			sections.addSetting(item);
		}
	}

} // StatusBar

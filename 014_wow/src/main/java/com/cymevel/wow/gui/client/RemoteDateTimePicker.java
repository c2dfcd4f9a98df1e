/*
 * Concrete date-time picker over a WowDateTimePicker. Most setters store the attribute and forward
 * it to the picker. The time is read and written as the base class's comma-separated field
 * strings. The six month-calendar font attributes are combined into one font, which goes to the
 * calendar part selected by the inherited mccolorindex.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.WowSystem;

import java.awt.Font;

import javax.swing.JComponent;

public class RemoteDateTimePicker extends RemoteDateComponent {
	private WowDateTimePicker getDateTime() {
		return (WowDateTimePicker)getGUIComponent();
	}
	private String format;
	/**
	 *
	 * @return the format attribute
	 */
	@Override
	public String getFormat() {
		return format;
	}
	public boolean isLongdateformat() {
		return longdateformat;
	}
	public boolean isShortdatecenturyformat() {
		return shortdatecenturyformat;
	}
	public boolean isTimeformat() {
		return timeformat;
	}
	public String getText() {
		// Returns the picker's own text, whereas getTime returns the eight-field string built by
		// date2String.
		return getDateTime().getText();
	}
	public String getTime() {
		return date2String(getDateTime().getDate());
	}
	public void setTime(String t) {
		// Parsed through string2Date, so fields missing from t take the current time's values.
		getDateTime().setDate(string2Date(t));
	}
	private boolean longdateformat;
	private boolean shortdatecenturyformat;
	private boolean timeformat;
	private boolean shownone;
	private String mcfontname;
	private int mcfontsize;
	private boolean mcfontbold;
	private boolean mcfontitalic;
	private boolean mcfontstrikethru;
	private boolean mcfontunderline;
	private boolean rightalign;
	private boolean updown;
	public boolean isShownone() {
		return shownone;
	}
	public String getMcfontname() {
		return mcfontname;
	}
	public int getMcfontsize() {
		return mcfontsize;
	}
	public boolean isMcfontbold() {
		return mcfontbold;
	}
	public boolean isMcfontitalic() {
		return mcfontitalic;
	}
	public boolean isMcfontstrikethru() {
		return mcfontstrikethru;
	}
	public boolean isMcfontunderline() {
		return mcfontunderline;
	}
	public boolean isRightalign() {
		return rightalign;
	}
	public boolean isUpdown() {
		return updown;
	}
	/**
	 *
	 * @param format new format attribute
	 */
	public void setFormat(String format) {
		this.format = format;
		getDateTime().setFormat(format);
	}
	public void setLongdateformat(boolean longdateformat) {
		this.longdateformat = longdateformat;
		// The style is set only when the flag is on, so among the three format setters the last
		// one turned on decides the style.
		if (longdateformat)
			getDateTime().setFormatStyle(2);
	}
	public void setShortdatecenturyformat(
			boolean shortdatecenturyformat) {
		this.shortdatecenturyformat = shortdatecenturyformat;
		// Turning a format flag off leaves the picker's style as it was; only turning one on
		// changes it.
		if (shortdatecenturyformat)
			getDateTime().setFormatStyle(1);
	}
	public void setTimeformat(boolean timeformat) {
		this.timeformat = timeformat;
		if (timeformat)
			getDateTime().setFormatStyle(3);
	}
	public void setShownone(boolean shownone) {
		this.shownone = shownone;
		getDateTime().setShowNone(shownone);
	}
	private void setMcfont() {
		// Every font setter rebuilds the whole font from all six stored fields. Until they are
		// set, the name is null and the size is 0.
		Font font=WowSystem.getFont(mcfontname,mcfontsize,mcfontbold,mcfontitalic,mcfontunderline,mcfontstrikethru);
		// Only indexes 1 and 3 take a font; setMccolor maps these to the day chooser and
		// month/year chooser foregrounds. Other indexes drop the font, so mccolorindex must be set
		// before any font attribute.
		switch(mccolorindex) {
		case 1:
			getDateTime().setCalendarDayChooserFont(font);
			break;
		case 3:
			getDateTime().setCalendarMonthYearChooserFont(font);
			break;
		}
	}
	public void setMcfontname(String mcfontname) {
		this.mcfontname = mcfontname;
		setMcfont();
	}
	public void setMcfontsize(int mcfontsize) {
		this.mcfontsize = mcfontsize;
		setMcfont();
	}
	public void setMcfontbold(boolean mcfontbold) {
		this.mcfontbold = mcfontbold;
		setMcfont();
	}
	public void setMcfontitalic(boolean mcfontitalic) {
		this.mcfontitalic = mcfontitalic;
		setMcfont();
	}
	public void setMcfontstrikethru(boolean mcfontstrikethru) {
		this.mcfontstrikethru = mcfontstrikethru;
		setMcfont();
	}
	public void setMcfontunderline(boolean mcfontunderline) {
		this.mcfontunderline = mcfontunderline;
		setMcfont();
	}
	public void setRightalign(boolean rightalign) {
		this.rightalign = rightalign;
	}
	public void setUpdown(boolean updown) {
		this.updown = updown;
		// The flag is forwarded to the picker's setSpinner.
		getDateTime().setSpinner(updown);
	}
	@Override
	protected JComponent createGUIComponent() {
		return new WowDateTimePicker();
	}
	@Override
	public int getRemoteWidgetType() {
		return 18;
	}
	@Override
	public void setRightalignedtext(boolean rightalignedtext) {
		// The superclass records the flag before the picker's text alignment is changed.
		super.setRightalignedtext(rightalignedtext);
		getDateTime().setRightAlignedText(rightalignedtext);
	}
	@Override
	public String getLayoutDataKey() {
		return "datetime";
	}
}

/*
 * Concrete date-time picker built on a WowDateTimePicker, with widget type 18 and the datetime
 * layout key. The format flags, the month-calendar font parts and the spinner switch are stored
 * and passed on to that picker. Font setters rebuild one font from all six stored parts, and the
 * current mccolorindex decides which calendar part receives it.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.WowSystem;

import java.awt.Font;
import java.text.SimpleDateFormat;

import javax.swing.JComponent;

@SuppressWarnings("serial")
public class RemoteDateTimePicker extends RemoteDateComponent {
	
	private String format;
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

	/**
	 * Safe to cast only because createGUIComponent below always returns a WowDateTimePicker.
	 */
	private WowDateTimePicker getDateTime() {
		return (WowDateTimePicker) getGUIComponent();
	}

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
		return getDateTime().getText();
	}

	/**
	 * Formats the calendar's date with the stored pattern, so setFormat must have been called with
	 * a non-null pattern first.
	 */
	public String getTime() {
		SimpleDateFormat sdf = new SimpleDateFormat(getFormat());
		return sdf.format(getDateTime().getJCalendar().getDate());
	}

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

	public void setFormat(String format) {
		this.format = format;
		getDateTime().setFormat(format);
	}

	/**
	 * Setting the flag to false does not reset the style; among the three format flags, the last
	 * one set to true decides the style.
	 */
	public void setLongdateformat(boolean longdateformat) {
		this.longdateformat = longdateformat;
		if (longdateformat)
			getDateTime().setFormatStyle(2);
	}

	public void setShortdatecenturyformat(boolean shortdatecenturyformat) {
		this.shortdatecenturyformat = shortdatecenturyformat;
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

	/**
	 * Only indexes 1 and 3 receive the font; for any other mccolorindex the parts are stored but
	 * not applied.
	 */
	private void setMcfont() {
		Font font = WowSystem.getFont(mcfontname, mcfontsize, mcfontbold,
				mcfontitalic, mcfontunderline, mcfontstrikethru);
		switch (mccolorindex) {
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

	/**
	 * Only stored; setRightalignedtext is what aligns the text.
	 */
	public void setRightalign(boolean rightalign) {
		this.rightalign = rightalign;
	}

	/**
	 * This switches the picker's spinner style and is separate from the inherited upDown field,
	 * which holds an attached RemoteUpDown widget.
	 */
	public void setUpdown(boolean updown) {
		this.updown = updown;
		getDateTime().setSpinner(updown);
	}

	protected JComponent createGUIComponent() {
		return new WowDateTimePicker();
	}

	public int getRemoteWidgetType() {
		return 18;
	}
	
	/**
	 * The value goes to the superclass first and then to the picker, so both hold the same
	 * setting.
	 */
	public void setRightalignedtext(boolean rightalignedtext) {
		super.setRightalignedtext(rightalignedtext);
		getDateTime().setRightAlignedText(rightalignedtext);
	}

	public String getLayoutDataKey() {
		return DATETIMEPICKER_KEY;
	}
}

/*
 * Mirrors a remote progress bar's properties onto a WowProgressBar that createGUIComponent builds
 * and getProgressBar casts back. Range and value setters push straight to the Swing bar, the four
 * border setters call updateBorder, and the two tooltip setters keep the shown tooltip consistent
 * with both the text and the enabled flag. The remaining properties are only stored. The Swing
 * bar, not the value field, is the source of the current value.
 */
package com.cymevel.wow.gui.client;

import javax.swing.JComponent;

/**
 * The remote object model class for progress bars.
 * 
 */
public class RemoteProgressBar extends RemoteComponent implements Bordered {

	private boolean border;
	private boolean clientedge;
	private boolean modalframe;
	private boolean staticedge;

	private boolean group;

	private int increment;
	private int maximum;
	private int minimum;
	private boolean rightalignedtext;
	private boolean righttoleftreading;
	private boolean noredraw;
	private String tag;
	private boolean tooltipenabled;
	private String tooltiptext;
	private int value;
	
	/**
	 * Fixed at false with no matching setter, so the 3D flag never contributes to the border.
	 */
	public boolean is3d() {
	    return false;
    }
	public boolean isBorder() {
		return border;
	}

	public boolean isClientedge() {
		return clientedge;
	}

	public boolean isModalframe() {
		return modalframe;
	}

	public boolean isStaticedge() {
		return staticedge;
	}

	public boolean isGroup() {
		return group;
	}

	public int getIncrement() {
		return increment;
	}

	public int getMaximum() {
		return maximum;
	}

	public int getMinimum() {
		return minimum;
	}

	public boolean isRightalignedtext() {
		return rightalignedtext;
	}

	public boolean isRighttoleftreading() {
		return righttoleftreading;
	}

	public boolean isNoredraw() {
		return noredraw;
	}

	public String getTag() {
		return tag;
	}

	public boolean isTooltipenabled() {
		return tooltipenabled;
	}

	public String getTooltiptext() {
		return tooltiptext;
	}

	public int getValue() {
		// Refreshes the field from the Swing bar, so a value changed by increment, which only
		// touches the bar, is still returned.
		value = getProgressBar().getValue();
		return value;
	}

	/**
	 * Each of the four border setters stores its flag before calling updateBorder, so the rebuild
	 * sees the new value.
	 */
	public void setBorder(boolean border) {
		this.border = border;
		updateBorder();
	}

	public void setClientedge(boolean clientedge) {
		this.clientedge = clientedge;
		updateBorder();
	}

	public void setModalframe(boolean modalframe) {
		this.modalframe = modalframe;
		updateBorder();
	}

	public void setStaticedge(boolean staticedge) {
		this.staticedge = staticedge;
		updateBorder();
	}

	public void setGroup(boolean group) {
		this.group = group;
	}

	private WowProgressBar getProgressBar() {
		return (WowProgressBar)getGUIComponent();
	}
	
	public void setIncrement(int increment) {
		this.increment = increment;
	}

	public void setMaximum(int maximum) {
		this.maximum = maximum;
		getProgressBar().setMaximum(maximum);
	}

	public void setMinimum(int minimum) {
		this.minimum = minimum;
		getProgressBar().setMinimum(minimum);
	}

	public void setRightalignedtext(boolean rightalignedtext) {
		this.rightalignedtext = rightalignedtext;
	}

	public void setRighttoleftreading(boolean righttoleftreading) {
		this.righttoleftreading = righttoleftreading;
	}

	public void setNoredraw(boolean noredraw) {
		this.noredraw = noredraw;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTooltipenabled(boolean tooltipenabled) {
		this.tooltipenabled = tooltipenabled;
		this.tooltipenabled = tooltipenabled;
		// Shows the stored text when enabled and clears the tooltip with null when not; combined
		// with setTooltiptext, the result is the same whichever of the two is called first.
		getGUIComponent().setToolTipText(tooltipenabled ? tooltiptext : null);
	}

	public void setTooltiptext(String tooltiptext) {
		this.tooltiptext = tooltiptext;
		if (isTooltipenabled()) {
			getGUIComponent().setToolTipText(tooltiptext);
		}
	}

	public void setValue(int value) {
		this.value = value;
		getProgressBar().setValue(value);
	}

	/**
	 * Steps by the stored increment field, which stays 0 until setIncrement is called, leaving the
	 * bar unchanged until then.
	 */
	public void increment() {
		increment(increment);
	}

	public void increment(int increment) {
		// Reads the current value from the bar and adds the step; for example, value 40 with step
		// 5 sets the bar to 45.
		getProgressBar().setValue(getValue()+increment);
	}

	/**
	 * Creates the GUI component.
	 * 
	 * @return the Swing component
	 */
	protected JComponent createGUIComponent() {
		return new WowProgressBar();
	}

	/**
	 * Gets the type of the remote widget.
	 * 
	 * @return the widget type
	 */
	public int getRemoteWidgetType() {
		return 14;
	}

	public String getLayoutDataKey() {
		return PROGRESSBAR_KEY;
	}
}

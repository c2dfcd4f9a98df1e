package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowProgressBar;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.programimport.models.CStdCCProgressBar;

/**
 * Progress bar component.
 * 
 *
 */
public class ProgressBar extends Component implements BorderProvider {

	/** Border flags: BORDER, CLIENT_EDGE, MODAL_FRAME, STATIC_EDGE. */
	private int border;
	
	/** is group. */
	private boolean group;
	
	/** Tag id. */
	private String tag;
	
	/** Increment value. */
	private int increment;
	
	/** Minimum value. */
	private int minimum;
	
	/** Maximum value. */
	private int maximum;
	
	/** Right aligned text. */
	private boolean rightAlignedText;
	
	/** Tool tip enabled. */
	private boolean toolTipEnabled;
	
	/** Tool tip text. */
	private String toolTipText;
	
	/** Current value. */
	private int value;

	
	/**
	 * getProgressBar casts to WowProgressBar, which relies on the component created here.
	 */
	public ProgressBar() {
		super(new WowProgressBar());
	}
	
	/** {@inheritDoc} */
	@Override
	public int getType() {
		return 13;
	}
	
	/**
	 * @return Border flags from 0 to 15.
	 */
	public int getBorder() {
		// Four bits give values from 0 to 15.
		return border;
	}
	
	/**
	 * Set the border flags.
	 * @param border Border flags from 0 to 15: BORDER, CLIENT_EDGE, MODAL_FRAME, STATIC_EDGE 
	 */
	public void setBorder(int border) {
		this.border = border;
		// Unlike ListComponent, the GUI border updates right away here.
		WowBeanConstants.updateBorder(this);
	}
	
	/**
	 * @return is group.
	 */
	public boolean isGroup() {
		return group;
	}
	
	/**
	 * @param group is group.
	 */
	public void setGroup(boolean group) {
		this.group = group;
	}
	
	/**
	 * @return Tag's id.
	 */
	public String getTag() {
		return tag;
	}
	
	/**
	 * @param tag Tag's id.
	 */
	public void setTag(String tag) {
		this.tag = tag;
	}
	
	/**
	 * @return Increment value.
	 */
	public int getIncrement() {
		return increment;
	}
	
	/**
	 * @param increment Increment value.
	 */
	public void setIncrement(int increment) {
		this.increment = increment;
	}
	
	/**
	 * @return Minimum value.
	 */
	public int getMinimum() {
		return minimum;
	}
	
	/**
	 * @return The wow control.
	 */
	private WowProgressBar getProgressBar() {
		return ((WowProgressBar)getGUIComponent());
	}
	
	/**
	 * @param minimum Minimum value.
	 */
	public void setMinimum(int minimum) {
		this.minimum = minimum;
		// Minimum, maximum and value are mirrored to the GUI component; the other setters only
		// store their value.
		getProgressBar().setMinimum(minimum);
	}
	
	/**
	 * @return Maximum value.
	 */
	public int getMaximum() {
		return maximum;
	}
	
	/**
	 * @param maximum Maximum value.
	 */
	public void setMaximum(int maximum) {
		this.maximum = maximum;
		getProgressBar().setMaximum(maximum);
	}
	
	/**
	 * @return Right aligned text.
	 */
	public boolean isRightAlignedText() {
		return rightAlignedText;
	}
	
	/**
	 * @param rightAlignedText Right aligned text.
	 */
	public void setRightAlignedText(boolean rightAlignedText) {
		this.rightAlignedText = rightAlignedText;
	}
	
	/**
	 * @return Tool tip enabled.
	 */
	public boolean isToolTipEnabled() {
		return toolTipEnabled;
	}
	
	/**
	 * @param toolTipEnabled Tool tip enabled.
	 */
	public void setToolTipEnabled(boolean toolTipEnabled) {
		this.toolTipEnabled = toolTipEnabled;
	}
	
	/**
	 * @return Tool tip text.
	 */
	public String getToolTipText() {
		return toolTipText;
	}
	
	/**
	 * @param toolTipText Tool tip text.
	 */
	public void setToolTipText(String toolTipText) {
		this.toolTipText = toolTipText;
	}
	
	/**
	 * @return Current value.
	 */
	public int getValue() {
		return value;
	}
	
	/**
	 * @param value Current value.
	 */
	public void setValue(int value) {
		this.value = value;
		getProgressBar().setValue(value);
	}
	
	/** {@inheritDoc} */
	public void setBorderB(boolean border) {
		WowBeanConstants.setBorderAttr(this, border, 1);
	}
	
	/** {@inheritDoc} */
	public void setClientEdge(boolean xEdge) {
		WowBeanConstants.setBorderAttr(this, xEdge, 2);
	}
	
	/** {@inheritDoc} */
	public void setModalFrame(boolean dialogFrame) {
		WowBeanConstants.setBorderAttr(this, dialogFrame, 4);
	}
	
	/** {@inheritDoc} */
	public void setStaticEdge(boolean sunkenOuter) {
		WowBeanConstants.setBorderAttr(this, sunkenOuter, 8);
	}
	
	/** {@inheritDoc} */
	public boolean isBorder() {
		// Each getter tests one bit. For example, a border of 5 (1 + 4) reports border and modal
		// frame.
		return (border & 1) == 1;
	}
	
	/** {@inheritDoc} */
	public boolean isClientEdge() {
		return (border & 2) == 2;
	}
	
	/** {@inheritDoc} */
	public boolean isStaticEdge() {
		return (border & 8) == 8;
	}
	
	/** {@inheritDoc} */
	public boolean isModalFrame() {
		return (border & 4) == 4;
	}
	
	@Override
	protected void initializeComponent() {
		super.initializeComponent();
		// 100, 0 and 10 match the values passed for maximum, minimum and increment in getWrkCode.
		setMaximum(100);
		setMinimum(0);
		setIncrement(10);
	}
	
	/** {@inheritDoc} */
	@Override
	public int getWrkCode(StringBuilder gVariables, CobolFormatter formatter,
			int wrkCode, boolean isNewComponent) {
		// The parent's result becomes the work code for all the calls below.
		wrkCode = super.getWrkCode(gVariables, formatter, wrkCode,
                                isNewComponent);
		
		CodeGenerator.getBorderCode(gVariables, formatter, wrkCode, border);
		CodeGenerator.getBooleanCode(gVariables, formatter, wrkCode, "group",
				group, false);
		// tag and tooltiptext are the only string values here, and their calls take no comparison
		// value.
		CodeGenerator.getStringCode(gVariables, formatter, wrkCode, "tag",
				tag);
		CodeGenerator.getNumericCode(gVariables, formatter, wrkCode,
				"increment", increment, 10);
		CodeGenerator.getNumericCode(gVariables, formatter, wrkCode,
				"maximum", maximum, 100);
		CodeGenerator.getNumericCode(gVariables, formatter, wrkCode,
				"minimum", minimum, 0);
		CodeGenerator.getBooleanCode(gVariables, formatter, wrkCode,
				"rightalignedtext", rightAlignedText, false);
		CodeGenerator.getBooleanCode(gVariables, formatter, wrkCode,
				"tooltipenabled", toolTipEnabled, false);
		CodeGenerator.getStringCode(gVariables, formatter, wrkCode,
				"tooltiptext", toolTipText);
		CodeGenerator.getNumericCode(gVariables, formatter, wrkCode,
				"value", value, 0);
				
		return wrkCode;
	}
    
    /**
     * Load the component with RM properties.
     * @param cCCProgressBar RM representation of the progressBar component.
     */
    public void loadRM(CStdCCProgressBar cCCProgressBar) {
        // Fields are assigned directly, so the GUI component's minimum, maximum and value are not
        // updated when loading.
        super.loadRM(cCCProgressBar);
        loadRMBorder(this, cCCProgressBar);
        group = cCCProgressBar.group;
        increment = cCCProgressBar.increment;
        minimum = cCCProgressBar.minimum;
        maximum = cCCProgressBar.maximum;
        rightAlignedText = cCCProgressBar.rightAlignedText;
        toolTipEnabled = cCCProgressBar.toolTipEnabled;
        toolTipText = cCCProgressBar.toolTipText;
        value = cCCProgressBar.value;
    }
}

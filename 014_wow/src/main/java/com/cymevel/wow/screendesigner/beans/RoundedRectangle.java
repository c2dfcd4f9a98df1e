/*
 * Shape bean for a rounded rectangle drawn by a WowRoundedRectangle, adding horizontal and
 * vertical corner roundness. Each roundness setter stores its value and pushes it straight to the
 * GUI component. getWrkCode appends both values after the code built by the inherited getWrkCode.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowRoundedRectangle;
import com.cymevel.wow.screendesigner.CodeGenerator;

public class RoundedRectangle extends Shape {

	private int roundnessX;
	private int roundnessY;

	public RoundedRectangle() {
		super(new WowRoundedRectangle());
	}

	@Override
	protected void initializeComponent() {
		super.initializeComponent();
		// Both corners default to 16, the same default passed to CodeGenerator in getWrkCode, so
		// change the two places together.
		setRoundnessX(16);
		setRoundnessY(16);
	}

	@Override
	public int getType() {
		return 16;
	}

	public int getRoundnessX() {
		return roundnessX;
	}

	/**
	 * The cast assumes the GUI component is the WowRoundedRectangle given in the constructor; any
	 * other type fails with ClassCastException.
	 */
	public void setRoundnessX(int roundnessX) {
		this.roundnessX = roundnessX;
		((WowRoundedRectangle) getGUIComponent()).setRoundX(this.roundnessX);
	}

	public int getRoundnessY() {
		return roundnessY;
	}

	public void setRoundnessY(int roundnessY) {
		this.roundnessY = roundnessY;
		((WowRoundedRectangle) getGUIComponent()).setRoundY(this.roundnessY);
	}
	
	@Override
	public int getWrkCode(StringBuilder builder, CobolFormatter cobolFormatter, int idString, boolean reg) {
		// idString comes back from the superclass and is returned unchanged; the two numeric calls
		// reuse it for the roundness entries.
		idString = super.getWrkCode(builder, cobolFormatter, idString, reg);
		CodeGenerator.getNumericCode(builder, cobolFormatter, idString, "roundnessx", roundnessX, 
				16);
		CodeGenerator.getNumericCode(builder, cobolFormatter, idString, "roundnessy", roundnessY, 
				16);
		return idString;
	}
}

/*
 * Abstract base for drawn shape beans, holding brush hatch, brush style, fill, pen size and pen
 * style and pushing them to a WowShape GUI component. The brush setters depend on each other:
 * hatch reaches the component only while the style is HATCHED, fill controls transparency except
 * for HOLLOW, and each pen setter sends style and size together. initializeComponent fixes the
 * call order the setters need. getWrkCode emits the values against the same defaults, and loadRM
 * maps imported CDrawRect codes onto the enums.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowShape;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.BackBrushHatch;
import com.cymevel.wow.screendesigner.beans.types.BackBrushStyle;
import com.cymevel.wow.screendesigner.beans.types.PenStyle;
import com.cymevel.wow.screendesigner.programimport.models.CDrawRect;

import javax.swing.JComponent;

public abstract class Shape extends Component {
	/**
	 * @ScreenRepositoryProperty
	 * @ScreenRepositoryPropertyName BACK_BRUSH_HATCH
	 */
	private BackBrushHatch backBrushHatch;
	/**
	 * @ScreenRepositoryProperty
	 * @ScreenRepositoryPropertyName BACK_BRUSH_STYLE
	 */
	private BackBrushStyle backBrushStyle;
	/**
	 * @ScreenRepositoryProperty
	 */
	private boolean fill;
	/**
	 * @ScreenRepositoryProperty
	 * @ScreenRepositoryPropertyName PEN_SIZE
	 */
	private int penSize;
	/**
	 * @ScreenRepositoryProperty
	 * @ScreenRepositoryPropertyName PEN_STYLE
	 */
	private PenStyle penStyle;
	
	public Shape(JComponent attachedComponent) {
		super(attachedComponent);
	}

	@Override
	protected void initializeComponent() {
		// Order matters here. The hatch is set while the style is still null, so nothing is sent.
		// SOLID is then applied with fill still false, which makes the shape transparent, and
		// setFill(true) finally makes it opaque. setPenStyle must come before setPenSize, because
		// setPenSize reads getPenStyle().ordinal() and would throw NullPointerException on a null
		// style.
		super.initializeComponent();
		setBackBrushHatch(BackBrushHatch.HORIZONTAL);
		setBackBrushStyle(BackBrushStyle.SOLID);
		setPenStyle(PenStyle.SOLID);
		setPenSize(1);
		setFill(true);
	}

	public BackBrushHatch getBackBrushHatch() {
		return backBrushHatch;
	}

	/**
	 * The cast goes through Object; a GUI component that is not a WowShape fails at run time with
	 * ClassCastException.
	 */
	private WowShape getShape() {
		return (WowShape) (Object) getGUIComponent();
	}

	/**
	 * Outside HATCHED the hatch is only stored, and a later setBackBrushStyle(HATCHED) sends it.
	 * Example: with style SOLID, set VERTICAL, then switch to HATCHED, and the component receives
	 * VERTICAL's ordinal.
	 */
	public void setBackBrushHatch(BackBrushHatch backBrushHatch) {
		this.backBrushHatch = backBrushHatch;
		if (getBackBrushStyle() == BackBrushStyle.HATCHED) {
			getShape().setHatchType(getBackBrushHatch().ordinal());
		}
	}

	public BackBrushStyle getBackBrushStyle() {
		return backBrushStyle;
	}

	public void setBackBrushStyle(BackBrushStyle backBrushStyle) {
		this.backBrushStyle = backBrushStyle;
		// A null style throws NullPointerException in this switch. Non-hatched styles send hatch
		// type -1. HOLLOW is always transparent, while SOLID and HATCHED are transparent only when
		// fill is false. HATCHED needs a non-null hatch.
		switch (this.backBrushStyle) {
		case SOLID:
			getShape().setTransparent(!fill);
			getShape().setHatchType(-1);
			break;
		case HOLLOW:
			getShape().setTransparent(true);
			getShape().setHatchType(-1);
			break;
		case HATCHED:
			getShape().setTransparent(!fill);
			getShape().setHatchType(getBackBrushHatch().ordinal());
			break;
		}
	}

	public PenStyle getPenStyle() {
		return penStyle;
	}

	public void setPenStyle(PenStyle penStyle) {
		this.penStyle = penStyle;
		// Style ordinal and size always travel together, so the declaration order of PenStyle is
		// what the component receives.
		getShape().setPen(this.penStyle.ordinal(), getPenSize());
	}

	public boolean isFill() {
		return fill;
	}

	public void setFill(boolean fill) {
		this.fill = fill;
		// A HOLLOW shape stays transparent whatever fill is; the flag is still stored and takes
		// effect once the style changes.
		if (getBackBrushStyle() != BackBrushStyle.HOLLOW) {
			getShape().setTransparent(!fill);
		}
	}

	public int getPenSize() {
		return penSize;
	}

	public void setPenSize(int penSize) {
		this.penSize = penSize;
		getShape().setPen(getPenStyle().ordinal(), this.penSize);
	}

	@Override
	public int getWrkCode(StringBuilder builder, CobolFormatter cobolFormatter, int idString, boolean reg) {
		// The defaults passed here mirror initializeComponent (HORIZONTAL, SOLID, SOLID, 1, true);
		// keep both in step.
		idString = super.getWrkCode(builder, cobolFormatter, idString, reg);
		CodeGenerator.getEnumCode(builder, cobolFormatter, idString, "backbrushhatch", backBrushHatch, 
				BackBrushHatch.HORIZONTAL);
		CodeGenerator.getEnumCode(builder, cobolFormatter, idString, "backbrushstyle", backBrushStyle, 
				BackBrushStyle.SOLID);
		CodeGenerator.getEnumCode(builder, cobolFormatter, idString, "penstyle", penStyle, 
				PenStyle.SOLID);
		CodeGenerator.getNumericCode(builder, cobolFormatter, idString, "pensize", penSize, 
				1);
		CodeGenerator.getBooleanCode(builder, cobolFormatter, idString, "fill", fill, 
				true);
		return idString;
	}

	public void loadRM(CDrawRect cDrawRect) {
		super.loadRM(cDrawRect);
		// Only codes 0 to 3 are recognised, and any other value leaves backBrushHatch as it was.
		// As in the other switches, fields are set directly, so the WowShape component is not
		// updated here.
		switch(cDrawRect.backBrushHatch) {
			case 0:
				backBrushHatch = BackBrushHatch.HORIZONTAL;
				break;
			case 1:
				backBrushHatch = BackBrushHatch.VERTICAL;
				break;
			case 2:
				backBrushHatch = BackBrushHatch.FORWARD_DIAGONAL;
				break;
			case 3:
				backBrushHatch = BackBrushHatch.BACKWARD_DIAGONAL;
			break;
		}

		// Codes 0, 1 and 2 map to SOLID, HOLLOW and HATCHED, so an imported 1 becomes HOLLOW.
		// Unknown codes keep the current style.
		switch(cDrawRect.backBrushStyle) {
			case 0:
				backBrushStyle = BackBrushStyle.SOLID;
				break;
			case 1:
				backBrushStyle = BackBrushStyle.HOLLOW;
				break;
			case 2:
				backBrushStyle = BackBrushStyle.HATCHED;
				break;
		}
		fill = cDrawRect.fill;
		penSize = cDrawRect.penSize;
		// Codes 0 to 4 map in order onto the five pen styles; any other code keeps the current pen
		// style.
		switch(cDrawRect.penStyle) {
			case 0:
				penStyle = PenStyle.SOLID;
				break;
			case 1:
				penStyle = PenStyle.DASH;
				break;
			case 2:
				penStyle = PenStyle.DOT;
				break;
			case 3:
				penStyle = PenStyle.DASH_DOT;
				break;
			case 4:
				penStyle = PenStyle.DASH_DOT_DOT;
		}
	}

	@Override
	public boolean isOpaque() {
		return false;
	}
}

/*
 * Models a static text label in the screen designer, backed by a WowStaticText that each setter
 * updates alongside the stored value. It adds caption, alignment, effect, border, 3D, prefix and
 * word-wrap properties and a double-click event to StandardComponent. These are appended to the
 * inherited work-storage code, event list, paragraph lookup and event code. Whether the label
 * draws in 3D depends on the parent form's 3D setting as well as its own flag, and both opacity
 * and the label's 3D state derive from that. loadRM maps numeric codes from an imported
 * static-text model onto the enum properties.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.gui.client.WowStaticText;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.beans.types.Form3D;
import com.cymevel.wow.screendesigner.beans.types.HAlignment;
import com.cymevel.wow.screendesigner.beans.types.StaticTextEffect;
import com.cymevel.wow.screendesigner.programimport.models.CStdStatTxt;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.util.Map;

public class StaticText extends StandardComponent implements BorderProvider {

	private boolean _3d;
	private String caption;
	private int border;
	private HAlignment alignment;
	private StaticTextEffect effect;
	private boolean noPrefix;
	private boolean wordWrap;
	private CobolSource mouseDblClickEvent;

	/**
	 * Constructor.
	 */
	public StaticText() {
		super(new WowStaticText());
	}

	/* (non-Javadoc)
	 * @see com.cymevel.wow.screendesigner.beans.Component#getType()
	 */
	@Override
	public int getType() {
		return 10;
	}

	private WowStaticText getLabel() {
		return (WowStaticText) getGUIComponent();
	}
    /**
     * The parent form's setting wins when it is ALL (true) or NO (false). Any other form setting,
     * or no parent form, falls back to this label's own 3D flag.
     */
    public boolean is3DStyle() {
        Form parentForm=getParentForm();
        boolean result=false;
        if (parentForm!=null) {
            if (parentForm.get3D()==Form3D.ALL) {
                result=true;
            } else if (parentForm.get3D()==Form3D.NO) {
                result=false;
            } else {
                result=is3D();
            } 
        } else {
            result=is3D();
        }
        return result;
    }
    
    @Override
    public boolean isOpaque() {
        // In 3D style the label is opaque only when it has no effect and transparency is off.
        // Otherwise rectangle effects are always opaque, frame effects never are, and any other
        // effect follows the transparent flag.
        if (is3DStyle()) {
            return (effect == StaticTextEffect.NONE && !isTransparent());
        } else {
            switch (effect) {
                case WHITE_RECTANGLE:
                case GRAY_RECTANGLE:
                case BLACK_RECTANGLE:
                    return true;
                case WHITE_FRAME:
                case GRAY_FRAME:
                case BLACK_FRAME:
                    return false;
                default:
                    return !isTransparent();
            }
        }
    }
    
	
	@Override
	protected void initializeComponent() {
		super.initializeComponent();

		// Defaults are set through setters so the label shows them; word wrap starts on.
		setCaption("Static Text");
		setAlignment(HAlignment.NONE);
		setEffect(StaticTextEffect.NONE);
		setWordWrap(true);
	}
	/**
	 * @return the alignment
	 */
	public HAlignment getAlignment() {
		return alignment;
	}
	/**
	 * @param alignment the alignment to set
	 */
	public void setAlignment(HAlignment alignment) {
		this.alignment = alignment;
		// The label receives the enum's ordinal, so the order of the HAlignment constants is what
		// the label sees.
		getLabel().setAlignment(alignment.ordinal());
	}
	/**
	 * @return the effect
	 */
	public StaticTextEffect getEffect() {
		return effect;
	}
	/**
	 * @param effect the effect to set
	 */
	public void setEffect(StaticTextEffect effect) {
		this.effect = effect;
		// As with alignment, the label gets the ordinal, so StaticTextEffect's constant order
		// matters.
		getLabel().setEffect(effect.ordinal());
	}
	/**
	 * @return the 3d
	 */
	public boolean is3D() {
		return _3d;
	}
	/**
	 * @param _3d the 3d to set
	 */
	public void set3D(boolean _3d) {
	    this._3d = _3d;
	    // The label gets the computed 3D style rather than the raw flag, so a parent form forcing
	    // 3D on or off takes precedence.
	    getLabel().set3D(is3DStyle());
	}
	/**
	 * @return the caption
	 */
	public String getCaption() {
		return caption;
	}
	/**
	 * @param caption the caption to set
	 */
	public void setCaption(String caption) {
		this.caption = caption;
		getLabel().setTitle(caption);
	}
	
	/* (non-Javadoc)
	 * @see com.cymevel.wow.screendesigner.beans.BorderProvider#getBorder()
	 */
	@Override
	public int getBorder() {
		return border;
	}
    /* (non-Javadoc)
     * @see com.cymevel.wow.screendesigner.beans.BorderProvider#setBorder(int)
     */
    @Override
    public void setBorder(int border) {
        this.border = border;
        WowBeanConstants.updateBorder(this);
    }
    
    
    
    /**
     * @return the noPrefix
     */
    public boolean isNoPrefix() {
        return noPrefix;
    }
    /**
     * @param noPrefix the noPrefix to set
     */
    public void setNoPrefix(boolean noPrefix) {
        this.noPrefix = noPrefix;
        // noPrefix is inverted here: when prefixes are turned off, the label is told not to
        // display a mnemonic.
        getLabel().setDisplayMnemonic(!noPrefix);
    }
    /**
     * @return the wordWrap
     */
    public boolean isWordWrap() {
        return wordWrap;
    }
    /**
     * @param wordWrap the wordWrap to set
     */
    public void setWordWrap(boolean wordWrap) {
        this.wordWrap = wordWrap;
        getLabel().setWrap(wordWrap);
    }
    
	/**
	 * @return the mouseDblClickEvent
	 */
	public CobolSource getMouseDblClickEvent() {
		return mouseDblClickEvent;
	}
	/**
	 * @param mouseDblClickEvent the mouseDblClickEvent to set
	 */
	public void setMouseDblClickEvent(CobolSource mouseDblClickEvent) {
		this.mouseDblClickEvent = mouseDblClickEvent;
	}

	/* (non-Javadoc)
	 * @see com.cymevel.wow.screendesigner.beans.StandardComponent#getWrkCode(java.lang.StringBuilder, com.veltera.plugins.editor.util.CobolFormatter, int, boolean)
	 */
	@Override
	public int getWrkCode(StringBuilder code, CobolFormatter formatter,
			int codeLen, boolean design) {
		// Adds the label's own properties after the inherited ones; word wrap is the only one here
		// given true, matching its initial value.
		codeLen = super.getWrkCode(code, formatter, codeLen, design);

		CodeGenerator.getBooleanCode(code, formatter, codeLen,
				"3d", _3d, false);
		CodeGenerator.getEnumCode(code, formatter, codeLen,
				"alignment", alignment, HAlignment.NONE);
		CodeGenerator.getBorderCode(code, formatter, codeLen,
				border);
		CodeGenerator.getStringCode(code, formatter, codeLen,
				"caption", caption);
		CodeGenerator.getEnumCode(code, formatter, codeLen,
				"effect", effect, StaticTextEffect.NONE);
		CodeGenerator.getBooleanCode(code, formatter, codeLen,
				"noprefix", noPrefix, false);
		CodeGenerator.getBooleanCode(code, formatter, codeLen,
				"wordwrap", wordWrap, true);

		return codeLen;
	}
	
	@Override
	protected Object[] getEventList() {
		// Adds the double-click source and its identifier as one more pair after the inherited
		// pairs.
		return PluginUtilities.concat(super.getEventList(), new Object[] {
				mouseDblClickEvent,
				Integer.toString(8)});
	}

	@Override
	public Object[] getTargetForParagraphName(boolean cb, boolean design, String paragraphName) {
		Object[] retval;
		// The inherited mouse and common events are searched first, so double-click is only found
		// when none of them matches.
		if ((retval = super.getTargetForParagraphName(cb, design, paragraphName)) != null) {
			return retval;
		}
		if ((retval = getTargetForParagraphName(mouseDblClickEvent, "mousedblclick", "mouseDblClick event", cb, design, paragraphName)) != null) {
			return retval;
		}
		return null;
	}
	
	@Override
	public void getEventCode(boolean cb, StringBuilder code,
			CobolFormatter formatter, boolean design) {
		// Double-click code is generated before the inherited events, the reverse of the lookup
		// order above.
		getEventCode(mouseDblClickEvent,"mousedblclick",  cb, code, formatter, design);
		super.getEventCode(cb, code, formatter, design);
	}
	
	// border bits: 1 border, 2 client edge, 4 modal frame, 8 static edge
	@Override
	public void setBorderB(boolean v) {
		WowBeanConstants.setBorderAttr(this, v, 1);
	}
	@Override
	public void setClientEdge(boolean v) {
		WowBeanConstants.setBorderAttr(this, v, 2);
	}
	@Override
	public void setModalFrame(boolean v) {
		WowBeanConstants.setBorderAttr(this, v, 4);
	}
	@Override
	public void setStaticEdge(boolean v) {
		WowBeanConstants.setBorderAttr(this, v, 8);
	}

	/**
	 * Each of these tests masks one bit of border. For example, border 9 has the border and static
	 * edge bits, so isBorder and isStaticEdge are true and the other two false.
	 */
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
	public void setTransparent(boolean v) {
		super.setTransparent(v);
		// Also forwarded to the label, which StandardComponent's setter does not do.
		getLabel().setTransparent(v);
	}
	
	@Override
	public void setRightAlignedText(boolean v) {
		super.setRightAlignedText(v);
		// The label's right-aligned state is set as well as the stored flag.
		getLabel().setRight(v);
	}

	@Override
	public void getPrdCode(Map<Integer, StringBuilder> map,
			CobolFormatter f, boolean cb) {
		super.getPrdCode(map, f, cb);
		getMousePrdCode(map, f, cb);

		// Parallel arrays again: the double-click paragraph pairs with wm-lbuttondblclk and the
		// click paragraph with wm-lbuttonup. Both are passed with this control's name and the
		// parent form's handles variable.
		CodeGenerator.getEventCode(
				map,
				f,
					new String[] {
						getDefaultParagraphName(getMouseDblClickEvent(),"mousedblclick", f.getGenerationMode(), cb),
						getDefaultParagraphName(getMouseClickEvent(),   "mouseclick", f.getGenerationMode(), cb),
				 },
				 new String[] { 
						"wm-lbuttondblclk",
						"wm-lbuttonup"
				}, 
				32968, getName(),
				CodeGenerator.getFormControlHandlesVarName(getParentFormName()));

		}

		public void loadRM(CStdStatTxt ctrl) {
			// The Control-based loader runs first, filling the inherited fields and events. Border
			// and 3D then go through helpers that update the label, while the remaining fields are
			// assigned directly.
			super.loadRM(ctrl);

			loadRMBorder(this, ctrl);

			set3D(ctrl.$3D);
			caption = ctrl.text;
			
			// Codes 0 to 3 map to NONE, LEFT, CENTER and RIGHT; any other code leaves the current
			// alignment unchanged.
			switch (ctrl.alignment) {
			case 0:
				alignment = HAlignment.NONE;
				break;
			case 1:
				alignment = HAlignment.LEFT;
				break;
			case 2:
				alignment = HAlignment.CENTER;
				break;
			case 3:
				alignment = HAlignment.RIGHT;
				break;
			}

			// Codes 0 to 6 map to the effects shown; an out-of-range code keeps the current
			// effect.
			switch (ctrl.effect) {
			case 0:
				effect = StaticTextEffect.NONE;
				break;
			case 1:
				effect = StaticTextEffect.BLACK_RECTANGLE;
				break;
			case 2:
				effect = StaticTextEffect.GRAY_RECTANGLE;
				break;
			case 3:
				effect = StaticTextEffect.WHITE_RECTANGLE;
				break;
			case 4:
				effect = StaticTextEffect.BLACK_FRAME;
				break;
			case 5:
				effect = StaticTextEffect.GRAY_FRAME;
				break;
			case 6:
				effect = StaticTextEffect.WHITE_FRAME;
				break;
			}
			
			noPrefix = ctrl.noPrefix;
			wordWrap = ctrl.wordWrap;
			
			// Only DblClick is handled here; the other event names were already matched by the
			// inherited loadRM.
			for (Event event : ctrl.events.values()) {
				if ("DblClick".equals(event.name)) {
					setMouseDblClickEvent(CobolSource.loadRM(getMouseDblClickEvent(), event));
				}
			}
		}
		@Override
		public void refreshComponent() {
			super.refreshComponent();

			// Re-applies the stored 3D flag so the label picks up the parent form's current 3D
			// setting.
			set3D(_3d); // refresh
		}


}

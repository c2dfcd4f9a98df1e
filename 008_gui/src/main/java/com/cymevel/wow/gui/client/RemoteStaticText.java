/*
 * Mirrors static-text properties onto a WowStaticText label: each setter stores its value in a
 * field and pushes it to the label, while the border flags go through the inherited updateBorder.
 * Whether the label is drawn 3D depends on the parent form as well as on the widget's own flag,
 * which is resolved in is3dStyle. setInitialized records the current caption and initialize later
 * reapplies it, so setInitialized has to run first for initialize to restore anything.
 */
package com.cymevel.wow.gui.client;

import javax.swing.JComponent;

public class RemoteStaticText extends RemoteStandardComponent implements Initializable, Bordered
{
	private boolean _3d;
	private int alignment;
	private String caption;
	private String initialCaption;
	private boolean border;
	private boolean clientedge;
	private boolean modalframe;
	private boolean staticedge;
	private int effect;
	private boolean noprefix;
	private boolean wordwrap;

	public boolean is3d()
	{
		return this._3d;
	}
	
	public int getAlignment()
	{
		return this.alignment;
	}

	public String getCaption()
	{
		return this.caption;
	}
	
	public boolean isBorder()
	{
		return this.border;
	}
	
	public boolean isClientedge()
	{
		return this.clientedge;
	}

	public boolean isModalframe()
	{
		return this.modalframe;
	}

	public boolean isStaticedge()
	{
		return this.staticedge;
	}
	
	public int getEffect()
	{
		return this.effect;
	}
	
	public boolean isNoprefix()
	{
		return this.noprefix;
	}
	
	public boolean isWordwrap()
	{
		return this.wordwrap;
	}
	
	public void set3d(boolean _3d)
	{
		this._3d = _3d;
		// The label gets the resolved style from is3dStyle rather than the raw flag, so a form
		// that forces 3D on or off overrides this value.
		getLabel().set3D(is3dStyle());
	}

	public boolean is3dStyle()
	{
		boolean _3d = false;
		RemoteForm parForm = getParentForm();
		if (parForm != null)
		{
			// A form value of 1 forces 3D and 2 forces a flat look; any other value, such as 0,
			// falls back to this widget's own flag, as does having no parent form.
			if (parForm.get3d() == 1)
				_3d = true;
			else if (parForm.get3d() == 2)
				_3d = false;
			else 
				_3d = is3d();
		}
		else
			_3d = is3d();
		return _3d;
	}
	
	private WowStaticText getLabel()
	{
		// The cast depends on createGUIComponent returning a WowStaticText; a subclass returning
		// another component would get a ClassCastException here.
		return (WowStaticText)getGUIComponent();
	}
	
	public void setAlignment(int alignment)
	{
		this.alignment = alignment;
		getLabel().setAlignment(alignment);
	}

	public void setCaption(String caption)
	{
		this.caption = caption;
		getLabel().setTitle(caption);
	}
	
	public void setBorder(boolean border)
	{
		this.border = border;		
		updateBorder();
	}
	
	public void setClientedge(boolean clientedge)
	{
		this.clientedge = clientedge;		
		updateBorder();
	}
	
	public void setModalframe(boolean modalframe)
	{
		this.modalframe = modalframe;		
		updateBorder();
	}
	
	public void setStaticedge(boolean staticedge)
	{
		this.staticedge = staticedge;		
		updateBorder();
	}
	
	public void setEffect(int effect)
	{
		this.effect = effect;
		getLabel().setEffect(effect);
	}
	
	public void setNoprefix(boolean noprefix)
	{
		this.noprefix = noprefix;
		// The setting is inverted: noprefix true turns mnemonic display off, and false turns it
		// on.
		getLabel().setDisplayMnemonic(noprefix ? false : true);
	}
	
	public void setWordwrap(boolean wordwrap)
	{
		this.wordwrap = wordwrap;	
		getLabel().setWrap(wordwrap);
	}


    protected JComponent createGUIComponent()
    {
    	return new WowStaticText();
    }
	
	public int getRemoteWidgetType()
	{
		return 2;
	}
	
	public void setTransparent(boolean transparent)
	{
		super.setTransparent(transparent);
		getLabel().setTransparent(transparent);
	}

	public void setInitialized()
	{
		// Until this runs, initialCaption is null, and initialize would pass a null caption to
		// setCaption and the label.
		this.initialCaption = caption;
	}

	public void initialize()
	{
		setCaption(this.initialCaption);
	}

	public void update3d()
	{
		// Passing the stored flag back through set3d makes is3dStyle run again, so a changed
		// form-level 3d setting reaches the label.
		set3d(is3d());
	}
	
	public String getLayoutDataKey()
	{
		return "statictext";
	}
}

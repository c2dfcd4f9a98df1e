/*
 * Remote static label backed by WowStaticText. The content setters store their property and pass
 * it on to the label, while the border flags (3d, border, clientedge, modalframe, staticedge) go
 * through updateBorder instead. setInitialized records the current caption, and initialize puts it
 * back through setCaption, returning the label text to that recorded value.
 */
package com.cymevel.wow.gui.client;

import javax.swing.JComponent;

public class RemoteStaticText extends RemoteStandardComponent implements Initializable, Bordered
{
	private boolean _3d;
	private int alignment;
	@SuppressWarnings("unused")
	private String caption;
	@SuppressWarnings("unused")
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
		return _3d;
	}

	public int getAlignment()
	{
		return alignment;
	}

	public String getCaption()
	{
		return caption;
	}

	public boolean isBorder()
	{
		return border;
	}

	public boolean isClientedge()
	{
		return clientedge;
	}

	public boolean isModalframe()
	{
		return modalframe;
	}

	public boolean isStaticedge()
	{
		return staticedge;
	}

	public int getEffect()
	{
		return effect;
	}

	public boolean isNoprefix()
	{
		return noprefix;
	}

	public boolean isWordwrap()
	{
		return wordwrap;
	}

	public void set3d(boolean _3d)
	{
		this._3d = _3d;
		updateBorder();
	}

	private WowStaticText getLabel()
	{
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
		// The flag is inverted: noprefix true turns the label's mnemonic display off.
		getLabel().setDisplayMnemonic(!noprefix);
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
		// The base setter only records the flag, so it is also pushed to the label here.
		super.setTransparent(transparent);
		getLabel().setTransparent(transparent);
	}
	
	public void setInitialized()
	{
		initialCaption = caption;
	}

	public void initialize()
	{
		// If setInitialized was never called, initialCaption is null and that null is passed to
		// setCaption.
		setCaption(initialCaption);
	}

}

/*
 * Client-side edit box that keeps edit-control style properties in fields and passes each change
 * on to the WowEditBox built by createGUIComponent. Most setters store the value and then forward
 * it to that component. Queries of live state (text, lines, selection, undo, client area) ask the
 * component when it exists and otherwise fall back to a stored field, 0 or null. Reading text and
 * changing the document both go through the Swing event thread with invokeAndWait, while setText
 * queues its work with invokeLater. addListeners hooks a text listener that marks the box modified
 * and pushes change, max-text and scroll events, and dispose removes that listener.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.gui.Event;

import java.awt.Rectangle;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class RemoteEditBox extends RemoteFocusableComponent implements Initializable, Bordered3D
{
	//Layout Properties
	private boolean _3d;
	private int alignment;
	/**
	 * Horizontal auto-scroll and the numeric sign flag start true; every other flag starts false
	 * until a setter changes it.
	 */
	private boolean autohscroll = true;
	private boolean autovscroll;
	private boolean border;
	private boolean clientedge;
	private boolean modalframe;
	private boolean staticedge;

	private int _case;
	private boolean leftscrollbar;
	private int maxchars;
	private boolean multiline;
	private boolean nohidesel;
	private boolean numeric;
	private int numericdecdigits;
	private int numericintdigits;
	private boolean numericsign = true;
	private boolean oemconvert;
	private boolean password;
	private String passwordchar;
	private boolean readonly;
	private int scrollbars;
	private boolean selectallongotfocus;
	private String text;
	/**
	 * Copy of text taken by setInitialized; initialize writes it back through setText.
	 */
	private String initialText;
	private boolean wantpopupmenu;
	private boolean wantreturn;
	
	private boolean fmtlines;
	/**
	 * Set true by the text listener on every text change; only setModify clears it.
	 */
	private boolean modify;
	/**
	 * Last rectangle given to setClientarea; getClientarea returns it only when no component
	 * exists.
	 */
	private Rectangle clientarea;
	private String tabstops;
	
	/**
	 * Listener registered in addListeners, kept so that dispose can remove it from the edit box.
	 */
	private WowTextListener textlistener;

	@Override
	public boolean is3d()
	{
		return _3d;
	}
	
	public int getAlignment()
	{
		return alignment;
	}

	public boolean isAutohscroll()
	{
		return autohscroll;
	}

	public boolean isAutovscroll()
	{
		return autovscroll;
	}

	@Override
	public boolean isBorder()
	{
		return border;
	}

	@Override
	public boolean isClientedge()
	{
		return clientedge;
	}

	@Override
	public boolean isModalframe()
	{
		return modalframe;
	}

	@Override
	public boolean isStaticedge()
	{
		return staticedge;
	}

	public int getCase()
	{
		return _case;
	}

	public boolean isLeftscrollbar()
	{
		return leftscrollbar;
	}

	public int getMaxchars()
	{
		return maxchars;
	}

	public boolean isMultiline()
	{
		return multiline;
	}

	public boolean isNohidesel()
	{
		return nohidesel;
	}

	public boolean isNumeric()
	{
		return numeric;
	}

	public int getNumericdecdigits()
	{
		return numericdecdigits;
	}

	public int getNumericintdigits()
	{
		return numericintdigits;
	}

	public boolean isNumericsign()
	{
		return numericsign;
	}

	public boolean isOemconvert()
	{
		return oemconvert;
	}

	public boolean isPassword()
	{
		return password;
	}

	public String getPasswordchar()
	{
		return passwordchar;
	}

	public boolean isReadonly()
	{
		return readonly;
	}

	public int getScrollbars()
	{
		return scrollbars;
	}

	public boolean isSelectallongotfocus()
	{
		return selectallongotfocus;
	}

	/**
	 * Reads the component's text on the event thread and waits for the result, using the
	 * one-element array to carry the value out of the lambda. If there is no component, or the
	 * read throws or the wait is interrupted, it returns the last value passed to setText.
	 */
	public String getText()
	{
		final String[] Return = new String[1];
		WowEditBox ed = getEditBox();
		if (ed != null)
		{
			try
			{
				SwingUtilities.invokeAndWait(() -> Return[0] = ed.getText());
			}
			catch (InvocationTargetException | InterruptedException e)
			{
				Return[0] = text;
			}
		}
		else
		{
			Return[0] = text;
		}
		
		return Return[0];
	}

	public boolean isWantpopupmenu()
	{
		return wantpopupmenu;
	}

	public boolean isWantreturn()
	{
		return wantreturn;
	}

	/**
	 * The flag is stored before updateBorder is called with no argument, so the new value must
	 * already be in the field; the other four border setters follow the same order.
	 */
	public void set3d(boolean _3d)
	{
		this._3d = _3d;
		updateBorder();
	}

	/**
	 * Unlike the query methods further down, the setters that call getEditBox() do not check for a
	 * missing component.
	 */
	public void setAlignment(int alignment)
	{
		this.alignment = alignment;
		getEditBox().setHorizontalAlignment(alignment);
	}

	public void setAutohscroll(boolean autohscroll)
	{
		this.autohscroll = autohscroll;
		getEditBox().setHScrollEnabled(autohscroll);
	}

	public void setAutovscroll(boolean autovscroll)
	{
		this.autovscroll = autovscroll;
		getEditBox().setVScrollEnabled(autovscroll);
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

	public void setCase(int _case)
	{
		this._case = _case;
		getEditBox().setCase(_case);
	}

	/**
	 * The left scrollbar reaches the component only while multiline is set; otherwise the flag is
	 * only remembered, and setMultiline forwards it when multiline is turned on.
	 */
	public void setLeftscrollbar(boolean leftscrollbar)
	{
		this.leftscrollbar = leftscrollbar;
		if(multiline)
		{
			getEditBox().setLeftscrollbar(leftscrollbar);
		}
	}

	public void setMaxchars(int maxchars)
	{
		this.maxchars = maxchars;
		getEditBox().setMaxchars(maxchars);
	}

	/**
	 * Turning multiline on replays a stored left-scrollbar request; turning it off leaves the
	 * component's left-scrollbar state as it was.
	 */
	public void setMultiline(boolean multiline)
	{
		this.multiline = multiline;
		getEditBox().setMultiline(multiline);
		if(multiline && leftscrollbar)
		{
			getEditBox().setLeftscrollbar(leftscrollbar);
		}
	}

	/**
	 * Like oemconvert, wantpopupmenu, fmtlines, tabstops and modify, this flag is only stored and
	 * never reaches the component.
	 */
	public void setNohidesel(boolean nohidesel)
	{
		this.nohidesel = nohidesel;
	}

	public void setNumeric(boolean numeric)
	{
		this.numeric = numeric;
		getEditBox().setNumeric(numeric);
	}

	public void setNumericdecdigits(int numericdecdigits)
	{
		this.numericdecdigits = numericdecdigits;
		getEditBox().setNumericdecdigits(numericdecdigits);
	}

	public void setNumericintdigits(int numericintdigits)
	{
		this.numericintdigits = numericintdigits;
		getEditBox().setNumericintdigits(numericintdigits);
	}

	public void setNumericsign(boolean numericsign)
	{
		this.numericsign = numericsign;
		getEditBox().setNumericsign(numericsign);
	}

	public void setOemconvert(boolean oemconvert)
	{
		this.oemconvert = oemconvert;
	}

	public void setPassword(boolean password)
	{
		this.password = password;
		getEditBox().setPassword(password);
	}
	
	/**
	 * Casts without a null check; methods that may run before the component exists test
	 * getGUIComponent() themselves.
	 */
	private WowEditBox getEditBox()
	{
		return (WowEditBox) getGUIComponent();
	}

	public void setPasswordchar(String passwordchar)
	{
		this.passwordchar = passwordchar;
		getEditBox().setPasswordChar(passwordchar);
	}

	public void setReadonly(boolean readonly)
	{
		this.readonly = readonly;
		getEditBox().setReadonly(readonly);
	}

	public void setScrollbars(int scrollbars)
	{
		this.scrollbars = scrollbars;
		getEditBox().setScrollbars(scrollbars);
	}

	public void setSelectallongotfocus(boolean selectallongotfocus)
	{
		this.selectallongotfocus = selectallongotfocus;
		getEditBox().setSelectallongotfocus(selectallongotfocus);
	}

	/**
	 * The field changes at once, but the component only changes later on the event thread. The
	 * lambda reads the text, numeric and maxchars fields when it runs, so two quick calls both
	 * apply the newer text. For example, with numeric true and maxchars 5, the component is given
	 * false and 0, then the text, then true and 5 again.
	 */
	public void setText(String text)
	{
		this.text = text;
		WowEditBox eb = (WowEditBox)getGUIComponent();
		SwingUtilities.invokeLater(() -> 
		{
		    // input restrictions are lifted while the text is set, then restored
		    eb.setNumeric(false);
		    eb.setMaxchars(0);
		    eb.setText(RemoteEditBox.this.text);
		    eb.setNumeric(numeric);
		    eb.setMaxchars(maxchars);
		});
	}

	public void setWantpopupmenu(boolean wantpopupmenu)
	{
		this.wantpopupmenu = wantpopupmenu;
	}

	public void setWantreturn(boolean wantreturn)
	{
		this.wantreturn = wantreturn;
		getEditBox().setWantreturn(wantreturn);
	}

	@Override
	protected JComponent createGUIComponent() 
	{
		return new WowEditBox();
	}

	@Override
	public int getRemoteWidgetType()
	{
		return 3;
	}
	
	public boolean canUndo()
	{
		if(getGUIComponent() != null)
		{
			return ((WowEditBox)getGUIComponent()).canUndo();
		}
		
		return false;
	}
	
	/**
	 * Delegates to the component's undoEnd and does nothing when there is no component.
	 */
	public void emptyUndoBuffer()
	{
		if(getGUIComponent() != null)
		{
			((WowEditBox)getGUIComponent()).undoEnd();
		}
	}
	
	public boolean isFmtlines()
	{
		return fmtlines;
	}

	public void setFmtlines(boolean fmtlines)
	{
		this.fmtlines = fmtlines;
	}

	/**
	 * This query and the line, offset and selection queries below delegate to the component and
	 * answer 0 (null for getLine) when there is none, so an empty box and a missing component give
	 * the same result.
	 */
	public int getFirstVisibleLineIndex()
	{
		if (getGUIComponent() != null)
		{
			return ((WowEditBox) getGUIComponent()).getFirstVisibleLineIndex();
		}
		else
		{
			return 0;
		}
	}
	
	public String getLine(int idx)
	{
		if (getGUIComponent() != null)
		{
			return ((WowEditBox) getGUIComponent()).getLine(idx);
		}
		else
		{
			return null;
		}
	}
	
	public int getLineLength(int offs)
	{
		if (getGUIComponent() != null)
		{
			return ((WowEditBox) getGUIComponent()).getLineLength(offs);
		}
		else
		{
			return 0;
		}
	}
	
	public int getLineCount()
	{
		if (getGUIComponent() != null)
		{
			return ((WowEditBox) getGUIComponent()).getLineCount();
		}
		else
		{
			return 0;
		}
	}

	public boolean isModify()
	{
		return modify;
	}

	public void setModify(boolean modify)
	{
		this.modify = modify;
	}

	/**
	 * Prefers the component's own client area; the stored rectangle is returned only when there is
	 * no component.
	 */
	public Rectangle getClientarea()
	{
		Rectangle Return = clientarea;
		if(getGUIComponent() != null)
		{
			Return = ((WowEditBox)getGUIComponent()).getClientArea();
		}
		return Return;
	}

	public void setClientarea(Rectangle clientarea)
	{
		this.clientarea = clientarea;
		if(getGUIComponent() != null)
		{
			((WowEditBox)getGUIComponent()).setClientArea(clientarea);
		}
	}
	
	public int getSelectionStart()
	{
		if (getGUIComponent() != null)
		{
			return ((WowEditBox)getGUIComponent()).getSelectionStart();
		}
		else
		{
			return 0;
		}
	}
	
	public int getSelectionEnd()
	{
		if (getGUIComponent() != null)
		{
			return ((WowEditBox)getGUIComponent()).getSelectionEnd();
		}
		else
		{
			return 0;
		}
	}
	
	public int getLineOfOffset(int offs)
	{
		if (getGUIComponent() != null)
		{
			return ((WowEditBox)getGUIComponent()).getLineOfOffset(offs);
		}
		else
		{
			return 0;
		}
	}
	
	public int getLineOffset(int linenum)
	{
		if (getGUIComponent() != null)
		{
			return ((WowEditBox)getGUIComponent()).getLineOffset(linenum);
		}
		else
		{
			return 0;
		}
	}
	
	public void scroll(int scrollLines, int scrollColumns)
	{
		if (getGUIComponent() != null)
		{
			((WowEditBox)getGUIComponent()).scroll(scrollLines, scrollColumns);
		}
	}
	
	/**
	 * Operations that change the document (replaceSelection, undo, cut, paste) go through edit and
	 * block until the event thread has applied them; copy, select and scroll call the component on
	 * the caller's thread.
	 */
	public void replaceSelection(String newText)
	{
		if (getGUIComponent() != null)
		{
			edit(() -> ((WowEditBox)getGUIComponent()).replaceSelection(newText));
		}
	}
	
	public void selectAll()
	{
		if (getGUIComponent() != null)
		{
			((WowEditBox)getGUIComponent()).selectAll();
		}
	}
	
	public void setSelection(int start, int end)
	{
		if (getGUIComponent() != null)
		{
			((WowEditBox)getGUIComponent()).select(start, end);
		}
	}

	public String getTabstops()
	{
		return tabstops;
	}

	public void setTabstops(String tabstops)
	{
		this.tabstops = tabstops;
	}
	
	public void undo()
	{
		if (getGUIComponent() != null)
		{
			edit(() -> ((WowEditBox)getGUIComponent()).undo());
		}
	}
	
	/**
	 * Selects the empty range 0..0 only when some text is selected, so a box with no selection is
	 * left untouched.
	 */
	public void clearSelection()
	{
		if (getGUIComponent() != null &&
				((WowEditBox)getGUIComponent()).getSelectedText().length() > 0)
		{
			((WowEditBox)getGUIComponent()).select(0, 0);
		}
	}
	
	public void copy()
	{
		if (getGUIComponent() != null)
		{
			((WowEditBox)getGUIComponent()).copy();
		}
	}
	
	public void cut()
	{
		if (getGUIComponent() != null)
		{
			edit(() -> ((WowEditBox)getGUIComponent()).cut());
		}
	}
	
	public void paste()
	{
		if (getGUIComponent() != null)
		{
			edit(() -> ((WowEditBox)getGUIComponent()).paste());
		}
	}

	/**
	 * Changes the document on the event thread, where getText reads it: changed from the caller's
	 * thread it can deadlock with the painting of the selection. Not for the event thread itself.
	 */
	private static void edit(Runnable r)
	{
		// An exception from the runnable or an interrupted wait is caught and dropped, and the
		// method returns normally.
		try
		{
			SwingUtilities.invokeAndWait(r);
		}
		catch (InvocationTargetException | InterruptedException e)
		{
		}
	}

	/**
	 * Snapshots the current text so that initialize can later reapply it, queued on the event
	 * thread like any other setText call.
	 */
	@Override
	public void setInitialized()
	{
		initialText = text; 
	}

	@Override
	public void initialize()
	{
		setText(initialText);		
	}

	/**
	 * The parent cleanup runs first; the text listener is then removed only if addListeners
	 * registered it and the component still exists.
	 */
	@Override
	public void dispose() 
	{
		super.dispose();
		if(textlistener != null && getGUIComponent() != null)
		{
			getEditBox().removeTextListeners(textlistener);
		}
	}

	/**
	 * Key handling from the superclass is attached first. textChanged sets modify before pushing
	 * the change event, inputTerminated ignores its text and pushes the max-text event, and the
	 * scroll callback pushes a vertical event when its flag is true and a horizontal one
	 * otherwise.
	 */
	@Override
	public void addListeners()
	{
		super.addListeners();
		
		((WowEditBox)getGUIComponent()).addWowTextListener(this.textlistener = new WowTextListener() {
					
			@Override
			public void textChanged()
			{
				setModify(true);
				pushEvent(Event.CHANGE_EVENT_ID, 0);
			}
			
			@Override
			public void inputTerminated(String input)
			{
				pushEvent(Event.MAX_TEXT_EVENT_ID, 0);
			}

			@Override
			public void mouseClickedOnScroll(boolean vorh)
			{
				if (vorh)
				{
					pushEvent(Event.VSCROLL_EVENT_ID, 0);
				}
				else
				{
					pushEvent(Event.HSCROLL_EVENT_ID, 0);
				}
			}
		});	
	}

	/**
	 * Single-line and multiline boxes use different layout data keys, so changing multiline
	 * changes which layout entry applies.
	 */
	@Override
	public String getLayoutDataKey() 
	{
		return multiline?"mleditbox":"editbox";
	}

}

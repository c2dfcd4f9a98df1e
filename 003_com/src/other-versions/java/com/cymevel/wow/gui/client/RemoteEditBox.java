package com.cymevel.wow.gui.client;

import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Client-side component representing a GUI TextBox in a WOW designer
 */
public class RemoteEditBox
    extends RemoteFocusableComponent
    implements Initializable, Bordered
{
    /**
     * Kept so the listener added in addListeners stays referenced by this component.
     */
    private WowTextListener textlistener;

    /**
     * The border-style flags (_3d, border, clientedge, modalframe, staticedge) are applied
     * together: each of their setters calls updateBorder rather than changing the widget directly.
     */
    private boolean _3d;
    private int alignment;
    /**
     * Only autohscroll and numericsign start true; the other flags start false and the int
     * properties start at 0.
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
    // The password char
    private String passwordchar;
    private boolean readonly;
    private int scrollbars;
    private boolean selectallongotfocus;
    private String text;
    /**
     * Snapshot of text taken by setInitialized and written back by initialize(); null until
     * setInitialized runs.
     */
    private String initialText;
    private boolean wantpopupmenu;
    private boolean wantreturn;
    private boolean fmtlines;
    /**
     * modify is only stored; isModify reports modifyflag instead, which text changes set and
     * setModify(false) clears.
     */
    private boolean modify;
    private boolean modifyflag;
    /**
     * Read back only while no widget exists; otherwise getClientarea asks the widget.
     */
    private java.awt.Rectangle clientarea;
    private java.lang.String tabstops;

    public RemoteEditBox()
    {
        super();
    }
    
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
     * Prefers the live widget text, so edits typed by the user are seen; the cached field is used
     * only before the widget exists and can lag behind it.
     */
    public String getText()
    {
        return getGUIComponent() != null ?
            ((JTextComponent)getGUIComponent()).getText() : text;
    }

    public boolean isWantpopupmenu()
    {
        return wantpopupmenu;
    }

    public boolean isWantreturn()
    {
        return wantreturn;
    }

    public void set3d(boolean _3d)
    {
        this._3d = _3d;
        updateBorder();
    }

    /**
     * From here on, setters that touch the widget cast getGUIComponent() without a null check, so
     * the widget must already exist. nohidesel, oemconvert, wantpopupmenu, fmtlines and tabstops
     * are only stored and never reach the widget.
     */
    public void setAlignment(int alignment)
    {
        this.alignment = alignment;
        ((WowEditBox)getGUIComponent()).setHorizontalAlignment(alignment);
    }

    public void setAutohscroll(boolean autohscroll)
    {
        this.autohscroll = autohscroll;
        ((WowEditBox)getGUIComponent()).setHScrollEnabled(autohscroll);
    }

    public void setAutovscroll(boolean autovscroll)
    {
        this.autovscroll = autovscroll;
        ((WowEditBox)getGUIComponent()).setVScrollEnabled(autovscroll);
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
        ((WowEditBox)getGUIComponent()).setCase(_case);        
    }

    /**
     * The widget is told only while multiline is on. Otherwise the value waits in the field until
     * setMultiline(true) applies it, so the two setters can be called in either order.
     */
    public void setLeftscrollbar(boolean leftscrollbar)
    {
        this.leftscrollbar = leftscrollbar;
        if (multiline)
        {
            ((WowEditBox)getGUIComponent()).setLeftscrollbar(leftscrollbar);
        }
    }
    
    public void setMaxchars(int maxchars)
    {
        this.maxchars = maxchars;
        ((WowEditBox)getGUIComponent()).setMaxchars(maxchars);        
    }

    public void setMultiline(boolean multiline)
    {
        this.multiline = multiline;
        
        ((WowEditBox)getGUIComponent()).setMultiline(multiline);                
        // Reapplies a left scrollbar chosen earlier, while the box was still single-line.
        if (multiline && leftscrollbar)
        {
            ((WowEditBox)getGUIComponent()).setLeftscrollbar(leftscrollbar);        }
    }

    public void setNohidesel(boolean nohidesel)
    {
        this.nohidesel = nohidesel;
    }

    public void setNumeric(boolean numeric)
    {
        this.numeric = numeric;
        ((WowEditBox)getGUIComponent()).setNumeric(numeric);        
    }

    public void setNumericdecdigits(int numericdecdigits)
    {
        this.numericdecdigits = numericdecdigits;
        ((WowEditBox)getGUIComponent()).setNumericdecdigits(numericdecdigits);        
    }

    public void setNumericintdigits(int numericintdigits)
    {
        this.numericintdigits = numericintdigits;
        ((WowEditBox)getGUIComponent()).setNumericintdigits(numericintdigits);        
    }

    public void setNumericsign(boolean numericsign)
    {
        this.numericsign = numericsign;
        ((WowEditBox)getGUIComponent()).setNumericsign(numericsign);        
    }

    public void setOemconvert(boolean oemconvert)
    {
        this.oemconvert = oemconvert;
    }

    public void setPassword(boolean password)
    {
        this.password = password;
        ((WowEditBox)getGUIComponent()).setPassword(password);
    }

    public void setPasswordchar(String passwordchar)
    {
        this.passwordchar = passwordchar;
        ((WowEditBox)getGUIComponent()).setPasswordChar(passwordchar);     
    }

    public void setReadonly(boolean readonly)
    {
        this.readonly = readonly;
        ((WowEditBox)getGUIComponent()).setReadonly(readonly);
    }

    public void setScrollbars(int scrollbars)
    {
        this.scrollbars = scrollbars;
        ((WowEditBox)getGUIComponent()).setScrollbars(scrollbars);
    }

    public void setSelectallongotfocus(boolean selectallongotfocus)
    {
        this.selectallongotfocus = selectallongotfocus;
        
        ((WowEditBox)getGUIComponent()).setSelectallongotfocus(selectallongotfocus);        
    }

    /**
     * Updates both the cache and the widget so getText agrees before and after the widget exists.
     */
    public void setText(String text)
    {
        this.text = text;
        ((WowEditBox)getGUIComponent()).setText(text);        
    }

    public void setWantpopupmenu(boolean wantpopupmenu)
    {
        this.wantpopupmenu = wantpopupmenu;
    }

    public void setWantreturn(boolean wantreturn)
    {
        this.wantreturn = wantreturn;
        ((WowEditBox)getGUIComponent()).setWantreturn(wantreturn);
    }

    @Override
    protected JComponent createGUIComponent()
    {
        return new WowEditBox();
    }
    
    @Override
    public int getRemoteWidgetType()
    {
        // widget type code of the edit box
        return 3;
    }

    /**
     * Check to see whether the edit box can be undone.
     * 
     * @return True if the edit box can be undone.
     */
    public boolean canUndo()
    {
        // The widget queries here fall back to false, 0 or null when there is no widget. They can
        // therefore be called before the component is created.
        if (getGUIComponent() != null)
        {
            return ((WowEditBox)getGUIComponent()).canUndo();
        }
        return false;
    }

    public void emptyUndoBuffer()
    {
        // Clears the widget's undo history through undoEnd; without a widget it does nothing.
        if (getGUIComponent() != null)
        {
            ((WowEditBox)getGUIComponent()).undoEnd();
        }
    }

    /**
     * Returns the fmtlines flag.
     * @return the fmtlines flag
     */
    public boolean isFmtlines()
    {
        return fmtlines;
    }

    /**
     * Sets the fmtlines flag.
     * 
     * @param fmtlines The fmtlines to set.
     */
    public void setFmtlines(boolean fmtlines)
    {
        this.fmtlines = fmtlines;
    }

    /**
     * Returns the first visible line index.
     * 
     * @return The first visible line index.
     */
    public int getFirstVisibleLineIndex()
    {
        if (getGUIComponent() != null)
        {
            return ((WowEditBox)getGUIComponent()).getFirstVisibleLineIndex();
        }
        return 0;
    }

    /**
     * Returns the text of a line
     * @param idx the line
     * @return the line text
     */
    public String getLine(int idx)
    {
        if (getGUIComponent() != null)
        {
            return ((WowEditBox)getGUIComponent()).getLine(idx);
        }
        return null;
    }

    /**
     * Returns the line length
     * @return line length
     */
    public int getLineLength(int offs)
    {
        if (getGUIComponent() != null)
        {
            return ((WowEditBox)getGUIComponent()).getLineLength(offs);
        }
        return 0;
    }

    /**
     * Return the lines in the edit box
     * @return the edit box number of lines
     */
    public int getLineCount()
    {
        if (getGUIComponent() != null)
        {
            return ((WowEditBox)getGUIComponent()).getLineCount();
        }
        return 0;
    }

    public boolean isModify()
    {
        // Reflects text changes seen by the listener, not the value passed to setModify.
        return modifyflag;
    }

    /**
     * 
     * @param modify The modify set to set.
     */
    public void setModify(boolean modify)
    {
        // Passing true leaves modifyflag unchanged; it becomes true only on the next text change
        // or setModifyFlag call.
        this.modify = modify;
        if (!modify)
        {
            modifyflag = false;
        }
    }

    public void setModifyFlag()
    {
        // The text listener calls this before pushing event 9, so a handler for that event already
        // sees isModify() return true.
        modifyflag = true;        
    }
    
    /**
     * Returns the client area.
     * 
     * @return the client area.
     */
    public Rectangle getClientarea()
    {
        Rectangle Return = clientarea;
        if (getGUIComponent() != null)
        {
            Return = ((WowEditBox)getGUIComponent()).getClientArea();
        }
        return Return;
    }

    /**
     * Sets the client area.
     * 
     * @param clientarea The clientarea to set.
     */
    public void setClientarea(Rectangle clientarea)
    {
        // Stored even without a widget so getClientarea can return it until one exists.
        this.clientarea = clientarea;
        if (getGUIComponent() != null)
        {
            ((WowEditBox)getGUIComponent()).setClientArea(clientarea);
        }
    }

    /**
     * Returns the selection start.
     * 
     * @return the selection start.
     */
    public int getSelectionStart()
    {
        if (getGUIComponent() != null)
        {
            return ((WowEditBox)getGUIComponent()).getSelectionStart();
        }
        return 0;
    }

    /**
     * Return the selection end.
     * 
     * @return the selection end.
     */
    public int getSelectionEnd()
    {
        if (getGUIComponent() != null)
        {
            return ((WowEditBox)getGUIComponent()).getSelectionEnd();
        }
        return 0;
    }

    /**
     * Returns the line containing the given character offset.
     * 
     * @param offs The character offset.
     * @return The line.
     */
    public int getLineOfOffset(int offs)
    {
        if (getGUIComponent() != null)
        {
            return ((WowEditBox)getGUIComponent()).getLineOfOffset(offs);
        }
        return 0;
    }

    /**
     * Returns the line offset.
     * 
     * @param linenum The number of the line.
     * @return The line offset.
     */
    public int getLineOffset(int linenum)
    {
        if (getGUIComponent() != null)
        {
            return ((WowEditBox)getGUIComponent()).getLineOffset(linenum);
        }
        return 0;
    }

    /**
     * Scroll the text in the container the specified number of lines and columns.
     * 
     * @param scrollLines
     * @param scrollColumns
     */
    public void scroll(int scrollLines, int scrollColumns)
    {
        if (getGUIComponent() != null)
        {
            ((WowEditBox)getGUIComponent()).scroll(scrollLines, scrollColumns);
        }
    }

    /**
     * Replaces selected text from the edit box with the newText string.
     * 
     * @param newText The replacement text string.
     */
    public void replaceSelection(String newText)
    {
        if (getGUIComponent() != null)
        {
            ((WowEditBox)getGUIComponent()).replaceSelection(newText);
        }
    }

    /**
     * Selects text from the edit box defined by the start and end parameter.
     * @param start The idx of the first selected character of the edit box text
     * @param end The idx of the first non selected character of the edit box text
     */
    public void setSelection(int start, int end)
    {
        if (getGUIComponent() != null)
        {
            ((WowEditBox)getGUIComponent()).select(start, end);
        }
    }

    /**
     * Returns the tabstops for the edit box.
     * 
     * @return the tabstops.
     */
    public String getTabstops()
    {
        return tabstops;
    }

    /**
     * Sets the tabstops for the edit box.
     * 
     * @param tabstops The tabstops to set.
     */
    public void setTabstops(String tabstops)
    {
        this.tabstops = tabstops;
    }

    /**
     * Undo the last edit/paste/delete.
     */
    public void undo()
    {
        if (getGUIComponent() != null)
        {
            ((WowEditBox)getGUIComponent()).undo();
        }
    }

    /**
     * Clears the current selection, if any.
     */
    public void clearSelection()
    {
        if (getGUIComponent() != null)
        {
            String selectedText = ((WowEditBox)getGUIComponent()).getSelectedText();
            // select(0, 0) collapses the selection and moves the caret to offset 0. With nothing
            // selected, the caret is left where it is.
            if (selectedText != null && selectedText.length() > 0)
            {
                ((WowEditBox)getGUIComponent()).select(0, 0);
            }
        }
    }

    /**
     * Copy the selected text to the clipboard.
     */
    public void copy()
    {
        if (getGUIComponent() != null)
        {
            ((WowEditBox)getGUIComponent()).copy();
        }
    }

    /**
     * Move the selected text to the clipboard.
     */
    public void cut()
    {
        if (getGUIComponent() != null)
        {
            ((WowEditBox)getGUIComponent()).cut();
        }
    }
    
    /**
     * Paste data from the clipboard.
     */
    public void paste()
    {
        if (getGUIComponent() != null)
        {
            ((WowEditBox)getGUIComponent()).paste();
        }
    }
    
    
	// -----------------------------------------------------------------------
	// Implementation of Initializable
	// -----------------------------------------------------------------------
    @Override
    public void setInitialized()
    {
        // save the design-time set edit box content, 
        // to be used in initialize() below
        initialText = text;
    }

    @Override
    public void initialize()
    {
        // setText casts the widget without a check, so this must run after the widget is created.
        setText(initialText);
    }


    @Override
    public void addListeners()
    {
        // super adds the key and focus listeners first.
        super.addListeners();
        
        ((WowEditBox)getGUIComponent()).addWowTextListener(textlistener = new WowTextListener()
        {

            public void textChanged()
            {
                // The flag is set before the event is pushed so the remote side reads an
                // up-to-date modify state.
                setModifyFlag();
                pushEvent(9, 0);
            }
            
            public void inputTerminated(String input)
            {
                pushEvent(12, 0);
            }

            public void mouseClickedOnScroll(boolean vorh)
            {
                // true pushes event 11, false pushes event 10, both with a zero argument.
                if (vorh)
                {
                    pushEvent(11, 0);
                }
                else
                {
                    pushEvent(10, 0);
                }
            }
        });
    }
}

/*
 * Composite combo box that holds one inner component at a time behind ComboBoxComponent and
 * forwards nearly every call to it. setStyle picks the inner kind: style 0 builds a text field
 * over an always-visible list, style 1 an editable JComboBox, and style 2 a non-editable one.
 * Switching styles copies the items across and reapplies the cached colours, font, enabled and
 * visible flags. Text written into an editor passes through MyDocument, which calls check to cut
 * it to maxtext. Inner events are relayed to three listener vectors. The font metrics shared in fm
 * fix the height of the JComboBox styles at 1.4 times the font height.
 */
package com.cymevel.wow.gui.client;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public class WowComboBox extends JComponent implements WowComposite, ScrollPaneConstants
{
    private static int MIXED_CASE = 0;
    private static int UPPER_CASE = MIXED_CASE+1;
    private static int LOWER_CASE = UPPER_CASE+1;
    /**
     * Style codes read by setStyle: 0 builds SimpleComboBox, 1 an editable ClassicComboBox and 2 a
     * non-editable one.
     */
    private static int SIMPLE_COMBO = 0;
    private static int DPCOMBO_COMBO = SIMPLE_COMBO+1;
    private static int DPLIST_COMBO = DPCOMBO_COMBO+1;
    /**
     * Extra height as a fraction of the font height: every fixed height here is (0.4 + 1) *
     * fm.getHeight(), so a font 20 pixels high yields 28.
     */
    private static final float DEFAULT_INSETS = (float)0.4;

    private boolean hscrollEnabled = true;

    /**
     * Current style code; its default of 0 makes the constructor build the SIMPLE_COMBO layout.
     */
    private int style;
    /**
     * The inner component that the public calls are forwarded to; setStyle replaces it when the
     * style changes.
     */
    private ComboBoxComponent comboComponent;

    /**
     * These cached values, together with enabled and visible below, are reapplied by setStyle to
     * each new inner component; a null font is stored but not passed on.
     */
    private Color background;
    private Color foreground;
    private Font font;

    private boolean enabled = true;
    private boolean visible = true;

    private int cursel = -1;
    private int maxtext = -1;

    /**
     * Selection listeners may be added twice and are then called twice, while text and popup
     * listeners are kept unique.
     */
    private Vector comboboxlisteners = new Vector();
    private Vector textlisteners = new Vector();
    private Vector popuplisteners = new Vector();
    /**
     * Checking document of the current inner component; it is set while building the simple style
     * or while wiring the editable classic style.
     */
    private MyDocument textdocument;

    /**
     * Last size passed to setSize, kept so setStyle can size a replacement component the same way;
     * both stay 0 until setSize is first called.
     */
    private int w, h;
    /**
     * Font metrics of the latest non-null font, written by the inner components' setFont and read
     * by every height calculation; null until a font has been applied.
     */
    private FontMetrics fm;

    //allows to check the input while the user is typing
    private static class MyDocument extends PlainDocument
    {
    private static final long serialVersionUID = 1L;
    
        WowComboBox parent;
        JTextComponent jtxt;

        /**
         * Keeps the owning combo and the text component this document backs, because check
         * measures the text already in that component.
         */
        MyDocument(WowComboBox parent, JTextComponent jtxt)
        {
            this.parent = parent;
            this.jtxt = jtxt;
        }

        /**
         * Typing, paste, setText and replaceSelection all insert through here, so the maxtext
         * limit covers each of them.
         */
        public void insertString(int offs, String str, AttributeSet attributes) throws BadLocationException
        {
            //let parent check the input
            if(parent != null)
            {
                myinsertString(offs, str, attributes);
            }
            else
            {
                super.insertString(offs, str, attributes);
            }
        }

        private void myinsertString(int offs, String str, AttributeSet attributes) throws BadLocationException
        {
            // check may return a shortened string or null; null means nothing fits, so the insert
            // is dropped silently and the document stays unchanged.
            str = parent.check(jtxt, str);
            if(str == null)
            {
                return;
            }
            super.insertString(offs, str, attributes);
        }
    }

    /**
     * The component that should receive focus: the text field for the simple style, or the
     * JComboBox itself for the classic styles.
     */
    public Component getFocusOwner( )
    {
        return comboComponent.getFocusOwner( );
    }

    //textfield as editor above an always visible list
    private class SimpleComboBox extends JPanel implements ComboBoxComponent,ListSelectionListener
    {
        /**
         * The simple style shows both parts at once: the text field on top and the scrolling list
         * filling the rest of the panel.
         */
        WowComboBox parent;
        JTextField textfield;
        JList listbox;
        JScrollPane comboScrollPane;
        DefaultListModel listmodel;

        public SimpleComboBox(WowComboBox parent)
        {
            super.setLayout(new BorderLayout());
            this.parent = parent;
            textfield = new JTextField();
            // Creating the document here also replaces the outer textdocument, so it always refers
            // to the newest simple component's field.
            textdocument = new MyDocument(parent, textfield);
            textfield.setDocument( textdocument );
            listmodel = new DefaultListModel();
            listbox = new JList(listmodel);
            // The scroll bar policy constants come from ScrollPaneConstants, which the outer class
            // implements.
            comboScrollPane = new JScrollPane(listbox, VERTICAL_SCROLLBAR_AS_NEEDED, HORIZONTAL_SCROLLBAR_AS_NEEDED);
            add(textfield, BorderLayout.NORTH);
            add(comboScrollPane, BorderLayout.CENTER);
            doLayout();
        }

        /**
         * The style argument is not used here; the field's document listener feeds the text
         * listeners, and this panel listens to the list's selection.
         */
        public void addListeners(int newstyle)
        {
            textfield.getDocument().addDocumentListener(createDocumentListener());
            listbox.addListSelectionListener(this);
        }

        //when listbox fires, update textfield and relay to parent's listeners
        public void valueChanged(ListSelectionEvent e)
        {
            // Adjusting events fired during a drag are skipped, so a selection is reported only
            // once it settles. Writing the value into the field runs through MyDocument, which
            // cuts a long item to maxtext, and notifies text listeners before selection listeners;
            // a cleared selection empties the field.
            if (!e.getValueIsAdjusting())
            {
                textfield.setText((String)listbox.getSelectedValue());
                WowComboBoxEvent cbe = new WowComboBoxEvent(this);
                fireSelectionChanged(cbe);
            }
        }
        /**
         * These are no-ops because the list sits permanently on the form, which is also why
         * isPopupVisible always answers true.
         */
        public void setPopupVisible(boolean v)
        {
            //combo list always shows straight on the form
        }
        public boolean isPopupVisible()
        {
            return true;
        }
        public void setEditable(boolean e)
        {
            //textfield always shows straight on the form: always editable
        }
        public Component getFocusOwner( )
        {
            return textfield;
        }
        /**
         * Inserts before idx when 0 <= idx < size and appends otherwise; with three items, idx 1
         * inserts at position 1, while idx 3, 7 or -1 all append.
         */
        public void intAddItem(int idx, String item)
        {
            if (idx >= 0 && idx < listmodel.getSize())
            {
                listmodel.add(idx, item);
            }
            else
            {
                listmodel.addElement(item);
            }
        }

        /**
         * Hands the items over with indices 0, 1, 2 and so on; on an empty target each index
         * equals the current size, so every item is appended and the order is kept.
         */
        public void copyTo(ComboBoxComponent newcc)
        {
            int i = 0;
            for (java.util.Enumeration en = listmodel.elements(); en.hasMoreElements();)
            {
                newcc.intAddItem(i++,(String)en.nextElement());
            }
        }
        /**
         * textfield is still null while the JPanel constructor installs the look-and-feel colours
         * and font through these overrides, hence the null checks here and in the overrides below.
         */
        public void setBackground(Color bg)
        {
            super.setBackground(bg);
            if(textfield != null)
            {
                textfield.setBackground(bg);
                listbox.setBackground(bg);
            }
        }
        public void setForeground(Color f)
        {
            super.setForeground(f);
            if(textfield != null)
            {
                textfield.setForeground(f);
                listbox.setForeground(f);
            }
        }
        public void setFont(Font f)
        {
            super.setFont(f);
            if(f != null)
            {
                // Stores into the outer fm, which the height rules of WowComboBox.setSize and
                // getComboHeight share.
                fm = getFontMetrics(f);
            }
            if(textfield != null)
            {
                textfield.setFont(f);
                listbox.setFont(f);
                if(fm != null)
                {
                    // Only the preferred height is set, to 1.4 times the font height at the
                    // field's current width; BorderLayout then gives the list whatever height
                    // remains.
                    textfield.setPreferredSize(new Dimension(textfield.getWidth(), (int)((DEFAULT_INSETS + 1.0F) * fm.getHeight())));
                }
            }
        }
        
        /**
         * Reapplies the field's preferred height after a resize; with no font metrics yet, only
         * the panel itself is resized.
         */
        public void setSize(int width, int height)
        {
        	super.setSize(width, height);
            if(textfield != null)
            {
                if(fm != null)
                {
                    textfield.setPreferredSize(new Dimension(textfield.getWidth(), (int)((DEFAULT_INSETS + 1.0F) * fm.getHeight())));
                }
            }
        }
        
        public void setEnabled(boolean e)
        {
            super.setEnabled(e);
            if(textfield != null)
            {
                textfield.setEnabled(e);
                listbox.setEnabled(e);
            }
        }
        public void setVisible(boolean v)
        {
            super.setVisible(v);
            if(textfield != null)
            {
                textfield.setVisible(v);
                listbox.setVisible(v);
                comboScrollPane.setVisible(v);
            }
        }
        public int getCursel()
        {
            return listbox.getSelectedIndex();
        }
        /**
         * Returns a single space, not an empty string, when no row is selected; the classic style
         * and the outer getSeltext use the same sentinel.
         */
        public String getSeltext()
        {
            String Return = " ";
            if(listbox.getSelectedIndex() >= 0)
            {
                Return = (String)listbox.getSelectedValue();
            }
            return(Return);
        }
        /**
         * Selects the first row equal to item and scrolls it into view; a value not in the list
         * leaves the selection unchanged, and null clears it.
         */
        public void setCursel(String item)
        {
            listbox.setSelectedValue(item, true);
        }

        public void intRemoveItem(int idx)
        {
            listmodel.remove(idx);
        }

        public void intRemoveAllItems()
        {
            listmodel.removeAllElements();
        }

        public void clearSelection()
        {
            listbox.getSelectionModel().clearSelection();
        }

        public int getEditSelectionStart()
        {
            return textfield.getSelectionStart();
        }
        public int getEditSelectionEnd()
        {
            return textfield.getSelectionEnd();
        }
        public void setEditSelection(int start, int end)
        {
            textfield.select(start, end);
        }
        public void setSelectedIndex(int i)
        {
            listbox.setSelectedIndex(i);
        }
        /**
         * Returns null rather than an empty array when the list is empty; intsetSelectedItem turns
         * that null into an empty array.
         */
        public String[] getItems()
        {
            String[] Return = null;
            ListModel lm = listbox.getModel();
            int lmsize = -1;
            if(lm != null && (lmsize = lm.getSize()) > 0)
            {
                Return = new String[lmsize];
                for(int i = 0; i < lmsize; i++)
                {
                    Return[i] = (String)lm.getElementAt(i);
                }
            }
            return(Return);
        }

        /**
         * Reads the field, which can differ from the selected row once the user has typed.
         */
        public String getText()
        {
            String Return = textfield.getText();
            if(Return == null)
            {
                Return = "";
            }
            return(Return);
        }
        public void copy()
        {
            textfield.copy();
        }
        public void cut()
        {
            if(textfield.isEditable())
            {
                textfield.cut();
            }
        }
        /**
         * Goes through the outer intPaste, so clipboard text is inserted via MyDocument and
         * limited exactly like typed text.
         */
        public void paste()
        {
            parent.intPaste(textfield);
        }
    }
    
    /**
     * Drop-down built on JComboBox: style 1 makes it editable with a checking document in its
     * editor, and style 2 keeps it pick-only. Every edit-related method casts the editor component
     * to JTextComponent.
     */
    private class ClassicComboBox extends JComboBox implements ComboBoxComponent, ActionListener, PopupMenuListener
    {
        WowComboBox parent;
        
        public ClassicComboBox(WowComboBox parent)
        {
            super();
            this.parent = parent;
                
        }
        
        public void addListeners(int newstyle)
        {
            addPopupMenuListener(this);
            addActionListener(this);
            // Only the editable style gets the checking document. The document listener is added
            // after setDocument because it must watch the new document, not the replaced one.
            if(newstyle == DPCOMBO_COMBO)
            {
                //installs a checking document in the editor
                textdocument = new MyDocument(parent, (JTextComponent)getEditor().getEditorComponent());
                ((JTextComponent)getEditor().getEditorComponent()).setDocument( textdocument );
                ((JTextComponent)getEditor().getEditorComponent()).getDocument().addDocumentListener(createDocumentListener());
            }  
        }
        
        /**
         * JComboBox fires an action when the selection changes and, in the editable style, when
         * the editor commits its text, so selection listeners hear both kinds of event.
         */
        public void actionPerformed(ActionEvent ae)
        {
            //when user changes selection, fire external listener
            WowComboBoxEvent cbe = new WowComboBoxEvent(this);
            WowComboBox.this.fireSelectionChanged(cbe);
        }

        /**
         * Only the opening of the popup is relayed; closing and cancelling are ignored.
         */
        public void popupMenuWillBecomeVisible(PopupMenuEvent e)
        {
            WowComboBoxEvent cbe = new WowComboBoxEvent(this);
            WowComboBox.this.firePopupEvent(cbe);
        }
        public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
        {}
        public void popupMenuCanceled(PopupMenuEvent e)
        {}
        
        public void setPopupVisible(boolean v)
        {
            super.setPopupVisible(v);
        }
        
        public boolean isPopupVisible()
        {
            return super.isPopupVisible();
        }
        
        public void setEditable(boolean e)
        {
            super.setEditable(e);
        }
        public Component getFocusOwner( )
        {
            return this;
        }
        
        /**
         * Follows the same index rule as the simple style. On an empty combo, JComboBox.addItem
         * also selects the first item, which fires actionPerformed and so reaches selection
         * listeners, for example while setStyle copies items in.
         */
        public void intAddItem(int idx, String item)
        {
            if (idx >= 0 && idx < getItemCount())
            {
                super.insertItemAt(item, idx);
            }
            else
            {
                super.addItem(item);
            }
        }

        /**
         * Copies in index order; the target's own intAddItem decides whether each index inserts or
         * appends.
         */
        public void copyTo(ComboBoxComponent newcc)
        {
            int numelem = super.getItemCount();
            for (int i = 0; i <numelem; i++)
            {
                newcc.intAddItem(i,(String)super.getItemAt(i));
            }
        }
        public void setBackground(Color bg)
        {
            super.setBackground(bg);
        }
        public void setForeground(Color f)
        {
            super.setForeground(f);
        }
        /**
         * Besides caching the metrics in the outer fm, a new font immediately resizes the combo to
         * 1.4 times the font height at its current width.
         */
        public void setFont(Font f)
        {
            super.setFont(f);
            if(f != null)
            {
                fm = getFontMetrics(f);
                super.setSize(getWidth(), (int)((DEFAULT_INSETS + 1.0F) * fm.getHeight()));
            }
        }
        
        /**
         * The requested height is replaced by the font-derived height; while fm is null the whole
         * call is ignored and the size stays as it was.
         */
        public void setSize(int width, int height)
        {
            if(fm != null)
            {
                super.setSize(width, (int)((DEFAULT_INSETS + 1.0F) * fm.getHeight()));
            }
        }
        
        public void setEnabled(boolean e)
        {
            super.setEnabled(e);
        }
        public void setVisible(boolean v)
        {
            super.setVisible(v);
        }
        public int getCursel()
        {
            return super.getSelectedIndex();
        }
        public void setCursel(String item)
        {
            super.setSelectedItem(item);
        }
        /**
         * A single space when nothing is selected, matching the simple style.
         */
        public String getSeltext()
        {
            String Return = " ";
            if(super.getSelectedIndex() >= 0)
            {
                Return = (String)super.getSelectedItem();
            }
            return(Return);
        }
        
        public void intRemoveItem(int idx)
        {
            super.removeItemAt(idx);
        }
        
        public void intRemoveAllItems()
        {
            super.removeAllItems( );
        }
        
        /**
         * Index -1 clears the JComboBox selection.
         */
        public void clearSelection()
        {
            super.setSelectedIndex(-1);
        }
        
        public int getEditSelectionStart()
        {
            return(((JTextComponent)getEditor().getEditorComponent()).getSelectionStart());
        }
        public int getEditSelectionEnd()
        {
            return(((JTextComponent)getEditor().getEditorComponent()).getSelectionEnd());
        }
        public void setEditSelection(int start, int end)
        {
            ((JTextComponent)getEditor().getEditorComponent()).select(start,end);
        }
        public void setSelectedIndex(int i)
        {
            super.setSelectedIndex(i);
        }

        public String[] getItems()
        {
            String[] Return = null;
            int cbsize = -1;
            if((cbsize = getItemCount()) > 0)
            {
                Return = new String[cbsize];
                for(int i = 0; i < cbsize; i++)
                {
                    Return[i] = (String)getItemAt(i);
                }
            }
            return(Return);
        }

        /**
         * In the editable style this returns whatever is in the editor, typed or not; otherwise it
         * returns the selected item, or a single space when nothing is selected.
         */
        public String getText()
        {
            String Return = "";
            if(isEditable())
            {
                Return = ((JTextComponent)getEditor().getEditorComponent()).getText();
            }
            else
            {
                Return = getSeltext();
            }
            return(Return);
        }

        public void copy()
        {
            ((JTextComponent)getEditor().getEditorComponent()).copy();
        }
        public void cut()
        {
            ((JTextComponent)getEditor().getEditorComponent()).cut();
        }
        public void paste()
        {
            parent.intPaste(((JTextComponent)getEditor().getEditorComponent()));
        }
    }
    
    /**
     * A GridLayout with one column lets the single child fill the whole area. The style field is
     * still 0 here, so this first setStyle call builds the simple style.
     */
    public WowComboBox()
    {
        setLayout(new GridLayout(0,1));
        setStyle(style);
    }

    public void setHScrollEnabled(boolean b)
    {
        hscrollEnabled = b;
    }

    /**
     * Rebuilds only when there is no inner component yet or the style differs; asking for the
     * current style again just stores it.
     */
    public void setStyle(int style)
    {
        ComboBoxComponent oldcc = null;
        if(comboComponent == null || this.style != style)
        {
            oldcc = comboComponent;
            if(style == SIMPLE_COMBO)
            {
                comboComponent = new SimpleComboBox(this);
            }
            else if(style == DPCOMBO_COMBO)
            {
                comboComponent = new ClassicComboBox(this);
                comboComponent.setEditable(true);
            }
            else if(style == DPLIST_COMBO)
            {
                comboComponent = new ClassicComboBox(this);
                comboComponent.setEditable(false);
            }
            // Listeners are attached before the items are copied, so copying into a classic
            // component can already notify selection listeners through its auto-selected first
            // item.
            comboComponent.addListeners(style);
            
            if (oldcc !=null)
            {
                // Only items are copied; the old component's selection and edited text are not
                // carried over.
                oldcc.copyTo(comboComponent);     
            }
            // The old component is detached, and the new one becomes the only child.
            removeAll();
            add((JComponent)comboComponent);
            comboComponent.setBackground(background);
            comboComponent.setForeground(foreground);
            if (font != null)
            {
                // A null font is skipped, so the new component keeps its look-and-feel font.
                comboComponent.setFont(font);
            }
            comboComponent.setEnabled(enabled);
            comboComponent.setVisible(visible);
        }
        
        this.style = style;
        // After a real switch, the last size given to setSize is reapplied so the new component
        // gets its style's height rule; the first build skips this step.
        if (oldcc != null && w > 0 && h > 0)
        {
            setSize(w, h);
        }
        oldcc = null;
    }
    
    public void setPopupVisible(boolean v)
    {
        comboComponent.setPopupVisible(v);
    }
    
    public boolean isPopupVisible()
    {
        return comboComponent.isPopupVisible();
    }
    
    /**
     * Positions follow the inner component's rule: an index inside the current range inserts, and
     * anything else appends.
     */
    public void intAddItem(int idx, String item)
    {
        comboComponent.intAddItem(idx,  item);
    }
    
    public void setBackground(Color bg)
    {
        background = bg;
        if (comboComponent != null)
        {
            comboComponent.setBackground(bg);
        }
    }
    
    public void setForeground(Color f)
    {
        foreground = f;
        if (comboComponent != null)
        {
            comboComponent.setForeground(f);
        }
    }

    public void setEnabled(boolean e)
    {
        enabled = e;
        if(comboComponent != null)
        {
            comboComponent.setEnabled(e);
        }
    }

    public void setVisible(boolean v)
    {
        visible = v;
        if(comboComponent != null)
        {
            comboComponent.setVisible(v);
        }
    }

    /**
     * -1 means there is no selection, or no inner component yet.
     */
    public int getCursel()
    {
        if(comboComponent != null)
        {
            return(comboComponent.getCursel());
        }
        return(-1);
    }
    
    public void setCursel(String item)
    {
        if(comboComponent != null)
        {
            comboComponent.setCursel(item);
        }
    }

    public String getSeltext()
    {
        String Return = " ";
        if(comboComponent != null)
        {
            Return = comboComponent.getSeltext();
        }
        return(Return);
    }

    public void intRemoveItem(int idx)
    {
        if(comboComponent != null)
        {
            comboComponent.intRemoveItem(idx);
        }
    }

    public void intRemoveAllItems()
    {
        if(comboComponent != null)
        {
            comboComponent.intRemoveAllItems();
        }
    }

    public void clearSelection()
    {
        if(comboComponent != null)
        {
            comboComponent.clearSelection();
        }
    }
    
    public int getEditSelectionStart()
    {
        return(comboComponent.getEditSelectionStart());
    }
    
    public int getEditSelectionEnd()
    {
        return(comboComponent.getEditSelectionEnd());
    }

    public void setEditSelection(int start, int end)
    {
        comboComponent.setEditSelection(start,end);
    }

    public void setMaxtext(int maxtext)
    {
        this.maxtext = maxtext;
    }

    /**
     * Called by MyDocument before each insert. Empty input passes through unchanged; otherwise
     * this returns the result of checkMaxtext, which is the text itself, a shortened prefix, or
     * null to reject it.
     */
    public String check(JTextComponent txt, String str)
    {
        String Return = null;
        int len = txt.getDocument().getLength();
        int strLen = str.length();
        if(strLen == 0)
        {
            return(str);
        }
        if((Return = checkMaxtext(str, len, strLen)) == null)
        {
            return(Return);
        }
        return(Return);
    }

    //truncates str so the text does not exceed maxtext, null if nothing fits
    private String checkMaxtext(String str, int len, int strLen)
    {
        int diff;

        // A maxtext of 0 or less, including the initial -1, means no limit. Otherwise diff is the
        // overrun: with maxtext 10 and 8 characters present, inserting 5 gives diff 3, so the
        // first 2 are kept; with 10 present, inserting 2 gives diff 2, which is at least the
        // length, so null rejects it.
        if(maxtext > 0)
        {
            if((diff = len + strLen - maxtext) > 0)
            {
                if(diff >= strLen)
                {
                    return(null);
                }
                else
                {
                    str = str.substring(0, strLen - diff);
                    return(str);
                }
            }
            return(str);
        }
        return(str);
    }

    public String getText()
    {
        String Return;

        Return = comboComponent.getText();

        return(Return);
    }
    
    private int getIndexOfExactItem(Object[] items,String str)
    {
        for (int i = 0; i < items.length; i++)
        {
            if (items[i].toString().equals(str))
            {
                return(i);
            }
        }
        return(-1);
    }
    
    private int getIndexOfExactItemIgnoreCase(Object[] items,String str)
    {
        for (int i = 0; i < items.length; i++)
        {
            if (items[i].toString().equalsIgnoreCase(str))
            {
                return(i);
            }
        }
        return(-1);
    }
    
    private int getIndexOfItemStartingWith(Object[] items,String str)
    {
        str = str.toLowerCase();
        for (int i = 0; i < items.length; i++)
        {
            if (items[i].toString().toLowerCase().startsWith(str))
            {
                return(i);
            }
        }
        return(-1);
    }    
    /**
     * Tries matches in order of strictness: exact first, then ignoring case, then the first item
     * that starts with str ignoring case; returns -1 if none match.
     */
    private int getIndexOfItem(Object[] items,String str)
    {
        int i;
        if ((i = getIndexOfExactItem(items,str)) >= 0)
        {
            return(i);
        }
        if ((i = getIndexOfExactItemIgnoreCase(items,str)) >= 0)
        {
            return(i);
        }
        return(getIndexOfItemStartingWith(items, str));
    }

    //selects the item best matching the given text
    private void intsetSelectedItem(String s)
    {
            int index;
            String[] items;

            // With the items Apple and apricot, "APRICOT" selects index 1 in the case-insensitive
            // pass and "ap" selects index 0 by prefix; an empty string selects the first item, and
            // text matching nothing gives -1, which clears the selection.
            items = comboComponent.getItems();
            if (items == null)
            {
                items = new String[0];
            }
            index = getIndexOfItem(items,s);
            // The selection is touched only when it would change, so reselecting the current item
            // fires no events from here.
            if (index != getCursel())
            {
                comboComponent.setSelectedIndex(index);
            }
    }        

    
    /**
     * Does not write t into the editor; it selects the best-matching item, and the inner component
     * then shows that item's text.
     */
    public void setText(String t)
    {
        intsetSelectedItem(t);
    }

    public void copy()
    {
        comboComponent.copy();
    }
    
    public void cut()
    {
        comboComponent.cut();
    }
    
    public void paste()
    {
        comboComponent.paste();
    }
    
    /**
     * Reads the clipboard as a string and replaces the selection, or inserts at the caret when
     * nothing is selected; either way the text goes through the document, so MyDocument truncates
     * it. Any failure, such as no text on the clipboard, is printed and nothing is inserted.
     */
    private void intPaste(JTextComponent jtxt)
    {
        Clipboard clipboard = getToolkit().getSystemClipboard();
        Transferable clipData = clipboard.getContents(this);
        try
        {
            String clipString = (String)clipData.getTransferData(DataFlavor.stringFlavor);
            if (jtxt.getSelectionStart() != jtxt.getSelectionEnd())
            {
                jtxt.replaceSelection(clipString);
            }
            else
            {
                jtxt.getDocument().insertString(jtxt.getCaretPosition(), clipString, null);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public void addWowComboBoxListener(WowComboBoxListener cbl)
    {
        comboboxlisteners.add(cbl);
    }
    public void removeWowComboBoxListener(WowComboBoxListener cbl)
    {
        comboboxlisteners.remove(cbl);
    }

    /**
     * Each call makes a new listener, one for each document wired by addListeners. Only inserts
     * and removals notify text listeners; attribute changes are ignored.
     */
    private DocumentListener createDocumentListener()
    {
        DocumentListener documentListener = new DocumentListener()
        {
            private void handleEvent(DocumentEvent e,int cp,boolean isinsert)
            {
                if(!textlisteners.isEmpty())
                {
                    fireTextValueChanged();
                }
            }
            public void changedUpdate(DocumentEvent e)
            {
            }
            public void insertUpdate(DocumentEvent e)
            {
                handleEvent(e,e.getOffset()+e.getLength(),true);
            }
            public void removeUpdate(DocumentEvent e)
            {
                handleEvent(e,Math.max(0,e.getOffset()-e.getLength()+1),false);
            }
        };
        return(documentListener);
    }
    
    /**
     * A listener that is already present is not added again, unlike in addWowComboBoxListener.
     */
    public void addWowTextListener(WowTextListener tl)
    {
        if(!textlisteners.contains(tl))
        {
            textlisteners.addElement(tl);
        }
    }

    public void removeTextListeners(WowTextListener tl)
    {
        if(textlisteners.contains(tl))
        {
            textlisteners.removeElement(tl);
        }
    }

    public void addPopupMenuListener(WowPopupListener tl)
    {
        if(!popuplisteners.contains(tl))
        {
            popuplisteners.addElement(tl);
        }
    }

    public void removePopupMenuListeners(WowPopupListener tl)
    {
        if(popuplisteners.contains(tl))
        {
            popuplisteners.removeElement(tl);
        }
    }   
    
    /**
     * Listeners are told only that the text changed, so they must call getText to read it.
     */
    public void fireTextValueChanged()
    {
        WowTextListener tl = null;
        for(java.util.Enumeration en = textlisteners.elements(); en.hasMoreElements();)
        {
            tl = (WowTextListener)en.nextElement();
            tl.textChanged();
        }
    }

    /**
     * The event passed on was built with the inner component, not with this WowComboBox.
     */
    public void fireSelectionChanged(WowComboBoxEvent cbe)
    {
        for (java.util.Enumeration e = comboboxlisteners.elements(); e.hasMoreElements(); )
        {
            ((WowComboBoxListener)e.nextElement()).selectionChanged(cbe);
        }
    }
    
    /**
     * The event argument is not forwarded; each popup listener gets a plain popupVisible call.
     */
    public void firePopupEvent(WowComboBoxEvent cbe)
    {
        //relay event to external listener
        for (java.util.Enumeration e = popuplisteners.elements(); e.hasMoreElements(); )
        {
            ((WowPopupListener)e.nextElement()).popupVisible();
        }
    }
    
    /**
     * A null font is only cached, and the inner component keeps its current font.
     */
    public void setFont(Font f)
    {
        font = f;
        if(font != null && comboComponent != null)
        {
            comboComponent.setFont(f);
        }
    }
    
    /**
     * Records the request for setStyle and forwards it, then sizes this component only once font
     * metrics exist. The simple style takes the full size, while the classic styles keep the width
     * with a fixed height, so setSize(200, 150) with a font 20 pixels high ends at 200 by 28.
     */
    public void setSize(int width, int height)
    {
        w = width;
        h = height;
        if (comboComponent != null)
        {
            comboComponent.setSize(width, height);
        }
        if(fm != null)
        {
            if (style == SIMPLE_COMBO)
            {
               super.setSize(width, height);
            }
            else
            {
               super.setSize(width, (int)((DEFAULT_INSETS + 1.0F) * fm.getHeight()));
            }
        }
    }
    
    /**
     * Uses the same 1.4-times-font-height rule as the classic styles, and falls back to the
     * current height before any font metrics exist.
     */
    public int getComboHeight( )
    {
		if (fm != null)
		{
			return (int)((DEFAULT_INSETS + 1.0F) * fm.getHeight());
		}
		else
		{
			return getSize().height;
		}
   }

    /**
     * The contract both inner styles implement, so WowComboBox can forward calls without knowing
     * which style is active.
     */
    public static interface ComboBoxComponent
    {
        public void setPopupVisible(boolean v);
        public boolean isPopupVisible();
        public void setEditable(boolean e);
        public Component getFocusOwner( );
        public void intAddItem(int idx, String item);
        public void intRemoveItem(int idx);
        public void intRemoveAllItems();
        public void copyTo(ComboBoxComponent newcc);
        public void setBackground(Color bg);
        public void setForeground(Color f);
        public void setFont(Font f);
        public void setEnabled(boolean e);
        public void setVisible(boolean v);
        public int getCursel();
        public void setCursel(String item);
        public String getSeltext();
        public String getText();
        public void clearSelection();
        public void addListeners(int newstyle);
        public int getEditSelectionStart();
        public int getEditSelectionEnd();
        public void setEditSelection(int start, int end);
        public void setSelectedIndex(int i);
        public String[] getItems();
        public void copy();
        public void cut();
        public void paste();
        public void setSize(int width, int height);

    }

}

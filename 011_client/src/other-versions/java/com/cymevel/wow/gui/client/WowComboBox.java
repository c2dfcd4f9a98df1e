/*
 * A Swing combo box wrapper that can switch at run time between three inner widgets: a text field
 * over an always-shown list, an editable drop-down, and a drop-down whose editor is a label. Most
 * public calls forward through the ComboBoxComponent interface to the current widget. setStyle
 * swaps widgets, copying the items and reapplying the cached colours, font, enabled and visible
 * state and size. Typed and pasted text passes through MyDocument into check, which enforces
 * maxtext. Mouse, key and focus listeners added to the wrapper reach the inner parts through
 * proxies. Selection, text and popup events go to the wrapper's own listener lists, and
 * fireEditChange and fireClick mute them during programmatic changes.
 */
package com.cymevel.wow.gui.client;

import java.awt.AWTEventMulticaster;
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
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ComboBoxEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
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
    /**
     * Style codes accepted by setStyle: 0 builds a text field above an always-shown list, 1 an
     * editable drop-down whose editor text goes through MyDocument, and 2 a drop-down whose editor
     * is a read-only label.
     */
    private static  int     SIMPLE_COMBO = 0;
    private static  int     DPCOMBO_COMBO           = 1;
    private static  int     DPLIST_COMBO            = 2;
    private static  final float DEFAULT_INSETS = (float) 0.4;

    /**
     * Current style code; it starts at 0, so the constructor builds the simple form first.
     */
    private         int                     style;
    /**
     * The inner widget that does the real work; most public methods below forward to it, and
     * setStyle replaces it.
     */
    private         ComboBoxComponent    comboComponent;
    /**
     * Colours and font last set on this wrapper. They are kept so setStyle can apply them to a
     * replacement inner widget, and the getters return them in place of the inherited values.
     */
    private Color background,foreground;
    private Font    font;
    /**
     * Methods whose names start with int change the item list. copyTo and addListeners are called
     * by setStyle when it swaps widgets, and the focus hooks do nothing unless an implementation
     * overrides them.
     */
    public interface ComboBoxComponent // the interface all the combo types comply to
    {
        void setPopupVisible(boolean v);
        boolean isPopupVisible();
        void setEditable(boolean e);
        Component getFocusOwner();
        void intAddItem(int idx, String item);
        void intRemoveItem(int idx);
        void intRemoveAllItems();
        void copyTo(ComboBoxComponent newcc);
        void setBackground(Color bg);
        void setForeground(Color f);
        void setFont(Font f);
        void setEnabled(boolean e);
        void setVisible(boolean v);
        int     getCursel();
        void    setCursel(int idx);
        String  getSeltext();
        String  getText();
        void    clearSelection();
        void    addListeners(int newstyle); // now the combo is fully configured -> add the DocumentListeners/ListSelectionListeners/ItemListeners
        int     getEditSelectionStart();
        int     getEditSelectionEnd();
        void    setEditSelection(int start, int end);
        void    setSelectedIndex(int i);
        String[] getItems();
        void copy();
        void cut();
        void paste();
        Component [] GetComponents();
        void setSize(int width, int height);
        
    	default void handleFocusGained() {
        	// Do Nothing Default
        }
        default void handleFocusLost() {
        	// Do Nothing Default
        }

    }

        /**
         * Enabled and visible states, cached for the same reason as the colours: setStyle
         * reapplies them to each new inner widget.
         */
        private boolean enabled = true;
        private boolean visible = true;

        /**
         * Maximum document length enforced by checkMaxtext; any value of 0 or below, including the
         * default -1, means no limit.
         */
        private int     maxtext = -1;

        /**
         * Selection listeners; added without a duplicate check, unlike the text and popup listener
         * lists.
         */
        private Vector<WowComboBoxListener> comboboxlisteners = new Vector<WowComboBoxListener>();

        /**
         * Shared switch for text-change events: fireTextValueChanged does nothing while it is
         * false. disableTextListeners and setTextListenersEnabled save and restore it around
         * programmatic edits.
         */
        private boolean fireEditChange = true;

        private Vector<WowTextListener>     textlisteners = new Vector<WowTextListener>();
        private Vector<WowPopupListener>    popuplisteners = new Vector<WowPopupListener>();

        /**
         * Document of the text editor. It is replaced when a simple widget is built and when an
         * editable drop-down gets its listeners.
         */
        private MyDocument textdocument;
        
        /**
         * Last size requested through setSize; setStyle reapplies it after a style change.
         */
        private int w;
        private int h;
        
	/**
	 * Metrics of the most recent font given to an inner widget. The sizing rule of 1.4 line
	 * heights depends on it, and sizing is skipped while it is null.
	 */
	private FontMetrics fm;
    
        /**
         * Text field at the top with the full item list below it in a scroll pane; choosing a list
         * entry copies it into the field and fires a selection event.
         */
        private class SimpleComboBox extends JPanel implements ComboBoxComponent, ListSelectionListener
        {
		WowComboBox parent;
                JTextField              textfield;
                JList                   listbox;
                JScrollPane             comboScrollPane;
                DefaultListModel        listmodel;
                public SimpleComboBox(WowComboBox parent)
                {
                        super.setLayout(new BorderLayout());
			this.parent = parent;
                        textfield = new JTextField();
                        // The document is created here, before addListeners runs, so the document
                        // listener attaches to this MyDocument and every typed or pasted string
                        // passes through WowComboBox.check.
                        textdocument = new MyDocument(parent, textfield);
                        textfield.setDocument(textdocument);
                        listmodel = new DefaultListModel();
                        listbox = new JList(listmodel);
			comboScrollPane = new JScrollPane(listbox,
                                        VERTICAL_SCROLLBAR_AS_NEEDED,
                                        HORIZONTAL_SCROLLBAR_AS_NEEDED);
                        add(textfield, BorderLayout.NORTH);
                        add(comboScrollPane, BorderLayout.CENTER);
                        doLayout();
                }
		        /**
		         * Returns the two parts that setStyle hooks the mouse, key and focus proxies onto;
		         * the scroll pane itself gets none.
		         */
		        public Component[] GetComponents() {
		            return new Component[]
		                    {
		                    		textfield,
		                    		listbox,
		                    };
		        }
                /**
                 * Both listeners are added only after construction is finished, so building the
                 * widget fires no events; the style argument is not used here.
                 */
                public void addListeners(int newstyle)
                {
                        textfield.getDocument().addDocumentListener(createDocumentListener());
                        listbox.addListSelectionListener(this);
                }
                public void valueChanged(ListSelectionEvent e)
                {
                        // Acts only once a multi-step change has settled, so one user choice gives
                        // one selection event.
                        if (!e.getValueIsAdjusting())
                        {
                                // Setting the field text fires the document listener, so text
                                // listeners are notified before the selection listeners.
                                textfield.setText((String)listbox.getSelectedValue());
                                WowComboBoxEvent cbe = new WowComboBoxEvent(this);
                                fireSelectionChanged(cbe);
                        }
                }
                /**
                 * The list is always on screen, so there is no popup to show or hide here, and
                 * isPopupVisible always reports true.
                 */
                public void setPopupVisible(boolean v)
                {
                }
                public boolean isPopupVisible()
                {
                        return true;
                }
                public void setEditable(boolean e)
                {
                }
                public Component getFocusOwner()
                {
                        return textfield;
                }
                /**
                 * An index outside 0..size-1, including -1, appends. With three items, idx 5 or -1
                 * adds at position 3, while idx 1 inserts before the current second item.
                 */
                public void intAddItem(int idx, String item)
                {
                        if ((idx < 0) || (idx >= listmodel.getSize()) )
                                listmodel.addElement(item);
                        else
                                listmodel.add(idx, item);
                }
                /**
                 * Copies items only, in order; the selection and the text field contents are not
                 * carried over to the new widget.
                 */
                public void copyTo(ComboBoxComponent newcc)
                {
                        int i = 0;
                        for (Enumeration en = listmodel.elements(); en.hasMoreElements(); )
                                newcc.intAddItem(i++,(String)en.nextElement());
                }
                /**
                 * The null check matters because the superclass constructor can call these setters
                 * before textfield exists.
                 */
                public void setBackground(Color bg)
                {
            		super.setBackground(bg);
            		if (textfield != null) {
                    		textfield.setBackground(bg);
                    		listbox.setBackground(bg);
            		}
                }
                public void setForeground(Color f)
                {
            		super.setForeground(f);
            		if (textfield != null) {
                    		textfield.setForeground(f);
                    		listbox.setForeground(f);
            		}
                }
                /**
                 * Stores the metrics in the shared fm field and gives the text field a preferred
                 * height of 1.4 line heights: a 15-pixel line height gives (int)21.0 = 21, and a
                 * 16-pixel one gives (int)22.4 = 22.
                 */
                public void setFont(Font f)
                {
            		super.setFont(f);
					if (f != null) {
						fm = getFontMetrics(f);					
					}
                    if (textfield != null) {
                    	textfield.setFont(f);
                    	listbox.setFont(f);
						if (fm != null)
							textfield.setPreferredSize(new Dimension(textfield.getWidth(), (int) (1.4F * fm.getHeight())));
                    }
                }
                /**
                 * Reapplies the same preferred height after a resize, so the text field keeps its
                 * height while the list takes the rest of the panel.
                 */
                public void setSize(int width, int height)
                {
            		super.setSize(width, height);
					if ((textfield != null) && (fm != null))
						textfield.setPreferredSize(new Dimension(textfield.getWidth(), (int) (1.4F * fm.getHeight())));
               
                }
                public void setEnabled(boolean e)
                {
            		super.setEnabled(e);
            		if (textfield != null) {
                    		textfield.setEnabled(e);
                    		listbox.setEnabled(e);
            		}
                }
                public void setVisible(boolean v)
                {
            		super.setVisible(v);
            		if (textfield != null) {
                    		textfield.setVisible(v);
                    		listbox.setVisible(v);
                    		comboScrollPane.setVisible(v);
            		}
                }
                public int      getCursel()
                {
                        return listbox.getSelectedIndex();
                }
                /**
                 * Returns a single space rather than an empty string when nothing is selected.
                 */
                public String   getSeltext()
                {
                        String Return = " ";
                        if (listbox.getSelectedIndex() >= 0)
                                Return = (String)listbox.getSelectedValue();
                        return Return;
                }
                public void     setCursel(int idx)
                {
                        listbox.setSelectedIndex(idx);
                }
                public void     intRemoveItem(int idx)
                {
                        listmodel.remove(idx);
                }
                public void     intRemoveAllItems()
                {
                        listmodel.removeAllElements();
                }
                public void     clearSelection()
                {
                        listbox.getSelectionModel().clearSelection();
                }
                public int      getEditSelectionStart()
                {
                        return textfield.getSelectionStart();
                }
                public int      getEditSelectionEnd()
                {
                        return textfield.getSelectionEnd();
                }
                public void     setEditSelection(int start, int end)
                {
                        textfield.select(start, end);
                }
                public void     setSelectedIndex(int i)
                {
                        listbox.setSelectedIndex(i);
                }
                /**
                 * Returns null, not an empty array, when the list is empty; intsetSelectedItem
                 * checks for that.
                 */
                public String[] getItems()
                {
                        String Return[] = null;
                        ListModel lm = listbox.getModel();
                        int   lmsize = -1;
                        if ( (lm != null) && ((lmsize=lm.getSize()) > 0) )
                        {
                                Return = new String[lmsize];
                                for (int i=0; i < lmsize; i++)
                                        Return[i] = (String)lm.getElementAt(i);
                        }
                        return Return;
                }
                public String getText() {
                	String Return = textfield.getText();
                	if (Return == null)
                		Return = "";
                	return Return;
                }
                public void copy()
                {
                        textfield.copy();
                }
                /**
                 * Cut is skipped for a read-only field, while copy always proceeds.
                 */
                public void cut()
                {
                        if (textfield.isEditable())
                                textfield.cut();
                }
                /**
                 * Goes through the outer intPaste, so pasted text follows the same
                 * replace-or-insert and length rules as in the editable drop-down.
                 */
                public void paste()
                {
                        intPaste(textfield);
                }

        }

   /**
    * Editor for the non-editable drop-down. It shows the selected item in an opaque label and
    * imitates a text selection by switching to the look and feel's combo selection colours.
    */
   private static class LabelEditor implements ComboBoxEditor
    {
	    private JLabel label;
	    Object item;
	    /**
	     * Either colour may be null if the look and feel has no such key; selectAll then leaves
	     * that colour unchanged.
	     */
	    private final Color selBackground = UIManager.getColor("ComboBox.selectionBackground");
	    private final Color selForeground = UIManager.getColor("ComboBox.selectionForeground");
	    private final ClassicComboBox ccb;

	    LabelEditor(ClassicComboBox ccb)
	    {
	    	this.ccb = ccb;
	        label = new JLabel();
            label.setOpaque(true);
	    }

	    /**
	     * The label fires no actions, so action listeners are ignored.
	     */
	    public void addActionListener(ActionListener l)
	    {
	    }

	    public void removeActionListener(ActionListener l)
	    {
	    }

	    public Component getEditorComponent()
	    {
	        return label;
	    }

	    public Object getItem()
	    {
	        return item;
	    }

	    /**
	     * The text is cut one character at a time until it fits the label width. Before the label
	     * has a size, its width is 0 and the text is left whole.
	     */
	    public void setItem(Object anObject)
	    {
	    	item = anObject;
	    	FontMetrics fm = label.getFontMetrics(label.getFont());
	    	String text = "";
	    	if (anObject != null) text = anObject.toString();
	    	int width = label.getSize().width;
	    	while ((width > 0) && (fm.stringWidth(text) > width) && (text.length() > 0)) text = text.substring(0, text.length() - 1);
	        label.setText(text);
	        // A non-null item is drawn in selection colours, and a null one in the owning
	        // drop-down's own colours.
	        if (anObject != null)
	        {
	            selectAll();
	        }
	        else
	        {
	            clearSelection();
	        }
	    }

	    public void selectAll()
	    {
	        if (selBackground != null)
	            label.setBackground(selBackground);
	        if (selForeground != null)
	            label.setForeground(selForeground);
	    }
	    /**
	     * Restores the owning drop-down's current colours, which setStyle sets from the wrapper's
	     * cached values.
	     */
	    void clearSelection()
	    {
            label.setBackground(ccb.getBackground());
            label.setForeground(ccb.getForeground());
	    }
    }
	/**
	 * Document that routes every insertion through WowComboBox.check, which may shorten the string
	 * or drop it; without a parent it behaves as a plain document.
	 */
	private static class MyDocument extends PlainDocument
	{
		private static final long serialVersionUID = 1L;
		WowComboBox parent;
		JTextComponent jtxt;
		MyDocument (WowComboBox parent,JTextComponent jtxt)
		{
			this.parent = parent;
			this.jtxt = jtxt;
		}
		public void insertString (int offs, String str, AttributeSet a) throws BadLocationException
		{
			if (parent != null)
			{
				myinsertString(offs,str,a);
			}
			else
				super.insertString(offs,str,a);
		}
		private void myinsertString (int offs, String str, AttributeSet a) throws BadLocationException
		{
			str = parent.check(jtxt,str);
			// A null result means the length limit leaves no room, so nothing is inserted and no
			// document event fires.
			if (str == null)
				return;

			super.insertString(offs,str,a);
		}
	}
	/**
	 * Swing drop-down used for styles 1 and 2. intAddItem, setCursel, the remove methods and
	 * clearSelection run with both the item listener and the shared text flag switched off, so
	 * they notify no listeners.
	 */
	private class ClassicComboBox extends JComboBox implements ComboBoxComponent, PopupMenuListener, ItemListener
	{
		WowComboBox parent;
		/**
		 * Index seen at the last item event, used to report a selection change once per new index.
		 */
		int lastSelIdx = -1;
		/**
		 * While false, itemStateChanged still tracks the index but fires nothing.
		 */
		boolean fireClick = true;
		private LabelEditor labelEditor;
		public ClassicComboBox(WowComboBox parent,boolean editable)
		{
			this.parent = parent;
			// The box is always made editable so that an editor component is shown; for style 2
			// that editor is the LabelEditor's label instead of a text field.
			super.setEditable(true);
			if (!editable)
			{
				setEditor(labelEditor = new LabelEditor(this));
		        // Pressing the label opens the list if it is closed and closes it if it is open.
		        labelEditor.label.addMouseListener(
		            new MouseAdapter()
		            {
		                @Override
						public void mousePressed(MouseEvent e)
		                {
			                if ( ClassicComboBox.this.isPopupVisible() ) {
			                	ClassicComboBox.this.hidePopup(); 
			                } else {
			                	ClassicComboBox.this.showPopup();
			                }                	
		                }
		            });
			}
	
	        // Unselected rows take the drop-down's own colours instead of the list defaults;
	        // selected rows keep the renderer's selection colours.
	        setRenderer(new DefaultListCellRenderer() {
	        	public Component getListCellRendererComponent(
	                                          	JList list, Object value,
	                                          	int index, boolean isSelected,
	                                          	boolean cellHasFocus) {
	        		Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
	        		if (c instanceof JLabel) {
	        			JLabel label = (JLabel) c;
	        			label.setOpaque(true);
	            		if (!isSelected) {
	            			label.setForeground(ClassicComboBox.this.getForeground());
	            			label.setBackground(ClassicComboBox.this.getBackground());
	            		}
	            	 }
		    		return c;
	        	}
	        });
		}
		/**
		 * In label mode, focus is shown by switching the label between selection colours and
		 * normal colours; an editable box ignores these hooks.
		 */
		@Override
    	public void handleFocusGained() {
    		if (labelEditor != null)
    			labelEditor.selectAll();
    	}
    	@Override
    	public void handleFocusLost() {
        	if (labelEditor != null)
        		labelEditor.clearSelection();
    	}
		/**
		 * Popup and item listeners are added for both drop-down styles; only style 1 swaps in a
		 * MyDocument, so its typed text is length-checked and reported to text listeners.
		 */
		public void addListeners(int newstyle)
		{
			addPopupMenuListener(this);
			addItemListener(this);
			if (newstyle == DPCOMBO_COMBO)
			{
				textdocument = new MyDocument(parent,(JTextComponent)getEditor().getEditorComponent());
				((JTextComponent)getEditor().getEditorComponent()).setDocument(textdocument);
				((JTextComponent)getEditor().getEditorComponent()).getDocument().addDocumentListener(createDocumentListener());
			}
		}
		/**
		 * Returns the previous flag so the caller can restore it; when such pairs nest, the flag
		 * stays off until the outermost caller restores true.
		 */
		boolean disableItemListener()
		{
			boolean b = fireClick;
			fireClick = false;
			return b;
		}
		void setItemListenerEnabled(boolean b)
		{
			fireClick = b;
		}
        /**
         * Returns the box plus its editor component (text field or label) for setStyle to attach
         * the event proxies to.
         */
        @Override
		public Component [] GetComponents() {
			ComboBoxEditor editor;
			Component cmpEditor;
			if (	(editor = getEditor()) != null &&
					(cmpEditor = editor.getEditorComponent()) != null) {
	            return new Component[] {this,cmpEditor };
			}
			return new Component[] {this };
        }
		/**
		 * JComboBox copies the selected item into the editor, which would raise text events, so
		 * they are held off during the call. Item events still fire, so a selection made this way
		 * reaches the selection listeners.
		 */
		@Override
		public void setSelectedItem(Object anObject)
		{
			boolean b = disableTextListeners();
			super.setSelectedItem(anObject);
			setTextListenersEnabled(b);
		}
		//javax.swing.event.PopupMenuListener methods
		@Override
		public void popupMenuWillBecomeVisible(PopupMenuEvent e)
		{
                        // Tells the popup listeners that the list is about to open.
                        WowComboBoxEvent cbe = new WowComboBoxEvent(this);
                        firePopupEvent(cbe);
		}
		@Override
		public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
		{
		}
		@Override
		public void popupMenuCanceled(PopupMenuEvent e)
		{
		}
		@Override
		public Component getFocusOwner()
		{
			// The editor component receives keyboard input in both styles, so it is reported as
			// the focus owner.
			return getEditor().getEditorComponent();
		}
		@Override
		public void intAddItem(int idx, String item)
		{
			// Adding the first item to an empty JComboBox selects it, so both switches are off
			// here to keep that automatic selection silent; lastSelIdx still follows it.
			boolean b1 = disableItemListener();
			boolean b2 = disableTextListeners();
			if ((idx < 0) || (idx >= getItemCount()))
				super.addItem(item);
			else
				super.insertItemAt(item,idx);
			setItemListenerEnabled(b1);
			setTextListenersEnabled(b2);
		}
		/**
		 * Both switches are held off here too. The text flag is shared, so each newcc.intAddItem
		 * saves false and restores false, and only the values saved here switch events back on
		 * afterwards.
		 */
		public void copyTo(ComboBoxComponent newcc)
		{
			boolean b1 = disableItemListener();
			boolean b2 = disableTextListeners();
			int numelem = super.getItemCount();
			for (int i = 0; i < numelem; i++)
				newcc.intAddItem(i,(String)super.getItemAt(i));
			setItemListenerEnabled(b1);
			setTextListenersEnabled(b2);
		}
		/**
		 * Updates the shared fm and sets the height to 1.4 line heights at the current width; a
		 * 20-pixel line height gives 28.
		 */
		@Override
		public void setFont(Font f)
		{
            		super.setFont(f);
					if (f != null)
					{
            			if (labelEditor != null)
							labelEditor.label.setFont(f);
						fm = getFontMetrics(f);					
						super.setSize(getWidth(), (int) (1.4F * fm.getHeight()));
					}
		}
		/**
		 * The requested height is ignored: the box is always 1.4 line heights tall, and before any
		 * font has set fm the call does nothing.
		 */
		@Override
		public void setSize(int width, int height)
		{
					if ( fm != null) {
						int h = (int) (1.4F * fm.getHeight());
						super.setSize(width, h);
					}
		}
		@Override
		public int getCursel()
		{
			return super.getSelectedIndex();
		}
		@Override
		public void setCursel(int idx)
		{
			boolean b1 = disableItemListener();
			boolean b2 = disableTextListeners();
			super.setSelectedIndex(idx);
			setItemListenerEnabled(b1);
			setTextListenersEnabled(b2);
		}
		/**
		 * Returns a single space when nothing is selected, as the simple style does.
		 */
		@Override
		public String getSeltext()
		{
			String Return = " ";
			if (super.getSelectedIndex() >= 0)
				Return = (String)super.getSelectedItem();
			return Return;
		}
		@Override
		public void intRemoveItem(int idx)
		{
			boolean b1 = disableItemListener();
			boolean b2 = disableTextListeners();
			super.removeItemAt(idx);
			setItemListenerEnabled(b1);
			setTextListenersEnabled(b2);
		}
		@Override
		public void intRemoveAllItems()
		{
			boolean b1 = disableItemListener();
			boolean b2 = disableTextListeners();
			super.removeAllItems();
			setItemListenerEnabled(b1);
			setTextListenersEnabled(b2);
		}
		/**
		 * Index -1 leaves no item selected; it is set with listeners held off, so clearing is
		 * silent.
		 */
		@Override
		public void clearSelection()
		{
			boolean b1 = disableItemListener();
			boolean b2 = disableTextListeners();
			super.setSelectedIndex(-1);
			setItemListenerEnabled(b1);
			setTextListenersEnabled(b2);
		}
		@Override
		public void setBackground(Color c)
		{
            		super.setBackground(c);
					if (labelEditor != null)
					{
        				labelEditor.label.setBackground(c);
					}
		}
		@Override
		public void setForeground(Color c)
		{
            		super.setForeground(c);
					if (labelEditor != null)
					{
        				labelEditor.label.setForeground(c);
					}
		}
		/**
		 * Label mode has no text selection, so -1 is reported for start and end; setEditSelection,
		 * copy, cut and paste are likewise skipped there.
		 */
		@Override
		public int getEditSelectionStart()
		{
			return labelEditor != null ? -1 : ((JTextComponent)getEditor().getEditorComponent()).getSelectionStart();
		}
		@Override
		public int getEditSelectionEnd()
		{
			return labelEditor != null ? -1 : ((JTextComponent)getEditor().getEditorComponent()).getSelectionEnd();
		}
		@Override
		public void setEditSelection(int start, int end)
		{
			if (labelEditor == null)
				((JTextComponent)getEditor().getEditorComponent()).select(start, end);
		}
		/**
		 * Returns null when the box is empty, as in the simple style.
		 */
		@Override
		public String[] getItems()
		{
			String Return[] = null;
			int   cbsize = -1;
			if ( ((cbsize = getItemCount()) > 0) )
			{
				Return = new String[cbsize];
				for (int i=0; i < cbsize; i++)
					Return[i] = (String)getItemAt(i);
			}
			return Return;
		}
		/**
		 * The editable style returns the editor's text, which may differ from every item; label
		 * mode returns the selected item or a single space.
		 */
		@Override
		public String getText() {
			String Return = "";
			if (labelEditor == null) {
				Return = ((JTextComponent)getEditor().getEditorComponent()).getText();
			} else {
				Return = getSeltext();
			}
			return Return;
		}
		@Override
		public void copy()
		{
			if (labelEditor == null)
				((JTextComponent)getEditor().getEditorComponent()).copy();
		}
		@Override
		public void cut()
		{
			if (labelEditor == null)
				((JTextComponent)getEditor().getEditorComponent()).cut();
		}
		@Override
		public void paste()
		{
			if (labelEditor == null)
				intPaste(((JTextComponent)getEditor().getEditorComponent()));
		}
		//javax.swing.event.ItemListener methods
		/**
		 * Invoked when an item has been selected or deselected.
		 * Notifies the selection listeners when the selected index changed.
		 */
		@Override
		public void itemStateChanged(ItemEvent e)
		{
			// Both item events of one change see the new index, so the comparison with lastSelIdx
			// lets only the first through.
			int selIdx = getSelectedIndex();
                	if ( fireClick && (lastSelIdx != selIdx) )
                	{
        				WowComboBoxEvent cbe = new WowComboBoxEvent(this);
					fireSelectionChanged(cbe);
               		} 
					// Updated even while events are off, so the next comparison starts from the
					// index that a silent change left behind.
					lastSelIdx = selIdx;
		}
	}
        /**
         * A one-column grid makes the inner widget fill the wrapper; style is still 0 here, so a
         * simple combo is built first.
         */
        public WowComboBox()
        {
                setLayout(new GridLayout(0,1));
                setStyle(style);

        }
        /**
         * Listeners added to the wrapper are merged into these multicasters instead of being
         * registered on the wrapper; the proxies below pass events from the inner components on to
         * them.
         */
        private MouseListener mouseListener;
        private MouseMotionListener mouseMotionListener;
        public void addMouseListener(MouseListener ml) {
        	mouseListener = AWTEventMulticaster.add(mouseListener, ml);
        }
        public void removeMouseListener(MouseListener ml) {
        	mouseListener= AWTEventMulticaster.remove(mouseListener, ml);
        }
        public void addMouseMotionListener(MouseMotionListener ml) {
        	mouseMotionListener = AWTEventMulticaster.add(mouseMotionListener, ml);
        }
        public void removeMouseMotionListener(MouseMotionListener ml) {
        	mouseMotionListener= AWTEventMulticaster.remove(mouseMotionListener, ml);
        }
        /**
         * One adapter serves as both the mouse and the mouse-motion listener on every inner part.
         * Events are passed on unchanged, so their source is the inner component; drags, entries
         * and exits are not forwarded.
         */
        private MouseAdapter mouseListenerProxy = new MouseAdapter()
        {
 			@Override
			public void mouseClicked(MouseEvent e) {
    			if (mouseListener != null) {
    				mouseListener.mouseClicked(e);
    			}
    		}
    		@Override
			public void mousePressed(MouseEvent e) {
    			if (mouseListener != null) {
    				mouseListener.mousePressed(e);
    			}
    		}
                @Override
		public void mouseReleased(MouseEvent e) {
    			if (mouseListener != null) {
    				mouseListener.mouseReleased(e);
    			}
    		}
                @Override
        	public void	mouseMoved(MouseEvent e) {
        		
        		if (mouseMotionListener != null) {
    				mouseMotionListener.mouseMoved(e);
    			}
        	}
        };
        private KeyListener keyListener;
        public void addKeyListener(KeyListener kl) {
        	keyListener = AWTEventMulticaster.add(keyListener, kl);
        }
        public void removeKeyListener(KeyListener kl) {
        	keyListener = AWTEventMulticaster.remove(keyListener, kl);
        }
        /**
         * Forwards all three key callbacks from the inner components to the wrapper's key
         * listeners.
         */
        private KeyListener keyListenerProxy = new KeyListener() 
        {
  			@Override
    		public void keyTyped(KeyEvent e) {
    			if (keyListener != null) {
    				keyListener.keyTyped(e);
    			}
    		}
    		@Override
			public void keyReleased(KeyEvent e) {
    			if (keyListener != null) {
    				keyListener.keyReleased(e);
    			}
    		}
    		@Override
    		public void keyPressed(KeyEvent e) {
    			if (keyListener != null) {
    				keyListener.keyPressed(e);
    			}
        	}
        };
        private FocusListener focusListener;
        public void addFocusListener(FocusListener fl) {
        	focusListener = AWTEventMulticaster.add(focusListener, fl);
        }
        public void removeFocusListener(FocusListener fl) {
        	focusListener = AWTEventMulticaster.remove(focusListener, fl);
        }
        /**
         * Returns the inner component that takes typed input: the text field in the simple style,
         * and the editor component in the drop-down styles.
         */
        @Override
		public Component getFocusOwner()
        {
                return comboComponent.getFocusOwner();
        }
        /**
         * Passes focus events from the inner parts to the wrapper's focus listeners; it does not
         * call handleFocusGained or handleFocusLost.
         */
        private FocusListener focusListenerProxy = new FocusListener() 
		{
  			@Override
			public void focusLost(FocusEvent e)
			{
    			if (focusListener != null) {
    				focusListener.focusLost(e);
    			}
			}
    		@Override
			public void focusGained(FocusEvent e)
    		{
    			if (focusListener != null) {
    				focusListener.focusGained(e);
    			}
			}
		};
        
		/**
		 * Rebuilds only when there is no widget yet or the style differs. Listeners go on the new
		 * widget before the items are copied in, and the proxies come off the old parts so those
		 * no longer forward. The cached colours, font, enabled and visible state are then applied
		 * before the proxies are attached to the new parts.
		 */
		public void setStyle(int style)
        {
                ComboBoxComponent       oldcc = null;
                if ( (comboComponent == null) || (this.style != style) )
                {
                        oldcc = comboComponent;
                        if (style == SIMPLE_COMBO)
                        	comboComponent = new SimpleComboBox(this);
                        else if (style == DPCOMBO_COMBO)
                        	comboComponent = new ClassicComboBox(this,true);
                        else if (style == DPLIST_COMBO)
                        	comboComponent = new ClassicComboBox(this,false);
                        comboComponent.addListeners(style);
                        if (oldcc != null)
                        {
                        	for (Component c:oldcc.GetComponents()) {
        		        		c.removeFocusListener(focusListenerProxy);
        		        		c.removeMouseListener(mouseListenerProxy);
        		        		c.removeMouseMotionListener(mouseListenerProxy);
        		        		c.removeKeyListener(keyListenerProxy);
        		            }
                        	// Only the items move across; the selection and any edited text start
                        	// empty in the new widget.
                        	oldcc.copyTo(comboComponent);
                        }
                        // Drops the old widget from the grid so only the new one is shown.
                        removeAll();
                        add((JComponent)comboComponent);
                        if (background != null)
                        	comboComponent.setBackground(background);
                        if (foreground != null)
                        	comboComponent.setForeground(foreground);
                        if (font != null)
                        	comboComponent.setFont(font);
                        comboComponent.setEnabled(enabled);
                        comboComponent.setVisible(visible);
                    	for (Component c:comboComponent.GetComponents()) {
                    		c.addFocusListener(focusListenerProxy);
                    		c.addMouseListener(mouseListenerProxy);
                    		c.addMouseMotionListener(mouseListenerProxy);
                    		c.addKeyListener(keyListenerProxy);
                        }
                }
                // Stored after the rebuild; setSize reads it to choose between the requested
                // height and the fixed drop-down height.
                this.style = style;
                // Only a rebuilt widget needs resizing, and only once a positive size has been
                // recorded, for example after setSize(200, 120).
                if (oldcc != null && w > 0 && h > 0) {
                	setSize(w,h);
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
         * A negative or past-the-end idx appends, in both widget kinds.
         */
        public void intAddItem(int idx, String item)
        {
                comboComponent.intAddItem(idx,item);
        }

        @Override
        public Color getBackground() {
            return background != null ? background
                : super.getBackground();
        }
        @Override
        public void setBackground(Color bg) {
            background = bg;
            if (comboComponent != null) {
                comboComponent.setBackground(bg);
            }
        }
        @Override
        public Color getForeground() {
                return foreground != null ? foreground
                                        : super.getForeground();
        }
        @Override
        public void setForeground(Color f) {
                foreground = f;
            if (comboComponent != null) {
            	comboComponent.setForeground(f);
            }
        }
        @Override
        public void setEnabled(boolean e) {
                enabled = e;
            if (comboComponent != null) {
            	comboComponent.setEnabled(e);
            }
        }
        @Override
        public void setVisible(boolean v) {
                visible = v;
            if (comboComponent != null) {
            	comboComponent.setVisible(v);
            }
        }
        /**
         * Returns -1 when no widget exists or nothing is selected.
         */
        public int      getCursel()
        {
                if (comboComponent != null)
                        return comboComponent.getCursel();
                return -1;
        }
        public void     setCursel(int idx)
        {
                if (comboComponent != null)
                        comboComponent.setCursel(idx);
        }
        public String   getSeltext()
        {
                String Return = " ";
                if (comboComponent != null)
                        Return = comboComponent.getSeltext();
                return Return;
        }
        public void     intRemoveItem(int idx)
        {
                if (comboComponent != null)
                        comboComponent.intRemoveItem(idx);
        }
        public void     intRemoveAllItems()
        {
                if (comboComponent != null)
                        comboComponent.intRemoveAllItems();
        }
        public void     clearSelection()
        {
                if (comboComponent != null)
                        comboComponent.clearSelection();
        }
        public int      getEditSelectionStart()
        {
            return comboComponent.getEditSelectionStart();
        }
        public int      getEditSelectionEnd()
        {
            return comboComponent.getEditSelectionEnd();
        }
        public void     setEditSelection(int start, int end)
        {
            comboComponent.setEditSelection(start, end);
        }

        public void setMaxtext(int maxtext)
        {
                this.maxtext = maxtext;
        }
        /**
         * Called by MyDocument for each insertion with the text about to go in. It returns the
         * string to insert, a shortened one, or null to insert nothing; an empty string passes
         * through unchanged.
         */
        public String check (JTextComponent txt,String str)
        {
                int len = txt.getDocument().getLength();

                int strLen = str.length();
                if (strLen == 0)
                        return str;

                if ((str = checkMaxtext(str, len, strLen)) == null) {
                        return null;
                }
                return str;
        }
        /**
         * Example with maxtext 10: a document length of 8 and a 5-character insert give diff 3, so
         * the first 2 characters are kept; a length of 10 and a 3-character insert give diff 3 >=
         * 3, so null is returned.
         */
        private String checkMaxtext(String str, int len, int strLen) {
                if (maxtext > 0) {
                        int diff = len + strLen - maxtext;
                        if (diff > 0) {
                                if (diff >= strLen)
                                        return null;
                                str = str.substring(0, strLen - diff);
                        }
                }
                return str;
        }
        public String getText()
        {
                return comboComponent.getText();
        }
        /**
         * Exact, case-sensitive match on each item's toString; returns -1 when none matches.
         */
        private int getIndexOfExactItem(Object[] items, String str) {
                for (int i = 0; i < items.length; i++) {
                        if (items[i].toString().equals(str)) {
                                return i;
                        }
                }
                return -1;
        }
        private int getIndexOfExactItemIgnoreCase(Object[] items, String str) {
                for (int i = 0; i < items.length; i++) {
                        if (items[i].toString().equalsIgnoreCase(str)) {
                                return i;
                        }
                }
                return -1;
        }
        /**
         * Case-insensitive prefix match where the first matching item wins; an empty str matches
         * item 0.
         */
        private int getIndexOfItemStartingWith(Object[] items, String str) {
                str = str.toLowerCase();

                for (int i = 0; i < items.length; i++) {
                        if (items[i].toString().toLowerCase().startsWith(
                                str))
                                return i;
                }
                return -1;
        }
        /**
         * Tries an exact match, then a case-insensitive exact match, then a case-insensitive
         * prefix. With items Apple and apricot, apricot matches exactly at 1, APPLE matches 0 by
         * case, and AP matches 0 as the first item starting with ap.
         */
        private int getIndexOfItem(Object[] items, String str) {
                int i;
                if ((i = getIndexOfExactItem(items, str)) >= 0) {
                        return i;
                } else if ((i = getIndexOfExactItemIgnoreCase(items, str)) >= 0) {
                        return i;
                } else {
                        return getIndexOfItemStartingWith(items, str);
                }
        }
        /**
         * A string that matches nothing gives -1, which is passed on as the index to select, and
         * the call is skipped when the index is already current. It uses setSelectedIndex rather
         * than setCursel, so selection listeners are notified.
         */
        private void intsetSelectedItem(String s) {
                String[] items = comboComponent.getItems();
                int index = (items == null) ? -1 : getIndexOfItem(items,s);
                if (index != getCursel())
                        comboComponent.setSelectedIndex(index);
        }
        /**
         * Does not write t itself: it selects the best-matching item, and any visible text change
         * comes from that selection.
         */
        public void     setText(String t)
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
         * With a selection, the clipboard text replaces it; otherwise it goes in at the caret.
         * Either way it passes through the document's insertString, so maxtext can shorten or drop
         * it. A clipboard without text ends in the catch, where the stack trace is printed and
         * nothing is inserted.
         */
        private void intPaste(JTextComponent jtxt)
        {
                Clipboard clipboard = getToolkit().getSystemClipboard();
                Transferable clipData = clipboard.getContents(this);
                try
                {
                        String clipString = (String) clipData.getTransferData(
                                DataFlavor.stringFlavor);
                        if (jtxt.getSelectionStart() != jtxt.getSelectionEnd())
                                jtxt.replaceSelection(clipString);
                        else
                                jtxt.getDocument().insertString(
                                        jtxt.getCaretPosition(), clipString, null);
                }
                catch (Exception e)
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
         * Insertions and removals notify text listeners through fireTextValueChanged when the list
         * is not empty, and that call does nothing while fireEditChange is off; attribute-only
         * changes are ignored.
         */
        private DocumentListener createDocumentListener()
        {
                DocumentListener documentListener = new DocumentListener()
                {
                        private void handleEvent(DocumentEvent e, int cp, boolean isinsert)
                        {
                                if (!textlisteners.isEmpty())
                                        fireTextValueChanged();
                        }
                        public void changedUpdate(DocumentEvent e) {
                        }
                        public void insertUpdate(DocumentEvent e) {
                        		handleEvent(e, e.getOffset() + e.getLength(), true);
                        }
                        public void removeUpdate(DocumentEvent e) {
                        		handleEvent(e, Math.max(0, e.getOffset() - e.getLength() + 1), false);
                        }
                };
                return documentListener;
        }
        /**
         * Duplicate text and popup listeners are ignored.
         */
        public void addWowTextListener(WowTextListener tl)
        {
                if (!textlisteners.contains(tl))
                        textlisteners.addElement(tl);
        }
        public void removeWowTextListeners(WowTextListener tl)
        {
                if (textlisteners.contains(tl))
                        textlisteners.removeElement(tl);
        }
        public void addPopupMenuListener(WowPopupListener tl)
        {
                if (!popuplisteners.contains(tl))
                        popuplisteners.addElement(tl);
        }
        public void removePopupMenuListeners(WowPopupListener tl)
        {
                if (popuplisteners.contains(tl))
                        popuplisteners.removeElement(tl);
        }
        /**
         * Listeners are called without an event object, and nothing is sent while text events are
         * held off.
         */
        public void fireTextValueChanged()
        {
                if ( fireEditChange )
                {
                        for (WowTextListener l: textlisteners)
                                l.textChanged();
                }
        }
        /**
         * No flag is checked here; the callers decide whether to fire.
         */
        public void fireSelectionChanged(WowComboBoxEvent cbe)
        {
                for (WowComboBoxListener l: comboboxlisteners)
                        l.selectionChanged(cbe);
        }
        public void firePopupEvent(WowComboBoxEvent cbe)
        {
                for (WowPopupListener l:popuplisteners)
                        l.popupVisible();
        }
        /**
         * A null font is recorded, so getFont falls back to the inherited font, but it is not
         * passed to the inner widget.
         */
        @Override
        public void setFont(Font f) {
            font = f;
                if (font != null)
                        if (comboComponent != null)
                                comboComponent.setFont(f);
        }
        @Override
        public Font getFont() {
                return font != null ? font
                                : super.getFont();
        }
        /**
         * Records the size for setStyle, lets the inner widget size itself, then sizes the
         * wrapper: the simple style takes the requested height, and the drop-down styles take 1.4
         * line heights. Before any font has set fm, the wrapper's own size is left unchanged.
         */
        @Override
        public void setSize(int width, int height) {
        	w = width;
        	h = height;
        	if (comboComponent != null)
        		comboComponent.setSize(width,height);
        	if (fm != null) {
        		if (style == SIMPLE_COMBO)
        			super.setSize(width, height);
        		else
        			super.setSize(width, (int) (1.4F * fm.getHeight()));
        	}
        }
        /**
         * Uses the same rule as setSize, so a 15-pixel line height gives 21; without metrics, the
         * current height is returned.
         */
        public int getComboHeight() {
        	if (fm != null) {
        		return (int) (1.4F * fm.getHeight());
        	}
        	return getSize().height;
        	
        }
        /**
         * Returns the previous value so that a nested caller does not switch text events back on
         * early.
         */
        private boolean disableTextListeners()
        {
                boolean b = fireEditChange;
                fireEditChange = false;
                return b;
        }
        private void setTextListenersEnabled(boolean b)
        {
                fireEditChange = b;
        }
    	/**
    	 * Forwarded to the inner widget; only the label-mode drop-down reacts, by switching the
    	 * label's colours.
    	 */
    	void handleFocusGained() {
       		comboComponent.handleFocusGained();
        }
		void handleFocusLost() {
       		comboComponent.handleFocusLost();
        }

}

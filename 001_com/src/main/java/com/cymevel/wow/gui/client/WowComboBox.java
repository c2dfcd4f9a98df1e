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
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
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

/**
 * This class implements a combo box component. You can choose between three
 * styles using {@link #setStyle(int)}:
 * <ul>
 * <li>{@link #SIMPLE} - Like a list box with an edit control above.</li>
 * <li>{@link #DD_COMBO} - A drop down combo with an editable text field.</li>
 * <li>{@link #DD_LIST} - A drop down combo which shows only the text of the
 * selected item in a non editable label.</li>
 * </ul>
 */
public class WowComboBox extends JComponent implements WowComposite, ScrollPaneConstants {
    /**
     * Combo box style type for a combo box which looks like a list box with an
     * editable field above the list.
     */
    private static final int SIMPLE = 0;

    /**
     * Combo box style flag for a drop down combo box where the user can type free
     * text as well as select from the drop down list.
     */
    private static final int DD_COMBO = 1;

    /**
     * Combo box style flag for a drop down combo box which shows just the text of
     * the selected item (and cannot have free text).
     */
    private static final int DD_LIST = 2;

    /**
     * Extra height of the edit field, relative to the font height.
     */
    private static final float DEFAULT_INSETS = 0.4f;

    /**
     * Visual style of this combo box.
     */
    private int style;

    /**
     * The actual combo box component for the current style.
     */
    private ComboBoxComponent comboComponent;

    /** This is the actual JComponent combo box. */
    public static interface ComboBoxComponent {
        public void setPopupVisible(boolean v);
        public boolean isPopupVisible();
        public void setEditable(boolean editable);

        public Component getFocusOwner();

        public void intAddItem(int idx, String item);

        public void intRemoveItem(int idx);

        public void intRemoveAllItems();

        public void copyTo(ComboBoxComponent newcc);

        public void setBackground(Color bg);

        public void setForeground(Color c);

        public void setFont(Font f);

        public void setEnabled(boolean e);

        public void setVisible(boolean v);

        public int getCursel();

        public void setCursel(int idx, boolean showSel);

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

        public Component[] GetComponents();

        public int getSelectedIndex();

        public void setText(String t);

        public default void handleFocusGained() {
        }

        public default void handleFocusLost() {
        }
    }

    private boolean autoHScroll = true;

    /**
     * The local background color
     */
    private Color background;
    /**
     * The local foreground color
     */
    private Color foreground;
    /**
     * The local font
     */
    private Font font;
    /**
     * The enabling state
     */
    private boolean enabled = true;
    /**
     * The visibility state
     */
    private boolean visible = true;
    /**
     * The maximum number of characters
     */
    private int maxText;
    /**
     * WowComboBoxListener list
     */
    private Vector<WowComboBoxListener> comboboxlisteners = new Vector<WowComboBoxListener>();
    /**
     * Flag for firing updated text events to the text listeners.
     */
    private boolean fireEditChange = true;
    /**
     * WowTextListener list
     */
    private Vector<WowTextListener> textlisteners = new Vector<WowTextListener>();
    /**
     * WowPopupListener list
     */
    private Vector<WowPopupListener> popuplisteners = new Vector<WowPopupListener>();
    /**
     * The document used in conjunction with the maximum text number
     */
    private MyDocument textdocument;

    private int w;
    private int h;

    /**
     * FontMetrics for this combo box.
     */
    private FontMetrics fm;

    private boolean isFocused;

    private KeyListener keyListener;
    private KeyListener keyListenerProxy = new KeyListener() {
        public void keyTyped(KeyEvent e) {
            if (keyListener != null)
                keyListener.keyTyped(e);
        }

        public void keyReleased(KeyEvent e) {
            if (keyListener != null)
                keyListener.keyReleased(e);
        }

        public void keyPressed(KeyEvent e) {
            if (keyListener != null)
                keyListener.keyPressed(e);
        }
    };

    private FocusListener focusListener;
    private FocusListener focusListenerProxy = new FocusListener() {
        public void focusLost(FocusEvent e) {
            // ignore subcomponents
            for (Component c = e.getOppositeComponent(); c != null; c = c.getParent())
                if (c == WowComboBox.this)
                    return;

            if (focusListener != null)
                focusListener.focusLost(e);

            // The outside listener runs before the internal handling, and isFocused changes last,
            // so code called from either still sees the previous focus state.
            handleFocusLost();

            isFocused = false;
        }

        public void focusGained(FocusEvent e) {
            // ignore subcomponents
            for (Component c = e.getOppositeComponent(); c != null; c = c.getParent())
                if (c == WowComboBox.this)
                    return;

            if (focusListener != null)
                focusListener.focusGained(e);

            handleFocusGained();

            isFocused = true;
        }
    };

    private MouseListener mouseListener;
    private MouseMotionListener mouseMotionListener;
    private MouseAdapter mouseListenerProxy = new MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
            if (mouseListener != null)
                mouseListener.mouseClicked(e);
        }

        public void mousePressed(MouseEvent e) {
            // In DD_LIST a press anywhere on the combo first moves focus to the label editor, so
            // the focus proxy and the focus selection highlight act before the mouse listeners
            // run.
            if (style == DD_LIST)
                comboComponent.getFocusOwner().requestFocus();
            if (mouseListener != null)
                mouseListener.mousePressed(e);
        }

        public void mouseReleased(MouseEvent e) {
            if (mouseListener != null)
                mouseListener.mouseReleased(e);
        }

        public void mouseEntered(MouseEvent e) {
            if (mouseListener != null)
                mouseListener.mouseEntered(e);
        }

        public void mouseExited(MouseEvent e) {
            if (mouseListener != null)
                mouseListener.mouseExited(e);
        }

        public void mouseMoved(MouseEvent e) {
            if (mouseMotionListener != null)
                mouseMotionListener.mouseMoved(e);
        }

        public void mouseDragged(MouseEvent e) {
            if (mouseMotionListener != null)
                mouseMotionListener.mouseDragged(e);
        }
    };

    /**
     * Document which handles the maximum text for the combo boxes.
     */
    private static class MyDocument extends PlainDocument {
        private static final long serialVersionUID = 1l;
        WowComboBox parent;
        JTextComponent jtxt;

        MyDocument(WowComboBox parent, JTextComponent jtxt) {
            this.parent = parent;
            this.jtxt = jtxt;
        }

        /**
         * Every insert, whether typed, pasted or set programmatically, passes through
         * parent.check, which may shorten the string or drop it (null).
         */
        public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            if (parent != null)
                myinsertString(offs, str, a);
            else
                super.insertString(offs, str, a);
        }

        private void myinsertString(int offs, String str, AttributeSet a) throws BadLocationException {
            str = parent.check(jtxt, str);
            if (str != null)
                super.insertString(offs, str, a);
        }
    }

    /**
     * Retrieves the visible ComboBox component.
     *
     * @return the visible ComboBox component
     */
    public ComboBoxComponent getComboBoxComponent() {
        return comboComponent;
    }

    /**
     * Retrieves the visible ComboBox's focus owner component.
     *
     * @return the focus owner component
     */
    public Component getFocusOwner() {
        return comboComponent.getFocusOwner();
    }

    /**
     * Simple combo box is the most simple implementation of a combo box - it
     * contains an editable field on top of a non editable list. Selecting an
     * item of the list replaces the text of the editable field.
     */
    private class SimpleComboBox extends JPanel implements ComboBoxComponent, ListSelectionListener {
        WowComboBox parent;
        JTextField textfield;
        JList listbox;
        JScrollPane comboScrollPane;
        DefaultListModel listmodel;

        public SimpleComboBox(WowComboBox parent) {
            super.setLayout(new BorderLayout());
            this.parent = parent;
            textfield = new JTextField();
            textdocument = new MyDocument(parent, textfield);
            textfield.setDocument(textdocument);
            listmodel = new DefaultListModel();
            listbox = new JList(listmodel);
            comboScrollPane = new JScrollPane(listbox, VERTICAL_SCROLLBAR_AS_NEEDED, HORIZONTAL_SCROLLBAR_AS_NEEDED);

            add(textfield, BorderLayout.NORTH);
            add(comboScrollPane, BorderLayout.CENTER);
            doLayout();
        }

        public Component[] GetComponents() {
            return new Component[]{textfield, listbox};
        }

        /**
         * Adds listeners.
         */
        public void addListeners(int newstyle) {
            textfield.getDocument().addDocumentListener(createDocumentListener());
            listbox.addListSelectionListener(this);
        }

        /**
         * Called when user selects item from the list box. The previous user text
         * is replaced by the text of the selected item.
         */
        public void valueChanged(ListSelectionEvent e) {
            // Intermediate events while the user drags are skipped. Only the final selection
            // updates the field and notifies listeners.
            if (!e.getValueIsAdjusting()) {
                // Selecting an item rewrites the field through the limited document. In SIMPLE
                // style a long item text can therefore be truncated to the maximum length. Text
                // listeners are notified before the selection event.
                textfield.setText((String) listbox.getSelectedValue());

                WowComboBoxEvent cbe = new WowComboBoxEvent(this);
                fireSelectionChanged(cbe);
            }
        }

        /**
         * Has no popup.
         */
        public void setPopupVisible(boolean v) {
        }

        /**
         * The list is always visible.
         */
        public boolean isPopupVisible() {
            return true;
        }

        /**
         * This is always editable.
         */
        public void setEditable(boolean e) {
        }

        public Component getFocusOwner() {
            return textfield;
        }

        public void intAddItem(int idx, String item) {
            // An index outside 0..size-1, including -1, appends the item.
            if (idx >= 0 && idx < listmodel.getSize())
                listmodel.add(idx, item);
            else
                listmodel.addElement(item); // item values can be null - shouldn't cause NPE
        }

        public void copyTo(ComboBoxComponent newcc) {
            // Items are passed with a running index, so they keep their order in the new
            // component.
            int i = 0;
            for (Enumeration en = listmodel.elements(); en.hasMoreElements();)
                newcc.intAddItem(i++, (String) en.nextElement());
        }

        public void setBackground(Color bg) {
            super.setBackground(bg);
            if (textfield != null) {
                textfield.setBackground(bg);
                listbox.setBackground(bg);
            }
        }

        public void setForeground(Color f) {
            super.setForeground(f);
            if (textfield != null) {
                textfield.setForeground(f);
                listbox.setForeground(f);
            }
        }

        /**
         * Sets the font and sizes the edit field's height to fit it.
         */
        public void setFont(Font f) {
            super.setFont(f);
            // fm is shared with the outer combo and is used for all font-based height
            // calculations.
            if (f != null)
                fm = getFontMetrics(f);
            if (textfield != null) {
                textfield.setFont(f);
                listbox.setFont(f);
                if (fm != null)
                    textfield.setPreferredSize(new Dimension(textfield.getWidth(), (int) (fm.getHeight() * (1 + DEFAULT_INSETS))));
            }
        }

        public void setSize(int width, int height) {
            super.setSize(width, height);

            if (textfield != null && fm != null)
                textfield.setPreferredSize(new Dimension(textfield.getWidth(), (int) (fm.getHeight() * (1 + DEFAULT_INSETS))));
        }

        public void setEnabled(boolean e) {
            super.setEnabled(e);
            if (textfield != null) {
                textfield.setEnabled(e);
                listbox.setEnabled(e);
            }
        }

        public void setVisible(boolean v) {
            super.setVisible(v);
            if (textfield != null) {
                textfield.setVisible(v);
                listbox.setVisible(v);
                comboScrollPane.setVisible(v);
            }
        }

        public int getCursel() {
            return listbox.getSelectedIndex();
        }

        public String getSeltext() {
            // Without a selection the result is a single space, not an empty string.
            // ClassicComboBox and the outer getSeltext follow the same rule.
            String Return = " ";
            if (listbox.getSelectedIndex() >= 0)
                Return = (String) listbox.getSelectedValue();
            return Return;
        }

        public void setCursel(int idx, boolean showSel) {
            listbox.setSelectedIndex(idx);
        }

        public void intRemoveItem(int idx) {
            listmodel.remove(idx);
        }

        public void intRemoveAllItems() {
            listmodel.removeAllElements();
        }

        public void clearSelection() {
            listbox.getSelectionModel().clearSelection();
        }

        public int getEditSelectionStart() {
            return textfield.getSelectionStart();
        }

        public int getEditSelectionEnd() {
            return textfield.getSelectionEnd();
        }

        public void setEditSelection(int start, int end) {
            textfield.select(start, end);
        }

        public void setSelectedIndex(int i) {
            listbox.setSelectedIndex(i);
        }

        public String[] getItems() {
            ListModel lm = listbox.getModel();
            int lmsize = -1;
            String[] Return;
            // An empty model yields an empty array, never null.
            if (lm == null || (lmsize = lm.getSize()) <= 0)
                Return = new String[0];
            else {
                Return = new String[lmsize];
                for (int i = 0; i < lmsize; i++)
                    Return[i] = (String) lm.getElementAt(i);
            }
            return Return;
        }

        public String getText() {
            String Return = textfield.getText();
            if (Return == null)
                Return = "";
            return Return;
        }

        public void copy() {
            textfield.copy();
        }

        public void cut() {
            if (textfield.isEditable())
                textfield.cut();
        }

        public void paste() {
            parent.intPaste(textfield);
        }

        public int getSelectedIndex() {
            return listbox.getSelectedIndex();
        }

        public void setText(String t) {
            textfield.setText(t);
        }
    }

    /**
     * Label editor. It is a JLabel which can change appearance so it looks
     * like a text field.
     */
    private static class LabelEditor implements ComboBoxEditor {
        /**
         * The internal JLabel.
         */
        private JLabel label;
        /**
         * Current item of the label.
         */
        Object item;
        /**
         * Color of the background of the selection in the text.
         */
        private final Color selBackground;
        /**
         * Color of the foreground of the selection in the text.
         */
        private final Color selForeground;
        /**
         * Parent of this editor.
         */
        private final ClassicComboBox ccb;

        LabelEditor(ClassicComboBox ccb) {
            selBackground = UIManager.getColor("ComboBox.selectionBackground");
            selForeground = UIManager.getColor("ComboBox.selectionForeground");
            this.ccb = ccb;
            label = new JLabel();
            label.setOpaque(true);
        }

        /**
         * {@inheritDoc}
         */
        public void addActionListener(ActionListener l) {
        }

        /**
         * {@inheritDoc}
         */
        public Component getEditorComponent() {
            return label;
        }

        /**
         * {@inheritDoc}
         */
        public Object getItem() {
            return item;
        }

        /**
         * {@inheritDoc}
         */
        public void removeActionListener(ActionListener l) {
        }

        /**
         * {@inheritDoc}
         */
        public void selectAll() {
            // When showSel is false, one call clears the highlight and re-arms it. The next call
            // highlights again.
            if (ccb.showSel) {
                if (selBackground != null)
                    label.setBackground(selBackground);
                if (selForeground != null)
                    label.setForeground(selForeground);
            } else {
                clearSelection();
                ccb.showSel = true;
            }
        }

        /**
         * Clears the selection of the item.
         */
        void clearSelection() {
            label.setBackground(ccb.getBackground());
            label.setForeground(ccb.getForeground());
        }

        /**
         * {@inheritDoc}
         */
        public void setItem(Object anObject) {
            // the text is cut to the label's width so it resembles a text field
            item = anObject;
            FontMetrics fm = label.getFontMetrics(label.getFont());
            String text = "";
            if (anObject != null)
                text = anObject.toString();
            int width = label.getSize().width;
            // Characters are dropped from the end until the text fits the label. A label of width
            // 0 leaves the text whole.
            while (width > 0 && fm.stringWidth(text) > width && text.length() > 0)
                text = text.substring(0, text.length() - 1);
            label.setText(text);
            // Only a non-null item in a focused combo is highlighted. Other items are shown with
            // the combo's normal colors.
            if (anObject != null && ccb.isFocused())
                selectAll();
            else
                clearSelection();
        }
    }

    /**
     * Classic ComboBox combo box is a JComboBox decorator. It uses the JComboBox
     * directly and adapts it to the common combo box component interface.
     */
    private class ClassicComboBox extends JComboBox implements ComboBoxComponent, PopupMenuListener, ItemListener {
        WowComboBox parent;
        int lastSelIdx = -1;
        /**
         * Flag for firing item changed events.
         */
        boolean fireClick = true;
        /**
         * Flag which shows whether the selection is visible.
         */
        boolean showSel = true;
        /**
         * Label editor. Used when the drop down list is readonly and a label is
         * drawn instead of a text field.
         */
        private LabelEditor labelEditor;
        /**
         * Defines whether the drop down list is readonly or not.
         */
        private boolean editable;
        /**
         * Flag which shows whether this combo box has focus.
         */
        private boolean hasFocus;

        public ClassicComboBox(WowComboBox parent, boolean editable) {
            this.parent = parent;
            this.editable = editable;
            // The editor is always shown, either the text field or the LabelEditor. Whether the
            // user may type is decided by the editable field and the editor choice, not by
            // JComboBox.
            super.setEditable(true); // the editor element is always used
            if (editable)
                setModel(new DefaultComboBoxModel() {
                    /**
                     * The maximum text is disabled while the selection changes, so the
                     * item's text is not truncated in the editor.
                     */
                    public void setSelectedItem(Object anObject) {
                        // The width-based limit from getMaxText can still apply while maxText is
                        // 0.
                        int mt = maxText;
                        maxText = 0;
                        super.setSelectedItem(anObject);
                        maxText = mt;
                    }
                });
            else {
                setEditor(labelEditor = new LabelEditor(this));

                // The label does not open the popup by itself, so a press on it toggles the popup
                // here.
                labelEditor.label.addMouseListener(new MouseAdapter() {
                    public void mousePressed(MouseEvent e) {
                        if (isPopupVisible())
                            hidePopup();
                        else
                            showPopup();
                    }
                });
            }
            setRenderer(new DefaultListCellRenderer() {
                public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                    Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                    if (c instanceof JLabel) {
                        JLabel label = (JLabel) c;
                        label.setOpaque(true);
                        // Unselected rows use this combo's colors. Selected rows keep the
                        // look-and-feel selection colors.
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
         * Sets the text.
         *
         * @param t
         */
        public void setText(String t) {
            if (editable)
                getEditor().setItem(t);
        }

        /**
         * When the combo box gains focus, its text is selected.
         */
        public void handleFocusGained() {
            hasFocus = true;
            if (labelEditor != null)
                labelEditor.selectAll();
            else {
                getTextComponent().selectAll();
            }
        }

        /**
         * When the combo box loses focus, its text is deselected and the caret
         * is moved to the start.
         */
        public void handleFocusLost() {
            hasFocus = false;
            if (labelEditor != null)
                labelEditor.clearSelection();
            else {
                // Selection is cleared and the caret moved to 0 so an unfocused combo shows the
                // start of its text.
                getTextComponent().select(-1, -1);
                getTextComponent().setCaretPosition(0);
            }
        }

        public void addListeners(int newstyle) {
            addPopupMenuListener(this);
            addItemListener(this);
            // Only DD_COMBO has a text editor. It gets the limiting document and the text-change
            // listener, while DD_LIST reports no text events.
            if (newstyle == DD_COMBO) {
                JTextComponent tc = getTextComponent();
                textdocument = new MyDocument(parent, tc);
                tc.setDocument(textdocument);
                tc.getDocument().addDocumentListener(createDocumentListener());
            }
        }

        private JTextComponent getTextComponent() {
            return ((JTextComponent) getEditor().getEditorComponent());
        }

        /**
         * Returns the previous flag so that nested disable/restore pairs put back the outer state
         * and do not blindly re-enable.
         */
        boolean disableItemListener() {
            boolean b = fireClick;
            fireClick = false;
            return b;
        }

        void setItemListenerEnabled(boolean b) {
            fireClick = b;
        }

        /**
         * Collects the components that receive the proxies: the combo itself, its editor component
         * and the first arrow button found.
         */
        public Component[] GetComponents() {
            ArrayList<Component> l = new ArrayList<Component>();
            l.add(this);
            if (editable) {
                JTextComponent tf = getTextComponent();
                if (tf != null)
                    l.add(tf);
            } else
                l.add(((LabelEditor) getEditor()).getEditorComponent());
            Component[] cs = super.getComponents();
            for (Component c : cs) {
                if (c instanceof JButton) {
                    l.add(c);
                    break;
                }
            }
            return l.toArray(new Component[l.size()]);
        }

        /**
         * Changing the selection rewrites the editor text, which must not be reported as a text
         * change.
         */
        public void setSelectedItem(Object anObject) {
            boolean b = disableTextListeners();
            super.setSelectedItem(anObject);
            setTextListenersEnabled(b);
        }

        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            WowComboBoxEvent cbe = new WowComboBoxEvent(this);
            firePopupEvent(cbe);
        }

        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        }

        public void popupMenuCanceled(PopupMenuEvent e) {
        }

        public Component getFocusOwner() {
            return getEditor().getEditorComponent();
        }

        public void intAddItem(int idx, String item) {
            boolean b1 = disableItemListener();
            boolean b2 = disableTextListeners();
            if (idx >= 0 && idx < getItemCount())
                super.insertItemAt(item, idx);
            else
                super.addItem(item); // item values can be null - shouldn't cause NPE
            setItemListenerEnabled(b1);
            setTextListenersEnabled(b2);
        }

        public void copyTo(ComboBoxComponent newcc) {
            boolean b1 = disableItemListener();
            boolean b2 = disableTextListeners();
            int numelem = super.getItemCount();
            for (int i = 0; i < numelem; i++)
                newcc.intAddItem(i, (String) super.getItemAt(i));
            setItemListenerEnabled(b1);
            setTextListenersEnabled(b2);
        }

        public void setFont(Font f) {
            super.setFont(f);
            if (f != null) {
                if (labelEditor != null)
                    labelEditor.label.setFont(f);
                fm = getFontMetrics(f);
                super.setSize(getWidth(), (int) (fm.getHeight() * (1 + DEFAULT_INSETS)));
            }
        }

        /**
         * The requested height is ignored, and the height is always font height times 1.4. A font
         * height of 15 gives 21. Before any font is set, the call does nothing.
         */
        public void setSize(int width, int height) {
            if (fm != null) {
                int h = (int) (fm.getHeight() * (1 + DEFAULT_INSETS));
                super.setSize(width, h);
            }
        }

        public int getCursel() {
            return super.getSelectedIndex();
        }

        public void setCursel(int idx, boolean showSel) {
            // An index at or beyond the item count is ignored. A negative index clears the
            // selection. No item or text events are fired.
            if (idx < getItemCount()) {
                boolean b1 = disableItemListener();
                boolean b2 = disableTextListeners();
                this.showSel = showSel;
                if (idx < 0)
                    super.setSelectedItem(null);
                else
                    super.setSelectedIndex(idx);
                // Without focus, the caret returns to 0 so the beginning of the selected text is
                // visible.
                if (!hasFocus && editable)
                    getTextComponent().setCaretPosition(0);

                setItemListenerEnabled(b1);
                setTextListenersEnabled(b2);
            }
        }

        public String getSeltext() {
            String Return = " ";
            if (super.getSelectedIndex() >= 0)
                Return = (String) super.getSelectedItem();
            return Return;
        }

        public void intRemoveItem(int idx) {
            boolean b1 = disableItemListener();
            boolean b2 = disableTextListeners();
            super.removeItemAt(idx);
            setItemListenerEnabled(b1);
            setTextListenersEnabled(b2);
        }

        public void intRemoveAllItems() {
            boolean b1 = disableItemListener();
            boolean b2 = disableTextListeners();
            super.removeAllItems();
            setItemListenerEnabled(b1);
            setTextListenersEnabled(b2);
        }

        public void clearSelection() {
            boolean b1 = disableItemListener();
            boolean b2 = disableTextListeners();
            super.setSelectedIndex(-1);
            setItemListenerEnabled(b1);
            setTextListenersEnabled(b2);
        }

        public void setBackground(Color c) {
            super.setBackground(c);
            if (labelEditor != null)
                labelEditor.label.setBackground(c);
        }

        public void setForeground(Color c) {
            super.setForeground(c);
            if (labelEditor != null)
                labelEditor.label.setForeground(c);
        }

        public int getEditSelectionStart() {
            // DD_LIST has no text selection, so -1 is returned.
            return labelEditor != null ? -1 : getTextComponent().getSelectionStart();
        }

        public int getEditSelectionEnd() {
            return labelEditor != null ? -1 : getTextComponent().getSelectionEnd();
        }

        public void setEditSelection(int start, int end) {
            if (labelEditor == null)
                getTextComponent().select(start, end);
        }

        public String[] getItems() {
            int cbsize = -1;
            String[] Return;
            if ((cbsize = getItemCount()) <= 0)
                Return = new String[0];
            else {
                Return = new String[cbsize];
                for (int i = 0; i < cbsize; i++)
                    Return[i] = (String) getItemAt(i);
            }
            return Return;
        }

        public String getText() {
            String Return = "";
            if (labelEditor == null)
                Return = getTextComponent().getText();
            else
                Return = getSeltext();
            return Return;
        }

        public void copy() {
            if (labelEditor == null)
                getTextComponent().copy();
        }

        public void cut() {
            if (labelEditor == null)
                getTextComponent().cut();
        }

        public void paste() {
            if (labelEditor == null)
                parent.intPaste(getTextComponent());
        }

        public void itemStateChanged(ItemEvent e) {
            int selIdx = getSelectedIndex();
            // JComboBox fires a deselect and a select event for one change. Comparing with
            // lastSelIdx sends a single selection event per index change. While fireClick is
            // false, nothing is fired, but lastSelIdx still follows the selection.
            if (fireClick) {
                // The first user selection after setCursel(idx, false) re-arms the highlight that
                // was suppressed.
                if (!showSel) {
                    showSel = true;
                    if (labelEditor != null)
                        labelEditor.selectAll();
                }
                if (lastSelIdx != selIdx) {
                    WowComboBoxEvent cbe = new WowComboBoxEvent(this);
                    fireSelectionChanged(cbe);
                }
            }
            lastSelIdx = selIdx;
        }

        boolean isFocused() {
            return parent.isFocused;
        }
    }

    public WowComboBox() {
        // A single-column grid lets the one inner component fill this combo.
        setLayout(new GridLayout(0, 1));
        // style is still 0 here, so the combo starts as SIMPLE.
        setStyle(style); // create comboComponent
    }

    /**
     * Listeners are kept in multicasters instead of being registered on this component. The
     * proxies forward events from the inner components, so these listeners survive style changes.
     */
    public void addMouseListener(MouseListener ml) {
        mouseListener = AWTEventMulticaster.add(mouseListener, ml);
    }

    public void removeMouseListener(MouseListener ml) {
        mouseListener = AWTEventMulticaster.remove(mouseListener, ml);
    }

    public void addMouseMotionListener(MouseMotionListener ml) {
        mouseMotionListener = AWTEventMulticaster.add(mouseMotionListener, ml);
    }

    public void removeMouseMotionListener(MouseMotionListener ml) {
        mouseMotionListener = AWTEventMulticaster.remove(mouseMotionListener, ml);
    }

    public void addKeyListener(KeyListener kl) {
        keyListener = AWTEventMulticaster.add(keyListener, kl);
    }

    public void removeKeyListener(KeyListener kl) {
        keyListener = AWTEventMulticaster.remove(keyListener, kl);
    }

    public void addFocusListener(FocusListener fl) {
        focusListener = AWTEventMulticaster.add(focusListener, fl);
    }

    public void removeFocusListener(FocusListener fl) {
        focusListener = AWTEventMulticaster.remove(focusListener, fl);
    }

    /**
     * Sets the style of this combo box.
     *
     * @param style
     */
    public void setStyle(int style) {
        // Rebuilds the inner component only when none exists yet or the style really changes.
        // Calling it again with the current style leaves everything untouched, including the
        // stored size.
        ComboBoxComponent oldcc = null;
        if (comboComponent == null || this.style != style) {
            this.style = style;
            oldcc = comboComponent;
            if (style == SIMPLE)
                comboComponent = new SimpleComboBox(this);
            else if (style == DD_COMBO)
                comboComponent = new ClassicComboBox(this, true);
            else if (style == DD_LIST)
                comboComponent = new ClassicComboBox(this, false);

            // Listeners are attached to the new component before the old items are copied in.
            // Copying in a ClassicComboBox suppresses item and text events, and adding to a
            // SimpleComboBox's list does not change its selection, so the copy reports no
            // selection or text change.
            comboComponent.addListeners(style);

            if (oldcc != null) {
                // The proxies are detached from the old subcomponents first, so a discarded
                // component can no longer forward mouse, key or focus events to this combo's
                // listeners.
                for (Component c : oldcc.GetComponents()) {
                    c.removeFocusListener(focusListenerProxy);
                    c.removeMouseListener(mouseListenerProxy);
                    c.removeMouseMotionListener(mouseListenerProxy);
                    c.removeKeyListener(keyListenerProxy);
                }
                oldcc.copyTo(comboComponent);
            }

            removeAll();
            add((JComponent) comboComponent);

            // The new component starts with default appearance, so the locally stored colors,
            // font, enabled and visible state are reapplied. Colors and font are skipped while null
            // so the component keeps its own.
            if (background != null)
                comboComponent.setBackground(background);
            if (foreground != null)
                comboComponent.setForeground(foreground);
            if (font != null)
                comboComponent.setFont(font);
            comboComponent.setEnabled(enabled);
            comboComponent.setVisible(visible);

            // Every subcomponent (field, list, label or arrow button) gets the proxies. Outside
            // listeners registered on this combo therefore hear events from whichever style is
            // active.
            for (Component c : comboComponent.GetComponents()) {
                c.addFocusListener(focusListenerProxy);
                c.addMouseListener(mouseListenerProxy);
                c.addMouseMotionListener(mouseListenerProxy);
                c.addKeyListener(keyListenerProxy);
            }
        }

        // A size stored by an earlier setSize is reapplied only after a real replacement, because
        // the fresh component has no size yet.
        if (oldcc != null && w > 0 && h > 0)
            setSize(w, h);

        oldcc = null;
    }

    public void setPopupVisible(boolean v) {
        comboComponent.setPopupVisible(v);
    }

    public boolean isPopupVisible() {
        return comboComponent.isPopupVisible();
    }

    public void intAddItem(int idx, String item) {
        comboComponent.intAddItem(idx, item);
    }

    public Color getBackground() {
        return background != null ? background : super.getBackground();
    }

    public void setBackground(Color bg) {
        background = bg;
        if (comboComponent != null)
            comboComponent.setBackground(bg);
    }

    public Color getForeground() {
        return foreground != null ? foreground : super.getForeground();
    }

    public void setForeground(Color f) {
        foreground = f;
        if (comboComponent != null)
            comboComponent.setForeground(f);
    }

    public void setEnabled(boolean e) {
        enabled = e;
        if (comboComponent != null)
            comboComponent.setEnabled(e);
    }

    public void setVisible(boolean v) {
        visible = v;
        if (comboComponent != null)
            comboComponent.setVisible(v);
    }

    public int getCursel() {
        if (comboComponent != null)
            return comboComponent.getCursel();
        return -1;
    }

    public void setCursel(int idx, boolean showSel) {
        if (comboComponent != null)
            comboComponent.setCursel(idx, showSel);
    }

    public String getSeltext() {
        String Return = " ";
        if (comboComponent != null)
            Return = comboComponent.getSeltext();
        return Return;
    }

    public void intRemoveItem(int idx) {
        if (comboComponent != null)
            comboComponent.intRemoveItem(idx);
    }

    public void intRemoveAllItems() {
        if (comboComponent != null)
            comboComponent.intRemoveAllItems();
    }

    public void clearSelection() {
        if (comboComponent != null)
            comboComponent.clearSelection();
    }

    public int getEditSelectionStart() {
        return comboComponent.getEditSelectionStart();
    }

    public int getEditSelectionEnd() {
        return comboComponent.getEditSelectionEnd();
    }

    public void setEditSelection(int start, int end) {
        comboComponent.setEditSelection(start, end);
    }

    public void setMaxText(int maxtext) {
        maxText = maxtext;
    }

    /**
     * Checks whether the string <code>str</code> will fit in the editor.
     *
     * @param txt The text component to check
     * @param str The string to check
     */
    private String check(JTextComponent txt, String str) {
        int strLen = str.length();
        if (strLen == 0)
            return str;

        int len = txt.getDocument().getLength();
        if ((str = checkMaxtext(str, len, strLen)) == null)
            return null;
        return str;
    }

    /**
     * Truncates an insert to the remaining room. With a limit of 10, length 8 and 5 characters
     * typed, diff is 3 and only the first 2 characters are inserted. At length 10 the diff of 5 is
     * at least 5 and nothing is inserted. A limit of 0 or less means no limit.
     */
    private String checkMaxtext(String str, int len, int strLen) {
        int maxText = getMaxText();
        if (maxText > 0) {
            int diff = len + strLen - maxText;
            if (diff > 0) {
                if (diff >= strLen)
                    return null;
                str = str.substring(0, strLen - diff);
            }
        }
        return str;
    }

    public String getText() {
        return comboComponent.getText();
    }

    /**
     * Returns index of actual item or -1 if item was not found.
     */
    private int getIndexOfExactItem(Object[] items, String str) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].toString().equals(str))
                return i;
        }
        return -1;
    }

    /**
     * Returns index of actual item or -1 if item was not found.
     */
    private int getIndexOfExactItemIgnoreCase(Object[] items, String str) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].toString().equalsIgnoreCase(str))
                return i;
        }
        return -1;
    }

    /**
     * Returns index of actual item or -1 if item was not found.
     */
    private int getIndexOfItemStartingWith(Object[] items, String str) {
        str = str.toLowerCase();
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null)
                continue;
            String item = items[i].toString().toLowerCase();
            if (item.startsWith(str))
                return i;
        }
        return -1;
    }

    /**
     * Decides which item should be selected with this text. Now it checks for
     * exact equality and if it fails for match with ignoring case. If none of
     * them is found, the first item that starts with the given text is matched.
     *
     * @param str
     * @return item index
     */
    private int getIndexOfItem(Object[] items, String str) {
        int i;
        // exact equality - preferred
        if ((i = getIndexOfExactItem(items, str)) >= 0)
            return i;

        // An empty string matches only an item that is exactly empty. Without this test, the
        // startsWith check would select the first item for any empty text.
        if (str.length() != 0) {
            // exact equality ignoring case
            if ((i = getIndexOfExactItemIgnoreCase(items, str)) >= 0)
                return i;

            // non equality
            return getIndexOfItemStartingWith(items, str);
        }
        return i;
    }

    /**
     * Decides which item should be selected with this text.
     *
     * @param s
     * @return item index
     */
    private int intsetSelectedItem(String s) {
        String[] items = comboComponent.getItems();
        int index = getIndexOfItem(items, s);
        // The selection is set only when it differs, to avoid a redundant selection event. An
        // index of -1 clears the selection.
        if (index != getCursel()) {
            comboComponent.setSelectedIndex(index);
        }
        return index;
    }

    /**
     * Sets the text of the editable field.
     *
     * @param t The new text to set
     */
    public void setText(String t) {
        // Zeroing maxText lifts only the explicit limit while an item is selected or text is set.
        // With autoHScroll off, the width-based limit from getMaxText still applies.
        int mt = maxText;
        maxText = 0;
        int idx = intsetSelectedItem(t);
        // Text is written directly only when no item matches. In DD_LIST that write is ignored, so
        // unmatched text leaves the label unchanged.
        if (idx < 0)
            comboComponent.setText(t);
        maxText = mt;
    }

    public void copy() {
        comboComponent.copy();
    }

    public void cut() {
        comboComponent.cut();
    }

    public void paste() {
        comboComponent.paste();
    }

    private void intPaste(JTextComponent jtxt) {
        Clipboard clipboard = getToolkit().getSystemClipboard();
        Transferable clipData = clipboard.getContents(this);
        try {
            String clipString = (String) clipData.getTransferData(DataFlavor.stringFlavor);
            // Both branches insert through the document, so pasted text is limited like typed
            // text. Any failure, such as non-text clipboard content, is printed and leaves the
            // text unchanged.
            if (jtxt.getSelectionStart() != jtxt.getSelectionEnd())
                jtxt.replaceSelection(clipString);
            else
                jtxt.getDocument().insertString(jtxt.getCaretPosition(), clipString, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addWowComboBoxListener(WowComboBoxListener cbl) {
        comboboxlisteners.add(cbl);
    }

    public void removeWowComboBoxListener(WowComboBoxListener cbl) {
        comboboxlisteners.remove(cbl);
    }

    private DocumentListener createDocumentListener() {
        DocumentListener documentListener = new DocumentListener() {
            // The caret position and insert flag are not used. Every insert or removal simply
            // notifies the text listeners.
            private void handleEvent(DocumentEvent e, int cp, boolean isinsert) {
                if (!textlisteners.isEmpty())
                    fireTextValueChanged();
            }

            // Plain documents carry no attributes, so attribute changes are not reported.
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
     * Adds a new text listener to this combo box.
     *
     * @param tl The text listener to add
     */
    public void addWowTextListener(WowTextListener tl) {
        // Adding the same listener twice has no effect.
        if (textlisteners.contains(tl) == false)
            textlisteners.addElement(tl);
    }

    /**
     * Removes an existing text listener.
     *
     * @param tl The text listener to remove.
     */
    public void removeWowTextListeners(WowTextListener tl) {
        if (textlisteners.contains(tl) == true)
            textlisteners.removeElement(tl);
    }

    /**
     * Adds a new popup listener.
     *
     * @param tl The popup listener to add
     */
    public void addPopupMenuListener(WowPopupListener tl) {
        if (popuplisteners.contains(tl) == false)
            popuplisteners.addElement(tl);
    }

    /**
     * Removes an existing popup listener.
     *
     * @param tl The popup listener to remove.
     */
    public void removePopupMenuListeners(WowPopupListener tl) {
        if (popuplisteners.contains(tl) == true)
            popuplisteners.removeElement(tl);
    }

    /**
     * Fires the event that signals a change in the text of the combo box, unless
     * the text listeners are currently disabled.
     */
    public void fireTextValueChanged() {
        if (fireEditChange) {
            for (WowTextListener l : textlisteners)
                l.textChanged();
        }
    }

    /**
     * Fires the event that signals a change in the selection of the combo.
     */
    public void fireSelectionChanged(WowComboBoxEvent cbe) {
        for (WowComboBoxListener l : comboboxlisteners)
            l.selectionChanged(cbe);
    }

    /**
     * Fires the event that signals that the popup list is becoming visible
     */
    public void firePopupEvent(WowComboBoxEvent cbe) {
        for (WowPopupListener l : popuplisteners)
            l.popupVisible();
    }

    /**
     * Sets the combo box's font.
     *
     * @param f The font to set
     */
    public void setFont(Font f) {
        font = f;
        if (font != null && comboComponent != null)
            comboComponent.setFont(f);
    }

    /**
     * Gets the combo box's font.
     *
     * @return The combo box's font
     */
    public Font getFont() {
        return font != null ? font : super.getFont();
    }

    /**
     * Sets the size of this wow combo box.
     *
     * @param height The new height of the combo box.
     */
    public void setSize(int width, int height) {
        // w and h are recorded so setStyle can reapply them. For drop-down styles the outer height
        // is forced to the font-based height, and before a font is set the outer size is left
        // unchanged.
        w = width;
        h = height;
        if (comboComponent != null)
            comboComponent.setSize(width, height);
        if (fm != null) {
            if (style == SIMPLE)
                super.setSize(width, height);
            else
                super.setSize(width, (int) (fm.getHeight() * (1 + DEFAULT_INSETS)));
        }
    }

    /**
     * Returns the combo box's height.
     *
     * @return The combo box's height.
     */
    public int getComboHeight() {
        // Before a font is set this is the current height. After that it is the font height times
        // 1.4, whatever the style.
        return fm != null ? (int) (fm.getHeight() * (1 + DEFAULT_INSETS)) : getSize().height;
    }

    /**
     * Disables notifying the text listeners for text changes, used while the
     * text is changed programmatically.
     *
     * @return The previous value of the flag.
     */
    private boolean disableTextListeners() {
        // Same save-and-restore pattern as the item listener flag. Callers must pass the returned
        // value back to setTextListenersEnabled.
        boolean b = fireEditChange;
        fireEditChange = false;
        return b;
    }

    /**
     * Restores the state of {@link #fireEditChange} when the programmatically
     * initiated text change is done.
     *
     * @param b
     */
    private void setTextListenersEnabled(boolean b) {
        fireEditChange = b;
    }

    /**
     * Handle focus gained.
     */
    void handleFocusGained() {
        comboComponent.handleFocusGained();
    }

    /**
     * Handle focus lost.
     */
    void handleFocusLost() {
        comboComponent.handleFocusLost();
    }


    public void setAutoHScroll(boolean autoHScroll) {
        this.autoHScroll = autoHScroll;
    }

    private int computeAHS() {
        Component c;
        // Any style other than DD_COMBO and DD_LIST is treated as SIMPLE here. The casts depend on
        // comboComponent matching the current style.
        switch (style) {
            case DD_COMBO:
                c = ((ClassicComboBox) comboComponent).getTextComponent();
                break;
            case DD_LIST:
                c = ((LabelEditor) ((ClassicComboBox) comboComponent).getEditor()).label;
                break;
            default:
                c = ((SimpleComboBox)comboComponent).textfield;
                break;
        }
        int size = c.getSize().width;

        // The average width of the ten digits stands in for one character. A 100 pixel field and a
        // digit string 70 pixels wide give 7.0 per character and a limit of 14.
        float charWidth = getFontMetrics(getFont()).stringWidth("0123456789") / 10f;

        return (int) Math.floor(size / charWidth);
    }

    /**
     * The effective limit is the explicit maximum, the visible width in characters when
     * autoHScroll is off, or the smaller of the two. A result of 0 means unlimited, and so does a
     * width of 0 before layout.
     */
    private int getMaxText() {
        if (maxText > 0) {
            if (!autoHScroll)
                return Math.min(maxText, computeAHS());
            return maxText;
        } else if (!autoHScroll)
            return computeAHS();
        else
            return 0;
    }
}

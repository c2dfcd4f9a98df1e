/*
 * Wraps one editable text component (a single-line field, a password field or a multiline area in
 * a scroll pane) and rebuilds it whenever the multiline or password flag changes. Every insertion
 * into the box's PlainDocument subclass is checked first: numeric characters and pattern, a
 * character limit, whether a line feed is allowed, and case conversion. Rejected input beeps. Key,
 * focus and mouse listeners added to the box are kept in multicasters and reached through fixed
 * proxy objects that move to each new inner component. Document changes, overflow of the character
 * limit and clicks on scroll bars are reported to registered WowTextListeners, and an UndoManager
 * shared by every document backs undo.
 */
package com.cymevel.wow.gui.client;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

/**
 * The constructor sets a one-column GridLayout, so the single child (text component or scroll
 * pane) fills the whole box.
 */
public class WowEditBox extends JComponent implements WowComposite {

	private final class MyTextField extends JTextField implements EditBoxComponent {

		/**
		 * Returns the text to insert, possibly shortened by the character limit, or null to refuse
		 * it. Only the first character is tested against the numeric rules here. An empty string
		 * passes unchanged.
		 */
		public String check(String str, int offs) {
			int strLen = str.length();
			if (strLen == 0) {
				return str;
			}
			// Length before the insert, which checkMaxchars adds the new text to.
			int len = getDocument().getLength();
			char c = str.charAt(0);
			if (numeric) {
				if (!WowEditBox.isDigit(c, numericsign, numericdecdigits)) {
					return null;
				}
			}
			// Tests the whole text as it would read with this one character placed at offs.
			if (!checkNumeric(c, offs)) {
				return null;
			}
			if ((str = checkMaxchars(str, len, strLen)) == null) {
				return null;
			}
			return str;
		}
	}

	private final class MyPasswordField extends JPasswordField implements EditBoxComponent {

		/**
		 * Applies the same filter as the single-line field to the password document.
		 */
		public String check(String str, int offs) {
			int len = getDocument().getLength();
			int strLen = str.length();
			if (strLen == 0) {
				return str;
			}
			char c = str.charAt(0);
			if (numeric) {
				if (!WowEditBox.isDigit(c, numericsign, numericdecdigits)) {
					return null;
				}
			}
			if (!checkNumeric(c, offs)) {
				return null;
			}
			if ((str = checkMaxchars(str, len, strLen)) == null) {
				return null;
			}
			return str;
		}
	}

	private final class MyTextArea extends JTextArea implements EditBoxComponent {

		/**
		 * Returning true makes the area follow the viewport width so lines wrap instead of growing
		 * sideways. That happens only when horizontal scrolling is off and the scrollbars mode
		 * shows no horizontal bar; for example, SCROLL_NONE with hscrollEnabled false gives true.
		 */
		public boolean getScrollableTracksViewportWidth() {
			if (!hscrollEnabled && scrollbars != WowEditBox.SCROLLBARS_HORIZONTAL && scrollbars != WowEditBox.SCROLL_BOTH) {
				return true;
			}
			return super.getScrollableTracksViewportWidth();
		}

		/**
		 * Returns true only when vertical scrolling is off and no vertical bar is configured; the
		 * area is then sized to the viewport height.
		 */
		public boolean getScrollableTracksViewportHeight() {
			if (!vscrollEnabled && scrollbars != WowEditBox.SCROLLBARS_VERTICAL && scrollbars != WowEditBox.SCROLL_BOTH) {
				return true;
			}
			return super.getScrollableTracksViewportHeight();
		}

		/**
		 * For the multiline area, also refuses a leading line feed unless wantreturn is set. In
		 * numeric mode the first character must be a decimal digit or a line feed, so signs and
		 * separators that isDigit allows are refused here.
		 */
		public String check(String str, int offs) {
			int strLen = str.length();
			if (strLen == 0) {
				return str;
			}
			char c = str.charAt(0);
			if ((int) c == 10 && !wantreturn) {
				return null;
			}
			if (numeric) {
				if (!Character.isDigit(c) && (int) c != 10) {
					return null;
				}
			}

			if (!checkNumeric(c, offs)) {
				return null;
			}
			int len = getDocument().getLength();
			if ((str = checkMaxchars(str, len, strLen)) == null) {
				return null;
			}
			return str;
		}
	}

	/**
	 * One instance is created for each inner component, and every insert is filtered through the
	 * owning box's settings before it is stored.
	 */
	private static class MyDocument extends PlainDocument {

		private static final long serialVersionUID = 1L;

		WowEditBox parent;
		MyDocument(WowEditBox parent) {
			this.parent = parent;
			// Every document attaches the same undo manager, so undo history lives on the box
			// rather than on one document.
			addUndoableEditListener(parent.undoManager);
		}
		/**
		 * Without an owner the text is inserted unfiltered.
		 */
		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
			if (parent != null) {
				myinsertString(offs, str, a);
			} else {
				super.insertString(offs, str, a);
			}
		}
		private void myinsertString(int offs, String str, AttributeSet a) throws BadLocationException {
			// In numeric mode every character of the insert must pass isDigit; one bad character
			// refuses the whole string, so pasting "12a" inserts nothing.
			if (parent.numeric) {
				boolean digits = true;
				for (int i = 0; i < str.length(); i++)
					if (!WowEditBox.isDigit(str.charAt(i), parent.numericsign, parent.numericdecdigits))
						digits = false;
				if (!digits) {
					try {
						Toolkit.getDefaultToolkit().beep();
						return;
					} catch (HeadlessException ex) {
						System.err.println(ex);
					}
				}
			}
			
			// The component's check may shorten the string or return null, which is tested below.
			str=(((EditBoxComponent)parent.textComponent).check(str, offs));
			// Where the platform separator is not a lone line feed, an insert one position past
			// the start of the last separator in the text is moved back by one. With "\r\n"
			// starting at index 4, an insert at 5 goes to 4.
			if(parent.multiline && !eol.equals("\n"))
			{
				String tmptxt=parent.textComponent.getText();
				if((offs-1)>=0&&tmptxt.lastIndexOf(eol)==offs-1)
					offs--;
			}
				

			if (str == null) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}

			// Case conversion runs after all checks, just before storing.
			switch (parent._case) {
			case WowEditBox.LOWER_CASE:
				str = str.toLowerCase();
				break;
			case WowEditBox.UPPER_CASE:
				str = str.toUpperCase();
				break;
			default:
				break;
			}
			super.insertString(offs, str, a);
			// A single line feed is inserted, removed and inserted again. Document listeners, and
			// so text listeners, are therefore notified three times for one return key; the undo
			// manager records the first insert only.
			if(str.equals("\n"))
			{
				removeUndoableEditListener(parent.undoManager);
				super.remove(offs, str.length());
				super.insertString(offs, str, a);
				addUndoableEditListener(parent.undoManager);
			}
			}
	}
	
	/*
	 * defines for the instance variable "$_case$"
	 */

	private static final int MIXED_CASE = 0;
	/**
	 * setCase stores raw ints; any value other than 1 or 2 leaves the text as typed, like
	 * MIXED_CASE.
	 */
	private static final int LOWER_CASE = 1;
	private static final int UPPER_CASE = 2;

	/*
	 * defines for $scrollbars$
	 */

	private static final int SCROLL_NONE = 0;
	/**
	 * Read by setScrollbars and the text area's viewport tracking; an unknown value is handled
	 * like SCROLL_NONE.
	 */
	private static final int SCROLLBARS_VERTICAL = 1;
	private static final int SCROLLBARS_HORIZONTAL = 2;
	private static final int SCROLL_BOTH = 3;

	/**
	 * Platform line separator, or "\n" when the property is absent; only the multiline offset
	 * adjustment reads it.
	 */
	private static String eol = System.getProperty("line.separator", "\n");

	/**
	 * Each rebuilt document gets a fresh listener. Every insert or removal sends textChanged to
	 * each registered WowTextListener, while attribute changes send nothing.
	 */
	private DocumentListener createDocumentListener() {
		DocumentListener documentListener = new DocumentListener() {

			private void handleEvent(DocumentEvent e, int cp, boolean isinsert) {
				if (!textListeners.isEmpty()) {
					fireTextValueChanged();
				}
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
	 * Judges a single character only: digits always, '+' and '-' when a sign is allowed, '.' and
	 * ',' when numericdecdigits is above 0. Position rules are left to checkNumeric.
	 */
	private static boolean isDigit(char c, boolean numericsign, int numericdecdigits) {
		return Character.isDigit(c) || (numericsign && (c == '-' || c == '+')) || ((numericdecdigits > 0) && (c == '.' || c == ','));
	}


	// State Variables
	private Vector textListeners = new Vector();
	/**
	 * Together with password, decides which inner component is built.
	 */
	private boolean multiline;
	private boolean password;
	/**
	 * While true, the text area does not wrap in the SCROLL_NONE or vertical-only modes.
	 */
	private boolean hscrollEnabled = true;
	/**
	 * Read when the multiline area is built: only then is a click listener put on the vertical
	 * bar, so set it before switching to multiline.
	 */
	private boolean vscrollEnabled;
	private boolean leftscrollbar;
	private int _case;
	private int alignment = JTextField.LEFT;
	/**
	 * Zero or negative means no limit.
	 */
	public int maxchars;

	private MyDocument textDocument;
	private boolean numeric;
	/**
	 * With these defaults the numeric pattern accepts up to 9 integer digits and 2 decimal digits.
	 */
	private int numericintdigits = 9;
	private int numericdecdigits = 2;
	private boolean numericsign = true;
	private boolean wantreturn;
	private boolean selectallongotfocus;
	private int scrollbars;

	// Variables

	protected JTextComponent textComponent;
	/**
	 * Non-null only while the multiline area is the current component.
	 */
	protected JScrollPane textScrollPane;
	protected JScrollBar vscroll;
	protected JScrollBar hscroll;
	protected JPanel textPanel;
	
	/**
	 * Cached so they can be applied again to a rebuilt inner component.
	 */
	private Color background;
	private Color foreground;
	private Font font;

	// listener
	private KeyListener keyListener;
	/**
	 * One fixed object attached to whichever inner component is current. It forwards to the
	 * multicaster, so listeners added before or after a rebuild keep receiving events.
	 */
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
	/**
	 * Fixed focus proxy, moved between inner components by addListeners.
	 */
	private final FocusListener focusListenerProxy = new FocusListener() {

		public void focusLost(FocusEvent e) {
			if (focusListener != null)
				focusListener.focusLost(e);
		}

		public void focusGained(FocusEvent e) {
			if (focusListener != null)
				focusListener.focusGained(e);
		}
	};
	
	private MouseListener mouseListener;
	private MouseMotionListener mouseMotionListener;
	/**
	 * Also registered as the motion listener. Only click, press, release and move are forwarded;
	 * entered, exited and dragged events reach no listener.
	 */
	private MouseAdapter mouseListenerProxy = new MouseAdapter() {
		public void mouseClicked(MouseEvent e) {
			if (mouseListener != null) {
				mouseListener.mouseClicked(e);
			}
		}

		public void mousePressed(MouseEvent e) {
			if (mouseListener != null)
				mouseListener.mousePressed(e);
		}

		public void mouseReleased(MouseEvent e) {
			if (mouseListener != null)
				mouseListener.mouseReleased(e);
		}

		public void mouseMoved(MouseEvent e) {
			if (mouseMotionListener != null) {
				mouseMotionListener.mouseMoved(e);
			}
		}

	};

	/**
	 * Shared by every document the box creates; see MyDocument's constructor.
	 */
	private final UndoManager undoManager = new UndoManager();

	/**
	 * multiline starts false, so the box starts as a single-line field.
	 */
	public WowEditBox() {
		super();
		setLayout(new GridLayout(0, 1));
		setMultiline();
	}

	/**
	 * Points focus handling at the inner component, which is what really takes keyboard input.
	 */
	@Override
	public Component getFocusOwner() {
		return textComponent;
	}

	/**
	 * These overrides keep listeners in this class's multicasters instead of on the box itself;
	 * events arrive from the inner component through the proxies.
	 */
	public void addMouseListener(MouseListener ml){
		mouseListener=AWTEventMulticaster.add(mouseListener,ml);
	}
	public void removeMouseListener(MouseListener ml){
		mouseListener=AWTEventMulticaster.remove(mouseListener,ml);
	}
	public void addMouseMotionListener(MouseMotionListener ml){
		mouseMotionListener = AWTEventMulticaster.add(mouseMotionListener,ml);
	}
	public void removeMouseMotionListener(MouseMotionListener ml){
		mouseMotionListener = AWTEventMulticaster.remove(mouseMotionListener,ml);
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
	 * Only affects a text area in SCROLL_NONE or vertical-only mode: disabling horizontal
	 * scrolling turns on word wrap there, and enabling it turns wrap off.
	 */
	public void setHScrollEnabled(boolean b) {
		hscrollEnabled = b;
		if (textComponent instanceof MyTextArea && (scrollbars == WowEditBox.SCROLL_NONE || scrollbars == WowEditBox.SCROLLBARS_VERTICAL)) {
			((MyTextArea) textComponent).setLineWrap(!b);
			((MyTextArea) textComponent).setWrapStyleWord(!b);
		}
	}

	/**
	 * Only stored; it is read by the viewport tracking and at the next multiline build.
	 */
	public void setVScrollEnabled(boolean b) {
		vscrollEnabled = b;
	}

	public void setMultiline(boolean b) {
		if (multiline != b) {
			multiline = b;
			// A password field stays; turning password mode off builds what multiline selects.
			if (!password)
				setMultiline();
		}
	}

	/**
	 * Rebuilds from scratch: children are removed and a new component with a new, empty document
	 * replaces the old one, so the current text is not carried over.
	 */
	private void setMultiline() {
		removeAll();
		textScrollPane = null;
		JTextComponent oldTc = textComponent;
		if (multiline) {
			textComponent = new MyTextArea();
			textComponent.setBorder(null);
			textComponent.setName(getName());
			textDocument = new MyDocument(this);
			textComponent.setDocument(textDocument);
			textComponent.getDocument().addDocumentListener(createDocumentListener());
			textScrollPane = new JScrollPane(textComponent);
			textScrollPane.setBorder(null);
			// Applies the stored scrollbars mode and wrap setting to the new pane.
			setScrollbars(scrollbars);
			// Scroll bar click listeners are added only if scrolling in that direction is enabled
			// at build time.
			if (vscrollEnabled && (vscroll = textScrollPane.getVerticalScrollBar()) != null) {
				vscroll.addMouseListener(new MouseAdapter() {
					public void mouseClicked (MouseEvent e)
					{
						fireMouseClickedOnScroll(true);
					}
				});
			}
			if (hscrollEnabled && (hscroll = textScrollPane.getHorizontalScrollBar()) != null) {
				hscroll.addMouseListener(new MouseAdapter() {
					public void mouseClicked (MouseEvent e)
					{
						fireMouseClickedOnScroll(false);
					}
				});			
			}
			add(textScrollPane);
			if (background != null) {
				textComponent.setBackground(background);
			}
			if (foreground != null) {
				textComponent.setForeground(foreground);
			}
			if (font != null) {
				textComponent.setFont(font);
			}
		} else {
			textComponent = new MyTextField();
			textComponent.setBorder(null);
			textComponent.setName(getName());
			textDocument = new MyDocument(this);
			textComponent.setDocument(textDocument);
			textComponent.getDocument().addDocumentListener(createDocumentListener());
			add(textComponent);
			if (background != null) {
				textComponent.setBackground(background);
			}
			if (foreground != null) {
				textComponent.setForeground(foreground);
			}
			if (font != null) {
				textComponent.setFont(font);
			}
		}
		// Moves the proxies from the discarded component to the new one.
		addListeners(oldTc);
	}

	/**
	 * Removing from the old component first means a discarded component never forwards events, and
	 * each proxy sits on the new one exactly once.
	 */
	private void addListeners(JTextComponent oldTc) {
		if (oldTc != null) {
			oldTc.removeFocusListener(focusListenerProxy);
			oldTc.removeKeyListener(keyListenerProxy);
			oldTc.removeMouseListener(mouseListenerProxy);
			oldTc.removeMouseMotionListener(mouseListenerProxy);
		}
		textComponent.addKeyListener(keyListenerProxy);
		textComponent.addFocusListener(focusListenerProxy);
		textComponent.addMouseListener(mouseListenerProxy);
		textComponent.addMouseMotionListener(mouseListenerProxy);
	}

	public void setPassword(boolean b) {
		if (password != b) {
			password = b;
			setPassword();
		}
	}

	/**
	 * A password field is always single-line; turning password off rebuilds through setMultiline.
	 */
	private void setPassword() {
		removeAll();
		textScrollPane = null;
		if (password) {
			JTextComponent oldTc = textComponent;
			textComponent = new MyPasswordField();
			textComponent.setBorder(null);
			textComponent.setName(getName());
			textDocument = new MyDocument(this);
			textComponent.setDocument(textDocument);
			textComponent.getDocument().addDocumentListener(createDocumentListener());
			add(textComponent);
			if (background != null) {
				textComponent.setBackground(background);
			}
			if (foreground != null) {
				textComponent.setForeground(foreground);
			}
			if (font != null) {
				textComponent.setFont(font);
			}
			addListeners(oldTc);
		} else {
			setMultiline();
		}
	}

	/**
	 * Case is applied here, and the document's insert filter then still runs on the new text.
	 */
	public void setText(String text) {
		if (text != null && text.length() > 0) {
			if (_case == WowEditBox.UPPER_CASE) {
				text = text.toUpperCase();
			} else if (_case == WowEditBox.LOWER_CASE) {
				text = text.toLowerCase();
			}
		}
		textComponent.setText(text);
	}

	/**
	 * Selects all after the request when selectallongotfocus is set.
	 */
	public boolean requestFocusInWindow() {
		boolean Return = textComponent.requestFocusInWindow();
		if (selectallongotfocus) {
			textComponent.selectAll();
		}
		return Return;
	}

	/**
	 * The colour is cached so a rebuilt component gets it too.
	 */
	public void setBackground(Color bg) {
		super.setBackground(bg);
		background = bg;
		if (textScrollPane != null)
			textScrollPane.setBackground(bg);
		if (textComponent != null) {
			textComponent.setBackground(bg);
		}
	}

	public void setForeground(Color f) {
		super.setForeground(f);
		foreground = f;
		if (textComponent != null) {
			textComponent.setForeground(f);
		}
	}

	public String getText() {
		return textComponent.getText();
	}

	public void repaint() {
		super.repaint();
		if (textScrollPane != null)
			textScrollPane.repaint();
		if (textComponent != null) {
			textComponent.repaint();
		}
	}

	/**
	 * Once an inner component exists, the font goes only to it; getFont returns the cached value.
	 */
	public void setFont(Font f) {
		font = f;
		if (textComponent == null) {
			super.setFont(f);
		} else if (textComponent != null) {
			textComponent.setFont(f);
		}
	}

	public Font getFont() {
		return (font != null) ? font : super.getFont();
	}

	// Also lays out the text component and its scroll pane.
	public void doLayout() {
		super.doLayout();
		if (textScrollPane != null)
			textScrollPane.doLayout();
		if (textComponent != null) {
			textComponent.doLayout();
		}
	}
	
	/**
	 * The inner component must exist; the constructor always builds one.
	 */
	public void setEnabled(boolean e) {
		super.setEnabled(e);
		textComponent.setEnabled(e);
		if (textScrollPane != null) {
			textScrollPane.setEnabled(e);
		}
	}
	
	public void setVisible(boolean v) {
		super.setVisible(v);
		textComponent.setVisible(v);
		if (textScrollPane != null) {
			textScrollPane.setVisible(v);
		}
	}
	
	/**
	 * Maps 0 and 1 to left, 2 to center and 3 to right alignment;
	 * other values keep the current alignment.
	 */
	public void setHorizontalAlignment(int alignment){
		// Only a single-line or password field takes the alignment.
		if (alignment == 0 || alignment == 1)
			this.alignment = JTextField.LEFT;
		else if (alignment == 2)
			this.alignment = JTextField.CENTER;
		else if (alignment == 3)
			this.alignment = JTextField.RIGHT;
		if (textComponent instanceof JTextField)
			((JTextField)textComponent).setHorizontalAlignment(this.alignment);
	}

	/**
	 * Uses only the first character and only on a password field. It is not cached, so a rebuilt
	 * password field shows the default echo character.
	 */
	public void setPasswordChar(String passwordchar){
		if (passwordchar!=null && passwordchar.length()>0 && textComponent != null && textComponent instanceof JPasswordField){
			((JPasswordField)textComponent).setEchoChar(passwordchar.charAt(0));
		}
	}
	/**
	 * When the value changes, this needs the multiline scroll pane to exist. Right-to-left
	 * orientation places the vertical bar on the left.
	 */
	public void setLeftscrollbar(boolean leftscrollbar) {
		if (this.leftscrollbar != leftscrollbar) {
			if (leftscrollbar) {
				textScrollPane.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			} else {
				textScrollPane.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			}
		}
		this.leftscrollbar = leftscrollbar;
	}

	public void setCase(int _case) {
		this._case = _case;
	}

	/**
	 * The numeric flags are read at each insert, so changing them does not recheck text already
	 * present.
	 */
	public void setNumeric(boolean numeric) {
		this.numeric = numeric;
	}

	public void setNumericintdigits(int numericintdigits) {
		this.numericintdigits = numericintdigits;
	}

	public void setNumericdecdigits(int numericdecdigits) {
		this.numericdecdigits = numericdecdigits;
	}

	public void setNumericsign(boolean numericsign) {
		this.numericsign = numericsign;
	}

	public void setMaxchars(int maxchars) {
		this.maxchars = maxchars;
	}

	public void setWantreturn(boolean wantreturn) {
		this.wantreturn = wantreturn;
	}

	/**
	 * Applies to the current component only; a rebuild creates an editable one.
	 */
	public void setReadonly(boolean readonly){
		textComponent.setEditable(!readonly);
	}
	public void setSelectallongotfocus(boolean selectallongotfocus) {
		this.selectallongotfocus = selectallongotfocus;
	}

	public void copy() {
		textComponent.copy();
	}

	/**
	 * Cutting is skipped when the component is read-only.
	 */
	public void cut() {
		if(textComponent.isEditable()){
			textComponent.cut();
		}
	}

	public void paste() {
		intPaste();
	}
	
	/**
	 * Reads the clipboard as a string. With a selection the selection is replaced; otherwise the
	 * text goes straight into the document at the caret. Both paths pass through the document's
	 * filters, and any failure, such as non-text clipboard contents, is printed.
	 */
	private void intPaste() {

		Clipboard clipboard = getToolkit().getSystemClipboard();
		Transferable clipData = clipboard.getContents(this);
		try {
			String clipString = (String) clipData.getTransferData(DataFlavor.stringFlavor);
			if (hasSelection()) {
				textComponent.replaceSelection(clipString);
			} else {
				textComponent.getDocument().insertString(textComponent.getCaretPosition(), clipString, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void undo() {
		if (undoManager.canUndo()) {
			try {
				undoManager.undo();
			} catch (CannotUndoException cue) {
				System.err.println(cue);
			}
		}
	}

	public boolean canUndo() {
		return undoManager.canUndo();
	}

	public void undoEnd() {
		undoManager.end();
	}

	/**
	 * Sets both bar policies and line wrap for the text area. For example, SCROLLBARS_VERTICAL
	 * with hscrollEnabled false shows an always-on vertical bar and wraps words. The cast holds
	 * because a scroll pane exists only for the multiline area.
	 */
	public void setScrollbars(int scrollbars) {
		this.scrollbars = scrollbars;
		if(textScrollPane != null) {
			boolean wrap;
			switch (scrollbars) {
			case WowEditBox.SCROLLBARS_VERTICAL:
				textScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
				textScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
				wrap = !hscrollEnabled;
				break;
			case WowEditBox.SCROLLBARS_HORIZONTAL:
				textScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
				textScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
				wrap = false;
				break;
			case WowEditBox.SCROLL_BOTH:
				textScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
				textScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
				wrap = false;
				break;
			case WowEditBox.SCROLL_NONE:
			default:
				textScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
				textScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
				wrap = !hscrollEnabled;
			}
			((MyTextArea) textComponent).setLineWrap(wrap);
			((MyTextArea) textComponent).setWrapStyleWord(wrap);
		}
	}

	/**
	 * Builds the would-be text by inserting c at offs, then matches it against a pattern built
	 * from the numeric settings. With the defaults the pattern is "[+-]?\d{0,9}([\.\,]\d{0,2})?$".
	 * "12.3" plus '4' gives "12.34" and passes; another '5' gives "12.345" and fails. Without
	 * numeric mode the result is true.
	 */
	private boolean checkNumeric(char c, int offs) {
		StringBuilder sb = new StringBuilder(textComponent.getText());
		sb.insert(offs, c);
		String str = sb.toString();
		if (str != null && str.length() > 0 && numeric && (numericintdigits > 0 || numericdecdigits > 0 || numericsign)) {
			String regex = "";
			if (numericsign) {
				regex = "[+-]?";
			}
			regex += "\\d{0," + numericintdigits + "}([\\.\\,]\\d{0," + numericdecdigits + "})?$";
			return str.matches(regex);
		}
		return true;
	}

	/**
	 * diff is how far the insert would overshoot maxchars. With maxchars 10, length 8 and a
	 * 5-character paste, diff is 3, so the first 2 characters are kept. With length 10 and one
	 * typed character, diff is 1, which is not below strLen, so listeners get inputTerminated and
	 * null refuses the insert.
	 */
	private String checkMaxchars(String str, int len, int strLen) {
		int diff;
		if (maxchars > 0 && (diff = ((len + strLen) - maxchars)) > 0) {
			if (diff >= strLen) {
				fireMaxCharsEvent(str);
				return null;
			} else {
				int l = strLen - diff;
				str = str.substring(0, l);
			}
		}
		return str;
	}

	/**
	 * A listener already present is not added twice.
	 */
	public void addWowTextListener(WowTextListener tl) {
		if (!textListeners.contains(tl)) {
			textListeners.addElement(tl);
		}
	}

	public void removeTextListeners(WowTextListener tl) {
		if (textListeners.contains(tl)) {
			textListeners.removeElement(tl);
		}
	}

	/**
	 * Listeners are called in the order they were added.
	 */
	public void fireTextValueChanged() {
		Enumeration en = textListeners.elements();
		while (en.hasMoreElements()) {
			((WowTextListener) en.nextElement()).textChanged();
		}
	}

	/**
	 * Listeners receive the whole refused insert.
	 */
	public void fireMaxCharsEvent(String str) {
		Enumeration en = textListeners.elements();
		while (en.hasMoreElements()) {
			((WowTextListener) en.nextElement()).inputTerminated(str);
		}
	}

	/**
	 * vorh is true for the vertical bar and false for the horizontal one.
	 */
	public void fireMouseClickedOnScroll(boolean vorh) {
		Enumeration en = textListeners.elements();
		while (en.hasMoreElements()) {
			((WowTextListener) en.nextElement()).mouseClickedOnScroll(vorh);
		}
	}

	// Own interface for the edit box components
	private interface EditBoxComponent {
		/**
		 * Returns the text to insert, possibly shortened, or null to refuse it.
		 */
		String check(String str, int offs);
	}

	/**
	 * Never returns null; no selection gives "".
	 */
	public String getSelectedText() {
		if (!hasSelection()){
			return "";
		}
		String Return = textComponent.getSelectedText();
		if(Return != null) {
			return Return;
		}
		return "";
	}

	public int getSelectionStart() {
		return textComponent.getSelectionStart();
	}

	public int getSelectionEnd() {
		return textComponent.getSelectionEnd();
	}

	public boolean hasSelection() {
		return textComponent.getSelectionStart() != textComponent.getSelectionEnd();
	}

	public void selectAll() {
		textComponent.selectAll();
	}

	public void select(int begin, int end) {
		textComponent.select(begin, end);
	}

	/**
	 * A lone line feed is refused unless wantreturn is set. Unlike paste, nothing is inserted when
	 * there is no selection.
	 */
	public void replaceSelection(String content) {
		if (content.equals("\n") && !wantreturn) {
			return;
		}
		if (!hasSelection()){
			return;
		}
		try {
			textComponent.replaceSelection(content);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Single-line and password fields always report 1.
	 */
	public int getLineCount() {
		int Return = 0;
		if (multiline && !password) {
			Return = ((MyTextArea)textComponent).getLineCount();
		} else {
			Return = 1;
		}
		return Return;
	}

	/**
	 * Returns -1 outside multiline mode, for a negative offset, or for an offset the area cannot
	 * map.
	 */
	public int getLineOfOffset(int offs) {
		int Return = -1;
		try {
			if (multiline && !password && offs >= 0) {
				Return = ((MyTextArea)textComponent).getLineOfOffset(offs);
			}
		} catch (BadLocationException e) {
		}
		return Return;
	}

	/**
	 * Returns -1 unless linenum is between 0 and getLineCount() - 1 in multiline mode.
	 */
	public int getLineOffset(int linenum) {
		int Return = -1;
		try {
			if (multiline && !password && linenum >= 0 && linenum < getLineCount()) {
				Return = ((MyTextArea)textComponent).getLineStartOffset(linenum);
			}
		} catch (BadLocationException e) {
		}
		return Return;
	}

	/**
	 * The argument is passed to getLine as a line index. The result is 0 whenever getLine gives
	 * null, including in password mode.
	 */
	public int getLineLength(int offs) {
		int Return = 0;
		if (multiline && offs >= 0 && offs >= 0) {
			String linetext = getLine(offs);
			if (linetext != null) {
				Return = linetext.length();
			}
		}
		return Return;
	}

	/**
	 * Takes each line's text from its element's start to end offset, so it includes the line feed
	 * that ends it. Returns null outside multiline mode or when idx is at or past the line count.
	 */
	public String getLine(int idx) {
		String Return = null;
		if (multiline && !password) {
			if (idx >= getLineCount()){
				return Return;
			}
			try {
				Document doc = ((MyTextArea) textComponent).getDocument();
				Element root = doc.getDefaultRootElement();
				Element element = root.getElement(idx);
				int start = element.getStartOffset();
				int end = element.getEndOffset();
				Return = doc.getText(start, end-start);
			} catch (BadLocationException ex) {
				ex.printStackTrace();
			}
		}
		return Return;
	}

	/**
	 * Divides the visible rectangle's top by the line height and rounds up, so a line cut off at
	 * the top is not counted. For example, y 35 and height 16 give ceil(2.19) = 3. The result is 0
	 * unless a font was set through setFont.
	 */
	public int getFirstVisibleLineIndex() {
		int Return = 0;
		if (multiline && !password && font != null) {
			int y1 = ((MyTextArea) textComponent).getVisibleRect().y;
			int lineHeight = ((MyTextArea) textComponent).getFontMetrics(font).getHeight();
			Return = (int)Math.ceil((double)y1 / (double)lineHeight);
		}
		return Return;
	}

	/**
	 * Sets the bounds of the text area itself, inside its scroll pane.
	 */
	public void setClientArea(Rectangle clientarea) {
		if (multiline && !password) {
			((MyTextArea)textComponent).setBounds(clientarea);
		}
	}

	/**
	 * Returns an empty rectangle when there is no text area.
	 */
	public Rectangle getClientArea() {
		Rectangle Return = null;
		if (multiline && !password) {
			Return = ((MyTextArea)textComponent).getBounds();
		}
		if (Return == null)
			Return = new Rectangle();
		return Return;
	}

	/**
	 * Scrolls only for left-aligned multiline text with non-negative arguments. Both values are
	 * clamped to the text. A line that cannot be read resets both to 0.
	 */
	public void scroll(int scrollLines, int scrollColumns) {
		if (multiline && !password && scrollLines >= 0 && scrollColumns >= 0 && alignment == JTextField.LEFT) {
			// A line past the end becomes the last line; with 3 lines, 7 becomes 2.
			if (scrollLines >= getLineCount())
				scrollLines = getLineCount() - 1;
			String textline = getLine(scrollLines);
			if (textline != null) {
				if (scrollColumns > textline.length())
					scrollColumns = textline.length();
			} else {
				scrollLines = scrollColumns = 0;
			}
			// The target offset is the line start plus the clamped column. With text
			// "ab\ncdef\ngh", scroll(1, 10) clamps the column to the 5 characters of "cdef\n" and
			// targets 3 + 5 = 8; that character's rectangle is then scrolled into view.
			int offsetstart = getLineOffset(scrollLines);
			if (offsetstart >= 0) {
				offsetstart += scrollColumns;
				try {
					Rectangle rect = ((MyTextArea)textComponent).modelToView(offsetstart);
					((MyTextArea)textComponent).scrollRectToVisible(rect);
				} catch (BadLocationException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

}

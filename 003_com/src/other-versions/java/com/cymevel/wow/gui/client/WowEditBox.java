/*
 * Wraps a Swing text component (a single-line field, a password field or a scrolling text area)
 * inside a JComponent, and rebuilds that inner component whenever multiline or password mode
 * changes. Each inner component gets a MyDocument whose insertString filters every insertion:
 * numeric characters first, then the component's own check (return key, numeric pattern, maximum
 * length), then case conversion; rejected input beeps. A document listener tells registered
 * WowTextListeners about each change, and the same listeners hear about max-length overflow and
 * scrollbar clicks. Colours and font are kept in fields so that a rebuilt component gets them
 * again, while numeric and case settings are read at each insert.
 */
package com.cymevel.wow.gui.client;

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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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
import javax.swing.SwingConstants;
import javax.swing.border.Border;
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

public class WowEditBox extends JComponent implements WowComposite, ScrollPaneConstants {
	
	/**
	 * Hands back the inner component, because focus requests are passed on to it rather than to
	 * this wrapper.
	 */
	public Component getFocusOwner() {
		return textComponent;
	}	
	
	/**
	 * These are compared with _case in setText and MyDocument; setCase accepts any int, and any
	 * value other than 1 or 2 leaves text unchanged.
	 */
	private static int MIXED_CASE = 0;
	private static int UPPER_CASE = 1;
	private static int LOWER_CASE = 2;

	/**
	 * Vets text that MyDocument is about to insert: only its first character is tested against the
	 * numeric rules, and checkMaxchars may then cut the tail. Null means reject.
	 */
	private class MyTextField extends JTextField implements EditBoxComponent {
		WowEditBox parent;
		public MyTextField(WowEditBox parent) {
			this.parent = parent;
		}
		public String check(String str) {
			int len = getDocument().getLength();
			int strLen = str.length();
			if (strLen == 0)
				return str;
			char c = str.charAt(0);
			// Numerics
			if (parent.numeric) {
				// isDigit accepts the character on its own; checkNumeric then tests the whole
				// resulting text against the digit-count pattern.
				if (!isDigit(c, parent.numericsign, parent.numericdecdigits)) {
					return null;
				}
			}
			// Numerics
			if (!parent.checkNumeric(c))
				return null;
			// Length
			str = parent.checkMaxchars(str, len, strLen);
			if (str == null)
				return null;
			return str;
		}
	}
	
	/**
	 * Applies the same first-character and length rules as MyTextField, for password entry.
	 */
	private class MyPasswordField extends JPasswordField implements EditBoxComponent {
		WowEditBox parent;
		public MyPasswordField(WowEditBox parent) {
			this.parent = parent;
		}
		public String check(String str) {
			int len = getDocument().getLength();
			int strLen = str.length();
			if (strLen == 0)
				return str;
			char c = str.charAt(0);
			// Numerics
			if (parent.numeric) {
				if (!isDigit(c, parent.numericsign, parent.numericdecdigits)) {
					return null;
				}
			}
			// Numerics
			if (!parent.checkNumeric(c))
				return null;
			// Length
			str = parent.checkMaxchars(str, len, strLen);
			if (str == null)
				return null;
			return str;
		}
	}

	/**
	 * The text area's wrapping and viewport tracking follow the wrapper's scroll flags, and its
	 * check refuses a leading newline unless wantreturn is set.
	 */
	private class MyTextArea extends JTextArea implements EditBoxComponent {
		WowEditBox parent;
 
		public MyTextArea(WowEditBox parent) {
			this.parent = parent;
		}
		
		/**
		 * With horizontal scrolling disabled, the area always takes the viewport width, so lines
		 * are laid out to the visible width instead of widening a scroll range.
		 */
		public boolean getScrollableTracksViewportWidth() {
			if (hscrollEnabled) 
				return super.getScrollableTracksViewportWidth();
			else
				return true;
		}
		public boolean getScrollableTracksViewportHeight() {
			if (vscrollEnabled)
				return super.getScrollableTracksViewportHeight();
			else
				return true;
		}
		// scrollbars: 0 = none, 1 = vertical, 2 = horizontal, 3 = both
		public void setWrap() {
			// Line wrap is on only when hscrollEnabled is false and scrollbars is 0 or 1. By Java
			// precedence the word-wrap style reduces to scrollbars being neither 2 nor 3, so
			// scrollbars 3 turns both off.
			setLineWrap((hscrollEnabled == false) && 
						((scrollbars == 0) || (scrollbars == 1)) &&
						(scrollbars != 2) && (scrollbars != 3));
			setWrapStyleWord((hscrollEnabled == false) && 
						((scrollbars == 0) || (scrollbars == 1)) ||
						(scrollbars != 2) && (scrollbars != 3));
		}
		
		public String check(String str) {
			int strLen = str.length();
			if (strLen == 0)
				return str;
			char c = str.charAt(0);
			// Returns
			if ((c == '\n') && (parent.wantreturn == false))
				return null;
			// Numerics
			if (parent.numeric) {
				// This is stricter than in the single-line fields: the first character must be a
				// plain digit or a newline, so a leading sign or decimal point that passed
				// MyDocument's test is still refused.
				if (!Character.isDigit(c) && (c != '\n'))
					return null;
			}
			if (!parent.checkNumeric(c))
				return null;
			// Length
			int len = getDocument().getLength();
			str = parent.checkMaxchars(str, len, strLen);
			if (str == null)
				return null;
			return str;
		}
	}

	/**
	 * Document used by every kind of inner component; typed, pasted and setText text all arrive
	 * through insertString.
	 */
	private static class MyDocument extends PlainDocument {
		private static final long serialVersionUID = 1L;
		WowEditBox parent;
		
		MyDocument(WowEditBox parent) {
			this.parent = parent;
		}
		
		/**
		 * The constructor calls in this class always pass the wrapper, so the plain PlainDocument
		 * path runs only for a null parent.
		 */
		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
			if (parent != null)
				myinsertString(offs, str, a);
			else
				super.insertString(offs, str, a);
		}
		
		private void myinsertString(int offs, String str, AttributeSet a) throws BadLocationException {
			if (parent.numeric) {
				// Every character of an insert is tested here; check() tests only the first.
				boolean digits = true;
				// Once one character fails, digits stays false; with the sign off, "12-" fails at
				// '-'.
				for (int i = 0; i < str.length(); i++)
					if (!isDigit(str.charAt(i), parent.numericsign, parent.numericdecdigits))
						digits = false;
				if (!digits) {
					// Without a display, beep throws HeadlessException; it is printed, and the
					// insert goes on to check() below.
					try {
						Toolkit.getDefaultToolkit().beep();
						return;
					} catch (HeadlessException e) {
						System.err.println(e);
					}
				}
			}
			// The text has already passed the numeric test, so check() applies the component's own
			// rules and the length limit; null means reject. Case conversion comes
			// after, so maxchars is counted on the text as typed.
			str = ((EditBoxComponent) parent.textComponent).check(str);
			// This keeps an insert from splitting a two-character separator. For text "ab\r\ncd"
			// with separator "\r\n", lastIndexOf gives 2, so an insert at offset 3 moves to 2.
			// Only the last separator in the text is looked at.
			if (parent.multiline && !eol.equals("\n")) {
				String tmptxt = parent.textComponent.getText();
				if (offs-1 >= 0)
					if (tmptxt.lastIndexOf(eol) == offs-1)
						offs--;
			}
			if (str == null) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			if (parent._case == UPPER_CASE)
				str = str.toUpperCase();
			else if (parent._case == LOWER_CASE)
				str = str.toLowerCase();
			super.insertString(offs, str, a);
			// A lone newline is inserted, removed and inserted again at the same offset, so
			// document listeners see insert, remove, insert for it.
			if (str.equals("\n")) {
				super.remove(offs, str.length());
				super.insertString(offs, str, a);
			}
		}
	}
	
	/**
	 * check returns the text to insert, which may be shortened, or null to refuse it; MyDocument
	 * casts textComponent to this type, so every inner component implements it.
	 */
	private interface EditBoxComponent {
		public String check(String str);
	}

	/**
	 * Each rebuilt document gets a fresh listener. Inserts and removals both reach the
	 * WowTextListeners, and attribute changes are ignored.
	 */
	private DocumentListener createDocumentListener() {
        DocumentListener documentListener = 
            new DocumentListener() {
                private void handleEvent(DocumentEvent e,
                                         int cp,
                                         boolean isinsert) {
                	getText();
                	if (!textListeners.isEmpty())
                		fireTextValueChanged();
                }

                public void changedUpdate(DocumentEvent e) {
                }

                public void insertUpdate(DocumentEvent e) {
                	handleEvent(e, e.getOffset() + e.getLength(), true);
                }

                public void removeUpdate(DocumentEvent e) {
                	// A removal of 3 characters at offset 1 gives max(0, -1) = 0, so the position
                	// passed on never goes negative.
                	handleEvent(e, Math.max(0, e.getOffset() - e.getLength() + 1), false);
                }
        	};
        return documentListener;
    }

	/**
	 * The platform line separator, or "\n" if the property is missing; MyDocument compares against
	 * it when it adjusts the insert offset.
	 */
	private static String eol = System.getProperty("line.separator", "\n");
	
	/**
	 * Tests a single character, with no regard to where it sits: "1-2" passes here, and the order
	 * of characters is left to checkNumeric's pattern.
	 */
	private static boolean isDigit(char c, boolean numericsign, int numericdecdigits) {
		return Character.isDigit(c) ||	(numericsign && ((c == '-') || (c == '+'))) || (numericdecdigits > 0 && ((c == '.') || (c == ',')));
	}
	
	/**
	 * Holds the WowTextListeners; addWowTextListener refuses duplicates, and all three fire
	 * methods walk it in the order listeners were added.
	 */
	private Vector textListeners = new Vector();
	
	private boolean multiline = false;
	/**
	 * When password is true it decides the inner component, and setMultiline(boolean) only records
	 * the multiline flag without rebuilding.
	 */
	private boolean password = false;
	/**
	 * These flags are read when the scroll pane is built, to decide which scrollbars get click
	 * listeners; with the defaults only the horizontal one does.
	 */
	private boolean hscrollEnabled = true;
	private boolean vscrollEnabled = false;
	private boolean leftscrollbar;
	private int _case;
	private int alignment = SwingConstants.LEFT;
	/**
	 * A value of 0 or less means no length limit in checkMaxchars.
	 */
	public int maxchars;
	private final UndoManager undoManager = new UndoManager(); 
	private MyDocument textDocument;
	private boolean numeric;
	private int numericintdigits;
	private int numericdecdigits;
	private boolean numericsign = true;
	private boolean wantreturn = false;
	private boolean readonly = false;
	private boolean selectallongotfocus = false;
	/**
	 * Coded as 0 none, 1 vertical, 2 horizontal, 3 both, as MyTextArea's comment says.
	 */
	private int scrollbars;

	
	/**
	 * Once the constructor has run, this is always one of the three My* components; a mode change
	 * replaces it, so any reference held to the old one goes stale.
	 */
	protected JTextComponent textComponent;
	protected JScrollPane textScrollPane;
	protected JScrollBar vscroll;
	protected JScrollBar hscroll;
	protected JPanel textPanel;
	/**
	 * Cached so that setMultiline and setPassword can apply them again to a newly built component.
	 */
	private Color background;
	private Color foreground;
	private Border border;
	private Font font;
	private Rectangle clientarea;
	
	/**
	 * GridLayout(0,1) makes the single child fill the wrapper. With multiline false,
	 * setMultiline() builds a MyTextField here.
	 */
	public WowEditBox() {
		super();
		setLayout(new GridLayout(0,1));
		setMultiline();
	}
	
	/**
	 * Wrapping changes at once, but the scrollbar click listener only follows this flag when the
	 * text area is next rebuilt.
	 */
	public void setHScrollEnabled(boolean b) {
		hscrollEnabled = b;
		if (textComponent instanceof MyTextArea)
			((MyTextArea) textComponent).setWrap();
	}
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
	 * A rebuild creates a new, empty document, so the old text is not carried over; the registered
	 * text listeners stay in place.
	 */
	private void setMultiline() {
		removeAll();
		textScrollPane = null;
		if (multiline) {
			textComponent = new MyTextArea(this);
			textComponent.setName(getName());
			((MyTextArea) textComponent).setWrap();
			textDocument = new MyDocument(this);
			textComponent.setDocument(textDocument);
	        textComponent.getDocument().addDocumentListener(createDocumentListener());
			// The policies come from scrollbars: for example, 3 makes both scrollbars ALWAYS shown
			// and 0 hides both.
			int hstyle = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER;
			int vstyle = ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER;
			if ((scrollbars == 1) || (scrollbars == 3))
				vstyle = ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS;
			if ((scrollbars == 2) || (scrollbars == 3))
				hstyle = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS;
			textScrollPane = new JScrollPane((Component) textComponent, vstyle, hstyle);
			if (vscrollEnabled) {
				vscroll = textScrollPane.getVerticalScrollBar();
				if (vscroll != null) {
					vscroll.addMouseListener(new MouseAdapter() {
				        public void mouseClicked(MouseEvent e) {
				        	fireMouseClickedOnScroll(true);
				        }	
				    });		
				}
			}
			if (hscrollEnabled) {
				hscroll = textScrollPane.getHorizontalScrollBar();
				if (hscroll != null) {
					hscroll.addMouseListener(new MouseAdapter() {
				        public void mouseClicked(MouseEvent e) {
				        	fireMouseClickedOnScroll(false);
				        }	
				    });		
				}
			}
			add(textScrollPane);
			if (background != null)
				textComponent.setBackground(background);
			if (foreground != null)
				textComponent.setForeground(foreground);
			// The border goes on the scroll pane here but on the field itself in single-line mode.
			if (border != null)
				textScrollPane.setBorder(border);
			if (font != null) 
				textComponent.setFont(font);
		} else {
			textComponent = new MyTextField(this);
			textComponent.setName(getName());
			textDocument = new MyDocument(this);
			textComponent.setDocument(textDocument);
	        textComponent.getDocument().addDocumentListener(createDocumentListener());
			add(textComponent);
			if (background != null)
				textComponent.setBackground(background);
			if (foreground != null)
				textComponent.setForeground(foreground);
			if (border != null)
				textComponent.setBorder(border);
			if (font != null) 
				textComponent.setFont(font);
		}
	}
	
	
	public void setPassword(boolean b) {
		if (password != b) {
			password = b;
			setPassword();
		}
	}
	
	/**
	 * Turning password off goes through setMultiline(), which builds a text area or a field
	 * according to the multiline flag.
	 */
	private void setPassword() {
		removeAll();
		textScrollPane = null;
		if (password) {
			textComponent = new MyPasswordField(this);
			textComponent.setName(getName());
			textDocument = new MyDocument(this);
			textComponent.setDocument(textDocument);
	        textComponent.getDocument().addDocumentListener(createDocumentListener());
			add(textComponent);
			if (background != null)
				textComponent.setBackground(background);
			if (foreground != null)
				textComponent.setForeground(foreground);
			if (border != null)
				textComponent.setBorder(border);
			if (font != null)
				textComponent.setFont(font);
		} else
			setMultiline();
	}
	
	/**
	 * The inner setText passes through MyDocument.insertString, so case conversion runs again
	 * there, and the numeric and maxchars rules can still shorten or refuse the text.
	 */
	public void setText(String text) {
		if (text != null && text.length() > 0) {
			if (_case == UPPER_CASE)
				text = text.toUpperCase();
			else if (_case == LOWER_CASE)
				text = text.toLowerCase();
		}
		textComponent.setText(text);
	}
	
	/**
	 * The selection is made whether or not the focus request succeeded.
	 */
	public boolean requestFocusInWindow() {
		boolean Return = textComponent.requestFocusInWindow();
		if (selectallongotfocus) {
			textComponent.selectAll();
		}
		return Return;
	}
	
	public void setBackground(Color bg) {
		super.setBackground(bg);
		background = bg;
		if (textScrollPane != null)
			textScrollPane.setBackground(bg);
		if (textComponent != null)
			textComponent.setBackground(bg);
	}
	
	public void setForeground(Color f) {
		super.setForeground(f);
		foreground = f;
		if (textComponent != null)
			textComponent.setForeground(f);		
	}
	
	public String getText() {
		return textComponent.getText();
	}
	
	public void repaint() {
		super.repaint();
    	if (textScrollPane != null)
    		textScrollPane.repaint();
		if (textComponent != null)
			textComponent.repaint();		
	}
	
	/**
	 * Once an inner component exists, only it gets the font; the cached font is also what
	 * getFirstVisibleLineIndex measures with.
	 */
	public void setFont(Font f) {
		font = f;
		if (textComponent == null)
			super.setFont(f);
		if (textComponent != null)
			textComponent.setFont(f);		
	}
	
	public void doLayout() {
		super.doLayout();
    	if (textScrollPane != null)
    		textScrollPane.doLayout();
		if (textComponent != null)
			textComponent.doLayout();		
	}	

	/**
	 * Only the inner component and its scroll pane change state; the wrapper's own enabled flag is
	 * left as it is.
	 */
	public void setEnabled(boolean e) {
		textComponent.setEnabled(e);
    	if (textScrollPane != null)
    		textScrollPane.setEnabled(e);
	}
	
	public void setVisible(boolean v) {
		textComponent.setVisible(v);
    	if (textScrollPane != null)
    		textScrollPane.setVisible(v);
	}	
	
	// alignment: 0 = left, 1 = justify, 2 = center, 3 = right
	public void setHorizontalAlignment(int alignment) {
		if ((alignment == 0)
			||(alignment == 1))
			this.alignment = SwingConstants.LEFT;
		else if (alignment == 2)
			this.alignment = SwingConstants.CENTER;
		else if (alignment == 3)
			this.alignment = SwingConstants.RIGHT;
		if (textComponent instanceof JTextField)
			((JTextField) textComponent).setHorizontalAlignment(this.alignment);
	}
	
	/**
	 * Only the first character is used, and the call has no effect unless the current component is
	 * a password field.
	 */
	public void setPasswordChar(String passwordchar) {
		if ((passwordchar != null) && (passwordchar.length() > 0))
			if ((textComponent != null) && (textComponent instanceof JPasswordField))
				((JPasswordField) textComponent).setEchoChar(passwordchar.charAt(0));
	}
	
	/**
	 * RIGHT_TO_LEFT orientation puts the vertical scrollbar on the left, and
	 * applyComponentOrientation passes it down to the text area as well. With no scroll pane only
	 * the flag is stored.
	 */
	public void setLeftscrollbar(boolean leftscrollbar) {
		if (textScrollPane != null) {
			if (!leftscrollbar && !textScrollPane.getComponentOrientation().isLeftToRight())
				textScrollPane.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			else if (leftscrollbar && textScrollPane.getComponentOrientation().isLeftToRight())
				textScrollPane.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			textScrollPane.revalidate();
			textScrollPane.repaint();
		}
		this.leftscrollbar = leftscrollbar;
	}

	/**
	 * Read at each insert, so text already present keeps its case until it is set again.
	 */
	public void setCase(int _case) {
		this._case = _case;
	}
	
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
	 * Applies to the current component only; a component built later by setMultiline or
	 * setPassword starts from its own default.
	 */
	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
		boolean editable = !readonly;
		textComponent.setEditable(editable);
	}
	
	public void setSelectallongotfocus(boolean selectallongotfocus) {
		this.selectallongotfocus = selectallongotfocus;
	}

	public void copy() {
		textComponent.copy();
	}
	
	/**
	 * copy always runs, but cut only runs while the component is editable, since it removes text.
	 */
	public void cut() {
		if (textComponent.isEditable())
			textComponent.cut();
	}
	
	public void paste() {
		intPaste();
	}
	
    /**
     * Both branches go through MyDocument, so pasted text is filtered like typing. Clipboard
     * contents that are missing or not text raise an exception, which is printed here.
     */
    private void intPaste() {
        Clipboard clipboard = getToolkit().getSystemClipboard();
        Transferable clipData = clipboard.getContents(this);
        try {
            String clipString = (String) clipData.getTransferData(DataFlavor.stringFlavor);
            if (hasSelection()) {
                textComponent.replaceSelection(clipString);
            } else
            	textComponent.getDocument().insertString(textComponent.getCaretPosition(), clipString, null);            	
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
	 * Values 2 and 3 force horizontal scrolling on, and 0 or 1 leave it as it was. The cast is
	 * sound because a scroll pane is only built around a MyTextArea.
	 */
	public void setScrollbars(int scrollbars) {
		this.scrollbars = scrollbars;
		if (textScrollPane != null) {
			int hstyle = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER;
			int vstyle = ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER;
			if ((scrollbars == 1) || (scrollbars == 3))
				vstyle = ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS;
			if ((scrollbars == 2) || (scrollbars == 3)) {
				hstyle = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS;
				hscrollEnabled = true;
			}
			if (textScrollPane.getHorizontalScrollBarPolicy() != hstyle)
				textScrollPane.setHorizontalScrollBarPolicy(hstyle);
			if (textScrollPane.getVerticalScrollBarPolicy() != vstyle)
				textScrollPane.setVerticalScrollBarPolicy(vstyle);			
			((MyTextArea) textComponent).setWrap();
		}
	}
	
	/**
	 * The candidate is the current text with c appended at the end, whatever the insert offset.
	 * With sign on, 3 integer digits and 2 decimal digits, "123" matches but "1234" fails because
	 * matches() needs the whole string.
	 */
	private boolean checkNumeric(char c) {
		String str = textComponent.getText() + c;
		if (str != null && str.length()>0 &&
			numeric && (numericintdigits > 0 || numericdecdigits > 0 || numericsign)) {
			String regex = "";
			if (numericsign)
				regex = regex + "[+-]?";
			// Example: sign on, 3 int and 2 dec digits gives "[+-]?\d{0,3}([\.]\d{0,2})?$". Only
			// '.' is matched as a decimal point here, though isDigit also lets ',' through.
			regex = regex + "\\d{0," + numericintdigits + "}([\\.]\\d{0," + numericdecdigits + "})?$";
			return str.matches(regex);
		} else
			return true;
	}	
	
	/**
	 * With maxchars 10 and 8 characters present, pasting "abcd" gives diff 2, so only "ab" is
	 * kept. With 10 present, inserting "x" gives diff 1 >= 1, which refuses it and fires
	 * inputTerminated.
	 */
	private String checkMaxchars(String str, int len, int strLen) {
		if (maxchars > 0) {
			int diff = len + strLen - maxchars; 
			if (diff > 0) {
				if (diff >= strLen) {
					fireMaxCharsEvent(str);
					return null;
				} else {
					str = str.substring(0,strLen - diff);
				}
			}
		}
		return str;
	}

	public void addWowTextListener(WowTextListener tl) {
		if (!textListeners.contains(tl))
			textListeners.addElement(tl);	
	}
	
	public void removeTextListeners(WowTextListener tl) {
		if (textListeners.contains(tl))
			textListeners.removeElement(tl);
	}
	
	public void fireTextValueChanged() {
		Enumeration en = textListeners.elements();
		while (en.hasMoreElements()) {
			WowTextListener tl = (WowTextListener) en.nextElement();
			tl.textChanged();
		}		
	}

	/**
	 * Listeners receive the whole refused text, which has not been trimmed.
	 */
	public void fireMaxCharsEvent(String str) {
		Enumeration en = textListeners.elements();
		while (en.hasMoreElements()) {
			WowTextListener tl = (WowTextListener) en.nextElement();
			tl.inputTerminated(str);
		}		
	}	

	/**
	 * vorh is true for a click on the vertical scrollbar and false for the horizontal one.
	 */
	public void fireMouseClickedOnScroll(boolean vorh) {
		Enumeration en = textListeners.elements();
		while (en.hasMoreElements()) {
			WowTextListener tl = (WowTextListener) en.nextElement();
			tl.mouseClickedOnScroll(vorh);
		}		
	}
	
	/**
	 * Gives "" rather than null, both when nothing is selected and when the component returns
	 * null.
	 */
	public String getSelectedText() {
		if (!hasSelection()) {
			return "";
        }
		String Return = textComponent.getSelectedText();
		if (Return != null)
			return Return;
		else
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

	public void select(int begin, int end) {
		textComponent.select(begin, end);		
	}
	
	/**
	 * A lone newline is refused unless wantreturn is set; with no selection nothing is inserted,
	 * and any insert goes through MyDocument's filters.
	 */
	public void replaceSelection(String content) {
		// Returns
		if (content.equals("\n") && (wantreturn == false))
			return;
    	if (!hasSelection()) {
    		return;
    	}
        try {
            textComponent.replaceSelection(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	/**
	 * Single-line and password components always count as one line.
	 */
	public int getLineCount() {
		int Return = 0;
		if (multiline && !password) {
			Return = ((MyTextArea) textComponent).getLineCount();
		} else
			Return = 1;
		return Return;
	}
	
	/**
	 * An offset past the end of the text throws BadLocationException inside, which also gives -1.
	 */
	public int getLineOfOffset(int offs) {
		int Return = -1;
		try {
			// Single-line mode gives -1.
			if (multiline && !password && (offs >= 0))
				Return = ((MyTextArea) textComponent).getLineOfOffset(offs);
		} catch (BadLocationException e) {
			// invalid offset: -1 is returned
		}
		return Return;
	}
	
	public int getLineOffset(int linenum) {
		int Return = -1;
		try {
			// Any line past the last gives -1.
			if (multiline && !password && (linenum >= 0) && (linenum < getLineCount()))
				Return = ((MyTextArea) textComponent).getLineStartOffset(linenum);
		} catch (BadLocationException e) {
			// invalid line: -1 is returned
		}
		return Return;
	}
	
	/**
	 * Measures the text getLine returns, which ends with the line's closing newline, so a line
	 * "ab" gives 3; a null line gives 0.
	 */
	public int getLineLength(int offs) {
		int Return = 0;
		if (multiline && (offs >= 0) && (offs >= 0)) {
			String linetext = getLine(offs);
			if (linetext != null) 
				Return = linetext.length();
		}
		return Return;
	}
	
	/**
	 * The element's end offset lies just past its newline, so the returned string keeps that
	 * newline.
	 */
	public String getLine(int idx) {
		String Return = null;
		if (multiline && !password && (idx < getLineCount())) {
			Element element;
			try {
				Document doc = ((MyTextArea) textComponent).getDocument();
				Element root = doc.getDefaultRootElement();
				element = root.getElement(idx);
				int start = element.getStartOffset();
				int end = element.getEndOffset();
				Return = doc.getText(start, end-start);
			} catch (BadLocationException e) {
				e.printStackTrace();
			}
		}
		return Return;
	}
	
	/**
	 * With a 15-pixel line height, a visible top of y 45 gives 3 and y 50 gives ceil(3.33) = 4.
	 * Without a font set through setFont the result is 0.
	 */
	public int getFirstVisibleLineIndex() {
		int Return = 0;
		if (multiline && !password && (font != null)) {
			int y1 = ((MyTextArea) textComponent).getVisibleRect().y;
			int lineHeight = ((MyTextArea) textComponent).getFontMetrics(font).getHeight();
			Return = (int) Math.ceil((double) y1/lineHeight);
		}
		return Return;
	}
	
	/**
	 * Sets the bounds of the text area itself inside the viewport, not of the wrapper.
	 */
	public void setClientArea(Rectangle clientarea) {
		if (multiline && !password)
			((MyTextArea) textComponent).setBounds(clientarea);
	}
	
	/**
	 * An empty Rectangle is returned when there is no text area or its bounds are null.
	 */
	public Rectangle getClientArea() {
		Rectangle Return = null;
		if (multiline && !password)
			Return = ((MyTextArea) textComponent).getBounds();
		if (Return == null)
			Return = new Rectangle();
		return Return;
	}
	
	public void scroll(int scrollLines, int scrollColumns) {
		if (multiline && !password && (scrollLines >= 0) && (scrollColumns >= 0) && (alignment == SwingConstants.LEFT)) {
			// Line and column are clamped to the text; a line that cannot be read resets both to
			// 0.
			if (scrollLines >= getLineCount())
				scrollLines = getLineCount() - 1;
			String textline = getLine(scrollLines);
			if (textline != null) {
				if (scrollColumns > textline.length())
					scrollColumns = textline.length();
			} else {
				scrollLines = 0;
				scrollColumns = 0;
			}
			int offsetstart = getLineOffset(scrollLines);
			if (offsetstart >= 0) {
				offsetstart = offsetstart + scrollColumns;
				try {
					Rectangle rect = ((MyTextArea) textComponent).modelToView(offsetstart);
					((MyTextArea) textComponent).scrollRectToVisible(rect);
				} catch (BadLocationException e1) {
					e1.printStackTrace();
				}
			}
		}
	}

}

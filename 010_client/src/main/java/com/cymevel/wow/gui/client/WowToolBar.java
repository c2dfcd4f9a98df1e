/*
 * A fixed-position toolbar of toggle buttons, each addressed by a zero-based index and configured
 * through per-index setters for image, text, state, style, tooltip and visibility. Each button
 * sits in a parallel Vector with its unscaled image and tooltip text, and its component index in
 * the toolbar matches its index there. Any change to count, font, text or size recomputes one
 * shared preferred size for every button, and any change to the bitmap size rescales every stored
 * image. Clicks reach a single optional listener as an event carrying the button's one-based
 * position.
 */
package com.cymevel.wow.gui.client;

import com.veltera.gui.IsguiUtility;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

@SuppressWarnings("serial")
public class WowToolBar extends JToolBar {

	static class WowToolBarEvent extends EventObject {
		
		/**
		 * One-based position of the clicked button, or 0 if it was no longer found in the list.
		 */
		int buttonId;
		
		WowToolBarEvent(Object source, int buttonId) {
			super(source);
			this.buttonId = buttonId;
		}
		
	}
	
	interface WowToolBarListener extends EventListener {
			
		public void buttonToolBarClicked(WowToolBarEvent e);
		
	}
	
	/**
	 * Values accepted by setStateAt; any other value behaves like STATE_NORMAL.
	 */
	static final int STATE_NORMAL = 0;
	static final int STATE_CHECKED = 1;
	static final int STATE_PRESSED = 2;
	static final int STATE_INDETERMINATE = 3;
	
	/**
	 * Values accepted by setStyleAt; any other value leaves the button unchanged.
	 */
	static final int STYLE_BUTTON = 0;
	static final int STYLE_CHECK = 1;
	static final int STYLE_GROUP = 2;
	static final int STYLE_CHECK_GROUP = 3;
	static final int STYLE_SEPARATOR = 4;

	/**
	 * Keeps the source image unscaled so every rescale starts from the original, and keeps the
	 * tooltip text while tooltips are disabled.
	 */
	private static class MyButton {
		
		Image image;
		JToggleButton button;
		String toolTipText;
		boolean toolTipEnabled;
		
		MyButton(JToggleButton b) {
			button = b;
		}
		
	}

	/**
	 * Always equal to the Vector's size after setButtonCount.
	 */
	private int buttonCount;
	/**
	 * Both start at 0, so until they are set the bitmap size and text height alone decide the
	 * button size.
	 */
	private int buttonWidth;
	private int buttonHeight;
	
	private int bitmapWidth = 16;
	private int bitmapHeight = 15;
	private Vector<MyButton> buttons = new Vector<>();
	private ButtonGroup buttonGroup = new ButtonGroup();
	private WowToolBarListener listener;

	/**
	 * Zero gaps in the leading FlowLayout make the buttons sit edge to edge.
	 */
	public WowToolBar() {
		setFloatable(false);
		setRollover(false);
		setLayout(new FlowLayout(FlowLayout.LEADING,0,0));
	}

	public int getButtonCount() {
		return buttonCount;
	}

	public void setButtonCount(int count) {
		int oldCount = getButtonCount();
		// Growing appends new buttons at the end. Shrinking removes the component at index count
		// repeatedly, so the tail is dropped, and setSize then truncates the Vector to match.
		if (count > oldCount) {
			for (int i = oldCount; i < count; i++) {
				JToggleButton btn = createButton();
				add(btn);
				buttons.addElement(new MyButton(btn));
			}
		} else if (count < oldCount) {
			for (int i = count; i < oldCount; i++) {
				remove(count);
			}
		}
		buttons.setSize(count);
		buttonCount = count;
		updateButtonsSize();
	}
	
	private JToggleButton createButton() {
		final JToggleButton btn = new JToggleButton();
		btn.setModel(new DefaultButtonModel());
		btn.setPreferredSize(new Dimension(buttonWidth, buttonHeight));
		btn.setFont(getFont());
		btn.setFocusable(false);
		btn.setHorizontalTextPosition(SwingConstants.CENTER);
		btn.setVerticalTextPosition(SwingConstants.BOTTOM);
		btn.setVerticalAlignment(SwingConstants.BOTTOM);
		// The position is searched by identity on each click rather than captured, so it stays
		// correct after buttons are removed.
		btn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (listener != null) {
					int buttonId = 0;
					for (int i = 0; i < buttons.size(); i++) {
						if (buttons.elementAt(i).button == btn) {
							buttonId = i + 1;
							break;
						}
					}
					listener.buttonToolBarClicked(new WowToolBarEvent(btn, buttonId));
				}
			}
		});
		return btn;
	}
	
	public int getButtonWidth() {
		return buttonWidth;
	}

	public int getButtonHeight() {
		return buttonHeight;
	}

	public void setButtonWidth(int buttonWidth) {
		this.buttonWidth = buttonWidth;
		updateButtonsSize();
	}

	public void setButtonHeight(int buttonHeight) {
		this.buttonHeight = buttonHeight;
		updateButtonsSize();
	}
	
	public int getBitmapWidth() {
		return bitmapWidth;
	}

	public int getBitmapHeight() {
		return bitmapHeight;
	}

	public void setBitmapWidth(int bitmapWidth) {
		this.bitmapWidth = bitmapWidth;
		// Size is refreshed and the images are always rescaled to the new bitmap size.
		updateButtonsSize();
		updateButtonsImage();
	}

	public void setBitmapHeight(int bitmapHeight) {
		this.bitmapHeight = bitmapHeight;
		updateButtonsSize();
		updateButtonsImage();
	}

	@Override
	public void setFont(Font f) {
		// Every button gets the font, and sizes are recomputed because the text height depends on
		// it.
		super.setFont(f);
		int count = getButtonCount();
		for (int i = 0; i < count; i++) {
			JToggleButton btn = buttons.elementAt(i).button;
			btn.setFont(f);
		}
		updateButtonsSize();
	}
	
	public int getButtonTextHeight() {
		
		int textHeight = 0;
		int count = getButtonCount();
		for (int i = 0; i < count && textHeight == 0; i++) {
			JToggleButton b = buttons.elementAt(i).button;
			String s = b.getText();
			if (s != null && s.length() > 0) {
				textHeight = b.getFontMetrics(b.getFont()).getHeight() + b.getIconTextGap() + 8;
			}
		}
		return textHeight;
	}
	
	private void updateButtonsSize() {
		int count = getButtonCount();
		// With button size 50x50, bitmap 18x18 and text height 27, w = max(50, 18) = 50 and h =
		// max(50, 18 + 27) = 50. The toolbar is then made 2 pixels taller than h.
		int w = Math.max(buttonWidth, bitmapWidth);
		int h = Math.max(buttonHeight, bitmapHeight + getButtonTextHeight());
		for (int i = 0; i < count; i++) {
			JToggleButton btn = buttons.elementAt(i).button;
			btn.setPreferredSize(new Dimension(w, h));
		}
		setSize(getWidth(), h + 2);
	}
	
	private void updateButtonsImage() {
		int count = getButtonCount();
		for (int i = 0; i < count; i++) {
			setIconAt(i);
		}
	}
	
	public void setImageAt(int idx, Image image) {
		buttons.elementAt(idx).image = image;
		setIconAt(idx);
	}
	
	/**
	 * The scaled icon is built from the stored source each time, so repeated size changes never
	 * compound scaling; a null image clears the icon.
	 */
	private void setIconAt(int idx) {
		JToggleButton btn = buttons.elementAt(idx).button;
		Image source = buttons.elementAt(idx).image;
		if (source != null) {
			Image scaled = IsguiUtility.getImage(bitmapWidth, bitmapHeight, source, 1);
			btn.setIcon(new ImageIcon(scaled));
		} else {
			btn.setIcon(null);
		}
	}
	
	public void setStateAt(int idx, int state) {
		JToggleButton btn = buttons.elementAt(idx).button;
		// STATE_INDETERMINATE and the default both clear the selected and pressed flags.
		switch (state) {
		case STATE_CHECKED:
			btn.getModel().setSelected(true);
			btn.getModel().setPressed(false);
			break;
		case STATE_PRESSED:
			btn.getModel().setSelected(false);
			btn.getModel().setPressed(true);
			break;
		case STATE_INDETERMINATE:
			btn.getModel().setSelected(false);
			btn.getModel().setPressed(false);
			break;
		default:
			btn.getModel().setSelected(false);
			btn.getModel().setPressed(false);
		}
	}
	
	public void setStyleAt(int idx, int style) {
		JToggleButton btn = buttons.elementAt(idx).button;
		// The component at idx may be a separator standing in for the button; every non-separator
		// style puts the same button back in its place.
		Component cmp = getComponentAtIndex(idx);
		switch (style) {
		case STYLE_BUTTON:
			if (cmp instanceof JToolBar.Separator) {
				remove(idx);
				add(btn, idx);
			}
			// A fresh DefaultButtonModel makes it a plain push button and drops any earlier
			// selection.
			btn.setModel(new DefaultButtonModel());
			buttonGroup.remove(btn);
			break;
		case STYLE_CHECK:
			if (cmp instanceof JToolBar.Separator) {
				remove(idx);
				add(btn, idx);
			}
			btn.setModel(new JToggleButton.ToggleButtonModel());
			buttonGroup.remove(btn);
			break;
		case STYLE_GROUP:
		// Both group styles behave alike. The button leaves the group before its model is
		// replaced and is added back with the new model, so repeated calls stay grouped.
		case STYLE_CHECK_GROUP:
			if (cmp instanceof JToolBar.Separator) {
				remove(idx);
				add(btn, idx);
			}
			buttonGroup.remove(btn);
			btn.setModel(new JToggleButton.ToggleButtonModel());
			boolean found = false;
			for (Enumeration<AbstractButton> e = buttonGroup.getElements(); e.hasMoreElements();) {
				if (e.nextElement() == btn) {
					found = true;
					break;
				}
			}
			if (!found) {
				buttonGroup.add(btn);
			}
			break;
		case STYLE_SEPARATOR:
			// The MyButton entry stays in the Vector, so later per-index setters still act on the
			// hidden button.
			if (!(cmp instanceof JToolBar.Separator)) {
				remove(idx);
				add(new JToolBar.Separator(), idx);
			}
			break;
		}
	}
	
	public void setEnabledAt(int idx, boolean en) {
		buttons.elementAt(idx).button.setEnabled(en);
	}

	public void setVisibleAt(int idx, boolean v) {
		buttons.elementAt(idx).button.setVisible(v);
	}

	public void setTextAt(int idx, String text) {
		buttons.elementAt(idx).button.setText(text);
		updateButtonsSize();
	}
	
	public void setToolTipEnabledAt(int idx, boolean en) {
		MyButton myb = buttons.elementAt(idx);
		myb.toolTipEnabled = en;
		// Disabling hides the tooltip but keeps its text, so re-enabling shows it again.
		myb.button.setToolTipText(en ? myb.toolTipText : null);
	}

	public void setToolTipTextAt(int idx, String ttt) {
		MyButton myb = buttons.elementAt(idx);
		myb.toolTipText = ttt;
		// Tooltips start disabled, so text set before enabling is shown only once
		// setToolTipEnabledAt(idx, true) is called.
		if (myb.toolTipEnabled) {
			myb.button.setToolTipText(ttt);
		}
	}

	WowToolBarListener getListener() {
		return listener;
	}

	void setListener(WowToolBarListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Demo: a frame with five 50x50 buttons, 18x18 bitmaps and labels "Button 1" to "Button 5". An
	 * image read from a file is placed on the buttons at indexes 2 to 4.
	 */
	public static void main(String[] args) throws Exception {
				
		UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        JFrame f = new JFrame("Test WowToolBar");
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setSize(800, 600);
        f.setLocationRelativeTo(null);
        f.getContentPane().setLayout(new BorderLayout());

        WowToolBar wt = new WowToolBar();
        wt.setPreferredSize(new Dimension(wt.getPreferredSize().width, 100));
        int bc = 5;
        // The count is set before sizes and bitmaps because those setters only touch buttons that
        // already exist.
        wt.setButtonCount(bc);
        wt.setButtonHeight(50);
        wt.setButtonWidth(50);
        wt.setBitmapHeight(18);
        wt.setBitmapWidth(18);
        FileInputStream is = new FileInputStream("C:\\Users\\exampleuser\\Documents\\attach\\icon.png");
        byte[] data = new byte[is.available()];
        is.read(data);
        is.close();
        Image image = IsguiUtility.createImage(data, new int[]{0}, true);
        for (int i = 0; i < bc; i++) {
        	wt.setTextAt(i, "Button " + (i + 1));
        	if (i > 1) {
        		wt.setImageAt(i, image);
        	}
        }        
        f.getContentPane().add(wt, BorderLayout.NORTH);

        f.setVisible(true);
		
	}

}

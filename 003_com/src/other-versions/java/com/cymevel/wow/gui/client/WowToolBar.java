/*
 * Runs a non-floating Swing toolbar of toggle buttons whose count, size, image, state, style, text
 * and tooltip are set by index. A Vector of MyButton records runs parallel to the toolbar's
 * components and keeps each button's unscaled image and tooltip text, so both can be applied again
 * when the bitmap size or the tooltip flag changes. A click reports the button's 1-based position
 * in that vector to the one registered listener. Button sizes take the larger of the button and
 * bitmap dimensions, and images are scaled to the bitmap size through IsguiUtility.
 */
package com.cymevel.wow.gui.client;

import com.veltera.gui.IsguiUtility;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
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

public class WowToolBar extends JToolBar {
	/**
	 * buttonId is the 1-based index of the clicked button, or 0 if it was not found in the vector.
	 */
	static class WowToolBarEvent extends EventObject {
		int buttonId;

		WowToolBarEvent(Object source, int buttonId) {
			super(source);
			this.buttonId = buttonId;
		}
	}

	static interface WowToolBarListener extends EventListener {
		public void buttonToolBarClicked(WowToolBarEvent event);
	}

	static final int STATE_NORMAL = 0;
	static final int STATE_CHECKED = 1;
	static final int STATE_PRESSED = 2;
	/**
	 * setStateAt handles INDETERMINATE the same way as NORMAL.
	 */
	static final int STATE_INDETERMINATE = 3;

	static final int STYLE_BUTTON = 0;
	static final int STYLE_CHECK = 1;
	static final int STYLE_GROUP = 2;
	static final int STYLE_CHECK_GROUP = 3;
	static final int STYLE_SEPARATOR = 4;

	/**
	 * Kept equal to the vector's size by setButtonCount; the loops over buttons use this count.
	 */
	private int buttonCount;
	private int buttonWidth;
	private int buttonHeight;

	/**
	 * Keeps the original image for rescaling, and the tooltip text apart from whether it is shown,
	 * so that turning tooltips back on restores the text.
	 */
	private static class MyButton {
		Image image;
		JToggleButton button;
		String toolTipText;
		boolean toolTipEnabled;

		MyButton(JToggleButton b) {
			button = b;
		}
	};

	private int bitmapWidth = 16;
	private int bitmapHeight = 15;

	private Vector<MyButton> buttons = new Vector<MyButton>();
	/**
	 * Holds only buttons styled STYLE_GROUP or STYLE_CHECK_GROUP, so that at most one of them is
	 * selected at a time.
	 */
	private ButtonGroup buttonGroup = new ButtonGroup();

	private WowToolBarListener listener;

	public WowToolBar() {
		super();
		setFloatable(false);
	}

	public int getButtonCount() {
		return buttonCount;
	}

	/**
	 * Growing appends new buttons to both the toolbar and the vector. Shrinking removes the
	 * component at index count again and again as the later ones shift down; e.g. going from 5 to
	 * 3 calls remove(3) twice, dropping the old fourth and fifth. The vector is then cut to count.
	 */
	public void setButtonCount(int count) {
		int oldCount = getButtonCount();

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
	}

	private JToggleButton createButton() {
		JToggleButton btn = new JToggleButton();
		// A plain button model makes the button act as a push button until setStyleAt gives it a
		// toggle model.
		btn.setModel(new DefaultButtonModel());
		// New buttons use the larger of the button and bitmap sizes, as updateButtonsSize does.
		btn.setPreferredSize(new Dimension(Math.max(buttonWidth, bitmapWidth),
				Math.max(buttonHeight, bitmapHeight)));
		btn.setFont(getFont()); // set the font also
		btn.setFocusable(false);

		btn.setHorizontalTextPosition(SwingConstants.CENTER);
		btn.setVerticalTextPosition(SwingConstants.BOTTOM);
		// Finds the clicked button by reference in the vector and sends its 1-based position, e.g.
		// 3 for the third button. Clicks are dropped while no listener is set.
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
					listener.buttonToolBarClicked(new WowToolBarEvent(btn,
							buttonId));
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

		// Sizes are recomputed on every change, since updateButtonsSize uses the larger of the
		// two.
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
		super.setFont(f);

		// Update also all the buttons
		int count = getButtonCount();
		for (int i = 0; i < count; i++) {
			JToggleButton btn = (JToggleButton) buttons.elementAt(i).button;
			btn.setFont(f);
		}
	}

	/**
	 * Example from main: buttons 50×50 and bitmaps 18×18 give 50×50 buttons and a toolbar 56 high,
	 * i.e. the button height plus 6.
	 */
	private void updateButtonsSize() {
		int count = getButtonCount();
		int w = Math.max(buttonWidth, bitmapWidth);
		int h = Math.max(buttonHeight, bitmapHeight);

		for (int i = 0; i < count; i++) {
			JToggleButton btn = (JToggleButton) buttons.elementAt(i).button;
			btn.setPreferredSize(new Dimension(w, h));
		}

		setSize(getWidth(), h + 6);
	}

	/**
	 * Sets every icon again from its stored original, so each bitmap size change rescales from the
	 * source image rather than from a copy that was already scaled.
	 */
	private void updateButtonsImage() {
		int count = getButtonCount();
		for (int i = 0; i < count; i++) {
			setIconAt(i);
		}
	}

	/**
	 * Stores the unscaled image so that later bitmap size changes can rescale it.
	 */
	public void setImageAt(int idx, Image image) {
		buttons.elementAt(idx).image = image;

		setIconAt(idx);
	}

	private void setIconAt(int idx) {
		JToggleButton btn = (JToggleButton) buttons.elementAt(idx).button;
		Image im = (Image) buttons.elementAt(idx).image;

		if (im != null) {
			// Scale image to the bitmap size
			Image im0 = IsguiUtility.getImage(bitmapWidth, bitmapHeight, im, 1);

			btn.setIcon(new ImageIcon(im0));
		} else {
			btn.setIcon(null);
		}
	}

	/**
	 * Example: STATE_CHECKED selects the model and releases it, STATE_PRESSED releases the
	 * selection and holds it pressed, and any other value clears both.
	 */
	public void setStateAt(int idx, int state) {
		JToggleButton btn = (JToggleButton) buttons.elementAt(idx).button;

		switch (state) {
		case STATE_CHECKED:
			btn.getModel().setSelected(true);
			btn.getModel().setPressed(false);
			break;
		case STATE_PRESSED:
			btn.getModel().setSelected(false);
			btn.getModel().setPressed(true);
			break;
		case STATE_NORMAL:
		case STATE_INDETERMINATE:
		default:
			btn.getModel().setSelected(false);
			btn.getModel().setPressed(false);
			break;
		}
	}

	public void setStyleAt(int idx, int style) {
		JToggleButton btn = (JToggleButton) buttons.elementAt(idx).button;
		// Toolbar component indexes match button indexes because each slot holds exactly one
		// component, either the button or a separator that stands in for it.
		Component cmp = getComponentAtIndex(idx);

		switch (style) {
		case STYLE_BUTTON:
			if (cmp instanceof JToolBar.Separator) {
				remove(idx);
				add(btn, idx);
			}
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
		case STYLE_CHECK_GROUP:
			if (cmp instanceof JToolBar.Separator) {
				remove(idx);
				add(btn, idx);
			}
			// Leaving the group before the model is swapped clears the group on the old model;
			// adding the button afterwards registers the new model with the group.
			buttonGroup.remove(btn);
			btn.setModel(new JToggleButton.ToggleButtonModel());

			boolean found = false;
			for (Enumeration<AbstractButton> e = buttonGroup.getElements(); e
					.hasMoreElements();) {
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
			// The MyButton entry stays in the vector, so the indexes of the later buttons do not
			// change.
			if (!(cmp instanceof JToolBar.Separator)) {
				remove(idx);
				add(new JToolBar.Separator(), idx);
			}
			break;
		}
	}

	public void setEnabledAt(int idx, boolean en) {
		// These per-index setters read the vector directly, so idx must be between 0 and
		// getButtonCount() - 1.
		buttons.elementAt(idx).button.setEnabled(en);
	}

	public void setVisibleAt(int idx, boolean v) {
		buttons.elementAt(idx).button.setVisible(v);
	}

	public void setTextAt(int idx, String text) {
		buttons.elementAt(idx).button.setText(text);
	}

	public void setToolTipEnabledAt(int idx, boolean en) {
		MyButton myb = buttons.elementAt(idx);
		myb.toolTipEnabled = en;
		// Turning tooltips off shows none but keeps the text in the record.
		myb.button.setToolTipText(en ? myb.toolTipText : null);
	}

	public void setToolTipTextAt(int idx, String ttt) {
		MyButton myb = buttons.elementAt(idx);
		myb.toolTipText = ttt;
		// Tooltips start turned off, so text set here only appears after setToolTipEnabledAt(idx,
		// true).
		if (myb.toolTipEnabled) {
			myb.button.setToolTipText(ttt);
		}
	}

	WowToolBarListener getListener() {
		return listener;
	}

	/**
	 * Only one listener is kept; setting a new one replaces the old one.
	 */
	void setListener(WowToolBarListener listener) {
		this.listener = listener;
	}

	/**
	 * Builds a demo frame with a toolbar of five 50×50 buttons that have 18×18 bitmaps.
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
		wt.setButtonCount(bc);
		wt.setButtonHeight(50);
		wt.setButtonWidth(50);
		wt.setBitmapHeight(18);
		wt.setBitmapWidth(18);

		FileInputStream is = new FileInputStream(
				"C:\\Users\\sampleuser\\Documents\\attach\\icon.png");
		byte[] b = new byte[is.available()];
		is.read(b);
		is.close();
		Image image = IsguiUtility.createImage(b, new int[] { 0 }, true);
		// Every button gets a text label, and only the buttons from the third one onward also get
		// the image.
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

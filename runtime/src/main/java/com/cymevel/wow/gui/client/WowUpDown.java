package com.cymevel.wow.gui.client;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventListener;
import java.util.EventObject;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Up-down peer: two arrow buttons that step the value by the increment, repeating while held, and
 * clamp it to the range or wrap round. Each step is reported as thumbPos, the release of the
 * button or key as endScroll.
 * <p>
 * A buddy attached left (2) or right (4) is hosted: the up-down takes over the buddy's area (see
 * RemoteComponent.setUpDown), keeps its own width for the arrows and gives the rest to the buddy.
 * With updateBuddy the buddy's text is the value: it is read before each step and written after,
 * in decimal or as 0x hexadecimal.
 */
public class WowUpDown extends JComponent implements WowComposite {

	static class WowUpDownEvent extends EventObject {
		WowUpDownEvent(Object source) {
			super(source);
		}
	}

	interface WowUpDownListener extends EventListener {
		void thumbPos(WowUpDownEvent e);

		void endScroll(WowUpDownEvent e);
	}

	private int repeatDir;
	private final BasicArrowButton up = new BasicArrowButton(SwingConstants.EAST);
	private final BasicArrowButton down = new BasicArrowButton(SwingConstants.WEST);
	private final Timer repeat = new Timer(50, e -> step(repeatDir));

	private WowUpDownListener listener;
	private JComponent buddy;
	private int position;
	private boolean buddyFocusable;
	private int arrowsWidth;

	/**
	 * Horizontal and updateBuddy are on by default, as in the designer; the range is unlimited
	 * until set.
	 */
	private boolean horizontal = true;
	private boolean updateBuddy = true;
	private boolean hexadecimal;
	private boolean useArrowKeys;
	private boolean valueWrap;
	private int value;
	private int minimum = Integer.MIN_VALUE;
	private int maximum = Integer.MAX_VALUE;
	private int increment = 1;

	private final MouseAdapter arrows = new MouseAdapter() {
		public void mousePressed(MouseEvent e) {
			if (!isEnabled())
				return;
			repeatDir = e.getSource() == up ? 1 : -1;
			step(repeatDir);
			repeat.start();
		}

		public void mouseReleased(MouseEvent e) {
			if (repeat.isRunning()) {
				repeat.stop();
				fireEndScroll();
			}
		}
	};

	private final KeyAdapter keys = new KeyAdapter() {
		public void keyPressed(KeyEvent e) {
			if (isArrowKey(e)) {
				step(e.getKeyCode() == KeyEvent.VK_UP ? 1 : -1);
				e.consume();
			}
		}

		public void keyReleased(KeyEvent e) {
			if (isArrowKey(e))
				fireEndScroll();
		}
	};

	public WowUpDown() {
		repeat.setInitialDelay(400);
		for (BasicArrowButton b : new BasicArrowButton[] { up, down }) {
			b.setFocusable(false);
			b.addMouseListener(arrows);
			add(b);
		}
		addKeyListener(keys);
	}

	public void setListener(WowUpDownListener listener) {
		this.listener = listener;
	}

	private boolean isArrowKey(KeyEvent e) {
		return useArrowKeys && isEnabled()
				&& (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN);
	}

	/**
	 * With updateBuddy, the value shown in the buddy (perhaps typed by the user) is the value.
	 */
	public int getValue() {
		if (updateBuddy && buddy instanceof WowEditBox) {
			String s = ((WowEditBox) buddy).getText().trim();
			try {
				return hexadecimal ? Integer.parseInt(s.replaceFirst("^0[xX]", ""), 16) : Integer.parseInt(s);
			} catch (NumberFormatException e) {
				// not a number: the last value set stays
			}
		}
		return value;
	}

	public void setValue(int value) {
		this.value = Math.max(minimum, Math.min(maximum, value));
		if (updateBuddy && buddy != null) {
			String s = hexadecimal ? String.format("0x%04X", this.value) : Integer.toString(this.value);
			if (buddy instanceof WowEditBox)
				((WowEditBox) buddy).setText(s);
			else if (buddy instanceof WowStaticText)
				((WowStaticText) buddy).setTitle(s);
		}
	}

	private void step(int dir) {
		long v = (long) getValue() + (long) dir * increment;
		if (v > maximum)
			v = valueWrap ? minimum : maximum;
		else if (v < minimum)
			v = valueWrap ? maximum : minimum;
		setValue((int) v);
		if (listener != null)
			listener.thumbPos(new WowUpDownEvent(this));
	}

	private void fireEndScroll() {
		if (listener != null)
			listener.endScroll(new WowUpDownEvent(this));
	}

	public void setMinimum(int minimum) {
		this.minimum = minimum;
	}

	public void setMaximum(int maximum) {
		this.maximum = maximum;
	}

	public void setIncrement(int increment) {
		this.increment = increment;
	}

	/**
	 * Left/right arrows when horizontal, up/down arrows otherwise.
	 */
	public void setHorizontal(boolean horizontal) {
		this.horizontal = horizontal;
		up.setDirection(horizontal ? SwingConstants.EAST : SwingConstants.NORTH);
		down.setDirection(horizontal ? SwingConstants.WEST : SwingConstants.SOUTH);
		doLayout();
	}

	public void setHexadecimal(boolean hexadecimal) {
		this.hexadecimal = hexadecimal;
	}

	public void setUseArrowKeys(boolean useArrowKeys) {
		this.useArrowKeys = useArrowKeys;
	}

	public void setUpdateBuddy(boolean updateBuddy) {
		this.updateBuddy = updateBuddy;
	}

	public void setValueWrap(boolean valueWrap) {
		this.valueWrap = valueWrap;
	}

	/**
	 * @param buddy the buddy's component, or null to detach
	 * @param position 0 not hosted, 2 arrows left of the buddy, 4 arrows right of it
	 * @param buddyFocusable whether the buddy takes the focus meant for the up-down
	 */
	public void setBuddy(JComponent buddy, int position, boolean buddyFocusable) {
		if (this.buddy != null) {
			this.buddy.removeKeyListener(keys);
			if (this.buddy.getParent() == this)
				remove(this.buddy);
		}
		this.buddy = buddy;
		this.position = position;
		this.buddyFocusable = buddyFocusable;
		if (buddy != null) {
			// The arrow keys work in the buddy too.
			buddy.addKeyListener(keys);
			if (position > 0) {
				// The width the up-down has now is kept for the arrows; 16 if it has none yet.
				arrowsWidth = getWidth() > 0 ? getWidth() : 16;
				add(buddy);
			}
		}
		doLayout();
	}

	public Component getFocusOwner() {
		if (buddy != null && buddyFocusable)
			return buddy instanceof WowComposite ? ((WowComposite) buddy).getFocusOwner() : buddy;
		return this;
	}

	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		up.setEnabled(enabled);
		down.setEnabled(enabled);
	}

	/**
	 * Lays the children out again whenever the bounds change, since they are set directly and not
	 * through a layout.
	 */
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		doLayout();
	}

	public void doLayout() {
		Insets in = getInsets();
		int x = in.left, y = in.top;
		int w = getWidth() - in.left - in.right, h = getHeight() - in.top - in.bottom;
		if (buddy != null && buddy.getParent() == this) {
			int aw = Math.min(arrowsWidth, w);
			buddy.setBounds(position == 2 ? x + aw : x, y, w - aw, h);
			if (position != 2)
				x += w - aw;
			w = aw;
		}
		if (horizontal) {
			down.setBounds(x, y, w / 2, h);
			up.setBounds(x + w / 2, y, w - w / 2, h);
		} else {
			up.setBounds(x, y, w, h / 2);
			down.setBounds(x, y + h / 2, w, h - h / 2);
		}
	}
}

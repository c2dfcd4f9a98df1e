/*
 * A Swing panel wraps a JDateChooser and can show a checkbox on its left that marks the date as
 * set or "none". Whenever the editor kind (spinner or masked text field) or the effective pattern
 * changes, intSetSpinner rebuilds the inner chooser. copyAttributes then carries the date,
 * colours, fonts, key listener, enabled state and alignment over to the new chooser and
 * re-attaches the date listener. Any date change re-ticks the checkbox and sends a ChangeEvent to
 * the single registered listener.
 */
package com.cymevel.wow.gui.client;

import com.veltera.gui.IsguiUtility;
import com.toedter.calendar.JCalendar;
import com.toedter.calendar.JDateChooser;
import com.toedter.calendar.JSpinnerDateEditor;
import com.toedter.calendar.JTextFieldDateEditor;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class WowDateTimePicker extends JPanel implements WowComposite, WowDateChooser {

	public static final int STYLE_NONE = 0;
	public static final int STYLE_SHORT_CENTURY = 1;
	public static final int STYLE_LONG = 2;
	public static final int STYLE_TIME = 3;

	private JDateChooser dateChooser;

	private JCheckBox showNoneCb;

	/**
	 * showNone records whether the checkbox is in the layout; spinner is the requested editor
	 * kind, which STYLE_TIME overrides; format is read only when formatStyle is STYLE_NONE or any
	 * value outside 1 to 3.
	 */
	private boolean showNone;
	private boolean spinner;
	private String format = IsguiUtility.getDefaultCenturyDateFormat();
	private KeyListener keyListener;
	private ChangeListener listener;
	private PropertyChangeListener dateListener;
	private int formatStyle;
	/**
	 * Kept so the date listener can reapply it to the year spinner after each date change, and
	 * rightAlign so it survives a rebuild.
	 */
	private Color monthYearForeground;
	private boolean rightAlign;

	public WowDateTimePicker() {

		setLayout(new BorderLayout());
		// dateChooser is still null here, so this always builds the first text-field chooser set
		// to the current time; it must run before the listener registration below.
		setSpinner(false);
		showNoneCb = new JCheckBox();
		showNoneCb.setSelected(true);
		showNoneCb.setFocusable(false);
		showNoneCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				intSetShowNoneChecked(showNoneCb.isSelected());
			}
		});
		// Picking a date in an unticked picker ticks the checkbox again, so the value stops being
		// "none".
		dateListener = new PropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent evt) {
						if (monthYearForeground != null)
						    ((JSpinner)getJCalendar().getYearChooser().getSpinner()).getEditor().setForeground(monthYearForeground);
						if (!showNoneCb.isSelected()) {
							showNoneCb.setSelected(true);
							intSetShowNoneChecked(true);
						}
						if (listener != null)
							listener.stateChanged(new ChangeEvent(WowDateTimePicker.this));
					}
				};
		// The first build skips copyAttributes, so the date listener is attached here by hand.
		dateChooser.addPropertyChangeListener("date", dateListener);
	}

	private void intSetShowNoneChecked(boolean newVal) {
		// The editor and calendar button work only while the box is ticked and the chooser itself
		// is enabled.
		boolean en = newVal && dateChooser.isEnabled();
		// The checkbox takes focus and the key listener only while it is unticked, so keys reach
		// the editor when a date is set.
		showNoneCb.setFocusable(!newVal);
		((JComponent)dateChooser.getDateEditor()).setEnabled(en);
		dateChooser.getCalendarButton().setEnabled(en);
		if (keyListener != null) {
			showNoneCb.removeKeyListener(keyListener);
			if (!newVal)
				showNoneCb.addKeyListener(keyListener);
		}
		// Focus follows the enabled part: unticking moves it from the text field to the box, and
		// ticking moves it back.
		if (!newVal && getTextComponent().isFocusOwner())
			showNoneCb.requestFocus();
		else if (newVal && showNoneCb.isFocusOwner())
			dateChooser.requestFocus();
	}

	public void setEnabled(boolean b) {
		super.setEnabled(b);
		// Calls made while the panel is still being constructed, before the chooser exists, affect
		// only the panel.
		if (dateChooser != null) {
			dateChooser.setEnabled(b);
			showNoneCb.setEnabled(b);
		}
	}

	private String getFormat() {
		// For example, with formatStyle 3 the time pattern is returned whatever the format field
		// holds.
		switch(formatStyle) {
		case STYLE_SHORT_CENTURY: return IsguiUtility.getDefaultCenturyDateFormat();
		case STYLE_LONG: return IsguiUtility.getDefaultLongDateFormat();
		case STYLE_TIME: return IsguiUtility.getDefaultTimeDateFormat();
		default: return format;
		}
	}
	
    private boolean isSpinner() {
		// Time style always uses the spinner editor.
		return formatStyle == STYLE_TIME ? true : spinner;
	}

	public void setFormatStyle(int style) {
    	// Compare the effective pattern and editor kind before and after, so the chooser is
    	// rebuilt only on a real change. Going from STYLE_NONE with the default century pattern to
    	// STYLE_SHORT_CENTURY yields the same pattern, so nothing is rebuilt.
    	String oldFormat = getFormat();
    	boolean oldSpinner = isSpinner();
		formatStyle = style;
		String newFormat = getFormat();
		boolean newSpinner = isSpinner();
		if (oldSpinner != newSpinner || !oldFormat.equals(newFormat)) 
			intSetSpinner(newSpinner);
		// Runs even without a rebuild; time style hides the popup calendar button.
		dateChooser.getCalendarButton().setVisible(formatStyle != STYLE_TIME);
	}

	public void setFormat(String format) {
		String oldFormat = getFormat();
		this.format = format;
		String newFormat = getFormat();
		// A pattern that SimpleDateFormat rejects is replaced by the default century pattern.
		// While a preset style is active the custom pattern is stored, but the chooser is not
		// rebuilt.
		if (!checkDateFormat(format))
			this.format = IsguiUtility.getDefaultCenturyDateFormat();
		if (!oldFormat.equals(newFormat))
			intSetSpinner(isSpinner());
	}
	
	private boolean checkDateFormat(String pattern) {
	    try {
	      new SimpleDateFormat(pattern); 
	      return true;
	    } catch (Exception ex) {
	      return false;
	    }
	}

	public void setSpinner(boolean sp) {
		boolean oldSpinner = spinner;
		spinner = sp;
		// The first call always builds. After that, a change triggers a rebuild only outside time
		// style, since time style already forces the spinner.
		if (dateChooser == null || (oldSpinner != spinner && formatStyle != STYLE_TIME))
			intSetSpinner(spinner);
	}
	
	private JFormattedTextField getTextComponent() {
		// The casts match the editor that intSetSpinner chose; for a spinner, the text field sits
		// inside the JSpinner.DateEditor.
		if (isSpinner()) {
			JSpinnerDateEditor editor = (JSpinnerDateEditor)dateChooser.getDateEditor();
			return ((JSpinner.DateEditor)editor.getEditor()).getTextField();
		} else 
			return (JTextFieldDateEditor)dateChooser.getDateEditor();
	}
	
	private void intSetSpinner(boolean sp) {
		JDateChooser oldDC = dateChooser;
		if (oldDC != null) {
			// The old chooser is detached and cleaned up before its replacement is built.
			remove(oldDC);
			oldDC.cleanup();
		}
		if (sp) {
			dateChooser = new JDateChooser(new JSpinnerDateEditor());
			dateChooser.setDateFormatString(getFormat());
		} else 
			dateChooser = new JDateChooser(getFormat(), IsguiUtility.createMaskFromDatePattern(getFormat(), '#', true), ' ');
		if (oldDC != null)
			copyAttributes(oldDC);
		else
		    dateChooser.setDate(Calendar.getInstance().getTime());
		add(dateChooser, BorderLayout.CENTER);
		doLayout();
	}

	public void setDate(Date d) {
		dateChooser.setDate(d);
	}

	private void copyAttributes(JDateChooser from) {
		if (keyListener != null) {
			from.removeKeyListener(keyListener);
			dateChooser.addKeyListener(keyListener);
		}
		// The date listener is added last, so copying the date here neither re-ticks the box nor
		// notifies the listener.
		dateChooser.setDate(from.getDate());
		dateChooser.setFont(from.getFont());
		dateChooser.setBackground(from.getBackground());
		dateChooser.setForeground(from.getForeground());
		RemoteDateComponent.setCalendarDecorationBackground(getJCalendar(),
				RemoteDateComponent.getCalendarDecorationBackground(from.getJCalendar()));
		RemoteDateComponent.setCalendarDayChooserForeground(getJCalendar(),
				RemoteDateComponent.getCalendarDayChooserForeground(from.getJCalendar()));
		RemoteDateComponent.setCalendarDayChooserBackground(getJCalendar(),
				RemoteDateComponent.getCalendarDayChooserBackground(from.getJCalendar()));
		RemoteDateComponent.setCalendarDayChooserFont(getJCalendar(),
				RemoteDateComponent.getCalendarDayChooserFont(from.getJCalendar()));
		RemoteDateComponent.setCalendarMonthYearChooserForeground(getJCalendar(),
				RemoteDateComponent.getCalendarMonthYearChooserForeground(from.getJCalendar()));
		RemoteDateComponent.setCalendarMonthYearChooserBackground(getJCalendar(),
				RemoteDateComponent.getCalendarMonthYearChooserBackground(from.getJCalendar()));
		RemoteDateComponent.setCalendarMonthYearChooserFont(getJCalendar(),
				RemoteDateComponent.getCalendarMonthYearChooserFont(from.getJCalendar()));
		RemoteDateComponent.setCalendarWeekDayForeground(getJCalendar(),
				RemoteDateComponent.getCalendarWeekDayForeground(from.getJCalendar()));
		// Must precede intSetShowNoneChecked, which reads the chooser's enabled state.
		dateChooser.setEnabled(from.isEnabled());
		intSetShowNoneChecked(showNoneCb.isSelected());
		setRightAlignedText(rightAlign);
		dateChooser.addPropertyChangeListener("date", dateListener);
	}

	public void setShowNone(boolean b) {
		// Only acts on a change, so the checkbox is never added twice.
		if (showNone != b) {
			showNone = b;
			if (b)
				add(showNoneCb, BorderLayout.WEST);
			else
				remove(showNoneCb);
			doLayout();
		}
	}

	public JCalendar getJCalendar() {
		return dateChooser.getJCalendar();
	}

	/**
	 * Reports the inner chooser rather than a real focus owner.
	 */
	public Component getFocusOwner() {
		return dateChooser;
	}

	public void requestFocus() {
		dateChooser.requestFocus();
	}

	public boolean requestFocusInWindow() {
		return dateChooser.requestFocusInWindow();
	}

	public void addKeyListener(KeyListener kl) {
		if (dateChooser != null) {
			// The merged listener is detached before being replaced, so neither component holds
			// two copies.
			if (keyListener != null) {
				dateChooser.removeKeyListener(keyListener);
				showNoneCb.removeKeyListener(keyListener);
			}
			keyListener = AWTEventMulticaster.add(keyListener, kl);
			dateChooser.addKeyListener(keyListener);
			showNoneCb.addKeyListener(keyListener);
		} else
			super.addKeyListener(kl);
	}

	public void removeKeyListener(KeyListener kl) {
		if (dateChooser != null) {
			if (keyListener != null) {
				dateChooser.removeKeyListener(keyListener);
				showNoneCb.removeKeyListener(keyListener);
				// Removing the last listener leaves null, and nothing is re-attached.
				keyListener = AWTEventMulticaster.remove(keyListener, kl);
				if (keyListener != null) {
					dateChooser.addKeyListener(keyListener);
					showNoneCb.addKeyListener(keyListener);
				}
			}
		} else
			super.removeKeyListener(kl);
	}

	public void setFont(Font f) {
		if (dateChooser != null) {
			dateChooser.setFont(f);
			((JComponent)dateChooser.getDateEditor()).setFont(f);
		} else
			super.setFont(f);
	}

	public void setCalendarDecorationBackground(Color c) {
		RemoteDateComponent.setCalendarDecorationBackground(getJCalendar(), c);
	}

	public void setCalendarDayChooserBackground(Color c) {
		RemoteDateComponent.setCalendarDayChooserBackground(getJCalendar(), c);
	}

	public void setCalendarDayChooserForeground(Color c) {
		RemoteDateComponent.setCalendarDayChooserForeground(getJCalendar(), c);
	}

	public void setCalendarMonthYearChooserBackground(Color c) {
		RemoteDateComponent.setCalendarMonthYearChooserBackground(getJCalendar(), c);
	}

	public void setCalendarMonthYearChooserForeground(Color c) {
		monthYearForeground = c;
		RemoteDateComponent.setCalendarMonthYearChooserForeground(getJCalendar(), c);
	}

	public void setCalendarWeekDayForeground(Color c) {
		RemoteDateComponent.setCalendarWeekDayForeground(getJCalendar(), c);
	}

	public void setCalendarDayChooserFont(Font f) {
		RemoteDateComponent.setCalendarDayChooserFont(getJCalendar(), f);
	}

	public void setCalendarMonthYearChooserFont(Font f) {
		RemoteDateComponent.setCalendarMonthYearChooserFont(getJCalendar(), f);
	}

	public String getText() {
		return getTextComponent().getText();
	}

	public void setRightAlignedText(boolean b) {
		rightAlign = b;
		// Applies only to the current text component, which is why copyAttributes calls this again
		// after each rebuild.
		getTextComponent().setHorizontalAlignment(b ? SwingConstants.RIGHT : SwingConstants.LEFT);
	}
	
	public void setListener(ChangeListener cl) {
		// Only one listener is kept; a new call replaces it, and null stops notifications.
		listener = cl;
	}

	public void setCalendarSundayForeground(Color c) {
		RemoteDateComponent.setCalendarSundayForeground(getJCalendar(), c);
	}
}

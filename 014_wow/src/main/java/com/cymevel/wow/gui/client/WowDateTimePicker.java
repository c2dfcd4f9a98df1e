/*
 * Wraps a JCalendar date chooser in a panel, with an optional checkbox on the left that turns the
 * date editor on or off. The format style, custom format and spinner flag decide which editor is
 * built, and any change that alters the effective format or editor type discards the chooser and
 * builds a new one through intSetSpinner. copyAttributes then carries the date, colours, fonts,
 * key listeners and enabled state over to the new chooser. Date changes from the chooser re-check
 * the checkbox and are forwarded to a single ChangeListener.
 */
package com.cymevel.wow.gui.client;

import com.veltera.gui.IsguiUtility;
import com.toedter.calendar.JCalendar;
import com.toedter.calendar.JDateChooser;
import com.toedter.calendar.JMonthChooser;
import com.toedter.calendar.JSpinnerDateEditor;
import com.toedter.calendar.JTextFieldDateEditor;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Web date component using <a href="http://www.toedter.com/en/jcalendar/index.html">Jcalendar</a> library.
 * This version also supports time (a spinner is shown) by means of API-level {@link #setFormatStyle(int)}.
 *
 */
public class WowDateTimePicker extends JPanel implements WowComposite, WowDateChooser {
	public static final int STYLE_NONE = 0;//default
	public static final int STYLE_SHORT_CENTURY = 1;
	public static final int STYLE_LONG = 2;
	public static final int STYLE_TIME = 3;
	
    /**
     * Replaced on each rebuild, so callers must not keep a reference across setFormat,
     * setFormatStyle or setSpinner calls; it is null only until the constructor's setSpinner call
     * creates it.
     */
    private JDateChooser dateChooser;
    private JCheckBox showNoneCb;
    /**
     * showNone records whether the checkbox is in the layout; spinner is the requested editor
     * type, which STYLE_TIME overrides.
     */
    private boolean showNone, spinner;
    /**
     * Used by getFormat only when formatStyle matches none of the named styles.
     */
    private String format = getDefaultCenturyDateFormat();
    /**
     * All added key listeners merged into one multicaster, so a single instance is attached to or
     * detached from the chooser and checkbox.
     */
    private KeyListener keyListener;
    private ChangeListener listener;
    private int formatStyle;
    private Color monthYearForeground;
    /**
     * Kept so that a rebuilt chooser gets the same text alignment.
     */
    private boolean rightAlign;
    
    public WowDateTimePicker() {
    	setLayout(new BorderLayout());
    	// The field initialisers, including the date listener below, have already run here, so the
    	// first chooser is built with a non-null listener.
    	setSpinner(false);

    	showNoneCb = new JCheckBox();
    	// Selected means a date is in use and the editor is enabled; unselected is the empty
    	// state.
    	showNoneCb.setSelected(true);
        showNoneCb.setFocusable(false);
    	showNoneCb.addActionListener(e -> intSetShowNoneChecked(showNoneCb.isSelected()));
    }    
    
	private void intSetShowNoneChecked(boolean newVal) {
		// The editor stays disabled while the whole chooser is disabled, even when the box is
		// checked.
		boolean en = newVal && dateChooser.isEnabled();
		// While unchecked, the checkbox is the only focusable part, so keyboard users can still
		// reach it.
		showNoneCb.setFocusable(!newVal);
		((JComponent)dateChooser.getDateEditor()).setEnabled(en);
		dateChooser.getCalendarButton().setEnabled(en);
		//remove keylisteners on checkbox if checked
		if (keyListener != null) {
			// Key events follow whichever part can take focus: the checkbox gets the listener only
			// while unchecked. Focus is then handed between the text field and the checkbox in the
			// same direction.
			if (newVal)
				showNoneCb.removeKeyListener(keyListener);
			else
				showNoneCb.addKeyListener(keyListener);
		}
		
		//preserve focus if changing from disabled to enabled or viceversa
		if (!newVal && getTextComponent().isFocusOwner())
			showNoneCb.requestFocus();
		else if (newVal && showNoneCb.isFocusOwner())
			dateChooser.requestFocus();
	}    
	
	public void setEnabled(boolean b) {
		super.setEnabled(b);
		// Guarded because this can run before the chooser and checkbox exist.
		if (dateChooser != null) {
			dateChooser.setEnabled(b);
			showNoneCb.setEnabled(b);	
		}
	}
	
	private String getFormat() {
		// STYLE_SHORT_CENTURY, STYLE_LONG and STYLE_TIME ignore any format set by setFormat; for
		// example, with STYLE_TIME a later setFormat call leaves the displayed pattern unchanged.
		switch (formatStyle) {
		case STYLE_SHORT_CENTURY : return getDefaultCenturyDateFormat();
		case STYLE_LONG          : return IsguiUtility.getDefaultLongDateFormat(); //has yyyy
		case STYLE_TIME          : return IsguiUtility.getDefaultTimeDateFormat();
		default                  : return format;
		}		
	}
	private boolean isSpinner() {
		// STYLE_TIME always uses a spinner, whatever setSpinner asked for.
		return (formatStyle == STYLE_TIME)?true:spinner;
	}
	public void setFormatStyle(int style) {
		String oldFormat = getFormat();
		boolean oldSpinner = isSpinner();		
		// Old and new effective values are compared so the chooser is rebuilt only when the editor
		// type or pattern really changes; for example, moving from STYLE_NONE without spinner to
		// STYLE_TIME changes both and triggers one rebuild. The calendar button is shown again for
		// any other style.
		formatStyle = style;		
		//set spinner and/or format if formatStyle alters it (forces widget recreation)
		String newFormat = getFormat();
		boolean newSpinner = isSpinner();		
		//re-apply spinner and format (if spinner, format non-null)
		if (oldSpinner != newSpinner || !oldFormat.equals(newFormat))
			intSetSpinner(newSpinner);
		//hide calendar for STYLE_TIME
		dateChooser.getCalendarButton().setVisible(formatStyle != STYLE_TIME);
	}  
	
	public void setFormat(String format) {
		String oldFormat = getFormat();
		this.format = format;
		String newFormat = getFormat();
		// An invalid pattern is replaced by the default century format.
		if (!checkDateFormat(format))
			this.format = getDefaultCenturyDateFormat();
		//only if non-overridden we force spinner/format
		if (!oldFormat.equals(newFormat))
			intSetSpinner(isSpinner());
	}

	/**
	 * A pattern counts as valid when SimpleDateFormat accepts it; any exception, such as for an
	 * unknown pattern letter, yields false.
	 */
	private boolean checkDateFormat(String pattern) {
		try {
			new SimpleDateFormat(pattern);
			return true;
		}
		catch (Exception ex) {
			return false;
		}		
	}
	
	public void setSpinner(boolean sp) {
		boolean oldSpinner = spinner;
		spinner = sp;
		//only if non-overridden we force spinner
		if (dateChooser == null || (oldSpinner != spinner && formatStyle != STYLE_TIME))
			intSetSpinner(spinner);
	}
	
	private JFormattedTextField getTextComponent() {
		// In spinner mode the text field sits inside the JSpinner's date editor; otherwise the
		// date editor itself is the formatted text field.
		if (isSpinner()) {
			JSpinnerDateEditor editor = (JSpinnerDateEditor)dateChooser.getDateEditor();
			return ((JSpinner.DateEditor)editor.getEditor()).getTextField();
		}
		else
			return (JTextFieldDateEditor)dateChooser.getDateEditor();
	}
	
	private void intSetSpinner(boolean sp) {
		//invoked even if spinner==sp (just to change format w/o spinner)
		JDateChooser oldDC = dateChooser;
		if (oldDC != null) {
			remove(oldDC);
			oldDC.cleanup();
	    	// The old chooser is detached so it no longer forwards date changes to this panel.
	    	oldDC.removePropertyChangeListener("date", propertyChangeListener);
		}
		//set component with new property
		if (sp) {
			dateChooser = new JDateChooser(new JSpinnerDateEditor());
			// The text-field editor is built with an input mask derived from the pattern, while
			// the spinner editor only gets the pattern.
			dateChooser.setDateFormatString(getFormat());
		}
		else
			dateChooser = new JDateChooser(getFormat(), IsguiUtility.createMaskFromDatePattern(getFormat(), '#', true), ' ');
		//copy old attributes 
		if (oldDC != null)
			copyAttributes(oldDC);
		else
			setDate(Calendar.getInstance().getTime());
		//add dateChooser
        add(dateChooser, BorderLayout.CENTER);
        // The date listener is attached only after the date has been copied or initialised, so
        // building a chooser neither notifies the ChangeListener nor re-checks the checkbox.
        doLayout();
    	//set property forwarding and to check again 'showNone' option
    	dateChooser.addPropertyChangeListener("date", propertyChangeListener);    	    	         
    	dateChooser.getCalendarButton().addActionListener(e -> {
    		JMonthChooser jmc = dateChooser.getJCalendar().getMonthChooser();
    		Component cb = jmc.getComboBox();
    		FontMetrics fm = cb.getFontMetrics(cb.getFont());
    		Dimension d = jmc.getPreferredSize();
    		// Each time the calendar button is pressed, the month chooser's height is fitted to
    		// its combo font; a font height of 16 gives a height of 25.
    		d.height = fm.getHeight()+9;
    		jmc.setPreferredSize(d);
    	});   	 	
	}

	public Date getDate() {
        return dateChooser.getDate();
    }

    public void setDate(Date d) {
    	dateChooser.setDate(d);
    }
    private void copyAttributes(JDateChooser from) {
    	//replace key-listeners
    	if (keyListener != null) {
			// The merged key listener moves from the discarded chooser to the new one.
			from.removeKeyListener(keyListener);
			dateChooser.addKeyListener(keyListener);
    	}
    	
    	dateChooser.setDate(from.getDate());
    	dateChooser.setFont(from.getFont());
    	dateChooser.setBackground(from.getBackground());
    	dateChooser.setForeground(from.getForeground());

    	// Calendar colours and fonts are read from the old JCalendar and applied to the new one,
    	// so earlier setCalendar* calls survive a rebuild.
    	RemoteDateComponent.setCalendarDecorationBackground(getJCalendar(), RemoteDateComponent.getCalendarDecorationBackground(from.getJCalendar()));
    	RemoteDateComponent.setCalendarDayChooserForeground(getJCalendar(), RemoteDateComponent.getCalendarDayChooserForeground(from.getJCalendar()));
    	RemoteDateComponent.setCalendarDayChooserBackground(getJCalendar(), RemoteDateComponent.getCalendarDayChooserBackground(from.getJCalendar()));
    	RemoteDateComponent.setCalendarDayChooserFont(getJCalendar(), RemoteDateComponent.getCalendarDayChooserFont(from.getJCalendar()));
    	RemoteDateComponent.setCalendarMonthYearChooserForeground(getJCalendar(), RemoteDateComponent.getCalendarMonthYearChooserForeground(from.getJCalendar()));
    	RemoteDateComponent.setCalendarMonthYearChooserBackground(getJCalendar(), RemoteDateComponent.getCalendarMonthYearChooserBackground(from.getJCalendar()));
    	RemoteDateComponent.setCalendarMonthYearChooserFont(getJCalendar(), RemoteDateComponent.getCalendarMonthYearChooserFont(from.getJCalendar()));
    	RemoteDateComponent.setCalendarWeekDayForeground(getJCalendar(), RemoteDateComponent.getCalendarWeekDayForeground(from.getJCalendar()));

    	dateChooser.setEnabled(from.isEnabled());
    	// The editor's enabled state is worked out again from the checkbox, as in
    	// intSetShowNoneChecked.
    	boolean en = showNoneCb.isSelected() && dateChooser.isEnabled();
    	((JComponent)dateChooser.getDateEditor()).setEnabled(en);
    	dateChooser.getCalendarButton().setEnabled(en);

    	// Applied to the new text component, since the old one is gone.
    	setRightAlignedText(rightAlign);
    }

    public void setShowNone(boolean b) {
		// Only adds or removes the checkbox; its checked state and the editor's enabled state are
		// left as they were.
		if (showNone != b ) {
			showNone = b;
			if (b)
				add(showNoneCb, BorderLayout.WEST);
			else
				remove(showNoneCb);
				
		 	doLayout();		 	
		}
	}
    //***************************************************************************************************
    // WowDateChooser interface
    //***************************************************************************************************
    public JCalendar getJCalendar() {
        return dateChooser.getJCalendar();
    }

    public JDateChooser getJDateChooser() {
        return dateChooser;
    }

    /**
     * Always reports the chooser, not the child that actually holds focus.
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
			// The old multicaster is detached first, so the chooser never has two copies attached.
			if (keyListener != null) {
				dateChooser.removeKeyListener(keyListener);
				showNoneCb.removeKeyListener(keyListener);
			}
    		keyListener = AWTEventMulticaster.add(keyListener, kl);
			dateChooser.addKeyListener(keyListener);
			if (!showNoneCb.isSelected())
				showNoneCb.addKeyListener(keyListener);	
    	}
    	else
    		super.addKeyListener(kl);
    }
    public void removeKeyListener(KeyListener kl) {
    	if (dateChooser != null) {
			if (keyListener != null) {
				dateChooser.removeKeyListener(keyListener);
				showNoneCb.removeKeyListener(keyListener);
				// Removing the last listener leaves null, and then nothing is re-attached.
				keyListener = AWTEventMulticaster.remove(keyListener, kl);
				if (keyListener != null) {
					dateChooser.addKeyListener(keyListener);	
					if (!showNoneCb.isSelected())
						showNoneCb.addKeyListener(keyListener);	
				}
			}    		
    	}
    	else 
    		super.removeKeyListener(kl);    		
    }
    
    public void setFont(Font f) {
    	if (dateChooser != null) {
    		dateChooser.setFont(f);
    		((JComponent)dateChooser.getDateEditor()).setFont(f);
    	}
    	else
    		super.setFont(f);
    }

    public Font getFont() {
    	// Reads the editor's font, which setFont sets along with the chooser's.
    	return (dateChooser != null)?((JComponent)dateChooser.getDateEditor()).getFont():super.getFont();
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
		// Stored because each date change applies it again to the year spinner's editor.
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
		// Returns the raw text of the visible field, which may differ from getDate while the user
		// is still typing.
		return getTextComponent().getText();
	}
	
	public void setRightAlignedText(boolean b) {
		rightAlign = b;
		getTextComponent().setHorizontalAlignment((b)?JFormattedTextField.RIGHT:JFormattedTextField.LEFT);
	}
	
	/**
	 * Only one listener is kept; a new call replaces the previous one.
	 */
	public void setListener(ChangeListener cl) {
		listener = cl;
	}
	
	public void setCalendarSundayForeground(Color c) {
    	RemoteDateComponent.setCalendarSundayForeground(getJCalendar(), c);
	}
    
    static String getDefaultCenturyDateFormat() {
		DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);		
		if (df instanceof SimpleDateFormat) {
			String ptn = ((SimpleDateFormat)df).toPattern();
			// Widens the locale's short date pattern so that year, day and month are padded; for
			// example, "M/d/yy" becomes "MM/dd/yyyy". Word boundaries stop "yyyy" from being
			// widened again.
			return ptn.replaceAll("\\byy\\b", "yyyy").replaceAll("\\by\\b", "yyyy").replaceAll("\\bd\\b", "dd").
					replaceAll("\\bM\\b", "MM");			
		}
		// Used when the locale's format is not a SimpleDateFormat.
		return "dd/MM/yyyy"; 
	}

    //***************************************************************************************************    
    private PropertyChangeListener propertyChangeListener = new PropertyChangeListener() {
    	
        public void propertyChange(PropertyChangeEvent evt) {

        	if (monthYearForeground != null)
        		((JSpinner)getJCalendar().getYearChooser().getSpinner()).getEditor().setForeground(monthYearForeground);
        	
            // Any date change, such as picking a day in the popup, turns the empty state off and
            // enables the editor again.
            if (!showNoneCb.isSelected()) {
            	showNoneCb.setSelected(true);
            	intSetShowNoneChecked(true);
            }
            
            if (listener != null)
            	listener.stateChanged(new ChangeEvent(WowDateTimePicker.this));
        }
    };
 
}

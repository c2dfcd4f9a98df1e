/*
 * Base bean for form widgets: it keeps the widget's name and lock flag, writes the custom COBOL
 * code tied to one of its events, and matches a paragraph name back to that event. Both code paths
 * build default names from the parent form's name via WowBeanConstants, so the parent must already
 * be set before either runs. The static loadRMChildren turns imported program models into beans,
 * setting most parents before loading them, and sends menus, status bars and toolbars to the form
 * instead of the widget list.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.beans.types.MenuItemSettingList;
import com.cymevel.wow.screendesigner.programimport.models.CMenuOpt;
import com.cymevel.wow.screendesigner.programimport.models.CStdBitmap;
import com.cymevel.wow.screendesigner.programimport.models.CStdCCAnimation;
import com.cymevel.wow.screendesigner.programimport.models.CStdCCDateTime;
import com.cymevel.wow.screendesigner.programimport.models.CStdCCMonthCal;
import com.cymevel.wow.screendesigner.programimport.models.CStdCCProgressBar;
import com.cymevel.wow.screendesigner.programimport.models.CStdCCStatusBar;
import com.cymevel.wow.screendesigner.programimport.models.CStdCCTab;
import com.cymevel.wow.screendesigner.programimport.models.CStdCCToolBar;
import com.cymevel.wow.screendesigner.programimport.models.CStdCCTrackBar;
import com.cymevel.wow.screendesigner.programimport.models.CStdCCUpDown;
import com.cymevel.wow.screendesigner.programimport.models.CStdCheckBox;
import com.cymevel.wow.screendesigner.programimport.models.CStdComboBox;
import com.cymevel.wow.screendesigner.programimport.models.CStdEdit;
import com.cymevel.wow.screendesigner.programimport.models.CStdGroupBox;
import com.cymevel.wow.screendesigner.programimport.models.CStdHScroll;
import com.cymevel.wow.screendesigner.programimport.models.CStdListBox;
import com.cymevel.wow.screendesigner.programimport.models.CStdOCX;
import com.cymevel.wow.screendesigner.programimport.models.CStdPushBut;
import com.cymevel.wow.screendesigner.programimport.models.CStdRadioBut;
import com.cymevel.wow.screendesigner.programimport.models.CStdStatTxt;
import com.cymevel.wow.screendesigner.programimport.models.CStdTimer;
import com.cymevel.wow.screendesigner.programimport.models.CStdVScroll;
import com.cymevel.wow.screendesigner.programimport.models.Control;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Base class for all widgets that are defined on a form.
 */
public abstract class Widget implements ScreenElement {
	/**
	 * Copied from the imported control by loadRM; passed to WowBeanConstants when default names
	 * are built and used in the custom-code label.
	 */
	private String name;
	/**
	 * Restored from imported controls by loadRM; within this class only isLocked reads it.
	 */
	private boolean locked;

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Appends this widget's custom code for one event to sb through CodeGenerator.writeCustomCode,
	 * and a null source writes nothing. When working is true it writes the WORKING-STORAGE part
	 * under element WOWEWS, otherwise the procedure part under WOWEVT, and the default name
	 * follows the formatter's generation mode.
	 */
	protected final void getEventCode(CobolSource source,
			String eventName, boolean working, StringBuilder sb,
			CobolFormatter formatter,
			boolean isRLS) {
		String defaultCustomName = null;
		if (source == null) {
			return;
		}
		String elementName = working ? "WOWEWS" : "WOWEVT";
		//Only a procedure-division common event has no default name
		boolean defaultCode = working || "common".equals(eventName) == false;
		if (defaultCode) {
			//First, fetch the name of the form
			String formName = getParentFormName();
			
			if (working) {
				defaultCustomName = WowBeanConstants.getDefaultWorkingName(source, formName, getName(), eventName, formatter.getGenerationMode());
			} else {
				defaultCustomName = WowBeanConstants.getDefaultParagraphName(source, formName, getName(), eventName, formatter.getGenerationMode(), isRLS);
			}
			// The default name is passed on with a trailing period, while
			// getTargetForParagraphName compares names without one.
			defaultCustomName += ".";
		}

		// The label joins event and widget names with a space, e.g. eventName "click" and name
		// "OkButton" give "click OkButton".
		CodeGenerator.writeCustomCode(elementName, eventName + " " + getName(), defaultCustomName, working, source, formatter, sb);
	}

	/**
	 * This base version matches no paragraph and always returns null; the protected overload below
	 * does the actual name matching for one event source.
	 */
	public Object[] getTargetForParagraphName(boolean hasStaticCells, boolean isRLS, String paragraphName) {
		return null;
	}
	
	/**
	 * Returns {this, elementName} when paragraphName, ignoring case, equals the name this event's
	 * code is written under, otherwise null; a null source or a null paragraphName never matches.
	 */
	protected final Object[] getTargetForParagraphName(CobolSource source,
			String eventName, String elementName, boolean working, boolean isRLS,
			String paragraphName) {
		if (source == null) {
			return null;
		}

		String defaultParagraphName;
		if ("common".equals(eventName)) {
			//Even with custom names, the common event uses the default paragraph name
			defaultParagraphName = eventName + " " + getName();
		} else {
			// Outside the common event, a custom name set on the source wins over the generated
			// default.
			if (working) {
				if (source.getCustomWorkingName() != null) {
					defaultParagraphName = source.getCustomWorkingName();
				} else {
					String formName = getParentFormName();
					// Defaults here are built with generation mode 0 rather than the formatter's
					// mode used by getEventCode, so names are matched in their mode-0 form.
					defaultParagraphName = WowBeanConstants.getDefaultWorkingName(source, formName, getName(), eventName, 0);
				}
			} else {
				if (source.getCustomProcedureName() != null) {
					defaultParagraphName = source.getCustomProcedureName();
				} else {
					String formName = getParentFormName();
					defaultParagraphName = WowBeanConstants.getDefaultParagraphName(source, formName, getName(), eventName, 0, isRLS);
				}
			}
		}
		
		// No period is appended here, unlike getEventCode, so paragraphName must be given without
		// one; e.g. for the common event of widget OkButton, "COMMON OKBUTTON" matches "common
		// OkButton".
		if (defaultParagraphName.equalsIgnoreCase(paragraphName)) {
			return new Object[] {this, elementName};
		}
		return null;
	}

	/**
	 * Find the name of the form that contains this widget, so that we find 
	 * which name to use for the custom-code paragraphs. 
	 * 
	 * @return the name of the parent form
	 */
	protected String getParentFormName() {
		// The parent must be set first; only the immediate parent's name is read.
		ScreenElement parent = getParent();
		return parent.getName();
	}

	/**
	 * Copies only the name and lock flag shared by every imported control.
	 */
	public void loadRM(Control rmElement) {
		this.name = rmElement.name;
		this.locked = rmElement.locked;
	}
	
	/**
	 * Converts each imported control to its matching bean by runtime type, in list order. Most
	 * beans get their parent set, are loaded with loadRM and appended to widgets, and controls of
	 * any other type are skipped silently. Menus and status bars are stored on resultForm, so it
	 * must be non-null when the list holds them.
	 */
	public static void loadRMChildren(ScreenElement parent, Vector<Component> widgets, ArrayList<Control> elem, Form resultForm) {
		ActiveX ax;
		for (Control control : elem) {
			// The model classes Rectangle, Ellipse, RoundedRectangle and Line share simple names
			// with the beans, so the imported types are fully qualified.
			if (control instanceof com.cymevel.wow.screendesigner.programimport.models.Rectangle) {
				Rectangle rect = new Rectangle();
				rect.setParent(parent);
				rect.loadRM((com.cymevel.wow.screendesigner.programimport.models.Rectangle) control);
				widgets.add(rect);
			} else if (control instanceof com.cymevel.wow.screendesigner.programimport.models.Ellipse) {
				Ellipse ellipse = new Ellipse();
				ellipse.setParent(parent);
				ellipse.loadRM(control);
				widgets.add(ellipse);
			} else if (control instanceof com.cymevel.wow.screendesigner.programimport.models.RoundedRectangle) {
				RoundedRectangle rect = new RoundedRectangle();
				rect.setParent(parent);
				rect.loadRM((com.cymevel.wow.screendesigner.programimport.models.RoundedRectangle) control);
				widgets.add(rect);
			} else if (control instanceof com.cymevel.wow.screendesigner.programimport.models.Line) {
				Line line = new Line();
				line.setParent(parent);
				line.loadRM((com.cymevel.wow.screendesigner.programimport.models.Line) control);
				widgets.add(line);
			} else if (control instanceof CMenuOpt) {
				// The menu is stored on the form, not added to widgets, and gets no parent.
				MenuItemSettingList menu = new MenuItemSettingList();
				menu.loadRM((CMenuOpt) control);
				resultForm.setMenu(menu);
			} else if (control instanceof CStdBitmap) {
				Bitmap bitmap = new Bitmap();
				bitmap.setParent(parent);
				bitmap.loadRM((CStdBitmap) control);
				widgets.add(bitmap);
			} else if (control instanceof CStdCCAnimation) {
				Animation animation = new Animation();
				animation.setParent(parent);
				animation.loadRM((CStdCCAnimation) control);
				widgets.add(animation);
			} else if (control instanceof CStdCCDateTime) {
				DateTimePicker dtp = new DateTimePicker();
				dtp.setParent(parent);
				dtp.loadRM(control);
				widgets.add(dtp);
			} else if (control instanceof CStdCCMonthCal) {
				MonthCalendar monthCal = new MonthCalendar();
				monthCal.setParent(parent);
				monthCal.loadRM((CStdCCMonthCal) control);
				widgets.add(monthCal);
			} else if (control instanceof CStdCCProgressBar) {
				ProgressBar progress = new ProgressBar();
				progress.setParent(parent);
				progress.loadRM((CStdCCProgressBar) control);
				widgets.add(progress);
			} else if (control instanceof CStdCCStatusBar) {
				StatusBar status = new StatusBar();
				status.setParent(parent);
				status.loadRM((CStdCCStatusBar) control);
				// The status bar belongs to the form and is not added to widgets.
				resultForm.setStatusBar(status);
			} else if (control instanceof CStdCCTab) {
				// The tab control is loaded and added without a setParent call here.
				TabControl tab = new TabControl();
				tab.loadRM((CStdCCTab) control);
				widgets.add(tab);
			} else if (control instanceof CStdGroupBox) {
				GroupBox groupBox = new GroupBox();
				groupBox.setParent(parent);
				groupBox.loadRM((CStdGroupBox) control);
				widgets.add(groupBox);
			} else if (control instanceof CStdListBox) {
				ListBox listBox = new ListBox();
				listBox.setParent(parent);
				listBox.loadRM((CStdListBox) control);
				widgets.add(listBox);
			} else if (control instanceof CStdPushBut) {
				CommandButton commandButton = new CommandButton();
				commandButton.setParent(parent);
				commandButton.loadRM((CStdPushBut) control);
				widgets.add(commandButton);
			} else if (control instanceof CStdRadioBut) {
				OptionButton optionButton = new OptionButton();
				optionButton.setParent(parent);
				optionButton.loadRM((CStdRadioBut) control);
				widgets.add(optionButton);
			} else if (control instanceof CStdCCTrackBar) {
				TrackBar trackBar = new TrackBar();
				trackBar.setParent(parent);
				trackBar.loadRM((CStdCCTrackBar) control);
				widgets.add(trackBar);
			} else if (control instanceof CStdCCToolBar) {
				ToolBar toolbar = new ToolBar();
				toolbar.setParent(parent);
				CStdCCToolBar tb = (CStdCCToolBar) control;
				toolbar.loadRM(tb);
				// A toolbar goes to the top or bottom slot according to alignTop and never into
				// widgets; with a null resultForm it is built and then dropped.
				if (resultForm != null) {
					if (tb.alignTop) {
						resultForm.setTopToolBar(toolbar);
					} else {
						resultForm.setBottomToolBar(toolbar);
					}
				}
			} else if (control instanceof CStdCCUpDown) {
				UpDown upDown = new UpDown();
				upDown.setParent(parent);
				upDown.loadRM((CStdCCUpDown) control);
				widgets.add(upDown);
			} else if (control instanceof CStdCheckBox) {
				CheckBox check = new CheckBox();
				check.setParent(parent);
				check.loadRM((CStdCheckBox) control);
				widgets.add(check);
			} else if (control instanceof CStdEdit) {
				EditBox editBox = new EditBox();
				editBox.setParent(parent);
				editBox.loadRM((CStdEdit) control);
				widgets.add(editBox);
			} else if (control instanceof CStdStatTxt) {
				StaticText text = new StaticText();
				text.setParent(parent);
				text.loadRM((CStdStatTxt) control);
				widgets.add(text);
			} else if (control instanceof CStdComboBox) {
				ComboBox combo = new ComboBox();
				combo.setParent(parent);
				combo.loadRM((CStdComboBox) control);
				widgets.add(combo);
			} else if (control instanceof CStdHScroll) {
				HorizontalScrollBar hSB = new HorizontalScrollBar();
				hSB.setParent(parent);
				hSB.loadRM((CStdHScroll) control);
				widgets.add(hSB);
			} else if (control instanceof CStdVScroll) {
				VerticalScrollBar vSB = new VerticalScrollBar();
				vSB.setParent(parent);
				vSB.loadRM((CStdVScroll) control);
				widgets.add(vSB);
			} else if (control instanceof CStdTimer) {
				Timer timer = new Timer();
				timer.setParent(parent);
				timer.loadRM((CStdTimer) control);
				widgets.add(timer);
			} else if (control instanceof CStdOCX) {
				// The ActiveX bean is built from the control's class name before the remaining
				// properties are loaded.
				ax = new ActiveX(((CStdOCX) control).className);
				ax.setParent(parent);
				ax.loadRM((CStdOCX) control);
				widgets.add(ax);
			}
		}
	}
}

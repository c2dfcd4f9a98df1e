/*
 * Holds the screen designer's shared vocabulary and static helpers: integer codes for resource
 * types and border bits, the string names of properties, events and COBOL code sections, and sets
 * that sort property names into numeric, hidden, read-only, image and event groups. ActiveX
 * support is a lazily built registry. The first CLSID lookup scans the plugin jars and pairs each
 * descriptor class with an import model and an implementation class of the same relative name. It
 * keeps the result for the life of the class. The other helpers build COBOL paragraph and
 * working-storage names, set border and font bits on providers, keep tab indexes and z-orders
 * dense from 1 after a move or removal, resolve resource paths against a project, and load images
 * through a cache keyed by path. All state is static: the static block fills the classification
 * sets once and they are only read afterwards, while the ActiveX table, the set of missing CLSIDs
 * and the image cache grow on demand.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.gui.IsguiUtility;
import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.ActiveXDescriptor;
import com.cymevel.wow.WowSystem;
import com.cymevel.wow.gui.client.WowActiveX;
import com.cymevel.wow.screendesigner.ResourceRegistry;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.beans.types.FontType;
import com.cymevel.wow.screendesigner.programimport.models.CStdOCX;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.awt.Image;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.swing.JComponent;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;

/**
 * Declared abstract and holding only static members, so it serves as a namespace for constants and
 * helpers and is never instantiated directly.
 */
public abstract class WowBeanConstants {
	/**
	 * Localized short date style; the formatter takes the JVM's default format locale at the
	 * moment the class loads, so the pattern it produces depends on that locale.
	 */
	public static final DateTimeFormatter DEFAULT_DATE_FORMATTER = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT);
	
	/**
	 * Border flags are separate bits, so several can be combined in one int. For example, BORDER |
	 * STATIC_EDGE gives 0x9. setBorderAttr sets or clears them, and updateBorder tests each one
	 * with a mask.
	 */
	public static final int BORDER = 0x1;
	public static final int CLIENT_EDGE = 0x2;
	public static final int MODAL_FRAME = 0x4;
	public static final int STATIC_EDGE = 0x8;

	/**
	 * Resource type codes used as exact switch keys by getTypeName, getShortTypeName and
	 * getTagName. Unlike the border flags they are sequential values, not bits, so they must not
	 * be ORed together.
	 */
	public static final int COMMAND_BUTTON = 0x1;
	public static final int ANIMATION = 0x2;
	public static final int MONTH_CALENDAR = 0x3;
	public static final int CHECK_BOX = 0x4;
	public static final int COMBO_BOX = 0x5;
	public static final int DATE_TIME_PICKER = 0x6;
	public static final int ELLIPSE = 0x7;
	public static final int EDIT_BOX = 0x8;
	public static final int GROUP_BOX = 0x9;
	public static final int STATIC_TEXT = 0xa;
	public static final int LINE = 0xb;
	public static final int LIST_BOX = 0xc;
	public static final int PROGRESS_BAR = 0xd;
	public static final int OPTION_BUTTON = 0xe;
	public static final int RECTANGLE = 0xf;
	public static final int ROUNDED_RECTANGLE = 0x10;
	public static final int TRACK_BAR = 0x11;
	public static final int HORIZONTAL_SCROLL_BAR = 0x12;
	public static final int VERTICAL_SCROLL_BAR = 0x13;
	public static final int TAB_CONTROL = 0x14;
	public static final int TIMER = 0x15;
	public static final int UP_DOWN = 0x16;
	public static final int BITMAP = 0x17;
	public static final int ACTIVEX = 0x18;

	/**
	 * Form-level parts use a separate range, 0x65 to 0x6b, apart from the control codes 0x1 to
	 * 0x18. Any new code must stay distinct from both ranges because the name switches match on
	 * exact values.
	 */
	public static final int FORM = 0x65;
	public static final int TOP_TOOL_BAR = 0x66;
	public static final int BOTTOM_TOOL_BAR = 0x67;
	public static final int STATUS_BAR = 0x68;
	public static final int TAB_PAGE = 0x69;
	public static final int MENU_ITEM = 0x6a;
	public static final int TOOL_ITEM = 0x6b;

	/**
	 * Property keys. Some of them are placed in the classification sets by the static block, and
	 * any property name ending in EVENT_SUFFIX counts as an event property no matter which
	 * constant it comes from.
	 */
	public static final String BACKGROUND_PROPERTY = "background";
	public static final String FOREGROUND_PROPERTY = "foreground";
	public static final String TOP_PROPERTY = "top";
	public static final String LEFT_PROPERTY = "left";
	public static final String HEIGHT_PROPERTY = "height";
	public static final String WIDTH_PROPERTY = "width";
	public static final String NAME_PROPERTY = "name";
	public static final String LOCKED_PROPERTY = "locked";
	public static final String TAB_INDEX_PROPERTY = "tabIndex";
	public static final String VISIBLE_PROPERTY = "visible";
	public static final String Z_ORDER_PROPERTY = "zOrder";
	public static final String ENABLED_PROPERTY = "enabled";
	public static final String GROUP_PROPERTY = "group";
	public static final String TAG_PROPERTY = "tag";
	public static final String TOOL_TIP_ENABLED_PROPERTY = "toolTipEnabled";
	public static final String TOOL_TIP_TEXT_PROPERTY = "toolTipText";
	public static final String TRANSPARENT_PROPERTY = "transparent";
	public static final String RIGHT_ALIGNED_TEXT_PROPERTY = "rightAlignedText";
	public static final String RIGHT_TO_LEFT_READING_PROPERTY = "rightToLeftReading";
	public static final String FONT_PROPERTY = "font";
	public static final String INCREMENT_PROPERTY = "increment";
	public static final String MINIMUM_PROPERTY = "minimum";
	public static final String MAXIMUM_PROPERTY = "maximum";
	public static final String VALUE_PROPERTY = "value";
	public static final String BACK_BRUSH_HATCH_PROPERTY = "backBrushHatch";
	public static final String BACK_BRUSH_STYLE_PROPERTY = "backBrushStyle";
	public static final String FILL_PROPERTY = "fill";
	public static final String PEN_SIZE_PROPERTY = "penSize";
	public static final String PEN_STYLE_PROPERTY = "penStyle";
	public static final String INTERVAL_PROPERTY = "interval";
	public static final String ANIMATION_FILE_PROPERTY = "animationFile";
	public static final String AUTO_PLAY_PROPERTY = "autoPlay";
	public static final String CENTER_PROPERTY = "center";
	public static final String BITMAP_FILE_PROPERTY = "bitmapFile";
	public static final String BITMAP_MODE_PROPERTY = "bitmapMode";
	public static final String X_OFFSET_PROPERTY = "xOffset";
	public static final String Y_OFFSET_PROPERTY = "yOffset";
	public static final String TAB_STOP_PROPERTY = "tabStop";
	/**
	 * A Java identifier cannot begin with a digit, so the constant name carries a leading
	 * underscore while the property value itself is "3d".
	 */
	public static final String _3D_PROPERTY = "3d";
	public static final String CAPTION_PROPERTY = "caption";
	public static final String ALIGNMENT_PROPERTY = "alignment";
	public static final String BUDDY_ALIGNMENT_PROPERTY = "buddyAlignment";
	public static final String EFFECT_PROPERTY = "effect";
	public static final String NO_PREFIX_PROPERTY = "noPrefix";
	public static final String WORD_WRAP_PROPERTY = "wordWrap";
	public static final String ACCELERATOR_PROPERTY = "accelerator";
	public static final String ACCELERATORS_PROPERTY = "accelerators";
	public static final String LEFT_SCROLL_BAR_PROPERTY = "leftScrollBar";
	public static final String CALENDAR_DECORATION_BACKGROUND_PROPERTY = "calendarDecorationBackground";
	public static final String CALENDAR_FOREGROUND_PROPERTY = "calendarForeground";
	public static final String CALENDAR_MONTH_YEAR_BACKGROUND_PROPERTY = "calendarMonthYearBackground";
	public static final String CALENDAR_MONTH_YEAR_FOREGROUND_PROPERTY = "calendarMonthYearForeground";
	public static final String CALENDAR_BACKGROUND_PROPERTY = "calendarBackground";
	public static final String CALENDAR_WEEKDAY_FOREGROUND_PROPERTY = "calendarWeekDayForeground";
	public static final String CALENDAR_SUNDAY_FOREGROUND_PROPERTY = "calendarSundayForeground";
	public static final String CALENDAR_FONT_PROPERTY = "calendarFont";
	public static final String CALENDAR_MONTH_YEAR_FONT_PROPERTY = "calendarMonthYearFont";
	public static final String AUTO_H_SCROLL_PROPERTY = "autoHScroll";
	public static final String AUTO_V_SCROLL_PROPERTY = "autoVScroll";
	public static final String CASE_PROPERTY = "case";
	public static final String MAX_CHARACTERS_PROPERTY = "maxCharacters";
	public static final String NO_HIDE_SELECTION_PROPERTY = "noHideSelection";
	public static final String NUMERIC_PROPERTY = "numeric";
	public static final String NUMERIC_B_PROPERTY = "numeric_b";
	public static final String NUMERIC_SIGN_PROPERTY = "numericSign";
	public static final String NUMERIC_DEC_DIGITS_PROPERTY = "numericDecDigits";
	public static final String NUMERIC_INT_DIGITS_PROPERTY = "numericIntDigits";
	public static final String OEM_CONVERT_PROPERTY = "oemConvert";
	public static final String STYLE_PROPERTY = "style";
	public static final String READ_ONLY_PROPERTY = "readOnly";
	public static final String SCROLL_BAR_POLICY_PROPERTY = "scrollBarPolicy";
	public static final String SELECT_ALL_ON_GOT_FOCUS_PROPERTY = "selectAllOnGotFocus";
	public static final String TAB_STOPS_PROPERTY = "tabStops";
	public static final String TEXT_PROPERTY = "text";
	public static final String WANT_POP_UP_MENU_PROPERTY = "wantPopUpMenu";
	public static final String DATA_PROPERTY = "data";
	public static final String CUR_SEL_PROPERTY = "curSel";
	public static final String DATA_LOAD_PROPERTY = "dataLoad";
	public static final String DATA_SELECT_PROPERTY = "dataSelect";
	public static final String DISABLE_NO_SCROLL_PROPERTY = "disableNoScroll";
	public static final String NO_INTEGRAL_HEIGHT_PROPERTY = "noIntegralHeight";
	public static final String SCROLL_BAR_PROPERTY = "scrollBar";
	public static final String SORT_PROPERTY = "sort";
	public static final String LINE_CHANGE_PROPERTY = "lineChange";
	public static final String PAGE_CHANGE_PROPERTY = "pageChange";
	public static final String AUTO_TICKS_PROPERTY = "autoTicks";
	public static final String BOTH_TICKS_PROPERTY = "bothTicks";
	public static final String LEFT_TICKS_PROPERTY = "leftTicks";
	public static final String TOP_TICKS_PROPERTY = "topTicks";
	public static final String ENABLE_SEL_RANGE_PROPERTY = "enableSelRange";
	public static final String NO_THUMB_PROPERTY = "noThumb";
	public static final String NO_TICKS_PROPERTY = "noTicks";
	public static final String SEL_START_PROPERTY = "selStart";
	public static final String SEL_END_PROPERTY = "selEnd";
	public static final String TICK_FREQ_PROPERTY = "tickFreq";
	public static final String VERTICAL_PROPERTY = "vertical";
	public static final String BUTTONS_PROPERTY = "buttons";
	public static final String FIXED_WIDTH_PROPERTY = "fixedWidth";
	public static final String FORCE_LABEL_LEFT_PROPERTY = "forceLabelLeft";
	public static final String TAB_FOCUS_PROPERTY = "tabFocus";
	public static final String MULTILINE_PROPERTY = "multiline";
	public static final String RAGGED_RIGHT_PROPERTY = "raggedRight";
	public static final String RIGHT_PROPERTY = "right";
	public static final String TAB_ORIENTATION_PROPERTY = "tabOrientation";
	public static final String ARROW_KEYS_PROPERTY = "arrowKeys";
	public static final String BASE_PROPERTY = "base";
	public static final String BUDDY_PROPERTY = "buddy";
	public static final String BUDDY_INTEGER_PROPERTY = "buddyInteger";
	public static final String HORIZONTAL_PROPERTY = "horizontal";
	public static final String NO_THOUSANDS_PROPERTY = "noThousands";
	public static final String WRAPABLE_PROPERTY = "wrapable";
	public static final String BUTTON_WRAP_PROPERTY = "buttonWrap";
	public static final String LEFT_TEXT_PROPERTY = "leftText";
	public static final String AUTO_CHECK_PROPERTY = "autoCheck";
	public static final String THREE_STATE_PROPERTY = "threeState";
	public static final String FIRST_DAY_OF_WEEK_PROPERTY = "firstDayOfWeek";
	public static final String MAX_SELECTION_COUNT_PROPERTY = "maxSelectionCount";
	public static final String MONTH_DELTA_PROPERTY = "monthDelta";
	public static final String MULTI_SELECTION_PROPERTY = "multiSelection";
	public static final String NO_TODAY_PROPERTY = "noToday";
	public static final String NO_REDRAW_PROPERTY = "noRedraw";
	public static final String NO_TODAY_CIRCLE_PROPERTY = "noTodayCircle";
	public static final String WEEK_NUMBERS_PROPERTY = "weekNumbers";
	public static final String FORMAT_PROPERTY = "format";
	public static final String RIGHT_ALIGN_PROPERTY = "rightAlign";
	public static final String SHOW_NONE_PROPERTY = "showNone";
	public static final String UP_DOWN_PROPERTY = "upDown";
	public static final String COLUMN_WIDTH_PROPERTY = "columnWidth";
	public static final String SELECTION_MODE_PROPERTY = "selectionMode";
	public static final String STANDARD_PROPERTY = "standard";
	public static final String USE_TAB_STOPS_PROPERTY = "useTabStops";
	public static final String WANT_KEYBOARD_PROPERTY = "wantKeyboard";
	public static final String COMPONENT_PROPERTY = "component";
	public static final String TAB_PAGE_PROPERTY = "tabPage";
	public static final String TOP_TOOL_BAR_PROPERTY = "topToolBar";
	public static final String BOTTOM_TOOL_BAR_PROPERTY = "bottomToolBar";
	public static final String STATUS_BAR_PROPERTY = "statusBar";
	public static final String ALLOW_EVENT_FILTER_PROPERTY = "allowEventFilter";
	public static final String CENTERED_PROPERTY = "centered";
	public static final String CLIP_CONTROLS_PROPERTY = "clipControls";
	public static final String CLIP_SIBLINGS_PROPERTY = "clipSiblings";
	public static final String CURSOR_PROPERTY = "cursor";
	public static final String DIALOG_MOTION_PROPERTY = "dialogMotion";
	public static final String KEY_PREVIEW_PROPERTY = "keyPreview";
	public static final String MAX_BUTTON_PROPERTY = "maxButton";
	public static final String MIN_BUTTON_PROPERTY = "minButton";
	public static final String SYSTEM_MENU_PROPERTY = "systemMenu";
	public static final String MODAL_PROPERTY = "modal";
	public static final String ICON_FILE_PROPERTY = "iconFile";
	public static final String PARENT_FORM_PROPERTY = "parentForm";
	public static final String STATE_PROPERTY = "state";
	public static final String SYS_KEY_MODE_PROPERTY = "sysKeyMode";
	public static final String TITLE_PROPERTY = "title";
	public static final String TOOL_WINDOW_PROPERTY = "toolWindow";
	public static final String WS_DEFINITION_PROPERTY = "wsDefinition";
	public static final String ROUNDNESS_X_PROPERTY = "roundnessX";
	public static final String ROUNDNESS_Y_PROPERTY = "roundnessY";
	public static final String BACKWARD_PROPERTY = "backward";
	public static final String BITMAP_HEIGHT_PROPERTY = "bitmapHeight";
	public static final String BITMAP_WIDTH_PROPERTY = "bitmapWidth";
	public static final String BUTTON_WIDTH_PROPERTY = "buttonWidth";
	public static final String BUTTON_HEIGHT_PROPERTY = "buttonHeight";
	public static final String LARGER_PROPERTY = "larger";
	public static final String ROWS_PROPERTY = "rows";
	public static final String SIMPLE_NO_BORDERS_PROPERTY = "simpleNoBorders";
	public static final String SIMPLE_POP_OUT_PROPERTY = "simplePopOut";
	public static final String SIMPLE_STATUS_PROPERTY = "simpleStatus";
	public static final String SECTIONS_PROPERTY = "sections";
	public static final String MENU_PROPERTY = "menu";
	public static final String CHECKED_PROPERTY = "checked";
	public static final String SEPARATOR_PROPERTY = "separator";
	public static final String ALLOW_MULTIPLE_EVENTS_PROPERTY = "allowMultipleEvents";
	public static final String CANCEL_PROPERTY = "cancel";
	/**
	 * These two names contain spaces, and "ActiveX events" ends in "events" rather than " event",
	 * so isEventProperty returns false for it.
	 */
	public static final String AX_PROPERTIES_PROPERTY = "ActiveX properties";
	public static final String AX_EVENTS_PROPERTY = "ActiveX events";
	public static final String ABOUT_PROPERTY = "about";
	public static final String DEFAULT_PROPERTY = "default";
	public static final String ENABLE_KEY_PRESS_FOR_TAB_MODE_PROPERTY = "enableKeyPressForTabMode";
	public static final String NEW_DO_METHOD_ARGUMENT_PASSING_PROPERTY = "newDoMethodArgumentPassing";
	public static final String CLSID_PROPERTY = "clsid";

	public static final String CLIENT_EDGE_PROPERTY = "clientEdge";
	public static final String MODAL_FRAME_PROPERTY = "modalFrame";
	public static final String STATIC_EDGE_PROPERTY = "staticEdge";
	public static final String BORDER_PROPERTY = "border";
	public static final String BORDER_B_PROPERTY = "border_b";
	public static final String PASSWORD_PROPERTY = "password";
	public static final String PASSWORD_CHAR_PROPERTY = "passwordChar";
	public static final String WANT_RETURN_PROPERTY = "wantReturn";
	public static final String LAYOUT_MANAGER_PROPERTY = "layoutManager";
	public static final String LAYOUT_DATA_PROPERTY = "layoutData";
	public static final String MIN_WIDTH_PROPERTY = "minWidth";
	public static final String MAX_WIDTH_PROPERTY = "maxWidth";
	public static final String MIN_HEIGHT_PROPERTY = "minHeight";
	public static final String MAX_HEIGHT_PROPERTY = "maxHeight";

	// Other properties
	public static final String IDENTIFICATION_DIVISION_CODE = "_01_idDiv";
	/**
	 * The two-digit prefixes _01 to _15 keep these section keys in COBOL section order under plain
	 * string sorting. All fifteen keys are added to eventProps, so isEventProperty treats them as
	 * event properties even though none ends with EVENT_SUFFIX.
	 */
	public static final String CONFIGURATION_SECTION_CODE = "_02_confSec";
	public static final String SPECIAL_NAMES_CODE = "_03_specNs";
	public static final String INPUT_OUTPUT_SECTION_CODE = "_04_ioSec";
	public static final String FILE_CONTROL_CODE = "_05_fileCtl";
	public static final String IO_CONTROL_CODE = "_06_ioCtl";
	public static final String FILE_SECTION_CODE = "_07_fileSec";
	public static final String WORKING_STORAGE_SECTION_CODE = "_08_wrkSec";
	public static final String LINKAGE_SECTION_CODE = "_09_lnkSec";
	public static final String COMMUNICATION_SECTION_CODE = "_10_commSec";
	public static final String SCREEN_SECTION_CODE = "_11_scrSec";
	public static final String DECLARATIVES_CODE = "_12_decls";
	public static final String PROCEDURE_DIVISION_CODE = "_13_procDiv";
	public static final String PROGRAM_INITIALIZATION_CODE = "_14_progInit";
	public static final String PROGRAM_SHUTDOWN_CODE = "_15_progSd";

	/**
	 * isEventProperty treats any name with this ending as an event. Every *_EVENT constant below
	 * ends with it, whether it is built by concatenation or written as a literal.
	 */
	public static final String EVENT_SUFFIX = " event";

	// Events
	public static final String E_COMMON = "common";
	/**
	 * Short lowercase event keys. They are separate from the display names further down, which add
	 * EVENT_SUFFIX and for many events use camel case instead.
	 */
	public static final String E_MOUSE_CLICK = "mouseclick";
	public static final String E_MOUSE_UP = "mouseup";
	public static final String E_MOUSE_DOWN = "mousedown";
	public static final String E_MOUSE_MOVE = "mousemove";
	public static final String E_MOUSE_DBL_CLICK = "mousedblclick";
	public static final String E_TIMER = "timer";
	public static final String E_START = "start";
	public static final String E_STOP = "stop";
	public static final String E_KEY_PRESS = "keypress";
	public static final String E_KEY_DOWN = "keydown";
	public static final String E_KEY_UP = "keyup";
	public static final String E_GOT_FOCUS = "gotfocus";
	public static final String E_LOST_FOCUS = "lostfocus";
	public static final String E_CHANGE = "change";
	public static final String E_H_SCROLL = "hscroll";
	public static final String E_V_SCROLL = "vscroll";
	public static final String E_MAX_TEXT = "maxtext";
	public static final String E_NO_SPACE = "nospace";
	public static final String E_END_SCROLL = "endscroll";
	public static final String E_THUMB_POS = "thumbpos";
	public static final String E_THUMB_TRK = "thumbtrk";
	/**
	 * Same string as TOP_PROPERTY, so code that compares raw strings cannot tell this event key
	 * from the property name.
	 */
	public static final String E_TOP = "top";
	public static final String E_BOTTOM = "bottom";
	public static final String E_END_TRACK = "endtrack";
	public static final String E_LINE_DOWN = "linedown";
	public static final String E_LINE_UP = "lineup";
	public static final String E_PAGE_DOWN = "pagedown";
	public static final String E_PAGE_UP = "pageup";
	public static final String E_SEL_CHANGE = "selchange";
	public static final String E_SEL_CHANGING = "selchanging";
	public static final String E_DROP_DOWN = "dropdown";
	public static final String E_EDIT_CHANGE = "editchange";
	public static final String E_LINE_LEFT = "lineleft";
	public static final String E_LINE_RIGHT = "lineright";
	public static final String E_LINE_DN = "linedn";
	public static final String E_PAGE_LEFT = "pageleft";
	public static final String E_PAGE_RIGHT = "pageright";
	public static final String E_PAGE_DN = "pagedn";
	public static final String E_ACTIVATE = "activate";
	public static final String E_CLOSE = "close";
	public static final String E_CREATE = "create";
	public static final String E_ENABLE = "enable";
	public static final String E_GET_FOCUS = "getfocus";
	public static final String E_L_BUTTON_UP = "lbuttonUp";
	public static final String E_M_BUTTON_UP = "mbuttonUp";
	public static final String E_R_BUTTON_UP = "rbuttonUp";
	public static final String E_L_BUTTON_DOWN = "lbuttonDown";
	public static final String E_M_BUTTON_DOWN = "mbuttonDown";
	public static final String E_R_BUTTON_DOWN = "rbuttonDown";
	public static final String E_PAINT = "paint";
	public static final String E_SHOW = "show";
	public static final String E_SIZE = "size";
	public static final String E_EVENTS_EXTENSION = "eventsextension";
	public static final String E_LOSE_FOCUS = "losefocus";
	/**
	 * The tool-bar button and menu-item click keys are the generic words "button" and "click", not
	 * names prefixed with the control type.
	 */
	public static final String E_TOOL_BAR_BUTTON = "button";
	public static final String E_MENU_ITEM_CLICK = "click";

	/**
	 * Concatenated names stay lowercase; COMMON_EVENT, for example, is "common event" and
	 * TIMER_EVENT is "timer event".
	 */
	public static final String COMMON_EVENT = E_COMMON + EVENT_SUFFIX;
	/**
	 * Literal camel-case names such as this one differ from E_MOUSE_CLICK + EVENT_SUFFIX, which
	 * would be "mouseclick event", so the short key cannot be turned into this name by
	 * concatenation alone.
	 */
	public static final String MOUSE_CLICK_EVENT = "mouseClick event";
	public static final String MOUSE_UP_EVENT = "mouseUp event";
	public static final String MOUSE_DOWN_EVENT = "mouseDown event";
	public static final String MOUSE_MOVE_EVENT = "mouseMove event";
	public static final String MOUSE_DBL_CLICK_EVENT = "mouseDblClick event";
	public static final String TIMER_EVENT = E_TIMER + EVENT_SUFFIX;
	public static final String START_EVENT = E_START + EVENT_SUFFIX;
	public static final String STOP_EVENT = E_STOP + EVENT_SUFFIX;
	public static final String KEY_PRESS_EVENT = "keyPress event";
	public static final String KEY_DOWN_EVENT = "keyDown event";
	public static final String KEY_UP_EVENT = "keyUp event";
	public static final String GOT_FOCUS_EVENT = "gotFocus event";
	public static final String LOST_FOCUS_EVENT = "lostFocus event";
	public static final String CHANGE_EVENT = E_CHANGE + EVENT_SUFFIX;
	public static final String H_SCROLL_EVENT = "hScroll event";
	public static final String V_SCROLL_EVENT = "vScroll event";
	public static final String MAX_TEXT_EVENT = "maxText event";
	public static final String NO_SPACE_EVENT = "noSpace event";
	public static final String END_SCROLL_EVENT = "endScroll event";
	public static final String THUMB_POS_EVENT = "thumbPos event";
	public static final String THUMB_TRK_EVENT = "thumbTrk event";
	public static final String TOP_EVENT = E_TOP + EVENT_SUFFIX;
	public static final String BOTTOM_EVENT = E_BOTTOM + EVENT_SUFFIX;
	public static final String END_TRACK_EVENT = "endTrack event";
	public static final String LINE_DOWN_EVENT = "lineDown event";
	public static final String LINE_UP_EVENT = "lineUp event";
	public static final String PAGE_DOWN_EVENT = "pageDown event";
	public static final String PAGE_UP_EVENT = "pageUp event";
	public static final String SEL_CHANGE_EVENT = "selChange event";
	public static final String SEL_CHANGING_EVENT = "selChanging event";
	public static final String DROP_DOWN_EVENT = "dropDown event";
	public static final String EDIT_CHANGE_EVENT = "editChange event";
	public static final String LINE_LEFT_EVENT = "lineLeft event";
	public static final String LINE_RIGHT_EVENT = "lineRight event";
	public static final String LINE_DN_EVENT = "lineDn event";
	public static final String PAGE_LEFT_EVENT = "pageLeft event";
	public static final String PAGE_RIGHT_EVENT = "pageRight event";
	public static final String PAGE_DN_EVENT = "pageDn event";
	public static final String ACTIVATE_EVENT = E_ACTIVATE + EVENT_SUFFIX;
	public static final String CLOSE_EVENT = E_CLOSE + EVENT_SUFFIX;
	public static final String CREATE_EVENT = E_CREATE + EVENT_SUFFIX;
	public static final String ENABLE_EVENT = E_ENABLE + EVENT_SUFFIX;
	public static final String GET_FOCUS_EVENT = "getFocus event";
	public static final String L_BUTTON_UP_EVENT = "lButtonUp event";
	public static final String M_BUTTON_UP_EVENT = "mButtonUp event";
	public static final String R_BUTTON_UP_EVENT = "rButtonUp event";
	public static final String L_BUTTON_DOWN_EVENT = "lButtonDown event";
	public static final String M_BUTTON_DOWN_EVENT = "mButtonDown event";
	public static final String R_BUTTON_DOWN_EVENT = "rButtonDown event";
	public static final String PAINT_EVENT = E_PAINT + EVENT_SUFFIX;
	public static final String SHOW_EVENT = E_SHOW + EVENT_SUFFIX;
	public static final String SIZE_EVENT = E_SIZE + EVENT_SUFFIX;
	public static final String EVENTS_EXTENSION_EVENT = "eventsExtension event";
	public static final String LOSE_FOCUS_EVENT = "loseFocus event";
	public static final String TOOL_BAR_BUTTON_EVENT = E_TOOL_BAR_BUTTON + EVENT_SUFFIX;
	public static final String MENU_ITEM_CLICK_EVENT = E_MENU_ITEM_CLICK + EVENT_SUFFIX;

	// COMMON PROPERTIES
	private static final Set<String> numericProps = new HashSet<>();
	/**
	 * The classification sets are filled only in the static block and only read by the
	 * is...Property methods. Membership is an exact, case-sensitive match on the property string.
	 */
	private static final Set<String> hiddenProps = new HashSet<>();
	private static final Set<String> readOnlyProps = new HashSet<>();
	private static final Set<String> excludedDefaultProps = new HashSet<>();

	private static final Set<String> imageProps = new HashSet<>();
	private static final Set<String> eventProps = new HashSet<>();
	// END COMMON PROPERTIES

	private static final Map<String, Image> imageCache = new HashMap<>();

	// ACTIVEX
	private static class AXObj {
		/**
		 * One record per registered CLSID, built by fillActiveXTable: the descriptor instance, the
		 * import model's own public field types keyed by name without regard to case, and the
		 * matched implementation and import classes.
		 */
		ActiveXDescriptor desc;
		Map<String, Class> propTypes;
		Class implClass, importClass;
	}

	/**
	 * Stays null until the first ActiveX lookup, and null means the jars have not been scanned
	 * yet. It is a LinkedHashMap, so iteration follows the order in which jars and entries were
	 * registered.
	 */
	private static Map<String, AXObj> activeXs;
	/**
	 * Records CLSIDs that lookups failed to find, so getAXObj writes the "OCX not found" log line
	 * only once for each missing CLSID.
	 */
	private static Set<String> unsupportedActiveXs = new HashSet<>();
	// END ACTIVEX

	static {
		// Numeric properties: position, size, z-order, range, step and pixel-size settings.
		numericProps.add(HEIGHT_PROPERTY);
		numericProps.add(WIDTH_PROPERTY);
		numericProps.add(TOP_PROPERTY);
		numericProps.add(LEFT_PROPERTY);
		numericProps.add(Z_ORDER_PROPERTY);
		numericProps.add(INCREMENT_PROPERTY);
		numericProps.add(MINIMUM_PROPERTY);
		numericProps.add(MAXIMUM_PROPERTY);
		numericProps.add(INTERVAL_PROPERTY);
		numericProps.add(X_OFFSET_PROPERTY);
		numericProps.add(Y_OFFSET_PROPERTY);
		numericProps.add(MAX_CHARACTERS_PROPERTY);
		numericProps.add(LINE_CHANGE_PROPERTY);
		numericProps.add(PAGE_CHANGE_PROPERTY);
		numericProps.add(SEL_START_PROPERTY);
		numericProps.add(SEL_END_PROPERTY);
		numericProps.add(TICK_FREQ_PROPERTY);
		numericProps.add(MAX_SELECTION_COUNT_PROPERTY);
		numericProps.add(MONTH_DELTA_PROPERTY);
		numericProps.add(COLUMN_WIDTH_PROPERTY);
		numericProps.add(ROUNDNESS_X_PROPERTY);
		numericProps.add(ROUNDNESS_Y_PROPERTY);
		numericProps.add(BITMAP_HEIGHT_PROPERTY);
		numericProps.add(BITMAP_WIDTH_PROPERTY);
		numericProps.add(BUTTON_HEIGHT_PROPERTY);
		numericProps.add(BUTTON_WIDTH_PROPERTY);

		// Structural links between a form and its parts, plus the literal "children", are hidden.
		// isHiddenDefaultProperty also excludes them.
		hiddenProps.add(COMPONENT_PROPERTY);
		hiddenProps.add(TAB_PAGE_PROPERTY);
		hiddenProps.add(STATUS_BAR_PROPERTY);
		hiddenProps.add(TOP_TOOL_BAR_PROPERTY);
		hiddenProps.add(BOTTOM_TOOL_BAR_PROPERTY);
		hiddenProps.add("children");

		// Only the CLSID is read-only, because it identifies which ActiveX registry entry a
		// control uses.
		readOnlyProps.add(CLSID_PROPERTY);

		imageProps.add(BITMAP_FILE_PROPERTY);

		// The COBOL section keys count as event properties, so they are excluded from the
		// default-property list together with the real events.
		eventProps.add(IDENTIFICATION_DIVISION_CODE);
		eventProps.add(CONFIGURATION_SECTION_CODE);
		eventProps.add(SPECIAL_NAMES_CODE);
		eventProps.add(INPUT_OUTPUT_SECTION_CODE);
		eventProps.add(FILE_SECTION_CODE);
		eventProps.add(IO_CONTROL_CODE);
		eventProps.add(FILE_CONTROL_CODE);
		eventProps.add(WORKING_STORAGE_SECTION_CODE);
		eventProps.add(LINKAGE_SECTION_CODE);
		eventProps.add(COMMUNICATION_SECTION_CODE);
		eventProps.add(SCREEN_SECTION_CODE);
		eventProps.add(DECLARATIVES_CODE);
		eventProps.add(PROCEDURE_DIVISION_CODE);
		eventProps.add(PROGRAM_INITIALIZATION_CODE);
		eventProps.add(PROGRAM_SHUTDOWN_CODE);
	}

	/**
	 * ActiveX
	 */
	public static ActiveXDescriptor getActiveXDescriptor(String clsid) {
		// Triggers the one-time jar scan on the first call and returns null when the CLSID is not
		// registered, logging it once.
		AXObj obj = getAXObj(clsid);

		return obj != null ? obj.desc : null;
	}

	public static Class getActiveXPropertyType(String clsid, String propName) {
		AXObj obj = getAXObj(clsid);

		// propTypes is a case-insensitive TreeMap, so "Caption" and "caption" return the same
		// type. A property name that is not present gives null.
		return obj != null ? obj.propTypes.get(propName) : null;
	}

	public static String[] getActiveXPropertyNames(String clsid) {
		AXObj obj = getAXObj(clsid);

		// Names come back in case-insensitive alphabetical order because of the TreeMap
		// comparator, and the method builds a new array on each call.
		return obj != null ? obj.propTypes.keySet().toArray(new String[obj.propTypes.size()]) : null;
	}

	public static Class getActiveXImplClass(String clsid) {
		AXObj obj = getAXObj(clsid);

		return obj != null ? obj.implClass : null;
	}

	public static Class getActiveXImportClass(String clsid) {
		AXObj obj = getAXObj(clsid);

		return obj != null ? obj.importClass : null;
	}

	private static AXObj getAXObj(String clsid) {
		// Must run before activeXs is read, since the field stays null until the first scan.
		fillActiveXTable();
		AXObj obj = activeXs.get(clsid);

		// A miss is logged only the first time for a given CLSID; later misses find it in
		// unsupportedActiveXs and stay silent.
		if (obj == null && !unsupportedActiveXs.contains(clsid)) {
			unsupportedActiveXs.add(clsid);
			PluginUtilities.log("OCX not found: " + clsid);
		}

		return obj;
	}

	public static ActiveXDescriptor[] getAvailableActiveXs() {
		fillActiveXTable();
		// Raw list, filled with one descriptor for each registered CLSID.
		List list = new ArrayList();

		for (AXObj obj : activeXs.values()) {
			list.add(obj.desc);
		}

		// Sorts by display name ignoring case. The result is a new array, and it is empty when no
		// ActiveX was registered.
		Collections.sort(list, new Comparator<ActiveXDescriptor>() {

			@Override
			public int compare(ActiveXDescriptor o1, ActiveXDescriptor o2) {
				return o1.getDisplayName().compareToIgnoreCase(o2.getDisplayName());
			}

		});
		return (ActiveXDescriptor[]) list.toArray(new ActiveXDescriptor[list.size()]);
	}

	/**
	 * Scans every plugin jar except wow.jar for classes under com/cymevel/wow/descriptors. A CLSID
	 * is registered only when three classes line up: the descriptor, a CStdOCX import model in
	 * programimport.models, and a WowActiveX implementation in the WowActiveX package. Each of
	 * those must have the same relative name as the descriptor. Any entry that fails to load or
	 * does not match is skipped without a message.
	 */
	private static void fillActiveXTable() {
		// Scans only once per class lifetime. Later calls return here even if the first scan
		// registered nothing.
		if (activeXs != null) {
			return;
		}

		// Assigned before scanning starts, so lookups made after a scan that failed partway see
		// whatever was registered up to that point.
		activeXs = new LinkedHashMap<>();

		for (File jarFile : PluginUtilities.getJarFiles(true)) {
			if (jarFile.getName().equals("wow.jar")) {
				continue;
			}

			JarFile jar = null;

			try {
				jar = new JarFile(jarFile);
				// Gives "com/cymevel/wow/descriptors/". Because the check is startsWith, classes
				// in subfolders also match, and their relative name keeps the subfolder, such as
				// "sub.Bar".
				String prefix = "com.cymevel.wow.descriptors".replace('.', '/') + "/";
				Enumeration e = jar.entries();

				while (e.hasMoreElements()) {
					JarEntry entry = (JarEntry) e.nextElement();
					String name = entry.getName();

					if (name.startsWith(prefix) && name.endsWith(".class")) {
						int i = name.lastIndexOf('/');
						// Turns the entry path into a class name.
						// "com/cymevel/wow/descriptors/Foo.class" becomes
						// "com.cymevel.wow.descriptors.Foo"; the 6 is the length of ".class".
						String className = name.substring(0, i).replace('/', '.') + "." + name.substring(i + 1, name.length() - 6);

						try {
							// Loaded through PluginUtilities, not this class's own loader. Any
							// load failure is caught below, and the entry is skipped.
							Class descClass = PluginUtilities.loadClass(className);

							if (ActiveXDescriptor.class.isAssignableFrom(descClass)) {
								// newInstance needs an accessible no-argument constructor. If it
								// fails, the exception ends processing of this entry.
								ActiveXDescriptor desc = (ActiveXDescriptor) descClass.newInstance();
								// Relative name example: entry
								// "com/cymevel/wow/descriptors/Foo.class" gives "Foo", so the
								// import class looked up is
								// "com.cymevel.wow.screendesigner.programimport.models.Foo".
								Class importClass = PluginUtilities.loadClass("com.cymevel.wow.screendesigner.programimport.models."
										+ name.substring(prefix.length(), name.length() - 6).replace('/', '.'));

								if (CStdOCX.class.isAssignableFrom(importClass)) {
									// The comparator makes property lookups case-insensitive. If
									// two fields differ only in case, one entry survives, holding
									// the first key seen and the type of the last one put.
									Map propTypes = new TreeMap(new Comparator() {

										@Override
										public int compare(Object arg0, Object arg1) {
											String s1 = (String) arg0;
											String s2 = (String) arg1;

											return s1.compareToIgnoreCase(s2);
										}
									});

									// getFields also returns inherited public fields. The
									// declaring-class test keeps only fields declared on the
									// import class itself, so fields inherited from CStdOCX or
									// other supertypes do not become properties.
									for (Field f : importClass.getFields()) {
										try {
											if (f.getDeclaringClass() == importClass) {
												propTypes.put(f.getName(), f.getType());
											}
										} catch (Exception e1) {
											// do nothing
										}
									}

									// The implementation class lives in WowActiveX's own package
									// under the same relative name, so "Foo" resolves to that
									// package plus ".Foo".
									Class implClass = PluginUtilities.loadClass(WowActiveX.class.getPackage().getName() + "."
											+ name.substring(prefix.length(), name.length() - 6).replace('/', '.'));

									if (WowActiveX.class.isAssignableFrom(implClass)) {
										AXObj obj = new AXObj();
										obj.desc = desc;
										obj.propTypes = propTypes;
										obj.implClass = implClass;
										obj.importClass = importClass;
										// Keyed by the descriptor's CLSID. A later entry with the
										// same CLSID replaces the earlier one but keeps the
										// earlier entry's position in the map.
										activeXs.put(desc.getClsid(), obj);
									}
								}
							}
						} catch (Exception e1) {
							// do nothing
						}
					}
				}
			} catch (IOException e) {
				// do nothing
			} finally {
				// Closes each jar whether or not the scan of that jar succeeded. A failure to
				// close is ignored, and the loop moves on to the next jar.
				if (jar != null) {
					try {
						jar.close();
					} catch (IOException e) {
						// do nothing
					}
				}
			}
		}
	}

	/**
	 * Returns true if the passed property is numeric
	 *
	 * @param prop the property
	 * @return boolean
	 */
	public static boolean isNumericProperty(String prop) {
		// Exact, case-sensitive lookup, so "Height" is not treated as numeric.
		return numericProps.contains(prop);
	}

	/**
	 * Returns true if it is an event property
	 */
	public static boolean isEventProperty(String prop) {
		// True for names ending in " event", such as "timer event", and for the section keys, such
		// as "_08_wrkSec". A null prop throws NullPointerException when endsWith is called.
		return prop.endsWith(EVENT_SUFFIX) || eventProps.contains(prop);
	}

	/**
	 * Returns true if it is an hidden property
	 */
	public static boolean isHiddenProperty(String prop) {
		return hiddenProps.contains(prop);
	}

	/**
	 * Returns true if the passed property is readonly
	 *
	 * @param prop the property
	 * @return boolean
	 */
	public static boolean isReadOnlyProperty(String prop) {
		return readOnlyProps.contains(prop);
	}

	/**
	 * Returns true if the passed property is image property
	 *
	 * @param prop the property
	 * @return boolean
	 */
	public static boolean isImageProperty(String prop) {
		return imageProps.contains(prop);
	}

	/**
	 * Returns true if the property must not be shown into the default property combo
	 *
	 * @param prop the property
	 * @return boolean
	 */
	public static boolean isHiddenDefaultProperty(String prop) {
		// Combines the hidden set, the default-exclusion set and the event test, so section keys
		// and every "... event" name stay out of the default-property list.
		return isHiddenProperty(prop) || excludedDefaultProps.contains(prop) || isEventProperty(prop);
	}

	/**
	 * Get a resource type name
	 *
	 * @param type of the resource
	 * @return string with type name
	 */
	public static String getTypeName(int type) {
		// Both tool-bar codes share "Tool-Bar". Any code not listed, including a combination of
		// codes, gives "???????".
		switch (type) {
		case FORM:
			return "Form";
		case BITMAP:
			return "Bitmap";
		case ANIMATION:
			return "Animation";
		case BOTTOM_TOOL_BAR:
		case TOP_TOOL_BAR:
			return "Tool-Bar";
		case COMMAND_BUTTON:
			return "Command-Button";
		case COMBO_BOX:
			return "Combo-Box";
		case LIST_BOX:
			return "List-Box";
		case CHECK_BOX:
			return "Check-Box";
		case PROGRESS_BAR:
			return "Progress-Bar";
		case OPTION_BUTTON:
			return "Option-Button";
		case STATIC_TEXT:
			return "Static-Text";
		case EDIT_BOX:
			return "Edit-Box";
		case GROUP_BOX:
			return "Group-Box";
		case LINE:
			return "Line";
		case RECTANGLE:
			return "Rectangle";
		case ELLIPSE:
			return "Ellipse";
		case HORIZONTAL_SCROLL_BAR:
			return "Horizontal-Scroll-Bar";
		case VERTICAL_SCROLL_BAR:
			return "Vertical-Scroll-Bar";
		case TIMER:
			return "Timer";
		case STATUS_BAR:
			return "Status-Bar";
		case TAB_PAGE:
			return "Tab-Page";
		case TAB_CONTROL:
			return "Tab-Control";
		case MONTH_CALENDAR:
			return "Month-Calendar";
		case DATE_TIME_PICKER:
			return "Date-Time-Picker";
		case ROUNDED_RECTANGLE:
			return "Rounded-Rectangle";
		case MENU_ITEM:
			return "Menu-Item";
		case ACTIVEX:
			return "ActiveX";
		case UP_DOWN:
			return "Up-Down";
		case TOOL_ITEM:
			return "Tool-Item";
		case TRACK_BAR:
			return "Track-Bar";
		default:
			return "???????";
		}
	}

	/**
	 * Get a resource short type name
	 *
	 * @param type of the resource
	 * @return string with type name
	 */
	public static String getShortTypeName(int type) {
		// FORM, TAB_PAGE and TOOL_ITEM have no case here, so they fall through to "??" along with
		// unknown codes. Both tool-bar codes give "toolbar".
		switch (type) {
		case BITMAP:
			return "bitmap";
		case ANIMATION:
			return "animation";
		case BOTTOM_TOOL_BAR:
		case TOP_TOOL_BAR:
			return "toolbar";
		case COMMAND_BUTTON:
			return "cmd";
		case COMBO_BOX:
			return "combo";
		case LIST_BOX:
			return "list";
		case CHECK_BOX:
			return "check";
		case PROGRESS_BAR:
			return "progressbar";
		case OPTION_BUTTON:
			return "option";
		case STATIC_TEXT:
			return "static";
		case EDIT_BOX:
			return "edit";
		case GROUP_BOX:
			return "group";
		case LINE:
			return "line";
		case RECTANGLE:
			return "rect";
		case ELLIPSE:
			return "ellipse";
		case HORIZONTAL_SCROLL_BAR:
			return "hscroll";
		case VERTICAL_SCROLL_BAR:
			return "vscroll";
		case TIMER:
			return "timer";
		case STATUS_BAR:
			return "statusbar";
		case TAB_CONTROL:
			return "tab";
		case MONTH_CALENDAR:
			return "monthcal";
		case DATE_TIME_PICKER:
			return "datetime";
		case ROUNDED_RECTANGLE:
			return "rndrect";
		case MENU_ITEM:
			return "mit";
		case ACTIVEX:
			return "activex";
		case UP_DOWN:
			return "updown";
		case TRACK_BAR:
			return "trackbar";
		default:
			return "??";
		}
	}

	/**
	 * Get a resource xml name
	 *
	 * @param type of the resource
	 * @return string with xml name
	 */
	public static String getTagName(int type) {
		// Unlike the display names, the two tool bars get separate tags, "btoolbar" and
		// "ttoolbar". MENU_ITEM maps to "menu", and TOOL_ITEM falls through to "??".
		switch (type) {
		case FORM:
			return "form";
		case BITMAP:
			return "bitmap";
		case ANIMATION:
			return "animation";
		case BOTTOM_TOOL_BAR:
			return "btoolbar";
		case TOP_TOOL_BAR:
			return "ttoolbar";
		case COMMAND_BUTTON:
			return "commandbutton";
		case COMBO_BOX:
			return "combobox";
		case LIST_BOX:
			return "listbox";
		case CHECK_BOX:
			return "checkbox";
		case PROGRESS_BAR:
			return "progressbar";
		case OPTION_BUTTON:
			return "optionbutton";
		case STATIC_TEXT:
			return "statictext";
		case EDIT_BOX:
			return "editbox";
		case GROUP_BOX:
			return "groupbox";
		case LINE:
			return "line";
		case RECTANGLE:
			return "rectangle";
		case ELLIPSE:
			return "ellipse";
		case HORIZONTAL_SCROLL_BAR:
			return "hscrollbar";
		case VERTICAL_SCROLL_BAR:
			return "vscrollbar";
		case TIMER:
			return "timer";
		case STATUS_BAR:
			return "statusbar";
		case TAB_PAGE:
			return "tabpage";
		case TAB_CONTROL:
			return "tabcontrol";
		case MONTH_CALENDAR:
			return "monthcalendar";
		case DATE_TIME_PICKER:
			return "datetimepicker";
		case ROUNDED_RECTANGLE:
			return "rrectangle";
		case MENU_ITEM:
			return "menu";
		case ACTIVEX:
			return "activex";
		case UP_DOWN:
			return "updown";
		case TRACK_BAR:
			return "trackbar";
		default:
			return "??";
		}
	}

	/**
	 * Returns the default working name for a name and suffix
	 *
	 * @param paragraph  of the resource
	 * @param name
	 * @param child
	 * @param parent
	 * @param codeFormat of the resource
	 * @return string with the name
	 */
	public static String getDefaultWorkingName(CobolSource paragraph, String name, String child, String parent, int codeFormat) {
		// A custom working name on the paragraph takes precedence. The "01 " prefix is the COBOL
		// level number for a top-level data item.
		if (paragraph != null && paragraph.getCustomWorkingName() != null) {
			return "01 " + paragraph.getCustomWorkingName();
		}

		// Passes a null paragraph, so no custom procedure name can apply, and funarg true, so no
		// part is truncated. For example, name "FRM", child "BTN1" and parent "MAIN" build
		// "FRM-BTN1-MAIN-ws" before formatting.
		return "01 " + getDefaultParagraphName(null, name, child, parent + "-ws", codeFormat, true);
	}

	/**
	 * Returns the default paragraph name for a name and suffix
	 *
	 * @param paragraph  of the resource
	 * @param name
	 * @param child
	 * @param parent
	 * @param codeFormat of the resource
	 * @return string with the name
	 */
	public static String getDefaultParagraphName(CobolSource paragraph, String name, String child, String parent, int codeFormat,
			boolean funarg) {
		// A custom procedure name is returned as it is and is not passed through CobolFormatter.
		if (paragraph != null && paragraph.getCustomProcedureName() != null) {
			return paragraph.getCustomProcedureName();
		}

		StringBuilder buf = new StringBuilder();
		// child must not be null. len adds up only the name and child lengths, leaving out the
		// hyphens and the parent, to decide whether truncation applies.
		int len = child.length();

		if (name != null) {
			len += name.length();

			// Truncation happens only when funarg is false, the combined length exceeds 23, and
			// this part is longer than 9. For example, "CUSTOMERFORM" plus "SAVEBUTTON01" gives
			// 24, so the parts become "CUSTOMERF" and "SAVEBUTTO".
			if (!funarg && len > 23 && name.length() > 9) {
				buf.append(name.substring(0, 9));
			} else {
				buf.append(name);
			}

			buf.append("-");
		}

		// The child follows the same rule as the name. When name is null, len is the child's
		// length alone, so a child needs more than 23 characters to be cut.
		if (!funarg && len > 23 && child.length() > 9) {
			buf.append(child.substring(0, 9));
		} else {
			buf.append(child);
		}

		buf.append("-");
		buf.append(parent);

		// The joined "name-child-parent" string is passed through CobolFormatter.formatUsername,
		// which produces the final form for the given code format.
		return CobolFormatter.formatUsername(buf.toString(), codeFormat);
	}

	/**
	 * Registers an association between a json value and a property
	 */
	public static void registerProperty(String value, Object source, String property,
			Map<String, Vector<ResourceRegistry.PropertyAssociation>> jsonPropModel) {
		// A null or empty value registers nothing. The same value may map to many source and
		// property pairs.
		if (value != null && value.length() > 0) {
			Vector<ResourceRegistry.PropertyAssociation> vector = jsonPropModel.get(value);

			if (vector == null) {
				vector = new Vector<>();
				jsonPropModel.put(value, vector);
			}

			// Appends without checking for duplicates, so registering the same association twice
			// stores it twice.
			vector.add(new ResourceRegistry.PropertyAssociation(source, property));
		}
	}

	/**
	 * Set one border style
	 * 
	 * @param source
	 * @param set
	 * @param style
	 */
	public static void setBorderAttr(BorderProvider source, boolean set, int style) {
		// OR sets the given bits and AND-NOT clears them, leaving the others unchanged. For
		// example, a border of 0x9 with STATIC_EDGE cleared becomes 0x1.
		if (set) {
			source.setBorder(source.getBorder() | style);
		} else {
			source.setBorder(source.getBorder() & ~style);
		}

		// Only a source that is also a Component has its visible border rebuilt; other providers
		// keep only the stored bits.
		if (source instanceof Component) {
			updateBorder(source);
		}
	}

	/**
	 * Updates the border
	 *
	 * @param source
	 */
	public static void updateBorder(BorderProvider source) {
		JComponent comp = source.getGUIComponent();
		int bStyle = source.getBorder();
		boolean is3D;

		if (source instanceof BorderProvider3D) {
			Form form = source.getParentForm();

			if (form != null) {
				BorderProvider3D source3D = (BorderProvider3D) source;

				// The form's 3D mode overrides the control: ALL forces 3D on, NO forces it off,
				// and any other mode uses the control's own setting.
				switch (form.get3D()) {
				case ALL:
					is3D = true;
					break;
				case NO:
					is3D = false;
					break;
				default:
					is3D = source3D.is3D();
				}
			} else {
				// Without a parent form, the control's own 3D setting decides.
				is3D = ((BorderProvider3D) source).is3D();
			}
		} else {
			is3D = false;
		}

		// The 3D flag is merged into the client-edge argument, so a 3D control gets the
		// client-edge look even without that bit. For example, bStyle 0x1 on a 3D control passes
		// border true and client edge true.
		comp.setBorder(WowSystem.getBorder((bStyle & BORDER) == BORDER, is3D || ((bStyle & CLIENT_EDGE) == CLIENT_EDGE),
				(bStyle & STATIC_EDGE) == STATIC_EDGE, (bStyle & MODAL_FRAME) == MODAL_FRAME, comp.getBackground()));
	}

	/**
	 * Adds a new font to the component and updates the graphic aspect
	 *
	 * @param source
	 * @param fontName
	 */
	public static void setFontName(FontProvider source, String fontName) {
		// Keeps the current size and style and replaces only the name, then stores the new
		// FontType on the source.
		source.setFont(deriveFont(source.getFont(), fontName));
	}

	/**
	 * Derives a font with the given name
	 *
	 * @param font     my current font
	 * @param fontName
	 */
	public static FontType deriveFont(FontType font, String fontName) {
		// A null font falls back to the plugin's default font, so the other attributes always come
		// from an existing font. The argument itself is never changed; a new FontType is returned.
		if (font == null) {
			font = WowScreenDesignerPlugin.getDefault().getDefaultFont();
		}

		return new FontType(fontName, font.getSize(), font.getStyle());
	}

	/**
	 * Adds a new font to the component and updates the graphic aspect
	 *
	 * @param source
	 * @param fontSize
	 */
	public static void setFontSize(FontProvider source, int fontSize) {
		// Keeps the current name and style and replaces only the size.
		source.setFont(deriveFont(source.getFont(), fontSize));
	}

	/**
	 * Derives a font with the given size
	 *
	 * @param font     my current font
	 * @param fontSize
	 */
	public static FontType deriveFont(FontType font, int fontSize) {
		// Same default-font fallback as the name variant. The given size is used as passed,
		// without a range check.
		if (font == null) {
			font = WowScreenDesignerPlugin.getDefault().getDefaultFont();
		}

		return new FontType(font.getName(), fontSize, font.getStyle());
	}

	/**
	 * Adds a new font to the component and updates the graphic aspect
	 *
	 * @param source
	 * @param set
	 * @param fontStyle
	 */
	public static void setFontStyleAttr(FontProvider source, boolean set, int fontStyle) {
		// Sets or clears style bits and leaves the name and size as they are.
		source.setFont(deriveFont(source.getFont(), set, fontStyle));
	}

	/**
	 * Derives a font with the given style bits set or cleared
	 *
	 * @param font      my current font
	 * @param set
	 * @param fontStyle
	 */
	public static FontType deriveFont(FontType font, boolean set, int fontStyle) {
		if (font == null) {
			font = WowScreenDesignerPlugin.getDefault().getDefaultFont();
		}

		int style;

		// Only the given bits change. For example, style 1 with 2 set becomes 3, and style 3 with
		// 1 cleared becomes 2.
		if (set) {
			style = font.getStyle() | fontStyle;
		} else {
			style = font.getStyle() & ~fontStyle;
		}

		return new FontType(font.getName(), font.getSize(), style);
	}

	/**
	 * The first item index must always be 1 and it can only go up by 1 at once.
	 */
	public static void updateTabIndex(Component[] comps, Component comp, int oldValue) {
		// Expects comp to already hold its new index while oldValue holds the previous one. The
		// new index is clamped to 1..comps.length; with 5 components, a request for 8 becomes 5.
		int newValue = comp.getTabIndex();

		if (newValue < 1) {
			newValue = 1;
			comp.setTabIndex(newValue);
		}

		if (newValue > comps.length) {
			newValue = comps.length;
			comp.setTabIndex(newValue);

			// If clamping returns the index to where it was, nothing moves and the other indexes
			// are left alone.
			if (oldValue == newValue) {
				return;
			}
		}

		// Moving earlier shifts the components in [new, old) up by one. For example, moving from 4
		// to 2 turns indexes 2 and 3 into 3 and 4, and comp takes 2.
		if (newValue < oldValue) {
			for (Component c : comps) {
				if (c != comp && c.getTabIndex() >= newValue && c.getTabIndex() < oldValue) {
					c.setTabIndex(c.getTabIndex() + 1);
				}
			}
		} else {
			// Moving later shifts the components in (old, new] down by one. For example, moving
			// from 2 to 4 turns 3 and 4 into 2 and 3. An unchanged index matches nothing.
			for (Component c : comps) {
				if (c != comp && c.getTabIndex() > oldValue && c.getTabIndex() <= newValue) {
					c.setTabIndex(c.getTabIndex() - 1);
				}
			}
		}
	}

	/**
	 * Removes the parent tab index and all the children's tab indexes
	 */
	public static void removeTabIndex(Component[] comps, Component comp) {
		// Removes comp's index first, then each descendant's. Every call shifts the indexes above
		// the removed one down by one, and each descendant's index is read after the earlier
		// shifts, so the gaps close one at a time.
		removeTabIndex(comps, comp.getTabIndex());

		for (Component c : getAllComponents(null, comp)) {
			removeTabIndex(comps, c.getTabIndex());
		}
	}

	/**
	 * Shifts down the tab indexes greater than the removed one
	 */
	public static void removeTabIndex(Component[] comps, int tabIndex) {
		for (Component c : comps) {
			// Only strictly greater indexes move; the removed index itself and anything below it
			// stay.
			if (c.getTabIndex() > tabIndex) {
				c.setTabIndex(c.getTabIndex() - 1);
			}
		}
	}

	/**
	 * The first item index must always be 1 and it can only go up by 1 at once.
	 */
	public static void updateZorder(Component[] comps, Component comp, int oldValue) {
		// Same clamping as updateTabIndex: the new z-order is limited to 1..comps.length and
		// written back to comp.
		int newValue = comp.getZOrder();

		if (newValue < 1) {
			newValue = 1;
			comp.setZOrder(newValue);
		}

		if (newValue > comps.length) {
			newValue = comps.length;
			comp.setZOrder(newValue);

			if (oldValue == newValue) {
				return;
			}
		}

		if (newValue < oldValue) {
			// Moving down cannot take a control to or below its group box. With the group at 3, a
			// request for 2 becomes 4.
			if (comp.getParent() instanceof GroupBox) {
				newValue = Math.max(newValue, ((GroupBox) comp.getParent()).getZOrder() + 1);
				comp.setZOrder(newValue);
			} else if (comp.getParent() instanceof TabPage) {
				// Assumes a TabPage's parent is a TabControl, which the cast requires. The lower
				// limit is the tab control's z-order plus one.
				newValue = Math.max(newValue, ((TabControl) comp.getParent().getParent()).getZOrder() + 1);
				comp.setZOrder(newValue);
			}

			// The parent's limit can push the value back to oldValue, and then nothing shifts.
			if (oldValue == newValue) {
				return;
			}

			// Components in [new, old) move up by one to make room for comp.
			for (Component c : comps) {
				if (c != comp && c.getZOrder() >= newValue && c.getZOrder() < oldValue)
					c.setZOrder(c.getZOrder() + 1);
			}
		} else {
			// Moving up cannot pass the lowest descendant, so a container stays below what it
			// holds. With children at 6 and 7, a request for 9 becomes 5.
			List<Component> comps2 = getAllComponents(null, comp);

			if (!comps2.isEmpty()) {
				int min = Integer.MAX_VALUE;

				for (Component c : comps2) {
					if (c.getZOrder() < min) {
						min = c.getZOrder();
					}
				}

				// Keeps the value at most one below the lowest descendant, which can also bring it
				// back to oldValue.
				newValue = Math.min(min - 1, newValue);
				comp.setZOrder(newValue);

				if (oldValue == newValue) {
					return;
				}
			}

			// Components in (old, new] move down by one into the place comp left.
			for (Component c : comps) {
				if (c != comp && c.getZOrder() > oldValue && c.getZOrder() <= newValue) {
					c.setZOrder(c.getZOrder() - 1);
				}
			}
		}
	}

	/**
	 * Removes the parent zorder and all the children's zorder
	 */
	public static void removeZOrder(Component[] comps, Component comp) {
		// Same one-at-a-time closing of gaps as removeTabIndex, applied to z-orders of comp and
		// all of its descendants.
		removeZOrder(comps, comp.getZOrder());

		for (Component c : getAllComponents(null, comp)) {
			removeZOrder(comps, c.getZOrder());
		}
	}

	/**
	 * Shifts down the zorders greater than the removed one
	 */
	public static void removeZOrder(Component[] comps, int zorder) {
		for (Component c : comps) {
			if (c.getZOrder() > zorder) {
				c.setZOrder(c.getZOrder() - 1);
			}
		}
	}

	/**
	 * Gets all the child components of a container
	 */
	public static void getAllComponents(List<Component> comps, Container parent) {
		// Depth-first pre-order: each child is added, then its own descendants. comps must not be
		// null here.
		Component[] toCheck;

		toCheck = parent.getComponents();

		for (Component c : toCheck) {
			comps.add(c);
			// c has the static type Component, so this calls the Component overload, which gives
			// tab controls their special handling as it descends.
			getAllComponents(comps, c);
		}
	}

	/**
	 * Gets all the child components of a container
	 */
	public static List<Component> getAllComponents(List<Component> comps, Component parent) {
		// A null list starts a new one. The parent itself is never added, only its descendants.
		if (comps == null) {
			comps = new ArrayList<>();
		}

		// A tab control is walked through its tab pages. The pages are not added themselves, only
		// the components they hold and everything below those.
		if (parent instanceof TabControl) {
			TabPage[] toCheck = ((TabControl) parent).getTabPages();

			for (TabPage c : toCheck) {
				getAllComponents(comps, c);
			}
		} else if (parent instanceof Container) {
			getAllComponents(comps, (Container) parent);
		}

		return comps;
	}

	/**
	 * Gets the absolute path for a file
	 *
	 * @param fileName relative/absolute
	 * @return absolute path
	 */
	public static String getAbsoluteFilePath(String fileName, IProject proj) {
		// Absolute paths are returned unchanged. A relative path is resolved against the project's
		// resources folder only when that file exists there; otherwise, or on a CoreException, the
		// name comes back as given.
		if (!new File(fileName).isAbsolute()) {
			try {
				if (proj != null) {
					IFolder rsFolder = PluginUtilities.getResourcesFolder(proj);

					if (rsFolder != null) {
						IFile file = rsFolder.getFile(new Path(fileName));

						if (file != null && file.exists()) {
							// The workspace file's local file-system location, in the operating
							// system's path form.
							return file.getLocation().toOSString();
						}
					}
				}
			} catch (CoreException e) {
				// do nothing
			}
		}

		return fileName;
	}

	/**
	 * Loads an image file, caching it by its absolute path
	 */
	public static Image getImage(String fileName, IProject proj) {
		// First tries the cache under the name as given, which hits when an absolute path was
		// passed before. Entries are stored under the resolved path.
		Image image = imageCache.get(fileName);

		if (image != null) {
			return image;
		} else if (fileName == null || fileName.length() <= 0 || fileName.startsWith("\\\\")) {
			return image;
		}

		fileName = getAbsoluteFilePath(fileName, proj);

		// Checks the cache again under the resolved path, so a relative name and its absolute form
		// share one entry.
		image = imageCache.get(fileName);

		if (image == null) {
			FileInputStream bis = null;

			try {
				bis = new FileInputStream(fileName);

				// Sizes the buffer from available() and reads the file in one call.
				byte[] buffer = new byte[bis.available()];

				bis.read(buffer);
				bis.close();

				image = IsguiUtility.createImage(buffer, new int[1], true);
				// Only a successfully created image is cached. On an IOException, null is returned
				// and the file is read again on the next call.
				imageCache.put(fileName, image);
			} catch (IOException e) {
				// do nothing
			} finally {
				if (bis != null) {
					try {
						bis.close();
					} catch (IOException e) {
						// do nothing
					}
				}
			}
		}

		return image;
	}
}

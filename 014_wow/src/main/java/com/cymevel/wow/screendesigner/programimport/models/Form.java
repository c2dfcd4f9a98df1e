package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.ConverterParameter;
import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Form level class.
 */
public class Form implements IGenerateCode {
	/**
	 * Version 4 fileVersion number.
	 */
	public static final int VERSION_4 = 630;

	/**
	 * Version 9 fileVersion number.
	 */
	public static final int VERSION_9 = 820;

	/**
	 * Version 10 fileVersion number.
	 */
	public static final int VERSION_10 = 865;

	/**
	 * Version 11 fileVersion number.
	 */
	public static final int VERSION_11 = 869;

	/**
	 * Version 12 fileVersion number.
	 */
	public static final int VERSION_12 = 870;


	/**
	 * List of supported fileVersion numbers.
	 */
	private static final short[] SUPPORTED_VERSIONS = { VERSION_4, VERSION_9, VERSION_10, VERSION_11, VERSION_12 };

	/**
	 * 3D value (default - 0).
	 */
	public int $3D = 0;
	/**
	 * True if the form allows event filter (default - true).
	 */
	public boolean allowEventFilter = true;
	/**
	 * Background color.
	 */
	public int backColor;
	/**
	 * Name of bitmap (default - null).
	 */
	public String bitmap;
	/**
	 * Bitmap mode (default - 0).
	 */
	public int bitmapMode = 0;
	/**
	 * Form border (default - 2).
	 */
	public int border = 2;
	/**
	 * True if caption will be visible.
	 */
	public boolean caption = false;
	/**
	 * Position of the form (default - 0);
	 */
	public int centered = 0;
	/**
	 * True if clip controls flag is set.
	 */
	public boolean clipControls = false;
	/**
	 * True if <code>WS_CLIPSIBLINGS</code> flag is set.
	 */
	public boolean clipSiblings = false;
	/**
	 * Cursor (default - 0).
	 */
	public int cursor = 0;
	/**
	 * True if the form motion state is set (default - true).
	 */
	public boolean dialogMotion = true;
	/**
	 * True if the form is enabled (default - true).
	 */
	public boolean enabled = true;
	/**
	 * Form height.
	 */
	public int height;
	/**
	 * Name of icon (default - null).
	 */
	public String icon;
	/**
	 * True if keyPreview state is set (default - false).
	 */
	public boolean keyPreview = false;
	/**
	 * Left position of the form.
	 */
	public int left;
	/**
	 * True if the maximize button is shown (default - false).
	 */
	public boolean maxButton = false;
	/**
	 * True if the minimize button is shown (default - false).
	 */
	public boolean minButton = false;
	/**
	 * True if this form is modal (default - false).
	 */
	public boolean modal = false;
	/**
	 * Name of form
	 * */
	public String name;
	/**
	 * True if no redraw state is set (default - false).
	 */
	public boolean noRedraw = false;
	/**
	 * Name of parent form.
	 */
	public String parent;
	/**
	 * Scroll bars (default - 0).
	 */
	public int scrollBars = 0;
	/**
	 * True if the form is shown at program startup (default - true).
	 */
	public boolean showAtStartup = true;
	/**
	 * The showState can have one of the following values: 0 = normal, 1 =
	 * minimized, 2 = maximized.
	 */
	public int showState = 0;
	/**
	 * Form style (default - 2).
	 */
	public int style = 2;
	/**
	 * System key mode (default - 0).
	 */
	public int sysKeyMode = 0;
	/**
	 * True if system menu is enabled (default - false).
	 */
	public boolean systemMenu = false;
	/**
	 * Tag that has a user defined formType.
	 */
	public String tag;
	/**
	 * Title of form.
	 */
	public String title;
	/**
	 * True if the form is a tool window (default - false).
	 */
	public boolean toolWindow = false;
	/**
	 * Top position of the form.
	 */
	public int top;
	/**
	 * Version of the Acu Workbench file that contains this form.
	 */
	public int version;
	/**
	 * True if the form is visible (default - true).
	 */
	public boolean visible = true;
	/**
	 * Form width.
	 */
	public int width;
	/**
	 * Working storage definition flag (default - true).
	 */
	public boolean wSDefinition = true;

	/**
	 * Array of Events.
	 */
	public final HashMap<Integer, Event> events = new HashMap<>();
	/**
	 * Collection of Controls.
	 */
	public final ArrayList<Control> children = new ArrayList<>();

	/**
	 * Load form from file.
	 *
	 * @param path
	 *            file path
	 * @param charset
	 *            charset of the file
	 * @return Form options
	 * @throws IOException
	 *             Found exception related to file input/output.
	 * @throws UnsupportedVersionException
	 *             Unsupported version of Readers.
	 */
	public static Form fromFile(String path, Charset charset, ConverterParameter parameter)
			throws IOException, UnsupportedVersionException {
		// Opens the file and hands it to the stream constructor, which reads the whole form and
		// closes the stream after its last field. If reading fails, the stream is closed here.
		DataInputStream stream = new DataInputStream(new FileInputStream(path), charset);
		try {
			return new Form(stream, parameter);
		} catch (Throwable e) {
			stream.close();
			throw e;
		}
	}

	/**
	 * Reads one form record in strict file order: version, form attributes, controls, the parent
	 * table, events, menu options, then trailing attributes. Moving any read shifts every later
	 * field.
	 */
	public Form(DataInputStream stream, ConverterParameter parameter)
			throws IOException, UnsupportedVersionException {
		// Initialize events.
		Event.put(events, 0, "Activate");
		// Ids here must match the ids read by Event.updateFromStream and the ids copyPropertiesTo
		// looks up in the target form.
		Event.put(events, 1, "KeyPress");
		Event.put(events, 2, "Close");
		Event.put(events, 3, "Enable");
		Event.put(events, 4, "KeyDown");
		Event.put(events, 5, "KeyUp");
		Event.put(events, 6, "LoseFocus");
		Event.put(events, 7, "GetFocus");
		Event.put(events, 8, "Show");
		Event.put(events, 9, "Create");
		Event.put(events, 10, "Size");
		Event.put(events, 11, "LButtonDown");
		Event.put(events, 12, "LButtonUp");
		Event.put(events, 13, "MButtonDown");
		Event.put(events, 14, "MButtonUp");
		Event.put(events, 15, "RButtonDown");
		Event.put(events, 16, "RButtonUp");
		Event.put(events, 17, "Paint");
		Event.put(events, 18, "Common");
		Event.put(events, 19, "EventsExtension");
		Event.put(events, 20, "MouseDown");
		Event.put(events, 21, "MouseUp");
		Event.put(events, 22, "MouseMove");

		// Checking opened forms version.
		version = stream.fileVersion = stream.readLittleEndianShort();

		// The version must equal a listed value exactly; for example 866 is rejected even though
		// it lies between VERSION_10 and VERSION_11.
		boolean supported = false;
		for (short supportedVersion : SUPPORTED_VERSIONS) {
			if (supportedVersion == version) {
				supported = true;
				break;
			}
		}
		if (!supported) {
			throw new UnsupportedVersionException();
		}

		// Reading form data.
		stream.readStringWithLength();
		// The string read just before this is discarded only to keep the stream aligned.
		backColor = stream.readLittleEndianInt();
		name = stream.readStringWithLength();
		title = stream.readStringWithLength();

		// Version 4 files have no tag string, so tag stays null for them.
		if (version > VERSION_4) {
			tag = stream.readStringWithLength();
		}

		// Left and top are read signed; the right and bottom edges that follow are read unsigned.
		left = stream.readLittleEndianShort();
		top = stream.readLittleEndianShort();
		// The file stores right and bottom edges, so size is derived from them: left 10 with a
		// stored right of 110 gives width 100.
		width = stream.readLittleEndianUnsignedShort() - left;
		height = stream.readLittleEndianUnsignedShort() - top;
		centered = stream.readLittleEndianUnsignedShort();

		// Booleans take two bytes each in this format.
		boolean thinBorder = stream.readBoolean(2);
		boolean fixedBorder = false;
		boolean sunkenBorder = false;

		// The version 4 layout has no caption, tool window, clip or fixed-border flags, so those
		// keep their defaults.
		if (version == VERSION_4) {
			stream.safeSkipBytes(2 + 2); // Skip: resizable, type
			enabled = stream.readBoolean(2);
			sunkenBorder = stream.readBoolean(2);
			stream.safeSkipBytes(2 + 2); // Skip: dummy11, minWidth
			showState = stream.readLittleEndianUnsignedShort();
			maxButton = stream.readBoolean(2);
			systemMenu = stream.readBoolean(2);
			stream.safeSkipBytes(2); // Skip: minButton
			visible = stream.readBoolean(2);
			scrollBars = stream.readLittleEndianUnsignedShort();
			style = stream.readLittleEndianUnsignedShort();
		} else {
			caption = stream.readBoolean(2);
			toolWindow = stream.readBoolean(2);
			clipControls = stream.readBoolean(2);
			clipSiblings = stream.readBoolean(2);
			enabled = stream.readBoolean(2);
			sunkenBorder = stream.readBoolean(2);

			stream.safeSkipBytes(2 + 2); // Skip: dummy11, minWidth
			showState = stream.readLittleEndianUnsignedShort();
			maxButton = stream.readBoolean(2);
			systemMenu = stream.readBoolean(2);
			fixedBorder = stream.readBoolean(2);
			visible = stream.readBoolean(2);
			scrollBars = stream.readLittleEndianUnsignedShort();
			style = stream.readLittleEndianUnsignedShort();

			// WSDefinition and a skipped two-byte field appear only after version 9.
			if (version > VERSION_9) {
				// Screendesigner: WSDefinition
				wSDefinition = stream.readBoolean(2);
				// Screendesigner: UseRectangular
				stream.safeSkipBytes(2);
			}
		}

		// Thin beats fixed, and fixed beats sunken; with none set the border is 0. Fixed is never
		// set for version 4.
		if (thinBorder) {
			border = 1;
		} else if (fixedBorder) {
			border = 2;
		} else if (sunkenBorder) {
			border = 3;
		} else {
			border = 0;
		}

		// All controls are built first, in file order; parents are assigned afterwards by
		// position, because a parent may come after its child.
		int totalControls = stream.readLittleEndianUnsignedShort();

		ArrayList<Control> tmpControlList = new ArrayList<>();
		for (int i = 0; i < totalControls; i++) {
			Control control = createControl(stream, parameter);
			tmpControlList.add(control);
		}

		// Entry i holds the parent index of control i, and -1 marks a top-level control. A count
		// or index beyond the built list throws IndexOutOfBoundsException.
		short totalControls2 = stream.readLittleEndianShort();

		for (int i = 0; i < totalControls2; i++) {
			Control control = tmpControlList.get(i);
			short parentControlIndex = stream.readLittleEndianShort();

			if (parentControlIndex == -1) { // Adding top level controls (are
				// contained by's indxs = -1).
				children.add(control);
				continue;
			}

			boolean hasParent = true;
			int page = control.page;
			Control parent = tmpControlList.get(parentControlIndex);

			// For a tab parent, the child's page picks the tab item that holds it; a page outside
			// the items range sends the control to the form.
			if (parent instanceof CStdCCTab) { // Check if parent is tab
				// control.
				if (page < 0 || page >= ((CStdCCTab) parent).items.length) {
					// If page out of boundary add
					// control to parent form.
					hasParent = false;
				} else {
					parent = ((CStdCCTab) parent).items[page]; // Adding control
					// to tab's page.
				}
			}

			// Parents that are not content controls cannot hold children, so the control goes to
			// the form.
			if (hasParent && parent instanceof ContentControl) { // Treat like
				// content
				// control.
				((ContentControl) parent).children.add(control);
			} else { // Parent doesn't have children, so we have to add control
				// to form.
				children.add(control);
			}
		}

		// Reading the events list.
		Event.updateFromStream(events, stream);

		// Reading the menus list.
		int totalMenuOptions = stream.readLittleEndianUnsignedShort();
		// Keyed by level, this keeps the last option seen at each level, so each option attaches
		// to the most recent option one level up. For levels 0, 1, 1, 0, both level-1 options go
		// under the first level-0 option.
		HashMap<Integer, CMenuOpt> dicMenuOptions = new HashMap<>();

		if (totalMenuOptions > 0) {
			// Empty root menu option that holds the options of the first
			// level of the menu.
			CMenuOpt emptyLevel0MenuOption = new CMenuOpt();
			// Level -1 gives level-0 options a parent to attach to.
			emptyLevel0MenuOption.level = -1; // Parent of the elements
			// which have level = 0.
			dicMenuOptions.put(emptyLevel0MenuOption.level, emptyLevel0MenuOption); // Register
			// the
			// empty
			// menu
			// option
			// with
			// level
			// -1.

			for (int i = 0; i < totalMenuOptions; i++) {
				// Every menu record must build a CMenuOpt, or the cast fails. An option more than
				// one level below the previous deepest level finds no parent and throws
				// NullPointerException.
				CMenuOpt menuOption = (CMenuOpt) createControl(stream, parameter);
				dicMenuOptions.get(menuOption.level - 1).children.add(menuOption);
				dicMenuOptions.put(menuOption.level, menuOption);
			}

			// The root option is added only when at least one option exists.
			children.add(emptyLevel0MenuOption);
		}

		// Before version 9, the Common event is stored here as id and code pairs: 0 is working
		// storage and 1 is code. Any other id aborts the load.
		if (version < VERSION_9) {
			// Skip "Stack Procedure" attribute.
			stream.safeSkipBytes(2);
			Event commonEvent = Event.getEventByName(events, "Common");
			int totalEvents = stream.readLittleEndianUnsignedShort();

			for (int j = 0; j < totalEvents; j++) {
				int eventCodeID = stream.readLittleEndianUnsignedShort();

				switch (eventCodeID) {
					case 0:
						commonEvent.workingStorage = Event.getCode(stream);
						break;
					case 1:
						commonEvent.code = Event.getCode(stream);
						break;
					default:
						throw new UnsupportedVersionException(
								MessageFormat.format("Id evento ''{0}'' non previsto.", eventCodeID));
				}
			}
		}

		// These trailing attributes are present for every supported version, in this order.
		minButton = stream.readBoolean(2);
		dialogMotion = stream.readBoolean(2);
		$3D = stream.readLittleEndianUnsignedShort();
		bitmap = stream.readStringWithLength();
		bitmapMode = stream.readLittleEndianUnsignedShort();
		modal = stream.readBoolean(2);

		parent = stream.readStringWithLength();
		icon = stream.readStringWithLength();
		allowEventFilter = stream.readBoolean(2);

		// Version 9 and later store one extra two-byte flag here.
		if (version >= VERSION_9) {
			stream.safeSkipBytes(2); // View disabled controls.
		}

		// Versions after 9 add four more bytes here.
		if (version > VERSION_9)
			stream.safeSkipBytes(4); // Skip: handlePtrStorageolbar,
		// handleMToolbar procs.

		sysKeyMode = stream.readLittleEndianUnsignedShort();
		cursor = stream.readLittleEndianUnsignedShort();
		keyPreview = stream.readBoolean(2);

		stream.close();
	}

	// Used to cache already seen control types.
	private ArrayList<String> _controlClassCache = new ArrayList<>();

	public Form() {
	} // Empty form, used as a target to copy properties to.

	/**
	 * Creates a control object from stream reading the name of the type of the
	 * subsequent control.
	 *
	 * @param parameter
	 *            converter parameters
	 * @param stream
	 *            File input stream
	 * @return Control object.
	 * @throws IOException                 Found exception related to file
	 *                                     input/output.
	 * @throws UnsupportedVersionException Unsupported version of Readers.
	 */
	private Control createControl(DataInputStream stream, ConverterParameter parameter)
			throws IOException, UnsupportedVersionException {
		String typeName;
		// -1 means a new type name follows inline. Otherwise the low 15 bits are a 1-based cache
		// position, so 0x8002 gives 2 and reads cache entry 1.
		short typeIndex = stream.readLittleEndianShort();

		if (typeIndex == -1) { // Mean that the type name is not yet in the
			// cache.
			stream.safeSkipBytes(2); // Contain the length of the object + 1,
			// could be ignored.
			typeName = stream.readStringWithLength(2);
			_controlClassCache.add(typeName);
		} else {
			typeName = _controlClassCache.get((short) (typeIndex & 32767) - 1);
		}

		_controlClassCache.add(typeName);
		// The type name must be a class in this package with a DataInputStream constructor, and
		// that constructor reads the rest of the record.
		String friendlyTypeName = this.getClass().getPackage().getName() + "." + typeName;
		Control result;

		try {
			Class<? extends Control> controlClass = (Class<? extends Control>) Class.forName(friendlyTypeName);
			Constructor<?> ctor = controlClass.getDeclaredConstructor(DataInputStream.class);
			// This allows constructors that are not public to be used.
			ctor.setAccessible(true);
			result = (Control) ctor.newInstance(stream);
		} catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException
				| InstantiationException e) {
			// Every reflection failure, including an exception thrown inside the control's
			// constructor, is reported as UnsupportedVersionException with the cause attached.
			throw new UnsupportedVersionException(MessageFormat.format("Il control ''{0}'' non \u00e8 supportato.", typeName), e);
		}

		// Draw records become a concrete shape. int1 and int2 hold the roundness for type 1, and
		// int1 holds the flip flag for type 3. Any other type returns the CDrawRect unchanged.
		if (result instanceof CDrawRect) { // CDrawRect type controls.
			CDrawRect drawRect = (CDrawRect) result;

			switch (drawRect.type) {
				case 0: // Rectangle
					Rectangle rectangle = new Rectangle();
					drawRect.copyPropertiesTo(rectangle);

					return rectangle;
				case 1: // Rounded rectangle
					RoundedRectangle roundedRectangle = new RoundedRectangle();
					drawRect.copyPropertiesTo(roundedRectangle);
					roundedRectangle.roundnessX = drawRect.int1;
					roundedRectangle.roundnessY = drawRect.int2;

					return roundedRectangle;
				case 2: // Ellipse
					Ellipse ellipse = new Ellipse();
					drawRect.copyPropertiesTo(ellipse);

					return ellipse;
				case 3: // Line
					Line line = new Line();
					drawRect.copyPropertiesTo(line);
					line.flip = drawRect.int1 != 0;

					return line;
			}

		} else if (result instanceof CStdOCX) {
			// An OCX record is replaced by the control chosen through the converter parameters.
			result = ((CStdOCX) result).getActualOcxClass(parameter);
		}

		return result;
	}

	/**
	 * Copies this form's properties to another form.
	 *
	 * @param form
	 *            Form to copy properties to.
	 */
	public void copyPropertiesTo(Form form) {
		// Copying basic fields.
		form.$3D = this.$3D;
		// Only scalar fields are copied. Children are not copied, and for events only code and
		// working storage are copied into the target's existing entries.
		form.allowEventFilter = this.allowEventFilter;
		form.backColor = this.backColor;
		form.bitmap = this.bitmap;
		form.bitmapMode = this.bitmapMode;
		form.border = this.border;
		form.caption = this.caption;
		form.centered = this.centered;
		form.clipControls = this.clipControls;
		form.clipSiblings = this.clipSiblings;
		form.cursor = this.cursor;
		form.dialogMotion = this.dialogMotion;
		form.enabled = this.enabled;
		form.height = this.height;
		form.icon = this.icon;
		form.keyPreview = this.keyPreview;
		form.left = this.left;
		form.maxButton = this.maxButton;
		form.minButton = this.minButton;
		form.modal = this.modal;
		form.name = this.name;
		form.noRedraw = this.noRedraw;
		form.parent = this.parent;
		form.scrollBars = this.scrollBars;
		form.showAtStartup = this.showAtStartup;
		form.showState = this.showState;
		form.style = this.style;
		form.sysKeyMode = this.sysKeyMode;
		form.systemMenu = this.systemMenu;
		form.tag = this.tag;
		form.title = this.title;
		form.toolWindow = this.toolWindow;
		form.top = this.top;
		form.version = this.version;
		form.visible = this.visible;
		form.width = this.width;
		form.wSDefinition = this.wSDefinition;

		// Copying events.
		for (Event sF : this.events.values()) {
			// The target must already hold every event id of this form; a missing id gives null
			// and a NullPointerException.
			Event dF = form.events.get(sF.id);
			dF.code = sF.code;
			dF.workingStorage = sF.workingStorage;
		}
	}

	@Override
	public String getUICode() {
		// The form itself contributes no UI code.
		return "";
	}
}

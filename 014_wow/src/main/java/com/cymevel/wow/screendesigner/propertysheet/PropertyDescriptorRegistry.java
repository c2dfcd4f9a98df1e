/*
 * Maps the JavaBean properties of screen designer controls to Eclipse property sheet descriptors,
 * and converts values between the bean's own types and the forms the sheet edits. Each bean class
 * is introspected once by getPropInfos and cached. The result splits the sheet descriptors into
 * event and plain property lists and keeps a case-insensitive table of the Java descriptors.
 * getProperty and setProperty call the bean's getters and setters through that table, passing
 * values through convertGetValue and convertSetValue. Those methods turn booleans, enums and
 * layout managers into combo indexes and numbers into strings, and back again. Helpers locate the
 * active screen program editor on the UI thread, validate cell edits, open resource dialogs and
 * deep-copy beans.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.veltera.plugins.editor.dialogs.ImageDialog;
import com.veltera.plugins.editor.dialogs.ResourceDialog;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.beans.ActiveX;
import com.cymevel.wow.screendesigner.beans.GroupBox;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.beans.types.ColorType;
import com.cymevel.wow.screendesigner.beans.types.DateTimeType;
import com.cymevel.wow.screendesigner.beans.types.FontType;
import com.cymevel.wow.screendesigner.beans.types.ImageType;
import com.cymevel.wow.screendesigner.beans.types.LayoutManager;
import com.cymevel.wow.screendesigner.beans.types.SettingItem;
import com.cymevel.wow.screendesigner.beans.types.SettingItemList;
import com.cymevel.wow.screendesigner.beans.types.SettingTreeItem;
import com.cymevel.wow.screendesigner.editors.FormEditor;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.parts.WowScreenDesignerEditPart;
import com.cymevel.wow.screendesigner.programimport.models.common.Color;
import com.cymevel.wow.screendesigner.programimport.models.common.Font;
import com.cymevel.wow.screendesigner.programimport.models.common.Image;
import com.cymevel.wow.screendesigner.propertysheet.pages.TabbedPropertySheetPage;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.awt.Toolkit;
import java.beans.BeanInfo;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

public class PropertyDescriptorRegistry {
	
	public static interface ResourceFilter {
		boolean accept(Object o);	
	}
	
	public static interface PropertyDescriptorFilter {
		boolean accept(PropertyDescriptor p);	
	}

	/**
	 * Screen resolution in dots per inch, read once when the class loads; getFontType scales
	 * imported font sizes by screenRes / 96.
	 */
	private static final float screenRes;

	/**
	 * Cached result of introspecting one bean class: three descriptor arrays for the property
	 * sheet, and descTable, which maps every introspected property name to its Java descriptor,
	 * hidden ones included.
	 */
	private static class PropInfos {
		org.eclipse.ui.views.properties.PropertyDescriptor[] allDescriptors;
		org.eclipse.ui.views.properties.PropertyDescriptor[] propDescriptors;
		org.eclipse.ui.views.properties.PropertyDescriptor[] evtDescriptors;
		/**
		 * The comparator ignores case, so "Name" and "name" find the same descriptor, and values()
		 * iterates alphabetically without regard to case.
		 */
		TreeMap<String, PropertyDescriptor> descTable = new TreeMap<String, PropertyDescriptor>((a, b) -> a.compareToIgnoreCase(b));
	}

	static {
		screenRes = Toolkit.getDefaultToolkit().getScreenResolution();
	}

	/**
	 * Returns null when the active editor is not a ScreenProgramEditor, or when called off the UI
	 * thread.
	 */
	public static ScreenProgram getCurrentScreenProgram() {
		ScreenProgramEditor editor = getCurrentScreenProgramEditor();
		if (editor != null) {
			return editor.getScreenProgram();
		}
		return null;
	}

	public static ScreenProgram getScreenProgram(IFile file) {
		ScreenProgramEditor editor = findScreenProgramEditor(file);
		if (editor != null) {
			return editor.getScreenProgram();
		} else {
			// The file is not open in the active page, so a new ScreenProgram is built from it;
			// this is a separate object from the one any editor holds.
			ScreenProgram screenProgram = new ScreenProgram(file);
			return screenProgram;
		}
	}

	public static ScreenProgramEditor findScreenProgramEditor(IFile file) {
		if (file == null) {
			return null;
		}
		// The one-element array lets the Runnable hand its result back, because captured locals
		// must be effectively final.
		final ScreenProgramEditor[] editor = { null };
		// syncExec runs the workbench lookup on the UI thread and blocks until it finishes, so
		// editor[0] is set before it is returned.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				IWorkbenchWindow win =
						PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				if (win == null || win.getActivePage() == null) {
					return;
				}
				// The editor is matched by its file input and searched only in the active page, so
				// an editor open in another window is not found.
				IEditorPart editorPart = win.getActivePage().findEditor(new FileEditorInput(file));
				if (editorPart instanceof ScreenProgramEditor) {
					editor[0] = (ScreenProgramEditor) editorPart;
				}
			}
		});
		return editor[0];
	}

	public static ScreenProgramEditor getCurrentScreenProgramEditor() {
		final ScreenProgramEditor[] editor = { null };
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Any failure, such as a null active window or page, leaves the result null.
				try {
					IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
					IEditorPart editorPart = win.getActivePage().getActiveEditor();
					if (editorPart instanceof ScreenProgramEditor) {
						editor[0] = (ScreenProgramEditor) editorPart;
					}
				} catch (Exception e) {
					//nothing to do
				}
			}
		};
		// Display.getCurrent is non-null only on a thread that owns a display, so calls from other
		// threads skip the lookup and get null; on the UI thread syncExec runs r at once.
		if (Display.getCurrent() != null) {
			Display.getCurrent().syncExec(r);
		}
		return editor[0];
	}

	/**
	 * Returns the last edit part the active screen editor recorded as selected, or null when there
	 * is no screen program editor or no active screen editor.
	 */
	public static WowScreenDesignerEditPart getCurrentSelectedEditPart() {
		ScreenProgramEditor screenProgramEditor = getCurrentScreenProgramEditor();
		if (screenProgramEditor != null) {
			FormEditor activeScreenEditor = screenProgramEditor.getActiveScreenEditor();
			if (activeScreenEditor != null) {
				WowScreenDesignerEditPart lastSelectedEditPart =
						activeScreenEditor.getLastSelectedEditPart();
				return lastSelectedEditPart;
			}
		}
		return null;
	}

	/**
	 * Introspection results per bean class, filled lazily by getPropInfos and never cleared.
	 */
	private static Hashtable<Class,PropInfos> registry = new Hashtable<Class,PropInfos>();

	private static PropInfos getPropInfos(Class B) {
		PropInfos infos = registry.get(B);
		if (infos != null) return infos;

		BeanInfo info = null;
		try {
			// If introspection fails, info stays null and the class is cached with empty
			// descriptor arrays.
			info = Introspector.getBeanInfo(B);
		} catch (IntrospectionException e1) {
			e1.printStackTrace();
		}

		try {
			infos = new PropInfos();
			List<org.eclipse.ui.views.properties.PropertyDescriptor> all = new ArrayList<org.eclipse.ui.views.properties.PropertyDescriptor>();
			List<org.eclipse.ui.views.properties.PropertyDescriptor> prop = new ArrayList<org.eclipse.ui.views.properties.PropertyDescriptor>();
			List<org.eclipse.ui.views.properties.PropertyDescriptor> evt = new ArrayList<org.eclipse.ui.views.properties.PropertyDescriptor>();

			org.eclipse.ui.views.properties.PropertyDescriptor desc = null;
			if (info != null) {
				PropertyDescriptor jpds[] = info.getPropertyDescriptors();
				for (int i = 0; i < jpds.length; i++) {
					desc = null;
					String name = jpds[i].getName();
					String label = jpds[i].getDisplayName();
					// The name is entered before the hidden check, so hidden properties can still
					// be read and written through getProperty and setProperty.
					infos.descTable.put(name, jpds[i]);
					Class curType = jpds[i].getPropertyType();
					// Order matters: name-based rules such as hidden, event and read-only win over
					// the type-based rules below, and the first match decides the descriptor.
					if (WowBeanConstants.isHiddenProperty(name)) {
						continue;
					} else if (WowBeanConstants.isEventProperty(name)) {
						// Event properties are left off the sheet for GroupBox, but they stay in
						// descTable.
						if (B == GroupBox.class)
							continue;
						desc = new CobolSourcePropertyDescriptor(name, label);
					} else if (WowBeanConstants.isReadOnlyProperty(name)) {
						desc = new org.eclipse.ui.views.properties.PropertyDescriptor(name, label);
					} else if ("ActiveX properties".equals(name) || "ActiveX events".equals(name)) {
						desc = new org.eclipse.ui.views.properties.PropertyDescriptor(name, label);
					} else if (curType == Boolean.TYPE) {
						// Choices are listed false then true, so combo index 0 means false and 1
						// means true, which matches convertSetValue and convertGetValue.
						desc = new ComboPropertyDescriptor(name, label, new String[] {Boolean.valueOf(false).toString(), Boolean.valueOf(true).toString()});
					} else if (curType == LayoutManager.class) {
						// Combo index 0 ("default") maps to layout type -1, and indexes 1 to 3 map
						// to types 0 to 2 in convertSetValue.
						desc = new ComboPropertyDescriptor(name, label, new String[] {"default", "none", "lm-scale", "lm-zoom"});
					} else if ("effect".equals(name)) {
						desc = new StaticTextEffectPropertyDescriptor(name, label);
					} else if ("layoutData".equals(name)) {
						desc = new LayoutDataPropertyDescriptor(name, label);
					} else if (Enum.class.isAssignableFrom(curType)) {
						// Constants are listed in ordinal order, so the combo index equals the
						// ordinal that convertSetValue uses to look the constant back up.
						Object[] constants = curType.getEnumConstants();
						String[] v = new String[constants.length];
						for (int j = 0; j < constants.length; j++) {
							v[j] = constants[j].toString();
						}
						desc = new ComboPropertyDescriptor(name, label, v);
					} else if (curType == Integer.TYPE) {
						desc = new NumericPropertyDescriptor(name, label);
						desc.setValidator(numericIntValidator);
					} else if (curType == Character.TYPE) {
						// A char property is edited as text limited to one character.
						desc = new TextWithLimitPropertyDescriptor(name, label, 1);
					} else if (curType == Float.TYPE) {
						desc = new NumericPropertyDescriptor(name, label);
						desc.setValidator(numericValidator);
					} else if (ColorType.class.isAssignableFrom(curType)) {
						desc = new ColorPropertyDescriptor(name, label);
					} else if (FontType.class.isAssignableFrom(curType)) {
						desc = new FontPropertyDescriptor(name, label);
					} else if ("iconFile".equals(name)) {
						desc = new ImagePropertyDescriptor(name, label, true);
					} else if (WowBeanConstants.isImageProperty(name)) {
						desc = new ImagePropertyDescriptor(name, label, false);
					} else if ("animationFile".equals(name)) {
						desc = new MediaPropertyDescriptor(name, label);
					} else if ("accelerator".equals(name)) {
						desc = new AcceleratorPropertyDescriptor(name, label);
					} else if ("buddy".equals(name)) {
						desc = new UpDownBuddyPropertyDescriptor(name, label);
					} else if ("menu".equals(name)) {
						desc = new MenuPropertyDescriptor(name, label);
					} else if ("about".equals(name)) {
						desc = new ActiveXAboutPropertyDescriptor(name, label);
					} else if (SettingItemList.class.isAssignableFrom(curType)) {
						desc = new SettingsPropertyDescriptor(name, label);
					} else {
						desc = new TextPropertyDescriptor(name, label);
						// Only a name property that falls through to a plain text descriptor gets
						// the identifier and uniqueness check.
						if ("name".equals(name)) {
							desc.setValidator(controlNameValidator);
						}
					}

					if (desc != null) {
						all.add(desc);
						// Event descriptors and the "ActiveX events" entry go to the event list;
						// everything else goes to the property list.
						if (WowBeanConstants.isEventProperty(name) || "ActiveX events".equals(name)) {
							evt.add(desc);
						} else {
							prop.add(desc);
						}
					}
				}
			}

			infos.allDescriptors = all.toArray(new org.eclipse.ui.views.properties.PropertyDescriptor[all.size()]);
			infos.propDescriptors = prop.toArray(new org.eclipse.ui.views.properties.PropertyDescriptor[prop.size()]);
			infos.evtDescriptors = evt.toArray(new org.eclipse.ui.views.properties.PropertyDescriptor[evt.size()]);
			// Cached only after all three arrays are built; if an exception escapes the loop, the
			// partly filled infos is returned uncached and the next call introspects again.
			registry.put(B, infos);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return infos;
	}

	/**
	 * Rejects text that is not a valid identifier, then rejects a name already used by another
	 * control; the selected control's current name is exempt, so re-entering it passes.
	 */
	public static final ICellEditorValidator controlNameValidator = (object) -> {
		String name = object.toString();
		if (!PluginUtilities.isValidIdentifier(name)) {
			return "'" + name + "' " + Bundle.getString("invalid_identifier_lbl");
		}

		ScreenProgram screenProgram = PropertyDescriptorRegistry.getCurrentScreenProgram();
		String currentName = null;
		WowScreenDesignerEditPart currentSelectedEditPart = PropertyDescriptorRegistry.getCurrentSelectedEditPart();
		if (currentSelectedEditPart != null) {
			currentName = (String)PropertyDescriptorRegistry.getProperty(((ModelElement)currentSelectedEditPart.getModel()).getTarget(), "name");
		}
		// With no current screen program the uniqueness check is skipped; e.g. renaming "btn1" to
		// "btn1" passes, while renaming it to an existing "btn2" fails.
		if (screenProgram != null && (currentName == null || !currentName.equals(name))) {
			if (screenProgram.controlNameAlreadyExists(name)) {
				return Bundle.getString("clt_name_must_be_unique_lbl");
			}
		}

		return null;
	};

	/**
	 * Blank input is accepted, and a comma is read as a decimal point, so "3,5" passes as 3.5.
	 */
	public static final ICellEditorValidator numericValidator = (object) -> {
		try {
			if (object == null || object.toString().trim().equals("")) {
				return null;
			}
			java.lang.Double.parseDouble(object.toString().replace(',', '.'));
			return null;
		} catch (NumberFormatException ex) {
			return Bundle.getString("not_number_lbl");	
		}
	};

	/**
	 * Unlike numericValidator, commas are not replaced, so "3,5" is rejected; blank input is
	 * accepted.
	 */
	public static final ICellEditorValidator numericIntValidator = (object) -> {
		try {
			if (object == null || object.toString().trim().equals("")) {
				return null;
			}
			java.lang.Integer.parseInt(object.toString());
			return null;
		} catch (NumberFormatException ex) {
			return Bundle.getString("not_integer_lbl");	
		}
	};

	/**
	 * An unknown name yields void.class from getPropertyType, so the answer is false.
	 */
	public static boolean isSettingProperty(Class B, String name) {
		Class curType = getPropertyType(B, name);
		return SettingItemList.class.isAssignableFrom(curType);
	}

	public static Class getPropertyType(Class B, String name) {
		PropertyDescriptor pd = getPropInfos(B).descTable.get(name);
		return (pd != null) ? pd.getPropertyType() : void.class;
	}

	/**
	 * Looks up the property case-insensitively, converts value to the property type, and invokes
	 * the setter if there is one; unknown names do nothing.
	 */
	public static void setProperty(Object B, String name, Object value) {
		PropertyDescriptor pd = getPropInfos(B.getClass()).descTable.get(name);
		Object val = null;
		if (pd != null) {
			try {
				val = convertSetValue(pd.getPropertyType(), value, false);
				if (pd.getWriteMethod() != null) {
					pd.getWriteMethod().invoke(B, val);
				}
			} catch (NumberFormatException e) {
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Copies an imported array into one of property-sheet types. E.g. a Color[2][3] gives
	 * dimensions {2,3} and becomes a ColorType[2][3].
	 */
	public static Object convertSetArrayValue(Class type, Object value) {
		List<Integer> dimList = new ArrayList<Integer>();
		Object origValue = value;
		// Sizes come from element 0 at each level, so all rows are taken to have the first row's
		// length; an empty level returns null.
		while (type.isArray()) {
			dimList.add(Integer.valueOf(Array.getLength(value)));
			try {
				value = Array.get(value, 0);
			} catch (ArrayIndexOutOfBoundsException e) {
				return null;
			}
			type = type.getComponentType();
		}
		int[] dimensions = new int[dimList.size()];
		for (int i = 0; i < dimensions.length; i++) {
			dimensions[i] = dimList.get(i);
		}

		// Enums become int ordinals and imported color, font, image and date values become their
		// designer types, matching what setArrayValue stores.
		if (Enum.class.isAssignableFrom(type)) {
			type = int.class;
		} else if (type == Color.class) {
			type = ColorType.class;
		} else if (type == Font.class) {
			type = FontType.class;
		} else if (type == Image.class) {
			type = ImageType.class;
		} else if (type == LocalDateTime.class) {
			type = DateTimeType.class;
		}

		Object ret = Array.newInstance(type, dimensions);
		setArrayValue(ret, origValue, dimensions, 0);

		return ret;
	}

	/**
	 * Walks the dimensions recursively and converts each leaf element the same way convertSetValue
	 * converts single values.
	 */
	private static void setArrayValue(Object target, Object value, int[] dimensions, int level) {
		for (int i = 0; i < dimensions[level]; i++) {
			if (level < dimensions.length - 1) {
				setArrayValue(Array.get(target, i), Array.get(value, i), dimensions, level + 1);
			} else {
				Object obj = Array.get(value, i);
				if (obj instanceof Enum) {
					obj = ((Enum<?>) obj).ordinal();
				} else if (obj instanceof Color) {
					obj = PropertyDescriptorRegistry.getColorType((Color) obj);
				} else if (obj instanceof Font) {
					obj = PropertyDescriptorRegistry.getFontType((Font) obj);
				} else if (obj instanceof Image) {
					obj = PropertyDescriptorRegistry.getImageType((Image) obj);
				} else if (obj instanceof LocalDateTime) {
					obj = new DateTimeType((LocalDateTime)obj);
				}
				Array.set(target, i, obj);
			}
		}
	}

	private static ColorType getColorType(Color value) {
		return new ColorType(value.R, value.G, value.B);
	}

	/**
	 * Builds a style mask with bold 1, italic 2 and strikeout 4.
	 */
	private static FontType getFontType(Font font) {
		int style = 0;
		if (font.Bold) {
			style |= 1;
		}
		if (font.Italic) {
			style |= 2;
		}
		if (font.Strikeout) {
			style |= 4;
		}
		// The imported size is taken as relative to 96 dpi; e.g. size 10 at 120 dpi gives
		// round(12.5) = 13, and at 96 dpi stays 10.
		return new FontType(font.Name, (int) Math.round(font.Size * screenRes / 96.0), style);
	}

	private static ImageType getImageType(Image value) {
		return new ImageType(value.Image);
	}

	/**
	 * Converts a value from the property sheet, or from a wizard when fromWizard is true, to the
	 * type the bean setter expects. Types without a rule are passed through unchanged.
	 */
	public static Object convertSetValue(Class type, Object value, boolean fromWizard) {
		Object val = value;
		if (type == LayoutManager.class) {
			// combo index to layout manager type
			int t = -1;
			// Combo index 1, 2 and 3 give layout types 0, 1 and 2; index 0 or any other number
			// gives -1, and non-numeric text throws NumberFormatException.
			switch (Integer.parseInt(value.toString())) {
			case 1:
				t = 0;
				break;
			case 2:
				t = 1;
				break;
			case 3:
				t = 2;
				break;
			}
			val = new LayoutManager(t, null);
		} else if (type == String.class) {
			val = value;
		} else if (type == Boolean.TYPE) {
			if (value != null) {
				try {
					// A numeric string is read as a combo index: "0" gives false and any other
					// integer gives true; other text goes to Boolean.valueOf, so only "true",
					// ignoring case, gives true.
					val = (Integer.parseInt(value.toString()) == 0) ? Boolean.FALSE : Boolean.TRUE;
				} catch (NumberFormatException ne) {
					val = Boolean.valueOf(value.toString());
				}
			}
		} else if (Enum.class.isAssignableFrom(type)) {
			if (value != null) {
				// Wizard values arrive as enum constants and are turned into their ordinal; a
				// non-enum value passes through as is.
				if (fromWizard) {
					if (value instanceof Enum) {
						val = ((Enum<?>)value).ordinal();
					}
				} else {
					int idx = Integer.parseInt(value.toString());
					Object[] constants = type.getEnumConstants();
					// An index out of range falls back to the first constant; e.g. "-1" or "7" for
					// a three-constant enum gives constants[0].
					val = (idx >= 0 && idx < constants.length) ? constants[idx] : constants[0];
				}
			}
		} else if (type == Byte.TYPE) {
			if (value != null) {
				val = Byte.valueOf(value.toString());
			}
		} else if (type == Short.TYPE) {
			if (value != null) {
				val = Short.valueOf(value.toString());
			}
		} else if (type == Integer.TYPE) {
			if (value != null) {
				val = Integer.valueOf(value.toString());
			}
		} else if (type == Long.TYPE) {
			if (value != null) {
				val = Long.valueOf(value.toString());
			}
		} else if (type == Float.TYPE) {
			if (value != null) {
				val = ParseFloat(value.toString());
			}
		} else if (type == Double.TYPE) {
			if (value != null) {
				val = ParseDouble(value.toString());
			}
		} else if (type == Character.TYPE) {
			if (value != null) {
				String str = value.toString();
				// Only the first character is kept; an empty string gives the zero character.
				val = str.length() > 0 ? str.charAt(0) : 0;
			}
		} else if (type == Color.class) {
			if (value instanceof Color) {
				val = PropertyDescriptorRegistry.getColorType((Color) value);
			}
		} else if (type == Font.class) {
			if (value instanceof Font) {
				val = PropertyDescriptorRegistry.getFontType((Font) value);
			}
		} else if (type == Image.class) {
			if (value instanceof Image) {
				val = PropertyDescriptorRegistry.getImageType((Image) value);
			}
		} else if (type == LocalDateTime.class) {
			if (value instanceof LocalDateTime) {
				val = new DateTimeType((LocalDateTime) value);
			}
		} else if (type.isArray()) {
			val = convertSetArrayValue(type, value);
		} else {
			val = value;
		}

		return val;
	}

	/**
	 * Accepts a comma as the decimal separator; the capitalised variant boxes the result.
	 */
	public static float parseFloat(String s) throws NumberFormatException {
		return Float.parseFloat(s.replace(',', '.'));
	}

	public static Float ParseFloat(String s) throws NumberFormatException {
		return Float.valueOf(parseFloat(s));
	}

	public static double parseDouble(String s) throws NumberFormatException {
		return Double.parseDouble(s.replace(',', '.'));
	}

	public static Double ParseDouble(String s) throws NumberFormatException {
		return Double.valueOf(parseDouble(s));
	}

	public static PropertyDescriptor getJPropertyDescriptor(Class B, String name) {
		return getPropInfos(B).descTable.get(name);
	}

	/**
	 * Converts a bean value into the form the property sheet shows: booleans become 0 or 1, enums
	 * their ordinal unless evaluating, layout managers their combo index, and primitive numbers
	 * and chars strings.
	 */
	public static Object convertGetValue(Class type, Object value, boolean evaluating) {
		Object val = value;

		if (val != null) {
			if (type == Boolean.TYPE) {
				val = ((Boolean) val).booleanValue() ? 1 : 0;
			} else if (Enum.class.isAssignableFrom(type)) {
				if (!evaluating) {
					val = ((Enum<?>) val).ordinal();
				}
			} else if (type == LayoutManager.class) {
				// layout manager type to combo index
				int t = 0;
				// The inverse of convertSetValue: types 0, 1 and 2 give combo index 1, 2 and 3,
				// and any other type, such as -1, gives 0 ("default").
				switch (((LayoutManager) val).getType()) {
				case 0:
					t = 1;
					break;
				case 1:
					t = 2;
					break;
				case 2:
					t = 3;
					break;
				}
				val = t;
			} else if (type == Byte.TYPE
					|| type == Short.TYPE
					|| type == Integer.TYPE
					|| type == Long.TYPE
					|| type == Float.TYPE
					|| type == Double.TYPE
					|| type == Character.TYPE) {
				val = val.toString();
			}
		} else {
			// A null value shows as index 0 for combo-backed types and as an empty string for
			// strings; other types stay null.
			if (type == Boolean.TYPE
					|| Enum.class.isAssignableFrom(type)
					|| type == LayoutManager.class) {
				val = 0;
			} else if (type == String.class) {
				val = "";
			}
		}

		return val;

	}

	/**
	 * Returns null for an unknown name, a property without a getter, or a getter that throws.
	 */
	public static Object getProperty(Object B, String name) {
		PropertyDescriptor pd = getPropInfos(B.getClass()).descTable.get(name);
		Object val = null;
		if (pd != null && pd.getReadMethod() != null) {
			Class curType = pd.getPropertyType();
			try {
				val = pd.getReadMethod().invoke(B);
				val = convertGetValue(curType, val, false);
			} catch (Exception e) {
				e.printStackTrace();
				val = null;
			}
		}
		return val;
	}

	/**
	 * Includes hidden properties, sorted by name ignoring case.
	 */
	public static PropertyDescriptor[] getJPropertyDescriptors(Class B) {
		TreeMap<String, PropertyDescriptor> infoMap = getPropInfos(B).descTable;
		PropertyDescriptor[] pdarray = new PropertyDescriptor[infoMap.size()];
		infoMap.values().toArray(pdarray);
		return pdarray;
	}

	/**
	 * Type 1 returns event descriptors, 2 plain property descriptors, and any other value all of
	 * them; the arrays returned are the cached ones.
	 */
	public static org.eclipse.ui.views.properties.PropertyDescriptor[] getPropertyDescriptors(Class B, int type) {
		org.eclipse.ui.views.properties.PropertyDescriptor[] ret;
		switch (type) {
		case 1: ret = getPropInfos(B).evtDescriptors; break;
		case 2: ret = getPropInfos(B).propDescriptors; break;
		default: ret = getPropInfos(B).allDescriptors; break;
		}
		return ret;
	}

	/**
	 * When ico is true the dialog offers the icon filter first; the project is null when no screen
	 * program editor is active.
	 */
	public static String openImageDialog(Shell shell, String file, boolean ico) {
		String ret = null;
		ScreenProgram screenProgram = PropertyDescriptorRegistry.getCurrentScreenProgram();
		IProject project = (screenProgram != null) ? screenProgram.getProject() : null;
		ImageDialog dialog = null;
		if (ico) {
			dialog = new ImageDialog(shell, project, file, new String[]{"*.ico", "*.jpg;*.jpeg;*.png;*.bmp;*.gif", "*.*"});
		} else {
			dialog = new ImageDialog(shell, project, file);
		}
		ret = dialog.openDialog();
		return ret;
	}

	public static String openMediaDialog(Shell shell, String file) {
		String ret = null;
		ScreenProgram screenProgram = PropertyDescriptorRegistry.getCurrentScreenProgram();
		IProject project = (screenProgram != null) ? screenProgram.getProject() : null;
		ResourceDialog dialog = new ResourceDialog (shell,
				project, file,
				Bundle.getString("select_media_lbl"),
				Bundle.getString("media_lbl"),
				new String[] {"*.avi;*.mpeg;*.wmv;*.mp4;", "*.*"}) {
			@Override
			public boolean isValidFileExtension(String ext) {
				return "avi".equals(ext)
						|| "mpeg".equals(ext)
						|| "wmv".equals(ext)
						|| "mp4".equals(ext);
			}
		};
		ret = dialog.openDialog();
		return ret;
	}

	/**
	 * Returns the page of the open standard Properties view if it is a TabbedPropertySheetPage,
	 * otherwise null.
	 */
	public static TabbedPropertySheetPage getTabbedPropertySheetPage(IWorkbenchWindow win) {
		TabbedPropertySheetPage propertySheetPage = null;
		IViewPart propertySheet = win.getActivePage().findView("org.eclipse.ui.views.PropertySheet");
		PropertySheet curPropertySheet = null;
		if (propertySheet instanceof PropertySheet) {
			curPropertySheet = (PropertySheet)propertySheet;
		}
		if (curPropertySheet != null) {
			IPage curPropertySheetPage = curPropertySheet.getCurrentPage();
			if (curPropertySheetPage instanceof TabbedPropertySheetPage) {
				propertySheetPage = (TabbedPropertySheetPage)curPropertySheetPage;
			}
		}
		return propertySheetPage;
	}

	/**
	 * Holds a target object, a property name and a value of type T together.
	 */
	public static class Property<T> {
		public Object target;
		public T value;
		public String propName;

		public Property(Object target, T val, String propName) {
			this.target = target;
			this.value = val;
			this.propName = propName;
		}
	}

	/**
	 * Deep-copies a setting item; for tree items each child is cloned recursively and set on the
	 * copy, so the copy shares no children with the source.
	 */
	public static <T extends SettingItem> T cloneSettingItem(T src) {
		T itemCopy = cloneBean(src);
		if (src instanceof SettingTreeItem) {
			SettingTreeItem item = (SettingTreeItem)src;
			int count = 0;
			if ((count = item.getChildCount()) > 0) {
				SettingTreeItem[] items = new SettingTreeItem[count];
				for (int i = 0; i < count; i++) {
					items[i] = cloneSettingItem(item.getChildAt(i));
				}
				((SettingTreeItem)itemCopy).setChildren(items);
			}
		}
		return itemCopy;
	}

	/**
	 * Creates a new bean of the same class and copies its properties through getters and setters.
	 * Fonts, colors, COBOL sources and setting lists are rebuilt as new objects, and any failure
	 * returns null.
	 */
	public static <T> T cloneBean(T bean) {
		if (bean == null) return null;
		try {
			Class beanClass = bean.getClass();
			Object beanCopy = null;
			if (bean instanceof ActiveX) {
				// ActiveX beans are constructed from the source's clsid rather than with the
				// no-argument constructor.
				beanCopy = beanClass.getConstructor(String.class).newInstance(((ActiveX)bean).getClsid());
			} else {
				beanCopy = beanClass.newInstance();
			}
			PropertyDescriptor[] props = getJPropertyDescriptors(beanClass);
			for (PropertyDescriptor prop : props) {
				Class type = prop.getPropertyType();
				String name = prop.getName();
				if (WowBeanConstants.isHiddenProperty(name)
						|| prop instanceof IndexedPropertyDescriptor) continue;
				if (FontType.class.isAssignableFrom(type)) {
					FontType font = (FontType)prop.getReadMethod().invoke(bean);
					if (font != null) {
						prop.getWriteMethod().invoke(beanCopy, new FontType(font.getName(), font.getSize(), font.getStyle()));
					}
				} else if (ColorType.class.isAssignableFrom(type)) {
					ColorType ct = (ColorType)prop.getReadMethod().invoke(bean);
					if (ct != null) {
						prop.getWriteMethod().invoke(beanCopy, new ColorType(ct.getRed(), ct.getGreen(), ct.getBlue()));
					}
				} else if (CobolSource.class.isAssignableFrom(type)) {
					CobolSource cs = (CobolSource)prop.getReadMethod().invoke(bean);
					if (cs != null) {
						prop.getWriteMethod().invoke(beanCopy, new CobolSource(cs.getWorking(), cs.getProcedure()));
					}
				} else if (SettingItemList.class.isAssignableFrom(type)) {
					SettingItemList list = (SettingItemList) prop.getReadMethod().invoke(bean);
					if (list != null) {
						SettingItemList listCopy = (SettingItemList) list.getClass().newInstance();
						int count = 0;
						if ((count = list.getSettingCount()) > 0) {
							SettingItem[] items = new SettingItem[count];
							for (int i = 0; i < count; i++) {
								items[i] = cloneSettingItem(list.getSettingAt(i));
							}
							listCopy.setSettings(items);
						}
						prop.getWriteMethod().invoke(beanCopy, listCopy);
					}
				} else if (name.equals("tabIndex") || name.equals("name")) {
					continue;
				} else {
					// Every other property is copied by reference, so mutable values are shared
					// between the bean and its copy.
					prop.getWriteMethod().invoke(beanCopy, prop.getReadMethod().invoke(bean));
				}
			}
			return (T)beanCopy;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}
}

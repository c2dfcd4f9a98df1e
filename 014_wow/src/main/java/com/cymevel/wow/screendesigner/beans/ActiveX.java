/*
 * Design-time bean for an ActiveX control identified by a class id: it keeps the control's dynamic
 * properties and event handlers, pushes property values onto a WowActiveX GUI instance, and writes
 * them out as COBOL screen code. Values flow in three ways: from an .rm model through loadRM,
 * which reads the model's own public fields and events; from the property sheet through
 * setProperty and removeProperty; and from setAXProperties, which re-applies a whole stored set.
 * Each path converts bean value types (ColorType, FontType, ImageType, DateTimeType, arrays) into
 * AWT or java.time values before calling the GUI component. Code generation reads the same stored
 * properties and events, recursing into arrays to emit indexed property names.
 */
package com.cymevel.wow.screendesigner.beans;

import com.veltera.plugins.editor.util.CobolFormatter;
import com.cymevel.wow.ActiveXDescriptor;
import com.cymevel.wow.gui.client.WowActiveX;
import com.cymevel.wow.gui.client.WowActiveX.PropertyNotFoundException;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.beans.types.ActiveXCobolSource;
import com.cymevel.wow.screendesigner.beans.types.ActiveXEvents;
import com.cymevel.wow.screendesigner.beans.types.ActiveXProperties;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.beans.types.ColorType;
import com.cymevel.wow.screendesigner.beans.types.DateTimeType;
import com.cymevel.wow.screendesigner.beans.types.FontType;
import com.cymevel.wow.screendesigner.beans.types.ImageType;
import com.cymevel.wow.screendesigner.programimport.models.CStdOCX;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.programimport.models.common.Color;
import com.cymevel.wow.screendesigner.programimport.models.common.Font;
import com.cymevel.wow.screendesigner.programimport.models.common.Image;
import com.cymevel.wow.screendesigner.propertysheet.PropertyDescriptorRegistry;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Bean for the ActiveX component.
 */
public class ActiveX extends Component
{
	private boolean allowMultipleEvents;
	private boolean cancel;
	/**
	 * Stored property values keyed by property name; this map is the source for both GUI updates
	 * and generated code.
	 */
	private ActiveXProperties axProperties;
	/**
	 * Event handler sources keyed by event id.
	 */
	private ActiveXEvents axEvents;
	private boolean _default;
	private boolean enableKeyPressForTabMode;
	private boolean newDoMethodArgumentPassing;
	private String clsid;
	private String accelerator;
	private boolean group;
	private boolean tabStop;
	private String tag;

	/**
	 * Starts true so the first refreshComponent call re-applies the stored properties.
	 */
	private boolean needRefresh = true;
	/**
	 * Handler for the "Common" event from the .rm file; kept apart from the id-keyed handlers and
	 * searched and generated after them.
	 */
	private CobolSource commonEvent;

	public ActiveX(String clsid)
	{
		// The GUI instance has to exist before the superclass constructor runs, so it is built by
		// a static helper, and the class id is stored only afterwards.
		super(getInstance(clsid));
		setClsid(clsid);
	}

	/**
	 * Returns an instance of the class identified by the clsid parameter.
	 * @param clsid class id.
	 * @return an instance of the class identified by the clsid parameter.
	 */
	private static WowActiveX getInstance(String clsid)
	{
		// If no implementation class is registered, newInstance on a null class throws, which
		// lands in the same catch and falls back to the generic control.
		Class c = WowBeanConstants.getActiveXImplClass(clsid);
		try
		{
			return (WowActiveX) c.newInstance();
		}
		catch (Exception e)
		{
			// fall back to the generic implementation
		}
		return new WowActiveX();
	}

	@Override
	public boolean hasEvents()
	{
		return true;
	}

	/**
	 * Triggers the refresh of the component.
	 * The component will refresh its properties only if they have
	 * changed after the last call of this method.
	 */
	@Override
	public void refreshComponent()
	{
		// The flag is cleared before the properties are re-applied, so another refresh happens
		// only after someone calls setNeedRefresh(true).
		if (needRefresh)
		{
			needRefresh = false;
			// Passing the current set back to its own setter re-pushes every stored value to the
			// GUI component.
			setAXProperties(getAXProperties());
		}
	}

	/*+*
	 * Initializes the component with specific properties.
	 * @see com.cymevel.wow.screendesigner.beans.Component#initializeComponent()
	 */
	@Override
	protected void initializeComponent()
	{
		super.initializeComponent();
		// These two flags start true, matching the defaults passed for them when code is
		// generated.
		setNewDoMethodArgumentPassing(true);
		setAllowMultipleEvents(true);
		setAXProperties(new ActiveXProperties());
		setAXEvents(new ActiveXEvents());
		setBackground(new ColorType(255, 255, 255));
	}

	/*+*
	 * Returns the code generated for this ActiveX component.
	 * @see com.cymevel.wow.screendesigner.beans.Component#getWrkCode(java.lang.StringBuilder, com.veltera.plugins.editor.util.CobolFormatter, int, boolean).
	 */
	@Override
	public int getWrkCode(StringBuilder res, CobolFormatter fmt, int col, boolean formFile)
	{
		// Common attributes are written first by the superclass; the returned column is then
		// shared by every line emitted here.
		col = super.getWrkCode(res, fmt, col, formFile);
		CodeGenerator.getStringCode(res, fmt, col, "clsid", clsid);
		CodeGenerator.getBooleanCode(res, fmt, col, "tabstop", tabStop, false);
		CodeGenerator.getBooleanCode(res, fmt, col, "group", group, false);
		CodeGenerator.getStringCode(res, fmt, col, "tag", tag);
		CodeGenerator.getStringCode(res, fmt, col, "accelerator", accelerator);
		CodeGenerator.getBooleanCode(res, fmt, col, "allowmultipleevents", allowMultipleEvents, true);
		CodeGenerator.getBooleanCode(res, fmt, col, "cancel", cancel, false);
		CodeGenerator.getBooleanCode(res, fmt, col, "default", _default, false);
		CodeGenerator.getBooleanCode(res, fmt, col, "enablekeypressfortabmode", enableKeyPressForTabMode, false);
		CodeGenerator.getBooleanCode(res, fmt, col, "newdomethodargumentpassing", newDoMethodArgumentPassing, true);
		// Generate  the properties
		Map<String, Object> props = axProperties.getProperties();
		for (String propName : props.keySet())
		{
			Object value = props.get(propName);
			// Names are lowercased before output, and each value goes through getPropCode, which
			// skips nulls and expands arrays.
			getPropCode(res, fmt, col, propName.toLowerCase(), value);
		}
		return col;
	}

	/**
	 * Utility method called internally by {@link #getPropCode(StringBuilder, CobolFormatter, int, String, Object)}
	 * to calculate the property name for indexed properties.
	 * @param res
	 * @param fmt
	 * @param col
	 * @param propName
	 * @param value
	 * @param index
	 */
	private void getIndexPropCode(StringBuilder res, CobolFormatter fmt, int col, String propName, Object value, int[] index)
	{
		// Recurses one level per array dimension, adding the element position to the index path,
		// and names only leaves. For example, "cols" with {{1,2},{3}} produces cols(0 0), cols(0
		// 1) and cols(1 0). An empty array emits nothing.
		if (value != null && value.getClass().isArray())
		{
			int len = Array.getLength(value);
			int[] newIndex = new int[index.length + 1];
			System.arraycopy(index, 0, newIndex, 0, index.length);
			for (int i = 0; i < len; ++i)
			{
				newIndex[index.length] = i;
				getIndexPropCode(res, fmt, col, propName, Array.get(value, i), newIndex);
			}
		}
		else
		{
			// The index path is never empty here, because the first call always goes through the
			// array branch and adds one index.
			String name = propName + "(" + index[0];
			for (int i = 1; i < index.length; ++i)
				name += " " + index[i];
			name += ")";
			getPropCode(res, fmt, col, name, value);
		}
	}

	/**
	 * Generates the code for a property of the ActiveX component.
	 * @param res
	 * @param fmt
	 * @param col
	 * @param propName
	 * @param value
	 */
	private void getPropCode(StringBuilder res, CobolFormatter fmt, int col, String propName, Object value)
	{
		if (value == null)
			return;
		// Arrays start the recursion with an empty index path; each leaf comes back here under its
		// indexed name.
		if (value.getClass().isArray())
			getIndexPropCode(res, fmt, col, propName, value, new int[0]);
		else
		{
			// Each scalar is written as a propname line followed by a propvalue line whose form
			// depends on the runtime type of the value.
			CodeGenerator.getStringCode(res, fmt, col, "propname", propName);
			if (value instanceof Boolean)
				CodeGenerator.getBooleanCode(res, fmt, col, "propvalue", (Boolean) value, false, true);
			else if (value instanceof Byte)
				CodeGenerator.getNumericCode(res, fmt, col, "propvalue", ((Byte) value).intValue(), 0, true);
			else if (value instanceof Short)
				CodeGenerator.getNumericCode(res, fmt, col, "propvalue", ((Short) value).intValue(), 0, true);
			else if (value instanceof Integer)
				CodeGenerator.getNumericCode(res, fmt, col, "propvalue", ((Integer) value).intValue(), 0, true);
			else if (value instanceof Long)
				CodeGenerator.getNumericCode(res, fmt, col, "propvalue", ((Long) value).intValue(), 0, true);
			else if (value instanceof Float)
				CodeGenerator.getNumericCode(res, fmt, col, "propvalue", ((Float) value).floatValue(), 0.0F, true);
			else if (value instanceof Double)
				CodeGenerator.getNumericCode(res, fmt, col, "propvalue", ((Double) value).floatValue(), 0.0F, true);
			else if (value instanceof ColorType)
				CodeGenerator.getColorCode(res, fmt, col, "propvalue", (ColorType) value);
			else if (value instanceof FontType)
			{
				FontType f = (FontType) value;
				// Fonts are written as one string of name, style and size separated by slashes.
				CodeGenerator.getStringCode(res, fmt, col, "propvalue", f.getName() + "/" + f.getStyle() + "/" + f.getSize());
			}
			else if (value instanceof ImageType)
				CodeGenerator.getStringCode(res, fmt, col, "propvalue", ((ImageType) value).getBase64());
			else if (value instanceof DateTimeType)
				CodeGenerator.getStringCode(res, fmt, col, "propvalue", value.toString(), true);
			else if (value instanceof String)
				CodeGenerator.getStringCode(res, fmt, col, "propvalue", (String) value, true);
		}
	}

	private void setIndexProp(String propName, Object value, Class type, int[] indices) throws PropertyNotFoundException
	{
		// Unlike code generation, this walk follows the declared property type, stepping into its
		// component type at each level, so leaf conversion depends on the declared type and not on
		// the runtime class of the value.
		if (value != null && type.isArray())
		{
			int len = Array.getLength(value);
			int[] newIndex = new int[indices.length + 1];
			System.arraycopy(indices, 0, newIndex, 0, indices.length);
			for (int i = 0; i < len; ++i)
			{
				newIndex[indices.length] = i;
				setIndexProp(propName, Array.get(value, i), type.getComponentType(), newIndex);
			}
		}
		else
		{
			if (type == boolean.class)
				getActiveX().setIndexProp(propName, (boolean) (Boolean) value, indices, boolean.class);
			else if (type == byte.class)
				getActiveX().setIndexProp(propName, (byte) (Byte) value, indices, byte.class);
			else if (type == short.class)
				getActiveX().setIndexProp(propName, (short) (Short) value, indices, short.class);
			else if (type == int.class)
				getActiveX().setIndexProp(propName, (int) (Integer) value, indices, int.class);
			else if (type == long.class)
				getActiveX().setIndexProp(propName, (long) (Long) value, indices, long.class);
			else if (type == float.class)
				getActiveX().setIndexProp(propName, (float) (Float) value, indices, float.class);
			else if (type == double.class)
				getActiveX().setIndexProp(propName, (double) (Double) value, indices, double.class);
			else if (type == char.class)
				getActiveX().setIndexProp(propName, (char) (Character) value, indices, char.class);
			else if (type == Color.class)
			{
				ColorType color = (ColorType) value;
				getActiveX().setIndexProp(propName, color != null ? color.getAwtColor() : null, indices, java.awt.Color.class);
			}
			else if (type == Font.class)
			{
				FontType font = (FontType) value;
				getActiveX().setIndexProp(propName, font != null ? font.getAwtFont() : null, indices, java.awt.Font.class);
			}
			else if (type == Image.class)
			{
				java.awt.Image img = null;
				if (value != null)
					img = ((ImageType) value).getAwtImage();
				getActiveX().setIndexProp(propName, img, indices, java.awt.Image.class);
			}
			else if (type == LocalDateTime.class)
			{
				LocalDateTime dateTime = null;
				if (value != null)
					dateTime = ((DateTimeType) value).getDateTime();
				getActiveX().setIndexProp(propName, dateTime, indices, LocalDateTime.class);
			}
			else if (Enum.class.isAssignableFrom(type))
				getActiveX().setIndexProp(propName, (Integer) value, indices, int.class);
			else
				getActiveX().setIndexProp(propName, value, indices, type);
		}
	}

	private WowActiveX getActiveX()
	{
		return (WowActiveX) getGUIComponent();
	}

	public void setProperty(String propName, Object value)
	{
		// The value is stored before it is applied, so it stays in the saved set even if the
		// control rejects the name.
		axProperties.setProperty(propName, value);
		try
		{
			Class type = WowBeanConstants.getActiveXPropertyType(clsid, propName);
			setProp(propName, value, type);
		}
		catch (PropertyNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	public void removeProperty(String propName)
	{
		axProperties.removeProperty(propName);
		try
		{
			Class type = WowBeanConstants.getActiveXPropertyType(clsid, propName);
			// For non-primitive types, applying null clears the property on the GUI component
			// after it has been dropped from the stored set.
			if (!type.isPrimitive())
				setProp(propName, null, type);
		}
		catch (PropertyNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	private void setProp(String propName, Object value, Class type) throws PropertyNotFoundException
	{
		// Array types go through the indexed path, which applies each element with its index path.
		if (type.isArray())
			setIndexProp(propName, value, type, new int[0]);
		else
		{
			// The branches map bean value types to the types the control receives: ColorType,
			// FontType, ImageType and DateTimeType become AWT Color, Font, Image and
			// LocalDateTime, with null passed through for these types.
			if (type == boolean.class)
				getActiveX().setProp(propName, (boolean) (Boolean) value, boolean.class);
			else if (type == byte.class)
				getActiveX().setProp(propName, (byte) (Byte) value, byte.class);
			else if (type == short.class)
				getActiveX().setProp(propName, (short) (Short) value, short.class);
			else if (type == int.class)
				getActiveX().setProp(propName, (int) (Integer) value, int.class);
			else if (type == long.class)
				getActiveX().setProp(propName, (long) (Long) value, long.class);
			else if (type == float.class)
				getActiveX().setProp(propName, (float) (Float) value, float.class);
			else if (type == double.class)
				getActiveX().setProp(propName, (double) (Double) value, double.class);
			else if (type == char.class)
				getActiveX().setProp(propName, (char) (Character) value, char.class);
			else if (type == Color.class)
			{
				ColorType color = (ColorType) value;
				getActiveX().setProp(propName, color != null ? color.getAwtColor() : null, java.awt.Color.class);
			}
			else if (type == Font.class)
			{
				FontType font = (FontType) value;
				getActiveX().setProp(propName, font != null ? font.getAwtFont() : null, java.awt.Font.class);
			}
			else if (type == Image.class)
			{
				java.awt.Image img = null;
				if (value != null)
					img = ((ImageType) value).getAwtImage();
				getActiveX().setProp(propName, img, java.awt.Image.class);
			}
			else if (type == LocalDateTime.class)
			{
				LocalDateTime dateTime = null;
				if (value != null)
					dateTime = ((DateTimeType) value).getDateTime();
				getActiveX().setProp(propName, dateTime, LocalDateTime.class);
			}
			else if (Enum.class.isAssignableFrom(type))
				getActiveX().setProp(propName, (Integer) value, int.class);
			else
				getActiveX().setProp(propName, value, type);
		}
	}

	@Override
	protected Object[] getEventList()
	{
		return new Object[]
		{ new CobolSource("*", "*"), Integer.toString(54) };
	}

	@Override
	public Object[] getTargetForParagraphName(boolean imports, boolean onlyUsed, String paragraphName)
	{
		//Return the first event handler code that contains the specified paragraph
		Map<Integer, ActiveXCobolSource> events = axEvents.getEvents();
		// Handlers are searched in the map's key order, and the first one holding the paragraph
		// wins; the common event is tried only after all of them.
		for (Integer id : events.keySet())
		{
			ActiveXCobolSource event = events.get(id);
			Object[] target = getTargetForParagraphName(event, event.getName(), event.getName(), imports, onlyUsed, paragraphName);
			if (target != null)
				return target;
		}

		//Search in the Common Events
		Object[] target = getTargetForParagraphName(commonEvent, "common", "common event", imports, onlyUsed, paragraphName);
		if (target != null)
			return target;

		return null;
	}

	@Override
	public void getEventCode(boolean imports, StringBuilder res, CobolFormatter fmt, boolean isTarget)
	{
		Map<Integer, ActiveXCobolSource> events = axEvents.getEvents();
		for (Integer id : events.keySet())
		{
			ActiveXCobolSource event = events.get(id);
			getEventCode(event, event.getName(), imports, res, fmt, isTarget);
		}

		// Common event code is always emitted after the id-keyed handlers.
		getEventCode(commonEvent, "common", imports, res, fmt, isTarget);
	}

	@Override
	public void getPrdCode(Map<Integer, StringBuilder> prds, CobolFormatter fmt,
			boolean inPRDEventsList)
	{
		int len = 0;
		Map<Integer, ActiveXCobolSource> events = axEvents.getEvents();
		// Both arrays are filled in the same pass, so names[k] and ids[k] belong to the same
		// event, and len ends equal to the map size.
		String[] names = new String[events.size()];
		String[] ids = new String[events.size()];
		for (Integer id : events.keySet())
		{
			ActiveXCobolSource event = events.get(id);
			names[len] = getDefaultParagraphName(event, event.getName(), fmt
					.getGenerationMode(), inPRDEventsList);
			ids[len] = id.toString();
			len++;
		}
		CodeGenerator.getEventCode(prds, fmt, names, ids,
				32872, getName(), CodeGenerator
						.getFormControlHandlesVarName(getParentFormName()));
	}

	@Override
	public int getType()
	{
		return 24;
	}

	public String getAbout()
	{
		return "...";
	}

	public String getCustom()
	{
		return "...";
	}

	public void setCustom(String custom)
	{
		;
	}

	public boolean isNeedRefresh()
	{
		return needRefresh;
	}

	public void setNeedRefresh(boolean needRefresh)
	{
		this.needRefresh = needRefresh;
	}

	public boolean isAllowMultipleEvents()
	{
		return allowMultipleEvents;
	}

	public boolean isCancel()
	{
		return cancel;
	}

	public boolean isDefault()
	{
		return _default;
	}

	public boolean isEnableKeyPressForTabMode()
	{
		return enableKeyPressForTabMode;
	}

	public boolean isNewDoMethodArgumentPassing()
	{
		return newDoMethodArgumentPassing;
	}

	public String getClsid()
	{
		return clsid;
	}

	public void setAbout(String about)
	{
		;
	}

	public void setAllowMultipleEvents(boolean allowMultipleEvents)
	{
		this.allowMultipleEvents = allowMultipleEvents;
	}

	public void setCancel(boolean cancel)
	{
		this.cancel = cancel;
	}

	public void setDefault(boolean _default)
	{
		this._default = _default;
	}

	public void setEnableKeyPressForTabMode(boolean enableKeyPressForTabMode)
	{
		this.enableKeyPressForTabMode = enableKeyPressForTabMode;
	}

	public void setNewDoMethodArgumentPassing(boolean newDoMethodArgumentPassing)
	{
		this.newDoMethodArgumentPassing = newDoMethodArgumentPassing;
	}

	public void setClsid(String clsid)
	{
		this.clsid = clsid;
	}

	public String getAccelerator()
	{
		return accelerator;
	}

	public boolean isGroup()
	{
		return group;
	}

	public boolean isTabStop()
	{
		return tabStop;
	}

	public String getTag()
	{
		return tag;
	}

	public void setAccelerator(String accelerator)
	{
		this.accelerator = accelerator;
	}

	public void setGroup(boolean group)
	{
		this.group = group;
	}

	public void setTabStop(boolean tabStop)
	{
		this.tabStop = tabStop;
	}

	public void setTag(String tag)
	{
		this.tag = tag;
	}

	public CobolSource getCommonEvent()
	{
		return commonEvent;
	}

	public void setCommonEvent(CobolSource commonEvent)
	{
		this.commonEvent = commonEvent;
	}

	public ActiveXProperties getAXProperties()
	{
		return axProperties;
	}

	public ActiveXEvents getAXEvents()
	{
		return axEvents;
	}

	public void setAXProperties(ActiveXProperties axProperties)
	{
		this.axProperties = axProperties;
		// Replaces the stored set, then pushes each value to the GUI component using the type
		// registered for this class id.
		Map<String, Object> props = this.axProperties.getProperties();
		for (String propName : props.keySet())
		{
			Object value = props.get(propName);
			Class type = WowBeanConstants.getActiveXPropertyType(clsid, propName);
			// A property with no registered type is reported on standard error and skipped, and
			// the loop goes on with the others.
			if (type != null)
			{
				try
				{
					setProp(propName, value, type);
				}
				catch (PropertyNotFoundException e)
				{
					// A failure on one property is printed and does not stop the rest from being
					// applied.
					e.printStackTrace();
				}
			}
			else
				System.err.println(clsid + "." + propName + ".type is null");
		}
	}

	public void setAXEvents(ActiveXEvents axEvents)
	{
		this.axEvents = axEvents;
	}

	/**
	 * Initializes the component properties and events starting from the ones
	 * defined in the .rm file.
	 * @param activeX the ActiveX component defined in the rm file.
	 * @see #getActiveXProperties(CStdOCX)
	 * @see #getActiveXEvents(CStdOCX)
	 */
	public void loadRM(CStdOCX activeX)
	{
		super.loadRM(activeX);
		setAllowMultipleEvents(
				activeX.allowMultipleEvents);
		setCancel(activeX.aXCancel);
		setDefault(activeX.aXDefault);
		setEnableKeyPressForTabMode(
				activeX.enableKeyPressForTabMode);
		setNewDoMethodArgumentPassing(
				activeX.newDoMethodArgumentPassing);
		// The class id is set before properties are applied below, so the type lookups in
		// setAXProperties use the class name from the model.
		setClsid(activeX.className);

		String accelerator = loadRMAccelerator(activeX.acceleratorKey,
				activeX.acceleratorModifiers);
		setAccelerator(accelerator);

		setGroup(activeX.group);
		setTabStop(activeX.tabStop);

		Iterator<Event> i = activeX.events.values().iterator();
		while (i.hasNext())
		{
			Event event = i.next();
			// Only the "Common" event is handled here; every event, including this one, is also
			// passed to getActiveXEvents below.
			switch (event.name)
			{
			case "Common":
				setCommonEvent(CobolSource.loadRM(getCommonEvent(), event));
				break;
			default:
				;
			}
		}

		setAXProperties(getActiveXProperties(activeX));

		setAXEvents(getActiveXEvents(activeX));
	}

	/**
	 * Returns the ActiveX properties define in an .rm file.
	 * @param activeX the ActiveX component defined in the rm file.
	 * @return the ActiveX properties define in an .rm file.
	 */
	public static ActiveXProperties getActiveXProperties(CStdOCX activeX)
	{
		ActiveXProperties res = new ActiveXProperties();

		Class ocx = activeX.getClass();
		// getFields returns only public fields, including inherited ones; the declaring-class
		// check keeps just those declared on the model's own runtime class.
		for (Field f : ocx.getFields())
		{
			try
			{
				if (f.getDeclaringClass() == ocx)
				{
					Object value = f.get(activeX);
					if (value != null)
					{
						// Null fields are skipped; the rest are converted into bean value types
						// before they are stored under the field name.
						value = PropertyDescriptorRegistry.convertSetValue(f.getType(), value, true);
						res.setProperty(f.getName(), value);
					}
				}
			}
			catch (Exception e)
			{
				// A field that cannot be read or converted is printed and skipped, so the others
				// are still collected.
				e.printStackTrace();
			}
		}

		return res;
	}

	/**
	 * Returns the ActiveX events defined in an .rm file.
	 * @param activeX the ActiveX component defined in the rm file.
	 * @return the ActiveX events defined in an .rm file.
	 */
	static ActiveXEvents getActiveXEvents(CStdOCX activeX)
	{
		ActiveXEvents res = new ActiveXEvents();

		ActiveXDescriptor desc = WowBeanConstants.getActiveXDescriptor(activeX.className);
		// Without a descriptor for the class name, the result is an empty event set.
		if (desc != null)
		{
			for (Event ev : activeX.events.values())
			{
				ActiveXCobolSource wowEv = new ActiveXCobolSource(ev.name, ev.workingStorage, ev.code);
				// Each event is keyed by the id the descriptor gives for its name.
				res.setEvent(desc.getEventId(ev.name), wowEv);
			}
		}

		return res;
	}
}

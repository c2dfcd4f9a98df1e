/*
 * Builds property-sheet entries for an ActiveX control's properties and picks a descriptor for
 * each one from the Java type that WowBeanConstants reports for the control's CLSID. Reads fetch
 * the stored value and convert it for display through PropertyDescriptorRegistry.convertGetValue,
 * wrapping arrays in an IndexedPropertyWrapper. Writes unwrap arrays, convert back with
 * convertSetValue and store the result on the control, removing the property when conversion
 * yields null. The type is looked up again on every get and set, so it must stay consistent with
 * the one used to build the descriptors.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.beans.ActiveX;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.programimport.models.common.Color;
import com.cymevel.wow.screendesigner.programimport.models.common.Font;
import com.cymevel.wow.screendesigner.programimport.models.common.Image;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * Property source for ActiveX properties.
 */
public class ActiveXPropertiesPropertySource implements IPropertySource
{
	private ActiveX activex;
	private PropertyDescriptor[] descs;

	public ActiveXPropertiesPropertySource(ActiveX activex)
	{
		this.activex = activex;
		String clsid = activex.getClsid();
		String[] propNames = WowBeanConstants.getActiveXPropertyNames(clsid);
		Class<?> propType;
		List<PropertyDescriptor> descsList = new ArrayList<>();

		// A CLSID with no known property names yields an empty descriptor array rather than
		// failing.
		if (propNames == null)
			propNames = new String[0];

		for (int i = 0; i < propNames.length; i++)
		{
			PropertyDescriptor propDesc = null;
			propType = WowBeanConstants.getActiveXPropertyType(clsid, propNames[i]);
			// Booleans become a two-item combo of "false" and "true", taken from Boolean.toString.
			if (propType == boolean.class)
			{
				propDesc = new ComboPropertyDescriptor(propNames[i], propNames[i],
						new String[] { Boolean.valueOf(false).toString(), Boolean.valueOf(true).toString() });
			}
			else if (Enum.class.isAssignableFrom(propType))
			{
				// Enum combos list each constant's toString in declaration order, so an enum
				// {LEFT, RIGHT} gives the items LEFT and RIGHT.
				Object[] constants = propType.getEnumConstants();
				String[] enumStrs = new String[constants.length];
				for (int j = 0; j < constants.length; j++)
					enumStrs[j] = constants[j].toString();

				propDesc = new ComboPropertyDescriptor(propNames[i], propNames[i], enumStrs);
			}
			else if (propType == int.class || propType == short.class || propType == byte.class || propType == long.class)
			{
				propDesc = new NumericPropertyDescriptor(propNames[i], propNames[i]);
				propDesc.setValidator(PropertyDescriptorRegistry.numericIntValidator);
			}
			else if (propType == float.class || propType == double.class)
			{
				propDesc = new NumericPropertyDescriptor(propNames[i], propNames[i]);
				propDesc.setValidator(PropertyDescriptorRegistry.numericValidator);
			}
			else if (Color.class.isAssignableFrom(propType))
				propDesc = new ColorPropertyDescriptor(propNames[i], propNames[i]);
			else if (Font.class.isAssignableFrom(propType))
				propDesc = new FontPropertyDescriptor(propNames[i], propNames[i]);
			else if (Image.class.isAssignableFrom(propType))
				propDesc = new ImagePropertyDescriptor(propNames[i], propNames[i], false, false);
			else if (LocalDateTime.class.isAssignableFrom(propType))
				propDesc = new DateTimePropertyDescriptor(propNames[i], propNames[i]);
			else if (propType == String.class)
				propDesc = new TextPropertyDescriptor(propNames[i], propNames[i]);
			else if (propType.isArray())
				propDesc = new IndexedPropertyDescriptor(propNames[i], propNames[i], propType);
			else
				propDesc = new PropertyDescriptor(propNames[i], propNames[i]);

			if (propDesc != null)
				descsList.add(propDesc);
		}

		descs = descsList.toArray(new PropertyDescriptor[descsList.size()]);
	}

	@Override
	public Object getEditableValue()
	{
		return this;
	}

	@Override
	public IPropertyDescriptor[] getPropertyDescriptors()
	{
		return descs;
	}

	@Override
	public Object getPropertyValue(Object id)
	{
		String propName = (String)id;
		Object propValue = activex.getAXProperties().getProperty(propName);
		Class<?> propType = WowBeanConstants.getActiveXPropertyType(activex.getClsid(), propName);

		// Arrays are wrapped here, and setPropertyValue expects the same wrapper type back.
		if (propType.isArray())
			return new IndexedPropertyWrapper(propType, propValue);
		return PropertyDescriptorRegistry.convertGetValue(propType, propValue, true);
	}

	@Override
	public boolean isPropertySet(Object id)
	{
		return true;
	}

	@Override
	public void resetPropertyValue(Object id)
	{
	}

	@Override
	public void setPropertyValue(Object id, Object value)
	{
		String propName = (String)id;
		Class<?> propType = WowBeanConstants.getActiveXPropertyType(activex.getClsid(), propName);

		// The cast assumes the value is the IndexedPropertyWrapper built in getPropertyValue.
		if (propType.isArray())
			value = ((IndexedPropertyWrapper)value).getArray();

		Object result = PropertyDescriptorRegistry.convertSetValue(propType, value, true);
		if (result != null)
			activex.setProperty(propName, result);
		else //result == null
			activex.removeProperty(propName);
	}

	@Override
	public String toString()
	{
		return activex.getAXProperties().toString();
	}
}

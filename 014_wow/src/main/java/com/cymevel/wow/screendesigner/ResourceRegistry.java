/*
 * Holds named resources in one sorted map per exact runtime class, keyed by lower-cased name. The
 * constructor creates only the font map, which registerFont fills and getFonts reads back as an
 * array. PropertyAssociation pairs an object with a property name.
 */
package com.cymevel.wow.screendesigner;

import com.cymevel.wow.screendesigner.beans.types.FontType;

import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class ResourceRegistry
{
	public static class PropertyAssociation
	{
		public final Object object;
		public final String propName;

		public PropertyAssociation(Object object, String propName)
		{
			this.object = object;
			this.propName = propName;
		}
		
		/**
		 * Two associations are equal when their objects are both null or equal and their names are
		 * both null or equal.
		 */
		public boolean equals(Object obj)
		{
			if (false == obj instanceof PropertyAssociation)
				return false;
			
			PropertyAssociation pa = (PropertyAssociation)obj;
			if (object != null) 
			{
				if (pa.object == null || !object.equals(pa.object))
					return false;
			}
			else if (pa.object != null)
				return false;
			
			if (propName != null) 
			{
				if (pa.propName == null || !propName.equals(pa.propName))
					return false;
			}
			else if (pa.propName != null)
				return false;
			
			return true;
		}
	}

	private final Hashtable<Class,Map<String,Vector<PropertyAssociation>>> ht
		= new Hashtable<Class,Map<String,Vector<PropertyAssociation>>>();

	public ResourceRegistry()
	{
		ht.put(FontType.class,new TreeMap<String,Vector<PropertyAssociation>>());
	}

	public void registerFont(FontType f)
	{
		// Keyed by name, as registerResource keys every resource.
		registerResource(f.toString(), f);
	}

	public void registerResource(String name, Object obj)
	{
		// Lower-casing puts names that differ only in case under one key, so registering "Big"
		// after "big" replaces the first.
		registerResource((Object) name.toLowerCase(), obj);
	}

	private void registerResource(Object name, Object obj)
	{
		// The map is picked by the object's exact runtime class, not by any declared type.
		TreeMap map = (TreeMap) ht.get(obj.getClass());
		map.put(name, obj);
	}

	public FontType[] getFonts()
	{
		TreeMap map = (TreeMap) ht.get(FontType.class);
		Vector<FontType> vect = new Vector<FontType>();
		// TreeMap keys iterate in sorted order, so the array comes out ordered by lower-cased
		// name.
		for (Object key : map.keySet())
			vect.addElement((FontType)map.get(key));
		FontType[] fnts = new FontType[vect.size()];
		vect.toArray(fnts);
		return fnts;
	}
}

/*
 * Name and type are read-only here; attributes and value each have both a getter and a setter.
 */
package com.cymevel.wow.gui.client.ADODB;

public interface Property {
   int get_Attributes();

   String get_Name();

   int get_Type();

   Object get_Value();

   void set_Attributes(int attributes);

   void set_Value(Object value);
}

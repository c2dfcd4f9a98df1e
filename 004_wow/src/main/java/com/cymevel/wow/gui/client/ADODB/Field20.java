/*
 * Lists a field's accessors for name, type, defined and actual size, precision, scale, attributes
 * and value, plus AppendChunk and GetChunk. It builds on _ADO's get_Properties.
 */
package com.cymevel.wow.gui.client.ADODB;

public interface Field20 extends _ADO {
   void AppendChunk(Object data);

   int get_ActualSize();

   int get_Attributes();

   Object get_DataFormat();

   int get_DefinedSize();

   String get_Name();

   /**
    * Scale and precision are Java bytes, whose range is -128 to 127.
    */
   byte get_NumericScale();

   Object get_OriginalValue();

   byte get_Precision();

   @Override
   Properties get_Properties();

   int get_Type();

   Object get_UnderlyingValue();

   Object get_Value();

   Object GetChunk(int length);

   void set_Attributes(int attributes);

   void set_DataFormat(Object dataFormat);

   void set_DefinedSize(int definedSize);

   void set_NumericScale(byte numericScale);

   void set_Precision(byte precision);

   void set_Type(int type);

   void set_Value(Object value);
}

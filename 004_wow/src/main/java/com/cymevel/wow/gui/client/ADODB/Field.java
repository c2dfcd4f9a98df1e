/*
 * Declares the full field contract by extending Field20 and restating each of its members with
 * @Override, so the compiler checks every restated signature against Field20. get_Status is the
 * only member added here.
 */
package com.cymevel.wow.gui.client.ADODB;

public interface Field extends Field20 {
   @Override
   void AppendChunk(Object data);

   @Override
   int get_ActualSize();

   @Override
   int get_Attributes();

   @Override
   Object get_DataFormat();

   @Override
   int get_DefinedSize();

   @Override
   String get_Name();

   @Override
   byte get_NumericScale();

   @Override
   Object get_OriginalValue();

   @Override
   byte get_Precision();

   @Override
   Properties get_Properties();

   int get_Status();

   @Override
   int get_Type();

   @Override
   Object get_UnderlyingValue();

   @Override
   Object get_Value();

   @Override
   Object GetChunk(int length);

   @Override
   void set_Attributes(int attributes);

   @Override
   void set_DataFormat(Object dataFormat);

   @Override
   void set_DefinedSize(int definedSize);

   @Override
   void set_NumericScale(byte numericScale);

   @Override
   void set_Precision(byte precision);

   @Override
   void set_Type(int type);

   @Override
   void set_Value(Object value);
}

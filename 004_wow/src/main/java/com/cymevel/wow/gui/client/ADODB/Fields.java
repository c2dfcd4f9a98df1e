/*
 * Extends Fields20 with update control through CancelUpdate, Resync and Update.
 */
package com.cymevel.wow.gui.client.ADODB;

public interface Fields extends Fields20 {
   @Override
   void _Append(String name, int type, int definedSize, int attributes);

   /**
    * Takes the same four arguments as _Append, plus an initial fieldValue.
    */
   void Append(String name, int type, int definedSize, int attributes, Object fieldValue);

   void CancelUpdate();

   @Override
   void Delete(Object index);

   @Override
   int get_Count();

   @Override
   Field get_Item(Object index);

   @Override
   void Refresh();

   void Resync(int resyncValues);

   void Update();
}

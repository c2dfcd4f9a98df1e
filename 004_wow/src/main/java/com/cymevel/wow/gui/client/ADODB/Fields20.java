/*
 * Adds _Append and Delete to Fields15, restating the three inherited collection members with
 * @Override.
 */
package com.cymevel.wow.gui.client.ADODB;

public interface Fields20 extends Fields15 {
   void _Append(String name, int type, int definedSize, int attributes);

   void Delete(Object index);

   @Override
   int get_Count();

   @Override
   Field get_Item(Object index);

   @Override
   void Refresh();
}

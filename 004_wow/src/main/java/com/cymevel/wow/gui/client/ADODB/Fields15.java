/*
 * A _Collection whose get_Item returns a Field for an Object index.
 */
package com.cymevel.wow.gui.client.ADODB;

public interface Fields15 extends _Collection {
   @Override
   int get_Count();

   Field get_Item(Object index);

   @Override
   void Refresh();
}

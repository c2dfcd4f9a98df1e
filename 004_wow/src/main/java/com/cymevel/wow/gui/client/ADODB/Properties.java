/*
 * A _Collection whose get_Item returns a Property for an Object index.
 */
package com.cymevel.wow.gui.client.ADODB;

public interface Properties extends _Collection {
   @Override
   int get_Count();

   Property get_Item(Object index);

   @Override
   void Refresh();
}

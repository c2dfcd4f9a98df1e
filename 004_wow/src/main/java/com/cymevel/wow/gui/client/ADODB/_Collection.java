/*
 * Supplies the count and Refresh shared by Fields15 and Properties, both of which restate them.
 */
package com.cymevel.wow.gui.client.ADODB;

public interface _Collection {
   int get_Count();

   void Refresh();
}

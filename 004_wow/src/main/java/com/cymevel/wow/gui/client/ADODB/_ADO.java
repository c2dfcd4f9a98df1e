/*
 * Root of Field20 and Recordset15, giving each a get_Properties that returns Properties.
 */
package com.cymevel.wow.gui.client.ADODB;

public interface _ADO {
   Properties get_Properties();
}

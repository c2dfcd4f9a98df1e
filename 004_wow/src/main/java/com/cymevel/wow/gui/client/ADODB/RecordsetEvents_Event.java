/*
 * Declares no members; Recordset extends it alongside _Recordset.
 */
package com.cymevel.wow.gui.client.ADODB;

public interface RecordsetEvents_Event {
}

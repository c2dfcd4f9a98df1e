/*
 * Merges _Recordset and RecordsetEvents_Event into one type, declaring no members of its own.
 */
package com.cymevel.wow.gui.client.ADODB;

public interface Recordset extends _Recordset, RecordsetEvents_Event {
}

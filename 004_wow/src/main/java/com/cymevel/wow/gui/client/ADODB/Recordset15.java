/*
 * Declares the base recordset contract on top of _ADO. It covers opening and closing, cursor
 * movement, edits and batch updates, searching, paging, and get_/set_ property pairs. The methods
 * that yield another recordset, _xClone and NextRecordset, return the combined Recordset type, and
 * get_Fields leads into the Fields and Field interfaces.
 */
package com.cymevel.wow.gui.client.ADODB;

import com.cymevel.wow.ByReference;

public interface Recordset15 extends _ADO {
   Recordset _xClone();

   void _xResync(int affectRecords);

   void AddNew(Object fieldList, Object values);

   void CancelBatch(int affectRecords);

   void CancelUpdate();

   void Close();

   void Delete(int affectRecords);

   void Find(String criteria, int skipRecords, int searchDirection, Object start);

   int get_AbsolutePage();

   int get_AbsolutePosition();

   Object get_ActiveConnection();

   boolean get_BOF();

   Object get_Bookmark();

   int get_CacheSize();

   Object get_Collect(Object index);

   int get_CursorLocation();

   int get_CursorType();

   int get_EditMode();

   boolean get_EOF();

   Fields get_Fields();

   Object get_Filter();

   int get_LockType();

   int get_MarshalOptions();

   int get_MaxRecords();

   int get_PageCount();

   int get_PageSize();

   @Override
   Properties get_Properties();

   int get_RecordCount();

   String get_Sort();

   Object get_Source();

   int get_State();

   int get_Status();

   Object GetRows(int rows, Object start, Object fields);

   /**
    * let_ActiveConnection and set_ActiveConnection both take an Object. By contrast, let_Source
    * takes a String while set_Source takes any Object, so the two source setters do not accept the
    * same inputs.
    */
   void let_ActiveConnection(Object connection);

   void let_Source(String source);

   void Move(int numRecords, Object start);

   void MoveFirst();

   void MoveLast();

   void MoveNext();

   void MovePrevious();

   /**
    * The only parameter in this interface wrapped in a ByReference holder instead of being passed
    * as a plain value.
    */
   Recordset NextRecordset(ByReference<Object> recordsAffected);

   /**
    * cursorType and lockType are plain ints here, the same types that get_CursorType and
    * get_LockType return.
    */
   void Open(Object source, Object activeConnection, int cursorType, int lockType, int options);

   void Requery(int options);

   void set_AbsolutePage(int absolutePage);

   void set_AbsolutePosition(int absolutePosition);

   void set_ActiveConnection(Object activeConnection);

   void set_Bookmark(Object bookmark);

   void set_CacheSize(int cacheSize);

   void set_Collect(Object index, Object value);

   void set_CursorLocation(int cursorLocation);

   void set_CursorType(int cursorType);

   void set_Filter(Object filter);

   void set_LockType(int lockType);

   void set_MarshalOptions(int marshalOptions);

   void set_MaxRecords(int maxRecords);

   void set_PageSize(int pageSize);

   void set_Sort(String sort);

   void set_Source(Object source);

   boolean Supports(int cursorOptions);

   void Update(Object fields, Object values);

   void UpdateBatch(int affectRecords);
}

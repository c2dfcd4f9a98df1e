/*
 * Extends Recordset20 with index-based lookup. A String Index property is read by get_Index and
 * written by set_Index, and Seek takes key values and a seek option. Every other member restates a
 * Recordset20 member with @Override, including those Recordset20 took from Recordset15. A
 * signature edited in either supertype therefore breaks compilation here until this interface is
 * updated to match. Only three members are new at this level.
 */
package com.cymevel.wow.gui.client.ADODB;

import com.cymevel.wow.ByReference;

public interface Recordset21 extends Recordset20 {
   @Override
   Recordset _xClone();

   @Override
   void _xResync(int affectRecords);

   @Override
   void _xSave(String fileName, int persistFormat);

   @Override
   void AddNew(Object fieldList, Object values);

   @Override
   void Cancel();

   @Override
   void CancelBatch(int affectRecords);

   @Override
   void CancelUpdate();

   /**
    * Clone with a lock type and the no-argument _xClone both remain, each returning the combined
    * Recordset type.
    */
   @Override
   Recordset Clone(int lockType);

   @Override
   void Close();

   @Override
   int CompareBookmarks(Object bookmark1, Object bookmark2);

   @Override
   void Delete(int affectRecords);

   @Override
   void Find(String criteria, int skipRecords, int searchDirection, Object start);

   @Override
   int get_AbsolutePage();

   @Override
   int get_AbsolutePosition();

   @Override
   Object get_ActiveCommand();

   @Override
   Object get_ActiveConnection();

   @Override
   boolean get_BOF();

   @Override
   Object get_Bookmark();

   @Override
   int get_CacheSize();

   @Override
   Object get_Collect(Object index);

   @Override
   int get_CursorLocation();

   @Override
   int get_CursorType();

   @Override
   String get_DataMember();

   @Override
   Object get_DataSource();

   @Override
   int get_EditMode();

   @Override
   boolean get_EOF();

   @Override
   Fields get_Fields();

   @Override
   Object get_Filter();

   /**
    * Reads the index name as a String. Its pair is set_Index, and neither has a counterpart in
    * Recordset20 or Recordset15.
    */
   String get_Index();

   @Override
   int get_LockType();

   @Override
   int get_MarshalOptions();

   @Override
   int get_MaxRecords();

   @Override
   int get_PageCount();

   @Override
   int get_PageSize();

   @Override
   Properties get_Properties();

   @Override
   int get_RecordCount();

   @Override
   String get_Sort();

   @Override
   Object get_Source();

   @Override
   int get_State();

   @Override
   int get_Status();

   @Override
   boolean get_StayInSync();

   @Override
   Object GetRows(int rows, Object start, Object fields);

   @Override
   String GetString(int stringFormat, int numRows, String columnDelimiter, String rowDelimiter, String nullExpr);

   @Override
   void let_ActiveConnection(Object connection);

   @Override
   void let_Source(String source);

   @Override
   void Move(int numRecords, Object start);

   @Override
   void MoveFirst();

   @Override
   void MoveLast();

   @Override
   void MoveNext();

   @Override
   void MovePrevious();

   /**
    * Keeps the ByReference<Object> parameter from Recordset15; the restated signature must use
    * that same generic type for the override to compile.
    */
   @Override
   Recordset NextRecordset(ByReference<Object> recordsAffected);

   @Override
   void Open(Object source, Object activeConnection, int cursorType, int lockType, int options);

   @Override
   void Requery(int options);

   /**
    * Recordset20's two-argument Resync, restated; _xResync above keeps the one-argument form.
    */
   @Override
   void Resync(int affectRecords, int resyncValues);

   /**
    * keyValues is an untyped Object, so a single value or an array of values fits the same
    * signature without an overload. seekOption is a plain int.
    */
   void Seek(Object keyValues, int seekOption);

   @Override
   void set_AbsolutePage(int absolutePage);

   @Override
   void set_AbsolutePosition(int absolutePosition);

   @Override
   void set_ActiveConnection(Object activeConnection);

   @Override
   void set_Bookmark(Object bookmark);

   @Override
   void set_CacheSize(int cacheSize);

   @Override
   void set_Collect(Object index, Object value);

   @Override
   void set_CursorLocation(int cursorLocation);

   @Override
   void set_CursorType(int cursorType);

   @Override
   void set_DataMember(String dataMember);

   @Override
   void set_DataSource(Object dataSource);

   @Override
   void set_Filter(Object filter);

   /**
    * Writes the String that get_Index reads. This is a separate call from Seek, which takes no
    * index name of its own.
    */
   void set_Index(String index);

   @Override
   void set_LockType(int lockType);

   @Override
   void set_MarshalOptions(int marshalOptions);

   @Override
   void set_MaxRecords(int maxRecords);

   @Override
   void set_PageSize(int pageSize);

   @Override
   void set_Sort(String sort);

   @Override
   void set_Source(Object source);

   @Override
   void set_StayInSync(boolean stayInSync);

   @Override
   boolean Supports(int cursorOptions);

   @Override
   void Update(Object fields, Object values);

   @Override
   void UpdateBatch(int affectRecords);
}

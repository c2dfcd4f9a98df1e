/*
 * Extends Recordset15 and restates each of its members with @Override. A signature edited in
 * Recordset15 therefore breaks compilation here until this interface matches. It adds 13 members:
 * a save, a cancel, a clone taking a lock type, bookmark comparison, text output through
 * GetString, and a two-argument Resync. It also adds a read-only active command, DataMember and
 * DataSource pairs, and the StayInSync flag.
 */
package com.cymevel.wow.gui.client.ADODB;

import com.cymevel.wow.ByReference;

public interface Recordset20 extends Recordset15 {
   @Override
   Recordset _xClone();

   @Override
   void _xResync(int affectRecords);

   /**
    * Carries the _x prefix like _xClone and _xResync, but unlike them it has no plain-named
    * counterpart in this interface.
    */
   void _xSave(String fileName, int persistFormat);

   @Override
   void AddNew(Object fieldList, Object values);

   void Cancel();

   @Override
   void CancelBatch(int affectRecords);

   @Override
   void CancelUpdate();

   /**
    * Sits beside the inherited no-argument _xClone and takes a lock type; both return the combined
    * Recordset type.
    */
   Recordset Clone(int lockType);

   @Override
   void Close();

   /**
    * Both bookmarks are plain Objects, the same type get_Bookmark returns, and the comparison
    * yields an int.
    */
   int CompareBookmarks(Object bookmark1, Object bookmark2);

   @Override
   void Delete(int affectRecords);

   @Override
   void Find(String criteria, int skipRecords, int searchDirection, Object start);

   @Override
   int get_AbsolutePage();

   @Override
   int get_AbsolutePosition();

   /**
    * Read-only: no set_ActiveCommand is declared, whereas DataMember, DataSource and StayInSync
    * each get a setter.
    */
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

   String get_DataMember();

   Object get_DataSource();

   @Override
   int get_EditMode();

   @Override
   boolean get_EOF();

   @Override
   Fields get_Fields();

   @Override
   Object get_Filter();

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

   boolean get_StayInSync();

   @Override
   Object GetRows(int rows, Object start, Object fields);

   /**
    * Takes five arguments: a format code, a row count, column and row delimiters, and the text to
    * write for nulls.
    */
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

   @Override
   Recordset NextRecordset(ByReference<Object> recordsAffected);

   @Override
   void Open(Object source, Object activeConnection, int cursorType, int lockType, int options);

   @Override
   void Requery(int options);

   /**
    * The two-argument form beside the inherited one-argument _xResync. Its resyncValues is the
    * same int that Fields.Resync takes.
    */
   void Resync(int affectRecords, int resyncValues);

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

   void set_DataMember(String dataMember);

   void set_DataSource(Object dataSource);

   @Override
   void set_Filter(Object filter);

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

   void set_StayInSync(boolean stayInSync);

   @Override
   boolean Supports(int cursorOptions);

   @Override
   void Update(Object fields, Object values);

   @Override
   void UpdateBatch(int affectRecords);
}

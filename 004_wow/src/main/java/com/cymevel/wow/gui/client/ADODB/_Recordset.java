/*
 * Declares a recordset contract as an interface over Recordset21. It restates that type's cursor
 * movement, editing, batch, persistence and property methods here with @Override. Properties are
 * read through get_ methods and written through set_ or let_ methods. There are no bodies, so all
 * behavior, state and call order rest with the implementing class.
 */
package com.cymevel.wow.gui.client.ADODB;

import com.cymevel.wow.ByReference;

public interface _Recordset
extends Recordset21
{
	@Override
	public Recordset _xClone();

	@Override
	public void _xResync
	(
			int affectRecords
	);

	@Override
	public void _xSave
	(
			String fileName ,
			int persistFormat
	);

	@Override
	public void AddNew
	(
			Object fieldList ,
			Object values
	);

	@Override
	public void Cancel();

	@Override
	public void CancelBatch
	(
			int affectRecords
	);

	@Override
	public void CancelUpdate();

	@Override
	public Recordset Clone
	(
			int lockType
	);

	@Override
	public void Close();

	@Override
	public int CompareBookmarks
	(
			Object bookmark1 ,
			Object bookmark2
	);

	@Override
	public void Delete
	(
			int affectRecords
	);

	@Override
	public void Find
	(
			String criteria ,
			int skipRecords ,
			int searchDirection ,
			Object start
	);

	@Override
	public int get_AbsolutePage();

	@Override
	public int get_AbsolutePosition();

	@Override
	public Object get_ActiveCommand();

	@Override
	public Object get_ActiveConnection();

	@Override
	public boolean get_BOF();

	@Override
	public Object get_Bookmark();

	@Override
	public int get_CacheSize();

	/**
	 * get_Collect and its partner set_Collect form an indexed property: both take the index Object
	 * first, and the setter takes the new value after it.
	 */
	@Override
	public Object get_Collect
	(
			Object index
	);

	@Override
	public int get_CursorLocation();

	@Override
	public int get_CursorType();

	@Override
	public String get_DataMember();

	@Override
	public Object get_DataSource();

	@Override
	public int get_EditMode();

	@Override
	public boolean get_EOF();

	@Override
	public Fields get_Fields();

	@Override
	public Object get_Filter();

	@Override
	public String get_Index();

	@Override
	public int get_LockType();

	@Override
	public int get_MarshalOptions();

	@Override
	public int get_MaxRecords();

	@Override
	public int get_PageCount();

	@Override
	public int get_PageSize();

	@Override
	public Properties get_Properties();

	@Override
	public int get_RecordCount();

	@Override
	public String get_Sort();

	@Override
	public Object get_Source();

	@Override
	public int get_State();

	@Override
	public int get_Status();

	@Override
	public boolean get_StayInSync();

	@Override
	public Object GetRows
	(
			int rows ,
			Object start ,
			Object fields
	);

	@Override
	public String GetString
	(
			int stringFormat ,
			int numRows ,
			String columnDelimiter ,
			String rowDelimiter ,
			String nullExpr
	);

	/**
	 * ActiveConnection can be written through both let_ActiveConnection and set_ActiveConnection,
	 * each taking an Object, so an implementation must supply both.
	 */
	@Override
	public void let_ActiveConnection
	(
			Object $value
	);

	/**
	 * let_Source takes a String while set_Source takes an Object, so these are two distinct
	 * methods that an implementer must each provide.
	 */
	@Override
	public void let_Source
	(
			String $value
	);

	@Override
	public void Move
	(
			int numRecords ,
			Object start
	);

	@Override
	public void MoveFirst();

	@Override
	public void MoveLast();

	@Override
	public void MoveNext();

	@Override
	public void MovePrevious();

	/**
	 * recordsAffected is wrapped in a ByReference<Object>, the only parameter in this interface
	 * that is not passed as a plain value or object.
	 */
	@Override
	public Recordset NextRecordset
	(
			ByReference<Object> recordsAffected
	);

	@Override
	public void Open
	(
			Object source ,
			Object activeConnection ,
			int cursorType ,
			int lockType ,
			int options
	);

	@Override
	public void Requery
	(
			int options
	);

	@Override
	public void Resync
	(
			int affectRecords ,
			int resyncValues
	);

	public void Save
	(
			Object destination ,
			int persistFormat
	);

	@Override
	public void Seek
	(
			Object keyValues ,
			int seekOption
	);

	@Override
	public void set_AbsolutePage
	(
			int $value
	);

	@Override
	public void set_AbsolutePosition
	(
			int $value
	);

	@Override
	public void set_ActiveConnection
	(
			Object $value
	);

	@Override
	public void set_Bookmark
	(
			Object $value
	);

	@Override
	public void set_CacheSize
	(
			int $value
	);

	@Override
	public void set_Collect
	(
			Object index ,
			Object $value
	);

	@Override
	public void set_CursorLocation
	(
			int $value
	);

	@Override
	public void set_CursorType
	(
			int $value
	);

	@Override
	public void set_DataMember
	(
			String $value
	);

	@Override
	public void set_DataSource
	(
			Object $value
	);

	@Override
	public void set_Filter
	(
			Object $value
	);

	@Override
	public void set_Index
	(
			String $value
	);

	@Override
	public void set_LockType
	(
			int $value
	);

	@Override
	public void set_MarshalOptions
	(
			int $value
	);

	@Override
	public void set_MaxRecords
	(
			int $value
	);

	@Override
	public void set_PageSize
	(
			int $value
	);

	@Override
	public void set_Sort
	(
			String $value
	);

	@Override
	public void set_Source
	(
			Object $value
	);

	@Override
	public void set_StayInSync
	(
			boolean $value
	);

	@Override
	public boolean Supports
	(
			int cursorOptions
	);

	@Override
	public void Update
	(
			Object fields ,
			Object values
	);

	@Override
	public void UpdateBatch
	(
			int affectRecords
	);
}

// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): a tree node with a value and ordered children.
package com.veltera.plugins.editor.util;

import java.util.ArrayList;
import java.util.List;

public class TreeStructuredData<T> {

	private T data;
	private final List<TreeStructuredData<T>> items = new ArrayList<>();

	public TreeStructuredData() {
	}

	public TreeStructuredData(T data) {
		this.data = data;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public int getItemCount() {
		return items.size();
	}

	public TreeStructuredData<T> getItem(int index) {
		return items.get(index);
	}

	public void addItem(TreeStructuredData<T> item) {
		items.add(item);
	}
}

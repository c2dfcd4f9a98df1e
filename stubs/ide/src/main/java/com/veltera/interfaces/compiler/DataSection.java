// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): the records (level 01 and 77 items) of a data division section.
package com.veltera.interfaces.compiler;

import java.util.ArrayList;
import java.util.List;

public class DataSection implements IDataSection, IVariableDeclarationList {

	private record Item(String name) implements IVariableDeclaration {
		public String getName() {
			return name;
		}
	}

	private final List<IVariableDeclaration> items = new ArrayList<>();
	private int next;

	void add(String name) {
		items.add(new Item(name));
	}

	public IVariableDeclarationList getVariableDeclarationList() {
		return this;
	}

	public IVariableDeclaration getFirst() {
		next = 0;
		return getNext();
	}

	public IVariableDeclaration getNext() {
		return next < items.size() ? items.get(next++) : null;
	}
}

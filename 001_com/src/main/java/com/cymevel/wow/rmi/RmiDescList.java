/*
 * Batch of queued call descriptors that travels as one externalizable unit: a count, then each
 * descriptor's own encoding in insertion order. The invocation handler appends to it while
 * buffering, sends it as a single remote argument, and clears it after a successful send.
 */
package com.cymevel.wow.rmi;

import com.veltera.rmi.IsExternalizable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Enumeration;
import java.util.Vector;

public class RmiDescList implements IsExternalizable {

	private Vector<RmiDesc> descs;

	public RmiDescList() {
		descs = new Vector<RmiDesc>();
	}

	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeInt(descs.size());
		for (RmiDesc desc : descs) {
			desc.writeExternal(out);
		}
	}

	public void readExternal(ObjectInput in) throws IOException,
			ClassNotFoundException {
		// Reading replaces the contents rather than appending.
		descs.clear();
		// A negative count leaves the list empty, because the loop never runs.
		int size = in.readInt();
		RmiDesc desc;
		for (int i = 0; i < size; i++) {
			desc = new RmiDesc();
			desc.readExternal(in);
			descs.addElement(desc);
		}
	}

	public void addDesc(final RmiDesc desc) {
		descs.addElement(desc);
	}

	public boolean isEmpty() {
		return descs.isEmpty();
	}

	public void clear() {
		descs.clear();
	}

	public Enumeration<RmiDesc> elements() {
		return descs.elements();
	}
}

// Stand-in for the maker's COBOL runtime (not served by any registry): string codec for the wire and the XML parser factory.
package com.veltera.rts;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.charset.StandardCharsets;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class RtsUtil {
	/** Writes the UTF-8 byte count (-1 for null), then the bytes; unlike writeUTF, any length. */
	public static void writeUTFOptmz(String s, ObjectOutput out) throws IOException {
		if (s == null) {
			out.writeInt(-1);
			return;
		}
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		out.writeInt(b.length);
		out.write(b);
	}

	public static String readUTFOptmz(ObjectInput in) throws IOException {
		int n = in.readInt();
		if (n < 0)
			return null;
		byte[] b = new byte[n];
		in.readFully(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	/** A factory for the form definitions: plain XML, no external entities or DTDs fetched. */
	public static DocumentBuilderFactory newDocumentBuilderFactory() {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
		dbf.setIgnoringComments(true);
		return dbf;
	}
}

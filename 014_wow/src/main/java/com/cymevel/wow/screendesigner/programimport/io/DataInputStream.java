/*
 * Reads a binary file whose numbers are stored little-endian, on top of the big-endian
 * java.io.DataInputStream, and keeps a running byte count in position. Each helper adds its own
 * width to position, calls an inherited big-endian read and swaps the bytes. Position therefore
 * stays right only while callers use these helpers rather than the inherited read methods. Strings
 * are either null-terminated or carry a length prefix, and are decoded with the construction
 * charset unless another is passed. fileVersion is kept for the model readers, which branch on it
 * to pick field layouts.
 */
package com.cymevel.wow.screendesigner.programimport.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

public class DataInputStream extends java.io.DataInputStream {
	/**
	 * Default decoding for the overloads that take no charset.
	 */
	public final Charset charset;
	/**
	 * Bytes consumed so far through the helpers of this class; reads made through inherited
	 * methods are not counted.
	 */
	public long position;
	/**
	 * Left at 0 until a caller sets it; at 0 every fileVersion test in the model readers treats
	 * the data as below each threshold it checks.
	 */
	public int fileVersion;
	
	public DataInputStream(InputStream in, Charset charset) {
		super(in);
		
		position = 0;
		fileVersion = 0;
		
		this.charset = charset;
	}
	
	/**
	 * Reads a little-endian two-byte character, like the other numbers of the file.
	 */
	public char readUnicodeChar() throws IOException {
		position += 2;
		// readChar assembles the bytes big-endian, so bytes 0x41 0x00 give 0x4100 and the swap
		// yields 0x0041.
		return Character.reverseBytes(readChar());
	}
	
	public String readString() throws IOException {
		return readString(charset);
	}
	
	public String readString(Charset charset) throws IOException {
		// Starts at 64 bytes and doubles when full, so a string of any length fits; the
		// terminating zero is not stored.
		byte[] buffer = new byte[64];
		int length = 0;
		
		while (true) {
			// Counted before the read, so the zero terminator is included in position as well.
			position += 1;
			byte c = readByte();
			
			// A zero byte ends the string; a zero as the very first byte yields an empty string.
			if (c == 0)
				return new String(buffer, 0, length, charset);
			
			if (length >= buffer.length)
				buffer = Arrays.copyOf(buffer, buffer.length * 2);
			
			buffer[length++] = c;
		}
	}
	
	public String readStringWithLength() throws IOException {
		return readStringWithLength(0, charset);
	}
	
	public String readStringWithLength(int lengthSize) throws IOException {
		return readStringWithLength(lengthSize, charset);
	}
	
	/**
	 * lengthSize picks the prefix: 1 reads one unsigned byte (0 to 255), 2 reads a little-endian
	 * unsigned short, and any other value uses the escaped form below; prefix and body both add to
	 * position.
	 */
	public String readStringWithLength(int lengthSize, Charset charset) throws IOException {
		int length;
		
		switch (lengthSize) {
		case 1:
			position += 1;
			length = readUnsignedByte();
			break;
			
		case 2:
			length = readLittleEndianUnsignedShort();
			break;
			
		// Escaped form: a byte below 255 is the length itself, while 255 means a two-byte length
		// follows, so bytes FF 2C 01 give 0x012C, a 300-byte body.
		default:
			position += 1;
			length = readUnsignedByte();
			
			if (length == 255) {
				length = readLittleEndianUnsignedShort();
			}
		}
		
		// A zero length reads no body bytes.
		if (length == 0)
			return "";
		
		byte[] buffer = new byte[length];
		readInto(buffer);
		
		return new String(buffer, charset);
	}
	
	/**
	 * Fills the whole buffer, looping because one read may return fewer bytes than asked; end of
	 * stream before the buffer is full throws EOFException.
	 */
	public void readInto(byte[] buffer) throws IOException {
		int bytes = buffer.length;
		
		while (bytes > 0) {
			int bytesRead = read(buffer, buffer.length - bytes, bytes);
			position += bytesRead;
			
			if (bytesRead < 0)
				throw new EOFException();
			
			bytes -= bytesRead;
		}
	}
	
	/**
	 * skipBytes may skip fewer bytes than asked, so the loop retries until n is met, and a return
	 * of 0 is treated as end of stream; n of 0 or less skips nothing.
	 */
	public void safeSkipBytes(int n) throws IOException {
		int totalSkipped = n;
		
		while (totalSkipped > 0) {
			int skipped = skipBytes(totalSkipped);
			position += skipped;
			
			if (skipped <= 0)
				throw new EOFException();
			
			totalSkipped -= skipped;
		}
	}
	
	/**
	 * Reads a flag stored in 1, 2 or 4 bytes, true when any bit is set; any other width skips that
	 * many bytes and returns false, so a width of 0 reads nothing.
	 */
	public boolean readBoolean(int bytes) throws IOException {
		boolean value;
		
		switch (bytes) {
		case 1:
			position += 1;
			value = readUnsignedByte() != 0;
			break;
			
		case 2:
			value = readLittleEndianUnsignedShort() != 0;
			break;
			
		case 4:
			value = readLittleEndianInt() != 0;
			break;
			
		default:
			safeSkipBytes(bytes);
			value = false;
			break;
		}
		
		return value;
	}
	
	/**
	 * Keeps the sign, so bytes FF FF give -1, where readLittleEndianUnsignedShort gives 65535.
	 */
	public short readLittleEndianShort() throws IOException {
		position += 2;
		return reverse(readShort());
	}
	
	public int readLittleEndianUnsignedShort() throws IOException {
		position += 2;
		// Shifted into the high half so the int byte swap yields the unsigned 16-bit value
		return reverse(readUnsignedShort() << 16);
	}
	
	public int readLittleEndianInt() throws IOException {
		position += 4;
		return reverse(readInt());
	}
	
	/**
	 * Swaps the two bytes, turning 0x3412 into 0x1234; the mask after the shift stops sign
	 * extension from filling the low byte.
	 */
	private short reverse(short value) {
		return (short) ((value & 0xFF) << 8 | (value >> 8) & 0xFF);
	}
	
	/**
	 * Reverses all four bytes; the 0x34120000 from the unsigned-short path becomes 0x00001234, the
	 * unsigned value in the low half.
	 */
	private int reverse(int value) {
		return (value & 0xFF) << 24 | (value & 0xFF00) << 8 | (value& 0xFF0000) >> 8 | (value >> 24) & 0xFF;
	}
}

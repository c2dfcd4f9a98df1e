package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.programimport.ConverterParameter;
import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Program level class.
 */
public class Project {
	/**
	 * Version 4 fileVersion number.
	 */
	public static final int VERSION_4 = 103;

	/**
	 * Version 9 fileVersion number.
	 */
	public static final int VERSION_9 = 108;

	/**
	 * Version 10 fileVersion number.
	 */
	public static final int VERSION_10 = 110;

	/**
	 * Version 11 fileVersion number.
	 */
	public static final int VERSION_11 = 113;

	/**
	 * Version 12 fileVersion number.
	 */
	public static final int VERSION_12 = 115;

	/**
	 * List of supported fileVersion numbers.
	 */
	private static short[] SUPPORTED_VERSIONS = { VERSION_4, VERSION_9, VERSION_10, VERSION_11, VERSION_12 };

	/**
	 * Description of the program.
	 */
	public String description;
	/**
	 * True if old style paragraph names are generated.
	 */
	public boolean generateOldStyleParagraphsNames = true;
	/**
	 * True if old style working storage guard names are generated.
	 */
	public boolean generateOldStyleWorkingStorageGuardNames = true;
	/**
	 * True if short control handle names are generated.
	 */
	public boolean generateShortControlHandles = true;
	/**
	 * True if generate full size names for the Procedure Division paragraphs.
	 */
	public boolean generateUntruncatedParagraphsNames = true;
	/**
	 * Treatment of menu names at code generation.
	 */
	public int menuNameGeneration = 1;
	/**
	 * Cobol name of the program.
	 */
	public String cobolName;
	/**
	 * Name of the program.
	 */
	public String name;
	/**
	 * Version of the Acu Workbench file that contains this program.
	 */
	public int version;

	/**
	 * Paragraphs in this program (Identification Division, Program-Initialization,
	 * Program-Shutdown, etc.), stored as events.
	 */
	public HashMap<Integer, Event> events = new HashMap<>();

	/**
	 * Forms of this program.
	 */
	public final ArrayList<Form> forms = new ArrayList<>();

	/**
	 * Load program from file.
	 *
	 * @param path
	 *            program file path
	 * @param charset
	 *            charset of the file
	 * @return Program
	 * @throws IOException
	 *             Found exception related to file input/output.
	 * @throws UnsupportedVersionException
	 *             Unsupported version of Readers.
	 */
	public static Project fromFile(String path, Charset charset, ConverterParameter parameter)
			throws IOException, UnsupportedVersionException {
		// Form paths in the program file are relative and are resolved against this file's
		// directory.
		String directory = Paths.get(path).toAbsolutePath().getParent().toString();
		DataInputStream stream = new DataInputStream(new FileInputStream(path), charset);

		try {
			return new Project(directory, stream, parameter);
		} catch (Throwable e) {
			stream.close();
			throw e;
		}
	}

	/**
	 * Reads the program record in file order, loading every listed form file along the way, and
	 * closes the stream after the paragraph events.
	 */
	public Project(String directory, DataInputStream stream, ConverterParameter parameter)
			throws IOException, UnsupportedVersionException {
		// Initialize events.
		Event.put(events, 0, "Identification Division");
		// Ids here must match those read by Event.updateFromStream.
		Event.put(events, 1, "Configuration Section");
		Event.put(events, 2, "Special-Names");
		Event.put(events, 3, "Input-Output Section");
		Event.put(events, 4, "File-Control");
		Event.put(events, 5, "I-O Control");
		Event.put(events, 6, "File Section");
		Event.put(events, 7, "Working-Storage Section");
		Event.put(events, 8, "Linkage Section");
		Event.put(events, 9, "Communication Section");
		Event.put(events, 10, "Screen Section");
		Event.put(events, 11, "Declaratives");
		Event.put(events, 12, "Procedure Division");
		Event.put(events, 13, "Program-Initialization");
		Event.put(events, 14, "Program-Shutdown");

		// Checking opened programs version.
		version = stream.fileVersion = stream.readLittleEndianUnsignedShort();

		// Unlike Form, the version is read unsigned here, and it must still equal a listed value
		// exactly.
		boolean supported = false;
		for (short supportedVersion : SUPPORTED_VERSIONS) {
			if (supportedVersion == version) {
				supported = true;
				break;
			}
		}
		if (!supported) {
			throw new UnsupportedVersionException();
		}

		// Reading program data.
		name = stream.readStringWithLength();
		// The COBOL name is always stored upper-cased.
		cobolName = stream.readStringWithLength().toUpperCase();
		description = stream.readStringWithLength();
		stream.safeSkipBytes(4);
		generateShortControlHandles = stream.readBoolean(2);

		// Versions after 4 carry the naming flags. Version 10 adds four bytes, and version 12 adds
		// four more.
		if (version > VERSION_4) {
			stream.safeSkipBytes(4);
			generateOldStyleParagraphsNames = stream.readBoolean(2);
			generateUntruncatedParagraphsNames = stream.readBoolean(2);
			stream.safeSkipBytes(2);
			generateOldStyleWorkingStorageGuardNames = stream.readBoolean(2);
			menuNameGeneration = stream.readLittleEndianShort();

			if (version >= VERSION_10) {
				stream.safeSkipBytes(4);

				if (version >= VERSION_12)
					stream.safeSkipBytes(4);
			}
		}

		// These two strings are read only to advance the stream.
		stream.readStringWithLength(); // programReference
		stream.readStringWithLength(); // helpFileName

		stream.safeSkipBytes(2 + 2 + 2); // Skip unused fields.

		/* Getting screen list. */
		int totalForms = stream.readLittleEndianUnsignedShort();

		// Each entry is a two-byte startup flag followed by a relative path, and the form file is
		// read at once.
		for (int x = 0; x < totalForms; x++) {
			boolean startup = stream.readBoolean(2);
			String relPath = "";

			// An invalid path or a missing form file is logged and that form is skipped. Other I/O
			// errors, or an unsupported form version, abort the whole project load.
			try {
				relPath = stream.readStringWithLength();
				Form newForm = Form.fromFile(Paths.get(directory, relPath).toString(), stream.charset, parameter);
				newForm.showAtStartup = startup;

				forms.add(newForm);
			} catch (InvalidPathException e) {
				// The directory is reported instead when no path text was read.
				String relPathOrDirectory = (relPath != null && relPath.length() > 0) ? relPath : directory;
				PluginUtilities.log(new Status(IStatus.ERROR, "com.cymevel.wow.screendesigner",
						"'" + relPathOrDirectory + "' " + Bundle.getString("contains_invalid_path_lbl")));
			} catch (FileNotFoundException e) {
				PluginUtilities.log(new Status(IStatus.ERROR, "com.cymevel.wow.screendesigner", e.getMessage(), e));
			}
		}

		// The paragraph code follows the form list.
		Event.updateFromStream(events, stream);
		stream.close();
	}
}

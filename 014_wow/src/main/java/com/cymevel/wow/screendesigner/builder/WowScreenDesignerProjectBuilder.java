/*
 * Generates program sources from the .wsp screen program files in a project's screen folder, and
 * maps lines of generated sources back to the screen program they came from. build passes the
 * constructor's timestamp flag to generateAll, which collects the screen programs and runs a
 * CodeGenerator on each. getScreenProgramLocation reads a generated file up to a given line and
 * scans back for the nearest marker comment to build a SourceLocation. getScreenProgramFile finds
 * the screen program that shares a file's base name. Workspace and I/O exceptions are swallowed,
 * so a failure shows up as a skipped file or a null result.
 */
package com.cymevel.wow.screendesigner.builder;

import com.veltera.interfaces.compiler.IError;
import com.veltera.plugins.editor.VelteraEditor;
import com.veltera.plugins.editor.builder.IVelteraProjectBuilder;
import com.veltera.plugins.editor.builder.SourceLocation;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.CodeGenerator;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.propertysheet.PropertyDescriptorRegistry;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;

public class WowScreenDesignerProjectBuilder implements IVelteraProjectBuilder {

	/**
	 * Maps the code that follows a WOWCOD marker to the area name placed after the comma in the
	 * SourceLocation "other" value; a code not in the map yields null, which is concatenated as
	 * the text "null". The map is unmodifiable.
	 */
	private static final Map<String, String> areaNames;
	static {
		Map<String, String> names = new HashMap<>();
		names.put("WOWIDD", "_01_idDiv");
		names.put("WOWCFS", "_02_confSec");
		names.put("WOWSPN", "_03_specNs");
		names.put("WOWIOS", "_04_ioSec");
		names.put("WOWFCT", "_05_fileCtl");
		names.put("WOWICT", "_06_ioCtl");
		names.put("WOWFLS", "_07_fileSec");
		names.put("WOWPWS", "_08_wrkSec");
		names.put("WOWLNS", "_09_lnkSec");
		names.put("WOWSCS", "_11_scrSec");
		names.put("WOWDCL", "_12_decls");
		names.put("WOWPPI", "_14_progInit");
		names.put("WOWPPS", "_15_progSd");
		names.put("WOWPPR", "_13_procDiv");
		areaNames = Collections.unmodifiableMap(names);
	}

	/**
	 * When true, generateAll regenerates a screen only if its .wsp file is newer than the
	 * generated program; the no-argument constructor sets it to true.
	 */
	private boolean checkTimestamp;

	public WowScreenDesignerProjectBuilder() {
		this(true);
	}

	public WowScreenDesignerProjectBuilder(boolean checkTimestamp) {
		super();
		this.checkTimestamp = checkTimestamp;
	}

	@Override
	public void build(IProject project, IProgressMonitor monitor) {
		generateAll(project, checkTimestamp, monitor);
	}

	/**
	 * Progress is sized at two units per screen: one after the generator is built and one after
	 * generation or skipping. A CoreException while listing the folder keeps the screens collected
	 * so far and continues with them.
	 */
	public void generateAll(
			IProject project,
			boolean checkTimestamp,
			IProgressMonitor monitor) {
		// collect screen programs
		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}
		List<ScreenProgram> screens = new ArrayList<ScreenProgram>();
		try {
			IContainer container = PluginUtilities.getScreenFolder(project);
			if (container != null) {
				IResource[] resources = container.members();
				for (int i = 0; i < resources.length; i++) {
					if (resources[i].getType() == IResource.FILE) {
						IFile file = (IFile) resources[i];
						if (file.getFileExtension() != null && file.getFileExtension().equals("wsp")) {
							screens.add(PropertyDescriptorRegistry.getScreenProgram(file));
						}
					}
				}
			}
		} catch (CoreException e) {
			// ignore
		}
		monitor.beginTask(
				Bundle.getString("generate_cobol_sources_lbl") + "...",
				screens.size() * 2);
		try {
			while (!screens.isEmpty()) {
				// Cancellation is checked before each screen; the finally block still calls done
				// on the monitor.
				if (monitor != null && monitor.isCanceled()) {
					throw new OperationCanceledException();
				}
				// Removing from the front consumes the list, so the loop ends once every collected
				// screen has been handled.
				ScreenProgram screen = screens.remove(0);
				IFile sourceFile = screen.getFile();
				monitor.subTask(Bundle.getString("load_lbl") + " '" + screen.getFile().getName() + "'");
				CodeGenerator cg = new CodeGenerator(screen);
				monitor.worked(1);
				IFile targetFile = null;
				try {
					// If the program file cannot be resolved, targetFile stays null and the
					// comparison below falls back to Integer.MIN_VALUE.
					targetFile = cg.getProgramFile();
				} catch (CoreException e) {
					// ignore
				}
				boolean canGenerate = true;
				// compare timestamp of screen program file and generated program file
				if (checkTimestamp) {
					// File.lastModified returns 0 for a missing file and a non-negative time
					// otherwise, so a null target always allows generation. The test is strict:
					// source 1000 against target 1000 skips the screen, and source 2000 against
					// target 1000 regenerates it.
					canGenerate = new File(sourceFile.getLocationURI())
							.lastModified() > (targetFile != null ? new File(targetFile.getLocationURI()).lastModified()
									: Integer.MIN_VALUE);
				}
				if (canGenerate) {
					monitor.subTask(
							Bundle.getString("generate_lbl")
									+ " '" + screen.getProgramName() + "' "
									+ Bundle.getString("file_lbl") + "...");
					cg.generate();
				}
				monitor.worked(1);
			}
		} finally {
			monitor.done();
		}
	}

	@Override
	public void clean(IProject project, IProgressMonitor monitor) {
		// Nothing is removed; the monitor is only marked done.
		if (monitor != null) {
			monitor.done();
		}
	}

	@Override
	public SourceLocation getScreenProgramLocation(IFile iclFile,
			IError error) {
		// Error number 152 gives no location; every other error is resolved by its line number.
		if (error.getErrorNumber() != 152) {
			return getScreenProgramLocation(iclFile, error.getLineNumber());
		}
		return null;
	}

	@Override
	public SourceLocation getScreenProgramLocation(IFile iclFile,
			int lineNumber) {
		// The program name depends on the extension, which keeps its dot: .prd and .wrk files read
		// it from a persistent property, and .cbl files use the base name, so "PAY01.cbl" gives
		// "PAY01". Any other extension, or none, returns null.
		String programName = null;
		String fileName = iclFile.getName();
		String extension = null;
		int extensionPos = fileName.lastIndexOf('.');
		if (extensionPos >= 0) {
			extension = fileName.substring(extensionPos);
		}
		if (".prd".equals(extension) || ".wrk".equals(extension)) {
			programName = PluginUtilities.getPersistentProperty(iclFile, "Default", "veltera.copyfile.progname");
		} else if (".cbl".equals(extension)) {
			programName = fileName.substring(0, extensionPos);
		}
		if (programName == null) {
			return null;
		}
		// look up the screen program file named after the program
		try {
			IFile screenProgramFile = null;
			IContainer folder = PluginUtilities.getScreenFolder(iclFile.getProject());
			if (folder != null) {
				screenProgramFile = PluginUtilities.getScreenFolder(iclFile.getProject())
						.getFile(new Path(programName + "." + "wsp"));
			}
			if (screenProgramFile == null || !screenProgramFile.exists()) {
				return null;
			}
			ScreenProgram screenProgram = PropertyDescriptorRegistry.getScreenProgram(screenProgramFile);
			if (screenProgram == null) {
				return null;
			}
			// The stream is closed in the finally block below, whether reading succeeds or fails.
			InputStream stream = iclFile.getContents();
			List<String> lines = new ArrayList<String>();
			final LineNumberReader reader = new LineNumberReader(new InputStreamReader(stream));
			String tag = null;
			String other = null;
			int offset = 1;
			try {
				// read stream up to the error line
				String line = reader.readLine();
				while (line != null && lineNumber >= reader.getLineNumber()) {
					lines.add(line);
					line = reader.readLine();
				}
				// Search the error line from last one
				for (int i = lines.size() - 1; i >= 0; --i) {
					line = lines.get(i);
					// A marker line has more than seven characters and '*' at index 6, and its
					// first six characters are the tag. Only the three tags below set tag; other
					// marker lines are passed over.
					if (line.length() > 7 && line.charAt(6) == '*') {
						String str = line.substring(0, 6);
						switch (str) {
						case "WOWCOD":
							tag = str;
							// The text after the '*' is trimmed before lookup, so trailing spaces
							// do not prevent a match.
							str = line.substring(7).trim();
							other = areaNames.get(str);
							break;
						case "WOWEWS":
						case "WOWEVT":
							tag = str;
							str = line.substring(7);
							// The name is the last space-separated word of the declaration,
							// without its period: "01 WS-AREA." gives "WS-AREA". If no earlier
							// line ends with a period, other stays null.
							if (str.startsWith("common")) {
								other = str.trim();
							} else {
								// find last data declaration. Its name is stored into the "other" variable
								for (int ii = i - 1; ii >= 0; --ii) {
									str = lines.get(ii).trim();
									if (str.endsWith(".")) {
										int pos = str.lastIndexOf(' ');
										if (pos >= 0) {
											other = str.substring(pos + 1, str.length() - 1);
										} else {
											other = str.substring(0, str.length() - 1);
										}
										break;
									}
								}
							}
							break;
						}
					}
					// The first tagged line found, which is the one nearest the error line,
					// decides the result; the value is "tag,other", for example
					// "WOWCOD,_08_wrkSec".
					if (tag != null) {
						SourceLocation ret = new SourceLocation(screenProgram.getFile(), offset);
						ret.setOther(tag + "," + other);
						return ret;
					}
					++offset;
				}
			} catch (IOException e) {
				// ignore
			} finally {
				try {
					stream.close();
				} catch (IOException e) {
					// ignore
				}
			}
		} catch (CoreException e) {
			// ignore
		}
		// Reached when no tagged marker lies at or above the error line, or when an exception was
		// swallowed.
		return null;
	}

	@Override
	public IFile getScreenProgramFile(IFile iclFile) {
		// The screen program file has the same base name as the given file
		final String wspname;
		// The base name runs up to the last dot, so "PAY01.prd" maps to "PAY01.wsp"; a name
		// without a dot is used whole.
		String name = iclFile.getName();
		int pos = name.lastIndexOf('.');
		if (pos >= 0) {
			wspname = name.substring(0, pos);
		} else {
			wspname = name;
		}
		try {
			IFile screenProgramFile = null;
			IContainer screens = PluginUtilities.getScreenFolder(iclFile.getProject());
			if (screens != null) {
				screenProgramFile = PluginUtilities.getScreenFolder(iclFile.getProject())
						.getFile(new Path(wspname + "." + "wsp"));
			}
			// Null is returned when there is no screen folder or when no file of that name exists
			// in it.
			if (screenProgramFile == null || !screenProgramFile.exists()) {
				return null;
			}
			return screenProgramFile;
		} catch (CoreException e) {
			// ignore
		}
		return null;
	}

	@Override
	public VelteraEditor getVelteraEditor(IFile file) {
		return null;
	}
}

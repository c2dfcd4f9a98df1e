// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): compiles COBOL programs: runs the registered project builders, checks each
// program with GnuCOBOL (cobc -fsyntax-only) and puts its errors as problem markers on the files the project builders map them to. As the COBOL
// nature's builder, it runs the project builders when the workspace builds.
package com.veltera.plugins.editor.builder;

import com.veltera.interfaces.compiler.CobolError;
import com.veltera.interfaces.compiler.IError;
import com.veltera.interfaces.compiler.PreProcessor;
import com.veltera.plugins.editor.VelteraEditorPlugin;
import com.veltera.plugins.editor.util.PluginUtilities;
import com.veltera.plugins.editor.util.ProjectFileFinder;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubMonitor;

public class VelteraBuilder extends IncrementalProjectBuilder {

	/** The id of the builder in a COBOL project's build spec. */
	public static final String ID = VelteraEditorPlugin.PLUGIN_ID + ".VelteraBuilder";

	/** Marker attribute: the compiled program the error was found in, so that its next compile removes the marker. */
	private static final String COMPILED_FILE = "compiledFile";
	/** A message of cobc: "file:line: error: text" (or warning, note). */
	private static final Pattern MESSAGE = Pattern.compile("(.+?):(\\d+):\\s*(?:(error|warning|note):)?\\s*(.*)");

	/** The objects named by the class attribute of the elements of an extension point of this plug-in. */
	public static <T> List<T> getExtensions(String point, Class<T> type) {
		List<T> list = new ArrayList<>();
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(VelteraEditorPlugin.PLUGIN_ID, point)) {
			try {
				list.add(type.cast(e.createExecutableExtension("class")));
			} catch (CoreException | ClassCastException ex) {
				PluginUtilities.log(ex);
			}
		}
		return list;
	}

	/** A workspace build (Build Automatically, Build Project): the registered project builders bring the project up to date. */
	protected IProject[] build(int kind, Map<String, String> args, IProgressMonitor monitor) throws CoreException {
		buildFiles(new IFile[0], getProject(), null, null, monitor, -1, false, null);
		return null;
	}

	/**
	 * Compiles files of project with the settings of settingMode, in sourceDir (project-relative; null: each
	 * file's folder), with extraOptions for the compiler (may be null), after the registered project builders
	 * have built the project. At most maxErrors (-1: all) errors of a file become markers.
	 *
	 * @return the number of files compiled without errors and the number of those with errors
	 */
	public static int[] buildFiles(IFile[] files, IProject project, String settingMode, String sourceDir, IProgressMonitor monitor,
			int maxErrors, boolean debug, String[] extraOptions) throws CoreException {
		List<IVelteraProjectBuilder> builders = getExtensions("projectBuilders", IVelteraProjectBuilder.class);
		SubMonitor sub = SubMonitor.convert(monitor, "Compiling", builders.size() + files.length);
		for (IVelteraProjectBuilder builder : builders) {
			builder.build(project, sub.split(1));
		}
		int[] result = new int[2];
		for (IFile file : files) {
			sub.split(1);
			sub.subTask(file.getName());
			File dir = sourceDir != null ? project.getLocation().append(sourceDir).toFile() : null;
			if (dir == null || !dir.isDirectory()) {
				dir = file.getLocation().toFile().getParentFile();
			}
			List<IError> errors = check(file, project, settingMode, dir, debug, extraOptions);
			mark(file, project, errors, builders, maxErrors);
			result[errors.stream().anyMatch(e -> !e.isWarning()) ? 1 : 0]++;
		}
		return result;
	}

	/** The errors cobc finds in file; without cobc those of following the COPY statements. */
	private static List<IError> check(IFile file, IProject project, String settingMode, File dir, boolean debug, String[] extraOptions)
			throws CoreException {
		List<IError> errors = new ArrayList<>();
		String path = file.getLocation().toOSString();
		File cobc = null;
		for (String d : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator)) {
			if (cobc == null && new File(d, "cobc").canExecute()) cobc = new File(d, "cobc");
		}
		if (cobc == null) {
			PreProcessor pp = new PreProcessor(path, "", new ArrayList<>(), errors, new ProjectFileFinder(project));
			pp.start(new InputStreamReader(file.getContents(), Charset.forName(file.getCharset())), null);
			while (pp.getLine(null) >= 0);
			pp.closeSource();
			return errors;
		}
		// every error (cobc stops after 128 by default); buildFiles limits the markers
		List<String> cmd = new ArrayList<>(Arrays.asList(cobc.getPath(), "-fsyntax-only", "-std=rm", "-fmax-errors=" + Integer.MAX_VALUE));
		if (debug) cmd.add("-g");
		cmd.add("-I");
		cmd.add(PluginUtilities.getFirstLocalCopyFolder(project).getLocation().toOSString());
		for (String d : PluginUtilities.getPathIterable(PluginUtilities.getAbsoluteSourcePath(project, settingMode))) {
			cmd.add("-I");
			cmd.add(d);
		}
		if (extraOptions != null) cmd.addAll(Arrays.asList(extraOptions));
		cmd.add(path);
		StringBuilder other = new StringBuilder();
		try {
			Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
			try (BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
				for (String line; (line = out.readLine()) != null;) {
					Matcher m = MESSAGE.matcher(line);
					if (!m.matches()) {
						other.append(line).append(' ');
					} else if (!"note".equals(m.group(3))) {
						String f = new File(m.group(1)).isAbsolute() ? m.group(1) : new File(dir, m.group(1)).getPath();
						errors.add(new CobolError(0, f, Integer.parseInt(m.group(2)), m.group(4), "warning".equals(m.group(3))));
					}
				}
			}
			if (p.waitFor() != 0 && errors.stream().allMatch(IError::isWarning)) {
				errors.add(new CobolError(0, path, 1, other.toString().trim(), false));
			}
		} catch (IOException | InterruptedException e) {
			throw new CoreException(new Status(IStatus.ERROR, VelteraEditorPlugin.PLUGIN_ID, "Cannot run " + cmd, e));
		}
		return errors;
	}

	/** Replaces the markers of the last compile of file by markers of errors, placed where the project builders map them. */
	private static void mark(IFile file, IProject project, List<IError> errors, List<IVelteraProjectBuilder> builders, int maxErrors)
			throws CoreException {
		String compiled = file.getFullPath().toString();
		for (IMarker marker : project.findMarkers(VelteraEditorPlugin.PROBLEM_MARKER, false, IResource.DEPTH_INFINITE)) {
			if (compiled.equals(marker.getAttribute(COMPILED_FILE, null))) marker.delete();
		}
		for (int i = 0; i < errors.size() && (maxErrors < 0 || i < maxErrors); i++) {
			IError error = errors.get(i);
			IFile errorFile = PluginUtilities.getFileForLocation(error.getFileName());
			SourceLocation location = null;
			for (int j = 0; errorFile != null && location == null && j < builders.size(); j++) {
				location = builders.get(j).getScreenProgramLocation(errorFile, error);
			}
			IFile target = location != null ? location.getFile() : errorFile != null ? errorFile : file;
			String message = error.getMessage();
			if (!target.equals(errorFile)) {
				message += " (" + new File(error.getFileName()).getName() + ":" + error.getLineNumber() + ")";
			}
			IMarker marker = target.createMarker(VelteraEditorPlugin.PROBLEM_MARKER);
			marker.setAttributes(new String[] { IMarker.MESSAGE, IMarker.SEVERITY, IMarker.LINE_NUMBER, "other", COMPILED_FILE },
					new Object[] { message, error.isWarning() ? IMarker.SEVERITY_WARNING : IMarker.SEVERITY_ERROR,
							location != null ? location.getLineNumber() : target.equals(errorFile) ? error.getLineNumber() : 1,
							location != null ? location.getOther() : null, compiled });
		}
	}
}

// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): static helpers for COBOL projects (folders, files, settings, navigator, logging).
package com.veltera.plugins.editor.util;

import com.veltera.interfaces.compiler.ICompiler;
import com.veltera.interfaces.compiler.IError;
import com.veltera.interfaces.compiler.IPcc;
import com.veltera.plugins.editor.util.intf.Factory;
import com.veltera.plugins.editor.VelteraEditorPlugin;
import com.veltera.plugins.editor.views.IVelteraNavigator;
import com.veltera.plugins.editor.views.VelteraNavigator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class PluginUtilities {

	/** Settings (persistent properties) of a COBOL project; the qualifier is the setting mode. */
	public static final String DEFAULT_SETTING = "Default";
	public static final String SOURCE_DIR = "sourcedir";
	public static final String SCREEN_DIR = "screendir";
	public static final String RESOURCES_DIR = "resourcesdir";
	/** Copy search path and class path: ";"-separated, project-relative or absolute. */
	public static final String COPY_PATH = "-sp=";
	public static final String CLASS_PATH = "-cp=";
	public static final String SETTING_MODE = "settingmode";
	/** The file the project settings are saved to by saveProjectOptions. */
	public static final String OPTIONS_FILE = ".velteraoptions";

	public static final Comparator<String> ignoreCaseComparator = String.CASE_INSENSITIVE_ORDER;

	// ---- folders

	private static IContainer getFolder(IProject project, String key, String dflt) {
		String dir = getPersistentProperty(project, DEFAULT_SETTING, key);
		if (dir == null) {
			dir = dflt;
		}
		return dir.isEmpty() || dir.equals(".") ? project : project.getFolder(dir);
	}

	/** The folder holding the screen programs, or null if the project has none. */
	public static IContainer getScreenFolder(IProject project) throws CoreException {
		IContainer folder = getFolder(project, SCREEN_DIR, "wow");
		return folder.exists() ? folder : null;
	}

	/** The folder of the program sources (the project itself if it has no source folder). */
	public static IContainer getSourceFolder(IProject project) throws CoreException {
		IContainer folder = getFolder(project, SOURCE_DIR, "source");
		return folder.exists() ? folder : project;
	}

	/** The first folder of the copy search path that lies in the project, else the source folder. */
	public static IContainer getFirstLocalCopyFolder(IProject project) throws CoreException {
		for (String dir : getPathIterable(getPersistentProperty(project, getCurrentSettingMode(project), COPY_PATH, true))) {
			if (!new Path(dir).isAbsolute()) {
				IContainer folder = dir.equals(".") ? project : project.getFolder(dir);
				if (folder.exists()) {
					return folder;
				}
			}
		}
		return getSourceFolder(project);
	}

	public static IFolder getResourcesFolder(IProject project) throws CoreException {
		String dir = getPersistentProperty(project, DEFAULT_SETTING, RESOURCES_DIR);
		return project.getFolder(dir != null ? dir : "resources");
	}

	public static boolean isScreenFolder(IContainer container) {
		try {
			return container.equals(getScreenFolder(container.getProject()));
		} catch (CoreException e) {
			return false;
		}
	}

	// ---- files

	public static IResource findMember(IContainer container, IPath path) {
		return container != null ? container.findMember(path) : null;
	}

	/** Writes contents to the file name in container, creating or overwriting it; force as in IFile.setContents. */
	public static IFile getFile(IContainer container, String name, boolean force, String contents) {
		IFile file = container.getFile(new Path(name));
		try {
			byte[] bytes = contents.getBytes(Charset.forName(container.exists() ? container.getDefaultCharset() : "UTF-8"));
			modifyFile(file, new ByteArrayInputStream(bytes), force, true);
		} catch (CoreException e) {
			log(e);
		}
		return file;
	}

	/** Creates an empty file. */
	public static boolean createFile(IFile file) throws CoreException {
		return createFile(file, new ByteArrayInputStream(new byte[0]), true);
	}

	public static boolean createFile(IFile file, InputStream contents, boolean force) throws CoreException {
		if (file.getParent() instanceof IFolder && !file.getParent().exists()) {
			createFolder((IFolder) file.getParent());
		}
		file.create(contents, force, null);
		return file.exists();
	}

	/** Creates the file as a link to location. */
	public static boolean createLinkFile(IFile file, URI location) throws CoreException {
		file.createLink(location, IResource.REPLACE, null);
		return file.exists();
	}

	/** Creates the folder and any missing parent folder. */
	public static void createFolder(IFolder folder) throws CoreException {
		if (folder.getParent() instanceof IFolder && !folder.getParent().exists()) {
			createFolder((IFolder) folder.getParent());
		}
		folder.create(true, true, null);
	}

	/** Replaces the contents of a file, creating it if it does not exist. */
	public static void modifyFile(IFile file, InputStream contents, boolean force, boolean keepHistory) throws CoreException {
		if (file.exists()) {
			file.setContents(contents, force, keepHistory, null);
		} else {
			createFile(file, contents, force);
		}
	}

	/** The workspace file at a file system location, or null. */
	public static IFile getFileForLocation(String location) {
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getFileForLocation(new Path(location));
		return file != null && file.exists() ? file : null;
	}

	/** prefix + the lowest number from 1 that gives no existing member + extension. */
	public static String getSuggestedFileName(IContainer container, String prefix, String extension) {
		int i = 1;
		while (container != null && container.findMember(prefix + i + extension) != null) {
			i++;
		}
		return prefix + i + extension;
	}

	// ---- settings

	public static String getPersistentProperty(IResource resource, String qualifier, String key) {
		try {
			return resource.getPersistentProperty(new QualifiedName(qualifier, key));
		} catch (CoreException e) {
			return null;
		}
	}

	/** As getPersistentProperty; with notNull an unset value is returned as "". */
	public static String getPersistentProperty(IResource resource, String qualifier, String key, boolean notNull) {
		String value = getPersistentProperty(resource, qualifier, key);
		return value == null && notNull ? "" : value;
	}

	public static void setPersistentProperty(IResource resource, String qualifier, String key, String value) {
		try {
			resource.setPersistentProperty(new QualifiedName(qualifier, key), value);
		} catch (CoreException e) {
			log(e);
		}
	}

	public static void removePersistentProperties(IFile file) {
		try {
			for (QualifiedName name : file.getPersistentProperties().keySet()) {
				file.setPersistentProperty(name, null);
			}
		} catch (CoreException e) {
			// the file is gone together with its properties
		}
	}

	/**
	 * Saves the settings of the project and of its resources to the options file in the project
	 * (lines "path|setting|key=value"), so they travel with the project.
	 */
	public static void saveProjectOptions(IProject project) {
		Properties options = new Properties();
		try {
			project.accept(res -> {
				if (res.exists()) {
					for (Map.Entry<QualifiedName, String> e : res.getPersistentProperties().entrySet()) {
						options.setProperty(res.getProjectRelativePath() + "|" + e.getKey().getQualifier() + "|"
								+ e.getKey().getLocalName(), e.getValue());
					}
				}
				return true;
			});
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			options.store(out, "COBOL project settings");
			modifyFile(project.getFile(OPTIONS_FILE), new ByteArrayInputStream(out.toByteArray()), true, false);
		} catch (Exception e) {
			log("Cannot save the settings of " + project.getName(), e);
		}
	}

	/** The setting mode used for builds, "Default" unless another is chosen. */
	public static String getCurrentSettingMode(IProject project) {
		String mode = getPersistentProperty(project, DEFAULT_SETTING, SETTING_MODE);
		return mode != null ? mode : DEFAULT_SETTING;
	}

	/** The copy search path of a setting with every entry made absolute, ";"-separated. */
	public static String getAbsoluteSourcePath(IProject project, String setting) {
		StringBuilder sb = new StringBuilder();
		for (String dir : getPathIterable(getPersistentProperty(project, setting, COPY_PATH, true))) {
			sb.append(sb.length() > 0 ? ";" : "").append(toAbsolute(project, dir));
		}
		return sb.toString();
	}

	private static String toAbsolute(IProject project, String dir) {
		return new Path(dir).isAbsolute() ? dir : project.getLocation().append(dir).toOSString();
	}

	/** The entries of a ";"- (or path separator-) separated list, without empty ones. */
	public static Iterable<String> getPathIterable(String path) {
		List<String> entries = new ArrayList<>();
		if (path != null) {
			for (String s : path.split(";|" + File.pathSeparator)) {
				if (!s.trim().isEmpty()) entries.add(s.trim());
			}
		}
		return entries;
	}

	// ---- navigator and editors

	public static IVelteraNavigator findStructuralNavigator() {
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window != null ? window.getActivePage() : null;
		IViewPart view = page != null ? page.findView(VelteraNavigator.ID) : null;
		return view instanceof IVelteraNavigator ? (IVelteraNavigator) view : null;
	}

	public static void refreshStructuralNavigator(IProject project) {
		Display.getDefault().asyncExec(() -> {
			IVelteraNavigator navigator = findStructuralNavigator();
			if (navigator != null) navigator.refresh(project);
		});
	}

	/** The open editor with this input and editor id, or null. */
	public static IEditorPart findEditor(IWorkbenchPage page, IEditorInput input, String editorId) {
		IEditorReference[] refs = page.findEditors(input, editorId, IWorkbenchPage.MATCH_INPUT | IWorkbenchPage.MATCH_ID);
		return refs.length > 0 ? refs[0].getEditor(true) : null;
	}

	// ---- install location and class path

	/** The file system location of an installed bundle (its folder or jar). */
	public static String getPluginInstallLocation(String bundleId) throws Exception {
		return FileLocator.getBundleFile(Platform.getBundle(bundleId)).getAbsolutePath();
	}

	/**
	 * The libraries a COBOL program runs with: the jars in this plug-in's "lib" folder, then
	 * (projectClasspath) the entries of the project's class path setting and (sourceFolder) the
	 * project's source folder, which holds the compiled programs.
	 */
	public static List<File> getVelteraLibraryFiles(IProject project, boolean projectClasspath, boolean sourceFolder) {
		List<File> files = new ArrayList<>();
		try {
			File[] jars = new File(getPluginInstallLocation(VelteraEditorPlugin.PLUGIN_ID), "lib").listFiles((d, n) -> n.endsWith(".jar"));
			if (jars != null) {
				for (File jar : jars) files.add(jar);
			}
		} catch (Exception e) {
			log(e);
		}
		if (project != null && projectClasspath) {
			for (String entry : getPathIterable(getPersistentProperty(project, getCurrentSettingMode(project), CLASS_PATH, true))) {
				files.add(new File(toAbsolute(project, entry)));
			}
		}
		if (project != null && sourceFolder) {
			try {
				files.add(getSourceFolder(project).getLocation().toFile());
			} catch (CoreException e) {
				log(e);
			}
		}
		return files;
	}

	// ---- COBOL analysis

	/** A reader on header + source + trailer (nulls are left out), optionally with tabs expanded to 8 columns and \r\n made \n. */
	public static StringReader getReader(String source, String header, String trailer, boolean expandTabs, boolean unixDelimiters) {
		StringBuilder sb = new StringBuilder();
		if (header != null) sb.append(header).append(getLineDelimiter());
		int col = 0;
		for (char c : source.toCharArray()) {
			if (c == '\t' && expandTabs) {
				do { sb.append(' '); } while (++col % 8 != 0);
			} else if (c == '\r' && unixDelimiters) {
				continue;
			} else {
				sb.append(c);
				col = c == '\n' ? 0 : col + 1;
			}
		}
		if (trailer != null) sb.append(getLineDelimiter()).append(trailer);
		return new StringReader(sb.toString());
	}

	/** The analyser options: the file (if any), then the copy search path. */
	public static String[] getSyntaxCheckingOptions(IProject project, IFile file, String sourcePath, ICompiler compiler) {
		List<String> options = new ArrayList<>();
		if (file != null) options.add(file.getLocation().toOSString());
		for (String dir : getPathIterable(sourcePath)) {
			options.add(COPY_PATH + toAbsolute(project, dir));
		}
		return options.toArray(new String[options.size()]);
	}

	/**
	 * Analyses a program (or bare data entries) read from source with the project's compiler front
	 * end; sourcePath (";"-list) is added to the copy search path of options. The last three
	 * arguments are accepted for the callers and not used by the stand-in.
	 */
	public static IPcc pccAnalyze(String programName, List<String> options, String sourcePath, List<IError> errors,
			Reader source, IProject project, Object reserved1, Object reserved2, Object reserved3) {
		List<String> opts = new ArrayList<>(options);
		for (String dir : getPathIterable(sourcePath)) {
			String option = COPY_PATH + toAbsolute(project, dir);
			if (!opts.contains(option)) opts.add(option);
		}
		return Factory.getCompiler(project).analyze(programName, opts, errors, source, new ProjectFileFinder(project));
	}

	// ---- misc

	public static String getLineDelimiter() {
		return System.lineSeparator();
	}

	/** A COBOL user-defined word: 1-30 letters, digits and hyphens, with a letter, not starting or ending with a hyphen. */
	public static boolean isValidIdentifier(String name) {
		return name != null && name.matches("[A-Za-z0-9]([A-Za-z0-9-]{0,28}[A-Za-z0-9])?") && name.matches(".*[A-Za-z].*");
	}

	/** Appends value with its quote characters doubled (quotation marks if quot, else apostrophes). */
	public static void escapeCobolString(String value, boolean quot, StringBuilder sb) {
		char q = quot ? '"' : '\'';
		for (char c : value.toCharArray()) {
			if (c == q) sb.append(q);
			sb.append(c);
		}
	}

	public static boolean equals(Object a, Object b) {
		return Objects.equals(a, b);
	}

	/** Outside a running workbench (command line tools, tests) the status goes to standard error. */
	public static void log(IStatus status) {
		if (VelteraEditorPlugin.getDefault() == null) {
			System.err.println(status);
			return;
		}
		VelteraEditorPlugin.getDefault().getLog().log(status);
	}

	public static void log(String message, Throwable e) {
		log(new Status(IStatus.ERROR, VelteraEditorPlugin.PLUGIN_ID, message, e));
	}

	public static void log(Throwable e) {
		if (e instanceof CoreException) {
			log(((CoreException) e).getStatus());
		} else {
			log(e.getMessage(), e);
		}
	}

	public static void log(String message) {
		log(new Status(IStatus.INFO, VelteraEditorPlugin.PLUGIN_ID, message));
	}

	public static void logError(String message) {
		log(new Status(IStatus.ERROR, VelteraEditorPlugin.PLUGIN_ID, message));
	}
}

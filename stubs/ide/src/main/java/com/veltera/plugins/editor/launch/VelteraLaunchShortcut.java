// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): launches a COBOL program: shows in the "COBOL Launch" console what it
// runs: the program, the mode and the class path with the entries of every registered IClasspathParticipant.
package com.veltera.plugins.editor.launch;

import com.veltera.plugins.editor.builder.VelteraBuilder;
import com.veltera.plugins.editor.util.PluginUtilities;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

public class VelteraLaunchShortcut {

	private static final String CONSOLE = "COBOL Launch";

	/** Launches the program of file (a source) in mode ("run", "debug"); with build it is compiled first. */
	public static void launch(IFile file, String mode, boolean build) throws CoreException {
		IProject project = file.getProject();
		if (build) {
			VelteraBuilder.buildFiles(new IFile[] { file }, project, PluginUtilities.getCurrentSettingMode(project),
					PluginUtilities.getPersistentProperty(project, PluginUtilities.DEFAULT_SETTING, PluginUtilities.SOURCE_DIR), null, -1,
					"debug".equals(mode), null);
		}
		List<String> classpath = new ArrayList<>();
		for (File f : PluginUtilities.getVelteraLibraryFiles(project, true, true)) {
			classpath.add(f.getAbsolutePath());
		}
		for (IClasspathParticipant participant : VelteraBuilder.getExtensions("classpathParticipants", IClasspathParticipant.class)) {
			classpath.addAll(Arrays.asList(participant.getAdditionalClasspathEntries()));
		}
		String program = file.getName();
		if (program.lastIndexOf('.') > 0) {
			program = program.substring(0, program.lastIndexOf('.'));
		}
		IConsoleManager manager = ConsolePlugin.getDefault().getConsoleManager();
		MessageConsole console = null;
		for (IConsole c : manager.getConsoles()) {
			if (CONSOLE.equals(c.getName())) console = (MessageConsole) c;
		}
		if (console == null) {
			console = new MessageConsole(CONSOLE, null);
			manager.addConsoles(new IConsole[] { console });
		}
		try (MessageConsoleStream out = console.newMessageStream()) {
			out.println("Program: " + program + " (" + file.getFullPath() + ")");
			out.println("Mode: " + mode);
			out.println("Classpath:");
			for (String entry : classpath) {
				out.println("  " + entry);
			}
		} catch (IOException e) {
			PluginUtilities.log(e);
		}
		manager.showConsoleView(console);
	}
}

// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): reports the result of a compile.
package com.veltera.plugins.editor.handlers;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

public class CompileHandler {

	/**
	 * Shows (from any thread) the result of VelteraBuilder.buildFiles for count programs, the first
	 * of which is programName.
	 */
	public static void showMessage(int[] result, int count, String programName, Shell shell) {
		String message;
		if (count == 1) {
			message = result[1] == 0 ? "'" + programName + "' compiled without errors."
					: "'" + programName + "' did not compile without errors: see the Problems view.";
		} else {
			message = result[0] + " of " + count + " programs compiled without errors"
					+ (result[1] > 0 ? "; see the Problems view for the errors of the other " + result[1] + "." : ".");
		}
		shell.getDisplay().asyncExec(() -> {
			if (!shell.isDisposed()) {
				if (result[1] == 0) {
					MessageDialog.openInformation(shell, "Compile", message);
				} else {
					MessageDialog.openError(shell, "Compile", message);
				}
			}
		});
	}
}

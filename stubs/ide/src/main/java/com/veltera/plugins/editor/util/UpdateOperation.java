// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): a UI update that runs now or later.
package com.veltera.plugins.editor.util;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Shell;

public class UpdateOperation {

	private final IRunnableWithProgress runnable;
	private final Shell shell;
	private final IProgressMonitor monitor;
	private boolean deferred;

	public UpdateOperation(IRunnableWithProgress runnable, Shell shell, IProgressMonitor monitor) {
		this.runnable = runnable;
		this.shell = shell;
		this.monitor = monitor;
	}

	/** Marks the operation as run later; the monitor given at creation is then no longer used. */
	public void setDeferred() {
		deferred = true;
	}

	/** Runs the operation with the busy cursor on the shell's display. */
	public void execute() {
		IProgressMonitor m = deferred || monitor == null ? new NullProgressMonitor() : monitor;
		BusyIndicator.showWhile(shell.getDisplay(), () -> {
			try {
				runnable.run(m);
			} catch (Exception e) {
				PluginUtilities.log(e);
			}
		});
	}
}

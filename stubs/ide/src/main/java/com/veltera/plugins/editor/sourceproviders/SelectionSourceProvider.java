// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): a source provider whose subclasses publish variables from the
// selection of the workbench windows; it follows the windows and their selection.
package com.veltera.plugins.editor.sourceproviders;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.AbstractSourceProvider;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWindowListener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.services.IServiceLocator;

public abstract class SelectionSourceProvider extends AbstractSourceProvider implements ISelectionListener, IWindowListener {

	private final Map<String, Object> state = new HashMap<>();
	private IServiceLocator serviceLocator;

	public void initialize(IServiceLocator locator) {
		serviceLocator = locator;
		IWorkbench workbench = PlatformUI.getWorkbench();
		workbench.addWindowListener(this);
		for (IWorkbenchWindow window : workbench.getWorkbenchWindows()) {
			windowOpened(window);
		}
	}

	protected IServiceLocator getServiceLocator() {
		return serviceLocator;
	}

	/** The priority (an ISources value) of the variables, for fireSourceChanged. */
	protected abstract int getPriority();

	/** Sets the variables without telling the listeners. */
	protected void setInitialState(String[] names, Object[] values) {
		for (int i = 0; i < names.length; i++) {
			state.put(names[i], values[i]);
		}
	}

	/** Sets the variables and tells the listeners. */
	protected void setCurrentState(String[] names, Object[] values) {
		Map<String, Object> changed = new HashMap<>();
		for (int i = 0; i < names.length; i++) {
			state.put(names[i], values[i]);
			changed.put(names[i], values[i]);
		}
		fireSourceChanged(getPriority(), changed);
	}

	public Map getCurrentState() {
		return new HashMap<>(state);
	}

	public String[] getProvidedSourceNames() {
		return state.keySet().toArray(new String[state.size()]);
	}

	public void dispose() {
		IWorkbench workbench = PlatformUI.getWorkbench();
		workbench.removeWindowListener(this);
		for (IWorkbenchWindow window : workbench.getWorkbenchWindows()) {
			windowClosed(window);
		}
	}

	public abstract void selectionChanged(IWorkbenchPart part, ISelection selection);

	public void windowOpened(IWorkbenchWindow window) {
		window.getSelectionService().addSelectionListener(this);
	}

	public void windowClosed(IWorkbenchWindow window) {
		window.getSelectionService().removeSelectionListener(this);
	}

	public void windowActivated(IWorkbenchWindow window) {
	}

	public void windowDeactivated(IWorkbenchWindow window) {
	}
}

// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): the "Find in Object" command: asks for a text, has the registered
// IFindInObjectHelpers search the selected programs, objects and projects (else the workspace) and lists the matches in the view.
package com.veltera.plugins.editor.findinobject;

import com.veltera.plugins.editor.builder.VelteraBuilder;
import com.veltera.plugins.editor.util.PluginUtilities;
import com.veltera.plugins.editor.views.IVelteraProgramListProvider;
import com.veltera.plugins.editor.views.VelteraProgramAdapter;
import com.veltera.plugins.editor.views.VelteraWorkbenchAdapter;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

public class FindInObjectHandler extends AbstractHandler {

	/** Collects the matches of all targets, noting the helper that found each. */
	private static class Query extends AbstractFindInObjectQuery {
		private final List<AbstractFindInObjectMatch> matches;
		private IFindInObjectHelper helper;

		Query(Object target, FindDialog d, List<AbstractFindInObjectMatch> matches) {
			super(target, d.text, d.matchCase, d.wholeWord, d.propertyNames);
			this.matches = matches;
		}

		public void add(AbstractFindInObjectMatch match) {
			match.helper = helper;
			matches.add(match);
		}
	}

	/** Asks for the text and how to compare it. */
	private static class FindDialog extends Dialog {
		private Text textField;
		private Button[] options;
		String text;
		boolean matchCase, wholeWord, propertyNames;

		FindDialog(Shell shell) {
			super(shell);
		}

		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText("Find in Object");
		}

		protected Control createDialogArea(Composite parent) {
			Composite area = (Composite) super.createDialogArea(parent);
			new Label(area, SWT.NONE).setText("Text to find:");
			textField = new Text(area, SWT.BORDER);
			textField.setLayoutData(new GridData(300, SWT.DEFAULT));
			options = new Button[3];
			String[] labels = { "Match case", "Whole word", "Property names too" };
			for (int i = 0; i < 3; i++) {
				options[i] = new Button(area, SWT.CHECK);
				options[i].setText(labels[i]);
			}
			return area;
		}

		protected void okPressed() {
			text = textField.getText();
			matchCase = options[0].getSelection();
			wholeWord = options[1].getSelection();
			propertyNames = options[2].getSelection();
			if (!text.isEmpty()) super.okPressed();
		}
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection selection = HandlerUtil.getCurrentSelection(event);
		Object first = selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement() : null;
		IEditorPart editor = HandlerUtil.getActiveEditor(event);
		IFile edited = editor != null ? editor.getEditorInput().getAdapter(IFile.class) : null;
		// a selection that is no program, object or resource (such as a form's controls in an editor): the editor's file
		Object[] targets = first == null ? new Object[] { ResourcesPlugin.getWorkspace().getRoot() }
				: first instanceof IResource || first instanceof VelteraWorkbenchAdapter || first instanceof VelteraProgramAdapter || edited == null
						? ((IStructuredSelection) selection).toArray() : new Object[] { edited };
		FindDialog dialog = new FindDialog(HandlerUtil.getActiveShellChecked(event));
		if (dialog.open() != Dialog.OK) {
			return null;
		}
		List<IFindInObjectHelper> helpers = VelteraBuilder.getExtensions("findInObjectHelpers", IFindInObjectHelper.class);
		List<IVelteraProgramListProvider> providers = VelteraBuilder.getExtensions("programListProviders", IVelteraProgramListProvider.class);
		List<AbstractFindInObjectMatch> matches = new ArrayList<>();
		try {
			new ProgressMonitorDialog(HandlerUtil.getActiveShellChecked(event)).run(false, true, monitor -> {
				monitor.beginTask("Find in Object", IProgressMonitor.UNKNOWN);
				for (Object target : targets) {
					find(target, dialog, helpers, providers, matches, monitor);
				}
				monitor.done();
			});
		} catch (InvocationTargetException e) {
			PluginUtilities.log(e.getCause());
		} catch (InterruptedException e) {
			// cancelled: the matches found so far are shown
		}
		try {
			FindInObjectView view = (FindInObjectView) HandlerUtil.getActiveWorkbenchWindowChecked(event).getActivePage().showView(FindInObjectView.ID);
			view.setMatches(dialog.text, matches);
		} catch (PartInitException e) {
			throw new ExecutionException(e.getMessage(), e);
		}
		return null;
	}

	/** Has the helpers search target; if none knows it, its programs or children are searched. */
	private static void find(Object target, FindDialog dialog, List<IFindInObjectHelper> helpers, List<IVelteraProgramListProvider> providers,
			List<AbstractFindInObjectMatch> matches, IProgressMonitor monitor) {
		if (monitor.isCanceled()) {
			throw new OperationCanceledException();
		}
		Query query = new Query(target, dialog, matches);
		boolean found = false;
		for (IFindInObjectHelper helper : helpers) {
			query.helper = helper;
			found |= target instanceof VelteraProgramAdapter ? helper.findInProgram((VelteraProgramAdapter) target, query, monitor)
					: helper.findInObject(target, query, monitor);
		}
		if (found) {
			return;
		}
		if (target instanceof IContainer && ((IContainer) target).isAccessible()) {
			try {
				for (IResource member : ((IContainer) target).members()) {
					find(member, dialog, helpers, providers, matches, monitor);
				}
			} catch (CoreException e) {
				PluginUtilities.log(e);
			}
		} else if (target instanceof IFile) {
			for (IVelteraProgramListProvider provider : providers) {
				VelteraProgramAdapter program = provider.getProgramAdapter((IFile) target, ((IFile) target).getParent());
				if (program != null) find(program, dialog, helpers, providers, matches, monitor);
			}
		} else if (target instanceof VelteraWorkbenchAdapter) {
			for (Object child : ((VelteraWorkbenchAdapter) target).getChildren()) {
				find(child, dialog, helpers, providers, matches, monitor);
			}
		}
	}
}

package com.cymevel.wow.screendesigner.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IntSummaryStatistics;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.ui.ILaunchShortcut;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbenchCommandConstants;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.views.contentoutline.ContentOutline;
import org.eclipse.ui.views.properties.IPropertySheetEntry;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ltk.core.refactoring.CheckConditionsOperation;
import org.eclipse.ltk.core.refactoring.PerformRefactoringOperation;
import org.eclipse.ltk.core.refactoring.RefactoringCore;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.resource.RenameResourceDescriptor;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.osgi.framework.Bundle;

import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.beans.ActiveX;
import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.beans.Container;
import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.commands.ToolBarCreateCommand;
import com.cymevel.wow.screendesigner.dialogs.RearrangeOrderDialog;
import com.cymevel.wow.screendesigner.dialogs.SelectActiveXDialog;
import com.cymevel.wow.screendesigner.editors.CobolSourcePage;
import com.cymevel.wow.screendesigner.editors.FormEditor;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.model.TabControlModel;
import com.cymevel.wow.screendesigner.model.ToolBarModel;
import com.cymevel.wow.screendesigner.preferences.WowPreferenceInitializer;
import com.cymevel.wow.screendesigner.util.WowClasspathParticipant;
import com.cymevel.wow.screendesigner.util.adapters.FormAdapter;
import com.cymevel.wow.screendesigner.util.adapters.IScreenProgramAdapter;
import com.cymevel.wow.screendesigner.util.adapters.ScreenProgramAdapter;
import com.veltera.plugins.editor.VelteraEditorPlugin;
import com.veltera.plugins.editor.VelteraNature;
import com.veltera.plugins.editor.builder.VelteraBuilder;
import com.veltera.plugins.editor.findinobject.FindInObjectView;
import com.veltera.plugins.editor.views.VelteraNavigator;

/**
 * The designer's jobs, each through the real wizard, handler, editor and action code
 * as the workbench joins it. Run in name order on the UI thread; later tests use the program the wizard made.
 */
@TestMethodOrder(MethodOrderer.MethodName.class)
public class DesignerTests {

	private static final String SD = "com.cymevel.wow.screendesigner";
	private static IFile program;
	/** The messages of the workbench's log. */
	private static final List<String> log = new ArrayList<>();

	@Test
	void d00WorkbenchAndBundlesStart() throws Exception {
		Platform.addLogListener((status, plugin) -> log.add(status.getMessage()));
		assertNotNull(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
		for (String id : new String[] { "com.veltera.plugins.editor", SD }) {
			Bundle b = Platform.getBundle(id);
			assertNotNull(b, id + " is not installed");
			b.start(Bundle.START_TRANSIENT);
			assertEquals(Bundle.ACTIVE, b.getState(), id);
		}
	}

	/** The new screen program wizard, finished in its dialog, makes a .wsp in the screen folder and opens it. */
	@Test
	void d01NewProgramWizard() throws Exception {
		IProject project = cobolProject("demo");
		INewWizard wizard = (INewWizard) PlatformUI.getWorkbench().getNewWizardRegistry()
				.findWizard(SD + ".wizards.ScreenProgramWizard").createWizard();
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(project));
		Finishing dialog = new Finishing(wizard);
		assertTrue(wizard.canFinish(), "wizard cannot finish");
		dialog.finish();
		ScreenProgramEditor editor = (ScreenProgramEditor) page().getActiveEditor();
		program = editor.getScreenProgram().getFile();
		assertEquals(project.getFolder("wow"), program.getParent());
		assertEquals("wsp", program.getFileExtension());
		assertEquals("form-1", editor.getScreenProgram().getForms()[0].getName());
	}

	/**
	 * The .wpj import wizard makes a program of each checked project, the .wsp import page copies a program in, and
	 * the new form wizard adds a form to a program chosen in its tree.
	 */
	@Test
	void d02ImportAndNewForm() throws Exception {
		IProject project = cobolProject("imports");
		IPreferenceStore prefs = WowScreenDesignerPlugin.getDefault().getPreferenceStore();
		prefs.setValue("wowscreendesigner.lastimportdirectory", new File(Platform.getInstallLocation().getURL().getPath(),
				"../../../designer/src/test/resources/import").getCanonicalPath());
		prefs.setValue("wowscreendesigner.lastscreenpgmimportdirectory", program.getParent().getLocation().toOSString());
		for (String id : new String[] { "RMCobolWowProgramImportWizard", "WowScreenProgramImportWizard" }) {
			IWorkbenchWizard wizard = PlatformUI.getWorkbench().getImportWizardRegistry().findWizard(SD + ".wizards." + id).createWizard();
			wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(project));
			Finishing dialog = new Finishing(wizard);
			Table files = find(dialog.getShell(), Table.class, t -> true);
			for (TableItem item : files.getItems()) item.setChecked(item.getText().matches("demo.wpj|wowprogram1.wsp"));
			files.notifyListeners(SWT.Selection, new Event());
			dialog.finish();
		}
		IFile demo = project.getFile("wow/demo.wsp");
		assertTrue(demo.exists() && project.getFile("wow/wowprogram1.wsp").exists(), "not imported");
		assertEquals("main about", names(new ScreenProgram(demo).getForms()));
		INewWizard wizard = (INewWizard) PlatformUI.getWorkbench().getNewWizardRegistry().findWizard(SD + ".wizards.NewFormWizard")
				.createWizard();
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(new ScreenProgramAdapter(demo)));
		new Finishing(wizard).finish();
		ScreenProgramEditor editor = (ScreenProgramEditor) page().getActiveEditor();
		assertEquals("main about form-1", names(editor.getScreenProgram().getForms()));
		assertEquals(4, editor.getPageCount());
		editor.doSave(null);
		page().closeEditor(editor, false);
	}

	/** Opening a program gives one GEF page per form plus the Events page. */
	@Test
	void d03OpenEditor() throws Exception {
		ScreenProgramEditor editor = open();
		assertEquals(1, editor.getFormEditorCount());
		assertEquals(2, editor.getPageCount());
		assertNotNull(editor.getCobolSourceEditor());
	}

	/** A push button made with the palette's creation tool by a click on the form, with a size, then undone. */
	@Test
	void d04CreateFromPaletteAndUndo() throws Exception {
		FormEditor fe = open().getFormEditors()[0];
		FormModel form = fe.getModel().getFormModel();
		int before = form.getComponentCount();
		assertFalse(((ModelElement) button(fe, 3, 3).getModel()).getSize().isEmpty(), "no size");
		assertEquals(before + 1, form.getComponentCount());
		assertTrue(fe.getCommandStack().isDirty());
		fe.getActionRegistry().getAction(ActionFactory.UNDO.getId()).run();
		assertEquals(before, form.getComponentCount());
	}

	/** Copy and paste of a control through the editor's Copy and Paste actions. */
	@Test
	void d05CopyPaste() throws Exception {
		FormEditor fe = open().getFormEditors()[0];
		FormModel form = fe.getModel().getFormModel();
		GraphicalEditPart button = button(fe, 4, 3);
		int before = form.getComponentCount();
		fe.getGraphicalViewer().setSelection(new StructuredSelection(button));
		fe.getActionRegistry().getAction(ActionFactory.COPY.getId()).run();
		fe.getGraphicalViewer().setSelection(new StructuredSelection(formPart(fe)));
		fe.getActionRegistry().getAction(ActionFactory.PASTE.getId()).run();
		assertEquals(before + 1, form.getComponentCount());

		// A bottom toolbar, cut and pasted back, is the form's bottom toolbar again.
		fe.getCommandStack().execute(new ToolBarCreateCommand(new ToolBarModel(false), form));
		fe.getGraphicalViewer().setSelection(new StructuredSelection(fe.getGraphicalViewer().getEditPartRegistry().get(form.getBottomToolBar())));
		fe.getActionRegistry().getAction(ActionFactory.CUT.getId()).run();
		fe.getGraphicalViewer().setSelection(new StructuredSelection(formPart(fe)));
		fe.getActionRegistry().getAction(ActionFactory.PASTE.getId()).run();
		assertNull(form.getTopToolBar());
		assertNotNull(form.getBottomToolBar());
		for (int i = 0; i < 3; i++) fe.getCommandStack().undo();
	}

	/** Align Left on two selected controls gives them one left edge, in one undoable step. */
	@Test
	void d06AlignLeft() throws Exception {
		FormEditor fe = open().getFormEditors()[0];
		GraphicalEditPart a = button(fe, 5, 4), b = button(fe, 2, 2);
		ModelElement ma = (ModelElement) a.getModel(), mb = (ModelElement) b.getModel();
		assertTrue(ma.getLocation().x != mb.getLocation().x);
		fe.getGraphicalViewer().setSelection(new StructuredSelection(new Object[] { a, b }));
		spin(() -> false, 300);
		handlers().executeCommand(SD + ".commands.alignLeft", null);
		assertEquals(mb.getLocation().x, ma.getLocation().x);
		fe.getCommandStack().undo();
		assertTrue(ma.getLocation().x != mb.getLocation().x);
	}

	/**
	 * The tab order and z-order dialogs move the last control up; send to back and bring to front (undoable); a tab
	 * control gets a page; the context menu's Lock locks a control.
	 */
	@Test
	void d07OrderAndLock() throws Exception {
		FormEditor fe = open().getFormEditors()[0];
		GraphicalViewer viewer = fe.getGraphicalViewer();
		GraphicalEditPart x = button(fe, 7, 7), y = button(fe, 6, 7);
		Component cx = (Component) ((ModelElement) x.getModel()).getTarget(), cy = (Component) ((ModelElement) y.getModel()).getTarget();
		assertTrue(cx.getTabIndex() < cy.getTabIndex() && cx.getZOrder() < cy.getZOrder());
		viewer.setSelection(new StructuredSelection(y));
		for (String order : new String[] { "tabOrder", "zOrder" }) {
			onDialog(s -> s.getData() instanceof RearrangeOrderDialog, d -> {
				Tree t = find(d, Tree.class, k -> true);
				t.setSelection(find(t.getItems(), y::equals));
				t.notifyListeners(SWT.Selection, new Event());
				press(find(d, Button.class, b -> b.getText().equals(label("up_lbl"))));
				press(d.getDefaultButton());
			});
			handlers().executeCommand(SD + ".commands." + order, null);
		}
		assertTrue(cy.getTabIndex() < cx.getTabIndex() && cy.getZOrder() < cx.getZOrder(), "not reordered");
		IntSummaryStatistics z = Arrays.stream(((Container) cy.getParent()).getComponents()).mapToInt(Component::getZOrder).summaryStatistics();
		handlers().executeCommand(SD + ".commands.sendToBack", null);
		assertEquals(z.getMin(), cy.getZOrder());
		handlers().executeCommand(SD + ".commands.bringToFront", null);
		assertEquals(z.getMax(), cy.getZOrder());
		fe.getCommandStack().undo();
		assertEquals(z.getMin(), cy.getZOrder());
		GraphicalEditPart tab = create(fe, WowBeanConstants.TAB_CONTROL, 2, 6);
		int pages = ((TabControlModel) tab.getModel()).getPageCount();
		viewer.setSelection(new StructuredSelection(tab));
		handlers().executeCommand(SD + ".commands.addTabPage", null);
		assertEquals(pages + 1, ((TabControlModel) tab.getModel()).getPageCount());
		fe.getCommandStack().undo();
		fe.getCommandStack().undo();
		viewer.setSelection(new StructuredSelection(x));
		Menu menu = viewer.getControl().getMenu();
		menu.notifyListeners(SWT.Show, new Event());
		MenuItem lock = Arrays.stream(menu.getItems()).filter(i -> i.getText().equals(label("lock_lbl"))).findFirst().get();
		lock.setSelection(true);
		lock.notifyListeners(SWT.Selection, new Event());
		menu.notifyListeners(SWT.Hide, new Event());
		assertEquals(1, ((ModelElement) x.getModel()).getPropertyValue(WowBeanConstants.LOCKED_PROPERTY));
	}

	/** A caption set through the Properties view's sheet, then undone with the workbench's Undo. */
	@Test
	void d08PropertySheet() throws Exception {
		ScreenProgramEditor editor = open();
		FormEditor fe = editor.getFormEditors()[0];
		GraphicalEditPart b = button(fe, 8, 3);
		Tree tree = propertyTree(editor, b);
		TreeItem item = find(tree.getItems(), e -> ((IPropertySheetEntry) e).getDisplayName().equalsIgnoreCase("caption"));
		IPropertySheetEntry entry = (IPropertySheetEntry) item.getData();
		entry.getEditor(tree).setValue("Set in the sheet");
		entry.applyEditorValue();
		ModelElement model = (ModelElement) b.getModel();
		assertEquals("Set in the sheet", model.getPropertyValue("caption"));
		page().activate(page().findView(IPageLayout.ID_PROP_SHEET));
		handlers().executeCommand(IWorkbenchCommandConstants.EDIT_UNDO, null);
		assertEquals("Command Button", model.getPropertyValue("caption"));
	}

	/** The Outline view shows the form's tree. */
	@Test
	void d09Outline() throws Exception {
		ScreenProgramEditor editor = open();
		ContentOutline outline = (ContentOutline) page().showView(IPageLayout.ID_OUTLINE);
		page().activate(editor);
		spin(() -> {
			List<Tree> trees = new ArrayList<>();
			collect(outline.getCurrentPage().getControl(), Tree.class, trees);
			return trees.stream().anyMatch(t -> t.getItemCount() > 0);
		}, 5000);
		Tree tree = find(outline.getCurrentPage().getControl(), Tree.class, t -> true);
		assertTrue(tree.getItemCount() > 0 && tree.getItem(0).getText().startsWith("form-1"), tree.getItem(0).getText());

		// With more forms, the outline's Delete is that of the form shown.
		ScreenProgramEditor demo = (ScreenProgramEditor) IDE.openEditor(page(),
				ResourcesPlugin.getWorkspace().getRoot().getProject("imports").getFile("wow/demo.wsp"));
		demo.setActivePage(0);
		page().activate(outline);
		String delete = ActionFactory.DELETE.getId();
		assertSame(demo.getFormEditors()[0].getActionRegistry().getAction(delete), outline.getViewSite().getActionBars().getGlobalActionHandler(delete));
		page().closeEditor(demo, false);
	}

	/**
	 * Show Program Procedures switches to the Events page; back on the form, the workbench's Undo undoes there (each
	 * page's handlers are active only with it: no conflicts).
	 */
	@Test
	void d10ShowProcedures() throws Exception {
		ScreenProgramEditor editor = open();
		editor.setActivePage(0);
		handlers().executeCommand(SD + ".commands.showProcedures", null);
		assertEquals(editor.getPageCount() - 1, editor.getActivePageIndex());
		editor.setActivePage(0);
		FormModel form = editor.getFormEditors()[0].getModel().getFormModel();
		int before = form.getComponentCount();
		button(editor.getFormEditors()[0], 8, 8);
		handlers().executeCommand(IWorkbenchCommandConstants.EDIT_UNDO, null);
		assertEquals(before, form.getComponentCount());
		assertTrue(log.stream().noneMatch(m -> m.startsWith("Conflicting handlers")), log.toString());
	}

	/** The generate command on the open editor writes the program's .cbl into the source folder. */
	@Test
	void d11GenerateCobol() throws Exception {
		open();
		IFile cbl = cbl();
		if (cbl.exists()) cbl.delete(true, null);
		handlers().executeCommand(SD + ".commands.generate", null);
		assertTrue(cbl.exists(), cbl + " not generated");
		String text = new String(cbl.getContents().readAllBytes(), cbl.getCharset());
		assertTrue(text.toUpperCase().contains("PROCEDURE DIVISION"), text);
	}

	/**
	 * The compile command generates and compiles in a job; an error in code the user typed on the Events page lands
	 * as a problem marker on the .wsp, and opening the marker shows that code in the designer. GnuCOBOL also reports
	 * the RM/COBOL forms of the generator's own lines (binary(n), identified by, ...): those stay on the generated files.
	 */
	@Test
	void d12CompileAndGotoError() throws Exception {
		VelteraEditorPlugin.getDefault().getPreferenceStore().setValue("veltera.askgenbefcomp", 0);
		ScreenProgramEditor editor = open();
		editor.activateCobolSourceEditor();
		CobolSourcePage events = editor.getCobolSourceEditor();
		events.setSelection(editor.getScreenProgram(), "_14_progInit");
		procedureText(events).setText("           continue.\n           move 1 to no-such-item.\n           continue.");
		IFile cbl = cbl();
		if (cbl.exists()) cbl.delete(true, null);
		List<String> messages = closeDialogs();
		handlers().executeCommand(SD + ".commands.compile", null);
		spin(() -> messages.size() > 1); // "save?" (yes), then the result
		assertTrue(cbl.exists() && !editor.isDirty(), "not saved and generated before the compile");
		assertTrue(messages.toString().contains("did not compile without errors"), messages.toString()); // the dialect errors
		IMarker error = null;
		for (IMarker m : program.getProject().findMarkers(VelteraEditorPlugin.PROBLEM_MARKER, false, IResource.DEPTH_INFINITE)) {
			String text = m.getResource().getName() + ":" + m.getAttribute(IMarker.LINE_NUMBER, 0) + " " + m.getAttribute(IMarker.MESSAGE, "");
			assertTrue(m.getResource().equals(program) == text.contains("no-such-item"), text);
			if (m.getResource().equals(program)) error = m;
		}
		assertNotNull(error, "no marker on the .wsp");
		assertEquals("WOWCOD,_14_progInit", error.getAttribute("other", null));
		editor.setActivePage(0);
		IDE.openEditor(page(), error);
		String line = "           move 1 to no-such-item.";
		spin(() -> editor.getActivePageIndex() == editor.getPageCount() - 1 && line.equals(caretLine(events)), 5000);
		assertEquals(editor.getPageCount() - 1, editor.getActivePageIndex());
		assertEquals(line, caretLine(events));
	}

	/** The launch shortcut, as the debug UI makes it, shows the program, mode and the participant's class path. */
	@Test
	void d13Launch() throws Exception {
		ScreenProgramEditor editor = open();
		for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.debug.ui.launchShortcuts")) {
			if ((SD + ".launchShortcut").equals(e.getAttribute("id")))
				((ILaunchShortcut) e.createExecutableExtension("class")).launch(editor, "run");
		}
		IConsole console = Arrays.stream(ConsolePlugin.getDefault().getConsoleManager().getConsoles())
				.filter(c -> c.getName().equals("COBOL Launch")).findFirst().get();
		IDocument text = ((MessageConsole) console).getDocument();
		spin(() -> text.get().contains("wowax.jar"));
		assertTrue(text.get().contains("Program: wowprogram1") && text.get().contains("Mode: run"), text.get());
		for (String entry : new WowClasspathParticipant().getAdditionalClasspathEntries()) assertTrue(text.get().contains(entry), entry);
	}

	/**
	 * The navigator shows the program with its Forms and Events nodes; opening a form node opens its page; a form
	 * deleted from its context menu comes back with the workbench's Undo.
	 */
	@Test
	void d14Navigator() throws Exception {
		page().closeAllEditors(false);
		VelteraNavigator nav = (VelteraNavigator) page().showView(VelteraNavigator.ID);
		TreeViewer viewer = (TreeViewer) nav.getViewer();
		nav.refresh(null);
		viewer.expandAll();
		TreeItem form = find(viewer.getTree().getItems(), FormAdapter.class::isInstance);
		assertNotNull(form, "no form node");
		assertEquals("form-1", ((FormAdapter) form.getData()).getForm().getName());
		viewer.getTree().setSelection(form);
		viewer.setSelection(new StructuredSelection(form.getData()));
		Event e = new Event();
		e.item = form;
		viewer.getTree().notifyListeners(SWT.DefaultSelection, e);
		spin(() -> page().getActiveEditor() instanceof ScreenProgramEditor);
		ScreenProgramEditor editor = (ScreenProgramEditor) page().getActiveEditor();
		assertEquals(program, editor.getScreenProgram().getFile());
		assertEquals(0, editor.getActivePageIndex());
		page().activate(nav);
		IFile demo = ResourcesPlugin.getWorkspace().getRoot().getProject("imports").getFile("wow/demo.wsp");
		viewer.setSelection(new StructuredSelection(
				find(viewer.getTree().getItems(), d -> d instanceof FormAdapter && ((FormAdapter) d).getForm().getName().equals("about")).getData()));
		onDialog(s -> s.getText().equals(label("delete_forms_lbl")) && s.getDefaultButton() != null, d -> press(d.getDefaultButton()));
		Menu menu = viewer.getControl().getMenu();
		menu.notifyListeners(SWT.Show, new Event());
		Arrays.stream(menu.getItems()).filter(i -> i.getText().equals(label("delete_lbl"))).findFirst().get().notifyListeners(SWT.Selection,
				new Event());
		menu.notifyListeners(SWT.Hide, new Event());
		assertEquals("main form-1", names(new ScreenProgram(demo).getForms()));
		IAction undo = nav.getViewSite().getActionBars().getGlobalActionHandler(ActionFactory.UNDO.getId());
		assertTrue(undo != null && undo.isEnabled(), "no Undo");
		long stamp = demo.getModificationStamp();
		undo.run();
		spin(() -> demo.getModificationStamp() != stamp, 10000);
		assertEquals("main about form-1", names(new ScreenProgram(demo).getForms()));
	}

	/**
	 * A rename that drops the .wsp ending is refused; a rename saves the program's open editor first. The program's
	 * General property page and the designer's preference page store what is typed in them.
	 */
	@Test
	void d15RenameAndSettings() throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("imports");
		IFile copy = project.getFile("wow/wowprogram1.wsp"), demo = project.getFile("wow/demo.wsp");
		PreferenceDialog dialog = PreferencesUtil.createPropertyDialogOn(shell(), new ScreenProgramAdapter(demo), SD + ".propertypages.general",
				null, null);
		dialog.setBlockOnOpen(false);
		dialog.open();
		find(dialog.getShell(), Text.class, t -> t.getEditable() && (t.getStyle() & SWT.MULTI) != 0).setText("$set ans85");
		long stamp = demo.getModificationStamp();
		press(dialog.getShell().getDefaultButton());
		// the page saves the program later on the UI thread (a cheap check: reading the program back takes long enough
		// that events keep coming in and the later work never runs)
		spin(() -> demo.getModificationStamp() != stamp, 10000);
		assertEquals("$set ans85", new ScreenProgram(demo).getCompilerDirectives());
		IPreferenceStore store = WowScreenDesignerPlugin.getDefault().getPreferenceStore();
		int width = store.getInt(WowPreferenceInitializer.GRID_WIDTH);
		dialog = PreferencesUtil.createPreferenceDialogOn(shell(), SD + ".preferences.designer", null, null);
		dialog.setBlockOnOpen(false);
		dialog.open();
		find(dialog.getShell(), Text.class, t -> t.getText().equals("" + width)).setText("" + (width + 1));
		press(dialog.getShell().getDefaultButton());
		assertEquals(width + 1, store.getInt(WowPreferenceInitializer.GRID_WIDTH));
		store.setValue(WowPreferenceInitializer.GRID_WIDTH, width);
		ScreenProgramEditor editor = (ScreenProgramEditor) IDE.openEditor(page(), copy);
		spin(() -> false, 300);
		button(editor.getFormEditors()[0], 9, 9);
		int count = editor.getScreenProgram().getForms()[0].getComponents().length;
		RenameResourceDescriptor rename = (RenameResourceDescriptor) RefactoringCore.getRefactoringContribution(RenameResourceDescriptor.ID)
				.createDescriptor();
		rename.setResourcePath(copy.getFullPath());
		rename.setNewName("renamed.txt");
		assertTrue(rename.createRefactoring(new RefactoringStatus()).checkAllConditions(new NullProgressMonitor()).hasError());
		rename.setNewName("renamed.wsp");
		PerformRefactoringOperation op = new PerformRefactoringOperation(rename.createRefactoring(new RefactoringStatus()),
				CheckConditionsOperation.ALL_CONDITIONS);
		ResourcesPlugin.getWorkspace().run(op, null);
		assertEquals(count, new ScreenProgram(project.getFile("wow/renamed.wsp")).getForms()[0].getComponents().length);
	}

	/**
	 * Find in Object from the program's editor, and on its navigator node, lists the buttons' caption; a double-click
	 * shows a match.
	 */
	@Test
	void d16FindInObject() throws Exception {
		FormEditor fe = open().getFormEditors()[0];
		fe.getGraphicalViewer().setSelection(new StructuredSelection(formPart(fe)));
		spin(() -> false, 300);
		assertTrue(findInObject("Command Button").matches("[1-9]\\d* matches of 'Command Button'"), "nothing found from the editor");
		page().closeAllEditors(false);
		VelteraNavigator nav = (VelteraNavigator) page().showView(VelteraNavigator.ID);
		TreeViewer viewer = (TreeViewer) nav.getViewer();
		nav.refresh(null);
		viewer.expandAll();
		TreeItem node = find(viewer.getTree().getItems(),
				d -> d instanceof IScreenProgramAdapter && ((IScreenProgramAdapter) d).getProgramFile().equals(program));
		viewer.setSelection(new StructuredSelection(node.getData()));
		String found = findInObject("Command Button");
		assertTrue(found.matches("[1-9]\\d* matches of 'Command Button'"), found);
		Table matches = find(shell(), Table.class, t -> t.getColumnCount() > 0 && t.getColumn(0).getText().equals("Element"));
		matches.setSelection(0);
		Event e = new Event();
		e.item = matches.getItem(0);
		matches.notifyListeners(SWT.DefaultSelection, e);
		spin(() -> page().getActiveEditor() instanceof ScreenProgramEditor);
		assertEquals(program, ((ScreenProgramEditor) page().getActiveEditor()).getScreenProgram().getFile());
		spin(() -> false, 1000);
	}

	/**
	 * An ActiveX control chosen in its dialog, which opens on the click; one of its own properties set in the sheet;
	 * its About box; an HTML viewer put on the form.
	 */
	@Test
	void d17ActiveX() throws Exception {
		ScreenProgramEditor editor = open();
		FormEditor fe = editor.getFormEditors()[0];
		int[] openedAt = { -1 };
		onDialog(s -> s.getData() instanceof SelectActiveXDialog, d -> {
			openedAt[0] = clicks;
			find(d, org.eclipse.swt.widgets.List.class, l -> true).select(0);
			press(d.getDefaultButton());
		});
		GraphicalEditPart part = create(fe, WowBeanConstants.ACTIVEX, 2, 8);
		assertEquals(clicks, openedAt[0], "the chooser opened before the click");
		ActiveX ax = (ActiveX) ((ModelElement) part.getModel()).getTarget();
		assertNotNull(ax.getClsid(), "no control chosen");
		Tree tree = propertyTree(editor, part);
		TreeItem props = find(tree.getItems(), d -> ((IPropertySheetEntry) d).getDisplayName().equals("(ActiveX properties)"));
		Event e = new Event();
		e.item = props;
		tree.notifyListeners(SWT.Expand, e);
		IPropertySheetEntry prop = Arrays.stream(props.getItems()).map(i -> (IPropertySheetEntry) i.getData())
				.filter(p -> p.getEditor(tree) instanceof TextCellEditor).findFirst().get();
		prop.getEditor(tree).setValue("12");
		prop.applyEditorValue();
		assertEquals("12", String.valueOf(ax.getAXProperties().getProperty(prop.getDisplayName())));
		IPropertySheetEntry about = (IPropertySheetEntry) find(tree.getItems(),
				d -> ((IPropertySheetEntry) d).getDisplayName().equals("(about)")).getData();
		List<String> messages = closeDialogs();
		press(find(about.getEditor(tree).getControl(), Button.class, b -> true));
		assertTrue(messages.toString().contains("Control"), messages.toString());
		onDialog(s -> s.getData() instanceof SelectActiveXDialog, d -> {
			org.eclipse.swt.widgets.List l = find(d, org.eclipse.swt.widgets.List.class, k -> true);
			l.select(l.indexOf("ctHtml Control 4.0"));
			press(d.getDefaultButton());
		});
		part = create(fe, WowBeanConstants.ACTIVEX, 3, 8);
		spin(() -> false, 1000); // hangs if the viewer stops the workbench's event loop
		assertEquals("ctHTML.ctHtmlCtrl.4", ((ActiveX) ((ModelElement) part.getModel()).getTarget()).getClsid());
	}

	/**
	 * With Build Automatically on, saving an edited program has the project builder generate it, and a build leaves
	 * it alone while it is not stale; removing a program saves the project's settings.
	 */
	@Test
	void d18BuildAndHousekeeping() throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("imports");
		IFile cbl = project.getFile("source/demo.cbl");
		long stamp = cbl.getLocalTimeStamp();
		ScreenProgramEditor editor = (ScreenProgramEditor) IDE.openEditor(page(), project.getFile("wow/demo.wsp"));
		button(editor.getFormEditors()[0], 9, 9);
		editor.doSave(null);
		spin(() -> cbl.getLocalTimeStamp() > stamp, 20000);
		long generated = cbl.getLocalTimeStamp();
		assertTrue(generated > stamp, "not generated on save");
		VelteraBuilder.buildFiles(new IFile[0], project, null, null, null, -1, false, null); // the project's builders, no file
		assertEquals(generated, cbl.getLocalTimeStamp(), "regenerated though not stale");
		IFile options = project.getFile(com.veltera.plugins.editor.util.PluginUtilities.OPTIONS_FILE);
		if (options.exists()) options.delete(true, null);
		project.getFile("wow/renamed.wsp").delete(true, null);
		ResourcesPlugin.getWorkspace().build(IncrementalProjectBuilder.INCREMENTAL_BUILD, null);
		assertTrue(options.exists(), "project settings not saved");
	}

	// --- helpers

	/** A wizard's dialog, open (not blocking) until finish. */
	private static class Finishing extends WizardDialog {
		Finishing(IWizard wizard) {
			super(shell(), wizard);
			setBlockOnOpen(false);
			open();
		}

		void finish() {
			finishPressed();
		}
	}

	private static IProject cobolProject(String name) throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		project.create(null);
		project.open(null);
		VelteraNature.addNature(project);
		return project;
	}

	private static String names(Form[] forms) {
		return Arrays.stream(forms).map(Form::getName).collect(Collectors.joining(" "));
	}

	private static IWorkbenchPage page() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}

	private static Shell shell() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
	}

	private static IHandlerService handlers() {
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getService(IHandlerService.class);
	}

	/** The program the wizard made, open and active in its editor. */
	private static ScreenProgramEditor open() throws Exception {
		assertNotNull(program, "no program: the wizard test failed");
		spin(() -> false, 300); // lets pending UI work (views the last job showed) settle first
		ScreenProgramEditor editor = (ScreenProgramEditor) IDE.openEditor(page(), program);
		page().activate(editor);
		if (editor.isDirty()) editor.doSave(null);
		return editor;
	}

	private static IFile cbl() {
		String name = program.getName();
		return program.getProject().getFolder("source").getFile(name.substring(0, name.length() - 4) + ".cbl");
	}

	/** The Properties view's tree, showing part, selected in its editor. */
	private static Tree propertyTree(ScreenProgramEditor editor, GraphicalEditPart part) throws Exception {
		PropertySheet sheet = (PropertySheet) page().showView(IPageLayout.ID_PROP_SHEET);
		page().activate(editor);
		part.getViewer().setSelection(new StructuredSelection(part));
		spin(() -> false, 300);
		return find(sheet.getCurrentPage().getControl(), Tree.class, t -> true);
	}

	/** Edit > Find in Object for text on the current selection; what the result view says. */
	private static String findInObject(String text) throws Exception {
		onDialog(s -> "Find in Object".equals(s.getText()), d -> {
			find(d, Text.class, t -> true).setText(text);
			press(d.getDefaultButton());
		});
		handlers().executeCommand("com.veltera.plugins.editor.findInObject", null);
		return ((FindInObjectView) page().findView(FindInObjectView.ID)).getContentDescription();
	}

	private static ToolEntry entry(PaletteContainer c, String id) {
		for (Object o : c.getChildren()) {
			if (o instanceof ToolEntry && id.equals(((ToolEntry) o).getId())) return (ToolEntry) o;
			if (o instanceof PaletteContainer && entry((PaletteContainer) o, id) != null) return entry((PaletteContainer) o, id);
		}
		return null;
	}

	private static GraphicalEditPart formPart(FormEditor fe) {
		return (GraphicalEditPart) fe.getGraphicalViewer().getContents().getChildren().get(0);
	}

	private static GraphicalEditPart button(FormEditor fe, int fx, int fy) {
		return create(fe, WowBeanConstants.COMMAND_BUTTON, fx, fy);
	}

	/** A control of type made with the palette's tool by a click on the form at 1/fx of its width, 1/fy of its height. */
	private static GraphicalEditPart create(FormEditor fe, int type, int fx, int fy) {
		GraphicalViewer viewer = fe.getGraphicalViewer();
		EditDomain domain = fe.getEditDomain();
		domain.getPaletteViewer().setActiveTool(entry(domain.getPaletteViewer().getPaletteRoot(), WowBeanConstants.getTypeName(type)));
		Rectangle r = formPart(fe).getFigure().getBounds().getCopy();
		formPart(fe).getFigure().translateToAbsolute(r);
		click(domain, viewer, r.x + r.width / fx, r.y + r.height / fy);
		List<?> components = fe.getModel().getFormModel().getComponents();
		return (GraphicalEditPart) viewer.getEditPartRegistry().get(components.get(components.size() - 1));
	}

	/** The number of clicks begun on a canvas. */
	private static int clicks;

	/** A left click at x, y of the viewer's canvas, handed to the edit domain as the canvas hands it real mouse events. */
	private static void click(EditDomain domain, GraphicalViewer viewer, int x, int y) {
		Control c = viewer.getControl();
		Event e = new Event();
		e.widget = c;
		e.display = c.getDisplay();
		e.x = x;
		e.y = y;
		domain.mouseMove(new MouseEvent(e), viewer);
		e.button = 1;
		clicks++;
		domain.mouseDown(new MouseEvent(e), viewer);
		e.stateMask = SWT.BUTTON1;
		domain.mouseUp(new MouseEvent(e), viewer);
	}

	private static TreeItem find(TreeItem[] items, Predicate<Object> data) {
		for (TreeItem i : items) {
			if (i.getData() != null && data.test(i.getData())) return i;
			TreeItem f = find(i.getItems(), data);
			if (f != null) return f;
		}
		return null;
	}

	private static String label(String key) {
		return com.cymevel.wow.screendesigner.Bundle.getString(key);
	}

	private static void press(Button b) {
		b.notifyListeners(SWT.Selection, new Event());
	}

	/** Runs act on the first dialog shell to open that passes which (even inside the dialog's own event loop). */
	private static void onDialog(Predicate<Shell> which, Consumer<Shell> act) {
		Display d = Display.getCurrent();
		d.timerExec(50, new Runnable() {
			public void run() {
				Shell s = Arrays.stream(d.getShells()).filter(which).findFirst().orElse(null);
				if (s != null) act.accept(s);
				else d.timerExec(50, this);
			}
		});
	}

	/** Runs the UI until done (at most 60 s). */
	private static void spin(BooleanSupplier done) {
		spin(done, 60000);
	}

	private static void spin(BooleanSupplier done, long ms) {
		Display d = Display.getCurrent();
		for (long end = System.currentTimeMillis() + ms; !done.getAsBoolean() && System.currentTimeMillis() < end;) {
			if (!d.readAndDispatch()) {
				d.timerExec(20, () -> {});
				d.sleep();
			}
		}
	}

	private static String caretLine(CobolSourcePage events) {
		StyledText text = procedureText(events);
		return text.getLine(text.getLineAtOffset(text.getCaretOffset()));
	}

	/** The Events page's procedure pane: the one of its two text panes a program section leaves enabled. */
	private static StyledText procedureText(CobolSourcePage events) {
		return find(events.getManagedForm().getForm(), StyledText.class, t -> t.isEnabled() && t.getEditable());
	}

	/** The first control of type in c (depth first) that passes test. */
	private static <T> T find(Control c, Class<T> type, Predicate<T> test) {
		List<T> found = new ArrayList<>();
		collect(c, type, found);
		return found.stream().filter(test).findFirst().orElseThrow(() -> new AssertionError("no " + type.getSimpleName()));
	}

	private static <T> void collect(Control c, Class<T> type, List<T> found) {
		if (type.isInstance(c)) found.add(type.cast(c));
		if (c instanceof Composite) for (Control k : ((Composite) c).getChildren()) collect(k, type, found);
	}

	private static String texts(Shell s) {
		List<Label> labels = new ArrayList<>();
		collect(s, Label.class, labels);
		return labels.stream().map(l -> ": " + l.getText()).collect(Collectors.joining());
	}

	private static List<String> messages;

	/**
	 * From now on answers every message box with its default button as it appears (even inside its own event loop);
	 * returns the list that keeps their texts from now on.
	 */
	private static List<String> closeDialogs() {
		Display d = Display.getCurrent();
		if (messages == null) d.timerExec(100, new Runnable() {
			public void run() {
				for (Shell s : d.getShells()) {
					if (s.getData() instanceof MessageDialog) {
						messages.add(s.getText() + texts(s));
						press(s.getDefaultButton());
					}
				}
				d.timerExec(100, this);
			}
		});
		return messages = new ArrayList<>();
	}
}

package com.cymevel.wow.screendesigner.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Platform;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.ToolEntry;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.views.contentoutline.ContentOutline;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.osgi.framework.Bundle;

import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.editors.FormEditor;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.util.adapters.FormAdapter;
import com.veltera.plugins.editor.VelteraEditorPlugin;
import com.veltera.plugins.editor.VelteraNature;
import com.veltera.plugins.editor.views.VelteraNavigator;

/**
 * The designer's jobs (D1-D18 in the design notes), each through the real wizard, handler, editor and action code
 * as the workbench joins it. Run in name order on the UI thread; later tests use the program the wizard made.
 */
@TestMethodOrder(MethodOrderer.MethodName.class)
public class DesignerTests {

	private static final String SD = "com.cymevel.wow.screendesigner";
	private static IFile program;

	@Test
	void d00WorkbenchAndBundlesStart() throws Exception {
		assertNotNull(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
		for (String id : new String[] { "com.veltera.plugins.editor", SD }) {
			Bundle b = Platform.getBundle(id);
			assertNotNull(b, id + " is not installed");
			b.start(Bundle.START_TRANSIENT);
			assertEquals(Bundle.ACTIVE, b.getState(), id);
		}
	}

	/** D1: the new screen program wizard, finished in its dialog, makes a .wsp in the screen folder and opens it. */
	@Test
	void d01NewProgramWizard() throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("demo");
		project.create(null);
		project.open(null);
		VelteraNature.addNature(project);
		INewWizard wizard = (INewWizard) PlatformUI.getWorkbench().getNewWizardRegistry()
				.findWizard(SD + ".wizards.ScreenProgramWizard").createWizard();
		wizard.init(PlatformUI.getWorkbench(), new StructuredSelection(project));
		Finishing dialog = new Finishing(shell(), wizard);
		dialog.open();
		assertTrue(wizard.canFinish(), "wizard cannot finish");
		dialog.finish();
		ScreenProgramEditor editor = (ScreenProgramEditor) page().getActiveEditor();
		program = editor.getScreenProgram().getFile();
		assertEquals(project.getFolder("wow"), program.getParent());
		assertEquals("wsp", program.getFileExtension());
		assertEquals("form-1", editor.getScreenProgram().getForms()[0].getName());
	}

	/** D3: opening a program gives one GEF page per form plus the Events page. */
	@Test
	void d03OpenEditor() throws Exception {
		ScreenProgramEditor editor = open();
		assertEquals(1, editor.getFormEditorCount());
		assertEquals(2, editor.getPageCount());
		assertNotNull(editor.getCobolSourceEditor());
	}

	/** D4: a push button made with the palette's creation tool by a click on the form, then undone. */
	@Test
	void d04CreateFromPaletteAndUndo() throws Exception {
		FormEditor fe = open().getFormEditors()[0];
		FormModel form = fe.getModel().getFormModel();
		int before = form.getComponentCount();
		button(fe, 3, 3);
		assertEquals(before + 1, form.getComponentCount());
		assertTrue(fe.getCommandStack().isDirty());
		fe.getActionRegistry().getAction(ActionFactory.UNDO.getId()).run();
		assertEquals(before, form.getComponentCount());
	}

	/** D5: copy and paste of a control through the editor's Copy and Paste actions. */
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
	}

	/** D6: Align Left on two selected controls gives them one left edge, in one undoable step. */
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

	/** D9: the Outline view shows the form's tree. */
	@Test
	void d09Outline() throws Exception {
		ScreenProgramEditor editor = open();
		ContentOutline outline = (ContentOutline) page().showView(IPageLayout.ID_OUTLINE);
		page().activate(editor);
		spin(() -> false, 300);
		Tree tree = tree((Composite) outline.getCurrentPage().getControl());
		assertTrue(tree.getItemCount() > 0 && tree.getItem(0).getText().startsWith("form-1"), tree.getItem(0).getText());
	}

	/** D10: Show Program Procedures switches to the Events page. */
	@Test
	void d10ShowProcedures() throws Exception {
		ScreenProgramEditor editor = open();
		editor.setActivePage(0);
		handlers().executeCommand(SD + ".commands.showProcedures", null);
		assertEquals(editor.getPageCount() - 1, editor.getActivePageIndex());
	}

	/** D11: the generate command on the open editor writes the program's .cbl into the source folder. */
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

	/** D12: the compile command generates and builds the program in a job and reports the result. */
	@Test
	void d12Compile() throws Exception {
		VelteraEditorPlugin.getDefault().getPreferenceStore().setValue("veltera.askgenbefcomp", 0);
		open();
		IFile cbl = cbl();
		if (cbl.exists()) cbl.delete(true, null);
		List<String> messages = new ArrayList<>();
		closeDialogs(messages);
		handlers().executeCommand(SD + ".commands.compile", null);
		spin(() -> !messages.isEmpty());
		assertTrue(cbl.exists(), "not generated before the compile");
		StringBuilder problems = new StringBuilder();
		IMarker[] markers = program.getProject().findMarkers(VelteraEditorPlugin.PROBLEM_MARKER, false, IResource.DEPTH_INFINITE);
		for (IMarker m : Arrays.copyOf(markers, Math.min(markers.length, 10)))
			problems.append('\n').append(m.getResource().getName()).append(':').append(m.getAttribute(IMarker.LINE_NUMBER, 0))
					.append(' ').append(m.getAttribute(IMarker.MESSAGE, ""));
		assertTrue(messages.toString().contains("compiled without errors"), messages + problems.toString());
	}

	/** D14: the navigator shows the program with its Forms and Events nodes; opening a form node opens its page. */
	@Test
	void d14Navigator() throws Exception {
		page().closeAllEditors(false);
		VelteraNavigator nav = (VelteraNavigator) page().showView(VelteraNavigator.ID);
		TreeViewer viewer = (TreeViewer) nav.getViewer();
		nav.refresh(null);
		viewer.expandAll();
		TreeItem form = find(viewer.getTree().getItems(), FormAdapter.class);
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
	}

	// --- helpers

	private static class Finishing extends WizardDialog {
		Finishing(Shell shell, INewWizard wizard) {
			super(shell, wizard);
			setBlockOnOpen(false);
		}

		void finish() {
			finishPressed();
		}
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

	/** A push button made with the palette's tool by a click on the form at 1/fx of its width, 1/fy of its height. */
	private static GraphicalEditPart button(FormEditor fe, int fx, int fy) {
		GraphicalViewer viewer = fe.getGraphicalViewer();
		EditDomain domain = fe.getEditDomain();
		domain.getPaletteViewer().setActiveTool(entry(domain.getPaletteViewer().getPaletteRoot(), WowBeanConstants.getTypeName(1)));
		Rectangle r = formPart(fe).getFigure().getBounds().getCopy();
		formPart(fe).getFigure().translateToAbsolute(r);
		click(domain, viewer, r.x + r.width / fx, r.y + r.height / fy);
		List<?> components = fe.getModel().getFormModel().getComponents();
		return (GraphicalEditPart) viewer.getEditPartRegistry().get(components.get(components.size() - 1));
	}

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
		domain.mouseDown(new MouseEvent(e), viewer);
		e.stateMask = SWT.BUTTON1;
		domain.mouseUp(new MouseEvent(e), viewer);
	}

	private static TreeItem find(TreeItem[] items, Class<?> type) {
		for (TreeItem i : items) {
			if (type.isInstance(i.getData())) return i;
			TreeItem f = find(i.getItems(), type);
			if (f != null) return f;
		}
		return null;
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

	private static Tree tree(Composite c) {
		if (c instanceof Tree) return (Tree) c;
		for (Control k : c.getChildren()) {
			if (k instanceof Composite && tree((Composite) k) != null) return tree((Composite) k);
		}
		return null;
	}

	private static String texts(Composite c) {
		StringBuilder sb = new StringBuilder();
		for (Control k : c.getChildren()) {
			if (k instanceof Label) sb.append(": ").append(((Label) k).getText());
			if (k instanceof Composite) sb.append(texts((Composite) k));
		}
		return sb.toString();
	}

	/** Closes every message box as it appears (even inside its own event loop), keeping its texts. */
	private static void closeDialogs(List<String> messages) {
		Display d = Display.getCurrent();
		d.timerExec(100, new Runnable() {
			public void run() {
				for (Shell s : d.getShells()) {
					if (s.getData() instanceof MessageDialog) {
						messages.add(s.getText() + texts(s));
						((MessageDialog) s.getData()).close();
					}
				}
				d.timerExec(100, this);
			}
		});
	}
}

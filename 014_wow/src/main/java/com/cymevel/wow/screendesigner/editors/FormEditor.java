/*
 * Edits one form of a screen program as a GEF graphical editor with a pinned-open flyout palette,
 * working inside a ScreenProgramEditor parent. setInput wraps the input's form and program in a
 * FormModel under a RootModel, and initContents hands that root to the viewer once. Undo and redo
 * look for the parent's command stack first, and the bean actions are built against the parent.
 * Arrow keys go to moveComponent or resizeComponent. Each builds change-constraint commands
 * through the layout policy of each component's parent and runs them as one chained command.
 * Pasting expects beginPaste, then addPastedEditPart per part, then endPaste, so that the pasted
 * parts become the selection.
 */
package com.cymevel.wow.screendesigner.editors;

import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.actions.CopyBeanAction;
import com.cymevel.wow.screendesigner.actions.CutBeanAction;
import com.cymevel.wow.screendesigner.actions.DeleteBeanAction;
import com.cymevel.wow.screendesigner.actions.PasteBeanAction;
import com.cymevel.wow.screendesigner.actions.SelectAllBeansAction;
import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.commands.CopyBeanCommand;
import com.cymevel.wow.screendesigner.editors.input.FormEditorInput;
import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.model.ContainerModel;
import com.cymevel.wow.screendesigner.model.FormModel;
import com.cymevel.wow.screendesigner.model.RootModel;
import com.cymevel.wow.screendesigner.parts.ComponentEditPart;
import com.cymevel.wow.screendesigner.parts.ComponentsEditPartFactory;
import com.cymevel.wow.screendesigner.parts.FormEditPart;
import com.cymevel.wow.screendesigner.parts.RootEditPart;
import com.cymevel.wow.screendesigner.parts.WowScreenDesignerEditPart;
import com.cymevel.wow.screendesigner.policies.ComponentXYLayoutEditPolicy;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.PrintAction;
import org.eclipse.gef.ui.actions.RedoAction;
import org.eclipse.gef.ui.actions.SaveAction;
import org.eclipse.gef.ui.actions.UndoAction;
import org.eclipse.gef.ui.palette.FlyoutPaletteComposite;
import org.eclipse.gef.ui.parts.GraphicalEditorWithFlyoutPalette;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.gef.ui.parts.SelectionSynchronizer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.part.MultiPageEditorSite;
import org.eclipse.ui.texteditor.IUpdate;
import org.eclipse.ui.views.contentoutline.ContentOutline;

public class FormEditor extends GraphicalEditorWithFlyoutPalette 
{
    /**
     * Built fresh by each setInput call; getModel returns it, and initContents gives it to the
     * viewer.
     */
    private RootModel root;
    private PaletteRoot paletteModel;
    private ScreenProgramEditor parent;
	private ScreenProgram program;
	private FormOutlinePage outlinePage;
	/**
	 * Non-null only between beginPaste and endPaste; isPasting tests exactly this.
	 */
	private List<EditPart> pastedEditParts;
    
	/**
	 * Refreshed by updateActions after the selection actions; createActions adds only the
	 * select-all action here.
	 */
	private List<IUpdate> updateActions = new ArrayList<IUpdate>();

	/**
	 * First element of the most recent structured selection that started with a
	 * WowScreenDesignerEditPart; null until such a selection arrives.
	 */
	private WowScreenDesignerEditPart lastSelectedEditPart;
	
    /**
     * The edit domain and the palette state are set here, so the palette opens pinned from the
     * start.
     */
    public FormEditor(ScreenProgramEditor parent) {
        super();
        this.parent = parent;
        setEditDomain(new DefaultEditDomain(this));
        getPalettePreferences().setPaletteState(FlyoutPaletteComposite.STATE_PINNED_OPEN);
    }
    
	public WowScreenDesignerEditPart getLastSelectedEditPart() {
		return lastSelectedEditPart;
	}
	
	/**
	 * Skips the dirty notification only when the event comes from a command stack whose newest
	 * undoable command is a CopyBeanCommand; any other source or command fires it. The superclass
	 * always handles the event afterwards.
	 */
	public void commandStackChanged(EventObject event) 
	{
		if (!(event.getSource() instanceof CommandStack) || 
			(!(((CommandStack)event.getSource()).getUndoCommand() instanceof CopyBeanCommand)))
		{
			firePropertyChange(IEditorPart.PROP_DIRTY);
		}
		super.commandStackChanged(event);
	}
	
	public synchronized boolean isPasting() {
		return pastedEditParts != null;
	}
	
	/**
	 * Valid only after beginPaste and before endPaste; outside that window the list is null.
	 */
	public synchronized void addPastedEditPart(EditPart editPart) {
		pastedEditParts.add(editPart);
	}
	
	public synchronized void beginPaste() {
		pastedEditParts = new ArrayList<EditPart>();
	}
	
	/**
	 * Selects every part collected since beginPaste, then clears the list so that isPasting turns
	 * false.
	 */
	public synchronized void endPaste() {
		getGraphicalViewer().setSelection(new StructuredSelection(pastedEditParts));
		pastedEditParts = null;
	}
	
	/**
	 * Created lazily and cached; selectionChanged compares the outline's current page against this
	 * same instance.
	 */
	public FormOutlinePage getOutlinePage() {
		if (outlinePage == null)
			outlinePage = new FormOutlinePage(this);
		return outlinePage;
	}
	
	public ScreenProgramEditor getParent() {
		return parent;
	}

	/**
	 * Walks viewer root, then its first child if that is a RootEditPart, then that part's first
	 * child if it is a FormEditPart, and returns that form part's children. If either level is
	 * empty or of another type, the list is empty. Parts nested deeper inside containers are not
	 * included.
	 */
	public List getSelectableEditParts(GraphicalViewer viewer)
	{
		List<EditPart> list = new ArrayList<EditPart>();
		
		EditPart rootEditPart = (EditPart)viewer.getRootEditPart();
		List rootChildren = rootEditPart.getChildren();
		if ((rootChildren.size() != 0) && (rootChildren.get(0) instanceof RootEditPart))
		{
			List formEditPartParent = ((EditPart)rootChildren.get(0)).getChildren();
			if ((formEditPartParent.size() != 0) && (formEditPartParent.get(0) instanceof FormEditPart))
				list.addAll(((EditPart)formEditPartParent.get(0)).getChildren());
		}

		return list;
	}

	public RootModel getModel() {
        return root;
    }
    
    /**
     * Undo and redo act on the stack the parent editor adapts to. This editor's own stack is used
     * only when the parent yields null.
     */
    private CommandStack myGetCommandStack() {
        CommandStack cs  = (CommandStack) getParent().getAdapter(CommandStack.class);
        if (cs == null)
            cs  = (CommandStack) getAdapter(CommandStack.class);
        return cs;
    }

	/**
	 * Undo and redo are stack actions with lazy enablement. Delete, cut, copy and paste are
	 * selection actions, recomputed when the selection changes. Select-all is refreshed through
	 * updateActions. Save tracks property changes, and print is only registered.
	 */
	protected void createActions() {
        ActionRegistry registry = getActionRegistry();
        IAction action;
        
        action = new UndoAction(this) {
            protected CommandStack getCommandStack() {
                return myGetCommandStack();
            }
        };
        registry.registerAction(action);
        getStackActions().add(action.getId());
        ((UndoAction)action).setLazyEnablementCalculation(true);
        
        action = new RedoAction(this) {
            protected CommandStack getCommandStack() {
                return myGetCommandStack();
            }
        };
        registry.registerAction(action);
        getStackActions().add(action.getId());
        ((RedoAction)action).setLazyEnablementCalculation(true);
        
        action = new SelectAllBeansAction(getParent());
        registry.registerAction(action);
        updateActions.add((SelectAllBeansAction)action);
        
        action = new DeleteBeanAction(getParent());
        registry.registerAction(action);
        getSelectionActions().add(action.getId());
        
        action = new SaveAction(this);
        registry.registerAction(action);
        getPropertyActions().add(action.getId());
        
        action = new PrintAction(this);
        registry.registerAction(action);
        
        action = new CutBeanAction(getParent());
        registry.registerAction(action);
        getSelectionActions().add(action.getId());

        action = new CopyBeanAction(getParent());
        registry.registerAction(action);
        getSelectionActions().add(action.getId());

        action = new PasteBeanAction(getParent());
        registry.registerAction(action);
        getSelectionActions().add(action.getId());
    }
    
    /**
     * Built once on first request and reused afterwards.
     */
    protected PaletteRoot getPaletteRoot() {
        if (paletteModel == null)
            paletteModel = FormEditorPaletteFactory.createPalette();
        return paletteModel;
    }
    
    /**
     * The guard makes setContents run only the first time; later calls leave the viewer's existing
     * edit parts in place.
     */
    protected void initContents() {
        
        if ( !initialized )
        {
            getGraphicalViewer().setContents(getModel());
            initialized = true;
        }
    }
    
    /**
     * False until initContents first runs.
     */
    private boolean initialized;
    
	/**
	 * The input must be a FormEditorInput, or the cast fails. Each call replaces root with a new
	 * model, and the tab title becomes the form's name.
	 */
	public void setInput(IEditorInput input) {
	    super.setInput(input);
	    FormEditorInput feInput = (FormEditorInput)input;
	    Form form = feInput.getForm();
	    program = feInput.getProgram();
        FormModel formModel = new FormModel(form, program);
        root = new RootModel(formModel);
	    setPartName(form.getName());
    }
    
    protected EditPartFactory createEditPartFactory() {
        return new ComponentsEditPartFactory();
    }
    
    protected void configureGraphicalViewer() {
        super.configureGraphicalViewer();
        final GraphicalViewer viewer = getGraphicalViewer();
        viewer.setEditPartFactory(createEditPartFactory());
        viewer.setRootEditPart(new ScalableFreeformRootEditPart());

        // arrow keys move the selection; with SHIFT they resize it, with CTRL they step by the grid
        KeyHandler keyHandler = new GraphicalViewerKeyHandler(viewer){
        	// Arrow keys return true, so the default handler never treats them as navigation.
        	// SHIFT and CTRL can combine into a grid-step resize. Every other key goes to the
        	// default handling.
        	public boolean keyPressed(KeyEvent event) {
				switch (event.keyCode) {
				case SWT.ARROW_DOWN:
				case SWT.ARROW_UP:
				case SWT.ARROW_RIGHT:
				case SWT.ARROW_LEFT:
					boolean isSizeAction = (event.stateMask & SWT.SHIFT) == SWT.SHIFT;
					boolean useGrid = (event.stateMask & SWT.CTRL) == SWT.CTRL;
					if (isSizeAction) resizeComponent(getViewer().getSelectedEditParts(), event.keyCode, useGrid);
					else
						moveComponent(getViewer().getSelectedEditParts(), event.keyCode, useGrid);
					return true;
				default:
					return super.keyPressed(event);
				}
			}
        };
        viewer.setKeyHandler(keyHandler);
        // Registering with the site lets the workbench add its own contributions to the menu.
        ContextMenuProvider provider = new FormEditorContextMenuProvider(
                viewer, getActionRegistry());
        viewer.setContextMenu(provider);
        getSite().registerContextMenu(provider, viewer);
    }
	
	/**
	 * Only marks the command stack's save location, so the stack stops reporting unsaved changes;
	 * nothing else is written in this method.
	 */
	public void doSave(IProgressMonitor monitor) {
        getCommandStack().markSaveLocation();
    }
	
	/**
	 * These overrides re-declare protected inherited members as public, so code outside the editor
	 * hierarchy can reach them.
	 */
	public DefaultEditDomain getEditDomain() {
		return super.getEditDomain();
	}
	
	public ActionRegistry getActionRegistry() {
		return super.getActionRegistry();
	}
	
	public SelectionSynchronizer getSelectionSynchronizer() {
		return super.getSelectionSynchronizer();
	}

	public void setSite(IWorkbenchPartSite site) {
		super.setSite(site);
	}
	
	public CommandStack getCommandStack() {
		return super.getCommandStack();
	}

	public GraphicalViewer getGraphicalViewer() {
		return super.getGraphicalViewer();
	}
	   
	/**
	 * Selection-dependent actions are recomputed first, then each action in updateActions is
	 * updated.
	 */
	public void updateActions() {
			updateActions(getSelectionActions());
			
			for (IUpdate updateAction : updateActions)
				updateAction.update();
	}
	
	/**
	 * Returns true only for a structured selection whose first element is a
	 * WowScreenDesignerEditPart. Actions are updated before lastSelectedEditPart changes, so
	 * during that update they still see the previous part.
	 */
	private boolean checkEditPartSelection(ISelection sel) {
		if ((sel instanceof StructuredSelection)) {
			StructuredSelection ssel = (StructuredSelection) sel;
			if (ssel.getFirstElement() instanceof WowScreenDesignerEditPart) {
				updateActions();
				lastSelectedEditPart = (WowScreenDesignerEditPart) ssel.getFirstElement();
				return true;
			} 
		}
		return false;
	}
	
	/**
	 * The viewer's selection notification is routed through intFireSelectionChanged. Control
	 * creation, registration, configuration, hooking and initialization must run in this order.
	 */
	protected void createGraphicalViewer(Composite parent) {
		GraphicalViewer viewer = new ScrollingGraphicalViewer() {
			protected void fireSelectionChanged() {
				if (intFireSelectionChanged())
					super.fireSelectionChanged();
			}
		};
		viewer.createControl(parent);
		setGraphicalViewer(viewer);
		configureGraphicalViewer();
		hookGraphicalViewer();
		initializeGraphicalViewer();
	}
	
	/**
	  * the root edit part cannot be selected, change selection to its form edit part.
	  * 
	  * @return true to continue computing the selection, false to
	  *     prevent it.
	  **/
	protected boolean intFireSelectionChanged() {
		GraphicalViewer gv = getGraphicalViewer();
		ISelection sel = gv.getSelection();
		if (sel instanceof IStructuredSelection) {
			IStructuredSelection ssel = (IStructuredSelection) sel;
			if (!ssel.isEmpty()) {
				if (ssel.getFirstElement() instanceof RootEditPart) {
					RootEditPart rep = (RootEditPart) ssel.getFirstElement();
					// Replacing the selection triggers a notification of its own with the form
					// part, which passes this check; the original notification is dropped.
					gv.getSelectionManager().setSelection(
							new StructuredSelection(rep.getFormEditPart()));
					return false; // this stops event from firing
				}
			}
		}
		return true; // this does not prevent the event from firing
	}
	
	/**
	 * An edit-part selection updates actions, and checkEditPartSelection has already updated them
	 * once. A selection from the enclosing multi-page editor, or from the outline showing this
	 * editor's page, only updates actions. Anything else goes to the superclass.
	 */
	public void selectionChanged(IWorkbenchPart part, ISelection selection) {
			if (checkEditPartSelection(selection))
				updateActions();
			else if (((getEditorSite() instanceof MultiPageEditorSite) &&
						(part == ((MultiPageEditorSite) getEditorSite()).getMultiPageEditor())) ||
					((part instanceof ContentOutline) && 
							(((ContentOutline)part).getCurrentPage() == outlinePage)))
				updateActions();
				else
				super.selectionChanged(part, selection);
	}
	
	/**
	 * Moves each selected ComponentEditPart by one pixel, or by a grid step when useGrid is set,
	 * and skips other edit parts. If any component already touches the form edge in that
	 * direction, the method returns before executing, so none of the selection moves.
	 */
	protected void moveComponent(List selectedEditParts, int direction, boolean useGrid)
	{
		ChangeBoundsRequest request = new ChangeBoundsRequest(RequestConstants.REQ_MOVE);
		Command compound = null;
		ListIterator iterator = selectedEditParts.listIterator();

		while (iterator.hasNext()) {
			EditPart editPart = (EditPart)iterator.next();

			if (editPart instanceof ComponentEditPart) {
				ComponentEditPart selectedEditPart = (ComponentEditPart)editPart;
				ComponentXYLayoutEditPolicy xyEditPolicy = (ComponentXYLayoutEditPolicy)selectedEditPart.getParent().getEditPolicy(EditPolicy.LAYOUT_ROLE);
				ComponentModel model = (ComponentModel)selectedEditPart.getModel();
				// Limits come from the size of the model's parent, not from the whole viewer.
				Dimension formSize = model.getParent().getSize();

				Rectangle modifiedBounds = new Rectangle(model.getLocation(), model.getSize());
				int height = modifiedBounds.height;

				if (useGrid) {
					int gridWidth = WowScreenDesignerPlugin.getIntFromStore("wowscreendesigner.gridwidth");
					int gridHeight = WowScreenDesignerPlugin.getIntFromStore("wowscreendesigner.gridheight");

					switch (direction) {
					case SWT.ARROW_UP:
						if (modifiedBounds.y <= 0) return;

						modifiedBounds.y -= gridHeight;
						// Example: grid height 10 and y 5; up gives -5, which is clamped to 0.
						if(modifiedBounds.y < 0) modifiedBounds.y = 0;
						break;

					case SWT.ARROW_DOWN:
						if (modifiedBounds.y + height >= formSize.height) return;

						modifiedBounds.y += gridHeight;
						if ((modifiedBounds.y + height - formSize.height) > 0) 
							modifiedBounds.y -= modifiedBounds.y + height - formSize.height;
						break;

					case SWT.ARROW_LEFT:
						if (modifiedBounds.x <= 0) return;

						modifiedBounds.x -= gridWidth;
						if(modifiedBounds.x < 0) modifiedBounds.x = 0;
						break;

					case SWT.ARROW_RIGHT:
						if (modifiedBounds.x + modifiedBounds.width >= formSize.width) return;

						modifiedBounds.x += gridWidth;
						if ((modifiedBounds.x + modifiedBounds.width - formSize.width) > 0)
							modifiedBounds.x -= modifiedBounds.x + modifiedBounds.width - formSize.width;
						break;

					default:
						return;
					}
				}
				else {
					switch (direction) {
					case SWT.ARROW_UP:
						if (modifiedBounds.y <= 0) return;
										
						// Single-pixel steps need no clamp, because the edge checks above already
						// stop at the boundary.
						modifiedBounds.y--;
						break;

					case SWT.ARROW_DOWN:
						if (modifiedBounds.y + height >= formSize.height) return;
										
						modifiedBounds.y++;
						break;

					case SWT.ARROW_LEFT:
						if (modifiedBounds.x <= 0) return;
										
						modifiedBounds.x--;
						break;

					case SWT.ARROW_RIGHT:
						if (modifiedBounds.x + modifiedBounds.width >= formSize.width) return;
										
						modifiedBounds.x++;
						break;

					default:
						return;
					}
				}

				// Each component's command is chained into one command, so a single undo reverts
				// the whole move.
				Command command = xyEditPolicy.createChangeConstraintCommand(request, selectedEditPart, modifiedBounds, false);
				if (compound == null)
					compound = command;
				else
					compound = compound.chain(command);
			}
		}
		
		if (compound != null)
			getGraphicalViewer().getEditDomain().getCommandStack().execute(compound);
	}
	
	/**
	 * UP and LEFT shrink height or width, and DOWN and RIGHT grow them; the location never
	 * changes. Sizes never go below 1, and growth has no upper bound. As with moving, one
	 * component already at size 1 aborts the whole resize.
	 */
	protected void resizeComponent(List selectedEditParts, int direction, boolean useGrid)
	{
		ChangeBoundsRequest request = new ChangeBoundsRequest(RequestConstants.REQ_RESIZE);
		Command compound = null;
		ListIterator iterator = selectedEditParts.listIterator();

		while (iterator.hasNext()) {
			EditPart editPart = (EditPart)iterator.next();

			if (editPart instanceof ComponentEditPart) {
				ComponentEditPart selectedEditPart = (ComponentEditPart)editPart;
				ComponentXYLayoutEditPolicy xyEditPolicy = (ComponentXYLayoutEditPolicy)selectedEditPart.getParent().getEditPolicy(EditPolicy.LAYOUT_ROLE);
				ComponentModel model = (ComponentModel)selectedEditPart.getModel();

				Rectangle modifiedBounds = new Rectangle(model.getLocation(), model.getSize());
				
				if (useGrid) {
					int gridWidth = WowScreenDesignerPlugin.getIntFromStore("wowscreendesigner.gridwidth");
					int gridHeight = WowScreenDesignerPlugin.getIntFromStore("wowscreendesigner.gridheight");
					
					switch (direction) {
					case SWT.ARROW_UP:
						if (modifiedBounds.height <= 1) return;

						modifiedBounds.height -= gridHeight;
						// Example: height 5 and grid 8; up gives -3, which is raised to 1.
						if (modifiedBounds.height < 1) modifiedBounds.height = 1;
						break;

					case SWT.ARROW_DOWN:
						modifiedBounds.height += gridHeight;
						break;

					case SWT.ARROW_LEFT:
						if (modifiedBounds.width <= 1) return;

						modifiedBounds.width -= gridWidth;
						if (modifiedBounds.width < 1) modifiedBounds.width = 1;

						break;

					case SWT.ARROW_RIGHT:
						modifiedBounds.width += gridWidth;
						break;

					default:
						return;
					}
				}
				else {
					switch (direction) {
					case SWT.ARROW_UP:
						if (modifiedBounds.height <= 1) return;
										
						modifiedBounds.height--;
						break;

					case SWT.ARROW_DOWN:
						modifiedBounds.height++;
						break;

					case SWT.ARROW_LEFT:
						if (modifiedBounds.width <= 1) return;
										
						modifiedBounds.width--;
						break;

					case SWT.ARROW_RIGHT:
						modifiedBounds.width++;
						break;
					default:
						return;
					}
				}


				// Chained like in moveComponent, so one undo step restores every resized
				// component.
				Command command = xyEditPolicy.createChangeConstraintCommand(request, selectedEditPart, modifiedBounds, false);
				if (compound == null)
					compound = command;
				else
					compound = compound.chain(command);
			}
		}

		if (compound != null)
			getGraphicalViewer().getEditDomain().getCommandStack().execute(compound);
	}
	
}

/*
 * Searches a screen program's forms, their components, tab pages, toolbars, status bar and setting
 * lists for the query text in bean property values, property names and COBOL working and procedure
 * areas. Each hit is added to the query as a WowFindInObjectMatch carrying a reference path such
 * as form index, component and page indices, property name and setting indices. On double-click
 * the same path is walked back through the GEF edit parts of an opened screen program editor to
 * select the element, then the property sheet row, a settings dialog or a COBOL source range. The
 * selectedPart field is shared state: the edit-part walk must set it before selectItemByName reads
 * it.
 */
package com.cymevel.wow.screendesigner.findinobject;

import com.veltera.plugins.editor.findinobject.AbstractFindInObjectMatch;
import com.veltera.plugins.editor.findinobject.AbstractFindInObjectQuery;
import com.veltera.plugins.editor.findinobject.FindInObjectMatchReference;
import com.veltera.plugins.editor.findinobject.IFindInObjectHelper;
import com.veltera.plugins.editor.views.VelteraProgramAdapter;
import com.veltera.plugins.editor.views.VelteraWorkbenchAdapter;
import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.beans.Container;
import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.beans.ScreenElement;
import com.cymevel.wow.screendesigner.beans.StatusBar;
import com.cymevel.wow.screendesigner.beans.TabControl;
import com.cymevel.wow.screendesigner.beans.TabPage;
import com.cymevel.wow.screendesigner.beans.ToolBar;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.beans.types.CobolSource;
import com.cymevel.wow.screendesigner.beans.types.SettingItem;
import com.cymevel.wow.screendesigner.beans.types.SettingItemList;
import com.cymevel.wow.screendesigner.beans.types.SettingTreeItem;
import com.cymevel.wow.screendesigner.editors.CobolSourcePage;
import com.cymevel.wow.screendesigner.editors.FormEditor;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.findinobject.WowFindInObjectMatch.MatchType;
import com.cymevel.wow.screendesigner.findinobject.WowFindInObjectMatch.ReferenceType;
import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.parts.ComponentEditPart;
import com.cymevel.wow.screendesigner.parts.FormEditPart;
import com.cymevel.wow.screendesigner.parts.RootEditPart;
import com.cymevel.wow.screendesigner.parts.StatusBarEditPart;
import com.cymevel.wow.screendesigner.parts.TabControlEditPart;
import com.cymevel.wow.screendesigner.parts.TabPageEditPart;
import com.cymevel.wow.screendesigner.parts.ToolBarEditPart;
import com.cymevel.wow.screendesigner.propertysheet.PropertyDescriptorRegistry;
import com.cymevel.wow.screendesigner.propertysheet.pages.TabbedPropertySheetPage;
import com.cymevel.wow.screendesigner.util.adapters.FormAdapter;
import com.cymevel.wow.screendesigner.util.adapters.FormListAdapter;
import com.cymevel.wow.screendesigner.util.adapters.ScreenProgramAdapter;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.IPage;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.PropertySheetPage;

/**
 * Helper for the Find in object functionality.
 */
public class WowFindInObjectHelper implements IFindInObjectHelper {

    /**
     * Edit part most recently selected by selectOnForm, selectComponent, selectStatusbar,
     * selectToolbar or selectOnPage. selectItemByName reads its model to look up the property
     * descriptor and casts it to ComponentEditPart to open settings dialogs, so the walk through
     * the references has to run before any property selection.
     */
    private EditPart selectedPart;

    /**
     * The obj argument is not used; the search target comes from the query. A program target
     * searches every form and returns whatever findInProgram returns, a form target searches that
     * one form and returns true, and any other target returns false without searching.
     */
    public boolean findInObject(Object obj, AbstractFindInObjectQuery query, IProgressMonitor monitor) {
        if (query.getSearchTarget() instanceof ScreenProgramAdapter) {
            ScreenProgramAdapter screenProgramAdapter = (ScreenProgramAdapter) query.getSearchTarget();
            return findInProgram(screenProgramAdapter, query, monitor);
        } else if (query.getSearchTarget() instanceof FormAdapter) {
            FormAdapter formAdapter = (FormAdapter) query.getSearchTarget();
            // The REF_FORM index comes from looking the form up by name in its program, so a
            // single-form search records the same form position as a whole-program search;
            // selectElement later uses that index to pick the form editor.
            FindInObjectMatchReference[] references = { new FindInObjectMatchReference(
                    ReferenceType.REF_FORM,
                    formAdapter.getScreenProgram().findForm(formAdapter.getForm().getName()), "") };
            findInForm((FormAdapter) query.getSearchTarget(), query, references, monitor);
            return true;
        }
        return false;
    }

    /**
     * Only ScreenProgramAdapter targets are searched. The monitor is optional: when it is null no
     * sub task label is shown, but the search still runs, and the method returns true once the
     * search is done.
     */
    public boolean findInProgram(VelteraProgramAdapter programAdapter, AbstractFindInObjectQuery query,
            IProgressMonitor monitor) {
        if (programAdapter instanceof ScreenProgramAdapter) {
            ScreenProgramAdapter screenProgramAdapter = (ScreenProgramAdapter) programAdapter;
            if (monitor != null) {
                monitor.subTask(Bundle.getString("find_in_lbl") + " " + getLabelFor(screenProgramAdapter));
            }
            findInScreenProgram(query, screenProgramAdapter, monitor);
            return true;
        }
        return false;
    }

    /**
     * Performs the search on the screen program.
     * 
     * @param query
     *            The search query that must be matched.
     * @param screenProgramAdapter
     *            The program on which to perform the search.
     */
    private void findInScreenProgram(AbstractFindInObjectQuery query,
            ScreenProgramAdapter screenProgramAdapter, IProgressMonitor monitor) {
        // The program adapter's first child is cast to the form list, and that list's children are
        // cast to FormAdapter in order. formIndex counts them from 0 and becomes each form's
        // REF_FORM index, so the third form's matches all start with [REF_FORM 2]. selectElement
        // relies on this to index getFormEditors().
        Object[] forms = ((FormListAdapter) screenProgramAdapter.getChildren()[0]).getChildren();
        int formIndex = 0;
        for (Object form : forms) {
            FormAdapter formAdapter = (FormAdapter) form;
            FindInObjectMatchReference[] references = { new FindInObjectMatchReference(
                    ReferenceType.REF_FORM, formIndex++, "") };
            findInForm(formAdapter, query, references, monitor);
        }
    }

    /**
     * Performs the search on the given form.
     * 
     * @param formAdapter
     *            The form on which to perform the search.
     * @param query
     *            The search query that must be matched.
     * @param references
     *            The references to be added to the match.
     */
    private void findInForm(FormAdapter formAdapter, AbstractFindInObjectQuery query,
            FindInObjectMatchReference[] references, IProgressMonitor monitor) {
        // The form's own properties are searched first, then each component tree, then the top
        // toolbar, bottom toolbar and status bar. All matches share the form's references array as
        // their prefix.
        Form form = formAdapter.getForm();

        // Find in form properties and working/procedure
        // areas of form properties that are cobol source panes.
        findInJavaBean(query, formAdapter.getProgramFile(), formAdapter, form, references, null, monitor);

        // Find in form components.
        Component[] components = form.getComponents();
        // i is the position in form.getComponents(). selectComponent rebuilds it by counting only
        // ComponentEditPart children and skipping toolbar and status bar parts, so toolbars and
        // the status bar must not be counted here either.
        for (int i = 0; i < components.length; i++) {
            FindInObjectMatchReference[] refs = FindInObjectMatchReference.addRef(
                    references,
                    new FindInObjectMatchReference(ReferenceType.REF_COMPONENT, i, ""));
            findInComponent(query, formAdapter, components[i], refs, monitor);
        }
        // Toolbars and the status bar always get index 0. selectOnForm tells them apart by
        // reference type (REF_TOP_TOOLBAR, REF_BOTTOM_TOOLBAR or REF_STATUSBAR), not by index.
        ToolBar toolBar = form.getTopToolBar();
        if (toolBar != null) {
            FindInObjectMatchReference[] refs = FindInObjectMatchReference.addRef(
                    references,
                    new FindInObjectMatchReference(ReferenceType.REF_TOP_TOOLBAR, 0, ""));
            findInJavaBean(query, formAdapter.getProgramFile(), formAdapter, toolBar, refs, null,
                    monitor);
        }
        toolBar = form.getBottomToolBar();
        if (toolBar != null) {
            FindInObjectMatchReference[] refs = FindInObjectMatchReference.addRef(
                    references,
                    new FindInObjectMatchReference(ReferenceType.REF_BOTTOM_TOOLBAR, 0, ""));
            findInJavaBean(query, formAdapter.getProgramFile(), formAdapter, toolBar, refs, null,
                    monitor);
        }
        StatusBar statusBar = form.getStatusBar();
        if (statusBar != null) {
            FindInObjectMatchReference[] refs = FindInObjectMatchReference.addRef(
                    references,
                    new FindInObjectMatchReference(ReferenceType.REF_STATUSBAR, 0, ""));
            findInJavaBean(query, formAdapter.getProgramFile(), formAdapter, statusBar, refs, null,
                    monitor);
        }
    }

    /**
     * Performs the search on the given component.
     * 
     * @param query
     *            The search query that must be matched.
     * @param formAdapter
     *            The form that is parent for the component.
     * @param component
     *            The component on which to perform the search.
     * @param references
     *            The references to be added to the match.
     */
    private void findInComponent(AbstractFindInObjectQuery query, FormAdapter formAdapter,
            Component component, FindInObjectMatchReference[] references, IProgressMonitor monitor) {

        // Find in component properties and working/procedure
        // areas of component properties that are cobol source panes.
        findInJavaBean(query, formAdapter.getProgramFile(), formAdapter, component, references,
                null, monitor);

        // A TabControl is searched through its pages with REF_PAGE entries, and any other
        // Container through its direct children with REF_COMPONENT entries. Each nesting level
        // adds one reference, for example [REF_FORM 0, REF_COMPONENT 3, REF_PAGE 1, REF_COMPONENT
        // 0] for the first control on the second page of the form's fourth component.
        if (component instanceof TabControl) {
            TabPage[] tabControls = ((TabControl) component).getTabPages();
            for (int i = 0; i < tabControls.length; i++) {
                FindInObjectMatchReference[] refs = FindInObjectMatchReference.addRef(references,
                        new FindInObjectMatchReference(ReferenceType.REF_PAGE, i, ""));
                findInTabPage(query, formAdapter, tabControls[i], refs, monitor);
            }
        } else if (component instanceof Container) {
            Container container = (Container) component;
            Component[] children = container.getComponents();
            for (int i = 0; i < children.length; i++) {
                FindInObjectMatchReference[] refs = FindInObjectMatchReference.addRef(references,
                        new FindInObjectMatchReference(ReferenceType.REF_COMPONENT, i, ""));
                findInComponent(query, formAdapter, children[i], refs, monitor);
            }
        }

    }

    /**
     * Performs the search on the given tabcontrol page.
     * 
     * @param query
     *            The search query that must be matched.
     * @param formAdapter
     *            The form that is parent for the page.
     * @param component
     *            The page on which to perform the search.
     * @param references
     *            The references to be added to the match.
     */
    private void findInTabPage(AbstractFindInObjectQuery query, FormAdapter formAdapter,
            TabPage component, FindInObjectMatchReference[] references, IProgressMonitor monitor) {

        // Find in page properties and working/procedure
        // areas of page properties that are cobol source panes.
        findInJavaBean(query, formAdapter.getProgramFile(), formAdapter, component, references,
                null, monitor);

        // Components on a page are numbered from 0 within that page. selectComponent later counts
        // the TabPageEditPart's ComponentEditPart children the same way.
        Component[] children = component.getComponents();
        for (int i = 0; i < children.length; i++) {
            FindInObjectMatchReference[] refs = FindInObjectMatchReference.addRef(references,
                    new FindInObjectMatchReference(ReferenceType.REF_COMPONENT, i, ""));
            findInComponent(query, formAdapter, children[i], refs, monitor);
        }
    }

    /**
     * Performs the search on the given javabean.
     * 
     * @param query
     *            The search query that must be matched.
     * @param file
     *            The file that is parent for the javabean.
     * @param adapter
     *            The workbench adapter for the javabean.
     * @param object
     *            The javabean on which to perform the search.
     * @param references
     *            The references to be added to the match.
     */
    private void findInJavaBean(AbstractFindInObjectQuery query, IFile file,
            VelteraWorkbenchAdapter adapter, Object object, FindInObjectMatchReference[] references,
            String parentContext, IProgressMonitor monitor) {
        // Descriptors come from the registry for the bean's runtime class. The search text is
        // lowercased once here when case does not matter, and compareString lowercases the other
        // side, so the comparison is case-insensitive on both sides.
        PropertyDescriptor[] jPropertyDescriptors = PropertyDescriptorRegistry
                .getJPropertyDescriptors(object.getClass());
        String searchText = query.getSearchText();
        if (!query.isMatchCase()) {
            searchText = searchText.toLowerCase();
        }

        for (int i = 0; i < jPropertyDescriptors.length; i++) {
            // Hidden properties are skipped completely, including the property-name check further
            // down.
            if (WowBeanConstants.isHiddenProperty(jPropertyDescriptors[i].getName())) {
                continue;
            }
            String compareWith = null;
            Object propertyValue = AbstractFindInObjectQuery.getPropValue(jPropertyDescriptors[i],
                    object);
            // A setting list is searched item by item under a REF_PROPERTY entry holding the
            // property name, with "[label]" as the starting context. This check is not part of the
            // else-if chain below, so the list value also falls into the else branch and its
            // toString is compared like a plain value.
            if (propertyValue instanceof SettingItemList) {
                FindInObjectMatchReference[] references2 = FindInObjectMatchReference.addRef(
                        references,
                        new FindInObjectMatchReference(ReferenceType.REF_PROPERTY, 0,
                                jPropertyDescriptors[i].getName()));
                findInSettingList(query, file, adapter, (SettingItemList) propertyValue,
                        references2, "[" + getLabelFor(object) + "]", monitor);
            }
            // Working and procedure areas are searched separately and tagged COBOLSOURCE_WRK or
            // COBOLSOURCE_PRD, so selectItemByName can tell the COBOL source page which area to
            // highlight. An IOException from either area is printed, and the search carries on
            // with the remaining properties.
            if (propertyValue instanceof CobolSource) {
                CobolSource cobolSource = (CobolSource) propertyValue;
                FindInObjectMatchReference[] newRefs = FindInObjectMatchReference.addRef(references,
                        new FindInObjectMatchReference(ReferenceType.REF_PROPERTY, 0,
                                jPropertyDescriptors[i].getName()));
                if (cobolSource.hasWorking()) {
                    String context = "[" + getLabelFor(object) + "]: "
                            + Bundle.getString("working_area_lbl") + " '"
                            + jPropertyDescriptors[i].getDisplayName() + "'";
                    try {
                        findInCobolSource(query, newRefs, cobolSource.getWorking(),
                                MatchType.COBOLSOURCE_WRK, file, context, adapter);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (cobolSource.hasProcedure()) {
                    String context = "[" + getLabelFor(object) + "]: "
                            + Bundle.getString("procedure_area_lbl") + " '"
                            + jPropertyDescriptors[i].getDisplayName() + "'";
                    try {
                        findInCobolSource(query, newRefs, cobolSource.getProcedure(),
                                MatchType.COBOLSOURCE_PRD, file, context, adapter);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // The context reads like "value of property 'Caption'", using the descriptor's
                // display name. If the value is null or its toString is empty, it is not compared
                // at all.
                String context = Bundle.getString("value_of_property_lbl") + " '"
                        + jPropertyDescriptors[i].getDisplayName() + "'";
                Object propValue = AbstractFindInObjectQuery.getPropValue(jPropertyDescriptors[i],
                        object);
                if (propValue != null) {
                    compareWith = propValue.toString();
                    if (compareWith.length() == 0) {
                        compareWith = null;
                    }
                }

                if (compareWith != null) {
                    compareString(query, searchText, compareWith, parentContext, context, object,
                            jPropertyDescriptors[i], references, file, adapter);
                }
            }
            // Property names are checked independently of the value. A property whose display name
            // and value both contain the text therefore yields two matches, each with the same
            // REF_PROPERTY reference but a different context.
            if (query.isFindPropertyName()) {
                compareString(query, searchText, jPropertyDescriptors[i].getDisplayName(),
                        parentContext,
                        "property '" + jPropertyDescriptors[i].getDisplayName() + "'", object,
                        jPropertyDescriptors[i], references, file, adapter);
            }
        }
    }

    /**
     * Items are copied into an array sized by getSettingCount and are each given a REF_INDEX entry
     * with their position. Each item's context is the list context plus ":" plus the item's
     * toString, for example "[Form Main]" and an item printing "Col1" give "[Form Main]:Col1".
     * When the list context is null, the item's toString is used alone.
     */
    private void findInSettingList(AbstractFindInObjectQuery query, IFile file,
            VelteraWorkbenchAdapter adapter, SettingItemList itemList,
            FindInObjectMatchReference[] references, String context, IProgressMonitor monitor) {
        SettingItem[] items = new SettingItem[itemList.getSettingCount()];
        itemList.toArray(items);
        for (int i = 0; i < items.length; i++) {
            FindInObjectMatchReference[] refs = FindInObjectMatchReference.addRef(references,
                    new FindInObjectMatchReference(ReferenceType.REF_INDEX, i, ""));
            findInSettingItem(query, file, adapter, items[i], refs, context == null ? items[i]
                    .toString() : context + ":" + items[i].toString(), monitor);
        }
    }

    /**
     * The item's own bean properties are searched with context passed as the parent context, so
     * compareString puts it in front of the property text. Tree items then recurse into their
     * children, each adding another REF_INDEX. A child's context is just its own toString, not its
     * parent's context. An example path is [REF_FORM 0, REF_COMPONENT 1, REF_PROPERTY "items",
     * REF_INDEX 2, REF_INDEX 0, REF_PROPERTY "text"].
     */
    private void findInSettingItem(AbstractFindInObjectQuery query, IFile file,
            VelteraWorkbenchAdapter adapter, SettingItem item, FindInObjectMatchReference[] refs,
            String context, IProgressMonitor monitor) {
        findInJavaBean(query, file, adapter, item, refs, context, monitor);
        if (item instanceof SettingTreeItem) {
            SettingTreeItem[] items = ((SettingTreeItem) item).getChildren();
            for (int i = 0; i < items.length; i++) {
                FindInObjectMatchReference[] references2 = FindInObjectMatchReference.addRef(
                        refs, new FindInObjectMatchReference(ReferenceType.REF_INDEX, i, ""));
                findInSettingItem(query, file, adapter, items[i], references2, items[i].toString(),
                        monitor);
            }
        }
    }

    /**
     * searchText is expected to be lowercased already by the caller when case does not matter.
     * Whole word here means the whole property value must equal the search text: with match case
     * off, "ok" matches the value "OK" but not "OK button". Without whole word, any substring hit
     * counts. The match gets a final REF_PROPERTY entry with the descriptor's programmatic name,
     * which selectItemByName uses to look the descriptor up again.
     */
    private void compareString(AbstractFindInObjectQuery query, String searchText,
            String compareWith, String parentContext, String context, Object object,
            PropertyDescriptor pd, FindInObjectMatchReference[] references, IFile file,
            VelteraWorkbenchAdapter adapter) {
        if (!query.isMatchCase()) {
            compareWith = compareWith.toLowerCase();
        }
        String newContext;
        if (parentContext != null) {
            newContext = parentContext + " " + context;
        } else {
            // Without a parent context the bean's own label is used, which for a ScreenElement is
            // its type name followed by its name. Any other bean gets an empty label, giving "[]:
            // ".
            newContext = "[" + getLabelFor(object) + "]: " + context;
        }
        if (query.isWholeWord()) {
            if (compareWith.equals(searchText)) {
                FindInObjectMatchReference[] references2 = FindInObjectMatchReference.addRef(
                        references,
                        new FindInObjectMatchReference(ReferenceType.REF_PROPERTY, 0, pd.getName()));
                query.add(new WowFindInObjectMatch(file, adapter, references2, newContext));
            }
        } else {
            if (compareWith.indexOf(searchText) >= 0) {
                FindInObjectMatchReference[] references2 = FindInObjectMatchReference.addRef(
                        references,
                        new FindInObjectMatchReference(ReferenceType.REF_PROPERTY, 0, pd.getName()));
                query.add(new WowFindInObjectMatch(file, adapter, references2, newContext));
            }
        }
    }

    /**
     * Performs the text search on the given cobol source.
     * 
     * @param query
     *            The search query that must be matched.
     * @param references
     *            The references to be added to the match.
     * @param area
     *            The actual cobol source text area.
     * @param matchType
     *            The type of match - working or procedure.
     * @param file
     *            The file that is parent for the javabean.
     * @param context
     *            The context of the match.
     * @param adapter
     *            The workbench adapter for the javabean.
     * 
     * @throws IOException
     */
    private void findInCobolSource(AbstractFindInObjectQuery query,
            FindInObjectMatchReference[] references, String area, MatchType matchType, IFile file,
            String context, VelteraWorkbenchAdapter adapter) throws IOException {
        // The area is read one line at a time and every occurrence on a line is reported. Each
        // match records the reader's line number after readLine, the start index within the line
        // and the search text length.
        LineNumberReader lnr = new LineNumberReader(new StringReader(area));
        String currLine;
        String searchText = query.getSearchText();
        if (!query.isMatchCase()) {
            searchText = searchText.toLowerCase();
        }
        currLine = lnr.readLine();
        while (currLine != null) {
            String compareWith;
            if (query.isMatchCase()) {
                compareWith = currLine;
            } else {
                compareWith = currLine.toLowerCase();
            }
            int idx = 0;
            // After each hit idx moves past the whole search text, so overlapping hits are not
            // reported: "aa" in "aaa" is found only at 0. In whole-word mode only a space, the
            // line start or the line end counts as a boundary. For example, in "MOVE A TO B", "A"
            // at index 5 has spaces at 4 and 6 and is reported, while "B." would not match "B"
            // because the next character is a dot.
            while ((idx = compareWith.indexOf(searchText, idx)) >= 0) {
                if (query.isWholeWord()) {
                    if ((idx == 0 || compareWith.charAt(idx - 1) == ' ')
                            && (idx + searchText.length() == compareWith.length() || compareWith
                                    .charAt(idx + searchText.length()) == ' ')) {
                        query.add(new WowFindInObjectMatch(file, lnr.getLineNumber(), idx,
                                searchText.length(), adapter, references, context, matchType));
                    }
                } else {
                    query.add(new WowFindInObjectMatch(file, lnr.getLineNumber(), idx,
                            searchText.length(), adapter, references, context, matchType));
                }
                idx += searchText.length();
            }
            currLine = lnr.readLine();
        }
    }

    /**
     * For a workbench adapter, the label is the chain of parent adapter labels joined by "/" ahead
     * of its own label. When the chain reaches a resource other than the workspace root, that
     * resource's project path is put in front and the walk stops. For example, an adapter "Main"
     * under "Forms" under a file in project P gives "/P/Forms/Main". A resource gives its full
     * path, a ScreenElement gives its type name and name, and anything else gives "".
     */
    public String getLabelFor(Object object) {
        if (object instanceof VelteraWorkbenchAdapter) {
            StringBuilder sb = new StringBuilder();
            VelteraWorkbenchAdapter adapter = (VelteraWorkbenchAdapter) object;
            Object parent = adapter.getParent();
            while (parent != null) {
                if (parent instanceof VelteraWorkbenchAdapter) {
                    sb.insert(0, ((VelteraWorkbenchAdapter) parent).getLabel() + "/");
                    parent = ((VelteraWorkbenchAdapter) parent).getParent();
                } else {
                    if (!(parent instanceof IWorkspaceRoot)) {
                        if (parent instanceof IResource) {
                            sb.insert(0, ((IResource) parent).getProject().getFullPath() + "/");
                        }
                    }
                    parent = null;
                }
            }
            sb.append(adapter.getLabel());
            return sb.toString();
        } else if (object instanceof IResource) {
            return ((IResource) object).getFullPath().toString();
        } else if (object instanceof ScreenElement) {
            ScreenElement element = (ScreenElement) object;
            return WowBeanConstants.getTypeName(element.getType()) + " " + element.getName();
        }
        return "";
    }

    /**
     * Returns null when the object is neither a workbench adapter nor adaptable to one, or when
     * getAdapter gives none.
     */
    public static Image getImageFor(Object object) {
        VelteraWorkbenchAdapter velteraWorkbenchAdapter = getVelteraWorkbenchAdapter(object);
        if (velteraWorkbenchAdapter != null) {
            return velteraWorkbenchAdapter.getImage();
        }
        return null;
    }

    private static VelteraWorkbenchAdapter getVelteraWorkbenchAdapter(Object object) {
        VelteraWorkbenchAdapter velteraWorkbenchAdapter = null;
        if (object instanceof VelteraWorkbenchAdapter) {
            velteraWorkbenchAdapter = (VelteraWorkbenchAdapter) object;
        } else if (object instanceof IAdaptable) {
            velteraWorkbenchAdapter = (VelteraWorkbenchAdapter) ((IAdaptable) object)
                    .getAdapter(VelteraWorkbenchAdapter.class);
        }
        return velteraWorkbenchAdapter;
    }

    /**
     * Only column 0 has an image, taken from the match's adapter; every other column and any
     * foreign match type return null.
     */
    public Image getColumnImage(AbstractFindInObjectMatch element, int columnIndex) {
        if (element instanceof WowFindInObjectMatch) {
            if (columnIndex == 0) {
                return getImageFor(element.getVelteraWorkbenchAdapter());
            }
        }
        return null;
    }

    /**
     * Column 0 shows the adapter's path label and column 1 the match description. Other columns,
     * and matches that are not WowFindInObjectMatch, return null.
     */
    public String getColumnText(AbstractFindInObjectMatch element, int columnIndex) {
        if (element instanceof WowFindInObjectMatch) {
            switch (columnIndex) {
            case 0:
                return getLabelFor(element.getVelteraWorkbenchAdapter());
            case 1:
                return ((WowFindInObjectMatch) element).getDescription();
            }
        }
        return null;
    }

    /**
     * Any exception while opening the editor is swallowed and leaves openEditor null, so nothing
     * gets selected. Every WowFindInObjectMatch still returns true, and other match types return
     * false.
     */
    public boolean handleDoubleClick(AbstractFindInObjectMatch element) {
        if (element instanceof WowFindInObjectMatch) {
            WowFindInObjectMatch match = (WowFindInObjectMatch) element;
            IWorkbenchWindow activeWorkbenchWindow = PlatformUI.getWorkbench()
                    .getActiveWorkbenchWindow();
            IWorkbenchPage activePage = activeWorkbenchWindow.getActivePage();
            VelteraWorkbenchAdapter adapter = match.getVelteraWorkbenchAdapter();

            IEditorPart openEditor;
            try {
                openEditor = openEditor(match.getFile(), activePage);
            } catch (Exception e) {
                openEditor = null;
            }

            if (openEditor instanceof ScreenProgramEditor) {
                ScreenProgramEditor screenProgramEditor = (ScreenProgramEditor) openEditor;
                selectScreenProgramElement(screenProgramEditor, adapter, activeWorkbenchWindow,
                        match);
            }
            return true;
        }
        return false;
    }

    private void selectScreenProgramElement(ScreenProgramEditor screenProgramEditor,
            VelteraWorkbenchAdapter adapter, IWorkbenchWindow activeWorkbenchWindow,
            WowFindInObjectMatch match) {
        // Only matches whose adapter is a FormAdapter are navigated. The editor is switched to
        // that form by name before the references are walked.
        if (adapter instanceof FormAdapter) {
            FormAdapter form = (FormAdapter) adapter;
            screenProgramEditor.setCurrentForm(form.getForm().getName());
            selectElement(activeWorkbenchWindow, screenProgramEditor, match);
        }
    }

    private void selectElement(IWorkbenchWindow window, ScreenProgramEditor screenProgramEditor,
            WowFindInObjectMatch match) {
        // The first reference must be REF_FORM, and its index selects the form editor from
        // getFormEditors(). A path that is empty or starts with any other type selects nothing.
        FindInObjectMatchReference[] references = match.getReferences();
        if (references == null || references.length == 0) {
            return;
        }
        if (references[0].getType() instanceof ReferenceType) {
            switch ((ReferenceType) references[0].getType()) {
            case REF_FORM:
                FormEditor formEditor = screenProgramEditor.getFormEditors()[references[0]
                        .getIndex()];
                selectOnForm(window, formEditor, match);
                break;
            }
        }
    }

    private void selectOnForm(IWorkbenchWindow window, FormEditor formEditor,
            WowFindInObjectMatch match) {
        // The graphical viewer's root edit part is expected to have a RootEditPart as its first
        // child, and that part a FormEditPart as its first child.
        GraphicalViewer graphicalViewer = formEditor.getGraphicalViewer();
        RootEditPart rep = (RootEditPart) graphicalViewer.getRootEditPart().getChildren().get(0);
        ScreenProgramEditor screenEditor = formEditor.getParent();
        int indx = 0;
        FormEditPart formEditPart = (FormEditPart) rep.getChildren().get(indx);
        FindInObjectMatchReference[] references = match.getReferences();
        // A path of length 2 is a form property, [REF_FORM, REF_PROPERTY], so only the form is
        // selected. Longer paths dispatch on the second reference. Each branch returns the index
        // of the last structural reference it handled, so that indx + 1 points at the property.
        // For example, [REF_FORM, REF_TOP_TOOLBAR, REF_PROPERTY] returns 1, and the property is
        // read from index 2.
        if (references.length > 2) {
            // next is either the form toolbars, topToolbar,
            // bottomToolbar,
            // statusBar or a component
            if (references[1].getType() instanceof ReferenceType) {
                switch ((ReferenceType) references[1].getType()) {
                case REF_TOP_TOOLBAR:
                    indx = selectToolbar(formEditor, formEditPart, true, references);
                    break;
                case REF_BOTTOM_TOOLBAR:
                    indx = selectToolbar(formEditor, formEditPart, false, references);
                    break;
                case REF_STATUSBAR:
                    indx = selectStatusbar(formEditor, formEditPart, references);
                    break;
                case REF_COMPONENT:
                    indx = selectComponent(formEditor, formEditPart, references, 1);
                    break;
                }
            }
        } else {
            selectedPart = formEditPart;
            graphicalViewer.select(formEditPart);
        }
        // The property sheet is only driven when the reference right after the selected element is
        // a REF_PROPERTY entry.
        if (references.length > indx + 1) { // next is maybe a
            // property
            if (references[indx + 1].getType() == ReferenceType.REF_PROPERTY) {
                selectProperty(window, match, indx + 1, screenEditor);
            }
        }
    }

    /**
     * Select an object from the given parent.
     * 
     * @param formEditor
     *            The form editor.
     * @param parent
     *            The parent.
     * @param references
     *            The references to the object to be selected.
     * @param indx
     *            The index in +references+ that identifies the object.
     * @return the index in the references array of the last reference processed.
     */
    private int selectComponent(FormEditor formEditor, EditPart parent,
            FindInObjectMatchReference[] references, int indx) {
        // Only ComponentEditPart children are counted, and toolbar and status bar parts are
        // skipped, so the count i lines up with the index findInForm took from getComponents(). If
        // the next reference is structural, the walk recurses. Otherwise the component is selected
        // and indx is returned. For [REF_FORM 0, REF_COMPONENT 2, REF_PAGE 1, REF_COMPONENT 0,
        // REF_PROPERTY]: the third component is found, selectOnPage shows page 1, selectComponent
        // picks its first child and returns 3, and the property is read at index 4.
        final List children = parent.getChildren();
        int i = 0;
        ListIterator listIter = children.listIterator();
        ComponentEditPart componentEditPart = null;
        while (listIter.hasNext()) {
            EditPart child = (EditPart) listIter.next();
            if (child instanceof StatusBarEditPart || child instanceof ToolBarEditPart) {
                continue;
            }
            if (child instanceof ComponentEditPart) {
                if (i == references[indx].getIndex()) {
                    componentEditPart = (ComponentEditPart) child;
                    break;
                }
                i++;
            }
        }
        // When no child matches the index, nothing is selected and indx is returned unchanged. A
        // following reference type other than REF_COMPONENT or REF_PAGE also returns the
        // incremented indx without selecting anything.
        if (componentEditPart != null) {
            if (references.length > indx + 1
                    && references[indx + 1].getType() instanceof ReferenceType
                    && references[indx + 1].getType() != ReferenceType.REF_PROPERTY) {
                indx++;
                switch ((ReferenceType) references[indx].getType()) {
                case REF_COMPONENT:
                    return selectComponent(formEditor, componentEditPart, references, indx);
                case REF_PAGE:
                    return selectOnPage(formEditor, (TabControlEditPart) componentEditPart,
                            references, indx);
                }
            } else {
                GraphicalViewer graphicalViewer = formEditor.getGraphicalViewer();
                selectedPart = componentEditPart;
                graphicalViewer.select(componentEditPart);
            }
        }
        return indx;
    }

    /**
     * The first StatusBarEditPart child is selected. The method always returns 1, the position of
     * the REF_STATUSBAR reference, even when no status bar part exists.
     */
    private int selectStatusbar(FormEditor formEditor, EditPart parent,
            FindInObjectMatchReference[] references) {
        final List children = parent.getChildren();
        ListIterator listIter = children.listIterator();
        StatusBarEditPart statusBar = null;
        while (listIter.hasNext()) {
            EditPart child = (EditPart) listIter.next();
            if (child instanceof StatusBarEditPart) {
                statusBar = (StatusBarEditPart) child;
                break;
            }
        }
        if (statusBar != null) {
            GraphicalViewer graphicalViewer = formEditor.getGraphicalViewer();
            selectedPart = statusBar;
            graphicalViewer.select(statusBar);
        }
        return 1;
    }

    /**
     * The first ToolBarEditPart whose model's isTopToolBar equals the topToolbar flag is selected.
     * Like selectStatusbar, it always returns 1.
     */
    private int selectToolbar(FormEditor formEditor, EditPart parent, boolean topToolbar,
            FindInObjectMatchReference[] references) {
        final List children = parent.getChildren();
        ListIterator listIter = children.listIterator();
        ToolBarEditPart toolBar = null;
        while (listIter.hasNext()) {
            EditPart child = (EditPart) listIter.next();
            if (!(child instanceof ToolBarEditPart)) {
                continue;
            }
            ToolBarEditPart candidate = (ToolBarEditPart) child;
            if (topToolbar && candidate.getCastedModel().isTopToolBar() || !topToolbar
                    && !candidate.getCastedModel().isTopToolBar()) {
                toolBar = candidate;
                break;
            }
        }
        if (toolBar != null) {
            GraphicalViewer graphicalViewer = formEditor.getGraphicalViewer();
            selectedPart = toolBar;
            graphicalViewer.select(toolBar);
        }
        return 1;
    }

    /**
     * The tab control is switched to the page first. The page's edit part is then taken from the
     * tab control's children at the same index, so child order must follow page order. A
     * structural reference after the page continues into its components; otherwise the page itself
     * is selected.
     */
    private int selectOnPage(FormEditor formEditor, TabControlEditPart parent,
            FindInObjectMatchReference[] references, int indx) {
        FindInObjectMatchReference fromMatchReference = references[indx];
        parent.selectPage(fromMatchReference.getIndex());
        TabPageEditPart selectedPage = (TabPageEditPart) parent.getChildren().get(
                fromMatchReference.getIndex());
        if (references.length > indx + 1 && references[indx + 1].getType() instanceof ReferenceType
                && references[indx + 1].getType() != ReferenceType.REF_PROPERTY) {
            indx++;
            return selectComponent(formEditor, selectedPage, references, indx);
        }
        GraphicalViewer graphicalViewer = formEditor.getGraphicalViewer();
        selectedPart = selectedPage;
        graphicalViewer.select(selectedPage);
        return indx;
    }

    /**
     * The property sheet view is shown by its id. If it fails to open, or its current page is
     * neither a plain nor a tabbed property sheet page, nothing is selected. On a tabbed page,
     * COBOL matches continue only for event properties, after switching to the events tab. Plain
     * bean matches stop on event properties and otherwise switch to the properties tab. Any other
     * match type switches neither tab.
     */
    private void selectProperty(IWorkbenchWindow window, WowFindInObjectMatch match, int indx,
            ScreenProgramEditor screenProgramEditor) {
        IViewPart propertySheet = null;
        try {
            propertySheet = window.getActivePage().showView("org.eclipse.ui.views.PropertySheet");
        } catch (PartInitException e) {
            // IGNORE
        }
        FindInObjectMatchReference[] references = match.getReferences();
        PropertySheet ps = null;
        if (propertySheet instanceof PropertySheet) {
            ps = (PropertySheet) propertySheet;
        }
        if (ps != null) {
            TabbedPropertySheetPage tabbedPropertySheetPage;
            IPage currentPage = ps.getCurrentPage();
            PropertySheetPage propertySheetPage = null;
            if (currentPage instanceof PropertySheetPage) {
                propertySheetPage = (PropertySheetPage) currentPage;
            } else if (currentPage instanceof TabbedPropertySheetPage) {
                tabbedPropertySheetPage = (TabbedPropertySheetPage) currentPage;
                String propName = references[indx].getName();
                if (match.getType() == MatchType.COBOLSOURCE_WRK
                        || match.getType() == MatchType.COBOLSOURCE_PRD) {
                    if (WowBeanConstants.isEventProperty(propName)) {
                        tabbedPropertySheetPage.selectEventsTab();
                    } else {
                        return;
                    }
                } else if (match.getType() == MatchType.JAVA_BEAN) {
                    if (WowBeanConstants.isEventProperty(propName)) {
                        return;
                    }
                    tabbedPropertySheetPage.selectPropertiesTab();
                }
                propertySheetPage = tabbedPropertySheetPage.getCurrentPropertySheetPage();
            }
            if (propertySheetPage != null) {
                // Rows can only be selected when the page's control is an SWT Tree.
                Control control = propertySheetPage.getControl();
                Tree tree = null;
                if (control instanceof Tree) {
                    tree = (Tree) control;
                }
                if (tree != null) {
                    selectItemByName(window, tree, match, indx, screenProgramEditor);
                }
            }
        }
    }

    /**
     * Find and select the item with the given property name in the given tree.
     */
    private void selectItemByName(IWorkbenchWindow window, Tree tree, WowFindInObjectMatch match,
            int indx, ScreenProgramEditor screenProgramEditor) {
        // Top-level rows are tried in order, and the search stops at the first row where a match
        // is selected.
        TreeItem[] items = tree.getItems();
        for (int i = 0; i < items.length; i++) {
            if (selectItemByName(window, tree, items[i], match, indx, screenProgramEditor)) {
                break;
            }
        }
    }

    /**
     * The tree is searched depth-first. A row matches when its first column equals, ignoring case,
     * the display name of the descriptor found for the reference's property name on selectedPart's
     * model target. Rows that do not match, including every row when no descriptor is found, pass
     * the search on to their children.
     */
    private boolean selectItemByName(IWorkbenchWindow window, final Tree tree,
            final TreeItem item, WowFindInObjectMatch match, int indx,
            ScreenProgramEditor screenProgramEditor) {
        final FindInObjectMatchReference[] references = match.getReferences();
        String name = references[indx].getName();
        ModelElement moduleToProcess = (ModelElement) selectedPart.getModel();
        PropertyDescriptor jPropertyDescriptor = PropertyDescriptorRegistry
                .getJPropertyDescriptor(moduleToProcess.getTarget().getClass(), name);
        if (jPropertyDescriptor == null
                || !item.getText(0).equalsIgnoreCase(jPropertyDescriptor.getDisplayName())) {
            TreeItem[] items = item.getItems();
            for (int i = 0; i < items.length; i++) {
                if (selectItemByName(window, tree, items[i], match, indx, screenProgramEditor)) {
                    return true;
                }
            }
            return false;
        }
        // The focus, selection and reveal are posted with asyncExec, so they run on the display
        // thread after the current event has finished.
        tree.getDisplay().asyncExec(new Runnable() {
            public void run() {
                tree.setFocus();
                tree.setSelection(item);
                tree.showItem(item);
            }
        });
        // Extra references after the property are a setting-list path. For [REF_FORM,
        // REF_COMPONENT 1, REF_PROPERTY "items", REF_INDEX 2, REF_INDEX 0, REF_PROPERTY "text"]
        // with indx 2, indx becomes 3 and the array has 6 - 3 - 1 = 2 entries, {2, 0}. These
        // indices and the last reference's name "text" are passed to the component's settings
        // dialog. A null list stops after the row selection.
        if (references.length > indx + 1) {
            SettingItemList itemList = (SettingItemList) AbstractFindInObjectQuery.getPropValue(
                    jPropertyDescriptor, moduleToProcess.getTarget());
            if (itemList == null) {
                return true;
            }
            indx++;
            final int[] referenceIndexs = new int[references.length - indx - 1];
            for (int i = 0; i < referenceIndexs.length; i++) {
                referenceIndexs[i] = references[indx++].getIndex();
            }
            ComponentEditPart cepart = (ComponentEditPart) selectedPart;
            cepart.openSettingsDialog((ComponentModel) moduleToProcess, name, itemList,
                    window.getShell(), referenceIndexs, references[references.length - 1].getName());
        } else {
            // A COBOL match with no setting path activates the COBOL source editor. It then
            // selects the recorded line, offset and length in the working area for COBOLSOURCE_WRK
            // or the procedure area otherwise, under the target bean's property.
            if (match.getType() == MatchType.COBOLSOURCE_WRK
                    || match.getType() == MatchType.COBOLSOURCE_PRD) {
                CobolSourcePage editorPage = screenProgramEditor.getCobolSourceEditor();
                screenProgramEditor.activateCobolSourceEditor();
                editorPage.setSelection(moduleToProcess.getTarget(),
                        jPropertyDescriptor.getName(), match.getType() == MatchType.COBOLSOURCE_WRK,
                        match.getLineNumber(), match.getOffset(), match.getLength(), null);
            }
        }
        return true;
    }

    /**
     * Only files with the "wsp" extension are opened, in the screen program editor. MATCH_ID |
     * MATCH_INPUT reuses an editor that is already open with the same id and input. A null or
     * different extension returns null without opening anything.
     */
    public static IEditorPart openEditor(IFile ifile, IWorkbenchPage page)
            throws PartInitException, CoreException {
        if (ifile.getFileExtension() != null) {
            if (ifile.getFileExtension().equals("wsp")) {
                return page.openEditor(new FileEditorInput(ifile),
                        "com.cymevel.wow.screendesigner.WowScreenProgramEditor",
                        true,
                        IWorkbenchPage.MATCH_ID | IWorkbenchPage.MATCH_INPUT);
            }
        }
        return null;
    }
}

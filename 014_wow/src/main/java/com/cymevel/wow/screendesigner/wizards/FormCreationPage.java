package com.cymevel.wow.screendesigner.wizards;

import com.cymevel.wow.screendesigner.Bundle;
import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.propertysheet.PropertyDescriptorRegistry;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page for creating forms.
 */
public class FormCreationPage extends WizardPage
{
    private Composite pageControl;

    private IStructuredSelection selection;

    /**
     * The form label.
     */
    private String label;

    /**
     * The screen program selector.
     */
    protected ScreenProgramSelector selector;
    /**
     * The name of the element (form, menubar, etc.)
     */
    protected String elementName;
    /**
     * The text representing the name of the element.
     */
    protected Text elementNameTxt;
    /**
     * The cache of screen programs by file.
     */
    protected Map<IFile, ScreenProgram> screenPrograms = new HashMap<IFile, ScreenProgram>();

    protected FormCreationPage(String pageName, String label, IStructuredSelection selection, String title, String desc)
    {
        super(pageName);
        setTitle(title);
        setDescription(desc);
        this.selection = selection;
        this.label = label;
    }

    /**
     * Gets the screen program file.
     */
    public IFile getProgramFile() {
        return selector.getProgramFile();
    }

    public void createControl(Composite parent)
    {
        pageControl = new Composite(parent,SWT.NONE);
        setControl(pageControl);

        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        pageControl.setLayout(layout);

        selector = new ScreenProgramSelector(pageControl, SWT.NONE, selection);
        // Both listeners run the same check: program selection first, then the name.
        // validateElementName sets its own error message, so no else branch is needed.
        selector.addSelectionListener(SelectionListener.widgetSelectedAdapter(e ->
        {
            if (!selector.validateParent()) {
                setPageInvalid(Bundle.getString("no_program_selected_lbl")); //$NON-NLS-1$
            }
            else if (validateElementName()) {
                setPageValid();
            }
        }));

        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.horizontalSpan = 2;
        selector.setLayoutData(gridData);

        Label nameLbl = new Label(pageControl,SWT.NONE);
        nameLbl.setText(label);
        elementNameTxt = new Text(pageControl,SWT.BORDER);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        elementNameTxt.setLayoutData(gridData);
        elementNameTxt.addModifyListener(evt -> {
            if (!selector.validateParent()) {
                setPageInvalid(Bundle.getString("no_program_selected_lbl")); //$NON-NLS-1$
            }
            else if (validateElementName()) {
                setPageValid();
            }
        });
        // Applies a name given through setElementName before the control existed, such as the
        // wizard's suggestion. setText fires the modify listener, so that name is validated at
        // once.
        if (elementName != null)
            elementNameTxt.setText(elementName);
    }

    public void setVisible(boolean visible)
    {
        pageControl.setVisible(visible);
    }

    /**
     * Sets the name of the element (form, menubar, etc.)
     */
    public void setElementName(String elementName) {
        this.elementName = elementName;
    }
    /**
     * Gets the name of the element (form, menubar, etc.)
     */
    public String getElementName() {
        return elementName;
    }
    /**
     * Gets the screen program associated with the specified file.
     */
    protected ScreenProgram getScreenProgram(IFile file) {
        // Programs are cached per file for the life of the page, so each keystroke does not reload
        // the program from the registry.
        ScreenProgram screenProgram = screenPrograms.get(file);
        if (screenProgram == null) {
            screenProgram = PropertyDescriptorRegistry.getScreenProgram(file);
            screenPrograms.put(file, screenProgram);
        }
        return screenProgram;
    }
    /**
     * Verifies if the name of the element is valid or not.
     */
    protected boolean validateElementName() {
        // Length is checked before trimming, so all-space input passes here but then fails
        // isValidElementName on the empty trimmed name.
        if (elementNameTxt.getText().length() > 0) {
            String name = elementNameTxt.getText().trim();
            if (isValidElementName(name)) {
                ScreenProgram screenProgram = getScreenProgram(selector.getProgramFile());
                if (indexOf(screenProgram, name) < 0) {
                    setPageValid();
                    // elementName keeps the trimmed name that the checks used.
                    elementName = name;
                    return true;
                } else {
                    setPageInvalid("'"+name+"' "+Bundle.getString("already_exists_lbl")); //$NON-NLS-1$ //$NON-NLS-2$
                }
            } else {
                setPageInvalid(Bundle.getString("invalid_name_lbl")); //$NON-NLS-1$
            }
        } else {
            setPageInvalid(Bundle.getString("name_cannot_be_empty_lbl")); //$NON-NLS-1$
        }
        // Any failure clears elementName, so getElementName returns null until a valid name is
        // entered.
        elementName = null;
        return false;
    }
    /**
     * Gets the index of the element with the specified name in the screen program.
     */
    protected int indexOf(ScreenProgram screenProgram, String name) {
        // A negative result means no form with this name exists.
        return screenProgram.findForm(name);
    }

    protected void setPageValid()
    {
        setErrorMessage(null);
        setPageComplete(true);
    }

    protected void setPageInvalid(String errMsg)
    {
        setErrorMessage(errMsg);
        setPageComplete(false);
    }
    /**
     * Validates the name of an element (form, menubar, etc.)
     */
    public static boolean isValidElementName(String name) {
        // Letters and digits are allowed anywhere, '-' and '_' only between them. Example:
        // "form-1" and "a_b" pass; "-form", "form_", "a b", null and "" fail.
        if (name != null && name.length()!=0) {
            char[] chars = name.toCharArray();
            for(int i = 0; i < chars.length; i++)
            {
                if (!Character.isLetterOrDigit(chars[i])) {
                    if (i == 0 || i == chars.length-1) {
                        return false;
                    } else {
                        if (chars[i]!='-' && chars[i]!='_') {
                            return false;
                        }
                    }
                }
            }
            return true;
        }
        return false;
    }
}

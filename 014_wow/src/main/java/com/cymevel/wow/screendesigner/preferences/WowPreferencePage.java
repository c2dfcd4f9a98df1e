package com.cymevel.wow.screendesigner.preferences;

import com.cymevel.wow.screendesigner.Bundle;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * The class <b>WowPreferencePage</b> implements the top-level preference 
 * page, which refers the user to its subpages.
 *
 */
public class WowPreferencePage extends PreferencePage 
	implements IWorkbenchPreferencePage
{
	/**
	 * {@inheritDoc}
	 */
	public void init(IWorkbench workbench)
	{
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected Control createContents(Composite parent)
	{
		// This page stores no settings. It only shows a label pointing the user to its subpages,
		// so init has nothing to set up.
		Label label = new Label(parent, SWT.NONE);
		label.setText(Bundle.getString("see_subpages_lbl")); //$NON-NLS-1$
		return label;
	}
}

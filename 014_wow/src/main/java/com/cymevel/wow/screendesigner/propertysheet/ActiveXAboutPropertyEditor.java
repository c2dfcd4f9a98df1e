/*
 * Cell editor whose button runs the About method of the selected ActiveX control's import class,
 * found by reflection from the control's CLSID.
 */
package com.cymevel.wow.screendesigner.propertysheet;

import com.cymevel.wow.screendesigner.beans.ActiveX;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.model.ComponentModel;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Property editor for ActiveX About method.
 */
public class ActiveXAboutPropertyEditor extends DialogCellEditor
{
	public ActiveXAboutPropertyEditor(Composite parent)
	{
		super(parent);
	}

	@Override
	final protected Object openDialogBox(Control cellEditorWindow)
	{
		// Any exception from the casts, the lookups or the invocation is swallowed, so the button
		// then does nothing.
		try
		{
			ComponentModel model = (ComponentModel)PropertyDescriptorRegistry.getCurrentSelectedEditPart().getModel();
			ActiveX ax = (ActiveX)model.getTarget();
			Class<?> importClass = WowBeanConstants.getActiveXImportClass(ax.getClsid());
			// The method is looked up by name with no parameters, and a missing one throws
			// NoSuchMethodException.
			Method m = importClass.getMethod("About");
			// Only a static void About is invoked, which is why the receiver is null.
			if (Modifier.isStatic(m.getModifiers()) && m.getReturnType() == void.class)
				m.invoke(null);
		}
		catch (Exception e)
		{
			// ignore
		}
		return null; //the ActiveX only shows a about dialog box, but doesn't update its properties
	}
}

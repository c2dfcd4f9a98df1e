package com.cymevel.wow.screendesigner.model;

import com.cymevel.wow.screendesigner.beans.ActiveX;
import com.cymevel.wow.screendesigner.beans.ComboBox;
import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.beans.GroupBox;
import com.cymevel.wow.screendesigner.beans.TabControl;
import com.cymevel.wow.screendesigner.dialogs.SelectActiveXDialog;

import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.ui.PlatformUI;

/**
 * GEF creation factory for components. The Integer type is the component type code passed to
 * getNewObject.
 */
public class ComponentModelFactory implements CreationFactory {
	private Integer type;
	
	/**
	 * Create a new factory that handles the creation of {@link Component} model instances. 
	 * 
	 * @param type The {@link Component} type to create.
	 */
	public ComponentModelFactory(Integer type) {
		this.type = type;
	}
	
	@Override
	public Object getNewObject() {
		return getNewObject(((Integer) getObjectType()).intValue());
	}

	/**
	 * Utility static method that will create a new object of the given type.
	 * 
	 * @param type The {@link Component} type to create
	 * @return the new object
	 */
	private static Object getNewObject(int type) {
		// Codes that need a dedicated model subclass are listed here; all others get a plain
		// ComponentModel. Code 24 first asks the user for a clsid. If openDialog returns null, the
		// ActiveXModel is built with no bean.
		ModelElement ret;
		switch(type) {
		case 24:
			SelectActiveXDialog sd = new SelectActiveXDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
			String clsid = sd.openDialog();
			ret = new ActiveXModel(clsid);
			break;
		case 5:
			ret = new ComboBoxModel();
			break;
		case 9:
			ret = new GroupBoxModel();
			break;
		case 20:
			ret = new TabControlModel();
			break;
		case 104:
			ret = new StatusBarModel();
			break;
		case 102:
			ret = new ToolBarModel(true);
			break;	
		case 103:
			ret = new ToolBarModel(false);
			break;
		default:
			ret = new ComponentModel(type);
		}
		return ret;
	}
	
	/**
	 * Wraps an existing bean, choosing the model subclass by the bean's type code.
	 */
	public static ComponentModel getNewObject(Component target) {
		ComponentModel retv;
		switch (target.getType()) {
		case 24:
			retv = new ActiveXModel((ActiveX) target);
			break;
		case 9:
			retv = new GroupBoxModel((GroupBox) target);
			break;
		case 20:
			retv = new TabControlModel((TabControl) target);
			break;
		case 5:
			retv = new ComboBoxModel((ComboBox) target);
			break;
		default:
			retv = new ComponentModel(target);
		}
		return retv;
	}

	/**
	 * Gets the type that this factory uses to create new objects.
	 */
	@Override
	public Object getObjectType() {
		return type;
	}
}

/*
 * Base for every designer model element: it stores a location, size and parent, relays property
 * changes to listeners, and exposes the target bean's properties through the property registry.
 * Geometry changes go through intSetLocation and intSetSize, which copy into the held objects and
 * fire LOCATION_PROP or SIZE_PROP only when the value differs. setPropertyValue routes left, top,
 * width and height into those setters and keeps the screen program's control name registry in step
 * on renames. It then writes every value to the target bean. The enclosing form, and with it the
 * screen program, is found by walking up the parent chain.
 */
package com.cymevel.wow.screendesigner.model;

import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.WowScreenDesignerPlugin;
import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.beans.Widget;
import com.cymevel.wow.screendesigner.editors.CobolSourcePage;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.propertysheet.IPropertySource2;
import com.cymevel.wow.screendesigner.propertysheet.PropertyDescriptorRegistry;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

public abstract class ModelElement implements IPropertySource2 {
	
	public static final String SIZE_PROP = "Component.Size";
	public static final String LOCATION_PROP = "Component.Location";
		
	protected Point location = new Point();	
	protected Dimension size = new Dimension();
	protected ModelElement parent;
	/**
	 * Listeners registered here receive both the geometry events and the per-property events.
	 */
	private PropertyChangeSupport pcsDelegate = new PropertyChangeSupport(this);
	
	public void openCobolSourceDialog (){
		// Targets that are not Component beans are never filtered out and always open the source
		// page.
		Object target = getTarget();
		if( (target instanceof Component) && !((Component)target).hasEvents())
			return;//a component without events has no source to show
		ScreenProgramEditor editor = PropertyDescriptorRegistry.getCurrentScreenProgramEditor();
		CobolSourcePage cobolSourcePage = editor.getCobolSourceEditor();
		editor.activateCobolSourceEditor();
		cobolSourcePage.setSelection(target, null);
	}

	/**
	 * Builds one model per child bean through the factory, appends it to result and links it to
	 * parent. Its location is seeded from the bean's left and top as converted by getX and getY,
	 * and its size from the bean's width and height.
	 */
	protected static void addChildren(List<ComponentModel> result, Component components[], ModelElement parent){
		for(Component child : components){
			ComponentModel component = ComponentModelFactory.getNewObject(child);
			result.add(component);
			component.setParent(parent);
			component.intSetLocation(new Point(component.getX(child.getLeft()), component.getY(child.getTop())));
			component.intSetSize(new Dimension(child.getWidth(), child.getHeight()));
		}
	}
	
	/**
	 * Sorts a copy of the container's list in ascending z-order and leaves the container's own
	 * list untouched. Z-orders 2 and 5 compare as -3, so the first element comes before the
	 * second. Equal z-orders keep their list order because Collections.sort is stable.
	 */
	public static List<ComponentModel> getSortedByZOrderComponents(ContainerModel container) {
		List<ComponentModel> components = new ArrayList<ComponentModel>(container.getComponents());
		Collections.sort(components, (p1, p2) -> {	
				
					Component s1 = (Component)(p1.getTarget());
					Component s2 = (Component)(p2.getTarget());
					
					return s1.getZOrder() - s2.getZOrder();
			});
		return components;		
	}
	
	public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
		// A null listener is rejected with an exception, whereas removal silently ignores null.
		if (listener == null) {
			throw new IllegalArgumentException();
		}
		pcsDelegate.addPropertyChangeListener(listener);
	}
	
	
	/**
	 * Maps the type code to an icon resource path and loads it through the plugin's image
	 * provider. Codes with no case, such as 0, return null, and 102 and 103 share the toolbar
	 * icon.
	 */
	public Image getIcon(){
		String icon = null;
		switch(getType()){
		case 101:
			icon = "/form.png";
			break;
		case 102:
			icon = "/toolbar.png";
			break;
		case 103:
			icon = "/toolbar.png";
			break;
		case 104:
			icon = "/statusbar.png";
			break;
		case 9:
			icon = "/frame.png";
			break;
		case 20:
			icon = "/tabcontrol.png";
			break;
		case 105:
			icon = "/tabpage.png";
			break;
		case 1:
			icon = "/pushbutton.png";
			break;
		case 14:
			icon = "/radiobutton.png";
			break;
		case 4:
			icon = "/checkbox.png";
			break;
		case 10:
			icon = "/label.png";
			break;
		case 17:
			icon = "/slider.png";
			break;
		case 13:
			icon = "/progressbar.png";
			break;
		case 3:
			icon = "/calendar.png";
			break;
		case 5:
			icon = "/combobox.png";
			break;
		case 12:
			icon = "/listbox.png";
			break;
		case 21:
			icon = "/timer.png";
			break;
		case 22:
			icon = "/updown.png";
			break;
		case 19:
			icon = "/verticalscrollbar.png";
			break;
		case 18:
			icon = "/horizontalscrollbar.png";
			break;
		case 8:
			icon = "/entryfield.png";
			break;
		case 6:
			icon = "/dateentry.png";
			break;
		case 11:
			icon = "/line.png";
			break;
		case 2:
			icon = "/animation.png";
			break;
		case 24:
			icon = "/activex.png";
			break;
		case 23:
			icon = "/bitmap.png";
			break;
		case 15:
			icon = "/rectangle.png";
			break;
		case 7:
			icon = "/ellipse.png";
			break;
		case 16:
			icon = "/roundedrectangle.png";
			break;
		}
		if(icon != null){			
			return WowScreenDesignerPlugin.getDefault().getImageProvider().getImage(icon);		
		}else
			return null;
	}
	
	public void firePropertyChange(final String prop, Object old, Object newValue){
		 // Skips the event when no listener is registered for this property name or for all
		 // properties.
		 if (pcsDelegate.hasListeners(prop)){
			 pcsDelegate.firePropertyChange(prop, old, newValue);
		 }		
		}
	
	public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
		if (listener != null) {
			pcsDelegate.removePropertyChangeListener(listener);
		}
	}

	@Override
	public Object getEditableValue() {		
		return this;
	}

	@Override
	public IPropertyDescriptor[] getPropertyDescriptors(int filterPropsType){
		// Descriptors are looked up by the target's class, so all elements with the same bean
		// class share them.
		return (IPropertyDescriptor[]) PropertyDescriptorRegistry.getPropertyDescriptors(getTarget().getClass(), filterPropsType);
	}
	
	public IPropertyDescriptor[] getPropertyDescriptors() {
		return getPropertyDescriptors(0);
	}
	
	@Override
	public Object getPropertyValue(Object oProperty){
		String property = (String) oProperty;			
		Object result = PropertyDescriptorRegistry.getProperty(getTarget(), property);
		return result;
	}
	
	@Override
	public boolean isPropertySet(Object id) {		
		// Every property reports itself as set, and resetPropertyValue below does nothing.
		return true;
	}

	@Override
	public void resetPropertyValue(Object id) {
	}
	
	public boolean isLocked(){
		// Only Widget targets can be locked; any other target reports false.
		return (getTarget() instanceof Widget) ? ((Widget)getTarget()).isLocked() : false;
	}

	@Override
	public void setPropertyValue(Object idProperty, Object value){
		String property = (String) idProperty;
		Object oldValue = PropertyDescriptorRegistry.getProperty(getTarget(), property);
		// Geometry properties fire LOCATION_PROP or SIZE_PROP through the internal setters instead
		// of an event named after the property.
		boolean firePropertyChange = true;
		if ("left".equals(property)) {
			// A locked element ignores geometry edits entirely, so the bean is not written either.
			// Values are parsed from their text, so a non-numeric value throws
			// NumberFormatException.
			if (isLocked()) return;
			int left = Integer.parseInt(value.toString());
			intSetLocation(new Point(left, getLocation().y));
			firePropertyChange = false;
		} else if ("top".equals(property)) {
			if (isLocked()) return;
			int top = Integer.parseInt(value.toString());
			intSetLocation(new Point(getLocation().x, top));
			firePropertyChange = false;
		} else if ("height".equals(property)){
			if (isLocked()) return;
			int height = Integer.parseInt(value.toString());
			intSetSize(new Dimension(getSize().width, height));
			firePropertyChange = false;
		} else if ("width".equals(property)){
			if (isLocked()) return;
			int width = Integer.parseInt(value.toString());
			intSetSize(new Dimension(width, getSize().height));
			firePropertyChange = false;
		} else if("name".equals(property)){
			// A rename frees the old control name and registers the new one with the form's screen
			// program.
			String oldName = (String) oldValue;
			String newName = (String) value;
			ScreenProgram screenProgram = this.getParentForm().getScreenProgram();
			if(oldName!=null)
				screenProgram.unregisterControlName(oldName);
			if(newName!=null)
				screenProgram.registerControlName(newName);
			// For type 101, which getIcon maps to the form icon, the comma list of startup forms
			// is rebuilt with exact matches replaced. Renaming FormB to FormC turns FormA,FormB
			// into FormA,FormC.
			if(this.getType() == 101 && oldName!= null && newName!=null){
				//forms to be shown at program startup list update
				String formsToBeShow = screenProgram.getFormsToBeShownAtProgramStartup();
				String items[] = formsToBeShow.split("\\,");
				StringBuilder result = new StringBuilder();
				for(String item : items){
					if(result.length() > 0)
						result.append(",");
					if(item.equals(oldName)){
						result.append(newName);
					}else{
						result.append(item);
					}
				}
				screenProgram.setFormsToBeShownAtProgramStartup(result.toString());
			}
		}
		// Every property, geometry included, is finally written to the target bean through the
		// registry.
		PropertyDescriptorRegistry.setProperty(getTarget(), property, value);
		if (firePropertyChange) {
			firePropertyChange(property, oldValue, value);	
		}
	}
		
	/** Returns the name**/
	public abstract String getName();
	
	public ScreenProgram getScreenProgram(){
		FormModel form = this.getParentForm();
		// Returns null when no FormModel is found above this element.
		return (form != null) ? form.getScreenProgram() : null;
	}
		
	public abstract Object getTarget();
	
	public abstract int getType();
		
	public FormModel getParentForm() {
		// The search starts at the parent, so a FormModel gets an ancestor form or null rather
		// than itself.
		ModelElement tempPart = this.getParent();
		while (tempPart != null) {
			if (tempPart instanceof FormModel) {
				return (FormModel) tempPart;
			} else {
				tempPart = tempPart.getParent();
			}
		}
		return null;
	}
	
	public Point getLocation() {

		// Returns a copy, so callers cannot change the stored point without going through
		// intSetLocation.
		return location.getCopy();
	}

	public Dimension getSize() {

		return size.getCopy();
	}

	public ModelElement getParent() {
		return parent;
	}
	
	public void setParent(ModelElement parent){
		this.parent = parent;
	}

	public void setLocation(Point location) {
		intSetLocation(location);
	}

	public void setSize(Dimension size) {
		intSetSize(size);
	}
	
	protected final void intSetLocation(Point location){
		// Null or unchanged values do nothing. Otherwise the stored object is updated in place and
		// passed as the new value, with a null old value.
		if (location != null && !location.equals(this.location)) {
			this.location.setLocation(location);
			firePropertyChange(LOCATION_PROP, null, this.location);
		}
	}
	
	protected final void intSetSize(Dimension size){
		if (size != null && !size.equals(this.size)) {
			this.size.setSize(size);
			firePropertyChange(ModelElement.SIZE_PROP, null, this.size);
		}
	}
}

/*
 * Wraps a screen bean (Component) in an editable designer model: a numeric type code picks the
 * bean class when a new one is made, and the model keeps its own location and size next to the
 * bean's left, top, width and height. Property edits arrive as name/value pairs; some names are
 * handled here and the rest go to ModelElement. In the model, positions are relative to a parent
 * group box or tab page, while on the bean they are form-absolute; getLeft/getTop and getX/getY
 * convert between the two. Buddy links, z-order and tab order are resolved against the parent
 * form's getAllComponents list.
 */
package com.cymevel.wow.screendesigner.model;

import com.cymevel.wow.screendesigner.beans.ActiveX;
import com.cymevel.wow.screendesigner.beans.Animation;
import com.cymevel.wow.screendesigner.beans.Bitmap;
import com.cymevel.wow.screendesigner.beans.CheckBox;
import com.cymevel.wow.screendesigner.beans.ComboBox;
import com.cymevel.wow.screendesigner.beans.CommandButton;
import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.beans.DateTimePicker;
import com.cymevel.wow.screendesigner.beans.EditBox;
import com.cymevel.wow.screendesigner.beans.Ellipse;
import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.beans.GroupBox;
import com.cymevel.wow.screendesigner.beans.HorizontalScrollBar;
import com.cymevel.wow.screendesigner.beans.Line;
import com.cymevel.wow.screendesigner.beans.ListBox;
import com.cymevel.wow.screendesigner.beans.MonthCalendar;
import com.cymevel.wow.screendesigner.beans.OptionButton;
import com.cymevel.wow.screendesigner.beans.ProgressBar;
import com.cymevel.wow.screendesigner.beans.Rectangle;
import com.cymevel.wow.screendesigner.beans.RoundedRectangle;
import com.cymevel.wow.screendesigner.beans.StaticText;
import com.cymevel.wow.screendesigner.beans.TabControl;
import com.cymevel.wow.screendesigner.beans.TabPage;
import com.cymevel.wow.screendesigner.beans.Timer;
import com.cymevel.wow.screendesigner.beans.TrackBar;
import com.cymevel.wow.screendesigner.beans.UpDown;
import com.cymevel.wow.screendesigner.beans.VerticalScrollBar;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;
import com.cymevel.wow.screendesigner.propertysheet.ActiveXEventsPropertySource;
import com.cymevel.wow.screendesigner.propertysheet.ActiveXPropertiesPropertySource;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;

public class ComponentModel extends ModelElement {

	/**
	 * Type code that selects the bean class in createTarget; it also names the type in toString.
	 */
	private int type;
	/**
	 * Protected so that subclasses can build the bean themselves, as ActiveXModel does from a
	 * class ID.
	 */
	protected Component target;
	/**
	 * Create a new instance of the specified beans.
	 * 
	 * @param type  The beans type
	 */
	public ComponentModel(int type) {
		super();
		this.type = type;
		createTarget();
	}
	
	/**
	 * Wraps an existing bean and takes the type code from it, so no new bean is created.
	 */
	public ComponentModel(Component target) {
		super();
		this.target = target;
		type = target.getType();
	}
	
	@Override
	public Object getPropertyValue(Object property) {
		String propertyName = (String) property;
		Object v;
		// The two ActiveX entries return fresh property sources built over the bean, which must be
		// an ActiveX for the cast to hold.
		if ("ActiveX properties".equals(propertyName)) {
			v = new ActiveXPropertiesPropertySource((ActiveX) getTarget());
		} else if ("buddy".equals(propertyName)) {
			UpDown target = (UpDown) getTarget();
			String buddy = target.getBuddy();
			v = 0;
			FormModel form = getParentForm();
			if (buddy != null && buddy.length() > 0 && form != null) {
				Component[] components = ((Form) form.getTarget()).getAllComponents();
				
				// j is the 1-based position among the other components
				for(int i = 0, j = 1; i < components.length; i++) {
					if (components[i] != target) {
						if (buddy.equalsIgnoreCase(components[i].getName())) {
							v = j;
							break;
						} 
						j++;
					}
				}
			}
		} else if ("ActiveX events".equals(propertyName)) {
			v = new ActiveXEventsPropertySource((ActiveX) getTarget());
		} else {
			v = super.getPropertyValue(property);
		}
		return v;
	}

	/**
	 * Set the model value for a property.
	 * 
	 * @param property The property
	 * @param value The value
	 */
	@Override
	public void setPropertyValue(Object property, Object value) {
		String propertyName = (String) property;
		
		// The incoming value is a form-absolute left; getX turns it into the model's local x. The
		// old left is read before setLeft so that children can be shifted by the difference. For
		// example, moving from 30 to 50 passes 20.
		if ("left".equals(propertyName)) {
			if (isLocked()) return;
			int v = Integer.parseInt(value.toString());
			intSetLocation(new Point(getX(v), getLocation().y));
			int dx = target.getLeft();
			target.setLeft(v);
			updateChildrenLeft(v - dx);
		} else if ("top".equals(propertyName)) {
			if (isLocked()) return;
			int v = Integer.parseInt(value.toString());
			intSetLocation(new Point(getLocation().x, getY(v)));
			int dy = target.getTop();
			target.setTop(v);
			updateChildrenTop(v - dy);
		} else if ("zOrder".equals(propertyName)) {
			FormModel fm = getParentForm();
			Form form = (Form) fm.getTarget();
			Component[] all = form.getAllComponents();
			int oZOrder = target.getZOrder();
			int nZOrder = Integer.parseInt(value.toString());
			
			// Only a real change is applied. The old value goes to updateZorder so the other
			// components can be reordered. The parent container then fires its structure event so
			// the view redraws in the new order.
			if (oZOrder != nZOrder) {
				target.setZOrder(nZOrder);
				WowBeanConstants.updateZorder(all, target, oZOrder);
				
				ContainerModel cm = (ContainerModel) getParent();
				cm.updateStructure();
			}
		} else if ("tabIndex".equals(propertyName)) {
			FormModel fm = getParentForm();
			Form form = (Form) fm.getTarget();
			Component[] all = form.getAllComponents();
			int oTabIndex = target.getTabIndex();
			int nTabIndex = Integer.parseInt(value.toString());
			// Same scheme as z-order, but without a structure refresh.
			if (oTabIndex != nTabIndex) {
				target.setTabIndex(nTabIndex);
				WowBeanConstants.updateTabIndex(all, target, oTabIndex);
			}
		} else if ("ActiveX properties".equals(propertyName)) {
    		// No value is stored here. The two marker strings only announce that the ActiveX
    		// property set changed.
    		firePropertyChange(propertyName, "OldAXProperties", "NewAXProperties"); //$NON-NLS-1$ //$NON-NLS-2$
		} else if ("ActiveX events".equals(propertyName)) {
		} else if (("width".equals(propertyName) || "height".equals(propertyName)) && this.target instanceof Timer) {
		} else if ("buddy".equals(propertyName)) {
			UpDown target = (UpDown) getTarget();
			// Inverse of the buddy read above. A position of 2 over [A, this, B] selects B, and
			// any value of 0 or below clears the buddy.
			int v = (Integer) value;
			if (v > 0) {
				FormModel form = getParentForm();
				if (form != null) {
					Component[] components = ((Form) form.getTarget()).getAllComponents();
					
					// j is the 1-based position among the other components
					for(int i = 0, j = 1; i < components.length; i++) {
						if (components[i] != target) {
							if (v == j) {
								target.setBuddy(components[i].getName());
								break;
							} 
							j++;
						}
					}
				}
			} else {
				target.setBuddy(null);
			}
		} else {
			super.setPropertyValue(property, value);
		}
	}
	
	/**
	 * Builds the bean only once; a second call returns the existing one. The switch covers codes 1
	 * to 23, each mapped to its own bean class. The model's location and size are then seeded from
	 * the new bean's defaults.
	 */
	public Component createTarget() {
		if (target != null) return target;
		
		switch(getType()) {
		case 1: 
			target = new CommandButton();
			break;
		case 2:
			target = new Animation();
			break;
		case 3:
			target = new MonthCalendar();
			break;
		case 4:
			target = new CheckBox();
			break;
		case 5:
			target = new ComboBox();
			break;
		case 6:
			target = new DateTimePicker();
			break;
		case 7:
			target = new Ellipse();
			break;
		case 8:
			target = new EditBox();
			break;
		case 9:
			target = new GroupBox();
			break;
		case 10: 
			target = new StaticText();
			break;
		case 11:
			target = new Line();
			break;
		case 12:
			target = new ListBox();
			break;
		case 13:
			target = new ProgressBar();
			break;
		case 14:
			target = new OptionButton();
			break;
		case 15:
			target = new Rectangle();
			break;
		case 16:
			target = new RoundedRectangle();
			break;
		case 17:
			target = new TrackBar();
			break;
		case 18:
			target = new HorizontalScrollBar();
			break;
		case 19:
			target = new VerticalScrollBar();
			break;
		case 20:
			target = new TabControl();
			break;
		case 21:
			target = new Timer();
			break;
		case 22:
			target = new UpDown();
			break;
		case 23:
			target = new Bitmap();
			break;
		}
		location = new Point(target.getLeft(), target.getTop());
		size = new Dimension(target.getWidth(), target.getHeight());
		return target;
	}
	
	/**
	 * Get the beans referenced by this model.
	 * 
	 * @return the beans.
	 */
	@Override
	public Object getTarget() {
		return target;
	}
	
	/**
	 * Get the type of this beans model
	 */
	@Override
	public int getType() {
		return type;
	}

	/**
	 * Get the WOW beans name.
	 */
	@Override
	public String getName() {
		return target.getName();
	}

	@Override
	public String toString() {
		String type = WowBeanConstants.getTypeName(getType());
		return target.getName() + " (" + type + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	@Override
	public void setLocation(Point newLocation) {
		// The location is converted to bean coordinates and sent through the left/top properties.
		// That path applies the lock check, converts back with getX/getY, and moves children.
		setPropertyValue("left", Integer.toString(getLeft(newLocation.x)));
		setPropertyValue("top", Integer.toString(getTop(newLocation.y)));
	}

	@Override
	public void setSize(Dimension newSize) {
		// Updates the model size first, then copies width and height onto the bean.
		super.intSetSize(newSize);
		target.setWidth(newSize.width);
		target.setHeight(newSize.height);
	}

	/**
	 * Does nothing in this class. Being protected, it lets a subclass react when the left edge
	 * shifts by deltaX; updateChildrenTop does the same for the top edge.
	 */
	protected void updateChildrenLeft(int deltaX) {
	}
	
	protected void updateChildrenTop(int deltaY) {
	}
	
	/**
	 * Turns a local x into a form-absolute left. Inside a group box, the box's left is added.
	 * Inside a tab page, the tab control's left is added plus its tab width when tabs sit on the
	 * left, or 1 otherwise. For example, control left 10, left tabs 40 wide and x 5 give 55; with
	 * another orientation they give 16.
	 */
	protected int getLeft(int x) {
		int retX = x;
		ModelElement me = getParent();
		if (me instanceof GroupBoxModel) {
			retX = retX + ((Component) me.getTarget()).getLeft();
		} else if (me instanceof TabPageModel) {
			TabControl tabControl = (TabControl) ((TabPage) me.getTarget()).getParent();
			retX = retX + tabControl.getLeft();
			
			switch (tabControl.getTabOrientation()) {
			case VERTICAL_LEFT:
				retX = retX + tabControl.getTabWidth();
				break;
				
			default:
				retX = retX + 1;
			}
		}
		return retX;
	}
	
	/**
	 * Vertical counterpart of getLeft: the tab height is added only for top tabs, and 1 otherwise.
	 */
	protected int getTop(int y) {
		int retY = y;
		ModelElement me = getParent();
		if (me instanceof GroupBoxModel) {
			retY = retY + ((Component) me.getTarget()).getTop();
		} else if (me instanceof TabPageModel) {
			TabControl tabControl = (TabControl) ((TabPage) me.getTarget()).getParent();
			retY = retY + tabControl.getTop();
			
			switch (tabControl.getTabOrientation()) {
			case TOP:
				retY = retY + tabControl.getTabHeight();
				break;
				
			default:
				retY = retY + 1;
			}
		}
		return retY;
	}

	/**
	 * Exact inverse of getLeft: with the same tab control as above, 55 maps back to 5.
	 */
	protected int getX(int x) {
		int retX = x;
		ModelElement me = getParent();
		if (me instanceof GroupBoxModel) {
			retX = retX - ((Component) me.getTarget()).getLeft();
		} else if (me instanceof TabPageModel) {
			TabControl tabControl = (TabControl) ((TabPage) me.getTarget()).getParent();
			retX = retX - tabControl.getLeft();
			
			switch (tabControl.getTabOrientation()) {
			case VERTICAL_LEFT:
				retX = retX - tabControl.getTabWidth();
				break;
				
			default:
				retX = retX - 1;
			}
		}
		return retX;	
	}
	
	/**
	 * Inverse of getTop, subtracting the same offsets so that getY(getTop(y)) equals y.
	 */
	protected int getY(int y) {
		int retY = y;
		ModelElement me = getParent();
		if (me instanceof GroupBoxModel) {
			retY = retY - ((Component) me.getTarget()).getTop();
		} else if (me instanceof TabPageModel) {
			TabControl tabControl = (TabControl) ((TabPage) me.getTarget()).getParent();
			retY = retY - tabControl.getTop();
			
			switch (tabControl.getTabOrientation()) {
			case TOP:
				retY = retY - tabControl.getTabHeight();
				break;
				
			default:
				retY = retY - 1;
			}
		}
		return retY;
	}
}

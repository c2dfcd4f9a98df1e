/*
 * Lists Form's properties and event sources for JavaBeans introspection. It covers child
 * components as an indexed property, the tool bars and status bar, appearance, geometry and window
 * settings, then the form's events. There is no super call, so no StandardComponentBeanInfo or
 * FocusableComponentBeanInfo descriptors appear, and key events are declared here directly. A few
 * descriptors get a display name that differs from their key.
 */
package com.cymevel.wow.screendesigner.beans;

import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.List;

/**
 * <p>BeanInfo di {@link Form}.</p>
 * <p>BeanInfo for {@link Form}.</p>
 *
 */
public class FormBeanInfo 
	extends AbstractBeanInfo 
{

	/**
	 * Appends descriptors in a fixed order, and each constructor resolves the named methods on
	 * Form. If a method is missing, it throws IntrospectionException, which stops the method and
	 * leaves the later descriptors unadded.
	 */
	@Override
	protected void getPropertyDescriptors(List<PropertyDescriptor> properties) throws IntrospectionException {
		Class<?> cls = getBeanClass();
		// Indexed property: besides the array getter and setter, it names getComponentAt and
		// setComponentAt, which the IndexedPropertyDescriptor constructor expects to take an int
		// index. If those signatures do not fit, construction fails.
		properties.add(new IndexedPropertyDescriptor("component", cls, "getComponents", "setComponents", "getComponentAt", "setComponentAt") );
		properties.add(new PropertyDescriptor("topToolBar", cls, "getTopToolBar", "setTopToolBar"));
		properties.add(new PropertyDescriptor("bottomToolBar", cls, "getBottomToolBar", "setBottomToolBar"));
		properties.add(new PropertyDescriptor("statusBar", cls, "getStatusBar", "setStatusBar"));
		// The key stays name, but the display name (name) is applied to the entry read back from
		// the end of the list, so both steps must follow this add directly.
		properties.add( new PropertyDescriptor("name", cls, "getName", "setName") );
		PropertyDescriptor lastAdded = properties.get(properties.size() - 1);
		lastAdded.setDisplayName("(name)");
		properties.add(new PropertyDescriptor("locked", cls, "isLocked", "setLocked"));
		// Unlike EditBoxBeanInfo, whose 3d read method is is3D, this one names get3D, so the
		// strings must match Form's own methods.
		properties.add(new PropertyDescriptor("3d", cls, "get3D", "set3D"));
		properties.add(new PropertyDescriptor("allowEventFilter", cls, "isAllowEventFilter", "setAllowEventFilter"));
		properties.add(new PropertyDescriptor("background", cls, "getBackground", "setBackground"));
		properties.add(new PropertyDescriptor("bitmapFile", cls, "getBitmapFile", "setBitmapFile") );
		properties.add(new PropertyDescriptor("bitmapMode", cls, "getBitmapMode", "setBitmapMode") );
		properties.add(new PropertyDescriptor("border", cls, "getBorder", "setBorder"));
		properties.add(new PropertyDescriptor("caption", cls, "isCaption", "setCaption")); 
		properties.add(new PropertyDescriptor("centered", cls, "getCentered", "setCentered"));
		properties.add(new PropertyDescriptor("clipControls", cls, "isClipControls", "setClipControls"));
		properties.add(new PropertyDescriptor("clipSiblings", cls, "isClipSiblings", "setClipSiblings"));
		properties.add(new PropertyDescriptor("cursor", cls, "getCursor", "setCursor"));
		properties.add(new PropertyDescriptor("dialogMotion", cls, "isDialogMotion", "setDialogMotion"));
		properties.add(new PropertyDescriptor("enabled", cls, "isEnabled", "setEnabled"));
		properties.add(new PropertyDescriptor("top", cls, "getTop", "setTop"));
		properties.add(new PropertyDescriptor("left", cls, "getLeft", "setLeft"));
		properties.add(new PropertyDescriptor("height", cls, "getHeight", "setHeight"));
		properties.add(new PropertyDescriptor("width", cls, "getWidth", "setWidth"));
		properties.add(new PropertyDescriptor("keyPreview", cls, "isKeyPreview", "setKeyPreview"));
		properties.add(new PropertyDescriptor("maxButton", cls, "isMaxButton", "setMaxButton"));
		properties.add(new PropertyDescriptor("minButton", cls, "isMinButton", "setMinButton"));
		properties.add(new PropertyDescriptor("menu", cls, "getMenu", "setMenu"));
		properties.add(new PropertyDescriptor("modal", cls, "isModal", "setModal"));
		properties.add(new PropertyDescriptor("iconFile", cls, "getIconFile", "setIconFile"));		
		properties.add(new PropertyDescriptor("parentForm", cls, "getParentForm", "setParentForm"));
		properties.add(new PropertyDescriptor("scrollBarPolicy", cls, "getScrollBarPolicy", "setScrollBarPolicy"));
		properties.add(new PropertyDescriptor("state", cls, "getState", "setState"));
		properties.add(new PropertyDescriptor("style", cls, "getStyle", "setStyle"));
		properties.add(new PropertyDescriptor("sysKeyMode", cls, "getSysKeyMode", "setSysKeyMode"));
		properties.add(new PropertyDescriptor("systemMenu", cls, "isSystemMenu", "setSystemMenu"));
		properties.add(new PropertyDescriptor("tag", cls, "getTag", "setTag"));
		properties.add(new PropertyDescriptor("title", cls, "getTitle", "setTitle"));
		properties.add(new PropertyDescriptor("toolWindow", cls, "isToolWindow", "setToolWindow"));
		properties.add(new PropertyDescriptor("visible", cls, "isVisible", "setVisible"));
		properties.add(new PropertyDescriptor("wsDefinition", cls, "isWsDefinition", "setWsDefinition"));
		properties.add(new PropertyDescriptor("layoutManager", cls, "getLayoutManager", "setLayoutManager")); 
		
		// Event sources follow the settings; each key ends in " event" and maps to a get...Event
		// and set...Event pair.
		properties.add( new PropertyDescriptor("activate event", cls, "getActivateEvent", "setActivateEvent") );
		properties.add( new PropertyDescriptor("close event", cls, "getCloseEvent", "setCloseEvent") );
		properties.add( new PropertyDescriptor("create event", cls, "getCreateEvent", "setCreateEvent") );
		properties.add( new PropertyDescriptor("enable event", cls, "getEnableEvent", "setEnableEvent") );
		// Form's focus events use the keys getFocus event and loseFocus event, which differ from
		// the gotFocus and lostFocus keys that FocusableComponentBeanInfo gives controls.
		properties.add( new PropertyDescriptor("getFocus event", cls, "getGetFocusEvent", "setGetFocusEvent") );
		// Form declares its own key event descriptors because it does not use the focusable
		// helpers; here keyDown comes before keyPress.
		properties.add( new PropertyDescriptor("keyDown event", cls, "getKeyDownEvent", "setKeyDownEvent") );
		properties.add( new PropertyDescriptor("keyPress event", cls, "getKeyPressEvent", "setKeyPressEvent") );
		properties.add( new PropertyDescriptor("keyUp event", cls, "getKeyUpEvent", "setKeyUpEvent") );
		properties.add( new PropertyDescriptor("lButtonDown event", cls, "getLButtonDownEvent", "setLButtonDownEvent") );
		properties.add( new PropertyDescriptor("lButtonUp event", cls, "getLButtonUpEvent", "setLButtonUpEvent") );
		properties.add( new PropertyDescriptor("mButtonDown event", cls, "getMButtonDownEvent", "setMButtonDownEvent") );
		properties.add( new PropertyDescriptor("mButtonUp event", cls, "getMButtonUpEvent", "setMButtonUpEvent") );
		properties.add( new PropertyDescriptor("rButtonDown event", cls, "getRButtonDownEvent", "setRButtonDownEvent") );
		properties.add( new PropertyDescriptor("rButtonUp event", cls, "getRButtonUpEvent", "setRButtonUpEvent") );
		properties.add( new PropertyDescriptor("paint event", cls, "getPaintEvent", "setPaintEvent") );
		properties.add( new PropertyDescriptor("show event", cls, "getShowEvent", "setShowEvent") );
		properties.add( new PropertyDescriptor("size event", cls, "getSizeEvent", "setSizeEvent") );
		properties.add( new PropertyDescriptor("loseFocus event", cls, "getLoseFocusEvent", "setLoseFocusEvent") );
		properties.add( new PropertyDescriptor("mouseDown event", cls, "getMouseDownEvent", "setMouseDownEvent") );
		properties.add( new PropertyDescriptor("mouseUp event", cls, "getMouseUpEvent", "setMouseUpEvent") );
		properties.add( new PropertyDescriptor("mouseMove event", cls, "getMouseMoveEvent", "setMouseMoveEvent") );
		// The common event entry gets the display name <<Common>> instead of its key, set on the
		// element just appended.
		properties.add( new PropertyDescriptor("common event", cls, "getCommonEvent", "setCommonEvent") );
		lastAdded = properties.get(properties.size() - 1);
		lastAdded.setDisplayName("<<Common>>");
		// Likewise, eventsExtension event is shown as <<EventsExtension>>; being last, it closes
		// the list.
		properties.add( new PropertyDescriptor("eventsExtension event", cls, "getEventsExtensionEvent", "setEventsExtensionEvent") );
		lastAdded = properties.get(properties.size() - 1);
		lastAdded.setDisplayName("<<EventsExtension>>");		
	}
		
	/**
	 * Binds every descriptor above to Form, since each constructor resolves its method names
	 * against the class returned here.
	 */
	@Override	
	protected Class<?> getBeanClass() {
		return Form.class;
	}

}

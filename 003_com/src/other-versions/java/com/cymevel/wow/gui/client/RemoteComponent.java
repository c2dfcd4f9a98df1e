/*
 * Wraps a Swing component built by a subclass and mirrors this widget's colors, name, visibility,
 * position, size, tab index and z-order onto it, while also keeping each value in a field. When an
 * up-down companion is attached, geometry, tab index and z-order go to it instead of to the Swing
 * component. Positions are stored as absolute values. getX and getY turn them into parent-relative
 * coordinates by subtracting the origin of an enclosing group box or tab control and, where it
 * applies, the size of the tab strip. A component placed in a tab control listens to it and
 * repositions itself on each of its property changes.
 */
package com.cymevel.wow.gui.client;

import com.cymevel.wow.WowSystem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.border.Border;

public abstract class RemoteComponent extends RemoteWidget implements PropertyChangeListener {

    private String backcolor;
    private String forecolor;
    /**
     * top and left start at -1, so getTop and getLeft report -1 until a value is set.
     */
    private int top = -1, left = -1;
    private int height;
    private int width;
    private String name;
    private boolean visible = true;
    private int tabindex;
    private int z_order;
    private RemoteUpDown upDown;
    private RemoteContainer parentContainer;

    /**
     * This initializer runs before any subclass constructor body, so createGUIComponent is called
     * while subclass fields still hold their defaults and must not rely on them.
     */
    protected JComponent guiComponent = createGUIComponent();
    
    public RemoteComponent() {
        // addListeners is an empty hook here and runs after guiComponent has been created, so
        // overrides can attach listeners to it.
        addListeners();
    }
    
    public String getBackcolor() {
        return backcolor;
    }

    public String getForecolor() {
        return forecolor;
    }

    public String getName() {
        return name;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        getGUIComponent().setVisible(visible);
    }

    protected void updateBorder() {
        if (this instanceof Bordered) {
            getGUIComponent().setBorder(getSwingBorder());
        }
    }
    
    /**
     * The cast requires this to implement Bordered. For Bordered3D components, the parent form's
     * get3d value decides the 3D look: 1 forces it on, 2 forces it off, and any other value falls
     * back to the component's own is3d. The 3D look is passed on as a client edge.
     */
    protected final Border getSwingBorder() {
        Bordered brd = (Bordered) this;
        boolean _3d;
        if (this instanceof Bordered3D) {
            RemoteForm par = brd.getParentForm();
            if (par != null) {
                switch (par.get3d()) {
                    case 1: _3d = true; break;
                    case 2: _3d = false; break;
                    default: _3d = ((Bordered3D) this).is3d();
                }
            } else {
                _3d = ((Bordered3D) this).is3d();
            }
        } else {
            _3d = false;
        }
        return WowSystem.getBorder(brd.isBorder(),
                brd.isClientedge() || _3d, brd.isStaticedge(),
                brd.isModalframe(), getGUIComponent().getBackground());
    }
    
    public void setBackcolor(String backcolor) {
        this.backcolor = backcolor;
        // The background is set before updateBorder because getSwingBorder reads the component's
        // background to build the border.
        getGUIComponent().setBackground(WowSystem.parseColor(backcolor));
        updateBorder();
    }

    public void setForecolor(String forecolor) {
        this.forecolor = forecolor;
        getGUIComponent().setForeground(WowSystem.parseColor(forecolor));
    }

    public void setName(String name) {
        this.name = name;
        getGUIComponent().setName(name);
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
        if (upDown != null) {
            upDown.setTop(top);
        } else {
            // Only the y coordinate changes here; x is kept from the component's current location.
            guiComponent.setLocation(guiComponent.getLocation().x, getY());
        }
    }
    
    public int getLeft() {
        return left;
    }
    
    public void setLeft(int left) {
        this.left = left;
        if (upDown != null) {
            upDown.setLeft(left);
        } else {
            guiComponent.setLocation(getX(), guiComponent.getLocation().y);
        }
    }
    
    /**
     * Example: left 100 inside a tab control at left 20, with vertical tabs not on the right and a
     * tab width of 30, gives x = 100 - 20 - 30 = 50.
     */
    protected int getX() {
        int x = left;
        RemoteWidget par = getParent();
        if (par instanceof RemoteGroupBox) {
            RemoteGroupBox rgb = (RemoteGroupBox) par;
            x -= rgb.getLeft();
        } else if (par instanceof RemoteTabControl) {
            RemoteTabControl tc = (RemoteTabControl) par;
            x -= tc.getLeft();
            if (tc.isVertical() && !tc.isRight()) {
                x -= ((WowTabControl) tc.getGUIComponent()).getTabWidth();
            }
        }
        return x;
    }
	
    /**
     * Example: top 80 inside a tab control at top 10, with horizontal tabs not on the right and a
     * tab height of 25, gives y = 80 - 10 - 25 = 45.
     */
    protected int getY() {
        int y = top;
        RemoteWidget par = getParent();
        if (par instanceof RemoteGroupBox) {
            RemoteGroupBox rgb = (RemoteGroupBox) par;
            y -= rgb.getTop();
        } else if (par instanceof RemoteTabControl) {
            RemoteTabControl tc = (RemoteTabControl) par;
            y -= tc.getTop();
            if (!tc.isVertical() && !tc.isRight()) {
                y -= ((WowTabControl) tc.getGUIComponent()).getTabHeight();
            }
        }
        return y;
    }
    
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
        if (upDown != null) {
            upDown.setHeight(height);
        } else {
            // Both dimensions come from the fields, so the stored width is reapplied together with
            // the new height.
            guiComponent.setSize(width, height);
        }
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
        if (upDown != null) {
            upDown.setWidth(width);
        } else {
            guiComponent.setSize(width, height);
        }
    }

    public int getTabindex() {
        return tabindex;
    }

    public int getZ_order() {
        return z_order;
    }

    public void setTabindex(int tabindex) {
        // Setting the same value again does nothing. With an up-down attached, the value is
        // forwarded and no event fires. Otherwise listeners get boxed Integer old and new values
        // under the name "tabindex".
        if (this.tabindex != tabindex) {
            if (upDown != null) {
                this.tabindex = tabindex;
                upDown.setTabindex(tabindex);
            } else {
                Object oldVal = this.tabindex;
                Object newVal = tabindex;
                this.tabindex = tabindex;
                firePropertyChange("tabindex", oldVal, newVal);
            }
        }
    }

    public void setZ_order(int z_order) {
        // This follows the same rules as setTabindex, using the property name "z_order".
        if (this.z_order != z_order) {
            if (upDown != null) {
                this.z_order = z_order;
                upDown.setZ_order(z_order);
            } else {
                Object oldVal = this.z_order;
                Object newVal = z_order;
                this.z_order = z_order;
                firePropertyChange("z_order", oldVal, newVal);
            }
        }
    }
    
    public RemoteUpDown getUpDown() {
        return upDown;
    }

    /**
     * The current geometry and ordering are pushed to the newly attached up-down so it starts in
     * sync. Passing null only detaches it and leaves the Swing component where it was.
     */
    public void setUpDown(RemoteUpDown upDown) {
        this.upDown = upDown;
        if (this.upDown != null) {
            this.upDown.setTop(top);
            this.upDown.setLeft(left);
            this.upDown.setWidth(width);
            this.upDown.setHeight(height);
            this.upDown.setZ_order(z_order);
            this.upDown.setTabindex(tabindex);
        }
    }

    public final JComponent getGUIComponent() {
        return guiComponent;
    }

    public void addListeners() {}
    
    protected abstract JComponent createGUIComponent();

    @Override
    public void dispose() {}

    public void refresh() {
		getGUIComponent().repaint();
    }

    public RemoteContainer getParentContainer() {
        return parentContainer;
    }

    public void setParentContainer(RemoteContainer parentContainer) {
        this.parentContainer = parentContainer;
        // Location is recomputed because getX and getY depend on the parent.
        getGUIComponent().setLocation(getX(), getY());
    }

    @Override
    public void setParent(RemoteWidget parent) {
        // The old parent is read before super.setParent replaces it, so the listener is removed
        // from the right object. Calling setParentContainer after super.setParent lets getX and
        // getY see the new parent.
        RemoteWidget oldPar = getParent();
        super.setParent(parent);
        // A null parent passes this check, so detaching clears parentContainer. A parent that is
        // not a RemoteContainer leaves parentContainer unchanged.
        if (parent == null || parent instanceof RemoteContainer) {
            setParentContainer((RemoteContainer) parent);
        }
        if (oldPar instanceof RemoteTabControl) {
            oldPar.removePropertyChangeListener(this);
        }
        if (parent instanceof RemoteTabControl) {
            parent.addPropertyChangeListener(this);
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Every property change from the parent tab control triggers a location recompute,
        // whatever the property name.
        getGUIComponent().setLocation(getX(), getY());
    }
}

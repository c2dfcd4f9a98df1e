package com.cymevel.wow.screendesigner.model;

import com.cymevel.wow.screendesigner.beans.ToolBar;
import com.cymevel.wow.screendesigner.beans.WowBeanConstants;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;

/**
 * Model for the ToolBar component.
 */
public class ToolBarModel extends ModelElement {
	/**
	 * Top toolbars sit at y = 0; bottom ones sit above the status bar, if there is one.
	 */
	private boolean top;
	private int toolBarHeight;
	private ToolBar target;
	
	/**
	 * Creates a top/bottom non-added to screen toolbar. The method <code>getTarget()</code> returns
	 * a new <code>ToolBar</code>.
	 */
	public ToolBarModel(boolean top) {
		this.top = top;
		// The target must exist before computeToolBarHeight, which dereferences it.
		createTarget();
		// With no parent form, the bounds start empty at the origin instead of being taken from a
		// content pane.
		size = new Dimension(0, 0);
		location = new Point(0, 0);
		computeToolBarHeight();
	}
	
	/**
	 * Creates a top or bottom toolbar from an existing <code>ToolBar</code> parsed from the 
	 * cobol source.
	 * 
	 * @param toolBar a parsed toolbar from cobol source. Should not be <code>null</code>.
	 * @param parent should be a form model.
	 */
	public ToolBarModel(ToolBar toolBar, FormModel parent) {
		// toolBar is dereferenced here, so null throws NullPointerException.
		this(toolBar, toolBar.isTopToolBar(), parent);
	}
	
	public ToolBarModel(ToolBar toolBar, boolean top, FormModel parent) {
		this.target = toolBar;
		this.top = top;
		this.parent = parent;
		this.computeToolBarHeight();
		this.initBounds();
	}
	
	protected void initBounds() {
		// The parent must be a FormModel, or this cast throws ClassCastException.
		FormModel form = (FormModel) parent;
		size = new Dimension(form.getContentPaneSize().width, toolBarHeight);
		if (top)
			location = new Point(0, 0);
		else {
			// Example: pane height 400, toolbar 34, status bar 20 gives y = 400 - 34 - 20 = 346.
			location = new Point(0, form.getContentPaneSize().height - toolBarHeight);
			if (form.getStatusBar() != null)
				location.y -= form.getStatusBar().getStatusBarHeight();
		}
	}
	
	private void computeToolBarHeight() {
	    // Refreshes the bean first so the button metrics below match its current properties.
	    target.refreshComponent();
	    int textHeight = target.getButtonTextHeight();
	    // Example: buttonHeight 22, bitmapHeight 16, text 12 gives max(22, 28) + 6 = 34.
	    toolBarHeight = Math.max(target.getButtonHeight(), target.getBitmapHeight() + textHeight );
	    toolBarHeight += 6; // extra margin around the buttons
	}
	
	/**
	 * @return <code>true</code> if this toolbar is a top toolbar, and <code>false</code> if
	 *	it is a bottom toolbar.
	 */
	public boolean isTopToolBar() {
		return top;
	}
	
	public ToolBar createTarget() {
		if (target == null) 
			target = new ToolBar();
		return target;
	}
	
	public Object getTarget() { 
		return target; 
	}

	public int getType() { 
		// type ids of the top and bottom toolbar
		return top ? 102 : 103;
	}

	public int getToolBarHeight() {
		return toolBarHeight;
	}
	
	public String getName() { 
		return target.getName(); 
	}
	
	public String toString() {
		return target.getName() + " (" + WowBeanConstants.getTypeName(getType()) + ")";
	}
	
	public void setPropertyValue(Object oid, Object newValue) {
		super.setPropertyValue(oid, newValue);
		String name = (String) oid;
		// Only these four properties affect the height; any other property leaves the bounds
		// alone.
		if ("buttons".equals(name) || "buttonHeight".equals(name) ||
				"bitmapHeight".equals(name) || "font".equals(name)) {
			// Only a change to the buttons marks the code source as changed.
			if ("buttons".equals(name))
				getScreenProgram().setCodeSourceChanged(true);
			refreshBounds();
		}
	}

    /**
     * Uses the same placement rule as initBounds, but applies it through intSetLocation and
     * intSetSize.
     */
    private void refreshBounds() {
        computeToolBarHeight();

        FormModel form = getParentForm();
        Dimension d = form.getContentPaneSize();
        Dimension newSize = new Dimension(d.width, getToolBarHeight());
        Point point;
        if (isTopToolBar())
            point = new Point(0, 0);
        else {
            point = new Point(0, d.height - getToolBarHeight());
            if (form.getStatusBar() != null)
                point.y -= form.getStatusBar().getStatusBarHeight();
        }
        
        intSetLocation(point);
        intSetSize(newSize);
    }

}

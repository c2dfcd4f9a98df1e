/*
 * Wraps a Swing JComponent and keeps the widget's properties in step with it: the constructor
 * builds the component through createGUIComponent and then calls addListeners, and each setter
 * records the value and then applies it to that component. Positions are stored as given and
 * turned into parent-relative coordinates by getX and getY, with group-box and tab-control origins
 * and tab strips subtracted. Each position or size change also updates the original bounds held by
 * the parent's VelteraLayout and lays the parent out again. While an up-down widget is attached,
 * position, size, tab index and z-order go to that widget rather than to this component's Swing
 * bounds.
 */
package com.cymevel.wow.gui.client;

import com.veltera.gui.client.VelteraLayout;
import com.cymevel.wow.WowSystem;

import java.awt.Container;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.border.Border;

@SuppressWarnings("serial")
public abstract class RemoteComponent extends RemoteWidget implements
		PropertyChangeListener {

	public static final String ACTIVEX_KEY = "activex";
	public static final String ANIMATION_KEY = "animation";
	public static final String BITMAP_KEY = "bitmap";
	public static final String CHECKBOX_KEY = "checkbox";
	public static final String COMBOBOX_KEY = "combobox";
	public static final String COMMANDBUTTON_KEY = "commandbutton";
	public static final String DATETIMEPICKER_KEY = "datetime";
	public static final String EDITBOX_KEY = "editbox";
	public static final String MLEDITBOX_KEY = "mleditbox";
	public static final String ELLIPSE_KEY = "ellipse";
	public static final String GROUPBOX_KEY = "groupbox";
	public static final String HSCROLL_KEY = "hscroll";
	public static final String VSCROLL_KEY = "vscroll";
	public static final String LINE_KEY = "line";
	public static final String LISTBOX_KEY = "listbox";
	public static final String MONTHCALENDAR_KEY = "monthcalendar";
	public static final String OPTIONBUTTON_KEY = "optionbutton";
	public static final String PROGRESSBAR_KEY = "progressbar";
	public static final String RECTANGLE_KEY = "rectangle";
	public static final String RRECTANGLE_KEY = "rrectangle";
	public static final String STATICTEXT_KEY = "statictext";
	public static final String TABCONTROL_KEY = "tabcontrol";
	public static final String TIMER_KEY = "timer";
	public static final String HTRACKBAR_KEY = "htrackbar";
	public static final String VTRACKBAR_KEY = "vtrackbar";
	public static final String UPDOWN_KEY = "updown";
	public static final String TOOLBAR_KEY = "toolbar";
	public static final String STATUSBAR_KEY = "statusbar";

	/**
	 * Space-separated key=value pairs, one per layout key; together with ZOOM_LAYOUT_DEFAULTS it
	 * covers each of the 28 keys above exactly once.
	 */
	static final String SCALE_LAYOUT_DEFAULTS = ACTIVEX_KEY + "=119 "
			+ ANIMATION_KEY + "=119 " + BITMAP_KEY + "=119 " + CHECKBOX_KEY
			+ "=102 " + COMBOBOX_KEY + "=103 " + COMMANDBUTTON_KEY + "=102 "
			+ DATETIMEPICKER_KEY + "=102 " + EDITBOX_KEY
			+ "=103 " + ELLIPSE_KEY + "=119 "
			+ GROUPBOX_KEY + "=119 " + HSCROLL_KEY + "=103 " + HTRACKBAR_KEY
			+ "=103 " + LINE_KEY + "=102 " + LISTBOX_KEY + "=119 "
			+ MLEDITBOX_KEY + "=119 "
			+ MONTHCALENDAR_KEY + "=119 " + OPTIONBUTTON_KEY + "=102 "
			+ PROGRESSBAR_KEY + "=103 " + RECTANGLE_KEY + "=119 "
			+ RRECTANGLE_KEY + "=119 " + STATICTEXT_KEY + "=102 "
			+ TABCONTROL_KEY + "=119 " + UPDOWN_KEY + "=102 " + VSCROLL_KEY
			+ "=118 " + VTRACKBAR_KEY + "=118";

	static final String ZOOM_LAYOUT_DEFAULTS = TIMER_KEY + "=0 "
			+ TOOLBAR_KEY + "=16 " + STATUSBAR_KEY + "=16";

	/**
	 * Tell doLayout which field of the layout's original bounds to overwrite.
	 */
	static final int LM_CHANGE_LEFT = 1;
	static final int LM_CHANGE_TOP = 2;
	static final int LM_CHANGE_WIDTH = 3;
	static final int LM_CHANGE_HEIGHT = 4;

	private String backcolor;
	private String forecolor;
	/**
	 * top and left start at -1 until setTop or setLeft assigns them; getX and getY use whatever
	 * value is stored.
	 */
	private int top = -1;
	private int left = -1;
	private int height;
	private int width;
	private int maxwidth;
	private int maxheight;
	private int minwidth;
	private int minheight;
	private String name;
	private boolean visible = true;
	private int tabindex;
	private int z_order;
	private String layoutdata;
	/**
	 * If up-down is auto-attached to this component, than this property
	 * holds the up-down RemoteWidget object.
	 */
	protected RemoteUpDown upDown;
	private RemoteContainer parentContainer;
	protected JComponent guiComponent;

	/**
	 * createGUIComponent and addListeners run here, before any subclass field initializers, so
	 * overrides of them must not rely on subclass fields being set.
	 */
	public RemoteComponent() {
		guiComponent = createGUIComponent();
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
		boolean oldVal = this.visible;
		this.visible = visible;
		getGUIComponent().setVisible(visible);
		// Listeners are told only after the Swing component has already changed.
		firePropertyChange("visible", oldVal, visible);
	}

	/**
	 * Only Bordered widgets get a Swing border; setBackcolor calls this too because the border is
	 * built from the current background color.
	 */
	protected void updateBorder() {
		if (this instanceof Bordered) {
			getGUIComponent().setBorder(getSwingBorder());
		}
	}

	@SuppressWarnings("deprecation")
	protected final Border getSwingBorder() {
		Bordered brd = (Bordered) this;
		boolean _3d;
		// A parent form's get3d() overrides the widget: 1 forces 3D, 2 forces flat, any other
		// value uses the widget's own is3d; widgets that are not Bordered3D are never 3D.
		if (this instanceof Bordered3D) {
			RemoteForm par = brd.getParentForm();
			if (par != null) {
				switch (par.get3d()) {
				case 1:
					_3d = true;
					break;
				case 2:
					_3d = false;
					break;
				default:
					_3d = ((Bordered3D) this).is3d();
					break;
				}
			} else {
				_3d = ((Bordered3D) this).is3d();
			}
		} else {
			_3d = false;
		}
		// A 3D result is passed as a client edge, so with get3d() equal to 2 but clientedge set,
		// the client-edge argument is still true.
		return WowSystem.getBorder(brd.isBorder(), brd.isClientedge() || _3d,
				brd.isStaticedge(), brd.isModalframe(), getGUIComponent()
						.getBackground());
	}

	public void setBackcolor(String backcolor) {
		this.backcolor = backcolor;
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

	/**
	 * The raw top is kept; the Swing location and the layout bounds get the parent-relative value
	 * from getY.
	 */
	public void setTop(int top) {
		this.top = top;
		int newY = getY();
		if (upDown != null) {
			//
			// reset our position after the up-down's position was set.
			//
			upDown.setTop(top);
		} else {
			guiComponent.setLocation(guiComponent.getLocation().x, newY);
			doLayout(newY, LM_CHANGE_TOP);
		}
	}

	public int getLeft() {
		return left;
	}

	/**
	 * The raw left is kept; the Swing location and the layout bounds get the parent-relative value
	 * from getX.
	 */
	public void setLeft(int left) {
		this.left = left;
		int newX = getX();
		if (upDown != null) {
			//
			// reset our position after the up-down's position was set.
			//
			upDown.setLeft(left);
		} else {
			guiComponent.setLocation(newX, guiComponent.getLocation().y);
			doLayout(newX, LM_CHANGE_LEFT);
		}
	}

	/**
	 *  This method is invoked when the widget's origin, width or height
	 * are modified due to a <code>set-property</code> opcode in order
	 * to correctly modify the layout data bounds.
	 */
	protected void doLayout(int newValue, int changeType) {
		// Nothing happens unless the parent's layout is an VelteraLayout, directly or through a
		// provider, and that layout holds data for this component. Otherwise only the Swing bounds
		// already set take effect.
		Container par = guiComponent.getParent();
		VelteraLayout isl = null;
		if (par != null) {
			if (par.getLayout() instanceof VelteraLayout) {
				isl = (VelteraLayout) par.getLayout();
			} else if (par.getLayout() instanceof WowForm.VelteraLayoutProvider) {
				isl = ((WowForm.VelteraLayoutProvider) par.getLayout())
						.getVelteraLayout();
			}
		}
		// The stored data is cast to DefaultLayoutData, so any other layout-data type fails here.
		if (isl != null) {
			VelteraLayout.DefaultLayoutData ld = (VelteraLayout.DefaultLayoutData) isl
					.getLayoutData(guiComponent);
			if (ld != null) {
				Rectangle newOrigBounds = ld.getOrigBounds();
				// With no original bounds yet, a fresh Rectangle is used, so its other fields
				// start at 0.
				if (newOrigBounds == null) {
					newOrigBounds = new Rectangle();
				}
				switch (changeType) {
				case LM_CHANGE_LEFT:
					newOrigBounds.x = newValue;
					break;
				case LM_CHANGE_TOP:
					newOrigBounds.y = newValue;
					break;
				case LM_CHANGE_WIDTH:
					newOrigBounds.width = newValue;
					break;
				case LM_CHANGE_HEIGHT:
					newOrigBounds.height = newValue;
					break;
				}
				// An unknown changeType leaves the bounds unchanged, yet they are stored and the
				// parent is still laid out again.
				ld.setOrigBounds(newOrigBounds);
				// Lays out the whole parent container again, so sibling components can move too.
				isl.layoutContainer(par);
			}
		}
	}

	/**
	 * Example: left 120 inside a group box at left 20 gives x 100; inside a vertical tab control
	 * at left 20 with tabs not on the right and a tab width of 30, it gives 70.
	 */
	protected int getX() {
		int x = left;
		RemoteWidget par = getParent();
		if (par instanceof RemoteGroupBox) {
			RemoteGroupBox rgb = (RemoteGroupBox) par;
			x -= rgb.getLeft();
		} else if (par instanceof RemoteTabControl) {
			//
			// Ass-stylishly adjust position for components added to tabs
			//
			RemoteTabControl tc = (RemoteTabControl) par;
			x -= tc.getLeft();
			if (tc.isVertical() && !tc.isRight()) {
				x -= ((WowTabControl) tc.getGUIComponent()).getTabWidth();
			}
		}
		return x;
	}

	/**
	 * Example: top 80 inside a horizontal tab control at top 10 with tabs not on the right and a
	 * tab height of 20 gives y 50.
	 */
	protected int getY() {
		int y = top;
		RemoteWidget par = getParent();
		if (par instanceof RemoteGroupBox) {
			RemoteGroupBox rgb = (RemoteGroupBox) par;
			y -= rgb.getTop();
		} else if (par instanceof RemoteTabControl) {
			//
			// Ass-stylishly adjust position for components added to tabs
			//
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
			//
			// reset our size after the up-down's size was set.
			//
			upDown.setHeight(height);
		} else {
			// Both dimensions are applied together from the fields, so setting the width first
			// keeps the old height until setHeight runs.
			guiComponent.setSize(this.width, this.height);
			doLayout(this.height, LM_CHANGE_HEIGHT);
		}
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
		if (upDown != null) {
			//
			// reset our size after the up-down's size was set.
			//
			upDown.setWidth(width);
		} else {
			guiComponent.setSize(this.width, this.height);
			doLayout(this.width, LM_CHANGE_WIDTH);
		}
	}

	public int getTabindex() {
		return tabindex;
	}

	public int getZ_order() {
		return z_order;
	}

	public void setTabindex(int tabindex) {
		// Setting the same value does nothing; with an up-down attached the value goes to it and
		// no "tabindex" change is fired here.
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
		// Same rule as setTabindex: unchanged values are ignored, and with an up-down attached no
		// "z_order" change is fired here.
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

	public int getMaxwidth() {
		return maxwidth;
	}

	public int getMaxheight() {
		return maxheight;
	}

	public int getMinwidth() {
		return minwidth;
	}

	public int getMinheight() {
		return minheight;
	}

	/**
	 * The min and max sizes are only stored; nothing in this class applies them to the Swing
	 * component.
	 */
	public void setMaxwidth(int maxwidth) {
		this.maxwidth = maxwidth;
	}

	public void setMaxheight(int maxheight) {
		this.maxheight = maxheight;
	}

	public void setMinwidth(int minwidth) {
		this.minwidth = minwidth;
	}

	public void setMinheight(int minheight) {
		this.minheight = minheight;
	}

	public String getLayoutdata() {
		return layoutdata;
	}

	public void setLayoutdata(String layoutdata) {
		this.layoutdata = layoutdata;
	}

	/**
	 * Will return the layout data string for this component.
	 *
	 * @param l
	 *            the layout associated to this component's parent.
	 * @return the layout data string.
	 */
	protected String getLayoutData(VelteraLayout l) {
		// An explicit layoutdata string wins over the layout's default for this widget's key.
		if (layoutdata != null) {
			return layoutdata;
		}
		return getDefaultLayoutData(l);
	}

	protected String getDefaultLayoutData(VelteraLayout l) {
		return l.getDefaultLayoutDataString(getLayoutDataKey());
	}

	/**
	 * @return returns the upDown
	 */
	public RemoteUpDown getUpDown() {
		return upDown;
	}

	/**
	 * @param upDown
	 *            The upDown to set.
	 */
	public void setUpDown(RemoteUpDown upDown) {
		this.upDown = upDown;

		// Copies the current geometry, z-order and tab index to the new up-down; passing null
		// detaches it, and later setters again move this component's own Swing bounds.
		if (this.upDown != null) { // update the up-down position and tab index
			this.upDown.setTop(this.top);
			this.upDown.setLeft(this.left);
			this.upDown.setWidth(this.width);
			this.upDown.setHeight(this.height);
			this.upDown.setZ_order(this.z_order);
			this.upDown.setTabindex(this.tabindex);
		}
	}

	public final JComponent getGUIComponent() {
		return guiComponent;
	}

	/**
	 * Hook called from the constructor; empty here, so subclasses register their listeners after
	 * calling super.
	 */
	public void addListeners() {
	}

	protected abstract JComponent createGUIComponent();

	@Override
	public void dispose() {
	}

	public void refresh() {
		getGUIComponent().repaint();
	}

	public RemoteContainer getParentContainer() {
		return parentContainer;
	}

	public void setParentContainer(RemoteContainer parentContainer) {
		this.parentContainer = parentContainer;
		// Repositions at once, because the offsets in getX and getY depend on the parent.
		getGUIComponent().setLocation(getX(), getY());
	}

	@Override
	public void setParent(RemoteWidget parent) {
		// The old parent has to be read before super.setParent replaces it, so the listener can be
		// taken off the right tab control.
		RemoteWidget oldPar = getParent();
		super.setParent(parent);
		// A parent that is neither null nor a RemoteContainer leaves the previous parentContainer
		// in place.
		if (parent == null || parent instanceof RemoteContainer) {
			setParentContainer((RemoteContainer)parent);
		}
		if (oldPar instanceof RemoteTabControl) {
			oldPar.removePropertyChangeListener(this);
		}
		// Listening to a tab-control parent lets tab geometry changes move this component through
		// propertyChange.
		if (parent instanceof RemoteTabControl) {
			parent.addPropertyChangeListener(this);
		}
	}

	/* (non-Javadoc)
	 * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Any property change from the tab control repositions the component from getX and getY,
		// whatever property changed.
		getGUIComponent().setLocation(getX(), getY());
	}

	/**
	 * @return the key in default layout data string
	 */
	public abstract String getLayoutDataKey();

}

/*
 * Graphical part for one tab page: an XY-layout figure with a raised border whose children are the
 * page's components sorted by z-order. While active it listens to its model and rebuilds children
 * on structure events; other events refresh its layout constraint and repaint. Primary selection
 * first makes each ancestor tab page, then this page, the selected tab of its control so the page
 * becomes visible. Its constraint is the page bean, which TabControlLayout compares with its
 * selected page.
 */
package com.cymevel.wow.screendesigner.parts;

import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.model.TabControlModel;
import com.cymevel.wow.screendesigner.model.TabPageModel;
import com.cymevel.wow.screendesigner.policies.ComponentXYLayoutEditPolicy;
import com.cymevel.wow.screendesigner.policies.TabPageDeletionEditPolicy;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.SimpleRaisedBorder;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

public class TabPageEditPart
  extends AbstractGraphicalEditPart
  implements PropertyChangeListener, WowScreenDesignerEditPart
{
  public TabPageEditPart()
  {
  }

  /**
   * The isActive guard keeps repeated activation from registering the listener twice; deactivate
   * mirrors it.
   */
  public void activate()
  {
    if (!isActive())
    {
      super.activate();
      ((ModelElement) getModel()).addPropertyChangeListener(this);
    }
  }

  public Object getAdapter(Class key)
  {
    return super.getAdapter(key);
  }

  protected void createEditPolicies()
  {
    installEditPolicy("LayoutEditPolicy", new ComponentXYLayoutEditPolicy());
    installEditPolicy("ComponentEditPolicy", new TabPageDeletionEditPolicy());
  }

  /**
   * When the page is not selected (0 is SELECTED_NONE), a drag starts a marquee selection instead
   * of the inherited tracker.
   */
  public DragTracker getDragTracker(Request request)
  {
    if (getSelected() != 0)
      return super.getDragTracker(request);

    return new WowMarqueeDragTracker(this);
  }

  public void deactivate()
  {
    if (isActive())
    {
      super.deactivate();
      ((ModelElement) getModel()).removePropertyChangeListener(this);
    }
  }

  protected IFigure createFigure()
  {
    // No image is set here; XYLayout places component children by their own constraints.
    Figure f = new ImageFigure();
    f.setLayoutManager(new XYLayout());
    f.setBorder(new SimpleRaisedBorder());
    return f;
  }

  protected void updateFigure(Figure fig)
  {
  }
  
  public void setSelected(int value)
  {
    // Only primary selection switches tabs, with ancestor pages made visible in the order
    // getAncestorTabPages returns, so nested pages show from the outside in.
    if (value == EditPart.SELECTED_PRIMARY)
    {
      TabPageEditPart[] parents = ComponentEditPart.getAncestorTabPages(this);
      for (int i = 0; i < parents.length; ++i)
        parents[i].makePageVisible();    
      
      makePageVisible();
    }
    super.setSelected(value);
  }
  
  /**
   * The parent must be a TabControlEditPart; if the page is not in its model list, the index is -1
   * and no tab changes.
   */
  protected void makePageVisible()
  {
    TabControlEditPart tcep = (TabControlEditPart)getParent();
    List pages = ((TabControlModel)tcep.getModel()).getPages();
    int pageIndex = pages.indexOf(getModel());
    if (pageIndex >= 0)
      tcep.selectPage(pageIndex);    
  }    

  private TabPageModel getCastedModel()
  {
    return (TabPageModel) getModel();
  }

  protected List getModelChildren()
  {
    return ModelElement.getSortedByZOrderComponents(getCastedModel());
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    String name = evt.getPropertyName();
    if ("ComponentAdded".equals(name) || 
        "ComponentRemoved".equals(name) ||
        "UpdateStructure".equals(name))
      refreshChildren();
    else
    {
      refreshVisuals();
      updateFigure((Figure) getFigure());
      getFigure().repaint();
    }
  }
  
  /**
   * Unlike the tab control, the page has no image of its own to update, so only its component
   * children are updated, each cast to ComponentEditPart.
   */
  void updateUI(UpdateUIType uiUpdateType)
  {
    ListIterator li = getChildren().listIterator();
    while (li.hasNext())
    {
      ComponentEditPart tpep = (ComponentEditPart)li.next();
      tpep.updateUI(uiUpdateType);
    }
  }
  
  void updateControlDecorations(String fonttext)
  {
    ListIterator li = getChildren().listIterator();
    while (li.hasNext())
    {
      ComponentEditPart tpep = (ComponentEditPart)li.next();
      tpep.updateControlDecorations(fonttext);
    }
  }
  
  /**
   * The constraint is the page bean, not a rectangle, so TabControlLayout fills the area with this
   * figure only while the bean is the selected page. It is stored on the figure's parent, which is
   * why this part can pass itself.
   */
  protected void refreshVisuals()
  {
    TabPageModel ctm = getCastedModel();
    Object pageControl = ctm.getTarget();
    
    setLayoutConstraint(this, getFigure(), pageControl);
  }
  
  public String toString()
  {
    return getCastedModel().toString();
  }
}

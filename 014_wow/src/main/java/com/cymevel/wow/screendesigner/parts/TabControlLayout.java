/*
 * A stack layout for the tab control figure that first cuts the tab strip, a band of margin pixels
 * on the side given by the orientation, out of the client area, then places the children. While a
 * page is selected, only children whose constraint is that page bean or a Rectangle are shown.
 * Constraints are kept in this class's own map.
 */
package com.cymevel.wow.screendesigner.parts;

import com.cymevel.wow.screendesigner.beans.TabPage;
import com.cymevel.wow.screendesigner.beans.types.TabOrientation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Rectangle;

public class TabControlLayout 
  extends StackLayout
{
  /**
   * Thickness in pixels taken off the client area on the tab side.
   */
  private int margin;
  private TabOrientation tOrientation = TabOrientation.TOP;
  private TabPage selectedPage;
  /**
   * Keyed by child figure; values seen by layout are TabPage beans or Rectangles.
   */
  private Map<IFigure, Object> constraints = new HashMap<IFigure, Object>();

  public TabControlLayout()
  {
    super();
  }

  /**
   * @see org.eclipse.draw2d.StackLayout#layout(IFigure)
   */
  public void layout(IFigure parent)
  {
    Rectangle area = parent.getClientArea();
    
    // With margin 24 and area (0,0,200,150), TOP gives (0,24,200,126), BOTTOM (0,0,200,126),
    // VERTICAL_LEFT (24,0,176,150) and VERTICAL_RIGHT (0,0,176,150).
    switch (tOrientation)
    {
      case TOP:
        area.y += margin;
        area.height -= margin;
        break;
  
      case BOTTOM:
        area.height -= margin;
        break;
        
      case VERTICAL_LEFT:
        area.x += margin;
        area.width -= margin;
        break;
  
      case VERTICAL_RIGHT:
        area.width -= margin;
        break;            
    }
        
    List children = parent.getChildren();
    for (int i = 0; i < children.size(); i++)
    {
      IFigure child = (IFigure)children.get(i);
      // Children without a Rectangle constraint all get this same reduced area.
      Rectangle bounds = area;
      // A Rectangle constraint gives explicit bounds and stays visible. A constraint that is the
      // selected bean, compared by identity, fills the area, and any other child is hidden.
      if (selectedPage != null)
      {
        Object componentBounds = getConstraint(child);
        if (componentBounds instanceof Rectangle) 
        {
          child.setVisible(true);
          bounds = (Rectangle)componentBounds;
        }
        else if (componentBounds == selectedPage) 
          child.setVisible(true);        
        else 
          child.setVisible(false);
      }
      else
        child.setVisible(true);    

      child.setBounds(bounds);
    }
  }

  /**
   * @see org.eclipse.draw2d.StackLayout#getConstraint(IFigure)
   */
  public Object getConstraint(IFigure figure)
  {
    return constraints.get(figure);
  }

  /**
   * @see org.eclipse.draw2d.StackLayout#setConstraint(IFigure, Object)
   */
  public void setConstraint(IFigure figure, Object constraint)
  {
    // A null constraint is ignored, so the figure keeps any constraint it already had.
    if (constraint != null)
      constraints.put(figure, constraint);
  }

  public TabPage getSelectedPage()
  {
    return selectedPage;
  }

  public void setSelectedPage(TabPage selectedPage)
  {
    this.selectedPage = selectedPage;
  }
  
  public int getMargin()
  {
    return margin;
  }
  
  public void setMargin(int margin)
  {
    this.margin = margin;
  }
  
  public TabOrientation getTabOrientation()
  {
    return tOrientation;
  }
  
  public void setTabOrientation(TabOrientation orientation)
  {
    tOrientation = orientation;
  }
}

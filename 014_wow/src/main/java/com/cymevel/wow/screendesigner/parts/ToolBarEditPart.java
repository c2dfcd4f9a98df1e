/*
 * Shows a toolbar bean as a snapshot image of its Swing component, with a deletion policy and no
 * layout policy. While active it listens to its model, and every property change retakes the
 * image. The layout constraint is reposted only when location or size changes. Alignment is turned
 * off for this part.
 */
package com.cymevel.wow.screendesigner.parts;

import com.cymevel.wow.screendesigner.beans.ToolBar;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.model.ToolBarModel;
import com.cymevel.wow.screendesigner.policies.ToolBarDeletionEditPolicy;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.SwingUtilities;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;

public class ToolBarEditPart
  extends ComponentEditPart
  implements PropertyChangeListener
{
  /**
   * Last bounds sent as the layout constraint, null until the first refresh.
   */
  private Rectangle oldBounds;

  public void activate()
  {
    if (!isActive())
    {
      super.activate();
      ((ModelElement) getModel()).addPropertyChangeListener(this);
    }
  }

  protected void createEditPolicies()
  {
    installEditPolicy("ComponentEditPolicy", new ToolBarDeletionEditPolicy());
  }

  public void deactivate()
  {
    if (isActive())
    {
      super.deactivate();
      ((ModelElement) getModel()).removePropertyChangeListener(this);
    }
  }
  
  protected ToolBar getControl()
  {
    return (ToolBar) getCastedModel().getTarget();
  }

  protected IFigure createFigure()
  {
    // The bean is refreshed before the first snapshot so the image shows its current properties.
    getControl().refreshComponent();
    ComponentImageFigure fig = new ComponentImageFigure();
    setImage(fig, getAwtComponent());
    return fig;
  }
  
  protected Component getAwtComponent()
  {
    return getControl().getGUIComponent();
  }

  public ToolBarModel getCastedModel()
  {
    return (ToolBarModel) getModel();
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    refreshVisuals();
  }

  void updateUI(UpdateUIType uiUpdateType)
  {
    ToolBar tb = (ToolBar) getCastedModel().getTarget();
    // BORDER3D skips reapplying the look and feel and TREEUI reapplies it to the whole component
    // tree; both then retake the snapshot.
    switch (uiUpdateType)
    {
      case BORDER3D:
        break;

      default:
        SwingUtilities.updateComponentTreeUI(tb.getGUIComponent());
        break;
    }
    ImageFigure ifig = (ImageFigure) getFigure();
    setImage(ifig, getAwtComponent());
  }

  public void refreshVisuals()
  {
    ImageFigure ifig = (ImageFigure) getFigure();
    Component tb = getAwtComponent();

    Rectangle loc = new Rectangle(getCastedModel().getLocation(), getCastedModel().getSize());

    setImage(ifig, tb);

    // A move from (10,10) to (20,10) reposts the constraint, while a change that keeps the bounds
    // only updates the image taken above.
    if (oldBounds == null || !oldBounds.equals(loc))
    {
      ((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), loc);
      oldBounds = loc;
    }
  }

  public boolean allowAlign()
  {
    return false;
  }
}

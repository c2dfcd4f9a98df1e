/*
 * Shows a tab control in the outline tree with the model's icon and text, and its pages as child
 * nodes. Page added and removed events insert or remove the single matching child part instead of
 * rebuilding all children. Any other event refreshes the label.
 */
package com.cymevel.wow.screendesigner.parts;

import com.cymevel.wow.screendesigner.model.TabControlModel;

import java.beans.PropertyChangeEvent;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.swt.graphics.Image;

public class TabControlTreeEditPart
  extends ComponentTreeEditPart
{
  TabControlTreeEditPart(TabControlModel model)
  {
    super(model);
  }

  protected void createEditPolicies()
  {
    super.createEditPolicies();
  }

  private TabControlModel getCastedModel()
  {
    return (TabControlModel) getModel();
  }

  protected Image getImage()
  {
    return getCastedModel().getIcon();
  }

  protected String getText()
  {
    return getCastedModel().toString();
  }

  protected List getModelChildren()
  {
    return getCastedModel().getPages();
  }

  private EditPart getEditPartForChild(Object child)
  {
    return (EditPart) getViewer().getEditPartRegistry().get(child);
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    String propertyName = evt.getPropertyName();
    if ("TabPageAdded".equals(propertyName))
    {
      List children = getCastedModel().getPages();
      // The position comes from the model list after the add, so the tree node lands at the same
      // index as the page.
      int index = children.indexOf(evt.getNewValue());
      addChild(createChild(evt.getNewValue()), index);
    }
    else if ("TabPageRemoved".equals(propertyName))
    {
      // The removed page is read from the event's new value and its part is found through the
      // viewer's edit part registry.
      EditPart ep = getEditPartForChild(evt.getNewValue());
      removeChild(ep);
    }
    else
      refreshVisuals();
  }
}

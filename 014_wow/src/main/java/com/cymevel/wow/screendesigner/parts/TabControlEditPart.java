/*
 * Shows a tab control in the graphical editor as a snapshot image of its Swing component, and the
 * model's tab pages become child edit parts placed by a TabControlLayout. A mouse press on the
 * image is turned into control-local coordinates and either selects a tab or scrolls the tab
 * strip. Each time, the snapshot is retaken and the layout learns which page bean is selected. The
 * layout field is created only in createFigure, so selectPage and refreshVisuals do nothing to it
 * until the figure exists. UI and decoration updates go first to the control and then to each page
 * part.
 */
package com.cymevel.wow.screendesigner.parts;

import com.veltera.plugins.editor.util.BeanSnapshoter;
import com.cymevel.wow.screendesigner.beans.TabControl;
import com.cymevel.wow.screendesigner.beans.TabPage;
import com.cymevel.wow.screendesigner.model.TabControlModel;
import com.cymevel.wow.screendesigner.model.TabPageModel;
import com.cymevel.wow.screendesigner.policies.BaseConstrainedLayoutEditPolicy;
import com.cymevel.wow.screendesigner.policies.TabControlEditPolicy;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.swt.graphics.Image;

public class TabControlEditPart
  extends ComponentEditPart
  implements PropertyChangeListener
{
  /**
   * Set in createFigure and null before that, which is why selectPage, propertyChange and
   * refreshVisuals check it first.
   */
  protected TabControlLayout tcLayout;

  /**
   * Children are the page models, and updateUI and updateControlDecorations cast every resulting
   * child part to TabPageEditPart.
   */
  protected List getModelChildren()
  {
    return getCastedModel().getPages();
  }

  protected void createEditPolicies()
  {
    installEditPolicy("ComponentEditPolicy", new TabControlEditPolicy());
    installEditPolicy("LayoutEditPolicy", new BaseConstrainedLayoutEditPolicy());
  }

  /**
   * Runs the inherited update for the control image, then the same update on each page part so
   * components inside pages are updated too.
   */
  void updateUI(UpdateUIType uiUpdateType)
  {
    super.updateUI(uiUpdateType);
    ListIterator li = getChildren().listIterator();
    while (li.hasNext())
    {
      TabPageEditPart tpep = (TabPageEditPart)li.next();
      tpep.updateUI(uiUpdateType);
    }
  }
  
  void updateControlDecorations(String fonttext) {
    super.updateControlDecorations(fonttext);
    ListIterator li = getChildren().listIterator();
    while (li.hasNext())
    {
      TabPageEditPart tpep = (TabPageEditPart)li.next();
      tpep.updateControlDecorations(fonttext);
    }
  }
  
  /**
   * Puts the component at the origin of a null-layout JPanel sized to the model size, so the
   * picture covers the whole model area and has the component's background.
   */
  protected void setImage(ImageFigure imageFig, Component swingComp)
  {
    JComponent cont = new JPanel();
    cont.setLayout(null);
    Dimension size = getCastedModel().getSize();
    cont.setBounds(0, 0, size.width, size.height);
    cont.setPreferredSize(new java.awt.Dimension(size.width, size.height));
    cont.add(swingComp);
    cont.setBackground(swingComp.getBackground());        
    Image img = imageFig.getImage();
    // The old SWT image holds native resources that garbage collection does not free, so it is
    // disposed before it is replaced.
    if (null != img && !img.isDisposed())
      img.dispose();
    imageFig.setImage(BeanSnapshoter.takeSWTPictureOf(cont));
    super.updateLock((ComponentImageFigure) imageFig);
  }
  
  /**
   * Selects the page in the bean, retakes the snapshot so the image shows that tab, marks the page
   * bean as selected and lays out again so only that page's figure shows. pageIndex is not
   * range-checked here and must index getPages().
   */
  public void selectPage(int pageIndex)
  {
    if (tcLayout != null)
    {
      ((TabControl) getCastedModel().getTarget()).selectPage(pageIndex);
      setImage((ImageFigure)getFigure(), getAwtComponent());
      TabPageModel tpm = getCastedModel().getPages().get(pageIndex);
      tcLayout.setSelectedPage((TabPage) tpm.getTarget());
      tcLayout.layout(getFigure());
    }
  }

  protected IFigure createFigure() 
  {
    final ImageFigure imageFig = new ComponentImageFigure();
    setImage(imageFig, getAwtComponent());
    imageFig.addMouseListener(new MouseListener.Stub() {
      public void mousePressed(MouseEvent me) 
      {
        // Subtracting the figure's top-left from the press location gives control-relative
        // coordinates; a press at (120, 45) on a figure at (100, 40) becomes (20, 5).
        Point p = me.getLocation();
        Point o = getFigure().getBounds().getLocation();
        p.x -= o.x;
        p.y -= o.y;

        TabControl tc = (TabControl) getCastedModel().getTarget();
        int index = tc.indexAtLocation(p.x, p.y);
        // A hit on a tab is checked before the scroll arrows, and a negative index means no tab
        // was hit.
        if (index >= 0)
        {  
          tc.selectPage(index);
          setImage(imageFig, getAwtComponent());
          TabPageModel tpm = getCastedModel().getPages().get(index);
          tcLayout.setSelectedPage((TabPage)tpm.getTarget());
        }
        else if (tc.rightScrollAtLocation(p.x, p.y))
        {  
          tc.scrollRight();
          setImage(imageFig, getAwtComponent());
        }
        else if (tc.leftScrollAtLocation(p.x, p.y))
        {  
          tc.scrollLeft();
          setImage(imageFig, getAwtComponent());
        }
      }
    });
    
    TabControl tc = (TabControl) getCastedModel().getTarget();
    // The layout's margin is the model's buttons height and its orientation comes from the bean,
    // so the tab strip is cut out of the page area.
    tcLayout = new TabControlLayout();
    tcLayout.setMargin(getMargin());
    tcLayout.setTabOrientation(tc.getTabOrientation());
    
    List pages = getCastedModel().getPages();
    // With no pages, selectedPage stays null and the layout shows every child.
    if (pages.size() > 0)
    {
      TabPageModel tpm = (TabPageModel)pages.get(0);
      tcLayout.setSelectedPage((TabPage)tpm.getTarget());
    }
    imageFig.setLayoutManager(tcLayout);
    return imageFig;
  }

  private TabControlModel getCastedModel()
  {
    return (TabControlModel) getModel();
  }

  /**
   * An added or removed page selects the last page, or clears the selection when none are left,
   * then refreshes the bean and the child parts. Every event, these two included, ends with
   * refreshVisuals and a fresh snapshot.
   */
  public void propertyChange(PropertyChangeEvent event)
  {
    TabControl tc = (TabControl) getCastedModel().getTarget();
    String name = event.getPropertyName();
    if (tcLayout != null && (name.equals("TabPageAdded") || name.equals("TabPageRemoved")))
    {
      // Last page index, e.g. 2 for three pages and -1 for none. It is also used on getPages(), so
      // the bean's count and the model list must agree.
      int tabCount = tc.getTabPageCount() - 1;
      if (tabCount >= 0) 
      {
        tc.selectPage(tabCount);
        setImage((ImageFigure)getFigure(), getAwtComponent());
        TabPageModel tpm = getCastedModel().getPages().get(tabCount);
        tcLayout.setSelectedPage((TabPage)tpm.getTarget());
      }
      else
      {
        setImage((ImageFigure)getFigure(), getAwtComponent());
        tcLayout.setSelectedPage(null);
      }
      tc.refreshComponent();
      refreshChildren();
    }
    refreshVisuals();
    setImage((ImageFigure) getFigure(), getAwtComponent());
  }

  /**
   * Pushes the current margin and orientation to the layout before the inherited refresh, so
   * property edits to either take effect.
   */
  public void refreshVisuals()
  {
    if (tcLayout != null)
    {
      TabControl tc = (TabControl) getCastedModel().getTarget();
      tcLayout.setMargin(getMargin());
      tcLayout.setTabOrientation(tc.getTabOrientation());
    }
    super.refreshVisuals();
  }

  protected int getMargin()
  {
    return getCastedModel().getButtonsHeight();
  }
}

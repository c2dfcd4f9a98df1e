/*
 * Describes one find-in-object hit, handing its position, matched text, parent node and match kind
 * to the base class and attaching its references.
 */
package com.cymevel.wow.screendesigner.findinobject;

import com.veltera.plugins.editor.findinobject.AbstractFindInObjectMatch;
import com.veltera.plugins.editor.findinobject.FindInObjectMatchReference;
import com.veltera.plugins.editor.views.VelteraWorkbenchAdapter;

import org.eclipse.core.resources.IFile;

public class WowFindInObjectMatch extends AbstractFindInObjectMatch {

  public WowFindInObjectMatch(IFile file, VelteraWorkbenchAdapter parent, 
                              FindInObjectMatchReference[] references, String javaBeanClass) {
    // A JavaBean match has no text position, so line, column and length are all zero and the kind
    // is fixed to JAVA_BEAN.
    super(file, 0, 0, 0, javaBeanClass, parent, MatchType.JAVA_BEAN);
    setReferences(references);
  }
  public WowFindInObjectMatch(IFile file, int line, int column, int length, 
                              VelteraWorkbenchAdapter parent, 
                              FindInObjectMatchReference[] references, String comp, Enum type) {
    // Here the caller supplies both the match kind and the text position.
    super(file, line, column, length, comp, parent, type);
    setReferences(references);
  }
  
  public static enum ReferenceType {
    REF_TOP_TOOLBAR, REF_BOTTOM_TOOLBAR, REF_COMPONENT, 
    REF_PAGE, REF_PROPERTY, REF_STATUSBAR, REF_INDEX, REF_FORM
  }
  
  public static enum MatchType {
    COBOLSOURCE_WRK, COBOLSOURCE_PRD, JAVA_BEAN
  }
}

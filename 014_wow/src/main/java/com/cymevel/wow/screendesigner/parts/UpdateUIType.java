package com.cymevel.wow.screendesigner.parts;

/**
 * ComponentEditPart UI update types
 */
enum UpdateUIType
{
  /**
   * In ToolBarEditPart, BORDER3D skips the UI-delegate refresh that TREEUI triggers.
   */
  TREEUI, BORDER3D
}

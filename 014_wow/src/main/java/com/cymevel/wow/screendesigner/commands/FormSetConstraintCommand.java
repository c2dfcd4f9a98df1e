package com.cymevel.wow.screendesigner.commands;

import com.cymevel.wow.screendesigner.model.FormModel;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;

/**
 * Command for working with the Form model, ex. resizing.
 */
public class FormSetConstraintCommand extends Command
{
  private final Rectangle newBounds;
  private final ChangeBoundsRequest request;
  private final FormModel form;
  private Rectangle oldBounds;

  /**
   * construct a <code>FormSetConstraintCommand</code>
   */
  public FormSetConstraintCommand(FormModel form, ChangeBoundsRequest request, Rectangle rect)
  {
    if (form == null || request == null || rect == null)
    {
      throw new IllegalArgumentException();
    }

    this.form = form;
    this.request = request;
    // The rectangle is copied so later changes the caller makes to rect do not alter the size this
    // command applies.
    newBounds = rect.getCopy();
    setLabel("Resize " + (form != null ? form.getName() : ""));
  }

  public boolean canExecute()
  {
    Object type = request.getType();
    // A locked form refuses every request. Only move and resize requests, including their
    // "children" variants, are accepted; any other request type disables the command.
    return !(form.isLocked()) && ("move".equals(type) || "move children".equals(type)
      || "resize".equals(type) || "resize children".equals(type));
  }

  /**
   * First stores undo information. Then calls redo to perform the command.
   */
  public void execute()
  {
    // The old bounds are captured here rather than in redo, so a redo after an undo still leaves
    // undo with the size from before the first execute.
    oldBounds = new Rectangle(
      form.getLocation(), form.getSize());
    redo();
  }

  /**
   * Performs the resize command
   */
  public void redo()
  {
    // Only the size is applied; the location held in newBounds is ignored.
    form.setSize(newBounds.getSize());
  }

  /**
   * Undo the resize command.
   */
  public void undo()
  {
    form.setSize(oldBounds.getSize());
  }

}

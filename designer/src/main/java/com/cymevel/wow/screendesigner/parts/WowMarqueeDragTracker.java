package com.cymevel.wow.screendesigner.parts;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.tools.MarqueeDragTracker;
import org.eclipse.swt.events.MouseEvent;

/**
 * Drag tracker of the containers (form, group box, tab page). Dragging draws a marquee that selects
 * the components inside it; a click without a drag selects the container itself, and a double
 * click goes to the double-click listener, if one is set.
 */
public class WowMarqueeDragTracker extends MarqueeDragTracker {

    /**
     * Called on a double click. Returning true means the double click was handled.
     */
    public interface DoubleClickListener {
        boolean doubleClicked(MouseEvent event);
    }

    private final EditPart owner;

    private DoubleClickListener doubleClickListener;

    /**
     * @param owner the container edit part that returned this tracker
     */
    public WowMarqueeDragTracker(EditPart owner) {
        this.owner = owner;
    }

    public void setDoubleClickListener(DoubleClickListener listener) {
        doubleClickListener = listener;
    }

    /**
     * A release before the drag threshold is a click: the container is selected (added to the
     * selection with Shift or Ctrl) instead of an empty marquee clearing the selection.
     */
    protected boolean handleButtonUp(int button) {
        if (button == 1 && isInState(STATE_DRAG_IN_PROGRESS) && !movedPastThreshold() && owner.isSelectable()) {
            EditPartViewer viewer = getCurrentViewer();
            if (getCurrentInput().isShiftKeyDown() || getCurrentInput().isControlKeyDown()) {
                viewer.appendSelection(owner);
            } else {
                viewer.select(owner);
            }
            // The tool is still dragging, so deactivate erases any marquee feedback already shown.
            handleFinished();
            return true;
        }
        return super.handleButtonUp(button);
    }

    /**
     * @see org.eclipse.gef.tools.AbstractTool#mouseDoubleClick(MouseEvent, EditPartViewer)
     */
    public void mouseDoubleClick(MouseEvent me, EditPartViewer viewer) {
        if (doubleClickListener == null || !doubleClickListener.doubleClicked(me)) {
            super.mouseDoubleClick(me, viewer);
        }
    }
}

// Stand-in for a class Eclipse 4.x removed, which GEF 3.2 still calls: the cursors shown while the palette is dragged to another side
// (0 = no drop here, 1 = left, 2 = right).
package org.eclipse.ui.internal;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Display;

public class DragCursors {

	private static final int[] CURSORS = { SWT.CURSOR_NO, SWT.CURSOR_SIZEW, SWT.CURSOR_SIZEE };

	/** A system cursor, which must not be disposed. */
	public static Cursor getCursor(int which) {
		return Display.getCurrent().getSystemCursor(which >= 0 && which < CURSORS.length ? CURSORS[which] : SWT.CURSOR_ARROW);
	}
}

// Stand-in for the maker's COBOL IDE plug-in (not served by any registry): tells its listeners (on the UI thread) when the Swing look and feel,
// with which the designer paints the controls, changes.
package com.veltera.plugins.editor.lafs;

import javax.swing.UIManager;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Display;

public class LookAndFeelManager {

	public static final String CURRENT_LOOK_AND_FEEL = "CURRENT_LOOK_AND_FEEL";

	private static LookAndFeelManager instance;

	private final ListenerList<IPropertyChangeListener> listeners = new ListenerList<>();

	private LookAndFeelManager() {
		UIManager.addPropertyChangeListener(e -> {
			if ("lookAndFeel".equals(e.getPropertyName())) {
				PropertyChangeEvent event = new PropertyChangeEvent(this, CURRENT_LOOK_AND_FEEL, e.getOldValue(), e.getNewValue());
				Display.getDefault().asyncExec(() -> listeners.forEach(l -> l.propertyChange(event)));
			}
		});
	}

	public static synchronized LookAndFeelManager getInstance() {
		if (instance == null) {
			instance = new LookAndFeelManager();
		}
		return instance;
	}

	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		listeners.add(listener);
	}

	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		listeners.remove(listener);
	}
}

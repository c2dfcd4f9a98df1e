// Stand-in for DJ Native Swing (not served by any registry): the shared native layer. Here the native
// layer is the JavaFX toolkit, which JWebBrowser starts and which runs its own event thread.
package chrriis.dj.nativeswing.swtimpl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.application.Platform;

public class NativeInterface {

	private static final List<NativeInterfaceListener> listeners = new CopyOnWriteArrayList<NativeInterfaceListener>();

	private static volatile boolean open;

	public static boolean isOpen() {
		return open;
	}

	/**
	 * Keeps the JavaFX toolkit running when the last browser goes away, so browsers made later
	 * still work, and tells the listeners.
	 */
	public static synchronized void open() {
		if (!open) {
			Platform.setImplicitExit(false);
			open = true;
			for (NativeInterfaceListener l : listeners) {
				l.nativeInterfaceOpened();
			}
		}
	}

	/**
	 * JavaFX dispatches its own events on its own thread, so there is nothing to pump: returns at
	 * once.
	 */
	public static void runEventPump() {
	}

	public static void addNativeInterfaceListener(NativeInterfaceListener listener) {
		listeners.add(listener);
	}

	public static void removeNativeInterfaceListener(NativeInterfaceListener listener) {
		listeners.remove(listener);
	}
}

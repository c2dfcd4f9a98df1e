// Stand-in for DJ Native Swing (not served by any registry): told of a JWebBrowser's navigation, progress, title,
// status and window events, on the Swing event thread.
package chrriis.dj.nativeswing.swtimpl.components;

import java.util.EventListener;

public interface WebBrowserListener extends EventListener {

	void windowWillOpen(WebBrowserWindowWillOpenEvent e);

	void windowOpening(WebBrowserWindowOpeningEvent e);

	void windowClosing(WebBrowserEvent e);

	void locationChanging(WebBrowserNavigationEvent e);

	void locationChanged(WebBrowserNavigationEvent e);

	void locationChangeCanceled(WebBrowserNavigationEvent e);

	void loadingProgressChanged(WebBrowserEvent e);

	void titleChanged(WebBrowserEvent e);

	void statusChanged(WebBrowserEvent e);

	void commandReceived(WebBrowserCommandEvent e);
}

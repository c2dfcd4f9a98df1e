// Stand-in for DJ Native Swing (not served by any registry): a new window being opened (never raised by this stand-in).
package chrriis.dj.nativeswing.swtimpl.components;

public class WebBrowserWindowOpeningEvent extends WebBrowserEvent {

	public WebBrowserWindowOpeningEvent(JWebBrowser webBrowser) {
		super(webBrowser);
	}
}

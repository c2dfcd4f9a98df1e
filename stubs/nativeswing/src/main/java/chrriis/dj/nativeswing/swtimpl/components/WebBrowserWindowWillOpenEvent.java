// Stand-in for DJ Native Swing (not served by any registry): a new window about to open (never raised by this stand-in).
package chrriis.dj.nativeswing.swtimpl.components;

public class WebBrowserWindowWillOpenEvent extends WebBrowserEvent {

	public WebBrowserWindowWillOpenEvent(JWebBrowser webBrowser) {
		super(webBrowser);
	}
}

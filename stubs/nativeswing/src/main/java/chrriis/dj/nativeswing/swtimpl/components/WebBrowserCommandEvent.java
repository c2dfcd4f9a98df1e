// Stand-in for DJ Native Swing (not served by any registry): a command sent by the page (never raised by this stand-in).
package chrriis.dj.nativeswing.swtimpl.components;

public class WebBrowserCommandEvent extends WebBrowserEvent {

	public WebBrowserCommandEvent(JWebBrowser webBrowser) {
		super(webBrowser);
	}
}

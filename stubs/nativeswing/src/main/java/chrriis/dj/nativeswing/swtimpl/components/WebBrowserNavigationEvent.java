// Stand-in for DJ Native Swing (not served by any registry): a navigation event, with the location it goes to.
package chrriis.dj.nativeswing.swtimpl.components;

public class WebBrowserNavigationEvent extends WebBrowserEvent {

	private final String newResourceLocation;

	public WebBrowserNavigationEvent(JWebBrowser webBrowser, String newResourceLocation) {
		super(webBrowser);
		this.newResourceLocation = newResourceLocation;
	}

	public String getNewResourceLocation() {
		return newResourceLocation;
	}
}

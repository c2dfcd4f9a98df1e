// Stand-in for DJ Native Swing (not served by any registry): an event of a JWebBrowser.
package chrriis.dj.nativeswing.swtimpl.components;

import java.util.EventObject;

public class WebBrowserEvent extends EventObject {

	public WebBrowserEvent(JWebBrowser webBrowser) {
		super(webBrowser);
	}
}

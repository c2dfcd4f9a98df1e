// Stand-in for DJ Native Swing (not served by any registry): told when the native interface opens or closes.
package chrriis.dj.nativeswing.swtimpl;

import java.util.EventListener;

public interface NativeInterfaceListener extends EventListener {

	void nativeInterfaceOpened();

	void nativeInterfaceClosed();
}

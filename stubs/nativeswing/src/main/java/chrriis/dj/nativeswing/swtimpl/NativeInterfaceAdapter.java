// Stand-in for DJ Native Swing (not served by any registry): a NativeInterfaceListener that does nothing.
package chrriis.dj.nativeswing.swtimpl;

public abstract class NativeInterfaceAdapter implements NativeInterfaceListener {

	public void nativeInterfaceOpened() {
	}

	public void nativeInterfaceClosed() {
	}
}

// Stand-in for DJ Native Swing (not served by any registry): an option passed to a native component; this stand-in defines none.
package chrriis.dj.nativeswing;

public class NSOption {
}

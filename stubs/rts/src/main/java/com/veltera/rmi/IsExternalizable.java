// Stand-in for the maker's COBOL runtime (not served by any registry): an object that crosses a remote call by its own writeExternal/readExternal.
package com.veltera.rmi;

import java.io.Externalizable;

public interface IsExternalizable extends Externalizable {
}

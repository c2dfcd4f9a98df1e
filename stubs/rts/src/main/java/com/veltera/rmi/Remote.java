// Stand-in for the maker's COBOL runtime (not served by any registry): marks an interface whose methods are called remotely.
package com.veltera.rmi;

public interface Remote {
}

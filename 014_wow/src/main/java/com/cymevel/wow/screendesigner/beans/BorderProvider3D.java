/*
 * Extends the border contract with a query for a 3D setting.
 */
package com.cymevel.wow.screendesigner.beans;

public interface BorderProvider3D extends BorderProvider {
    
    public boolean is3D();
    
}

/*
 * Builds a named colour flagged as a system colour, always opaque with alpha 255, and black when
 * only a name is given.
 */
package com.cymevel.wow.screendesigner.programimport.models.common;

public class SystemColor extends NamedColor {
    public SystemColor(String name) {
        super(name, 255, 0, 0, 0);
        this.IsSystemColor = true;
    }

    public SystemColor(String name, int r, int g, int b) {
        super(name, 255, r, g, b);
        this.IsSystemColor = true;
    }
}

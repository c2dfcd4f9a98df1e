/*
 * Creates a colour from a name plus alpha, red, green and blue, marking it as named without range
 * checks.
 */
package com.cymevel.wow.screendesigner.programimport.models.common;

public class NamedColor extends Color {
    public NamedColor(String name, int a, int r, int g, int b) {
        super();
        this.Name = name;
        this.IsNamedColor = true;
        this.A = a;
        this.R = r;
        this.G = g;
        this.B = b;
    }
}

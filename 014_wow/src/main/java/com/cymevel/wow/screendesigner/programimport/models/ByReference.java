/*
 * Mutable box holding one public value that any holder of the reference can read or replace.
 */
package com.cymevel.wow.screendesigner.programimport.models;

public class ByReference<T> {
    public ByReference() {
        super();
    }

    public ByReference(T value) {
        this.value = value;
    }

    public T value;
}

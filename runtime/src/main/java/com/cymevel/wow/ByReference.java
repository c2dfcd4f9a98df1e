package com.cymevel.wow;

/**
 * A mutable holder whose value can be replaced by anyone holding the reference, used for the
 * by-reference parameters of the ActiveX interfaces. The no-argument form leaves value null.
 */
public class ByReference<T> {
    public ByReference() {
        super();
    }

    public ByReference(T value) {
        this.value = value;
    }

    public T value;
}

/*
 * Checked exception with no state of its own; each constructor passes an optional message or cause
 * straight to Exception.
 */
package com.cymevel.wow.screendesigner.programimport;

public class InternalErrorException extends Exception
{
    public InternalErrorException()
    {
        super();
    }

    public InternalErrorException(String message)
    {
        super(message);
    }

    public InternalErrorException(Throwable cause)
    {
        super(cause);
    }

    private static final long serialVersionUID = 1L;
}

/*
 * Checked exception caught around Project.fromFile. ImpWow.main and LoadAll print its stack trace
 * and go on with the next file, while importProject lets it propagate to its caller.
 */
package com.cymevel.wow.screendesigner.programimport;

/**
 * Thrown when a project has a version that can't be imported.
 */
public class UnsupportedVersionException extends Exception
{
    public UnsupportedVersionException()
    {
    }

    public UnsupportedVersionException(String message)
    {
        super(message);
    }

    public UnsupportedVersionException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public UnsupportedVersionException(Throwable cause)
    {
        super(cause);
    }

    public UnsupportedVersionException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace)
    {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}

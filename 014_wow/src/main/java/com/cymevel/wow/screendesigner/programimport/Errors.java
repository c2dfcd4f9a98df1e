package com.cymevel.wow.screendesigner.programimport;

import java.util.Hashtable;
import java.util.Vector;

/** Class that reports the errors detected in wow.
 *
 */
public class Errors implements ErrorsNumbers
{
    /**
     * Formatted message strings, kept in the order print was called.
     */
    protected Vector allMessages = new Vector();
    protected int info = 0;
    protected int warning = 0;
    protected int rErrors = 0;
    /**
     * Counts only messages printed with severity S_S_ERROR; getErrorCount returns it.
     */
    protected int sErrors = 0;
    /**
     * When true, print discards every message and counts nothing.
     */
    protected boolean dummy;

    /** Hashtable where to store the descriptions of all errors
    */
    protected static Hashtable errorDesc = new Hashtable();

    /****************************************************************************************************************
     * @description Inits the error descriptions
     ****************************************************************************************************************/
    static
    {
        // Keys are autoboxed Integer error numbers, matching the int lookup in print.
        errorDesc.put(E_NO_ERRORS, "No errors");
        errorDesc.put(E_INVALID_STRING, "Incorrect string literal");
        errorDesc.put(E_UNKNOWN_TOKEN, "Unknown token");
        errorDesc.put(E_MISSING_FILE, "Cannot open file");
        errorDesc.put(E_UNEXP_DIRECT, "Unexpected projectimport directive");
        errorDesc.put(E_UNSUPP_DIRECT, "Unsupported projectimport directive");
        errorDesc.put(E_WRONG_RPL, "Wrong replace statement");
        errorDesc.put(E_FILE_NOT_FOUND, "File not found");
        errorDesc.put(E_SYNTAX_ERROR, "Syntax error");
        errorDesc.put(E_UNEXPECTED_END, "Unexpected end of program");
        errorDesc.put(E_UNEXPECTED_TOKEN, "Unexpected token");
        errorDesc.put(E_MISSING_KEYWORD, "Missing keyword ");
        errorDesc.put(E_UNSUPPORTED_FEATURE, "Unsupported feature ");
        errorDesc.put(E_UNBALANCED_PARENTHESIS, "Unbalanced parenthesis");
        errorDesc.put(E_UNMATCHED, "Unmatched");
        errorDesc.put(E_INTEGER_VAR_EXPECTED, "Integer variable expected:");
        errorDesc.put(E_CANNOT_OPEN, "Can not open:");
        errorDesc.put(E_UNSUPPORTED_OPTION, "Unsupported option:");
    }

    /****************************************************************************************************************
     * @description Errors Constructor
     ****************************************************************************************************************/
    public Errors()
    {
    }

    /**
     * Package-private; passing true makes this instance silent (see print).
     */
    Errors(boolean dummy)
    {
        this.dummy=dummy;
    }

    /****************************************************************************************************************
     * @description Prints the message
     * @param number The number of the message from this class
     * @param severity The severity of the message
     * @param line The line of the error
     * @param column The column of the error
     * @param message The message for the specific error
     * @param exception The exception causing the error, if any
     * @param programName Name of the program causing the error
     ****************************************************************************************************************/
    public void print(int number, int severity, int line, int column, String message, Exception exception, String programName)
    {
        if (dummy)
        {
            return;
        }

        // A number with no description yields the text "null" here.
        String error=""+errorDesc.get(number);

        if (message!=null)
        {
            error+=" "+message;
        }

        // The file part is always appended, even when programName is null.
        error+="; file = "+programName;

        if (line>0)
        {
            error+=", line = "+line;
        }

        if (column>0)
        {
            error+=", col "+column;
        }

        if (exception!=null)
        {
            error+="( "+exception+")";
        }

        allMessages.addElement(error);

        // Only S_S_ERROR is counted; other severities are stored but not counted.
        if (severity==S_S_ERROR)
        {
            sErrors++;
        }
    }

    /****************************************************************************************************************
     * @description Returns all the collected messages
     * @return Vector
     ****************************************************************************************************************/
    public Vector getAllMessages()
    {
        // Returns the internal vector itself, so changes by the caller affect this object.
        return(allMessages);
    }

    /****************************************************************************************************************
     * @description Returns the number of serious errors
     * @return int
     ****************************************************************************************************************/
    public int getErrorCount()
    {
        return(sErrors);
    }

}

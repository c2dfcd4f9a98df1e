package com.cymevel.wow.screendesigner.programimport;

/** Interface that contains the numbers of all errors known by wow.
 * A value of 0 means there are no errors.
 */
public interface ErrorsNumbers
{
    // Errors
    public final static int E_NO_ERRORS = 0; // no errors
    public final static int E_INVALID_STRING = 1; // The string does not end the same way it started
    public final static int E_UNKNOWN_TOKEN = 2; // Statement that doesn't parse starting with the keyword
    public final static int E_MISSING_FILE = 3;  // File in projectimport directive was not found
    public final static int E_UNEXP_DIRECT = 4;  // Unexpected projectimport directive
    public final static int E_UNSUPP_DIRECT = 5; // Unsupported projectimport directive
    public final static int E_WRONG_RPL = 6; // Wrong REPLACE statement

    public final static int E_FILE_NOT_FOUND = 7; // FILE NOT FOUND
    public final static int E_SYNTAX_ERROR = 8;
    public final static int E_UNEXPECTED_END = 9;
    public final static int E_UNEXPECTED_TOKEN = 10;
    public final static int E_MISSING_KEYWORD = 11;
    public final static int E_UNSUPPORTED_FEATURE = 12;
    public final static int E_UNBALANCED_PARENTHESIS = 13;
    public final static int E_UNMATCHED = 14;
    public final static int E_INTEGER_VAR_EXPECTED = 15;
    /**
     * Values must stay distinct among the E_ codes because Errors maps each number to one
     * description; 16, 18 and 19 are taken below.
     */
    public final static int E_CANNOT_OPEN = 17;
    public final static int E_UNSUPPORTED_OPTION = 20;


    // Informations
    public final static int W_DIRECTIVE_IGNORED = 16; // Projectimport directive was ignored

    // Severities
    public final static int S_S_ERROR = 18; // Serious error
    /**
     * Severities are passed to Errors.print; only S_S_ERROR is counted there.
     */
    public final static int S_WARNING = 19; // Warning
}

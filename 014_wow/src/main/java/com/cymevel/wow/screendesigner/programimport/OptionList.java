package com.cymevel.wow.screendesigner.programimport;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Command line options parsed from the program arguments.
 */
public class OptionList implements Cloneable
{
    /**
     * Keys are option names; a name ending in "=" takes its value from the same argument, e.g.
     * "-clo=out" stores "out" under "-clo=".
     */
    private static Hashtable allOpts = new Hashtable();
    /**
     * Keys must match exactly as stored, including the trailing "=" of "-clo=".
     */
    private static Hashtable directoryOpts = new Hashtable(); // Directory Options for tab completion
    private static Hashtable pathListOpts = new Hashtable(); // PathList Options for tab completion

    private Hashtable optArgs = new Hashtable();
    /**
     * This initial array is passed to toArray in addOptions, so with no file names getArgs returns
     * {null} rather than an empty array.
     */
    private String[] notOptArgs = {""};
    private int errorNum = 0;
    private String error;

    public final static String CLO = "-clo=";
    public final static String CPO = "-cpo=";
    public final static String CSO = "-cso=";
    public final static String CWO = "-cwo=";
    public final static String D   = "-d";
    public final static String HELP = "-help";
    public final static String OD = "-od=";
    public final static String V   = "-v";

    static
    {
        allOpts.put("-help", "Display this help and exits");
        allOpts.put("-clo=", "Copy LINKAGE in specified directory");
        allOpts.put("-cpo=", "Copy PROCEDURE in specified directory");
        allOpts.put("-cso=", "Copy SCREEN in specified directory");
        allOpts.put("-cwo=", "Copy WORKING in specified directory");

        allOpts.put("-d", "Debugging mode");
        allOpts.put("-od=", "Output directory");
        allOpts.put("-v", "Version");
    }

    static
    {
        directoryOpts.put("-clo=", "-clo=");
        directoryOpts.put("-cpo=", "-cpo=");
        directoryOpts.put("-cso=", "-cso=");
        directoryOpts.put("-cwo=", "-cwo=");
        directoryOpts.put("-od=", "-od=");
    }

    /**
     * This overrides the "clone" function in Object.
     * The options table and the non-option arguments are copied so the clone
     * doesn't share them with this object.
     * @return the cloned OptionList.
     */
    public Object clone()
    {
        OptionList retVal = null;
        try
        {
            retVal = (OptionList)super.clone();
            // Copies the table so adding or removing options on the clone leaves this object
            // unchanged; the String values are shared, and Strings cannot change.
            retVal.optArgs = (Hashtable)optArgs.clone();
            retVal.notOptArgs = notOptArgs.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Object.clone throws this only for classes that do not implement Cloneable.
            retVal = null;
        }
        return retVal;
    }

    /**
     * OptionList constructor.
     */
    public OptionList()
    {
        // "  " is not a known option and does not start with "-", so getArgs returns {"  "}.
        String[] emptyStringArray = {"  "};
        addOptions(emptyStringArray);
    }

    /**
     * OptionList constructor.
     * @param param Array of Strings containing the options
     */
    public OptionList(String[] param)
    {
        addOptions(param);
        return;
    }

    /**
     * error holds only the last unsupported option seen; earlier ones are overwritten.
     */
    boolean hasErrors()
    {
        return error != null;
    }

    String getErrors()
    {
        return error;
    }

    int getErrorNum() 
    {
    	return errorNum;
    }
    
    /**
     * Adds a new Opt parsed from an inputted string.  If the string starts with
     * '#', the matching option is removed instead.
     * @param anOpt Opt to add
     * @return true if the option is added successfully
     */
    public boolean addOption(String anOpt)
    {
        boolean retVal = true;

        // Example: for "-clo=out", '=' is at index 4, so idx is 5, the key is "-clo=" and the
        // value is "out"; without '=', idx is 0.
        int idx = anOpt.indexOf('=') + 1;  // Add 1 so hasValue = (idx > 0)
        // An empty string makes charAt throw StringIndexOutOfBoundsException.
        if (anOpt.charAt(0) == '#')  // Retract an option
        {
            // '#' becomes '-' at the same position, so idx still applies: "#d" removes "-d" and
            // "#clo=x" removes "-clo=". Retraction returns true even when nothing was removed.
            String aStr = '-' + anOpt.substring(1, anOpt.length());
            if (idx > 1)
            {
                optArgs.remove(aStr.substring(0, idx).toLowerCase());
            }
            else
            {
                optArgs.remove (aStr.toLowerCase());
            }
        }
        else // Add the option
        {
            // idx > 1 needs at least one character before "="; "=x" gives idx 1 and falls through
            // to the whole-string lookup. Names are lowercased, but values keep their case.
            if (idx > 1 && allOpts.containsKey(anOpt.substring(0, idx).toLowerCase()))
            {
                // the option has a value
                optArgs.put (anOpt.substring(0, idx).toLowerCase(), anOpt.substring(idx));
            }
            else if (allOpts.containsKey(anOpt.toLowerCase()))
            {
                // the option has no value
                optArgs.put (anOpt.toLowerCase(), "");
            }
            else
            {
                // unknown option and/or value
                retVal = false;
            }
        }

        return retVal;
    }

    /**
     * Adds a list of options parsed from an array of strings.  If it fails to parse
     * the strings it wedges the unrecognized strings into a notOptArgs.
     * @param pathList Array of Strings to parse
     */
    public void addOptions(String[] pathList)
    {
        addOptions(pathList, false);
    }

    /**
     * Adds a list of options parsed from an array of strings.  If it fails to parse
     * the strings it wedges the unrecognized strings into a notOptArgs.
     * @param pathList Array of Sting to parse
     * @param dontClear two values: true = don't clear previous arguments, false = clear previous arguments
     */
    public void addOptions(String[] pathList, boolean dontClear)
    {
        // Collects the non-option arguments in their original order.
        Vector foo = new Vector();
        for (int i = 0; i < pathList.length; i++)
        {
            // addOption runs first in every case, so known options are added even when dontClear
            // is true; unknown strings are then dropped without an error and the earlier
            // non-option arguments are kept.
            if (!addOption(pathList[i]) && !dontClear)
            {
                if (pathList[i].startsWith("-"))
                {
                    // Any unknown string starting with "-" is an error; anything else is kept as a
                    // possible file name.
                    errorNum = Errors.E_UNSUPPORTED_OPTION; // unknown option
                    error = pathList[i];
                }
                else
                {
                    foo.addElement(pathList[i]); // unknown option so could be a file name
                }
            }
        }
        if (! dontClear)
        {
            // Vector.toArray reuses notOptArgs when it is long enough and puts null right after
            // the last copied element. Example: an old {"a","b","c"} with one new name "x" becomes
            // {"x", null, "c"}.
            notOptArgs = (String[])foo.toArray(notOptArgs);
        }
    }

    /**
     * Tests the args array for the given Opt
     * @param  optName OptionList to get
     * @return The String argument if there is one
     */
    public String getOption(String optName)
    {
        // Returns null when the option is absent and "" for a flag without a value; the name is
        // lowercased before lookup.
        return (String)optArgs.get(optName.toLowerCase());
    }

    /**
     * Tests the args array for the given Opt
     * @param  optName OptionList to get
     * @param  defVal Default value to be returned
     * @return The int argument if there is one
     */
    public int getOption(String optName, int defVal)
    {
        String foo = (String)optArgs.get(optName.toLowerCase());
        int retVal = defVal;
        try
        {
            // A missing value makes parseInt(null) throw NumberFormatException, so absent and
            // non-numeric values both give defVal.
            retVal = Integer.parseInt(foo);
        }
        catch (Exception ex)
        {
            // Keep defVal
        }
        return retVal;
    }

    /**
     * Returns an array of Strings containing the non-option arguments
     * @return String[]
     */
    public String[] getArgs()
    {
        return notOptArgs;
    }

    /**
     * Pulls back the whole set of opt.
     * @return String
     */
    public String getAll()
    {
        StringBuilder buf = new StringBuilder();
        // Each key is followed directly by its value, e.g. "-clo=out -d"; the order is Hashtable
        // enumeration order, not insertion order.
        Enumeration eu = optArgs.keys();
        if (eu.hasMoreElements())
        {
            while (true)
            {
                Object o = eu.nextElement();
                buf.append(o + getOption((String)o));
                if (eu.hasMoreElements())
                {
                    buf.append(" ");
                }
                else
                {
                    break;
                }
            }
        }
        return buf.toString();
    }

    /**
     * Prints out the help
     */
    public void help()
    {
        Vector v = new Vector();
        Enumeration eu = allOpts.keys();
        while (eu.hasMoreElements())
        {
            Object opt;
            // Pads okt to 8 chars; longer options are cut to 8 chars.
            String val = (String)allOpts.get(opt = eu.nextElement());
            // Example: "-clo=" plus seven spaces is cut to "-clo=   ", and the description
            // follows.
            String okt = (opt.toString() + "       ").substring(0, 8);
            v.addElement(okt + val);
        }
        // Sorting the padded lines orders them by option name.
        Collections.sort(v);
        Enumeration eu1 = v.elements();
        while (eu1.hasMoreElements())
        {
            System.out.println(eu1.nextElement());
        }
    }

    /**
     * Gets a count of the supported options
     * @return The option count
     */
    public static int getAllOptionCount()
    {
        return allOpts.size();
    }

    /**
     * Gets an enumeration of all of the option Keys.
     * @param ordered boolean whether the list should be ordered alphabetically.
     * @return The enumeration of options.
     */
    public static Enumeration getAllOptionKeys(boolean ordered)
    {
        Enumeration retVal = allOpts.keys();

        if (ordered)
        {
            Vector v = new Vector();

            while (retVal.hasMoreElements())
            {
                v.addElement(retVal.nextElement());
            }
            Collections.sort(v);
            retVal = v.elements();
        }
        return retVal;
    }

    /**
     * Gets a description of the given Opt
     * @param key The String key of the requested Opt
     * @return The String description of the given Opt
     */
    public static String getOptionDesc (String key)
    {
        // Throws NullPointerException for a key that is not in allOpts.
        return allOpts.get(key).toString().toString();
    }

    /**
     * Checks to see if the specified option can have an associated option value.
     * @param key The string value of the requested option
     * @return boolean whether the option can have an associated option value.
     */
    public static boolean hasValue(String key)
    {
        boolean retVal = false;
        // Among the options registered above, only "-clo=", "-cpo=", "-cso=", "-cwo=" and "-od="
        // pass this test.
        if (key.endsWith("=") && allOpts.get(key) != null)
        {
            retVal = true;
        }
        return retVal;
    }

    /**
     * Checks to see if the specified option can have an associated directory as a value.
     * @param key The string value of the requested option
     * @return boolean whether the option's value can be a directory
     */
    public static boolean valueIsDirectory(String key)
    {
        boolean retVal = false;
        if (directoryOpts.get(key) != null)
        {
            retVal = true;
        }
        return retVal;
    }

    /**
     * Checks to see if the specified option can have an associated list of paths as a value.
     * @param key The string value of the requested option
     * @return boolean whether the option's value can be a list of paths
     */
    public static boolean valueIsPath(String key)
    {
        boolean retVal = false;
        if (pathListOpts.get(key) != null)
        {
            retVal = true;
        }
        return retVal;
    }
}

package com.cymevel.wow.screendesigner.programimport;

/**
 * The objects of this class encapsulates the necessary attributes for conversion operation.
 */
public class ConverterParameter
{
    public String axToolLocation;
    public String axClassBaseDirectory;
    public String wpjDirectory;

    /**
     * Defaults are relative paths, so they resolve against the working directory; callers
     * overwrite fields before use.
     */
    public ConverterParameter()
    {
        axToolLocation = "." + java.io.File.separator + "AxTools" + java.io.File.separator + "AxTools.exe";
        axClassBaseDirectory = ".\\src";
        wpjDirectory = "TestData4";
    }
}

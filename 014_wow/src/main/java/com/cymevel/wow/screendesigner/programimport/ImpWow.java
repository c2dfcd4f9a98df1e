/*
 * Loads WOW project files through Project.fromFile, either into an open ScreenProgram or from the
 * command line. importProject looks up the AxTools location from the plugin, parses the file in
 * the caller's charset and hands the Project to the program. main parses arguments with OptionList
 * and handles help, version and option errors before reading any file. It then loads each .wpj
 * source with the IBM850 charset and default converter settings. Exit status is 0 after help or
 * version, -3 for usage errors, and -5 when a lone source fails with an unexpected exception.
 */
package com.cymevel.wow.screendesigner.programimport;

import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.programimport.models.Project;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Imports WOW project files (.wpj) into the screen designer.
 */
public class ImpWow
{
    public static final String ID = "com.cymevel.wow.programimport.ImpWow";
    public static final String DEFAULT_CHARSET = "IBM850";

    /**
     * Create an internal representation of the selected project and add it to the opened programs.
     * If the selected project is of unsupported version it will throw UnsupportedVersionException.
     * @param program
     * @param sourceFile
     * @param charsetName
     * @throws Exception
     */
    public static void importProject(ScreenProgram program, File sourceFile, String charsetName) throws Exception
    {
        // Starts from the defaults so that, if the plugin lookup below fails, the stack trace is
        // printed and the default relative AxTools path is kept instead of aborting the import.
        ConverterParameter converterParameter = new ConverterParameter();
        try
        {
            converterParameter.axToolLocation = PluginUtilities.getAxToolsLocation();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Charset.forName throws for an unknown or unsupported name. Any exception from it or from
        // parsing, including UnsupportedVersionException, propagates to the caller before
        // loadRMProject is reached.
        Project project = Project.fromFile(sourceFile.getAbsolutePath(), Charset.forName(charsetName), converterParameter);
        program.loadRMProject(project);

        return;
    }

    /**
     * Command line entry point that loads the given .wpj projects.
     * @param args
     */
    public static void main(String[] args)
    {
        String helpString = "usage: java ImpWow -help|[options] source_file";

        if (args.length < 1)
        {
            System.err.println(helpString);
            System.exit(-3);
        }
        //Parse parameters
        OptionList opt = new OptionList(args);

        // Help is tested before version and option errors, so for example -help -x prints the help
        // and exits 0 without reporting the unknown -x.
        if (opt.getOption(OptionList.HELP) != null)
        {
            opt.help();
            System.out.println("-d               Print debugging information");
            System.out.println("-clo=            Copy linkage on specified directory");
            System.out.println("-cpo=            Copy procedure on specified directory");
            System.out.println("-cso=            Copy screen on specified directory");
            System.out.println("-cwo=            Copy working on specified directory");
            System.out.println("-d=              Debugging mode");
            System.out.println("-v=              Version");
            System.exit(0);
        }
        else if (opt.getOption(OptionList.V) != null)
        {
            System.err.println("Import Project build #" + "1");
            System.err.println("Copyright (c) 2005-2009 Example Software");
            System.exit(0);
        }
        else if (opt.hasErrors())
        {
            // Prints the description of the error number followed by the bad argument, e.g.
            // "Unsupported option:-x", and exits with status -3.
            System.err.println(Errors.errorDesc.get(opt.getErrorNum()) + opt.getErrors());
            System.exit(-3);
        }
    
        String outputDir = opt.getOption(OptionList.OD);
        if (outputDir != null)
        {
            if (!outputDir.endsWith(File.separator))
            {
                outputDir = outputDir + File.separator;
            }
        }

    
        String[] sourceNames = opt.getArgs();
        // When no non-option arguments remain, OptionList copies an empty list into its one-slot
        // array, and toArray sets that slot to null, which is the case tested here.
        if (sourceNames[0] == null)
        {
            System.err.println("Missing source_file");
            System.err.println(helpString);
            System.exit(-3);
        }
        
        for (int i = 0; i < sourceNames.length; i++)
        {
            try 
            {
                String objName = sourceNames[i];
            
                // only project files are accepted
                if (!objName.toUpperCase().endsWith(".WPJ"))
                {
                    System.err.println("Invalid source_name " + sourceNames[i]);
                    // Exiting here also abandons any later source names, even valid ones.
                    System.exit(-3);
                }

                try
                {
                    ConverterParameter converterParameter = new ConverterParameter();
                    // An IOException or UnsupportedVersionException is only printed, and the loop
                    // moves on to the next source.
                    Project project = Project.fromFile(objName, Charset.forName(DEFAULT_CHARSET), converterParameter);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                catch (UnsupportedVersionException e)
                {
                    e.printStackTrace();
                }
            } 
            catch (Exception e) 
            {
                e.printStackTrace();
                // Any other exception ends the run with -5 only when exactly one source was given;
                // with several sources the remaining ones are still tried.
                if (sourceNames.length == 1) 
                {
                    System.exit(-5);
                }
            }
        }
    }
}

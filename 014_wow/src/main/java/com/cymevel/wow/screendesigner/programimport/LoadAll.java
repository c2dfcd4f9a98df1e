/*
 * Loads every project file in one directory in a single batch. Up to three positional arguments
 * override the project directory, the AxTools location and the class base directory, in that
 * order; missing ones keep the ConverterParameter defaults. One ConverterParameter is shared by
 * every load. Each project that loads is collected in a list.
 */
package com.cymevel.wow.screendesigner.programimport;

import com.cymevel.wow.screendesigner.programimport.models.Project;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Paths;
import java.util.ArrayList;

public class LoadAll
{
    public static void main(String[] args)
    {
        ConverterParameter converterParameter = new ConverterParameter();

        if (args.length > 0) converterParameter.wpjDirectory = args[0];
        if (args.length > 1) converterParameter.axToolLocation = args[1];
        if (args.length > 2) converterParameter.axClassBaseDirectory = args[2];

        // A relative directory such as the default TestData4 is resolved against the working
        // directory.
        String dirName = Paths.get(converterParameter.wpjDirectory).toAbsolutePath().normalize().toString();
        ArrayList<Project> projects = new ArrayList<>();

        // listFiles returns null when the path is not a readable directory; that case is reported
        // and the run fails with status 1.
        File[] files = new File(dirName).listFiles();
        if (files == null)
        {
            System.err.println("Not a readable directory: " + dirName);
            System.exit(1);
        }
        for (File file : files)
        {
            if (file.isFile())
            {
                // The match is case-sensitive and not recursive, so a file named A.WPJ or one in a
                // subdirectory is skipped.
                if (file.getName().endsWith(".wpj"))
                {
                    try
                    {
                        Project project = Project.fromFile(file.getAbsolutePath(), Charset.forName(ImpWow.DEFAULT_CHARSET), converterParameter);
                        projects.add(project);
                    }
                    catch (IOException e)
                    {
                        // A failing file is reported and the scan continues; only unchecked
                        // exceptions end the run.
                        e.printStackTrace();
                    }
                    catch (UnsupportedVersionException e)
                    {
                        e.printStackTrace();
                    }

                }
            }
        }
    }
}

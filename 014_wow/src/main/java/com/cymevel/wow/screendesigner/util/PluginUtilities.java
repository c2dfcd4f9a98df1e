/*
 * Static helpers for the screen designer that build on the superclass's plugin-location and
 * library lookups. getJarFiles orders the jars of one plugin folder, and getWowLibraryFiles joins
 * the two folders. loadClass puts the plugin bin folder in front of those jars and after them the
 * velteRa libraries of the current screen program's project. preProcessSource wraps COBOL
 * fragments in a fixed-format program skeleton and returns how many pieces it wrote before the
 * procedure text. The remaining helpers concatenate arrays, mark an open editor dirty or save the
 * program on the UI thread, and read the form outline selection.
 */
package com.cymevel.wow.screendesigner.util;

import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.editors.FormOutlinePage;
import com.cymevel.wow.screendesigner.editors.ScreenProgramContentOutline;
import com.cymevel.wow.screendesigner.editors.ScreenProgramEditor;
import com.cymevel.wow.screendesigner.propertysheet.PropertyDescriptorRegistry;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.views.contentoutline.ContentOutline;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;

/**
 * Utility class, that provides various helpful static methods.
 */
public class PluginUtilities extends com.veltera.plugins.editor.util.PluginUtilities {

    /**
     * Falls back to "\n" when the system property is missing; preProcessSource uses it to end
     * every generated piece.
     */
    private static final String EOL = System.getProperty("line.separator", "\n");

    public static final String OCX_IMPORT_PACKAGE = "com.cymevel.wow.screendesigner.programimport.models";
    public static final String OCX_PACKAGE = "com.cymevel.wow";
    public static final String OCX_IMPL_PACKAGE = "com.cymevel.wow.gui.client";
    public static final String OCX_DESC_PACKAGE = "com.cymevel.wow.descriptors";

    /**
     * Appends the executable's path to the plugin install location and passes on whatever that
     * lookup throws.
     */
    public static String getAxToolsLocation() throws Exception {
        return getPluginInstallLocation("com.cymevel.wow.screendesigner") + "/AxTools/AxTools.exe";
    }

    /**
     * Builds a new URLClassLoader on each call with this class's loader as parent, so classes that
     * the parent can load are taken from the parent first.
     */
    public static Class loadClass(String className) throws ClassNotFoundException {
        List<File> classpath = new ArrayList<>();

        try {
            // If the install location cannot be resolved, the error is printed and the bin folder
            // is left out; the rest of the search path is still built.
            classpath.add(new File(getPluginInstallLocation("com.cymevel.wow.screendesigner") + File.separator + "bin"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Search order is the plugin bin folder, then the wow jars, then the velteRa libraries for
        // the current project, or for null if no screen program is current.
        classpath.addAll(getWowLibraryFiles());

        // The current screen program from the registry chooses which project's velteRa libraries
        // are searched.
        ScreenProgram sp = PropertyDescriptorRegistry.getCurrentScreenProgram();

        classpath.addAll(getVelteraLibraryFiles(sp != null ? sp.getProject() : null, false, false));

        List<URL> urls = new ArrayList<>();

        for (File f : classpath) {
            try {
                // A file that cannot be turned into a URL is printed and skipped, leaving the
                // other entries in place.
                urls.add(f.toURI().toURL());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[urls.size()]), PluginUtilities.class.getClassLoader());
        // The true argument runs the class's static initializers; ClassNotFoundException
        // propagates when neither the entries nor the parent loader has the class.
        Class cls = Class.forName(className, true, loader);

        return cls;
    }

    /**
     * Gets the jar files from the wow directory: the "libs" folder if {@code libraries == true},
     * otherwise the "AxClasses" folder. The folder's main jar (wowax.jar or AxImpl.jar) is put last.
     *
     * @param libraries the libraries
     * @return the jar files
     */
    public static File[] getJarFiles(final boolean libraries) {
        String installLocation;

        try {
            installLocation = getPluginInstallLocation("com.cymevel.wow.screendesigner");
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the empty location makes the folder path the separator followed by the
            // folder name.
            installLocation = "";
        }

        File libsDir;
        String licensesJar;

        if (libraries) {
            libsDir = new File(installLocation + File.separator + "libs");
            licensesJar = "wowax.jar";
        } else {
            libsDir = new File(installLocation + File.separator + "AxClasses");
            licensesJar = "AxImpl.jar";
        }

        List<File> libs = new ArrayList<>();
        File licensesLib = null;
        // Only names ending in ".jar" are kept; listFiles returns null for a missing folder, which
        // the check below turns into an empty result.
        File[] listFiles = libsDir.listFiles((File dir, String name) -> name.endsWith(".jar"));

        if (listFiles != null) {
            for (File file : listFiles) {
                // Example: a folder listing a.jar, wowax.jar, b.jar with libraries true yields
                // a.jar, b.jar, wowax.jar; the others keep the order listFiles returned.
                if (file.getName().equals(licensesJar)) {
                    licensesLib = file;
                } else {
                    libs.add(file);
                }
            }
        }

        if (licensesLib != null) {
            //add this library as last
            libs.add(licensesLib);
        }

        return libs.toArray(new File[libs.size()]);
    }

    /**
     * Each appended piece adds one to shift, so shift equals the number of lines before the
     * procedure text only when special and workingStorage are single lines. Example: everything
     * null or false except addMain gives FIXED, program-id, working-storage section, "procedure
     * division. main.", PREVIOUS, which returns 5.
     */
    public static int preProcessSource(StringBuilder source, String workingStorage, String procedure, String special, boolean decimalPointComma, boolean addMain) {
        int shift = 0;

        source.append("       >>SOURCE FORMAT FIXED");
        source.append(EOL);
        shift++;

        source.append("       program-id. c.");
        source.append(EOL);
        shift++;

        // The configuration section header is written only when something follows it.
        if (decimalPointComma || special != null) {
            source.append("       configuration section.");
            source.append(EOL);
            shift++;

            if (decimalPointComma) {
                source.append("       special-names. decimal-point is comma.");
                source.append(EOL);
                shift++;
            }

            if (special != null) {
                source.append(special);
                source.append(EOL);
                shift++;
            }
        }

        // The check ignores case; the header is added only when the caller's text does not already
        // contain "working-storage".
        if (workingStorage == null || workingStorage.toLowerCase().indexOf("working-storage") < 0) {
            source.append("       working-storage section.");
            source.append(EOL);
            shift++;
        }

        // The caller's text is wrapped so that it keeps its own source format, and fixed format is
        // restored for the generated procedure header.
        if (workingStorage != null) {
            source.append("       >>SOURCE FORMAT PREVIOUS");
            source.append(EOL);
            shift++;
            source.append(workingStorage);
            source.append(EOL);
            shift++;
            source.append("       >>SOURCE FORMAT FIXED");
            source.append(EOL);
            shift++;
        }

        source.append("       procedure division.");

        // The "main." paragraph goes on the same line as the division header, so it does not
        // change shift.
        if (addMain)
        {
            source.append(" main.");
        }

        source.append(EOL);
        shift++;

        source.append("       >>SOURCE FORMAT PREVIOUS");
        source.append(EOL);
        shift++;

        // The procedure text is not counted in shift; it begins right after the returned offset.
        if (procedure != null) {
            source.append(procedure);
            source.append(EOL);
        }

        return shift;
    }

    /**
     * The result holds a's elements followed by b's and has length a.length + b.length.
     */
    public static Object[] concat(Object[] a, Object[] b) {
        Object[] c= new Object[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }

    /**
     * Lists the "libs" jars and then the "AxClasses" jars, each group ending with its main jar;
     * loadClass and WowClasspathParticipant both use this order.
     */
    public static List<File> getWowLibraryFiles() {
        List<File> classpath = new ArrayList<>();

        File[] jarFiles = getJarFiles(true);

        for (File file : jarFiles) {
            classpath.add(file);
        }

        jarFiles = getJarFiles(false);

        for (File file : jarFiles) {
            classpath.add(file);
        }

        return classpath;
    }

    /**
     * Asynchronously on the UI thread, marks the open editor of the screen program
     * as dirty, or saves the screen program if no such editor is open.
     *
     * @param screenProgram the screen program
     */
    public static void markEditorDirtyOrSave(ScreenProgram screenProgram) {
        // Queued with asyncExec, so the method returns before the editor is marked or the program
        // is saved.
        Display.getDefault().asyncExec(() -> {
            // Searches only the active window's active page for an editor whose input is the
            // program's file; when none is found there, the program is saved instead.
            IEditorPart screenProgramEditor = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findEditor(new FileEditorInput(screenProgram.getFile()));

        if (screenProgramEditor instanceof ScreenProgramEditor) {
            ((ScreenProgramEditor)screenProgramEditor).setDirty(true);
        } else {
            screenProgram.save();
        }

    });
    }

    /**
     * Returns the selection from the active Content Outline page. If this page is a form
     * outline this method returns its selection, otherwise null.
     *
     * @param activePart the active part of the WorkbenchPage, usually result of the activePage.getActivePartReference() call
     * @return a possible selection in the active ContentOutline
     */
    public static ISelection getContentOutlineSelection(IWorkbenchPart activePart) {
        // Returns null whenever the part is not a ContentOutline, its page is not a
        // ScreenProgramContentOutline, or that page's active outline is not a FormOutlinePage.
        if (activePart instanceof ContentOutline) {
            ContentOutline outline = (ContentOutline)activePart;

            if (outline.getCurrentPage() instanceof ScreenProgramContentOutline) {
                IContentOutlinePage page = ((ScreenProgramContentOutline)outline.getCurrentPage()).getActiveOutline();
                if (page instanceof FormOutlinePage)
                return page.getSelection();
            }
        }

        return null;
    }
}

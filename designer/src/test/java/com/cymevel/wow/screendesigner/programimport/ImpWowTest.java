/*
 * Exercises the import tool two ways: in a separate JVM through WpjSamples.run, checking exit
 * status, standard output and standard error, and in process through ImpWow.importProject on a
 * ScreenProgram backed by a plain file. The in-process tests build the program with program(),
 * then compare the imported forms, components, events and program settings with what WpjSamples
 * wrote into the samples. The last step saves the program and reads the file back to check the
 * round trip.
 */
package com.cymevel.wow.screendesigner.programimport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cymevel.wow.screendesigner.ScreenProgram;
import com.cymevel.wow.screendesigner.TestDesigner;
import com.cymevel.wow.screendesigner.beans.ActiveX;
import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.beans.EditBox;
import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.beans.GroupBox;
import com.cymevel.wow.screendesigner.beans.TabControl;
import com.cymevel.wow.screendesigner.beans.TabPage;
import com.cymevel.wow.screendesigner.beans.UpDown;
import com.cymevel.wow.screendesigner.beans.types.MenuItemSetting;
import com.cymevel.wow.screendesigner.programimport.models.Project;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job I1: ImpWow on the command line (help, version, errors, output directory), and
 * ImpWow.importProject, which the import wizard calls, into a .wsp screen program.
 */
class ImpWowTest {

    /**
     * Imported event code ends every line with the platform separator, so the expected texts are
     * built with it.
     */
    private static final String EOL = System.lineSeparator();

    @TempDir
    Path tmp;

    @Test
    void helpAndVersion() throws Exception {
        // run returns {exit status, standard output, standard error}; the help text goes to
        // standard output.
        String[] run = WpjSamples.run(WpjSamples.dir(), "ImpWow", "-help");
        assertEquals("0", run[0]);
        assertTrue(run[1].startsWith("-clo=   Copy LINKAGE in specified directory"), run[1]);
        assertTrue(run[1].contains("-od=    Output directory"), run[1]);
        // The version banner is checked on standard error, not standard output.
        run = WpjSamples.run(WpjSamples.dir(), "ImpWow", "-v", "demo.wpj");
        assertEquals("0", run[0]);
        assertTrue(run[2].startsWith("Import Project build #1"), run[2]);
    }

    @Test
    void usageErrors() throws Exception {
        // The byte cast in WpjSamples.run reports exit code 253 as "-3".
        String[] run = WpjSamples.run(WpjSamples.dir(), "ImpWow");
        assertEquals("-3", run[0]);
        assertTrue(run[2].startsWith("usage: java ImpWow"), run[2]);
        run = WpjSamples.run(WpjSamples.dir(), "ImpWow", "-x", "demo.wpj");
        assertEquals("-3", run[0]);
        assertEquals("Unsupported option:-x", run[2].trim());
        // -cpo= is an accepted option: demo.wpj still imports with status 0, and standard error
        // becomes the failure message if not.
        run = WpjSamples.run(WpjSamples.dir(), "ImpWow", "-cpo=" + tmp, "demo.wpj");
        assertEquals("0", run[0], run[2]);
        run = WpjSamples.run(WpjSamples.dir(), "ImpWow", "-od=" + tmp);
        assertEquals("-3", run[0]);
        assertTrue(run[2].startsWith("Missing source_file"), run[2]);
        // A form file given as the source is refused by name.
        run = WpjSamples.run(WpjSamples.dir(), "ImpWow", "main.frm");
        assertEquals("-3", run[0]);
        assertEquals("Invalid source_name main.frm", run[2].trim());
    }

    @Test
    void readsEachProjectAndReportsTheFailingOnes() throws Exception {
        // demo.wpj imports into tmp, newer.wpj has a project version the reader does not know and
        // gone.wpj does not exist; the failures go to standard error while the run still exits
        // with 0.
        String[] run = WpjSamples.run(WpjSamples.dir(), "ImpWow", "-od=" + tmp, "demo.wpj", "newer.wpj", "gone.wpj");
        assertEquals("0", run[0]);
        assertEquals("", run[1]);
        assertTrue(run[2].startsWith(UnsupportedVersionException.class.getName()), run[2]);
        assertTrue(run[2].contains("java.io.FileNotFoundException: gone.wpj"), run[2]);
        // A project that imports leaves nothing on standard error.
        assertFalse(run[2].contains("demo"), run[2]);
    }

    /** A workspace file stand-in kept in a plain file. */
    private static IFile file(File f) {
        // The IFile methods that import and save use are answered from the file, and any other
        // call is passed to TestDesigner.unserved. getContents opens a new stream on each call,
        // and create or setContents replace the whole file with the given stream.
        return (IFile) Proxy.newProxyInstance(ImpWowTest.class.getClassLoader(), new Class<?>[] {IFile.class}, (p, m, a) -> {
            switch (m.getName()) {
            case "getName":
                return f.getName();
            case "exists":
                return f.exists();
            case "getContents":
                return new FileInputStream(f);
            case "create":
            case "setContents":
                Files.copy((InputStream) a[0], f.toPath(), StandardCopyOption.REPLACE_EXISTING);
                return null;
            default:
                return TestDesigner.unserved(p, m, a);
            }
        });
    }

    private static ScreenProgram program(File wsp) {
        // The designer is started before the program is built, and the program is marked as
        // imported before importProject or loadRMProject fill it.
        TestDesigner.start();
        ScreenProgram program = new ScreenProgram(file(wsp));
        program.setImported(true);
        return program;
    }

    /**
     * Simple class names in array order, joined by single spaces, so one comparison checks both
     * the kinds and the order of the components.
     */
    private static String types(Component[] components) {
        return Arrays.stream(components).map(c -> c.getClass().getSimpleName()).collect(Collectors.joining(" "));
    }

    @Test
    void importProjectMakesAScreenProgram() throws Exception {
        File wsp = tmp.resolve("demo.wsp").toFile();
        ScreenProgram program = program(wsp);
        ImpWow.importProject(program, WpjSamples.dir().resolve("demo.wpj").toFile(), ImpWow.DEFAULT_CHARSET);

        // Forms keep the order of the project's form list: main first, about second.
        Form[] forms = program.getForms();
        assertEquals(2, forms.length);
        Form main = forms[0];
        assertEquals("main", main.getName());
        assertEquals("Main Window", main.getTitle());
        // 21 names: main.frm has 24 top-level control records, and the loose tab page, the tool
        // bar and the status bar are not among the components; the tool bar, status bar and menu
        // are checked through their own getters below.
        String types = "StaticText EditBox CommandButton GroupBox ListBox ComboBox HorizontalScrollBar VerticalScrollBar Bitmap "
                + "Timer Animation DateTimePicker MonthCalendar ProgressBar TrackBar UpDown TabControl Rectangle "
                + "RoundedRectangle Ellipse Line";
        assertEquals(types, types(main.getComponents()));
        // The check box and option button, written with parent index 5, end up inside the group
        // box at component index 3.
        assertEquals("CheckBox OptionButton", types(((GroupBox) main.getComponents()[3]).getComponents()));
        // btnMore was written on page 1, so it lands on the second tab page.
        TabPage more = ((TabControl) main.getComponents()[16]).getTabPages()[1];
        assertEquals("More", more.getText());
        assertEquals("btnMore", more.getComponents()[0].getName());
        UpDown upDown = (UpDown) main.getComponents()[15];
        assertEquals(1, upDown.getAccelerators().getSettingCount());
        assertEquals(5, upDown.getAccelerators().getSettingAt(0).getIncrement());
        EditBox edit = (EditBox) main.getComponents()[1];
        assertEquals("txtPin", edit.getName());
        // The event keeps procedure code and working storage apart, each line ending with the
        // separator.
        assertEquals('*', edit.getStyle().getPasswordChar());
        assertEquals("move 1 to changed" + EOL, edit.getChangeEvent().getProcedure());
        assertEquals("01 changed pic 9." + EOL, edit.getChangeEvent().getWorking());
        assertEquals("close-main." + EOL + "    set quit to true." + EOL, main.getCloseEvent().getProcedure());
        assertEquals(2, main.getTopToolBar().getButtons().getSettingCount());
        assertEquals(2, main.getStatusBar().getSections().getSettingCount());
        MenuItemSetting file = (MenuItemSetting) main.getMenu().getSettingAt(0);
        assertEquals("&File", file.getText());
        assertEquals(3, file.getChildren().length);
        assertEquals("about", forms[1].getName());
        assertEquals("StaticText CommandButton", types(forms[1].getComponents()));
        // main.frm is the form listed with its startup flag set.
        assertEquals("main", program.getFormsToBeShownAtProgramStartup());
        // The program's working storage comes from the project paragraph written with event id 7.
        assertEquals("01 counter pic 9(4)." + EOL, program.getWorkingStorageSectionCode().getProcedure());
        assertFalse(program.isOldStyleVariableNames());
        assertTrue(program.isUntruncatedParagraphNames());

        // Saving writes through create or setContents of the proxy; a new ScreenProgram on the
        // same file reads it back through getContents.
        program.save();
        ScreenProgram saved = new ScreenProgram(file(wsp));
        assertEquals(types, types(saved.getForms()[0].getComponents()));
        assertEquals("about", saved.getForms()[1].getName());
        assertEquals("main", saved.getFormsToBeShownAtProgramStartup());
    }

    @Test
    void activeXControlIsImportedWithItsState() throws Exception {
        // axToolLocation points at the AxTools copy toolBundle lays out in tmp; toolBundle skips
        // the test on a headless machine.
        ConverterParameter parameter = new ConverterParameter();
        parameter.axToolLocation = WpjSamples.toolBundle(tmp);
        ScreenProgram program = program(tmp.resolve("ocx.wsp").toFile());
        // What importProject does once it has the tool of the installed bundle.
        program.loadRMProject(Project.fromFile(WpjSamples.dir().resolve("ocx/ocx.wpj").toString(),
                Charset.forName(ImpWow.DEFAULT_CHARSET), parameter));

        // The clsid and the Caption property come from the control record and the JSON state
        // written by WpjSamples.ocxForm.
        ActiveX ax = (ActiveX) program.getForms()[0].getComponents()[0];
        assertEquals("axTotal", ax.getName());
        assertEquals("ctTEXT.ctTextCtrl.3", ax.getClsid());
        assertEquals("Total", ax.getAXProperties().getProperty("Caption"));
    }
}

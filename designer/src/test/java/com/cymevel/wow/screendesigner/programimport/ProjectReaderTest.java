/*
 * Reads the sample projects directly through Project.fromFile and checks the fields, child lists
 * and events of the models against what WpjSamples wrote. The error tests use copyDemo to put
 * demo.wpj and its two forms in a fresh temp folder and replace one file with cut, changed or
 * empty bytes. Each then checks which exception the read throws and what it wraps.
 */
package com.cymevel.wow.screendesigner.programimport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cymevel.wow.screendesigner.programimport.models.CMenuOpt;
import com.cymevel.wow.screendesigner.programimport.models.CStdCCTab;
import com.cymevel.wow.screendesigner.programimport.models.CStdEdit;
import com.cymevel.wow.screendesigner.programimport.models.CStdGroupBox;
import com.cymevel.wow.screendesigner.programimport.models.CStdListBox;
import com.cymevel.wow.screendesigner.programimport.models.Control;
import com.cymevel.wow.screendesigner.programimport.models.Event;
import com.cymevel.wow.screendesigner.programimport.models.Form;
import com.cymevel.wow.screendesigner.programimport.models.Project;
import com.cymevel.wow.screendesigner.programimport.models.RoundedRectangle;

import java.io.EOFException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The .wpj reader (Project, Form, the control records) on the sample projects, and its errors.
 */
class ProjectReaderTest {

    private static final String EOL = System.lineSeparator();

    @TempDir
    Path tmp;

    private static Project read(Path wpj, ConverterParameter parameter) throws Exception {
        // Every read uses ImpWow.DEFAULT_CHARSET, the charset ImpWowTest also passes to
        // importProject.
        return Project.fromFile(wpj.toString(), Charset.forName(ImpWow.DEFAULT_CHARSET), parameter);
    }

    /**
     * Space-separated simple class names in iteration order; an empty list gives "".
     */
    private static String types(Iterable<Control> controls) {
        StringBuilder sb = new StringBuilder();
        controls.forEach(c -> sb.append(c.getClass().getSimpleName()).append(' '));
        return sb.toString().trim();
    }

    @Test
    void projectFormsAndControlsAreRead() throws Exception {
        Project project = read(WpjSamples.dir().resolve("demo.wpj"), new ConverterParameter());
        assertEquals("demo", project.name);
        // Written as the name plus "prog", that is "demoprog"; the reader returns it upper-cased.
        assertEquals("DEMOPROG", project.cobolName);
        assertEquals(Project.VERSION_12, project.version);
        // The event list is indexed by event id: get(7) is the paragraph written with id 7.
        assertEquals("01 counter pic 9(4)." + EOL, project.events.get(7).code);
        assertEquals(2, project.forms.size());

        Form main = project.forms.get(0);
        assertEquals("main", main.name);
        assertEquals("Main Window", main.title);
        assertTrue(main.showAtStartup);
        // The form header stores left 10 and right 410, so the width is 410 - 10 = 400.
        assertEquals(400, main.width);
        assertEquals("close-main." + EOL + "    set quit to true." + EOL, main.events.get(2).code);
        assertEquals("01 quit pic 9." + EOL, main.events.get(2).workingStorage);
        // 25 entries: the 27 written controls less the two group-box children and btnMore,
        // followed by the menu record.
        assertEquals("CStdStatTxt CStdEdit CStdPushBut CStdGroupBox CStdListBox CStdComboBox CStdHScroll CStdVScroll "
                + "CStdBitmap CStdTimer CStdCCAnimation CStdCCDateTime CStdCCMonthCal CStdCCProgressBar CStdCCTrackBar "
                + "CStdCCUpDown CStdCCTab CStdCCTabPage CStdCCToolBar CStdCCStatusBar Rectangle RoundedRectangle Ellipse "
                + "Line CMenuOpt", types(main.children));
        assertEquals("CStdCheckBox CStdRadioBut", types(((CStdGroupBox) main.children.get(3)).children));
        // Indexes count top-level records only: the tab control, written at index 18, sits at 16
        // once the two group-box children are taken out.
        CStdCCTab tab = (CStdCCTab) main.children.get(16);
        // btnMore was written with page 1 and parent 18, so it belongs to the second tab item.
        assertEquals("More", tab.items[1].text);
        assertEquals("btnMore", tab.items[1].children.get(0).name);
        // The tab control's event written with id 1 reads back under the name SelChange.
        assertEquals("SelChange", tab.events.get(1).name);

        CStdEdit edit = (CStdEdit) main.children.get(1);
        assertEquals("txtPin", edit.name);
        assertEquals(80, edit.left);
        assertEquals('*', edit.passwordChar);
        assertEquals("01 changed pic 9." + EOL, edit.events.get(0).workingStorage);
        assertEquals("[one, two]", Arrays.toString(((CStdListBox) main.children.get(4)).data));
        // drawRect wrote 8 and 16 for the rounded rectangle; the first of them is roundnessX.
        assertEquals(8, ((RoundedRectangle) main.children.get(21)).roundnessX);
        // Child 24 is the menu root; its first child is the level-0 &File item, and the three
        // level-1 records after it (Open, the separator, Exit) become its children.
        CMenuOpt file = (CMenuOpt) ((CMenuOpt) main.children.get(24)).children.get(0);
        assertEquals("&File", file.title);
        assertEquals(3, file.children.size());
        assertTrue(((CMenuOpt) file.children.get(1)).separator);

        Form about = project.forms.get(1);
        // about.frm was written in the 630 layout, which the reader reports as Form.VERSION_4.
        assertEquals(Form.VERSION_4, about.version);
        assertFalse(about.showAtStartup);
        assertEquals("CStdStatTxt CStdPushBut CMenuOpt", types(about.children));
        // In that layout the Common event is written in the form trailer and is found by name.
        assertEquals("common-para." + EOL + "    continue." + EOL, Event.getEventByName(about.events, "Common").code);
        assertEquals("01 about-ws pic x." + EOL, Event.getEventByName(about.events, "Common").workingStorage);
    }

    /**
     * Files.copy without a replace option fails on an existing target, so copyDemo runs once per
     * test, in that test's fresh tmp; the named form is then overwritten with the given bytes.
     */
    private Path copyDemo(String form, byte[] bytes) throws Exception {
        for (String name : new String[] {"demo.wpj", "main.frm", "about.frm"}) {
            Files.copy(WpjSamples.dir().resolve(name), tmp.resolve(name));
        }
        Files.write(tmp.resolve(form), bytes);
        return tmp.resolve("demo.wpj");
    }

    @Test
    void unsupportedVersionsAreRejected() throws Exception {
        assertThrows(UnsupportedVersionException.class, () -> read(WpjSamples.dir().resolve("newer.wpj"), new ConverterParameter()));
        byte[] form = WpjSamples.mainForm();
        // The first byte of a form is the low byte of its little-endian version.
        form[0] = (byte) (Form.VERSION_12 + 1);
        Path wpj = copyDemo("main.frm", form);
        assertThrows(UnsupportedVersionException.class, () -> read(wpj, new ConverterParameter()));
    }

    @Test
    void truncatedFileEndsTheRead() throws Exception {
        // 30 bytes end inside the form header: version 2, empty string 1, colour 4, "main" 5,
        // "Main Window" 12 and an empty string 1 reach 25, so the third rectangle value, at byte
        // 29, is cut off.
        Path wpj = copyDemo("main.frm", Arrays.copyOf(WpjSamples.mainForm(), 30));
        assertThrows(EOFException.class, () -> read(wpj, new ConverterParameter()));
        // Inside a control record the end of file is reported as that control being unsupported.
        Files.write(tmp.resolve("main.frm"), Arrays.copyOf(WpjSamples.mainForm(), 2000));
        // The EOFException sits two causes below the UnsupportedVersionException.
        Throwable e = assertThrows(UnsupportedVersionException.class, () -> read(wpj, new ConverterParameter()));
        assertInstanceOf(EOFException.class, e.getCause().getCause());
        // 40 bytes of demo.wpj: version 2, the names 5 + 9 + 12, four zeros, a flag and four zeros
        // reach 38, so the next two flags would need bytes 38 to 41 and the read ends before any
        // form is opened.
        Files.write(wpj, Arrays.copyOf(WpjSamples.all().get("demo.wpj"), 40));
        assertThrows(EOFException.class, () -> read(wpj, new ConverterParameter()));
    }

    @Test
    void unknownControlTypeIsUnsupported() throws Exception {
        // ISO-8859-1 maps each byte to one char and back, and the new name has the same length, so
        // only those bytes change and the name's length prefix stays right.
        String form = new String(WpjSamples.mainForm(), "ISO-8859-1").replace("CStdEdit", "CStdXdit");
        Path wpj = copyDemo("main.frm", form.getBytes("ISO-8859-1"));
        UnsupportedVersionException e = assertThrows(UnsupportedVersionException.class, () -> read(wpj, new ConverterParameter()));
        // The unknown type name surfaces as a ClassNotFoundException cause.
        assertInstanceOf(ClassNotFoundException.class, e.getCause());
    }

    @Test
    void missingFormIsSkipped() throws Exception {
        // copyDemo needs bytes for the form it writes; the file is deleted straight after, so the
        // project lists a form that is not there.
        Path wpj = copyDemo("about.frm", new byte[0]);
        Files.delete(tmp.resolve("about.frm"));
        Project project = read(wpj, new ConverterParameter());
        // The missing form is left out and the remaining one is still read.
        assertEquals(1, project.forms.size());
        assertEquals("main", project.forms.get(0).name);
    }
}

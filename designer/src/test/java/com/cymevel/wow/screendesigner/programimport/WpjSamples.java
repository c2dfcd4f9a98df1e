/*
 * Builds the sample project and form files as byte arrays, one builder instance per file, and
 * supplies the fixtures the import tests share: the sample folder, an AxTools bundle and a runner
 * for the command-line tools. Each builder appends to one buffer through chained writers, and the
 * version given to the constructor picks which optional fields are written. Records go in the
 * order the reader consumes them: form header with the control count, each control with its events
 * and own fields, the parent list, form events, menu, then the trailer, which hands out the bytes.
 * The builder also tracks the reader's type cache and a control counter, so type references and
 * ids come out in sequence.
 */
package com.cymevel.wow.screendesigner.programimport;

import com.cymevel.wow.ActiveXDescriptor;
import com.google.gson.Gson;

import java.awt.GraphicsEnvironment;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import org.junit.jupiter.api.Assumptions;

/**
 * Test data and fixtures of the import tests. Writes the sample RM/COBOL WOW projects of
 * src/test/resources/import byte for byte as programimport.models reads them (little-endian
 * numbers, booleans in two bytes, strings with a one-byte length). Rewrite them with main(dir).
 * <ul>
 * <li>demo.wpj (version 12): forms main.frm (version 12, every control kind, tab page and group box
 * children, a menu) and about.frm (version 4)</li>
 * <li>newer.wpj: a project version the reader does not know</li>
 * <li>ocx/ocx.wpj: form ocx.frm with one ActiveX control (ctText), its saved state a JSON object</li>
 * </ul>
 */
public final class WpjSamples {

    /**
     * The whole file written so far; formTrailer and project return a copy of it.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Form or project version; the writers branch on it at 630, 820 and above 820.
     */
    private final int version;
    /** The reader's type cache: a new class and each object take one entry. */
    private final List<String> types = new ArrayList<>();
    /**
     * Last control id handed out; control numbers controls from 1 within each file.
     */
    private int controls;

    private WpjSamples(int version) {
        this.version = version;
    }

    /**
     * ByteArrayOutputStream.write keeps only the low 8 bits, so this writes the low byte then the
     * next: u16(-1) gives FF FF and u16(0x1234) gives 34 12.
     */
    private WpjSamples u16(int v) {
        out.write(v);
        out.write(v >> 8);
        return this;
    }

    /**
     * Low 16 bits first, then the high 16, so 0xC0C0C0 becomes C0 C0 C0 00.
     */
    private WpjSamples i32(int v) {
        return u16(v).u16(v >> 16);
    }

    /**
     * Each flag takes two bytes, 1 or 0.
     */
    private WpjSamples bools(boolean... values) {
        for (boolean b : values) {
            u16(b ? 1 : 0);
        }
        return this;
    }

    private WpjSamples zero(int n) {
        out.writeBytes(new byte[n]);
        return this;
    }

    /**
     * The length goes in one byte, so strings must stay under 256 bytes or the prefix comes out
     * wrong.
     */
    private WpjSamples str(String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b.length);
        out.writeBytes(b);
        return this;
    }

    /** Event code: the line count, then each line. */
    private WpjSamples code(String text) {
        // An empty text writes a count of 0; "a\nb" writes 2, then "a" and "b", each with its own
        // length byte.
        String[] lines = text.isEmpty() ? new String[0] : text.split("\n");
        u16(lines.length);
        for (String line : lines) {
            str(line);
        }
        return this;
    }

    /** An event list: {id, code, working storage}; working storage only after version 630. */
    private WpjSamples events(Object... idCodeWs) {
        // A leading zero, the code list, then above version 630 a second list with the same ids
        // holding working storage; at 630 or lower the third entry of each triple is never read,
        // so it may be null. Example: events(0, "x", "") writes 0, 1, id 0 and one line "x", and
        // above 630 also 1, id 0 and zero lines.
        u16(0).u16(idCodeWs.length / 3);
        for (int i = 0; i < idCodeWs.length; i += 3) {
            u16((Integer) idCodeWs[i]).code((String) idCodeWs[i + 1]);
        }
        if (version > 630) {
            u16(idCodeWs.length / 3);
            for (int i = 0; i < idCodeWs.length; i += 3) {
                u16((Integer) idCodeWs[i]).code((String) idCodeWs[i + 2]);
            }
        }
        return this;
    }

    private WpjSamples type(String name) {
        // A new name writes FFFF, 1, a two-byte name length and the raw name, and takes a cache
        // slot for the class; a known name writes 0x8000 with the 1-based slot of its class, since
        // + binds before |. Every call then adds a slot for the object. In main.frm, CStdStatTxt
        // takes slots 0 and 1, CStdEdit 2 and 3 and CStdPushBut 4 and 5, so btnMore later writes
        // 0x8005.
        int index = types.indexOf(name);
        if (index < 0) {
            u16(-1).u16(1).u16(name.length()).out.writeBytes(name.getBytes(StandardCharsets.ISO_8859_1));
            types.add(name);
        } else {
            u16(0x8000 | index + 1);
        }
        types.add(name);
        return this;
    }

    /** The common control record up to its events; a draw record ends after the page. */
    private WpjSamples control(String type, String name, int left, int top, int width, int height, int page, String text) {
        // The rectangle is stored as left, top, right, bottom, so the size is added to the corner.
        type(type).u16(left).u16(top).u16(left + width).u16(top + height).bools(false).zero(2).bools(true);
        // The same new id is written twice; the page chooses the tab item, as btnMore's 1 shows.
        str(name).u16(++controls).u16(controls).u16(page);
        // Draw records stop here, so a null text is only safe for them.
        if (type.equals("CDrawRect")) {
            return this;
        }
        str(text);
        if (version > 630) {
            // Above 630 a tag, "tag-" plus the name, follows the text.
            str("tag-" + name).str("").bools(false).zero(2);
        }
        i32(0x000000).i32(0xC0C0C0).bools(false).zero(2);
        // Names starting with btn get 700 here instead of 400.
        i32(-13).zero(6).u16(name.startsWith("btn") ? 700 : 400).zero(3).zero(5);
        // This face name is zero-terminated rather than length-prefixed.
        out.writeBytes("MS Sans Serif\0".getBytes(StandardCharsets.ISO_8859_1));
        zero(2).bools(true, false, true, true);
        if (version > 630) {
            bools(false, false, false, false, false, false, false, true);
        }
        return this;
    }

    private WpjSamples menu(String title, int level, boolean separator, String name, String click) {
        // A level-0 record opens a top-level item, and level-1 records belong to the last level-0
        // item before them; the click code uses the event-code layout.
        type("CMenuOpt").str(title).u16(level).bools(separator, false, true).zero(2).code(click);
        if (version > 630) {
            code("");
        }
        str(name);
        if (version > 820) {
            zero(2);
        }
        return u16(0).u16(0);
    }

    private WpjSamples drawRect(String name, int type, int left, int top, int ints) {
        // Draw records use the short control record with page 0 and a 60 by 30 size; the type that
        // follows reads back as Rectangle for 0, RoundedRectangle for 1, Ellipse for 2 and Line
        // for 3.
        control("CDrawRect", name, left, top, 60, 30, 0, null).zero(2).u16(0).zero(2).u16(1).zero(6).i32(0xFF0000);
        bools(true).u16(0).zero(2).i32(0x00FF00).u16(4).zero(2).str("").u16(type);
        // Writes 8, 16, … for the given count; the rounded rectangle's two give roundnessX 8.
        for (int i = 1; i <= ints; i++) {
            i32(8 * i);
        }
        return this;
    }

    /** The form header, up to the control count. */
    private WpjSamples formHeader(String name, String title, int count) {
        u16(version).str("").i32(0xC0C0C0).str(name).str(title);
        if (version > 630) {
            str("");
        }
        // 10, 20, 410, 320 gives a 400 by 300 form.
        u16(10).u16(20).u16(10 + 400).u16(20 + 300).u16(1).bools(false);
        // Version 630 has its own layout here; later versions share one, with three more bytes
        // above 820.
        if (version == 630) {
            zero(4).bools(true, false).zero(4).u16(0).bools(true, true).zero(2).bools(true).u16(0).u16(2);
        } else {
            bools(true, false, false, false, true, false).zero(4).u16(0).bools(true, true, true, true).u16(0).u16(2);
            if (version > 820) {
                bools(true).zero(2);
            }
        }
        // The count must equal the number of control records that follow and the length of the
        // parent list.
        return u16(count);
    }

    private WpjSamples parents(int... parents) {
        // One entry per control in write order: the write index of its parent, or -1 (FFFF) at top
        // level.
        u16(parents.length);
        for (int p : parents) {
            u16(p);
        }
        return this;
    }

    /** The form trailer; before version 9 the Common event (working storage, code) comes first. */
    private byte[] formTrailer() {
        // The Common texts are fixed, so every form older than 820 gets the same ones.
        if (version < 820) {
            zero(2).u16(2).u16(0).code("01 about-ws pic x.").u16(1).code("common-para.\n    continue.");
        }
        bools(true, true).u16(0).str("").u16(0).bools(false).str("").str("").bools(true);
        if (version >= 820) {
            zero(2);
        }
        if (version > 820) {
            zero(4);
        }
        u16(0).u16(0).bools(false);
        // Returns every byte written so far, so nothing may be written after the trailer.
        return out.toByteArray();
    }

    static byte[] mainForm() {
        // 870 is above 820, so every optional field is written.
        WpjSamples f = new WpjSamples(870);
        // 27 controls follow, matching the 27 parent entries below.
        f.formHeader("main", "Main Window", 27);
        f.control("CStdStatTxt", "lblName", 10, 10, 60, 20, 0, "Name:").events(0, "display \"click\"", "")
                .bools(false, false).u16(0).zero(2).u16(0).zero(6);
        f.control("CStdEdit", "txtPin", 80, 10, 120, 20, 0, "1234").events(0, "move 1 to changed", "01 changed pic 9.")
                .bools(true, true, false, false, false, false, false, false, true).u16('*').u16(0).u16(1).u16(30)
                .u16(0).u16(0).zero(6).bools(false, false).u16(0).u16(0).str("").bools(true).zero(2).i32(0);
        f.control("CStdPushBut", "btnOk", 300, 250, 80, 24, 0, "&OK").events(0, "perform save-all", "")
                .bools(true, false).u16(0).u16(0).str("");
        f.control("CStdCheckBox", "chkActive", 10, 20, 100, 20, 0, "Active").events().bools(true, false).u16(0).u16(1)
                .u16(0).u16(0);
        f.control("CStdRadioBut", "optA", 10, 50, 100, 20, 0, "Option A").events().bools(true, false, true).u16(0).u16(0);
        f.control("CStdGroupBox", "grpOpts", 10, 40, 150, 90, 0, "Options").events();
        f.control("CStdListBox", "lstItems", 170, 40, 100, 80, 0, "").events()
                .bools(false, true, false, false, false, false, true, true, false).u16(0).bools(false).u16(2).u16(0)
                .bools(true, false).u16(2).str("one").str("two").str("");
        f.control("CStdComboBox", "cboKind", 280, 40, 100, 80, 0, "").events().bools(false, true).zero(2).bools(true, true)
                .bools(false).u16(1).u16(2).u16(0).bools(true, false).u16(2).str("a").str("b");
        f.control("CStdHScroll", "hsbPos", 10, 140, 150, 16, 0, "").events().u16(10).u16(1).u16(0).u16(100).u16(5);
        f.control("CStdVScroll", "vsbPos", 380, 40, 16, 100, 0, "").events().u16(10).u16(1).u16(0).u16(50).u16(7);
        f.control("CStdBitmap", "bmpLogo", 170, 140, 32, 32, 0, "").events().str("logo.bmp").u16(0).u16(0).u16(0);
        f.control("CStdTimer", "tmrClock", 210, 140, 16, 16, 0, "").events(0, "add 1 to ticks", "").i32(1000);
        f.control("CStdCCAnimation", "aniBusy", 230, 140, 32, 32, 0, "").events().bools(true, true).zero(4).bools(false)
                .str("busy.avi");
        f.control("CStdCCDateTime", "dtpDate", 10, 170, 100, 20, 0, "").events()
                .bools(false, false, false, false, false, false).str("dd/MM/yyyy");
        // Six pairs of two zero bytes and a 32-bit value, then a font record in the layout control
        // uses.
        for (int i = 0; i < 6; i++) {
            f.zero(2).i32(0xFFFFFF);
        }
        f.i32(-13).zero(6).u16(400).zero(3).zero(5).out.writeBytes("Arial\0".getBytes(StandardCharsets.ISO_8859_1));
        f.control("CStdCCMonthCal", "calMonth", 120, 170, 160, 120, 0, "").events().bools(false, false, false, true)
                .i32(7).u16(1).u16(0);
        for (int i = 0; i < 6; i++) {
            f.zero(2).i32(0xFFFFFF);
        }
        f.control("CStdCCProgressBar", "prgDone", 10, 200, 100, 16, 0, "").events().u16(0).u16(100).u16(40).u16(10);
        f.control("CStdCCTrackBar", "trkLevel", 10, 220, 100, 24, 0, "").events()
                .bools(true, false, false, false, false, false, false, false).u16(10).u16(1).i32(0).i32(20).i32(5)
                .i32(0).i32(0).u16(1);
        f.control("CStdCCUpDown", "updCount", 110, 220, 16, 24, 0, "").events().i32(0).i32(1).i32(1).i32(0).i32(0)
                .i32(0).i32(0).str("txtPin").i32(0).i32(99).u16(0).u16(3).u16(1).u16(0).i32(1).i32(2).i32(5);
        // The tab has two items, General and More; btnMore's page 1 refers to More.
        f.control("CStdCCTab", "tabPages", 170, 180, 200, 60, 0, "").events(1, "perform tab-changed", "")
                .bools(false, false).u16(0).zero(2).bools(false, false, false).bools(false, false).zero(4)
                .u16(2).str("General").str("More").u16(2).out.writeBytes(new byte[] {1, 1});
        f.u16(2).u16(0).u16(0).u16(0).u16(0);
        // Page 1, together with parent 18 in the list below, places it on the More tab.
        f.control("CStdPushBut", "btnMore", 20, 20, 60, 20, 1, "More").events().bools(false, false).u16(0).u16(0).str("");
        // A tab page record outside any tab control; ImpWowTest's expected type list shows it does
        // not become a component.
        f.control("CStdCCTabPage", "pgLoose", 0, 0, 10, 10, 0, "").events();
        f.control("CStdCCToolBar", "tbMain", 0, 0, 400, 28, 0, "").events(2, "perform tool-common", "")
                .u16(1).u16(24).u16(22).zero(2).u16(2).u16(16).u16(15).bools(true, false, true);
        // The two button entries announced by the count of 2 above.
        f.str("New").str("new.bmp").u16(0).u16(0).bools(true, true, false, true).str("New file");
        f.str("Save").str("save.bmp").u16(0).u16(0).bools(true, true, false, false).str("");
        f.u16(0);
        f.control("CStdCCStatusBar", "sbMain", 0, 280, 400, 20, 0, "").events().u16(2).zero(2).str("Ready")
                .bools(false).zero(2).bools(false).zero(2).str("Ready").str("Line 1").u16(200).u16(100);
        f.out.writeBytes(new byte[] {0, 1, 0, 0});
        // Shape types 0 to 3, followed by 0, 2, 0 and 1 numbers.
        f.drawRect("rect1", 0, 10, 300, 0).drawRect("rrect1", 1, 80, 300, 2).drawRect("ell1", 2, 150, 300, 0)
                .drawRect("line1", 3, 220, 300, 1);
        // Entries 3 and 4 (chkActive, optA) point at 5, grpOpts; entry 19 (btnMore) points at 18,
        // tabPages.
        f.parents(-1, -1, -1, 5, 5, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 18, -1, -1, -1, -1, -1, -1, -1);
        // Form events: id 2 with its working storage, then id 9.
        f.events(2, "close-main.\n    set quit to true.", "01 quit pic 9.", 9, "display \"created\"", "");
        // Five menu records: &File with three level-1 items, then &Help.
        f.u16(5).menu("&File", 0, false, "mnuFile", "").menu("&Open", 1, false, "mnuOpen", "perform open-file")
                .menu("", 1, true, "mnuSep", "").menu("E&xit", 1, false, "mnuExit", "set quit to true")
                .menu("&Help", 0, false, "mnuHelp", "");
        return f.formTrailer();
    }

    static byte[] aboutForm() {
        // 630 takes the old branches: no tags, no working-storage lists, and the Common event in
        // the trailer.
        WpjSamples f = new WpjSamples(630);
        f.formHeader("about", "About", 2);
        f.control("CStdStatTxt", "lblAbout", 10, 10, 200, 20, 0, "WOW demo").events().bools(true, false).u16(0).zero(2).u16(1);
        f.control("CStdPushBut", "btnClose", 10, 40, 80, 24, 0, "Close").events(0, "set quit to true", "").bools(true)
                .u16(0).u16(0).str("");
        // The count 1 announces the one menu record.
        f.parents(-1, -1).events().u16(1).menu("&Back", 0, false, "mnuBack", "set quit to true");
        return f.formTrailer();
    }

    static byte[] ocxForm() {
        WpjSamples f = new WpjSamples(870);
        f.formHeader("ocx", "ActiveX", 1);
        // The state is written as a 32-bit count of its UTF-8 bytes followed by those bytes.
        byte[] state = "{\"Caption\":\"Total\",\"Alignment\":2,\"WordWrap\":true}".getBytes(StandardCharsets.UTF_8);
        f.control("CStdOCX", "axTotal", 10, 10, 120, 30, 0, "").events(2, "perform total-click", "01 clicks pic 9.")
                .u16(0).u16(0).bools(false, false, true).zero(6).str("ctTEXT.ctTextCtrl.3").bools(false, false).i32(state.length);
        f.out.writeBytes(state);
        return f.parents(-1).events().u16(0).formTrailer();
    }

    /** A project: version, names, flags, the form list (startup flag and path), paragraph code. */
    static byte[] project(int version, String name, Map<String, Boolean> forms) {
        WpjSamples p = new WpjSamples(version);
        p.u16(version);
        // Above 115 only the version and name are written, enough for newer.wpj to be refused on
        // its version.
        if (version > 115) {
            return p.str(name).out.toByteArray();
        }
        p.str(name).str(name + "prog").str("Sample " + name).zero(4).bools(true).zero(4).bools(false, true).zero(2)
                .bools(false).u16(1).zero(8).str("").str("").zero(6).u16(forms.size());
        // Each form entry is its startup flag followed by its path, in the map's order.
        forms.forEach((path, startup) -> p.bools(startup).str(path));
        // 115 is not above 630, so only ids and code are written and the null working storage is
        // never used.
        return p.events(7, "01 counter pic 9(4).", null, 13, "move 0 to counter.", null).out.toByteArray();
    }

    static Map<String, byte[]> all() {
        // LinkedHashMap keeps main.frm before about.frm, the order in which the forms are read.
        Map<String, Boolean> demoForms = new LinkedHashMap<>();
        demoForms.put("main.frm", true);
        demoForms.put("about.frm", false);
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("demo.wpj", project(115, "demo", demoForms));
        files.put("main.frm", mainForm());
        files.put("about.frm", aboutForm());
        files.put("newer.wpj", project(117, "newer", Map.of()));
        // Keys are paths relative to the sample folder; the ocx sample sits in a subfolder.
        files.put("ocx/ocx.wpj", project(115, "ocx", Map.of("ocx.frm", true)));
        files.put("ocx/ocx.frm", ocxForm());
        return files;
    }

    /** The folder holding the samples on the test class path. */
    static Path dir() throws Exception {
        // demo.wpj must be on the test class path; its folder is returned.
        return Paths.get(WpjSamples.class.getResource("/import/demo.wpj").toURI()).getParent();
    }

    /**
     * A bundle folder for the AxTools stand-in: AxTools/ as built, libs/ with the runtime (named
     * wowax.jar, so its descriptors are searched) and gson. Returns the tool. Skips the test
     * without a display: reading an ActiveX state measures the screen (PropertyDescriptorRegistry).
     */
    static String toolBundle(Path dir) throws Exception {
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (xvfb-run)");
        Path built = Paths.get(WpjSamples.class.getResource("/AxTools/AxTools.exe").toURI()).getParent();
        // The tool goes to dir/AxTools and its libraries to dir/libs; Files.copy refuses an
        // existing target, so each folder takes one bundle.
        Path tools = Files.createDirectories(dir.resolve("AxTools"));
        Path libs = Files.createDirectories(dir.resolve("libs"));
        Files.copy(built.resolve("AxTools.java"), tools.resolve("AxTools.java"));
        Files.copy(built.resolve("AxTools.exe"), tools.resolve("AxTools.exe"));
        tools.resolve("AxTools.exe").toFile().setExecutable(true);
        Path runtime = jar(ActiveXDescriptor.class);
        if (Files.isDirectory(runtime)) { // a reactor build short of package: the runtime's classes folder, packed
            try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(libs.resolve("wowax.jar")));
                    Stream<Path> files = Files.walk(runtime)) {
                for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    // Jar entry names use '/', whatever the platform separator.
                    out.putNextEntry(new JarEntry(runtime.relativize(p).toString().replace(File.separatorChar, '/')));
                    Files.copy(p, out);
                }
            }
        } else {
            // A packed jar is linked rather than copied, so the file system must allow symbolic
            // links.
            Files.createSymbolicLink(libs.resolve("wowax.jar"), runtime);
        }
        Files.createSymbolicLink(libs.resolve("gson.jar"), jar(Gson.class));
        return tools.resolve("AxTools.exe").toString();
    }

    private static Path jar(Class<?> c) throws Exception {
        // The code source location is the jar the class came from, or its classes folder.
        return Paths.get(c.getProtectionDomain().getCodeSource().getLocation().toURI());
    }

    /** Runs ImpWow or LoadAll in a new JVM in dir: {exit status, standard output, standard error}. */
    static String[] run(Path dir, String main, String... args) throws Exception {
        // The child uses this JVM's java and the class path surefire reports, falling back to
        // java.class.path.
        List<String> command = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("surefire.test.class.path", System.getProperty("java.class.path")),
                WpjSamples.class.getPackageName() + "." + main));
        command.addAll(List.of(args));
        File out = File.createTempFile("run", ".out");
        File err = File.createTempFile("run", ".err");
        // Output goes to temp files rather than pipes, so the child cannot block on a full pipe
        // while waitFor waits.
        int status = new ProcessBuilder(command).directory(dir.toFile()).redirectOutput(out).redirectError(err).start().waitFor();
        // The byte cast turns exit codes above 127 negative, so 253 is reported as "-3".
        String[] result = {Integer.toString((byte) status), Files.readString(out.toPath()), Files.readString(err.toPath())};
        out.delete();
        err.delete();
        return result;
    }

    /** Writes the samples into the given folder (designer/src/test/resources/import). */
    public static void main(String[] args) throws IOException {
        for (Map.Entry<String, byte[]> e : all().entrySet()) {
            // Each key is a path relative to args[0]; missing subfolders such as ocx are created.
            File file = new File(args[0], e.getKey());
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), e.getValue());
        }
    }
}

/*
 * Runs LoadAll in a separate JVM over a sample folder, with and without an AxTools location as
 * second argument, and checks exit status and standard error.
 */
package com.cymevel.wow.screendesigner.programimport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job I2: LoadAll loads every .wpj of a folder (arguments: folder, AxTools location).
 */
class LoadAllTest {

    @TempDir
    Path tmp;

    @Test
    void loadsEveryProjectAndReportsTheFailingOnes() throws Exception {
        // Only newer.wpj fails here, so the exception name appears first on standard error and
        // exactly once.
        String[] run = WpjSamples.run(tmp, "LoadAll", WpjSamples.dir().toString());
        assertEquals("0", run[0]);
        assertEquals("", run[1]);
        String unsupported = UnsupportedVersionException.class.getName();
        assertTrue(run[2].startsWith(unsupported), run[2]);
        assertEquals(run[2].indexOf(unsupported), run[2].lastIndexOf(unsupported), run[2]);
    }

    @Test
    void activeXControlsAreReadWithTheGivenTool() throws Exception {
        String ocx = WpjSamples.dir().resolve("ocx").toString();
        // Without a tool location, reading the ActiveX control tries to start a program and fails;
        // with the bundle from toolBundle it runs and no exception escapes a thread.
        assertTrue(WpjSamples.run(tmp, "LoadAll", ocx)[2].contains("Cannot run program"));
        String[] run = WpjSamples.run(tmp, "LoadAll", ocx, WpjSamples.toolBundle(tmp));
        assertEquals("0", run[0]);
        assertFalse(run[2].contains("Cannot run program"), run[2]);
        assertFalse(run[2].contains("Exception in thread"), run[2]);
    }
}

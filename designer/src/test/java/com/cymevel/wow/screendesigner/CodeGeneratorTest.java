package com.cymevel.wow.screendesigner;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: COBOL source is generated from a screen program.
 */
class CodeGeneratorTest {

    @TempDir
    File dir;

    private static String generate(ScreenProgram program) {
        StringBuilder source = new StringBuilder();
        // "for checking" keeps the forms inline, so no copy files are written.
        new CodeGenerator(program, true).generate(source);
        return source.toString();
    }

    @Test
    void listDataIsGeneratedAsCountThenIndexedEntries() throws Exception {
        ScreenProgram program = TestDesigner.program(dir, "lists");
        TestDesigner.listBox(TestDesigner.form(program, "main"), "colours", "red", "green");

        String source = generate(program);
        int count = source.indexOf("identified by 'datacount'");
        int red = source.indexOf("value \"red\"");
        int green = source.indexOf("value \"green\"");
        assertTrue(count >= 0 && count < red && red < green, source);
    }
}

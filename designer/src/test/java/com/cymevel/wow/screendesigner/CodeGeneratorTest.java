package com.cymevel.wow.screendesigner;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cymevel.wow.screendesigner.beans.CommandButton;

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
    void programWithAFormAndAButtonGeneratesTheirDefinitions() throws Exception {
        ScreenProgram program = TestDesigner.program(dir, "orders");
        CommandButton ok = new CommandButton();
        ok.setName("ok");
        TestDesigner.form(program, "main").addComponent(ok);

        String source = generate(program);
        assertTrue(source.contains("program-id. orders."), source);
        assertTrue(source.contains("01 main-h pic 9(10) binary(8)."), source);
        assertTrue(source.contains("identified by 'commandbutton'"), source);
        assertTrue(source.contains("value \"ok\""), source);
        assertTrue(source.indexOf("working-storage section.") < source.indexOf("procedure division"), source);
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

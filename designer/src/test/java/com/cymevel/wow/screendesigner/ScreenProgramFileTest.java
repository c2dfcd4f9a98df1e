/*
 * Saves screen programs built with TestDesigner into a temporary folder, then loads each .wsp file
 * back with a plain ScreenProgram. It checks that forms, control names, captions, bounds and list
 * entries survive the round trip, in their order.
 */
package com.cymevel.wow.screendesigner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cymevel.wow.screendesigner.beans.CommandButton;
import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.beans.ListBox;
import com.cymevel.wow.screendesigner.beans.types.FontType;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: a screen program is saved as a .wsp file and loaded back.
 */
class ScreenProgramFileTest {

    @TempDir
    File dir;

    @Test
    void savedProgramLoadsWithItsFormsAndControls() throws Exception {
        // No orders.wsp exists yet, so this is a new, empty program.
        ScreenProgram program = TestDesigner.program(dir, "orders");
        TestDesigner.button(TestDesigner.form(program, "main"), "ok", 20, 30, 80, 24).setCaption("OK");
        TestDesigner.form(program, "second");
        program.save();

        // This ScreenProgram is built straight from the file, so everything checked below comes
        // from what save wrote.
        ScreenProgram loaded = new ScreenProgram(new File(dir, "orders.wsp"));
        Form[] forms = loaded.getForms();
        // Forms come back in the order they were added: main first, then second.
        assertEquals(2, forms.length);
        assertEquals("main", forms[0].getName());
        assertEquals("second", forms[1].getName());
        Component button = forms[0].getComponents()[0];
        assertEquals("ok", button.getName());
        assertEquals("OK", ((CommandButton) button).getCaption());
        assertEquals(20, button.getLeft());
        assertEquals(30, button.getTop());
        assertEquals(80, button.getWidth());
        assertEquals(24, button.getHeight());
        assertTrue(loaded.controlNameAlreadyExists("ok"));
        assertTrue(loaded.getFollowDefaultFlag(), "the plain file's settings are read");
        // Two different fonts give two registry entries; one is added through registerFont and the
        // other under an explicit key.
        loaded.getResourceRegistry().registerFont(new FontType("Arial,12,b"));
        loaded.getResourceRegistry().registerResource("Courier,9", new FontType("Courier,9"));
        assertEquals(2, loaded.getResourceRegistry().getFonts().length);
    }

    @Test
    void listDataKeepsItsEntriesInOrder() throws Exception {
        ScreenProgram program = TestDesigner.program(dir, "lists");
        TestDesigner.listBox(TestDesigner.form(program, "main"), "colours", "red", "green", "blue");
        program.save();
        // The entry text appears in the saved file itself, not only after loading.
        assertTrue(Files.readString(new File(dir, "lists.wsp").toPath()).contains("green"));

        ListBox loaded = (ListBox) new ScreenProgram(new File(dir, "lists.wsp")).getForms()[0].getComponents()[0];
        // Three entries were saved, and the texts of the first and the last show that their order
        // is kept.
        assertEquals(3, loaded.getData().getSettingCount());
        assertEquals("red", loaded.getData().getSettingAt(0).getText());
        assertEquals("blue", loaded.getData().getSettingAt(2).getText());
    }
}

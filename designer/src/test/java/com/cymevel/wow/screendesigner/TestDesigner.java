package com.cymevel.wow.screendesigner;

import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.preferences.WowPreferenceInitializer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;

/**
 * Test fixture: the designer plug-in with its default preferences in memory (no OSGi, no
 * workbench), and screen programs kept in plain files.
 */
public final class TestDesigner {

    private static class Plugin extends WowScreenDesignerPlugin {
        private final PreferenceStore store = new PreferenceStore();

        @Override
        public IPreferenceStore getPreferenceStore() {
            return store;
        }
    }

    private TestDesigner() {
    }

    /** Makes WowScreenDesignerPlugin.getDefault() answer, with the initializer's defaults. */
    public static synchronized void start() {
        if (WowScreenDesignerPlugin.getDefault() != null) {
            return;
        }
        try {
            Field field = WowScreenDesignerPlugin.class.getDeclaredField("plugin");
            field.setAccessible(true);
            field.set(null, new Plugin());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        new WowPreferenceInitializer().initializeDefaultPreferences();
    }

    /**
     * The screen program stored in dir/name.wsp: loaded from the file when it exists, else new and
     * empty, as the new-program wizard makes it. Its project is a folder-less stand-in
     * whose location is dir, so the code generator writes nothing and finds the copy books there.
     */
    public static ScreenProgram program(File dir, String name) throws IOException {
        start();
        for (String copy : new String[] {"windows.cpy", "logfont.cpy"}) {
            new File(dir, copy).createNewFile();
        }
        IFolder folder = (IFolder) Proxy.newProxyInstance(TestDesigner.class.getClassLoader(),
                new Class<?>[] {IFolder.class}, (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
        IProject project = (IProject) Proxy.newProxyInstance(TestDesigner.class.getClassLoader(),
                new Class<?>[] {IProject.class}, (p, m, a) -> {
                    switch (m.getName()) {
                    case "getFolder":
                        return folder;
                    case "getLocation":
                        return new Path(dir.getAbsolutePath());
                    case "hashCode":
                        return System.identityHashCode(p);
                    case "equals":
                        return p == a[0];
                    default:
                        return m.getReturnType() == boolean.class ? false : null;
                    }
                });
        File file = new File(dir, name + ".wsp");
        ScreenProgram program = new ScreenProgram(file) {
            @Override
            public IProject getProject() {
                return project;
            }
        };
        program.setImported(!file.exists());
        return program;
    }

    /** Adds a new form with the given name to the program. */
    public static Form form(ScreenProgram program, String name) {
        Form form = new Form();
        form.setName(name);
        program.addForm(form);
        return form;
    }
}

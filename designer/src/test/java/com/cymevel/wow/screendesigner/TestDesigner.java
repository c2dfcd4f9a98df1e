package com.cymevel.wow.screendesigner;

import com.cymevel.wow.screendesigner.beans.CommandButton;
import com.cymevel.wow.screendesigner.beans.Component;
import com.cymevel.wow.screendesigner.beans.Form;
import com.cymevel.wow.screendesigner.beans.ListBox;
import com.cymevel.wow.screendesigner.beans.types.ListData;
import com.cymevel.wow.screendesigner.model.ComponentModel;
import com.cymevel.wow.screendesigner.model.ComponentModelFactory;
import com.cymevel.wow.screendesigner.model.ContainerModel;
import com.cymevel.wow.screendesigner.model.ModelElement;
import com.cymevel.wow.screendesigner.preferences.WowPreferenceInitializer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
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
                new Class<?>[] {IFolder.class}, TestDesigner::unserved);
        IProject project = (IProject) Proxy.newProxyInstance(TestDesigner.class.getClassLoader(),
                new Class<?>[] {IProject.class}, (p, m, a) -> {
                    switch (m.getName()) {
                    case "getFolder":
                        return folder;
                    case "getLocation":
                        return new Path(dir.getAbsolutePath());
                    default:
                        return unserved(p, m, a);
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

    /**
     * The answer of a workspace stand-in (a proxy) to the calls it does not serve itself: identity
     * for equals and hashCode, else false or null.
     */
    public static Object unserved(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
        case "hashCode":
            return System.identityHashCode(proxy);
        case "equals":
            return proxy == args[0];
        default:
            return method.getReturnType() == boolean.class ? false : null;
        }
    }

    /** Adds a new form with the given name to the program. */
    public static Form form(ScreenProgram program, String name) {
        Form form = new Form();
        form.setName(name);
        program.addForm(form);
        return form;
    }

    /** Adds a command button with the given name and bounds to the form. */
    public static CommandButton button(Form form, String name, int left, int top, int width, int height) {
        CommandButton button = new CommandButton();
        button.setName(name);
        button.setLeft(left);
        button.setTop(top);
        button.setWidth(width);
        button.setHeight(height);
        form.addComponent(button);
        return button;
    }

    /** Adds a list box with the given name and initial entries to the form. */
    public static ListBox listBox(Form form, String name, String... entries) {
        ListBox list = new ListBox();
        list.setName(name);
        for (String text : entries) {
            ListData item = new ListData();
            item.setText(text);
            list.getData().addSetting(item);
        }
        form.addComponent(list);
        return list;
    }

    /** Names the bean and adds its model to the container model, as the create command does. */
    public static <P extends ModelElement & ContainerModel> ComponentModel add(P parent, Component bean, String name) {
        bean.setName(name);
        ComponentModel model = ComponentModelFactory.getNewObject(bean);
        model.setParent(parent);
        parent.addComponent(model);
        return model;
    }
}

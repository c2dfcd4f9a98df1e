// Stand-in for AxTools.exe, a Windows tool of the maker (not served): "Serialize /ClassName <ProgID>" reads a
// control's saved state on stdin and prints two lines: the import model's class name (relative to
// com.cymevel.wow.screendesigner.programimport.models, the same as the descriptor's name relative to
// com.cymevel.wow.descriptors) and the state as JSON. The descriptor is the one whose class id is the ProgID,
// found in the jars of the designer's libs folder other than wow.jar. Saved bytes holding a JSON object are
// passed on as it; any other state gives {}.
import com.cymevel.wow.ActiveXDescriptor;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class AxTools {

    private static final String PREFIX = "com/cymevel/wow/descriptors/";

    public static void main(String[] args) throws Exception {
        if (args.length != 3 || !args[0].equalsIgnoreCase("Serialize") || !args[1].equalsIgnoreCase("/ClassName")) {
            System.err.println("usage: AxTools Serialize /ClassName <ProgID>");
            System.exit(2);
        }
        byte[] state = System.in.readAllBytes();
        String model = findModel(args[2]);
        if (model == null) {
            System.err.println("No ActiveX descriptor for " + args[2]);
            System.exit(1);
        }
        System.out.println(model);
        System.out.println(toJson(state));
    }

    /** The descriptor's name below com.cymevel.wow.descriptors, e.g. "AxCTGRIDLib.AxctGrid", or null. */
    static String findModel(String progId) throws Exception {
        File[] jars = new File(System.getProperty("axtools.libs", "libs")).listFiles((d, n) -> n.endsWith(".jar") && !n.equals("wow.jar"));
        if (jars == null) {
            return null;
        }
        for (File file : jars) {
            try (JarFile jar = new JarFile(file)) {
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
                    String name = e.nextElement().getName();
                    if (name.startsWith(PREFIX) && name.endsWith(".class")) {
                        String rel = name.substring(PREFIX.length(), name.length() - 6).replace('/', '.');
                        try {
                            Class<?> c = Class.forName("com.cymevel.wow.descriptors." + rel);
                            if (ActiveXDescriptor.class.isAssignableFrom(c)
                                    && ((ActiveXDescriptor) c.getDeclaredConstructor().newInstance()).getClsid().equalsIgnoreCase(progId)) {
                                return rel;
                            }
                        } catch (ReflectiveOperationException ex) {
                            // not a descriptor that can be built: skipped, as the designer does
                        }
                    }
                }
            }
        }
        return null;
    }

    /** The state as one line of JSON: the saved object when the bytes hold one, else {}. */
    static String toJson(byte[] state) {
        try {
            JsonElement json = JsonParser.parseString(new String(state, StandardCharsets.UTF_8));
            return json.isJsonObject() ? json.toString() : "{}";
        } catch (RuntimeException e) {
            return "{}";
        }
    }
}

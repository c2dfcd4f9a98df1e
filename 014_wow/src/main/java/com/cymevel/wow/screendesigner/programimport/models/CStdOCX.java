/*
 * Reads an ActiveX-style control's settings from the binary stream, then can hand its raw custom
 * bytes to an external tool to get a richer object back. The constructor first lets Control read
 * the common layout, then reads the OCX fields in an order that depends on the file version.
 * getActualOcxClass runs the tool through executeCommand, which sets internalOcxClassName and
 * internalOcxState from the tool's output. It then turns that JSON into an instance of the named
 * class in this package and copies this object's properties onto it. If any step fails, the caller
 * gets this object back unchanged.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cymevel.wow.screendesigner.programimport.ConverterParameter;
import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;
import com.cymevel.wow.screendesigner.programimport.models.common.EnumTypeAdapter;
import com.cymevel.wow.screendesigner.programimport.models.common.LocalDateTimeTypeAdapter;
import com.cymevel.wow.screendesigner.util.PluginUtilities;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.time.LocalDateTime;

/**
 * Field initializers here run only after Control's stream constructor returns, so the defaults
 * below are in place before the version-dependent reads overwrite some of them.
 */
@SuppressWarnings("WeakerAccess")
public class CStdOCX extends Control implements Serializable {
    public boolean allowMultipleEvents = true,
            aXCancel = false,
            aXDefault = false, 
            enableKeyPressForTabMode = true,
            newDoMethodArgumentPassing = false;
    public String className;
    /**
     * Raw per-control state bytes, written unchanged to the tool's standard input by
     * executeCommand.
     */
    public byte[] custom;
    public String internalOcxClassName;
    /**
     * JSON text from the tool's second output line; getActualOcxClass deserializes it.
     */
    private String internalOcxState;

    /**
     * Copy the control's common properties to destination
     */
    public void copyPropertiesTo(CStdOCX destination) {
        // Assigns custom by reference, so source and destination share the same byte array.
        super.copyPropertiesTo(destination);
        destination.allowMultipleEvents = allowMultipleEvents;
        destination.aXCancel = aXCancel;
        destination.aXDefault = aXDefault;
        destination.className = className;
        destination.custom = custom;
        destination.enableKeyPressForTabMode = enableKeyPressForTabMode;
        destination.newDoMethodArgumentPassing = newDoMethodArgumentPassing;
    }

    /**
     * Returns the corresponding GUI code for this Control.
     * If the GUI toolkit used in the target platform does not support this control, it should return an empty string.
     *
     * @return The GUI code
     */
    @Override
    public String getUICode() {
        return "";
    }

    /**
     * <p>Initializes a new instance of this class by reading bytes from a stream.</p>
     *
     * @param stream The stream from which to read data.
     * @throws IOException                 in case of an I/O error.
     * @throws UnsupportedVersionException in case of unsupported version.
     */
    public CStdOCX(DataInputStream stream) throws IOException, UnsupportedVersionException {
        super(stream);

        // Files at version 630 or below lack these fields, so they keep their defaults of true,
        // false and true.
        if (stream.fileVersion > 630) {
            acceleratorFromStream(stream);
            newDoMethodArgumentPassing = stream.readBoolean(2);
            allowMultipleEvents = stream.readBoolean(2);
            enableKeyPressForTabMode = stream.readBoolean(2);
        }

        if (stream.fileVersion >= 820) {
            stream.safeSkipBytes(6);
        }

        className = stream.readStringWithLength();

        // aXDefault comes before aXCancel in the stream, which is the reverse of the field
        // declaration order.
        if (stream.fileVersion > 869) {
            aXDefault = stream.readBoolean(2);
            aXCancel = stream.readBoolean(2);
        }

        // The custom length prefix is a 4-byte little-endian int above version 630 and a 2-byte
        // unsigned short otherwise; a negative int is rejected by readBytes.
        if (stream.fileVersion > 630) {
            custom = readBytes(stream, stream.readLittleEndianInt());
        } else {
            custom = readBytes(stream, stream.readLittleEndianUnsignedShort());
        }
    }

    /**
     * Reads exactly length bytes in chunks of at most 8192, so a large length prefix does not
     * allocate one big array before any data arrives. For example, length 20000 reads chunks of
     * 8192, 8192 and 3616. Length 0 returns an empty array.
     */
    private static byte[] readBytes(DataInputStream stream, int length) throws IOException {
        if (length < 0) {
            throw new IOException("Invalid custom data length: " + length);
        }
        final int chunkSize = Math.min(length, 8192);
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
        int remaining = length;
        while (remaining > 0) {
            byte[] chunk = new byte[Math.min(remaining, chunkSize)];
            // The loop counts every chunk as fully read, so it relies on readInto filling the
            // whole array.
            stream.readInto(chunk);
            out.write(chunk, 0, chunk.length);
            remaining -= chunk.length;
        }
        return out.toByteArray();
    }

    /**
     * Only a zero exit code from the tool leads on to class loading. A missing class is logged and
     * this object is returned. The loaded class must extend CStdOCX, because the result is cast to
     * it.
     */
    public CStdOCX getActualOcxClass(ConverterParameter parameter) throws IOException {
        if (retrieveOcxState(parameter.axToolLocation) == 0) {

            // For example, a tool output line "Foo" becomes
            // com.cymevel.wow.screendesigner.programimport.models.Foo.
            String cls = String.format("com.cymevel.wow.screendesigner.programimport.models.%s", internalOcxClassName);
            Class actualClass = null;
            try {
                actualClass = PluginUtilities.loadClass(cls);
            } catch (ClassNotFoundException e) {
                PluginUtilities.log(e);
            }

            if (actualClass != null) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.registerTypeAdapter(LocalDateTime.class, new LocalDateTimeTypeAdapter());
                //Any enumeration will be treated this way.
                gsonBuilder.registerTypeHierarchyAdapter(Enum.class, new EnumTypeAdapter());
                Gson gson = gsonBuilder.create();

                // Gson returns null for null or empty JSON, and that case falls back to this
                // object.
                CStdOCX obj = (CStdOCX) gson.fromJson(internalOcxState, actualClass);
                if (obj == null) {
                    return this;
                }
                // The JSON supplies only the class-specific state, so the layout, font, event and
                // OCX fields read from the stream are copied on afterwards.
                copyPropertiesTo(obj);
                obj.loadedFromJson();
                return obj;
            }
        }

        return this;
    }

    /**
     * Hook for subclasses, called after the deserialized object has received the copied
     * properties.
     */
    protected void loadedFromJson() {

    }

    /**
     * Runs the tool at axToolLocation with the arguments Serialize, /ClassName and the stored
     * className, and returns the process exit code.
     */
    private int retrieveOcxState(String axToolLocation) throws IOException {
        return executeCommand(axToolLocation, "Serialize", "/ClassName", className);
    }

    private int executeCommand(String... commandLine) throws IOException {
        // Run the tool, feed it the custom state and read back the class name and its JSON state.

        final Process process = new ProcessBuilder(commandLine).start();
        // Stays -1 if waiting for the process throws.
        int exitValue = -1;

        // read errors in a separate thread
        StringWriter errorsWriter = new StringWriter();
        final PrintWriter errorWriter = new PrintWriter(errorsWriter);
        // A one-element array, because the lambda cannot assign a local variable.
        final boolean[] hasErrors = new boolean[1];

        // Drains standard error on its own thread while the main thread writes stdin and reads
        // stdout, so neither pipe can fill up and stall the tool.
        Thread errorsThread = new Thread(() -> {
            try (BufferedReader br = new BufferedReader(
                    new InputStreamReader(process.getErrorStream(), "utf-8"))) {

                String line;
                while ((line = br.readLine()) != null) {
                    String message = String.format("Error: %s", line);
                    errorWriter.println(message);
                    hasErrors[0] = true;
                }
            } catch (Exception ex) {
                // In case of any exception, log it
                ex.printStackTrace(errorWriter);
                hasErrors[0] = true;
            }
        });
        errorsThread.start();

        try {
            // write the ocx custom state
            try (DataOutputStream stream = new DataOutputStream(process.getOutputStream())) {
                stream.write(custom);
                stream.flush();
                // Closing stdin at the end of this block signals end of input to the tool.
            } catch (IOException ex) {
                ex.printStackTrace(errorWriter);
                hasErrors[0] = true;
            }

            // Read output and wait
            try (BufferedReader br = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), "utf-8"))) {

                // The tool's output must be two lines, the class name and then the JSON state; a
                // missing line leaves the field null.
                internalOcxClassName = br.readLine();
                internalOcxState = br.readLine();
            } catch (Exception ex) {
                ex.printStackTrace(errorWriter);
                hasErrors[0] = true;
            }

            try {
                exitValue = process.waitFor();
                // Joining after waitFor ensures all error text is in errorsWriter before it is
                // logged below.
                errorsThread.join();
            } catch (Exception ex) {
                ex.printStackTrace(errorWriter);
                hasErrors[0] = true;
            }
        } finally {
            // Errors are only logged, never thrown, so callers learn of failure only through the
            // exit value.
            errorWriter.close();

            if (hasErrors[0]) {
                PluginUtilities.log(errorsWriter.toString());
            }
        }

        return exitValue;
    }

    public CStdOCX() {
    }
}

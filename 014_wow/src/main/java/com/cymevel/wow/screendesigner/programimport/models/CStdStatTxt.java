package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

@SuppressWarnings("WeakerAccess")
public class CStdStatTxt extends Control {
    public int alignment = 0,
            effect;
    public boolean noPrefix = false,
            wordWrap = false;

    /**
     * Copy the control's common properties to destination
     */
    public void copyPropertiesTo(CStdStatTxt destination) {
        super.copyPropertiesTo(destination);
        destination.alignment = alignment;
        destination.effect = effect;
        destination.noPrefix = noPrefix;
        destination.wordWrap = wordWrap;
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
    public CStdStatTxt(DataInputStream stream) throws IOException, UnsupportedVersionException {
        super(stream);

        // The layout is two flags, effect, two ignored bytes, then alignment. Files after version
        // 630 add six more bytes, which must be consumed so the next read starts at the right
        // offset.
        wordWrap = stream.readBoolean(2);
        noPrefix = stream.readBoolean(2);
        // effect and alignment are kept as raw unsigned 16-bit values, from 0 to 65535.
        effect = stream.readLittleEndianUnsignedShort();
        stream.safeSkipBytes(2); //  Skipped bytes
        alignment = stream.readLittleEndianUnsignedShort();
        if (stream.fileVersion > 630) {
            stream.safeSkipBytes(6); //  Skipped bytes
        }
    }

    public CStdStatTxt() {
    }

    @Override
    protected void initializeEvents() {
        Event.put(events, 0, "Click");
        Event.put(events, 1, "DblClick");
        Event.put(events, 2, "MouseDown");
        Event.put(events, 3, "MouseUp");
        Event.put(events, 4, "MouseMove");
        Event.put(events, 5, "Common");
    }
}

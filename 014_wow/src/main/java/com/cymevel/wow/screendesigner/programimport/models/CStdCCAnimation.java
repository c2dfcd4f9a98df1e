/*
 * Reads a control record that holds, after the base fields, center and auto-play flags, four
 * unused bytes, a play flag and a file name, each flag two bytes wide. Start, Stop and Common are
 * declared as event slots 0 to 2, and copyPropertiesTo copies the four fields after the inherited
 * state.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class CStdCCAnimation extends Control {
    public void copyPropertiesTo(CStdCCAnimation control) {
        super.copyPropertiesTo(control);

        control.animationFile = animationFile;
        control.autoPlay = autoPlay;
        control.center = center;
        control.play = play;
    }

    public CStdCCAnimation() {
        super();
    }

    public String getUICode() {
        return "";
    }

    public CStdCCAnimation(DataInputStream stream) throws IOException, UnsupportedVersionException {
        super(stream);

        center = stream.readBoolean(0x02);
        autoPlay = stream.readBoolean(0x02);

        // Skipping keeps play and animationFile aligned with their bytes.
        stream.safeSkipBytes(0x04);

        play = stream.readBoolean(0x02);
        animationFile = stream.readStringWithLength();
    }

    public String animationFile;
    public boolean autoPlay = false;
    public boolean center = false;
    public boolean play = false;

    @Override
    protected void initializeEvents() {
        Event.put(events, 0x00, "Start");
        Event.put(events, 0x01, "Stop");
        Event.put(events, 0x02, "Common");
    }
}

/*
 * Built from the stream by ContentControl's constructor alone. A text and two event holders sit in
 * private fields that only the getters and setters reach, and none of them is read from the
 * stream. The three UI code methods return null, where the other controls here return an empty
 * string.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class CStdCCTabPage extends ContentControl {
    public CStdCCTabPage(DataInputStream stream) throws IOException, UnsupportedVersionException {
        super(stream);
    }

    public void setText(String text) {
        _text = text;
    }

    public String getText() {
        return _text;
    }

    /**
     * Stores the given reference as is; null is accepted and later returned by the getter.
     */
    public void setSelChangeEvent(Event event) {
        this._selChangeEvent = event;
    }

    public Event getSelChangeEvent() {
        return _selChangeEvent;
    }

    public void setSelChangingEvent(Event event) {
        this._selChangingEvent = event;
    }

    public Event getSelChangingEvent() {
        return _selChangingEvent;
    }

    public String getUICodeHeader() {
        return null;
    }

    public String getUICodeFooter() {
        return null;
    }

    public String getUICode() {
        return null;
    }

    private String _text;
    private Event _selChangeEvent;
    private Event _selChangingEvent;
}

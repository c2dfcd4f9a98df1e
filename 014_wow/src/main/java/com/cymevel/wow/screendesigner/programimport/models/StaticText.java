/*
 * Static text control whose alignment, effect, no-prefix and word-wrap settings sit in private
 * fields behind getters and setters. The stream constructor reads only the common Control data, so
 * these settings start at Java defaults (0 and false).
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;

public class StaticText extends Control {
    public StaticText(DataInputStream stream) throws IOException, UnsupportedVersionException {
        super(stream);
    }

    private int _alignment;
    private int _effect;
    private boolean _noPrefix;
    private boolean _wordWrap;

    public void setAlignment(int value) {
        _alignment = value;
    }

    public int getAlignment() {
        return _alignment;
    }

    public void setEffect(int value) {
        _effect = value;
    }

    public int getEffect() {
        return _effect;
    }

    public void setNoPrefix(boolean value) {
        _noPrefix = value;
    }

    public boolean getNoPrefix() {
        return _noPrefix;
    }

    public void setWordWrap(boolean value) {
        _wordWrap = value;
    }

    public boolean getWordWrap() {
        return _wordWrap;
    }

    @Override
    public String getUICode() {
        // Returns null, not the empty string the other models here return, so callers that use the
        // result must check for null.
        return null;
    }
}

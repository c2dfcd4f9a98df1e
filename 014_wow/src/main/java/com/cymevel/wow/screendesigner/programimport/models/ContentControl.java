package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A control that holds child controls and renders them between a header and a footer.
 */
@SuppressWarnings("WeakerAccess")
public abstract class ContentControl extends Control {
    public final ArrayList<Control> children;

    /**
     * Copy the control's common properties to destination
     */
    public void copyPropertiesTo(ContentControl destination) {
        // Children are not copied; only the common Control properties are.
        super.copyPropertiesTo(destination);
    }

    protected abstract String getUICodeHeader();

    protected abstract String getUICodeFooter();

    /**
     * Returns the corresponding GUI code for this Control.
     * If the GUI toolkit used in the target platform does not support this control, it should return an empty string.
     *
     * @return The GUI code
     */
    @Override
    public String getUICode() {
        // Children are rendered in list order. An empty list yields just the header followed by
        // the footer.
        StringBuilder builder = new StringBuilder();
        builder.append(getUICodeHeader());
        for (Control child : children) {
            builder.append(child.getUICode());
        }
        builder.append(getUICodeFooter());

        return builder.toString();
    }

    public ContentControl() {
        children = new ArrayList<>();
    }

    /**
     * <p>Initializes a new instance of this class by reading bytes from a stream.</p>
     *
     * @param stream The stream from which to read data.
     * @throws IOException                 in case of an I/O error.
     * @throws UnsupportedVersionException in case of unsupported version.
     */
    public ContentControl(DataInputStream stream) throws IOException, UnsupportedVersionException {
        super(stream);
        // The stream constructor leaves the list empty. The field is final and never null.
        children = new ArrayList<>();
    }
}

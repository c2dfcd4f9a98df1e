/*
 * Base class for every imported control. The stream constructor reads the shared layout, text,
 * colour, font, flag and event block in a fixed order. Subclass constructors then continue reading
 * from the same stream position. initializeEvents fills in event names before the stream's event
 * code is merged into the same map. copyPropertiesTo carries all of this state onto another
 * instance, and subclasses add their own fields.
 */
package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.UnsupportedVersionException;
import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;
import java.util.HashMap;

@SuppressWarnings("WeakerAccess")
public abstract class Control implements IGenerateCode {
    /**
     * These defaults remain for drawing shapes, which skip most of the stream, and for older files
     * that lack the newer flags.
     */
    public boolean $3D = false,
            clientEdge = false,
            leftScrollBar = false, rightAlignedText = false,
            rightToLeftReading = false, border = true,
            transparent = false,
            fontItalic = false,
            fontUnderline = false,
            fontStrikethru = false,
            fontBold = false, noRedraw = false, staticEdge = false,
            modalFrame = false,
            group = false,
            enabled = true, locked = false, tabStop = false, visible = true,
            toolTipEnabled = false;
    /**
     * page starts at -1 and acceleratorModifiers at 4 for controls whose stream data never sets
     * them.
     */
    public int zOrder, page = -1, top, left, height, width, tabIndex, backColor, foreColor,
            acceleratorModifiers = 4;
    public String name, fontName;
    /**
     * Keyed by event id; names come from initializeEvents, and code and working storage come from
     * the stream.
     */
    public final HashMap<Integer, Event> events;
    public Object tag;
    public int acceleratorKey;
    public int fontSize;
    public String text, toolTipText;

    /**
     * Called from the stream constructor before the subclass constructor body runs, so overrides
     * may use only events.
     */
    protected void initializeEvents() {
    }

    /**
     * Copy the control's common properties to destination
     */
    public void copyPropertiesTo(Control destination) {
        destination.$3D = $3D;
        destination.acceleratorKey = acceleratorKey;
        destination.acceleratorModifiers = acceleratorModifiers;
        destination.backColor = backColor;
        destination.border = border;
        destination.clientEdge = clientEdge;
        destination.enabled = enabled;
        destination.fontBold = fontBold;
        destination.fontItalic = fontItalic;
        destination.fontName = fontName;
        destination.fontSize = fontSize;
        destination.fontStrikethru = fontStrikethru;
        destination.fontUnderline = fontUnderline;
        destination.foreColor = foreColor;
        destination.group = group;
        destination.height = height;
        destination.left = left;
        destination.leftScrollBar = leftScrollBar;
        destination.locked = locked;
        destination.modalFrame = modalFrame;
        destination.name = name;
        destination.noRedraw = noRedraw;
        destination.rightAlignedText = rightAlignedText;
        destination.rightToLeftReading = rightToLeftReading;
        destination.staticEdge = staticEdge;
        destination.tabIndex = tabIndex;
        destination.tabStop = tabStop;
        destination.tag = tag;
        destination.text = text;
        destination.toolTipEnabled = toolTipEnabled;
        destination.toolTipText = toolTipText;
        destination.top = top;
        destination.transparent = transparent;
        destination.visible = visible;
        destination.width = width;
        destination.zOrder = zOrder;
        destination.page = page;

        // Merges by id. Missing destination events are created with the source name, existing ones
        // keep their own name, and code and workingStorage are then overwritten. Destination
        // events whose ids are absent from the source are left untouched.
        for (Event event : events.values()) {
            if (!destination.events.containsKey(event.id)) {
                destination.events.put(event.id, new Event(event.id, event.name));
            }
            Event destinationEvent = destination.events.get(event.id);
            destinationEvent.code = event.code;
            destinationEvent.workingStorage = event.workingStorage;
        }
    }

    /**
     * Returns the corresponding GUI code for this Control.
     * If the GUI toolkit used in the target platform does not support this control, it should return an empty string.
     *
     * @return The GUI code
     */
    @Override
    abstract public String getUICode();

    /**
     * <p>Initializes a new instance of this class by reading bytes from a
     * stream.</p>
     *
     * @param stream The stream from which to read data.
     * @throws IOException                 in case of an I/O error.
     * @throws UnsupportedVersionException in case of unsupported
     *                                     version.
     */
    public Control(DataInputStream stream) throws IOException, UnsupportedVersionException {
        // Must be assigned first, because initializeEvents and Event.updateFromStream write into
        // it later in this constructor.
        events = new HashMap<>();

        this.left = stream.readLittleEndianShort();
        this.top = stream.readLittleEndianShort();
        // The stream stores right and bottom edges, not sizes. For example, left 10 and right 110
        // give width 100.
        this.width = stream.readLittleEndianUnsignedShort() - this.left;
        this.height = stream.readLittleEndianUnsignedShort() - this.top;
        // Booleans in this block take two bytes each.
        this.locked = stream.readBoolean(2);
        stream.safeSkipBytes(2);
        this.$3D = stream.readBoolean(2);
        this.name = stream.readStringWithLength();
        this.tabIndex = stream.readLittleEndianUnsignedShort();
        this.zOrder = stream.readLittleEndianUnsignedShort();
        this.page = stream.readLittleEndianUnsignedShort();

        // CDrawRect and its subclasses, such as Ellipse, stop after page and have no text,
        // colours, font, flags or events.
        if (!(this instanceof CDrawRect)) {
            this.text = stream.readStringWithLength();

            if (stream.fileVersion > 630) {
                // The tag is read with a different length-prefix argument from the neighbouring
                // strings.
                this.tag = stream.readStringWithLength(1);
                this.toolTipText = stream.readStringWithLength();
                this.toolTipEnabled = stream.readBoolean(2);
                stream.safeSkipBytes(2); //  Unused field
            }

            this.foreColor = stream.readLittleEndianInt();
            this.backColor = stream.readLittleEndianInt();
            this.transparent = stream.readBoolean(2);
            stream.safeSkipBytes(2);

            // The font block is parsed by FontInfo and then flattened into the font fields.
            FontInfo fontInfo = FontInfo.fromStream(stream);
            this.fontBold = fontInfo.bold;
            this.fontItalic = fontInfo.italic;
            this.fontName = fontInfo.name;
            this.fontSize = fontInfo.size;
            this.fontStrikethru = fontInfo.strikethru;
            this.fontUnderline = fontInfo.underline;

            stream.safeSkipBytes(2);

            this.tabStop = stream.readBoolean(2);
            this.group = stream.readBoolean(2);
            this.enabled = stream.readBoolean(2);
            this.visible = stream.readBoolean(2);

            if (stream.fileVersion > 630) {
                this.clientEdge = stream.readBoolean(2);
                this.staticEdge = stream.readBoolean(2);
                this.modalFrame = stream.readBoolean(2);
                stream.safeSkipBytes(2);
                this.leftScrollBar = stream.readBoolean(2);
                this.rightAlignedText = stream.readBoolean(2);
                this.rightToLeftReading = stream.readBoolean(2);
                this.border = stream.readBoolean(2);
            }

            this.initializeEvents();
            // Ids already named by initializeEvents keep their names. Ids found only in the stream
            // are added with an empty name.
            Event.updateFromStream(events, stream);
        }
    }

    public Control() {
        events = new HashMap<>();
    }

    /**
     * Reads modifiers and then key, each as a 2-byte unsigned short. Subclasses call this at the
     * point where their own layout places it.
     */
    protected void acceleratorFromStream(DataInputStream stream) throws IOException {
        acceleratorModifiers = stream.readLittleEndianUnsignedShort();
        acceleratorKey = stream.readLittleEndianUnsignedShort();
    }
}

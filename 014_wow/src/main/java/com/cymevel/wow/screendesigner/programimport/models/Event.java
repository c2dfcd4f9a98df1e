package com.cymevel.wow.screendesigner.programimport.models;

import com.cymevel.wow.screendesigner.programimport.io.DataInputStream;

import java.io.IOException;
import java.util.HashMap;

/**
 * An event of a control, with its code and working storage.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class Event {
    public final int id;
    public String name, code, workingStorage;

    public Event(int id, String name) {
        this.id = id;
        this.name = name;
    }

    // Reads a count and then (id, code) pairs. Files after version 630 follow with a second list
    // of (id, working storage) pairs. Ids not yet in the map are added with an empty name.
    public static void updateFromStream(HashMap<Integer, Event> events, DataInputStream stream) throws IOException {
        int events_count;
        int id;

        // This leading unsigned short is read only to move past it.
        stream.readLittleEndianUnsignedShort(); //  Value not used
        events_count = stream.readLittleEndianUnsignedShort();
        for (int i = 0; i < events_count; ++i) {
            id = stream.readLittleEndianUnsignedShort();
            if (!events.containsKey(id)) {
                events.put(id, new Event(id, ""));
            }
            events.get(id).code = Event.getCode(stream);
        }

        if (stream.fileVersion > 630) {
            //  Read the working storage of the events
            events_count = stream.readLittleEndianUnsignedShort();
            for (int i = 0; i < events_count; ++i) {
                id = stream.readLittleEndianUnsignedShort();
                if (!events.containsKey(id)) {
                    events.put(id, new Event(id, ""));
                }
                events.get(id).workingStorage = Event.getCode(stream);
            }
        }
    }

    /**
     * Instantiate and add a new Event to the dictionary
     *
     * @param events The source dictionary
     * @param id     The id of the event
     * @param name   The name of the event
     */
    public static void put(HashMap<Integer, Event> events, int id, String name) {
        // Renaming an existing event keeps its code and working storage.
        if (!events.containsKey(id)) {
            events.put(id, new Event(id, name));
        } else {
            events.get(id).name = name;
        }
    }

    // Every line, including the last, is followed by the platform line separator, and zero lines
    // give an empty string. The 72 characters per line only sets the initial capacity.
    public static String getCode(DataInputStream stream) throws IOException {
        int line_count = stream.readLittleEndianUnsignedShort();

        //  Build the code attribute of the event by concatenating the lines
        //  that read from the stream, using the platform's line separator.
        //  Use a "StringBuilder" in order to optimize string concatenation.
        final String LINE_SEPARATOR = System.lineSeparator();
        StringBuilder codeBuilder = new StringBuilder(72 * line_count);

        for (int i = 0; i < line_count; ++i) {
            codeBuilder.append(stream.readStringWithLength()).append(LINE_SEPARATOR);
        }

        //  Build the string.
        return codeBuilder.toString();
    }

    // Returns the first match in HashMap iteration order, or null if none matches.
    public static Event getEventByName(HashMap<Integer, Event> events, String eventName) {
        for (Event event : events.values()) {
            if (event.name.equals(eventName)) {
                return event;
            }
        }
        return null;
    }
}

package com.cymevel.wow;

/**
 * Marker for the classes of the WOW runtime that share its constants.
 */
public interface WowConstants {
}

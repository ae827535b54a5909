package com.norrilio.gevx2016.activity.exceptions;

/**
 * Thrown when the menu responses hold no items to build the screens from.
 */
public class NoMenuItemsException extends Exception {
    /**
     * The message goes straight to Exception.
     */
    public NoMenuItemsException(String message) {
        super(message);
    }
}

package com.norrilio.gevx2016.search;

/**
 * Thrown for a search view type that has no layout or binder.
 */
public class SearchTypeNotSupportedException extends RuntimeException {

    /**
     * It is unchecked, so callers are not forced to catch it.
     */
    public SearchTypeNotSupportedException(String message) {
        super(message);
    }
}

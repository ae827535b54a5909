package com.norrilio.gevx2016.fragment.callback;

/**
 * A contract for fragments able to navigate between data items.
 */
public interface Navigable {
    /**
     * Goes to the next data item.
     */
    public void next();

    /**
     * Goes to the previous data item.
     */
    public void previous();

}

package com.norrilio.gevx2016.fragment.callback;

/**
 * A contract for fragments whose content can be refreshed.
 */
public interface Refreshable {

    /**
     * Refreshes.
     */
    public void refresh();
}

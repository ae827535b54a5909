package com.norrilio.gevx2016.fragment.callback;

/**
 * Passing false disables the object and true enables it again.
 */
public interface Enableable {
    /**
     * Enables or disables that object.
     */
    public void setEnabled(boolean enabled);
}

/*
 * Base for screen-view reporters: subclasses supply track, a base title and a ScreenTracker, and
 * getScreenTitle combines them.
 */
package com.norrilio.gevx2016.screens;

public abstract class TrackedScreen
{
    protected String detail;

    abstract void track();

    abstract String getBaseTitle();
    abstract ScreenTracker getTracker();

    boolean hasDetail()
    {
        return detail != null;
    }

    /**
     * A non-null detail singularizes the base title and adds " Detail", so base "Speakers" gives
     * "Speaker Detail"; with a null detail it stays "Speakers".
     */
    public String getScreenTitle()
    {
        String postfix = (hasDetail()) ? " Detail" : "";
        String title = (hasDetail()) ? getTracker().singularize(getBaseTitle()): getBaseTitle();

        return title + postfix;
    }
}

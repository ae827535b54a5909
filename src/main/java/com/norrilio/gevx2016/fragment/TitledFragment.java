package com.norrilio.gevx2016.fragment;

/**
 * Page that supplies a title and a subtitle.
 */

public interface TitledFragment {

    /**
     * Title text shown for this page.
     */
    public abstract String getTitle();

    public abstract String getSubtitle();

}

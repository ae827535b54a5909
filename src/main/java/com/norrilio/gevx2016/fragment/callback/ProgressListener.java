package com.norrilio.gevx2016.fragment.callback;

/**
 * The two calls are expected to come in pairs around a single load.
 */
public interface ProgressListener {
    /**
     * Called when load starts.
     */
    public void onLoadStarted();

    /**
     * Called when load finishes.
     */
    public void onLoadFinished();

}

package com.norrilio.gevx2016.fragment.callback;

import android.widget.Button;

/**
 * The action button is expected to live inside the controls that showActions and hideActions
 * toggle.
 */
public interface ActionControls {
    /**
     * Shows action controls.
     */
    public void showActions();

    /**
     * Hides action controls.
     */
    public void hideActions();

    /**
     * Gets action button.
     */
    public Button getActionButton();
}

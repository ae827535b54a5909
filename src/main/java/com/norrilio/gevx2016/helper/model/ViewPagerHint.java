/*
 * Holds two flags saying whether a left hint and a right hint should be shown, set through the
 * constructor or through the setters.
 */
package com.norrilio.gevx2016.helper.model;

import com.norrilio.gevx2016.helpers.JsonHelper;

public class ViewPagerHint {

    private boolean shouldShowLeftHint, shouldShowRightHint;

    public ViewPagerHint(boolean shouldShowLeftHint, boolean shouldShowRightHint) {
        this.shouldShowLeftHint = shouldShowLeftHint;
        this.shouldShowRightHint = shouldShowRightHint;
    }

    public boolean isShouldShowLeftHint() {
        return shouldShowLeftHint;
    }

    public void setShouldShowLeftHint(boolean shouldShowLeftHint) {
        this.shouldShowLeftHint = shouldShowLeftHint;
    }

    public boolean isShouldShowRightHint() {
        return shouldShowRightHint;
    }

    public void setShouldShowRightHint(boolean shouldShowRightHint) {
        this.shouldShowRightHint = shouldShowRightHint;
    }

    @Override
    public String toString() {
        // Prints the object as JSON through the shared JsonHelper instead of the default
        // class-and-hash string, so both flags appear by name.
        return JsonHelper.getInstance().toJson(this);
    }
}

package com.norrilio.gevx2016.menu;

import com.norrilio.gevx2016.privacy.model.PrivateAppResponse;

/**
 * Outcome of the app initialisation (event config, menus, private app), posted on the bus when
 * the initialisation ends.
 */
public class MenuInitResult {

    public enum MenuInitStatus {
        SUCCESS, FAIL, EVENT_NOT_PUBLISHED, MENUS_NOT_PUBLISHED
    }

    /**
     * The status can change after construction through setStatus.
     */
    private MenuInitStatus status;
    private String message;
    private PrivateAppResponse privateApp;

    /**
     * Leaves message null; use the two-argument constructor to carry one.
     */
    public MenuInitResult(MenuInitStatus status) {
        this.status = status;
    }

    public MenuInitResult(MenuInitStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public MenuInitStatus getStatus() {
        return status;
    }

    public void setStatus(MenuInitStatus status) {
        this.status = status;
    }

    public void setPrivateApp(PrivateAppResponse privateApp) {
        this.privateApp = privateApp;
    }
}

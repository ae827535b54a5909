/*
 * Declares the callbacks a login presenter drives on its view: progress, loading, navigation after
 * login and error display.
 */
package com.norrilio.gevx2016.activity.event;

public interface EventContract {

    interface EventView {
        void setProgressVisible(boolean loading);
        void finishLogin();
        void openEventDetail();
        void openAgenda();
        void showLoading();
        void showError(String title, String messageBody);
    }

}

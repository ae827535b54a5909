/*
 * Restores the auth session through the application's AuthService and, once that succeeds, tells
 * the shared header interceptor to attach auth headers. The work is asynchronous, so calls made
 * before onSuccess runs go out without the refreshed headers.
 */
package com.norrilio.gevx2016.helpers;

import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.activity.ProfileActivity;
import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.di.AppComponent;

/** Renews the signed-in user's session so the next profile calls carry a valid user token. */
public class SessionHelper {

    public static void refreshSession(ProfileActivity activity) {
        // The activity's Application must be ActigageApplication, or this cast throws
        // ClassCastException.
        final AppComponent component = ((ActigageApplication) activity.getApplication()).getAppComponent();
        component.getAuthService().restoreSession(new AuthService.AuthCallback() {
            @Override
            public void onSuccess() {
                // Headers are switched on only after a successful restore; a failure leaves the
                // interceptor's setting unchanged.
                component.getHeaderInterceptor().setAuthHeaders(true);
            }

            @Override
            public void onFailure() {
            }
        });
    }
}

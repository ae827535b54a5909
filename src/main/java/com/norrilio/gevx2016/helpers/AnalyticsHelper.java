/*
 * Sends analytics for screen views and user actions to two back ends: a Google Analytics Tracker
 * through the two report methods, and Firebase Analytics through logFirebaseEvent. The two report
 * methods run the same sequence and differ only in the event category they send. Every method
 * takes its analytics client as an argument and keeps no state of its own. When that client is
 * null, a method does nothing beyond logging.
 */
package com.norrilio.gevx2016.helpers;

import android.os.Bundle;

import com.norrilio.gevx2016.common.Validator;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Analytics calls are centralized here.
 */
public class AnalyticsHelper {

    /**
     * Logs the call. With a tracker, it then sets eventAction as the screen name, sends a screen
     * view hit, and sends an event hit with category "ScreenView". The screen name is set first so
     * that both hits carry it.
     */
    public static void sendScreenViewReport(Tracker tracker, String eventAction, String eventLabel) {
        Logger.log("AnalyticsTracker", "sendScreenViewReport() called with:\n tracker instantiated?  = [" +
                (tracker != null) + "]," +
                "  eventAction = [" + eventAction + "], eventLabel = [" + eventLabel + "]");
        if(tracker !=null){
            // "&tid" is the Google Analytics tracking id parameter. It is logged to show which
            // property receives the hits.
            Logger.log("AnalyticsTracker", "id "+ tracker.get("&tid"));
        }
        if (tracker != null) {
            // Set screen name.
            tracker.setScreenName(eventAction);
            // Send a screen view.
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            // The screen name set above stays on the tracker, so this event is tied to the same
            // screen as the screen view just sent.
            tracker.send(new HitBuilders.EventBuilder().setAction(eventAction)
                    .setCategory("ScreenView")
                    .setLabel(eventLabel)
                    .build());
        }
    }

    /**
     * Same sequence as sendScreenViewReport, but the event category is "UserEvent".
     */
    public static void sendUserEventReport(Tracker tracker, String eventAction, String eventLabel) {
        Logger.log("AnalyticsTracker", "sendUserEventReport() called with:\n tracker instantiated?  = [" +
                (tracker != null) + "]," +
                "  eventAction = [" + eventAction + "], eventLabel = [" + eventLabel + "]");
        if(tracker !=null){
            Logger.log("AnalyticsTracker", "id "+ tracker.get("&tid"));
        }
        if (tracker != null) {
            // Set screen name.
            tracker.setScreenName(eventAction);
            // Send a screen view.
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            tracker.send(new HitBuilders.EventBuilder().setAction(eventAction)
                    .setCategory("UserEvent")
                    .setLabel(eventLabel)
                    .build());
        }
    }

    /**
     * Logs a Firebase event only when the client is non-null and both eventName and screenName are
     * non-blank. Otherwise it returns, having at most written a log line.
     */
    public static void logFirebaseEvent(FirebaseAnalytics firebaseAnalytics, String eventName,
                                        AnalyticsEventType eventType,
                                        String screenName, String screenObject) {

        if (!Validator.isNull(firebaseAnalytics)) {

            Logger.log("AnalyticsTracker", "logFireBaseEvent() called with:\n Firebase Analytics instantiated?  = [" +
                    (firebaseAnalytics != null) + "]," +
                    " Firebase Analytics Instance ID = ["+ firebaseAnalytics.getAppInstanceId() +"]," +
                    "  eventAction = [" + screenName + "], eventLabel = [" + screenObject + "]");

            if (!Validator.isBlank(eventName) && !Validator.isBlank(screenName)) {
                Bundle params = new Bundle();
                // Spaces become underscores, so "Open Session" gives "Open_Session". The same
                // rewritten name goes into the user property below.
                params.putString("act_event_name", eventName.replaceAll(" ", "_"));
                params.putString("act_screen_name", screenName);

                if( !Validator.isBlank(screenObject)){
                    // Joins screen and object, so "Agenda" and "Keynote" give "Agenda > Keynote".
                    // The parameter is left out when screenObject is blank.
                    params.putString("act_screen_object_name", screenName + " > " + screenObject);
                }
                // Unlike the bundle, these user properties stay set on the client, so they also
                // apply to events logged later.
                firebaseAnalytics.setUserProperty("act_event_name", eventName.replaceAll(" ", "_"));
                firebaseAnalytics.setUserProperty("act_screen_name", screenName);

                firebaseAnalytics.logEvent(eventType.getEventType(), params);
            }
        }
    }
}

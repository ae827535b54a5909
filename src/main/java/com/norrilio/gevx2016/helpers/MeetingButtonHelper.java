package com.norrilio.gevx2016.helpers;

import com.norrilio.gevx2016.widget.HelloMeetingButton;

/** Puts a freshly bound meeting button in its idle state: label shown, spinner hidden. */
public class MeetingButtonHelper {

    public static void setup(HelloMeetingButton button) {
        // Only the loading state is reset here, and all other button state is left as it was.
        button.setLoading(false);
    }
}

package com.norrilio.gevx2016.content;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** The "myticket" link is routed to the placeholder (MenuLinkFragments); nothing opens TicketFragment. */
public class TicketTest extends ContentAppTest {

    @Test
    public void myTicketLinkShowsThePlaceholder() throws Exception {
        Activity main = startMain();
        openMore(main, "My Ticket");
        waitUntil(() -> screenText(main)
                .contains("This feature is not available in this version of the app."));
        // The placeholder replaces the ticket screen, so the upper-case ticket title must not
        // appear.
        assertTrue(!screenText(main).contains("MY TICKET"));
    }
}

/*
 * Opens the social feed from the More menu and checks that the backend's posts are listed, with
 * the day-two post above the day-one post.
 */
package com.norrilio.gevx2016.content;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** The Twitter feed link shows the collection's tweets (Twitter-kit stand-in, stubs/data/tweets.json). */
public class TwitterFeedTest extends ContentAppTest {

    @Test
    public void feedLinkShowsTheCollectionTimeline() throws Exception {
        Activity main = startMain();
        openMore(main, "Social Feed");
        // Waiting for one post's text ensures the timeline has loaded before the order is
        // compared.
        waitUntil(() -> screenText(main).contains("Registration is open at the main lobby."));
        String screen = screenText(main);
        assertTrue(screen.contains("Social Feed"));
        assertTrue(screen.indexOf("Day two opens with the keynote in Hall A.")
                < screen.indexOf("Thanks to all speakers and attendees of day one."));
    }
}

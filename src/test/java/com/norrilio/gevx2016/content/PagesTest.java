/*
 * Each test starts the app with startMain and opens a More entry, then checks what the web view's
 * shadow last loaded and what the server was asked for. The link tests call the WebViewClient
 * directly rather than touching the page: onPageFinished marks the page loaded, and
 * shouldOverrideUrlLoading's result tells whether the app took over the link.
 */
package com.norrilio.gevx2016.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norrilio.gevx2016.activity.InAppBrowserActivity;
import com.norrilio.gevx2016.common.Constants;

import org.junit.Test;

/** Pages and web links, documents, links inside a page. */
public class PagesTest extends ContentAppTest {

    /** Opens More > About and waits until the page HTML from the server is in the web view. */
    private static WebView openAbout(Activity main) {
        openMore(main, "About");
        // The web view may not exist yet, so it is looked up again on each pass. await keeps the
        // looper clock running while the page request completes.
        await(() -> webView(main) != null && shadowOf(webView(main)).getLastLoadDataWithBaseURL() != null);
        return webView(main);
    }

    @Test
    public void pageLinkShowsThePageFromTheServer() throws Exception {
        Activity main = startMain();
        WebView web = openAbout(main);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Two days of talks"));
        assertTrue(screenText(main).contains("ABOUT THE CONFERENCE"));
        assertTrue(requested("GET", "pages/pg1"));
    }

    @Test
    public void webLinkLoadsTheUrlTheServerGivesForIt() throws Exception {
        Activity main = startMain();
        openMore(main, "Programme Book");
        // The loaded URL is the one the weburls request returned (base URL plus html/pg2), not the
        // link's own entry.
        waitUntil(() -> webView(main) != null
                && (backend.baseUrl() + "html/pg2").equals(shadowOf(webView(main)).getLastLoadedUrl()));
        assertTrue(requested("GET", "weburls/w2"));
    }

    @Test
    public void documentLinkOpensThroughTheDocumentViewer() throws Exception {
        Activity main = startMain();
        openMore(main, "Information");
        tap(main, "Delegate Guide");
        String url = startedIntent(main, InAppBrowserActivity.class).getStringExtra("extra.url");
        // The PDF address is prefixed with the document viewer's URL prefix, so the browser opens
        // it through the viewer.
        assertEquals(Constants.docViewerUrlPrefix + backend.baseUrl() + "docs/guide.pdf", url);
        // follow starts the intent checked above, so browser is the in-app browser activity.
        Activity browser = follow(main);
        assertEquals(url, shadowOf(find(browser.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void platformLinkInAPageOpensThatScreen() throws Exception {
        Activity main = startMain();
        WebView web = openAbout(main);
        String href = "https://eventplatform.example/events/1/sessions/s1";
        // Marks the page as loaded first; the next test shows that links before this point are
        // left to the web view.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(href));
        // True means the app handled the link. Main then switches to the session screen, and no
        // new activity starts.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, href));
        waitUntil(() -> screenText(main).contains("OPENING KEYNOTE: PRACTICE THAT LASTS"));
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void outsideLinkOpensTheInAppBrowserOnceThePageHasLoaded() throws Exception {
        Activity main = startMain();
        WebView web = openAbout(main);
        String href = "https://www.example.com/visit";
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(href));
        WebViewClient client = shadowOf(web).getWebViewClient();
        // before the page has finished loading, the web view follows the link itself
        assertFalse(client.shouldOverrideUrlLoading(web, href));
        assertNull(shadowOf(main).peekNextStartedActivity());
        // Once the page has finished, the same link is taken over and opens the in-app browser.
        client.onPageFinished(web, null);
        assertTrue(client.shouldOverrideUrlLoading(web, href));
        assertEquals(href, startedIntent(main, InAppBrowserActivity.class).getStringExtra("extra.url"));
    }
}

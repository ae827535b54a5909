/*
 * Hosts one WebView that loads the URL passed in the launching intent and hides its progress bar
 * once a page finishes. The close button and back at the start of page history both leave through
 * close(), which pairs finish() with a slide-down transition.
 */
package com.norrilio.gevx2016.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.norrilio.gevx2016.common.ThemeManager;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Shows the web page of the "extra.url" extra inside the app; links open in the same view and
 * back walks the page history before closing.
 */
public class InAppBrowserActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate; onBackPressed reads it to walk the page history.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_browser);
        ThemeManager.getInstance().applyBackgroundColor(findViewById(R.id.toolbar), ThemeManager.ColorRole.Primary);
        final ProgressBar progress = (ProgressBar) findViewById(R.id.progress_bar);
        ((ImageView) findViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        webView = (WebView) findViewById(R.id.web_view);
        // JavaScript and DOM storage are turned on so script-driven pages and pages that keep data
        // in web storage work inside the view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is shown below 100 and removed from layout at 100; for example 40 shows
                // it and 100 hides it.
                progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        String url = getIntent().getStringExtra("extra.url");
        // Without the extra nothing is loaded and the view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            close();
        }
    }

    private void close() {
        // The transition is set right after finish(), so this screen slides down while the one
        // beneath stays put.
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }
}

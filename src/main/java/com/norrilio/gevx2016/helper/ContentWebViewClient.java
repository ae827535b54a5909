/*
 * WebViewClient for in-app content pages. It fades a progress bar in when a page starts loading
 * and out when it finishes. Once the first page has finished, it routes taps: tel and mailto links
 * go to outside apps, platform links open a fragment inside the parent BaseContentFragment, and
 * other valid URLs open in an in-app browser. On an SSL error it shows a dialog and lets the user
 * proceed or cancel. The pageLoaded flag, set in onPageFinished and read in
 * shouldOverrideUrlLoading, is the only state shared between the callbacks.
 */
package com.norrilio.gevx2016.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.support.v4.app.Fragment;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.path.android.jobqueue.JobManager;
import com.norrilio.gevx2016.agenda.presenter.AgendaPresenter;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.LinkFragment;
import com.norrilio.gevx2016.fragment.MenuFragmentPair;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helpers.UrlUtils;
import com.norrilio.gevx2016.screens.ResourceEventJob;
import com.google.android.gms.analytics.Tracker;

import java.lang.ref.WeakReference;

public class ContentWebViewClient extends WebViewClient {

    private Context context;
    private EventManager linkHandler;
    /**
     * Held weakly so this client, which lives as long as its WebView, does not keep a removed
     * fragment alive.
     */
    private WeakReference<Fragment> fragmentRef;
    private JobManager eventBus;
    private AgendaPresenter agendaItem;
    private ProgressBar progressBar;
    private Tracker tracker;
    private LinkFragment.AnalyticsMode linkPolicy;
    /**
     * Constructor for link pages; it supplies the progress bar and the link policy, while
     * agendaItem stays null.
     */
    public ContentWebViewClient(Context context, EventManager linkHandler, Tracker tracker, JobManager eventBus, Fragment fragment, ProgressBar progressBar, LinkFragment.AnalyticsMode linkPolicy){

        this.context = context;
        this.linkHandler = linkHandler;
        this.fragmentRef = new WeakReference<>(fragment);
        this.eventBus = eventBus;
        this.progressBar = progressBar;
        this.tracker = tracker;
        this.linkPolicy = linkPolicy;
    }

    /**
     * Agenda constructor; progressBar stays null, so setProgressVisible does nothing, and
     * linkPolicy stays null, so the ALLOW check never passes and no ResourceEventJob is queued.
     */
    public ContentWebViewClient(Context context, EventManager linkHandler, Tracker tracker, JobManager eventBus, Fragment fragment, AgendaPresenter agendaItem){

        this.context = context;
        this.linkHandler = linkHandler;
        this.fragmentRef = new WeakReference<>(fragment);
        this.agendaItem = agendaItem;
        this.eventBus = eventBus;
        this.tracker = tracker;
    }

    /**
     * False until the first onPageFinished; until then every URL returns false, so redirects
     * during the initial load stay inside the WebView.
     */
    private boolean pageLoaded = false;


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        setProgressVisible(true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        final WeakReference<Fragment> fRef = fragmentRef;



        if(pageLoaded){
            Fragment fragment = fRef.get();
            // Checks run in order: tel, then mailto, then platform links, then general URLs. A tel
            // or mailto link therefore never reaches the in-app browser branch.
            if(url.startsWith("tel:")) {
                fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                return true;
            }else if(url.startsWith("mailto:")){
                fragment.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
                return true;
            }else if(MenuLinkFragments.isPlatformLink(url)){

               // Resolves the link against the current event id into a menu item and the fragment
               // to show; the result may be null.
               MenuFragmentPair menuItem = MenuLinkFragments.fromUrl(linkHandler.getEventId(),url);
               Fragment parentFragment = fragment.getParentFragment();
               // Only a BaseContentFragment parent can show the page; with any other parent the
               // link is still consumed by returning true, but nothing opens.
               if(parentFragment instanceof BaseContentFragment){

                   // The analytics job is queued only when the whole chain down to resourceName is
                   // present and the policy is ALLOW; it runs in the background and does not delay
                   // navigation.
                   if(menuItem!=null && menuItem.getMenuItem()!=null && menuItem.getMenuItem().getLink()!=null && menuItem.getMenuItem().getLink().resourceName!=null  && linkPolicy == LinkFragment.AnalyticsMode.ALLOW){
                       eventBus.addJobInBackground(new ResourceEventJob(menuItem.getMenuItem().getLink().resourceName, menuItem.getMenuItem().getLink().id));
                   }


                   if(menuItem!=null){
                       ((BaseContentFragment)parentFragment).showFragment(menuItem.getFragment(), true);
                   }
               }

                return true;
            }else if(UrlUtils.isImageUrl(url) || URLUtil.isValidUrl(url)){
                if(fragment.getActivity() == null){
                    return false;
                }
                UrlUtils.openInAppBrowser(fragment.getActivity(), url);
                return true;
            }

        }

        // Returning false lets the WebView load the URL normally; this covers links before the
        // first load finishes and URLs no branch accepts.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        setProgressVisible(false);
        // Set after the first finished page and never reset, so later loads are also routed
        // through shouldOverrideUrlLoading.
        pageLoaded = true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError error) {


        // Casts the context to Activity. When that activity is finishing, no dialog is shown and
        // the handler is neither told to proceed nor to cancel.
        if (!((Activity) context).isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            AlertDialog alertDialog = builder.create();
            // Default text for primary errors not listed in the switch.
            String message = "SSL Certificate error.";
            switch (error.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;
            }
            // For an expired certificate this reads "The certificate has expired. Do you want to
            // continue anyway?"
            message += " Do you want to continue anyway?";

            alertDialog.setTitle("SSL Certificate Error");
            alertDialog.setMessage(message);
            // Touching outside cannot dismiss the dialog, so the user has to choose OK or Cancel.
            alertDialog.setCanceledOnTouchOutside(false);
            // Button colours are set in onShow because an AlertDialog's buttons exist only once
            // the dialog is shown.
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                }
            });
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // proceed lets the page load despite the certificate error, and cancel stops
                    // the load; each press answers the handler once.
                    handler.proceed();
                }
            });
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            alertDialog.show();
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    /**
     * Fade of 1000 ms in either direction; a null progressBar, as with the agenda constructor,
     * makes this a no-op.
     */
    private void setProgressVisible(boolean visible) {
        if(progressBar != null){
            if( !visible ) {
                Animation fadeOut = new AlphaAnimation(1, 0);
                fadeOut.setDuration( 1000 );
                // fillAfter keeps the bar at zero alpha after fading out, since the animation
                // alone does not change the view's visibility; fade-in has no fillAfter, so the
                // bar returns to its normal alpha.
                fadeOut.setFillAfter( true );
                progressBar.startAnimation( fadeOut );
            } else {
                Animation fadeIn = new AlphaAnimation(0,1);
                fadeIn.setDuration( 1000 );
                progressBar.startAnimation( fadeIn );
            }
        }

    }
}

/*
 * URL helpers for links shown in the app. They wrap HTML fragments, add a missing scheme, and
 * classify links by file extension. They also build document-viewer links for menu items and open
 * links in InAppBrowserActivity.
 */
package com.norrilio.gevx2016.helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;

import com.norrilio.gevx2016.activity.InAppBrowserActivity;
import com.norrilio.gevx2016.common.Constants;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.model.MenuItem;

import java.util.ArrayList;

import sg.org.isca.isca_practitioners_conference.R;

public class UrlUtils {



    public static String wrapHtml(String html) {
        String result;
        // "<p>x</p>" becomes "<html><body> <p>x</p> </body></html>", with a space on each side of
        // the fragment.
        result = String.format("%s %s %s", "<html><body>", html, "</body></html>");
        return result;
    }

    public static boolean isNotWebLink(String link){
        // A substring test: any link containing "http" anywhere counts as web, and a null link
        // throws.
        return !link.contains("http");
    }

    public static String normalizeUrl(String address){
        if(Validator.isBlank(address)){
            return null;
        }else if(URLUtil.isHttpUrl(address) || URLUtil.isHttpsUrl(address)){
            return address;
        } else {
            return "http://" + address;
        }
    }


    public static ArrayList<String> getDocumentExtensions(){
        // A new list is built on each call, so a caller may change it without affecting later
        // calls.
        ArrayList<String> exts = new ArrayList<String>();
        exts.add("pdf");
        exts.add("ppt");
        exts.add("doc");
        exts.add("docx");

        return exts;
    }

    public static ArrayList<String> getImageExtensions(){
        ArrayList<String> exts = new ArrayList<String>();
        exts.add("png");
        exts.add("jpeg");
        exts.add("jpg");
        exts.add("gif");

        return exts;
    }


    public static boolean isDocumentUrl(String url){
        // The extension is the text after the last dot. With no dot, lastIndexOf gives -1 and the
        // whole url is used.
        String ext = url.substring(url.lastIndexOf(".") + 1);

        if(!Validator.isBlank(ext) && ext.contains("?")){
            // "a/b.pdf?x=1" is cut to "pdf". The match against the list is case-sensitive, so
            // "PDF" is not found.
            ext = ext.substring(0, ext.indexOf("?"));
        }
        return getDocumentExtensions().contains(ext);
    }

    public static boolean isWebUrl(String url){
        // True when the url contains Constants.docViewerUrlPrefix anywhere.
        return url.contains(Constants.docViewerUrlPrefix);
    }



    public static String getMenuItemUrl(MenuItem item){
        String url = "";
        if(item==null||item.getLink()==null){
            return url;
        }
        // Only a link whose resourceName is "web" in any case, and whose url has a document
        // extension, gets the viewer prefix. Everything else returns "".
        if(!Validator.isBlank(item.getLink().resourceName)
                && item.getLink().resourceName.equalsIgnoreCase("web")
                && !Validator.isBlank(item.getLink().url)
                && isDocumentUrl(item.getLink().url)){
            url = Constants.docViewerUrlPrefix + item.getLink().url;

        }
        return url;
    }

    public static boolean isImageUrl(String url){
        // No query stripping happens here, so "x.png?v=2" yields "png?v=2" and is not matched.
        String ext = url.substring(url.lastIndexOf(".") + 1);

        return getImageExtensions().contains(ext);
    }

    public static void openInAppBrowser(Activity context, String link) {
        Intent intent = new Intent(context, InAppBrowserActivity.class);
        // The link goes in under the "extra.url" key after a round trip through Uri.parse.
        intent.putExtra("extra.url", Uri.parse(link).toString());
        context.startActivity(intent);
        // Called right after startActivity so the slide_up animation applies to this transition.
        context.overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    public static String getOrigin(String url) {
        try {
            return url.substring(0, url.indexOf("/", url.indexOf("/") + 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A url with no "/" after the host makes substring throw, and the url is returned
        // unchanged.
        return url;
    }

}

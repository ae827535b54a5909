/*
 * Provides static helpers for string checks, screen and view measurement, color alpha scaling,
 * package lookup, and schedule-based visibility of menu and featured items, plus one progress
 * dialog per instance tied to an activity. The visibility checks parse schedule strings with
 * AppDateUtils and convert them and the current time to whole epoch seconds through
 * toEpochSeconds. They treat the publish time as inclusive and the unpublish time as exclusive.
 * Instance state is only the activity and its progress dialog, both set in the one-argument
 * constructor. The no-argument constructor leaves both null, so dismissProgress then does nothing.
 */
package com.norrilio.gevx2016.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.WindowManager;
import android.widget.Button;

import com.norrilio.gevx2016.AppConfigHolder.VisibilityLookup.Visibility;
import com.norrilio.gevx2016.AppConfigHolder.VisibilityLookup;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.model.FeaturedItem;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.helpers.AppDateUtils;
import com.norrilio.gevx2016.helpers.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class UiUtils {
    private Activity activity = null;
    private ProgressDialog progressDialog = null;
    /**
     * The quoted 'Z' matches a literal character, not a zone offset, so these formatters use the
     * default time zone. Both are shared statics, and SimpleDateFormat keeps mutable parse state,
     * so use from several threads needs outside synchronization.
     */
    @SuppressLint("SimpleDateFormat")
    static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    // Same format without zero padding for month and day
    @SuppressLint("SimpleDateFormat")
    static SimpleDateFormat unpaddedDateFormat = new SimpleDateFormat("yyyy-M-d'T'HH:mm:ss.SSS'Z'");


    public UiUtils() {
        super();
    }

    /**
     * A null activity leaves both fields null, and the instance then behaves like one from the
     * no-argument constructor.
     */
    public UiUtils(Activity activity) {
        super();

        if (null != activity) {
            this.activity = activity;

            if (null == progressDialog) {
                progressDialog = new ProgressDialog(this.activity);
            }
            // The dialog is not cancelable, so the back key does not close it by default; the key
            // listener below handles that case instead.
            progressDialog.setCancelable(false);
            progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismissProgress();
                    }
                    // Returning false leaves the key event unconsumed, so other handling of the
                    // back key still runs after the dialog is dismissed.
                    return false;
                }
            });
        }

    }

    /**
     * Only null and length zero count as empty, so " " is non-empty here, unlike
     * Validator.isBlank, which trims first.
     */
    public static boolean isEmptyString(String value) {
        if ((null != value) && (value.length() > 0))
            return false;
        else
            return true;
    }

    /**
     * Two empty or null strings give false even though they match, because both must be non-empty
     * before equals is checked.
     */
    public static boolean isSameNonEmpty(String a, String b) {
        if ((false == UiUtils.isEmptyString(a)) && (false == UiUtils.isEmptyString(b)) && a.equals(b)) {
            return true;
        }
        return false;
    }


    public void dismissProgress() {
        // The activity check also guards progressDialog, because the constructor sets both
        // together. Skipping a finishing activity avoids touching a dialog whose window is being
        // torn down.
        if ((null != activity) && (true != activity.isFinishing())) {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        }
    }

    /**
     * Returns the screen width
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        return width;
    }

    /**
     * Returns the view height.
     */
    public static int measureViewHeight(Context context, View view) {
        // The width is an upper bound (AT_MOST) and the height is UNSPECIFIED, so the result is
        // the height the view needs when wrapped to at most the screen width.
        int width = getScreenWidth(context);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * Returns true if the menu item is visible based on its status and schedule.
     */
    public static boolean isMenuItemVisible(MenuItem menuItem) {
        boolean isVisible = true;
        // getStatus must not return null, or equalsIgnoreCase throws; the match ignores case, so
        // "DRAFT" also counts.
        if (menuItem.getStatus().equalsIgnoreCase("draft")) {
            // A draft item stays visible only when the looked-up entry's visibility is PRIVATE;
            // any other visibility hides it.
            if (VisibilityLookup.VisibilityEntry.find("isca_pc_conf_2019").visibility != Visibility.PRIVATE) {
                isVisible = false;
            }
        } else if (menuItem.getScheduledPublishDateTime() != null && menuItem.getScheduledUnpublishDateTime() != null) {
            Date scheduledPublish = AppDateUtils.parseDate(menuItem.getScheduledPublishDateTime());
            Date scheduledUnPublish = AppDateUtils.parseDate(menuItem.getScheduledUnpublishDateTime());
            // If either string fails to parse, the window is skipped and the item stays visible.
            if (!Validator.isNull(scheduledPublish) && !Validator.isNull(scheduledUnPublish)) {
                long scheduledPublishEpoch = toEpochSeconds(scheduledPublish);
                long scheduledUnPublishEpoch = toEpochSeconds(scheduledUnPublish);
                Date todaysDate = AppDateUtils.now();
                // Publish 10:00:00, unpublish 12:00:00: at 09:59:59 the item is hidden, at
                // 10:00:00 it is shown, and at 12:00:00 it is hidden again.
                if (toEpochSeconds(todaysDate) < scheduledPublishEpoch || toEpochSeconds(todaysDate) >= scheduledUnPublishEpoch) {
                    isVisible = false;
                }
            }
        } else {
            // Reached only for a non-draft item missing at least one schedule date; the item is
            // visible and the log records that.
            Logger.log("MENU_VISI", "menu: " + menuItem.getName() + " true");
        }
        return isVisible;
    }

    /**
     * Returns true if the current time falls within the featured item's schedule.
     */
    private static boolean isWithinSchedule(FeaturedItem featuredItem) {
        boolean result = true;
        // With both strings empty, no parsing happens and the item counts as in schedule.
        // Otherwise either bound may be given alone.
        if (!(isEmptyString(featuredItem.getScheduledPublishDateTime()) && isEmptyString(featuredItem.getScheduledUnpublishDateTime()))) {
            Date scheduledPublish = null;
            // The epochs start at 0 and are set only when their date parses; each branch below
            // reads only the epoch of a date it has checked as non-null.
            long scheduledPublishEpoch = 0;

            Date scheduledUnPublish = null;
            long scheduledUnPublishEpoch = 0;
            if (!isEmptyString(featuredItem.getScheduledPublishDateTime())) {
                scheduledPublish = AppDateUtils.parseDate(featuredItem.getScheduledPublishDateTime());
                if (!Validator.isNull(scheduledPublish)) {
                    scheduledPublishEpoch = toEpochSeconds(scheduledPublish);
                }
            }
            if (!isEmptyString(featuredItem.getScheduledUnpublishDateTime())) {
                scheduledUnPublish = AppDateUtils.parseDate(featuredItem.getScheduledUnpublishDateTime());
                if (!Validator.isNull(scheduledUnPublish)) {
                    scheduledUnPublishEpoch = toEpochSeconds(scheduledUnPublish);
                }
            }

            Date todaysDate = AppDateUtils.now();
            if (Validator.isNull(scheduledPublish) && !Validator.isNull(scheduledUnPublish)) {
                //unpublished date is present, but published date is null i.e unpublish is set
                if (toEpochSeconds(todaysDate) >= scheduledUnPublishEpoch) {
                    result = false;
                }
            } else if (!Validator.isNull(scheduledPublish) && Validator.isNull(scheduledUnPublish)) {
                //publish is set, but unpublishDate is null
                if (!(toEpochSeconds(todaysDate) >= scheduledPublishEpoch)) {
                    // The publish bound is inclusive: with publish at 10:00:00, the item is in
                    // schedule from exactly 10:00:00.
                    result = false;
                }
            } else {
                //publish date and unpublish date are set.
                if (toEpochSeconds(todaysDate) < scheduledPublishEpoch || toEpochSeconds(todaysDate) >= scheduledUnPublishEpoch) {
                    // With both bounds set, the window is half-open [publish, unpublish), matching
                    // isMenuItemVisible.
                    result = false;
                }
            }

        } else {
            result = true;
        }

        return result;
    }

    /**
     * Returns the featured items visibility.
     */
    public static boolean isFeaturedItemVisible(FeaturedItem featuredItem) {

        // A null item returns false before isWithinSchedule runs, because && short-circuits.
        if (!Validator.isNull(featuredItem) && isWithinSchedule(featuredItem)) {
            return true;
        }
        return false;
    }



    private static long toEpochSeconds(Date date) {
        // Milliseconds are truncated, so 1999 ms becomes 1 s, and two instants within the same
        // second compare equal in the schedule checks.
        return TimeUnit.MILLISECONDS.toSeconds(date.getTime());
    }

    public static boolean isPackageInstalled(Context context, String applicationPackage) {
        final PackageManager packageManager = context.getPackageManager();
        boolean bPackageInstalled = true;
        try {
            // The GET_ACTIVITIES flag only widens what is returned. Whether the package is
            // installed is decided only by whether NameNotFoundException is thrown.
            packageManager.getPackageInfo(applicationPackage, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            bPackageInstalled = false;
        }
        return bPackageInstalled;
    }

    public static int withAlpha(int color, float ratio) {
        int newColor = 0;
        // Only alpha is scaled; RGB is kept. For example, 0xFF112233 with ratio 0.5 gives
        // round(127.5) = 128, so 0x80112233. A ratio in 0..1 keeps alpha within 0..255.
        int alpha = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        newColor = Color.argb(alpha, r, g, b);
        return newColor;
    }

    /**
     * Displays a messaging unavailable dialog.
     */
    public static void showMessagingUnavailableDialog(Context context) {
        // The feature name in the message comes from the tab title that MenuManager holds for
        // MESSAGING, so a renamed tab shows its new name.
        String msg = "The " + MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.MESSAGING) + " feature is available only after the event has been Published.";
        AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage(msg)
                .setNegativeButton("Dismiss", null).create();

        alertDialog.setCanceledOnTouchOutside(false);
        // The button is looked up in onShow because an AlertDialog's buttons are only available
        // once the dialog has been created and shown.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button negativeBtn = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeBtn.setTextColor(Color.BLACK);
            }
        });

        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public static int[] getScreenSize(Context context) {
        // Index 0 holds the width and index 1 the height, in pixels. Each fallback below runs only
        // while either value is still zero.
        int screenSize[] = {0, 0};

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display windowDisplay = windowManager.getDefaultDisplay();
        Point size = new Point();

        windowDisplay.getSize(size);
        screenSize[0] = size.x;
        screenSize[1] = size.y;

        if (!isNonZeroSize(screenSize)) {
            // Fallback: read the size from the display metrics
            DisplayMetrics displaymetrics = new DisplayMetrics();
            windowDisplay.getMetrics(displaymetrics);

            screenSize[0] = displaymetrics.widthPixels;
            screenSize[1] = displaymetrics.heightPixels;
        }

        if (!isNonZeroSize(screenSize)) {
            // Second fallback: deprecated display width and height
            screenSize[0] = windowDisplay.getWidth();
            screenSize[1] = windowDisplay.getHeight();
        }

        return screenSize;
    }

    private static boolean isNonZeroSize(int[] screenSize) {
        // Both dimensions must be non-zero, so a zero width or a zero height alone triggers the
        // next fallback.
        return (screenSize[0] != 0) && (screenSize[1] != 0);
    }
}

/*
 * Holds the event's colour configuration and applies it to views, text, the status bar and privacy
 * styles. The config comes from CachePrefs or, if none is stored, from a default built from colour
 * resources; applyDefaultOnNull then fills any gaps, and init must run before getInstance.
 * getColor parses each role's hex string once and caches the int, while the apply methods parse
 * the config strings on every call. After setEventConfig, call resetColorCache so that getColor
 * sees the new colours.
 */
package com.norrilio.gevx2016.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilio.gevx2016.AppConfigHolder;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.model.EventDetail;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.privacy.model.Styles;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Retrieves the app's color theme from the {@link CachePrefs}.
 * If not set, loads default theme
 */
@SuppressWarnings("ALL")
public class ThemeManager {

    /**
     * Replaced on every init call.
     */
    private static ThemeManager instance;
    private EventDetail config;

    /**
     * Parsed colours cached per role on first use by getColor. Primary and Base share one slot,
     * and PrimaryDark and BaseDark share another.
     */
    private Integer cachedBaseColor;
    private Integer cachedSecondaryColor;
    private Integer cachedPrimaryDarkColor;
    private Integer cachedSubduedGreyColor;

    /**
     * config is still null at this point, so getEventConfig reads CachePrefs or falls back to the
     * resource default; applyDefaultOnNull then fills any missing fields.
     */
    private ThemeManager(Context context) {
        // Get event config
        config = getEventConfig(context);
        // Apply defaults if anything is missing
        config.applyDefaultOnNull(context);
    }

    /**
     * Unlike UIConfigManager.init, each call builds a new instance, which rereads the stored
     * config and starts with an empty colour cache.
     */
    public static void init(Context context) {
        instance = new ThemeManager(context);
    }

    /**
     * Throws until init has run.
     */
    public static ThemeManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Make sure to call ThemeManager.populateMainMenuItems() before using ThemeManager");
        }

        return instance;
    }

    public void applyBackgroundColors(List<ThemedView> themedViews) {
        if (themedViews != null) {
            for (ThemedView v : themedViews) {
                applyBackgroundColor(v.getView(), v.getColor());
            }
        }
    }

    public void applyTextColors(List<ThemedView> themedViews) {
        if (themedViews != null) {
            for (ThemedView v : themedViews) {
                View view = v.getView();
                if (view instanceof TextView) {
                    applyTextColor((TextView) view, v.getColor());
                }
            }
        }
    }

    /**
     * Scales red, green and blue to 80%, truncating, and keeps alpha. #FF8040 becomes 0xFFCC6633,
     * since 255, 128 and 64 become 204, 102 and 51. Color.parseColor throws
     * IllegalArgumentException on an unparsable string.
     */
    public int darkenColor(String colorStr) {
        int color = Color.parseColor(colorStr);
        int dark_color = Color.argb((color >> 24) & 0xFF, (int) (((color >> 16) & 0xFF) * 0.8), (int) (((color >> 8) & 0xFF) * 0.8),
                (int) ((color >> 0 & 0xFF) * 0.8));

        return dark_color;

    }

    /**
     * Does nothing while config is null.
     */
    public void applyStatusBarColor(Window window, boolean useDarkVersion) {
        if (config != null) {
            applyStatusBarColor(window, config.getBaseColour(), useDarkVersion);
        }
    }

    /**
     * Uses the base colour of the config passed in, not the stored one.
     */
    public void applyStatusBarColor(Window window, EventDetail config, boolean useDarkVersion) {
        applyStatusBarColor(window, config.getBaseColour(), useDarkVersion);
    }

    public void applyStatusBarColor(Window window, String baseColor, boolean useDarkVersion) {
        Logger.log("STATUS_COLOR", "applyStatusBarColor: " + baseColor);
        // Below API 21 the window is left untouched, because setStatusBarColor was added in API
        // 21.
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // When isConferenceBrand() is true, the colour is parsed from conferenceBrandName(),
            // and both baseColor and useDarkVersion are ignored.
            if(AppConfigHolder.BrandLookup.isConferenceBrand()){
                window.setStatusBarColor(Color.parseColor(AppConfigHolder.BrandLookup.conferenceBrandName()));
            } else if (useDarkVersion) {
                window.setStatusBarColor(darkenColor(baseColor));
            } else {
                window.setStatusBarColor(Color.parseColor(baseColor));
            }
        }
    }

    public String getBaseColour() {
        return config.getBaseColour();
    }

    /**
     * Scales the existing alpha with rounding and leaves RGB unchanged: alpha 255 with 0.5 gives
     * 128.
     */
    public static int withAlpha(int baseColor, float alpha) {
        int a = Math.round(Color.alpha(baseColor) * alpha);
        int r = Color.red(baseColor);
        int g = Color.green(baseColor);
        int b = Color.blue(baseColor);
        return Color.argb(a, r, g, b);
    }

    /**
     * TRANSPARENT and WhiteTran20 have no case here and return 0, which is fully transparent
     * black.
     */
    public int getColor(ColorRole colorRole) {
        int color = 0;
        switch (colorRole) {
            case Primary:
                if (cachedBaseColor == null) {
                    cachedBaseColor = Color.parseColor(config.getBaseColour());
                }
                color = cachedBaseColor;
                break;
            case Secondary:
                if (cachedSecondaryColor == null) {
                    cachedSecondaryColor = Color.parseColor(config.getSecondaryColour());
                }
                color = cachedSecondaryColor;
                break;
            // Both dark roles darken getPrimaryColour and share one cache slot.
            case PrimaryDark:
                if (cachedPrimaryDarkColor == null) {
                    cachedPrimaryDarkColor = darkenColor(config.getPrimaryColour());
                }
                color = cachedPrimaryDarkColor;
                break;
            case Base:
                if (cachedBaseColor == null) {
                    cachedBaseColor = Color.parseColor(config.getBaseColour());
                }
                color = cachedBaseColor;
                break;
            case BaseDark:
                if (cachedPrimaryDarkColor == null) {
                    cachedPrimaryDarkColor = darkenColor(config.getPrimaryColour());
                }
                color = cachedPrimaryDarkColor;
                break;
            case White:
                color = Color.WHITE;
                break;
            case SUBDUED_GREY:
                if (cachedSubduedGreyColor == null) {
                    cachedSubduedGreyColor = Color.parseColor("#8F8F8F");
                }
                color = cachedSubduedGreyColor;
                break;
            case BLACK:
                color = Color.BLACK;
                break;
        }

        return color;
    }

    /**
     * Drops alpha and prints six hex digits: 0x80FF0000 gives #FF0000, and 0 gives #000000.
     */
    public String getColorHex(ColorRole colorRole) {
        int color = getColor(colorRole);
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /**
     * Parses the config strings on each call instead of using the getColor cache, so changes from
     * setEventConfig show at once. SUBDUED_GREY and TRANSPARENT leave the view unchanged, and
     * BaseDark here darkens the base colour.
     */
    public void applyBackgroundColor(View view, ColorRole colorRole) {
        if (view != null) {
            switch (colorRole) {
                case Primary:
                    view.setBackgroundColor(Color.parseColor(config.getBaseColour()));
                    break;
                case Secondary:
                    view.setBackgroundColor(Color.parseColor(config.getSecondaryColour()));
                    break;
                case PrimaryDark:
                    view.setBackgroundColor(darkenColor(config.getPrimaryColour()));
                    break;
                case Base:
                    view.setBackgroundColor(Color.parseColor(config.getBaseColour()));
                    break;
                case BaseDark:
                    view.setBackgroundColor(darkenColor(config.getBaseColour()));
                    break;
                case White:
                    view.setBackgroundColor(Color.WHITE);
                    break;
                case BLACK:
                    view.setBackgroundColor(Color.BLACK);
                    break;
                case WhiteTran20:
                    // White darkened to 80% gives 0xFFCCCCCC, an opaque light grey.
                    view.setBackgroundColor(darkenColor("#FFFFFF"));
                    break;
            }
        }
    }

    /**
     * Unlike applyTextColor, parse failures here are printed and the background is left as it was.
     */
    public void applyBackgroundColor(View view, String s) {
        if (view != null) {
            try {
                view.setBackgroundColor(Color.parseColor(s));
            } catch (Exception c) {
                c.printStackTrace();
            }
        }
    }

    /**
     * An unparsable colour string throws IllegalArgumentException to the caller.
     */
    public void applyTextColor(TextView textView, String s) {
        if (textView != null) {
            textView.setTextColor(Color.parseColor(s));
        }
    }

    /**
     * WhiteTran20, SUBDUED_GREY and TRANSPARENT leave the text colour unchanged.
     */
    public void applyTextColor(TextView textView, ColorRole colorRole) {
        if (textView != null) {
            switch (colorRole) {
                case Primary:
                    textView.setTextColor(Color.parseColor(config.getBaseColour()));
                    break;
                case Secondary:
                    textView.setTextColor(Color.parseColor(config.getSecondaryColour()));
                    break;
                case PrimaryDark:
                    textView.setTextColor(darkenColor(config.getPrimaryColour()));
                    break;
                case Base:
                    textView.setTextColor(Color.parseColor(config.getBaseColour()));
                    break;
                case BaseDark:
                    textView.setTextColor(darkenColor(config.getBaseColour()));
                    break;
                case White:
                    textView.setTextColor(Color.WHITE);
                    break;
                case BLACK:
                    textView.setTextColor(Color.BLACK);
                    break;
            }
        }
    }

    public void loadLogo(ImageView iv) {
        if (iv != null) {
            Logger.log("Logo url: " + config.getLogo());
            Logger.log("ImageView: " + iv);
            ImageLoader.getInstance().displayImage(config.getLogo(), iv);
        }
    }

    /**
     * Returns the held config if there is one; otherwise it reads CachePrefs through
     * requireInstance and falls back to the resource default.
     */
    public EventDetail getEventConfig(Context context) {
        if (config != null) {
            return config;
        } else {
            config = CachePrefs.requireInstance().getColorConfig();
            if (config == null) {
                config = createDefaultConfig(context);
            }
            return config;
        }
    }

    /**
     * Does not clear the cached colours; call resetColorCache afterwards so that getColor parses
     * the new values.
     */
    public void setEventConfig(EventDetail v) {
        config = v;
    }


    /**
     * The lint suppression allows colour resource ids to be passed to getString, which returns
     * their string form.
     */
    @SuppressLint("ResourceType")
    private EventDetail createDefaultConfig(Context context) {
        return new EventDetail(context.getString(R.color.colorPrimary), context.getString(R.color.colorPrimaryDark));
    }

    /**
     * TRANSPARENT has no case in getColor, so the button background and field border come out as
     * #000000. The box uses the base colour, and the field text uses the subdued grey.
     */
    public Styles buildStyles(){
        Styles styles = new Styles();
        styles.setButtonBackgroundColor(getColorHex(ColorRole.TRANSPARENT));
        styles.setBoxBackgroundColor(getColorHex(ColorRole.Base));
        styles.setTextColor(getColorHex(ColorRole.White));
        styles.setFieldBorderColor(getColorHex(ColorRole.TRANSPARENT));
        styles.setFieldBackgroundColor(getColorHex(ColorRole.White));
        styles.setButtonTextColor(getColorHex(ColorRole.White));
        styles.setFieldBorderColor(getColorHex(ColorRole.TRANSPARENT));
        styles.setFieldTextColor(getColorHex(ColorRole.SUBDUED_GREY));
        styles.setButtonBorderColor(getColorHex(ColorRole.White));

        return styles;
    }

    /**
     * Clears only the parsed ints; the config itself is kept.
     */
    public void resetColorCache() {
        cachedBaseColor = null;
        cachedSecondaryColor = null;
        cachedPrimaryDarkColor = null;
        cachedSubduedGreyColor = null;
    }

    /**
     * Not every method handles every role; the switches in getColor and the apply methods list
     * which roles each one covers.
     */
    public enum ColorRole  {
        Primary,
        Secondary,
        PrimaryDark,
        Base,
        BaseDark,
        BLACK,
        TRANSPARENT,
        SUBDUED_GREY,
        White,
        WhiteTran20
    }
}

/*
 * Auto-sliding pager for sponsor banners that animates in and out and pads a host view by the
 * banner height. measureBanner must run first, because it builds the show animator from the
 * measured height; setBannerHeight supplies the height used for padding and for hiding.
 * startBanner sets the controller and the slide interval, and onCategorySelected then shows or
 * hides the banner depending on the banner's hide list. hideBanner hides the banner and also drops
 * the controller and the interval.
 */
package com.norrilio.gevx2016.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.model.Banner;

public class BannerViewPager extends com.android.caij.autoslideviewpager.AutoSlideViewPager {

    /**
     * Supplies the banner configuration and the host view whose bottom padding keeps content clear
     * of the banner. While it is null, padding changes and category changes do nothing.
     */
    private BannerController bannerController;

    /**
     * Set by the caller through setBannerHeight. It is separate from the measured height that the
     * show animator targets.
     */
    private int bannerHeight;
    /**
     * Show animator from 0 to the measured height. It is null until measureBanner runs, and until
     * then onCategorySelected returns early.
     */
    private ValueAnimator heightAnimator;

    public BannerViewPager(Context context) {
        super(context);
        setupDefaults();
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupDefaults();
    }

    /**
     * Setup default banner's viewPager parameters
     */
    private void setupDefaults() {
        // Turns off the page indicator and keeps one page offscreen on each side. Auto-scroll
        // transitions use duration factor 5.0 and swipes use 1.0. Both indicator colours are the
        // theme's white.
        setShowPoint(false);
        setOffscreenPageLimit(1);
        setAutoScrollDurationFactor(5.0);
        setSwipeScrollDurationFactor(1.0);
        setSelectedColor(ThemeManager.getInstance().getColorHex(ThemeManager.ColorRole.White));
        setUnselectedColor(ThemeManager.getInstance().getColorHex(ThemeManager.ColorRole.White));
    }

    /**
     * Animate hide banner. Will set host padding to 0.
     */
    private void animateHide(final boolean reset) {
        // When the pager is visible, a new animator shrinks it from bannerHeight to 0 over 200 ms
        // and then sets it GONE, and reset is applied after the animation ends. When it is not
        // visible, padding and reset are applied immediately.
        if (getVisibility() == View.VISIBLE) {

            // Padding is removed at the start, so the host content reclaims the space while the
            // banner collapses.
            setPadding(0);

            ValueAnimator heightAnimator = createHeightAnimator(getBannerHeight(), 0);
            heightAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setBannerShown(false);
                    if (reset) {
                        // setManager(null) runs after setPadding(0), because setPadding needs the
                        // controller to reach the host view.
                        setManager(null);
                        setDelay(0);
                    }
                }
            });
            heightAnimator.setDuration(200);
            heightAnimator.start();
        } else {
            setPadding(0);
            if(reset) {
                setManager(null);
                setDelay(0);
            }
        }
    }

    /**
     * Animate show banner. Will set proper padding bottom to host.
     */
    private void animateShow() {
        // Only runs from GONE: the pager becomes visible, which starts auto-scroll, and then grows
        // through the stored animator. Host padding is applied when the growth ends. If the pager
        // is already shown, the padding is simply reapplied.
        if (getVisibility() == View.GONE) {
            setBannerShown(true);
            heightAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    setPadding(getBannerHeight());
                }
            });
            heightAnimator.setDuration(200);
            heightAnimator.start();
        } else {
            setPadding(getBannerHeight());
        }

    }

    /**
     * On each frame the animated int is written into the layout params' height and the params are
     * reassigned, which triggers a relayout. For example, 0 to 150 passes through the heights in
     * between. The view must already have layout params, which means it has been added to a
     * parent.
     */
    private ValueAnimator createHeightAnimator(final int fromHeight, final int toHeight) {
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator va) {
                int value = (Integer) va.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = value;
                setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * Showing the banner runs startAutoScroll() and allows swiping, and hiding it runs stopAutoScroll() and stops swiping.
     * Calls that would not change the visibility do nothing.
     */
    private void setBannerShown(boolean isShown) {
        if (isShown && getVisibility() == View.GONE) {
            setVisibility(VISIBLE);
            startAutoScroll();
            setSwipeable(true);
        } else if (!isShown && getVisibility() == VISIBLE) {
            setVisibility(GONE);
            stopAutoScroll();
            setSwipeable(false);
        }
    }

    /**
     * Helper for measuring view since it's view visibility is GONE in the beginning.
     *
     * @param preDrawListener {@link android.view.ViewTreeObserver.OnPreDrawListener}
     * @return the measured banner height
     */
    public int measureBanner(ViewTreeObserver.OnPreDrawListener preDrawListener) {
        // The listener is removed first so this one-time measurement does not repeat on every
        // pre-draw. The pager is then forced to GONE and measured with UNSPECIFIED specs, so the
        // height is what its content asks for regardless of the parent. That height becomes the
        // show animator's target and the return value.
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);

        setBannerShown(false);

        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec
                .makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        heightAnimator = createHeightAnimator(0, getMeasuredHeight());

        return getMeasuredHeight();
    }

    /**
     * Set the banner manager for this viewPager in use
     */
    public void setManager(final BannerController manager) {
        bannerController = manager;
    }

    /**
     * Called when user select a category. It needs to determine the category in order to
     * display banner or not.
     */
    public void onCategorySelected(String name) {
        // Nothing happens until a controller, the measured animator and a banner configuration all
        // exist.
        if (Validator.isNull(bannerController) || Validator.isNull(heightAnimator)
            || !bannerController.hasBannerConfig()) {
            return;
        }

        // If the name is in the hide list, the banner hides without reset, so the controller is
        // kept and a later category can show the banner again.
        if (bannerController.getBanner().getSponsorBanner().getHideOnModules().contains(name)) {
            animateHide(false);
        } else {
            animateShow();
        }
    }

    /**
     * Report a sponsor banner screen view
     */
    public void trackBannerClick(final Banner banner,
            final AnalyticsManager analyticsManager) {
        // The same label and company name go both to the tracker as a screen view and to Firebase
        // as a SCREEN_VIEW event. The trailing space is part of the label.
        AnalyticsHelper
                .sendScreenViewReport(analyticsManager.getTracker(),
                        "Banner: Sponsor ",
                        banner.getCompany().getCompanyName());

        AnalyticsHelper.logFirebaseEvent(analyticsManager.getFirebaseAnalytics(),
                analyticsManager.getAppName(),
                AnalyticsEventType.SCREEN_VIEW,
                "Banner: Sponsor ",
                banner.getCompany().getCompanyName());
    }

    /**
     * Set host view padding
     */
    private void setPadding(int padding) {
        // Only the bottom padding is set, and the other three sides are zeroed. If the controller
        // or its view is null, the call does nothing.
        if (!Validator.isNull(bannerController) && !Validator.isNull(bannerController.getView())) {
            bannerController.getView().setPadding(0, 0, 0, padding);
        }
    }

    public void setDelay(int i) {
        // Converts seconds to milliseconds: a delay of 5 gives 5000. The hide reset passes 0.
        setIntervalTime(i * 1000);
    }

    public void hideBanner() {
        animateHide(true);
    }

    /**
     * The controller must be non-null and must have a banner with sponsor settings. This does not
     * show the banner; showing waits for onCategorySelected.
     */
    public void startBanner(BannerController controller) {
        setManager(controller);
        setDelay(controller.getBanner().getSponsorBanner().getDelay());
    }

    private int getBannerHeight() {
        return bannerHeight;
    }

    /**
     * Both the hide animation's starting height and the host padding use this value. While it is
     * still 0, hiding animates from 0 to 0 and showing adds no padding.
     */
    public void setBannerHeight(int bannerHeight) {
        this.bannerHeight = bannerHeight;
    }
}

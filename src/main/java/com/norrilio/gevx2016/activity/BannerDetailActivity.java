/*
 * Shows the detail of a banner passed in as JSON and closes with a slide-down animation. On a
 * fresh create, the banner is parsed from the "objString" extra. If its type matches the sponsor
 * key, a screen view is logged to both analytics trackers, and one fragment is added to the
 * container. The fragment is a web link page or a restricted exhibitor detail page, depending on
 * the configured sponsor link type. Close and back both finish the activity. Back first pops a
 * fragment back stack entry when one exists.
 */
package com.norrilio.gevx2016.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.fragment.LinkFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorDetailFragment;
import com.norrilio.gevx2016.helper.model.MenuItemTransformer;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.model.Banner;
import com.norrilio.gevx2016.model.config.company.CompanyConfig;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class BannerDetailActivity extends BaseActivity {

    private static final String TAG = BannerDetailActivity.class.getSimpleName();
    @Bind(R.id.toolbar)
    View mToolBar;
    @Bind(R.id.btn_close)
    ImageView closeBtn;
    @Bind(R.id.toolbarLogo)
    ImageView toolbarLogo;

    /**
     * Static, so the value is shared by every instance and overwritten on each handled intent. It
     * is null when the extra is absent.
     */
    private static String bannerString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_detail);
        getActivityComponent().injectBaseActivity(this);
        ButterKnife.bind(this);
        ThemeManager.getInstance().applyBackgroundColor(mToolBar, ThemeManager.ColorRole.Primary);
        ThemeManager.getInstance().loadLogo(toolbarLogo);
        trackTopNavImage(closeBtn);
        // Only a fresh create adds the fragment; after a configuration change the restored one
        // stays.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            bannerString = intent.getStringExtra("objString");
            Banner banner = JsonHelper.getInstance().fromJson(bannerString, Banner.class);
            // Banners whose type is not the sponsor key add no fragment, so only the toolbar is
            // shown.
            String type = banner.getType();
            if(type.equalsIgnoreCase(getString(R.string.key_sponsor))){
                String companyName = banner.getCompany().getCompanyName();
                AnalyticsHelper.sendScreenViewReport(appSettings.getTracker(), "Banner: Sponsor Detail",companyName);
                AnalyticsHelper.logFirebaseEvent(appSettings.getFirebaseAnalytics(), appSettings.getAppName(), AnalyticsEventType.SCREEN_VIEW , "Banner: Sponsor Detail",companyName);
                CompanyConfig.LinkType linkType = UIConfigManager.getInstance().getCompanyConfig().getLinkTypeSponsors();
                // With the WEB link type and no company website, no fragment is added either.
                if (linkType == CompanyConfig.LinkType.WEB) {
                    if (banner.getCompany().getWebsite() != null) {
                        showFragment(LinkFragment.newInstanceWithMode(MenuItemTransformer.transfom(banner.getCompany()), LinkFragment.AnalyticsMode.DENY, MenuLinkFragments.ResourceType.SPONSORS.getResourceName()), false);

                    }
                }else{
                    showFragment(ExhibitorDetailFragment.newInstanceRestricted(
                            banner.getCompany().getId(),
                            banner.getType(),
                            true
                    ),false);
                }
            }
        }
    }

    /**
     * Both calls in this activity pass false, so the back stack stays empty and back finishes the
     * activity.
     */
    public void showFragment(Fragment fragment, boolean addBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (addBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        // The animations apply to operations added after this call, so it must stay before add().
        transaction.setCustomAnimations(R.anim.enter, R.anim.stay, R.anim.stay, R.anim.pop_exit);
        transaction.add(R.id.container_framelayout, fragment);
        // Allows the commit even after the activity state has been saved, at the cost of the
        // transaction not being kept in that saved state.
        transaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.btn_close)
    public void onCloseClicked(View v) {
        finish();
        // Called after finish() so that the slide-down replaces the default exit animation.
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @Override
    protected boolean isPrivateAppEnabled() {
        return false;
    }

    @Override
    protected List<ThemedView> getActivityItemList() {
        return null;
    }

    @Override
    protected SimplePersonInfoView getChatPersonView() {
        return null;
    }

    /**
     * The base class gets the toolbar and logo bound above as its nav bar and top image. The other
     * hooks on this screen return null.
     */
    @Override
    protected View getNavBarView() {
        return mToolBar;
    }

    @Override
    protected ImageView getTopNavImage() {
        return toolbarLogo;
    }

    @Override
    public View getContentAnchor() {
        return null;
    }

    @Override
    protected View getPanelOne() {
        return null;
    }

    @Override
    protected View getPanelTwo() {
        return null;
    }

    @Override
    protected void onPasscodeCancel() {
        // If a back stack entry was popped, the activity stays open. Otherwise it finishes with
        // the slide-down animation and defers to the default back handling.
        if(!popBackStack(getSupportFragmentManager())){
            finish();
            overridePendingTransition(R.anim.stay, R.anim.slide_down);
            super.onBackPressed();
        }
    }

    /**
     * Back is routed through the passcode-cancel path so both share the same pop-or-finish rule.
     */
    @Override
    public void onBackPressed() {
        onPasscodeCancel();
    }


    /**
     * Returns true only when at least one entry existed and a pop was requested. The pop itself
     * runs asynchronously.
     */
    private boolean popBackStack(FragmentManager fragmentManager) {
        boolean processed = false;
        if (fragmentManager != null) {
            int backStackCount = fragmentManager.getBackStackEntryCount();
            if (backStackCount > 0) {
                fragmentManager.popBackStack();
                processed = true;
            }
        }
        return  processed;
    }
}

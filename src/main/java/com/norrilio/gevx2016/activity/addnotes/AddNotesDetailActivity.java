/*
 * Shows a read-only detail screen for one session, speaker, sponsor or exhibitor, passed in by
 * intent as a JSON string plus a type key. onCreate inflates the layout, injects dependencies,
 * binds views and themes the toolbar, then hands the intent to handleIntent. handleIntent parses
 * the JSON into the matching model, reports a screen view to both analytics back ends and places
 * the matching detail fragment in the container. The close button finishes with a slide-down
 * animation, and most BaseActivity hooks here simply return null or false.
 */
package com.norrilio.gevx2016.activity.addnotes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrilio.gevx2016.activity.BaseActivity;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.agenda.SessionDetailFragment;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorDetailFragment;
import com.norrilio.gevx2016.fragment.speakers.PersonDetailFragment;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.helpers.PersonFormatter;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class AddNotesDetailActivity extends BaseActivity {
    private static final String TAG = AddNotesDetailActivity.class.getSimpleName();

    @Bind(R.id.btn_close) ImageView closeBtn;
    @Bind(R.id.toolbar) View mToolBar;
    @Bind(R.id.toolbarLogo) ImageView toolbarLogo;

    /**
     * Static, so the values last read by handleIntent are shared by every instance of this
     * activity and outlive any one of them.
     */
    static String objType = "";
    static String objString ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_notes_detail);
        // ButterKnife.bind has to come after setContentView so the bound ids exist in the view
        // tree; injection sits between the two.
        getActivityComponent().injectBaseActivity(this);
        ButterKnife.bind(this);

        ThemeManager.getInstance().applyBackgroundColor(mToolBar, ThemeManager.ColorRole.Primary);
        ThemeManager.getInstance().loadLogo(toolbarLogo);

        trackTopNavImage(closeBtn);

        // Runs last because the fragment it shows goes into the container that the earlier steps
        // inflated and themed.
        handleIntent(getIntent());
    }

    @OnClick(R.id.btn_close)
    public void onCloseClicked(View view) {
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    /**
     * Speakers are labelled with the PEOPLE tab title, and every other person with the ATTENDEES
     * tab title.
     */
    private String personTypeLabel(Person person) {
        ResourceType resourceType = person.isSpeaker ? ResourceType.PEOPLE : ResourceType.ATTENDEES;
        return MenuManager.getInstance().getTabTitle(resourceType);
    }

    /**
     * Sends the same screen name and title both to the tracker and as a Firebase SCREEN_VIEW
     * event.
     */
    private void trackScreen(String screenName, String title) {
        AnalyticsHelper.sendScreenViewReport(appSettings.getTracker(), screenName, title);
        AnalyticsHelper.logFirebaseEvent(appSettings.getFirebaseAnalytics(), appSettings.getAppName(), AnalyticsEventType.SCREEN_VIEW, screenName, title);
    }

    private void handleIntent(Intent intent) {
        if(null != intent) {

            objString = intent.getStringExtra("objString");
            objType = intent.getStringExtra("objType");
            // Type keys are compared case-insensitively against string resources. A key that
            // matches none of the three branches leaves the container empty.
            if(objType.equalsIgnoreCase(getString(R.string.key_session))) {
                Session selectedSession = JsonHelper.getInstance().fromJson(objString, Session.class);
                trackScreen(TAG + " : " + MenuManager.getInstance().getTabTitle(ResourceType.SESSIONS), selectedSession.title);
                showFragment(SessionDetailFragment.newInstance(selectedSession,true));
            }
            else if(objType.equalsIgnoreCase(getString(R.string.key_speaker))) {
                Person person = JsonHelper.getInstance().fromJson(objString, Person.class);
                trackScreen(TAG + " : " + personTypeLabel(person), PersonFormatter.getDisplayName(person));
                showFragment(PersonDetailFragment.newInstance(person, false, true));
            }
            else if(objType.equalsIgnoreCase(getString(R.string.key_sponsor))||objType.equalsIgnoreCase(getString(R.string.key_exhibitor)))
            {
                Company company = JsonHelper.getInstance().fromJson(objString, Company.class);
                trackScreen(TAG + " : " +objType.toUpperCase(), company.getCompanyName());
                showFragment(ExhibitorDetailFragment.newInstanceRestricted(company.getId(),objType, true));
            }
        }
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container_framelayout, fragment);
        transaction.commit();
        // Forces the replace to run now instead of on a later main-thread pass, so the fragment is
        // attached when this method returns.
        getSupportFragmentManager().executePendingTransactions();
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
    protected void onPasscodeCancel() {

    }


    @Override
    protected View getNavBarView() {
        return mToolBar;
    }

    @Override
    protected ImageView getTopNavImage() {
        return toolbarLogo;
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
    protected SimplePersonInfoView getChatPersonView() {
        return null;
    }

    @Override
    public View getHeaderView() {
        return null;
    }
}

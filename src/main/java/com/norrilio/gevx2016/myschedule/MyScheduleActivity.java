/*
 * Shows the signed-in user's own schedule: a screen whose body is a bookmarked-sessions list built
 * through MenuLinkFragments, under a toolbar coloured for the active theme. The list reports a
 * session tap through onSessionClicked, which returns a result to the caller and closes the
 * screen. Most BaseActivity hooks are answered with null because this screen has no nav bar,
 * panels, footer or chat view of its own.
 */
package com.norrilio.gevx2016.myschedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilio.gevx2016.AppConfigHolder;
import com.norrilio.gevx2016.activity.BaseActivity;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.agenda.view.AgendaPagerFragment;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.model.LinkItem;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class MyScheduleActivity extends BaseActivity implements AgendaPagerFragment.AgendaNavigationListener {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_schedule);
        View toolbar = findViewById(R.id.toolbar);
        TextView titleTextView = (TextView) findViewById(R.id.my_schedule_header);
        Button backButton = (Button) findViewById(R.id.btn_back);



        // Conference theme gives a white bar with primary-coloured title text, and any other theme
        // gives the inverse, so the title stays readable against either background.
        if ( AppConfigHolder.ThemeLookup.isConferenceTheme())
        {
            ThemeManager.getInstance().applyBackgroundColor(toolbar, ThemeManager.ColorRole.White);
            ThemeManager.getInstance().applyBackgroundColor(titleTextView, ThemeManager.ColorRole.White);
            ThemeManager.getInstance().applyTextColor(titleTextView, ThemeManager.ColorRole.Primary);
        }
        else
        {
            ThemeManager.getInstance().applyBackgroundColor(toolbar, ThemeManager.ColorRole.Primary);
            ThemeManager.getInstance().applyBackgroundColor(titleTextView, ThemeManager.ColorRole.Primary);
            ThemeManager.getInstance().applyTextColor(titleTextView, ThemeManager.ColorRole.White);
        }

        ImageView logo = (ImageView) findViewById(R.id.toolbarLogo);
        ThemeManager.getInstance().loadLogo(logo);

        // The "sessions" resource, viewed as FILTERED_BOOKMARKED, is how the sessions list is
        // asked for only the entries the user has bookmarked.
        LinkItem linkItem = new LinkItem();
        linkItem.resourceName = "sessions";
        MenuItem item = new MenuItem();
        item.setLink(linkItem);
        item.setView(MenuItem.ViewType.FILTERED_BOOKMARKED);
        Fragment fragment = MenuLinkFragments.createFragment(item, MenuLinkFragments.LinkSource.TAB);
        // Added only on a fresh create; after a configuration change the restored fragment is
        // kept under the same tag.
        if (savedInstanceState == null)
        {
            getSupportFragmentManager().beginTransaction().add(R.id.my_schedule_content, fragment, "TAG").commit();
        }

        // The layout may not include a back button, so the null check keeps onCreate from failing
        // there.
        if (backButton != null)
        {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    finish();
                }
            });
        }

    }

    @Override
    protected boolean isPrivateAppEnabled()
    {
        return true;
    }

    /**
     * No themed views are registered with BaseActivity for this screen.
     */
    @Override
    protected List<ThemedView> getActivityItemList()
    {
        return null;
    }

    @Override
    protected void onPasscodeCancel()
    {

    }

    @Override
    protected View getNavBarView()
    {
        return null;
    }

    @Override
    protected ImageView getTopNavImage()
    {
        return null;
    }

    @Override
    protected SimplePersonInfoView getChatPersonView()
    {
        return null;
    }

    /**
     * Sets RESULT_OK with "session-clicked" set to true before finishing, so a caller that used
     * startActivityForResult can tell a session tap from a plain back press, which leaves no such
     * extra.
     */
    @Override
    public void onSessionClicked()
    {
        Intent result = new Intent();
        result.putExtra("session-clicked", true);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public View getFooterView()
    {
        return null;
    }

    @Override
    protected View getPanelOne()
    {
        return null;
    }

    @Override
    protected View getPanelTwo()
    {
        return null;
    }
}

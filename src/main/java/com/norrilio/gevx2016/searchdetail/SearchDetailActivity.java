/*
 * Hosts the detail screen of one search result. onCreate reads the item id and search type from
 * the launching intent and picks a session, person or company detail fragment for the container.
 * Later screens are pushed onto the back stack with showFragment. onBackPressed pops them until
 * only the first is left, then closes the activity. The close button ends the activity at once
 * with a slide-down exit. Fields are injected through the activity component before the toolbar is
 * themed.
 */
package com.norrilio.gevx2016.searchdetail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.norrilio.gevx2016.activity.BaseActivity;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.agenda.SessionDetailFragment;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorDetailFragment;
import com.norrilio.gevx2016.fragment.speakers.PersonDetailFragment;
import com.norrilio.gevx2016.search.SearchItem;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Detail of one search result (session, person or company), given by its id and search type;
 * screens opened from the detail replace it in the same container.
 */
public class SearchDetailActivity extends BaseActivity {

    public static final String EXTRA_ITEM_ID = "search-item-id";
    public static final String EXTRA_ITEM_TYPE = "search-item-type";

    private View toolbar;
    private ImageView toolbarLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_notes_detail);
        getActivityComponent().injectSearchDetailActivity(this);

        toolbar = findViewById(R.id.toolbar);
        toolbarLogo = (ImageView) findViewById(R.id.toolbarLogo);
        ThemeManager.getInstance().applyBackgroundColor(toolbar, ThemeManager.ColorRole.Primary);
        ImageView close = (ImageView) findViewById(R.id.btn_close);
        trackTopNavImage(close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.stay, R.anim.slide_down);
            }
        });

        // On recreation the fragment manager restores the shown fragments itself, so a detail is
        // added only on first creation.
        if (savedInstanceState == null) {
            String id = getIntent().getStringExtra(EXTRA_ITEM_ID);
            // A missing type extra reaches getType as -1.
            SearchItem.SearchType type = SearchItem.SearchType.getType(getIntent().getIntExtra(EXTRA_ITEM_TYPE, -1));
            Fragment detail = null;
            if (type == SearchItem.SearchType.SESSION) {
                detail = SessionDetailFragment.newInstance(id);
            } else if (type == SearchItem.SearchType.SPEAKER || type == SearchItem.SearchType.ATTENDEE) {
                // Speakers and attendees share the person detail, both through the speaker entry
                // point.
                detail = PersonDetailFragment.newInstanceForSpeaker(id);
            } else if (type != null) {
                // Every other non-null type opens the company detail with that type's resource
                // name; a null type leaves the container empty.
                detail = ExhibitorDetailFragment.newInstance(id, type.getResourceName());
            }
            if (detail != null) showFragment(detail);
        }
    }

    /**
     * Replaces the shown screen; back returns to the previous one.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_framelayout, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // The first detail is itself on the back stack, so a count of one means only it remains;
        // popping it would leave an empty container, so the activity finishes instead. For
        // example, opening a person from the detail gives a count of 2: back pops to the detail,
        // and the next back finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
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
        return toolbar;
    }

    @Override
    protected ImageView getTopNavImage() {
        return toolbarLogo;
    }

    @Override
    protected SimplePersonInfoView getChatPersonView() {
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
}

/*
 * Activity that inflates its layout, injects itself, paints the toolbar in the theme's primary
 * color and wires a close button. On first creation it puts a SearchFragment into the frame
 * container. Result clicks come back through onItemClicked, which starts the detail activity with
 * the item's id and view type. It returns false from isPrivateAppEnabled and null from most
 * BaseActivity hooks, all except the toolbar and the logo.
 */
package com.norrilio.gevx2016.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.norrilio.gevx2016.activity.BaseActivity;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.searchdetail.SearchDetailActivity;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Search over the event's sessions, people and companies; a chosen result opens in
 * SearchDetailActivity.
 */
public class SearchActivity extends BaseActivity implements SearchFragment.OnSearchItemClickListener {

    private View toolbar;
    private ImageView toolbarLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_notes_detail);
        getActivityComponent().injectSearchActivity(this);

        toolbar = findViewById(R.id.toolbar);
        toolbarLogo = (ImageView) findViewById(R.id.toolbarLogo);
        ThemeManager.getInstance().applyBackgroundColor(toolbar, ThemeManager.ColorRole.Primary);
        ImageView close = (ImageView) findViewById(R.id.btn_close);
        trackTopNavImage(close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // overridePendingTransition must follow finish directly to set the exit animation.
                overridePendingTransition(R.anim.stay, R.anim.slide_down);
            }
        });

        // After recreation the fragment manager restores the existing fragment, so adding one only
        // on first creation avoids a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_framelayout, SearchFragment.newInstance(1))
                    .commit();
        }
    }

    @Override
    public void onItemClicked(SearchItem searchItem) {
        Intent intent = new Intent(this, SearchDetailActivity.class);
        intent.putExtra(SearchDetailActivity.EXTRA_ITEM_ID, searchItem.getId());
        intent.putExtra(SearchDetailActivity.EXTRA_ITEM_TYPE, searchItem.getItemViewType());
        startActivity(intent);
        // Called right after startActivity so the detail screen slides up while this one stays.
        overridePendingTransition(R.anim.slide_up, R.anim.stay);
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
        // The same toolbar that onCreate themes.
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

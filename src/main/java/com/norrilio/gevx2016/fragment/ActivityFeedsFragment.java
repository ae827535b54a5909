/*
 * Shows a scrolling list of tweets from one Twitter collection, with a page header and
 * swipe-to-refresh. newInstance packs a menu item's name and link id into the fragment arguments,
 * and onCreate reads them back into tweetTitle and tweetId. onCreateView then binds the views and,
 * only when tweetId is non-zero, attaches a timeline adapter and a refresh listener. The adapter
 * and listener are created together, so the listener can rely on tweetAdapter being set.
 */
package com.norrilio.gevx2016.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.model.MenuItem;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.TimelineResult;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;
import com.twitter.sdk.android.tweetui.CollectionTimeline;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class ActivityFeedsFragment extends BaseFragment {


    //Views
    @Bind(R.id.fragment_page_header_title)
    TextView mPageHeader;
    @Bind(R.id.swipe_refresh_container)
    SwipeRefreshLayout mSwipeRefreshContainer;
    @Bind(R.id.tweet_list)
    ListView mTweetList;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;

    //Params
    private String tweetTitle;
    /**
     * Stays 0 when no TWEET_ID argument was parsed, which onCreateView treats as no collection to
     * show.
     */
    private long tweetId;


    //Adapter
    private TweetTimelineListAdapter tweetAdapter;
    /**
     * menuItem.getLink().id is stored as a string and only turned into a number in onCreate, so a
     * non-numeric id makes Long.parseLong throw a NumberFormatException there.
     */
    public static ActivityFeedsFragment newInstance(MenuItem menuItem) {

        ActivityFeedsFragment fragment = new ActivityFeedsFragment();
        Bundle args = new Bundle();

        args.putString("PAGE_HEADER", menuItem.getName());
        args.putString("TWEET_ID",menuItem.getLink().id);
        fragment.setArguments(args);

        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            tweetTitle = getArguments().getString("PAGE_HEADER");

            // Parsing is skipped when Validator.isNull reports the argument as null, leaving
            // tweetId at 0. For example, an id of "123" yields tweetId 123.
            if(!Validator.isNull(getArguments().get("TWEET_ID"))) {
                tweetId = Long.parseLong(getArguments().getString("TWEET_ID"));
            }


        }
    }

    @Override
    public String getScreenName() {
        return MenuLinkFragments.ResourceType.TWITTER_COLLECTION.getResourceName();
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected MenuLinkFragments.ResourceType getMenuType() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_activity_feeds, container, false);
        // Binding must come before any use of the @Bind fields, which are null until then.
        ButterKnife.bind(this, rootView);

        //Set Page Header
        mPageHeader.setText(tweetTitle);

        // With tweetId 0 the list gets no adapter and swipe gestures have no listener attached.
        if(tweetId != 0) {
            // setUpTweetList runs first because the refresh listener calls tweetAdapter, which
            // only setUpTweetList creates.
            setUpTweetList();
            setUpRefresh();
        }


        return rootView;
    }

    private void setUpTweetList()
    {

        // Builds the timeline for tweetId.
        CollectionTimeline timeline = new CollectionTimeline.Builder()
                .id(tweetId)
                .build();

        tweetAdapter = new TweetTimelineListAdapter.Builder(getActivity())
                .setTimeline(timeline)
                .setViewStyle(R.style.tw__TweetLightWithActionsStyle)
                .build();

        mTweetList.setAdapter(tweetAdapter);


    }

    private void setUpRefresh()
    {
        // The spinner is switched on when a refresh starts and switched off in whichever of the
        // two callbacks runs. A failure also shows a short toast.
        mSwipeRefreshContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshContainer.setRefreshing(true);
                tweetAdapter.refresh(new Callback<TimelineResult<Tweet>>() {
                    @Override
                    public void success(Result<TimelineResult<Tweet>> result) {
                        mSwipeRefreshContainer.setRefreshing(false);
                    }

                    @Override
                    public void failure(TwitterException e) {
                        mSwipeRefreshContainer.setRefreshing(false);
                        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    protected List<ThemedView> getPrimaryItems() {
        return null;
    }

    @Override
    protected List<ThemedView> getSecondaryItems() {
        return null;
    }

    @Override
    protected View getContentView() {
        return null;
    }


    @Override
    public String getTitle() {
        // The title comes from the menu's tab title for Twitter collections, while getSubtitle
        // returns the page header text taken from the arguments.
        return MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.TWITTER_COLLECTION);
    }

    @Override
    public String getSubtitle() {
        return tweetTitle;
    }
}

/*
 * Shows one notification's description and time on a detail screen. The notification id comes in
 * through the fragment arguments from newInstance, and onCreate injects the presenter before it
 * reads them. onCreateView inflates the layout, binds the header, and asks the presenter to load
 * the item; only a successful load fills the views and stores the item used for the subtitle.
 */
package com.norrilio.gevx2016.notification.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.model.NotificationItem;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;

import org.ocpsoft.pretty.time.PrettyTime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sg.org.isca.isca_practitioners_conference.R;

public class NotificationDetailFragment extends BaseFragment {

    /**
     * Bundle key that carries the notification id from newInstance to onCreate.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Set by NotificationDetailFragmentInjector when onCreate calls inject.
     */
    NotificationContract presenter;

    private String notificationId;
    private NotificationItem item;
    private TextView contentView;
    private TextView timeView;
    private ActigageResourceHeaderView headerView;

    public NotificationDetailFragment() {

    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param notificationId Parameter 1.
     * @return A new instance of fragment NotificationDetailFragment.
     */
    public static NotificationDetailFragment newInstance(String notificationId) {
        // Passing the id through arguments means it can be read again when the fragment is
        // re-created from its saved state.
        NotificationDetailFragment fragment = new NotificationDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, notificationId);
        fragment.setArguments(args);
        return fragment;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onCreateView, which uses presenter.
        getAppComponent().inject(this);
        if (getArguments() != null) {
            notificationId = getArguments().getString(ARG_PARAM1);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_detail, container,
                false);
        contentView = (TextView) view.findViewById(R.id.notification_detail_content);
        timeView = (TextView) view.findViewById(R.id.notification_detail_time);
        headerView = (ActigageResourceHeaderView) view.findViewById(R.id.resource_header_view);
        // The header text is fixed; the item title appears only through getSubtitle.
        headerView.bindHeader(ThemeManager.getInstance(), "Notification Details");

        presenter.loadItem(notificationId, new NotificationContract.ResultCallback<NotificationItem>() {
            @Override
            public void onSuccess(NotificationItem data) {
                // Stores the loaded item so getSubtitle can return its title.
                item = data;
                contentView.setText(data.description);
                updateTimeLabel(data);
            }

            @Override
            public void onError(Exception e) {

            }


            @Override
            public void onEmpty() {

            }
        });
        return view;
    }

    private void updateTimeLabel(NotificationItem item) {
        // Same rule as the list rows: timestamp divided by 10000 as milliseconds, an English full
        // date when older than 7 days, otherwise relative text from a new PrettyTime.
        long notificationTime = System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 7;
        long time = item.timestamp / 10000;

        if (time < notificationTime) {
            String dateString = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH).format(new Date(time));

            timeView.setText(dateString);
        } else {

            PrettyTime formatter = new PrettyTime();
            timeView.setText(formatter.format(new Date(time)));
        }
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected ResourceType getMenuType() {
        return ResourceType.NOTIFICATIONS;
    }

    @Override
    public String getSubtitle() {
        // Null until the presenter's load succeeds.
        return item != null ? item.title : null;
    }


    @Override
    public String getTitle() {
        // Uses the menu's tab title for the notifications section.
        return MenuManager.getInstance().getTabTitle(ResourceType.NOTIFICATIONS);
    }

    @Override
    public String getScreenName() {
        return ResourceType.NOTIFICATIONS.getResourceName();
    }
}

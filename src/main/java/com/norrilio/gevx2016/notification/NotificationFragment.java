/*
 * Acts as the notifications tab: an outer content fragment whose only job is to host
 * NotificationListFragment, passing on the column count it received through arguments. Its title,
 * screen name and menu type all come from the NOTIFICATIONS resource type.
 */
package com.norrilio.gevx2016.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.notification.ui.NotificationListFragment;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class NotificationFragment extends BaseContentFragment
{


    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int columnCount;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection runs here through the app component rather than through
        // inject(FragmentVisitor), which is left empty.
        getAppComponent().visit(this);
        if (getArguments() != null)
        {
            columnCount = getArguments().getInt("column-count");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The child list is shown through BaseContentFragment before the container layout is
        // inflated; false is passed for showFragment's second parameter.
        setupList();
        View view = inflater.inflate(R.layout.root_container_framelayout, container, false);
        return view;
    }


    private void setupList()
    {
        showFragment(NotificationListFragment.newInstance(columnCount), false);
    }

    /**
     * Use this factory so the column count survives recreation inside the argument bundle.
     */
    public static NotificationFragment newInstance(int columnCount)
    {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle()
    {
        return MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.NOTIFICATIONS);
    }

    @Override
    public String getSubtitle()
    {
        return null;
    }

    @Override
    protected List<ThemedView> getPrimaryItems()
    {
        return null;
    }

    @Override
    protected List<ThemedView> getSecondaryItems()
    {
        return null;
    }

    @Override
    protected void inject(FragmentVisitor visitor)
    {

    }

    @Override
    public String getScreenName()
    {
        return MenuLinkFragments.ResourceType.NOTIFICATIONS.getResourceName();
    }

    @Override
    protected void refreshContent()
    {

    }

    @Override
    protected MenuLinkFragments.ResourceType getMenuType()
    {
        return MenuLinkFragments.ResourceType.NOTIFICATIONS;
    }

    @Override
    public boolean isAtFirstTab()
    {
        // Returns true whenever the back stack has one or more entries.
        return getBackStackCount() > 0;
    }
}

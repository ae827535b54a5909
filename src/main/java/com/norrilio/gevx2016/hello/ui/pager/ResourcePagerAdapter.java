/*
 * Pager adapter that builds one page per entry of a ResourceType list, mapping each type to a page
 * fragment and a tab title. The pager asks getCount for the size and calls getItem and
 * getPageTitle by position. getItemPosition reports every page as gone, so after
 * notifyDataSetChanged the pages are created again from the current list. The list is held by
 * reference and exposed by getResources, so callers that change it must notify the adapter.
 */
package com.norrilio.gevx2016.hello.ui.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.hello.ui.chat.MessageListFragment;
import com.norrilio.gevx2016.hello.ui.connections.HelloListFragment;
import com.norrilio.gevx2016.meetings.MeetingListFragment;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.people.PeopleFragment;

import java.util.List;

public class ResourcePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The list is kept exactly as passed in, with no copy; positions index straight into it, so
     * its order is the tab order.
     */
    private List<MenuLinkFragments.ResourceType> resources;

    public ResourcePagerAdapter(FragmentManager fm, List<MenuLinkFragments.ResourceType> resources) {
        super(fm);
        this.resources = resources;
    }

    // Page fragment for the given position
    @Override
    public Fragment getItem(int position) {


        // Position comes from the pager and must be below getCount, or the list throws
        // IndexOutOfBoundsException.
        MenuLinkFragments.ResourceType res =  resources.get(position);

        // CHAT maps to HelloListFragment. Any type not named in these branches falls into the
        // final else and gets the same attendee PeopleFragment as ATTENDEES.
        if(res == MenuLinkFragments.ResourceType.CHAT){
            return HelloListFragment.newInstance();
        }else if(res == MenuLinkFragments.ResourceType.ATTENDEES){
            return PeopleFragment.newInstance(PeopleDataSource.PersonRole.ATTENDEE,"10001");
        }else if(res == MenuLinkFragments.ResourceType.MESSAGING){
            return MessageListFragment.newInstance();
        }else if(res == MenuLinkFragments.ResourceType.MEETING){
            return MeetingListFragment.newInstance();
        }else{
            return PeopleFragment.newInstance(PeopleDataSource.PersonRole.ATTENDEE,"10001");
        }

    }

    // Page count
    @Override
    public int getCount() {
        return resources.size();
    }

    public List<MenuLinkFragments.ResourceType> getResources() {
        return resources;
    }

    // Page title
    @Override
    public CharSequence getPageTitle(int position) {

        // MESSAGING uses a fixed title and ATTENDEES asks MenuManager for its tab title; every
        // other type uses its own resource name.
        if(resources.get(position) == MenuLinkFragments.ResourceType.MESSAGING){
            return "Messages";
        }else  if(resources.get(position) == MenuLinkFragments.ResourceType.ATTENDEES){
            return MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.ATTENDEES);
        }
        return resources.get(position).getResourceName();
    }

    // Item position: always POSITION_NONE so pages are rebuilt on change
    @Override
    public int getItemPosition(Object object) {
        // Because every page is reported as gone, even unchanged pages are rebuilt on each data
        // change; in exchange, reordering or replacing list entries always shows the right
        // fragment.
        return -2;
    }
}

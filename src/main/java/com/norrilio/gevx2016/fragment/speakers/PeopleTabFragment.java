/*
 * A container fragment that hosts a `PeopleListingPagerFragment` for either attendees or people
 * (speakers). The choice comes from the integer `display-type` argument, which `newInstance`
 * writes and `onCreateView` reads. A value of 1 selects attendees and anything else selects
 * people. The title, menu type and screen name all follow the same `displayType` field, so they
 * agree with the child pager once the view has been created.
 */
package com.norrilio.gevx2016.fragment.speakers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.people.PeopleListingPagerFragment;

import java.util.ArrayList;
import java.util.List;

public class PeopleTabFragment extends BaseContentFragment{

    /**
     * Not read or written elsewhere in this class.
     */
    public ArrayList<Person> people = new ArrayList<Person>();
    public int pageIndex=0;
    /**
     * Stays 0 (people) until `onCreateView` reads the arguments, so `getTitle`, `getMenuType` and
     * `getScreenName` report the people variant if they are called before the view exists.
     */
    private int displayType=0;

    /**
     * Android recreates fragments through a public no-argument constructor, so settings must
     * travel in the arguments `Bundle` rather than through constructor parameters.
     */
    public PeopleTabFragment(){
    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(sg.org.isca.isca_practitioners_conference.R.layout.root_container_framelayout,container,false);
        // Without arguments no child pager is shown, and the frame container stays empty.
        if(getArguments()!=null){
            displayType=getArguments().getInt("display-type",0);
            // Only 1 selects attendees. For example, 0, 2 or a missing key all fall back to the
            // people listing.
            if(displayType==1){
                showFragment(PeopleListingPagerFragment.newInstance(MenuLinkFragments.ResourceType.ATTENDEES), false);
            }else{
                showFragment(PeopleListingPagerFragment.newInstance(MenuLinkFragments.ResourceType.PEOPLE), false);
            }
        }
        return rootView;
    }

    @Override
    protected void inject(FragmentVisitor visitor) {

    }

    @Override
    protected List<ThemedView> getPrimaryItems() {
        // Both themed-item lists are null, so this fragment supplies no views for the base class
        // to theme.
        return null;
    }

    @Override
    protected List<ThemedView> getSecondaryItems() {
        return null;
    }

    @Override
    public String getTitle() {
        // The label comes from the menu configuration for the chosen resource type rather than
        // from a fixed string.
        return displayType==1?MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.ATTENDEES):
                MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.PEOPLE);
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected MenuLinkFragments.ResourceType getMenuType() {
        return displayType==1?MenuLinkFragments.ResourceType.ATTENDEES:
                MenuLinkFragments.ResourceType.PEOPLE;
    }

    @Override
    public String getScreenName() {
        return displayType==1?MenuLinkFragments.ResourceType.ATTENDEES.getResourceName():
                MenuLinkFragments.ResourceType.PEOPLE.getResourceName();
    }

    /**
     * The key `display-type` must match the one read in `onCreateView`, and its default there is
     * 0, the people variant.
     */
    public static Fragment newInstance(int displayType) {
        PeopleTabFragment fragment = new PeopleTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("display-type",displayType);
        fragment.setArguments(bundle);
        return fragment;
    }

}

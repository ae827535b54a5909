/*
 * Shows meeting slots as tabbed pages, with one time-slot grid per slot group, or an empty-state
 * panel when there are no slots. newInstance writes the slots into the arguments bundle as JSON.
 * onCreate parses them back, and onCreateView binds the views and then either shows the panel or
 * builds the pager. When a grid page reports a tapped slot, this fragment marks that slot as
 * selected in its own list, regroups the list, refreshes the pages and posts an event on the bus.
 * Back presses move the pager one page left before the host gets them.
 */
package com.norrilio.gevx2016.meetings.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.TextFormatter;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.BackPressHandler;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.meetings.model.MeetingItemClickListener;
import com.norrilio.gevx2016.meetings.model.MeetingSlot;
import com.norrilio.gevx2016.meetings.model.MeetingSlotGroup;
import com.norrilio.gevx2016.meetings.model.MeetingSlotSelectedEvent;
import com.norrilio.gevx2016.model.helper.MeetingSlotsHelper;
import com.norrilio.gevx2016.widget.ActigageSmartTitleTabLayout;
import com.squareup.otto.Bus;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Wrapper fragment to show meeting slot pager view
 *
 */
public class MeetingSlotsPagerFragment extends BaseFragment
        implements BackPressHandler, MeetingItemClickListener {

    /**
     * Parsed from the arguments in onCreate and left null if there were none. Selection flags are
     * kept on these objects, and the tab groups are rebuilt from this list.
     */
    private List<MeetingSlot> meetingSlots;

    /**
     * Created only on the non-empty path in onCreateView; it stays null when the placeholder is
     * shown.
     */
    private GroupPagerAdapter pagerAdapter;

    /**
     * Not bound to a view; it is filled with the Bus from the members injector and receives one
     * MeetingSlotSelectedEvent per tapped slot.
     */
    Bus bus;

    @Bind(R.id.no_meeting_slots_container)
    LinearLayout mNoMeetingSlotsContainer;

    @Bind(R.id.slidingTab)
    ActigageSmartTitleTabLayout mTabLayout;

    @Bind(R.id.pager)
    ViewPager mViewPager;

    public MeetingSlotsPagerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().visit(this);
        // If the fragment was built without arguments rather than through newInstance,
        // meetingSlots stays null.
        if(getArguments() != null) {
            String meetingSlotsList = getArguments().getString("meeting_slots_list");
            // The anonymous TypeToken subclass captures List<MeetingSlot>, so the JSON array is
            // read back as MeetingSlot objects, the same type newInstance used to write it.
            meetingSlots = JsonHelper.getInstance().fromJson(meetingSlotsList,
                    new TypeToken<List<MeetingSlot>>(){}.getType());
        }
    }

    /**
     * The key "meeting_slots_list" written here must match the key read in onCreate, or the slots
     * come back null.
     */
    public static MeetingSlotsPagerFragment newInstance(List<MeetingSlot> slots) {
        MeetingSlotsPagerFragment fragment = new MeetingSlotsPagerFragment();
        Bundle args = new Bundle();
        String meetingSlotsList = JsonHelper.getInstance().toJson(slots,
                new TypeToken<List<MeetingSlot>>(){}.getType());
        args.putString("meeting_slots_list", meetingSlotsList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meeting_slots_pager, container, false);

        // Fields such as mTabLayout are null until this bind call, so it must come before any use
        // of them below.
        ButterKnife.bind(this, view);
        mTabLayout.setTabTextAppearance(R.style.MyCustomTabText);

        // Empty case: tabs and pager are hidden, the placeholder is shown and no adapter is
        // created.
        if(Validator.isEmptyCollection(meetingSlots)) {
            setNoSlotsVisible(true);
        } else {
            setNoSlotsVisible(false);
            // Each resulting group becomes one tab, titled from the group's date in getPageTitle.
            List<MeetingSlotGroup> slotGroups = new MeetingSlotsHelper().splitMeetingSlotsToGroups(meetingSlots);
            showSlotGroups(slotGroups);
        }
        return view;
    }

    /**
     * Returns null, as do the overrides below it, so this screen gives the base fragment no themed
     * views, content view, screen name, menu type, title or subtitle.
     */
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
    public String getScreenName() {
        return null;
    }


    @Override
    protected void refreshContent() {

    }

    @Override
    protected MenuLinkFragments.ResourceType getMenuType() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public boolean handleBackPressed() {

        // On page 2 this moves to page 1 and returns true, consuming the press; on page 0 it
        // returns false so the caller handles it.
        int currentItem = mViewPager.getCurrentItem();
        if(currentItem > 0) {
            mViewPager.setCurrentItem(currentItem - 1);
            return true;
        }

        return false;
    }

    /** Show timeslots in different grids. These grids are arranged as tabs. **/
    private void showSlotGroups(List<MeetingSlotGroup> slotGroups) {

        // Passing this fragment as the listener routes taps from every grid page back to
        // onMeetingSlotSelected.
        pagerAdapter =
                new GroupPagerAdapter(getChildFragmentManager(), slotGroups,this);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the group count, so with 4 groups up to 4 pages on each side of the
        // current one are kept alive and none are dropped while swiping.
        mViewPager.setOffscreenPageLimit(slotGroups.size());

        // Tabs are built from the adapter's pages and titles, so the adapter must already be set
        // on the pager.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMinWidth(pagerAdapter.getCount());
    }

    @Override
    public void onMeetingSlotSelected(MeetingSlot meetingSlot) {
        // Selection is applied and the pages are refreshed before the event is posted.
        markSelectedSlot(meetingSlot);
        bus.post(new MeetingSlotSelectedEvent(meetingSlot));
    }

    private void markSelectedSlot(MeetingSlot selectedSlot) {
        // Ids are compared case-insensitively; every slot whose id matches becomes selected and
        // all others are cleared, so if nothing matches, no slot stays selected. Every slot is
        // expected to have a non-null id.
        for(MeetingSlot slot: meetingSlots) {
            String slotId = slot.getId();
            if(slotId.equalsIgnoreCase(selectedSlot.getId())) {
                slot.setSelected(true);
            } else {
                slot.setSelected(false);
            }
        }
        // Groups are rebuilt from the updated list so the new selected flags reach the pages
        // through updateSlotGroups.
        List<MeetingSlotGroup> slotGroups = new MeetingSlotsHelper().splitMeetingSlotsToGroups(meetingSlots);
        pagerAdapter.updateSlotGroups(slotGroups);
    }


    private void setNoSlotsVisible(boolean visible) {
        // Tabs and pager always share one visibility, and the placeholder always has the opposite
        // one.
        if(visible) {
            mTabLayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            mNoMeetingSlotsContainer.setVisibility(View.VISIBLE);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            mNoMeetingSlotsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one grid fragment per slot group, and replaces the whole group list when
     * updateSlotGroups is called.
     */
    public static class GroupPagerAdapter extends FragmentPagerAdapter {

        private List<MeetingSlotGroup> slotGroups;
        private MeetingItemClickListener listener;

        public GroupPagerAdapter(FragmentManager fragmentManager, List<MeetingSlotGroup> slotGroups,
                                 MeetingItemClickListener listener) {
            super(fragmentManager);
            this.slotGroups = slotGroups;
            this.listener = listener;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives only its own group's slots, plus the shared click listener.
            return TimeSlotGridFragment.newInstance(slotGroups.get(position).getSlots(), listener);
        }

        @Override
        public int getCount() {
            return slotGroups.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The formatter gets 3 when there are more than two groups and -1 otherwise, together
            // with the month-first agenda setting; the result is upper-cased.
            String title = TextFormatter.formatTitle(
                    slotGroups.get(position).getDate(),
                    slotGroups.size() > 2?3:-1,
                    UIConfigManager.getInstance().getAgendaConfig().getDateTitleMonthFirst()).
                    toUpperCase();
            return title;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as changed, so notifyDataSetChanged makes the pager drop and
            // re-instantiate each page instead of keeping them in place.
            return POSITION_NONE;
        }

        /**
         * From here on, getCount, getItem and getPageTitle read the new list; notifyDataSetChanged
         * starts the page refresh described above.
         */
        public void updateSlotGroups(List<MeetingSlotGroup> slotGroups) {
            this.slotGroups = slotGroups;
            notifyDataSetChanged();
        }
    }
}

/*
 * Displays one group's meeting slots in a three-column grid. newInstance writes the slots into the
 * arguments as JSON and stores the click listener in a static field. onCreate parses the slots
 * back, and onCreateView binds the RecyclerView. onViewCreated then attaches a grid layout and,
 * when there are slots, an adapter that is given the slots and the listener.
 */
package com.norrilio.gevx2016.meetings.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.meetings.adapter.TimeSlotsGridAdapter;
import com.norrilio.gevx2016.meetings.model.MeetingItemClickListener;
import com.norrilio.gevx2016.meetings.model.MeetingSlot;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * This fragment will show all meeting slots within a day
 *
 */
public class TimeSlotGridFragment extends BaseFragment {

    /**
     * Parsed in onCreate and handed to the adapter; it stays null without arguments.
     */
    private List<MeetingSlot> meetingSlots;

    private TimeSlotsGridAdapter slotAdapter;

    @Bind(R.id.time_slot_list)
    RecyclerView mTimeSlotView;

    /**
     * Static, so the most recent newInstance call sets the listener used by every grid instance,
     * including pages created earlier.
     */
    private static MeetingItemClickListener listener;

    public TimeSlotGridFragment() {
        // Required empty public constructor
    }

    public static TimeSlotGridFragment newInstance(List<MeetingSlot> slots,
                                                   MeetingItemClickListener listener) {
        TimeSlotGridFragment fragment = new TimeSlotGridFragment();
        Bundle args = new Bundle();
        String slotsList = JsonHelper.getInstance().toJson(slots,
                new TypeToken<List<MeetingSlot>>(){}.getType());
        // The key must match the one read in onCreate.
        args.putString("meeting_slots_list", slotsList);
        fragment.setArguments(args);
        TimeSlotGridFragment.listener = listener;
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
        getAppComponent().visit(this);
        // Without arguments meetingSlots stays null and no adapter is attached.
        if (getArguments() != null) {
            String list = getArguments().getString("meeting_slots_list");
            meetingSlots = JsonHelper.getInstance().fromJson(list,
                    new TypeToken<List<MeetingSlot>>(){}.getType());
        }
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_slot_grid, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so mTimeSlotView is already bound here.
        super.onViewCreated(view, savedInstanceState);
        // Three columns: for example, seven slots are laid out as rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        mTimeSlotView.setLayoutManager(layoutManager);
        // An empty list leaves the grid with a layout manager but no adapter, so it shows nothing.
        if(!Validator.isEmptyCollection(meetingSlots)) {
            slotAdapter = new TimeSlotsGridAdapter(getActivity(), meetingSlots, listener);
            mTimeSlotView.setAdapter(slotAdapter);
            slotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }
}

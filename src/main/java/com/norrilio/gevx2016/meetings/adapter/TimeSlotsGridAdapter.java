/*
 * Feeds a RecyclerView grid with one MeetingSlotButton cell per MeetingSlot in the supplied list.
 * onCreateViewHolder inflates layout_time_slot through createHolder, and onBindViewHolder forwards
 * to bindHolder. bindHolder hands the cell's button the slot at that position and the listener
 * given to the constructor.
 */
package com.norrilio.gevx2016.meetings.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.meetings.model.MeetingItemClickListener;
import com.norrilio.gevx2016.meetings.model.MeetingSlot;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class TimeSlotsGridAdapter extends RecyclerView.Adapter {
    private List<MeetingSlot> items;
    private LayoutInflater inflater;
    private MeetingItemClickListener listener;

    public TimeSlotsGridAdapter(Context context, List<MeetingSlot> items, MeetingItemClickListener listener) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because every holder this adapter sees comes from createHolder.
        bindHolder((TimeSlotsGridViewHolder)holder, position);
    }

    public TimeSlotsGridViewHolder createHolder(ViewGroup parent, int viewType){
        View itemView = inflater.inflate(R.layout.layout_time_slot, parent, false);
        return new TimeSlotsGridViewHolder(itemView);
    }

    public void bindHolder(TimeSlotsGridViewHolder holder, int position){
        MeetingSlot meetingSlot = items.get(position);
        holder.btnMeetingSlot.setMeetingSlotView(meetingSlot);
        // Every cell shares the single listener passed to the constructor.
        holder.btnMeetingSlot.setMeetingItemClickListener(listener);
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty grid instead of failing, so bindHolder never reads from a
        // missing list.
        return (items == null) ? 0 : items.size();
    }
}

/*
 * Holds one grid cell's MeetingSlotButton, which ButterKnife fills in from the item view as the
 * holder is constructed.
 */
package com.norrilio.gevx2016.meetings.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.widget.MeetingSlotButton;

import sg.org.isca.isca_practitioners_conference.R;

public class TimeSlotsGridViewHolder extends RecyclerView.ViewHolder {
    public TimeSlotsGridViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Left package-private so the binder in this package can assign it directly.
     */
    @Bind(R.id.btnMeetingSlot) MeetingSlotButton btnMeetingSlot;
}

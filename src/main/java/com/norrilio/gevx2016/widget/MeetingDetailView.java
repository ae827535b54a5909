/*
 * Shows a meeting's time slot and location as two rows of text with icons and an optional divider,
 * inside a LinearLayout built from a fixed layout. Construction inflates the layout into this view
 * and onFinishInflate binds the child fields, so the setters rely on both having happened. Each
 * setter hides the rows or texts it does not fill. formatTimeSlot turns a slot's start and end
 * strings into one line of text and is shared by setTimeSlot and setMeetingDetails, while the
 * colour setters only restyle the bound icons, texts and divider.
 */
package com.norrilio.gevx2016.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.helpers.AppDateUtils;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.meetings.model.MeetingLocation;
import com.norrilio.gevx2016.meetings.model.MeetingSlot;

import java.text.SimpleDateFormat;

import me.grantland.widget.AutofitTextView;

import sg.org.isca.isca_practitioners_conference.R;

public class MeetingDetailView extends LinearLayout {

    @Bind(R.id.tvTimeSlotDetail)
    AutofitTextView tvTimeSlotDetail;
    @Bind(R.id.tvLocationDetail)
    AutofitTextView tvLocationDetail;
    @Bind(R.id.dividerLineTimeSlot)
    View dividerLineTimeSlot;
    @Bind(R.id.llTimeSlotDetails)
    LinearLayout llTimeSlotDetails;
    @Bind(R.id.llLocationDetails)
    LinearLayout llLocationDetails;
    @Bind(R.id.ivCalendar)
    ImageView ivCalendar;
    @Bind(R.id.ivLocation)
    ImageView ivLocation;

    public MeetingDetailView(Context context) {
        super(context);
        init();
    }

    public MeetingDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MeetingDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as the root adds the layout's views as children of this view.
        inflate(getContext(), R.layout.layout_time_slot_detail, this);
    }

    /**
     * set time slot details
     */
    public void setTimeSlot(MeetingSlot timeSlot, boolean bShowDivider) {

        // A null slot returns early and leaves whatever the view showed before.
        if (Validator.isNull(timeSlot))
            return;

        String timeSlotDetail = formatTimeSlot(timeSlot);

        tvTimeSlotDetail.setText(timeSlotDetail);
        // The location text is hidden so this call shows only the time slot.
        dividerLineTimeSlot.setVisibility(bShowDivider ? VISIBLE : GONE);
        tvLocationDetail.setVisibility(GONE);
    }

    /**
     * format time slot string
     */
    private String formatTimeSlot(MeetingSlot timeSlot) {

        // Stays empty when either time is blank, so callers set empty text instead of a partial
        // range.
        String timeSlotDetail = "";

        // get start and end time
        String sStart = timeSlot.getStartTime();
        String sEnd = timeSlot.getEndTime();

        // null time? return empty string
        if (Validator.isBlank(sStart))
            return timeSlotDetail;

        if (Validator.isBlank(sEnd))
            return timeSlotDetail;

        // get start and end time text
        String startTime = AppDateUtils.toTimeOnly(sStart);
        String endTime = AppDateUtils.toTimeOnly(sEnd);
        // The date comes from the start time alone, formatted with the default locale and
        // upper-cased, so a range that crosses midnight still shows only the start day.
        String date = new SimpleDateFormat("E, d MMM").format(AppDateUtils.parseDate(sStart)).toUpperCase();

        // format time
        timeSlotDetail
                = (Validator.isBlank(date) ? "" : (date + ", "))
                + (Validator.isBlank(startTime) ? "" : (startTime.toUpperCase() + " - "))
                + (Validator.isBlank(endTime) ? "" : endTime.toUpperCase());

        // Each part is dropped together with its separator when blank; for date "MON, 3 OCT",
        // start "9:00 am" and end "10:00 am" the result is "MON, 3 OCT, 9:00 AM - 10:00 AM".
        return timeSlotDetail;
    }

    /**
     * set location details
     */
    public void setMeetingLocationDetails(MeetingLocation meetingLocation) {

        if (Validator.isNull(meetingLocation))
            return;

        tvLocationDetail.setText(meetingLocation.getName());
        dividerLineTimeSlot.setVisibility(GONE);
        tvTimeSlotDetail.setVisibility(GONE);
    }

    /**
     * set meeting details
     */
    public void setMeetingDetails(Meeting meetingDetail) {

        if (Validator.isNull(meetingDetail))
            return;

        // Everything is hidden first so a reused view does not keep rows from an earlier meeting;
        // each part that is present turns its own row back on.
        dividerLineTimeSlot.setVisibility(GONE);
        llLocationDetails.setVisibility(GONE);
        llTimeSlotDetails.setVisibility(GONE);

        // Counts how many of the two rows get shown; only a count of 2 turns the divider on, so it
        // appears between two rows and never beside a lone one.
        int nDetailCount = 0;

        if (!Validator.isNull(meetingDetail.getTimeSlot())) {
            llTimeSlotDetails.setVisibility(VISIBLE);
            nDetailCount++;

            String timeSlotDetail = formatTimeSlot(meetingDetail.getTimeSlot());
            tvTimeSlotDetail.setText(timeSlotDetail);
        }

        if (!Validator.isNull(meetingDetail.getLocation())) {
            llLocationDetails.setVisibility(VISIBLE);
            nDetailCount++;
            tvLocationDetail.setText(meetingDetail.getLocation().getName());
        }

        // add divider if more than one details are availble
        if (nDetailCount == 2)
            dividerLineTimeSlot.setVisibility(VISIBLE);
    }

    public void setCalendarIconTintColor(int color) {
        ivCalendar.setColorFilter(color);
    }

    public void setLocationIconTintColor(int color) {
        ivLocation.setColorFilter(color);
    }

    public void setTimeSlotTextColor(int color) {
        tvTimeSlotDetail.setTextColor(color);
    }

    public void setLocationTextColor(int color) {
        tvLocationDetail.setTextColor(color);
    }

    public void setDividerColor(int color) {
        dividerLineTimeSlot.setBackgroundColor(color);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}

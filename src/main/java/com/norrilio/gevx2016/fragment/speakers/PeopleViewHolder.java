package com.norrilio.gevx2016.fragment.speakers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.helpers.MeetingButtonHelper;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.CircleImageView;
import com.norrilio.gevx2016.widget.HelloMeetingButton;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Holds the views of a person list item.
 */
public class PeopleViewHolder extends RecyclerView.ViewHolder {
    /**
     * the button for showing the meeting status of the person.
     */
    @Bind(R.id.meetingStatusButton)
    HelloMeetingButton meetingStatusButton;
    /**
     * will display the circular photo of the person.
     */
    @Bind(R.id.iv_photo_circular)
    CircleImageView profileCircular;
    /**
     * will display icon for the person.
     */
    @Bind(R.id.iv_photo_normal)
    ImageView profileNormal;
    /**
     * will display the person name.
     */
    @Bind(R.id.tv_name)
    TextView tvName;
    /**
     * will display the person's job title.
     */
    @Bind(R.id.tv_job_title)
    TextView tvJobTitle;
    /**
     * will display the person's company.
     */
    @Bind(R.id.tv_company)
    TextView tvCompany;
    /**
     * used when the list need to show group header.
     */
    @Bind(R.id.people_resource_header)
    ActigageResourceHeaderView actigageResourceHeaderView;

    /**
     * Binds the annotated fields first, so the meeting button is non-null when the helper sets it
     * up; swapping the two calls would hand the helper a null field.
     */
    public PeopleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        MeetingButtonHelper.setup(meetingStatusButton);
    }

}

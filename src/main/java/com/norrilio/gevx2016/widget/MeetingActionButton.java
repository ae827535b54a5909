/*
 * A rounded action button whose look comes from one of four meeting states. It inflates its own
 * layout and starts with no background. setMeetingButton then installs a fresh copy of the rounded
 * background, fills it, and tints the icon and label with either the theme's primary colour or
 * white, and it also sets whether the button reacts to clicks. The icon and label are bound in
 * onFinishInflate, so setMeetingButton needs that to have run first.
 */
package com.norrilio.gevx2016.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.common.ThemeManager;

import sg.org.isca.isca_practitioners_conference.R;

public class MeetingActionButton extends LinearLayout {
    @Bind(R.id.ivIconMeetingButton)
    ImageView ivIconMeeting;
    @Bind(R.id.tvMeetingButton)
    TextView tvMeetingButton;


    public MeetingActionButton(Context context) {
        super(context);
        initView(null);
    }

    public MeetingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public MeetingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Inflates the layout with this view as its parent, then clears the background until a state
     * is applied.
     */
    private void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.layout_meeting_button, this);

        this.setBackground(null);
    }

    public void setMeetingButton(MeetingState state) {
        // mutate keeps the fill change below on this button's own copy of the drawable. The cast
        // that follows requires the resource to be a GradientDrawable shape.
        setBackground(getResources().getDrawable(R.drawable.rounded_corner_other_meeting_btn).mutate());

        GradientDrawable drawable = (GradientDrawable) getBackground();

        int color = ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary);

        // Schedule uses a primary fill with white content. The two cancel states invert this, with
        // a white fill and primary content, and differ only in their label.
        switch (state) {
            case SCHEDULE_MEETING:
                drawable.setColor(color);

                ivIconMeeting.setImageDrawable(getResources().getDrawable(R.drawable.ic_meeting));
                ivIconMeeting.setColorFilter(Color.WHITE);

                tvMeetingButton.setTextColor(Color.WHITE);
                tvMeetingButton.setText("SCHEDULE MEETING");
                setEnabled(true);
                setClickable(true);

                break;

            case CANCEL_MEETING:
                drawable.setColor(Color.WHITE);

                ivIconMeeting.setImageDrawable(getResources().getDrawable(R.drawable.ic_decline_cancel));
                ivIconMeeting.setColorFilter(color);

                tvMeetingButton.setTextColor(color);
                tvMeetingButton.setText("CANCEL MEETING");
                setEnabled(true);
                setClickable(true);

                break;

            case CANCEL_MEETING_REQUEST:
                drawable.setColor(Color.WHITE);

                ivIconMeeting.setImageDrawable(getResources().getDrawable(R.drawable.ic_decline_cancel));
                ivIconMeeting.setColorFilter(color);

                tvMeetingButton.setTextColor(color);
                tvMeetingButton.setText("CANCEL INVITE");
                setEnabled(true);
                setClickable(true);

                break;

            // Declined hides the icon, greys the label, fills the background with the transparent
            // colour resource, and clears enabled and clickable so the button no longer reacts.
            case MEETING_DECLINED:
                drawable.setColor(getResources().getColor(R.color.tw__transparent));

                ivIconMeeting.setVisibility(GONE);

                tvMeetingButton.setTextColor(Color.parseColor("#7f7f7f"));
                tvMeetingButton.setText("MEETING DECLINED");
                setEnabled(false);
                setClickable(false);

                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * The four looks that setMeetingButton can apply.
     */
    public enum MeetingState {
        SCHEDULE_MEETING, CANCEL_MEETING, CANCEL_MEETING_REQUEST, MEETING_DECLINED
    }
}

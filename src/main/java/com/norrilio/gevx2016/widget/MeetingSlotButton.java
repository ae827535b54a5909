/*
 * Presents one meeting time slot as a rounded button whose colours and enabled flag follow the
 * slot's state, and reports a user's pick to a registered listener. The constructor inflates the
 * button layout and keeps the context used later to load the background, and onFinishInflate binds
 * the button field. setMeetingSlotView chooses a state from the slot, and only an available,
 * unbooked slot gets a click handler. That handler marks the button selected and then notifies the
 * listener.
 */
package com.norrilio.gevx2016.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.meetings.model.MeetingItemClickListener;
import com.norrilio.gevx2016.meetings.model.MeetingSlot;
import com.norrilio.gevx2016.helpers.AppDateUtils;

import sg.org.isca.isca_practitioners_conference.R;

public class MeetingSlotButton extends LinearLayout {

    /**
     * Kept for loading the background drawable in setButtonState.
     */
    Context context;
    @Bind(R.id.meetingSlotView)
    Button btnMeetingSlotView;
    /**
     * May be null, so the click handler checks it before calling; because the handler reads this
     * field at click time, it can be set before or after setMeetingSlotView.
     */
    private MeetingItemClickListener itemClickListener;

    /**
     * The three looks a slot button can take; setButtonState maps each one to colours and
     * clickability.
     */
    public enum ButtonState {
        SELECTED,
        ENABLED,
        DISABLED
    }

    public MeetingSlotButton(Context context) {
        super(context);
        init(context);
    }

    public MeetingSlotButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MeetingSlotButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * initialize button view
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_meeting_slot_button, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setMeetingSlotView(final MeetingSlot slot) {
        // slot must be non-null, and the label shows only its start time.
        btnMeetingSlotView.setText(AppDateUtils.toTimeOnly(slot.getStartTime()));

        // Booked wins over availability: a booked slot shows as selected even when no more
        // bookings are open, and gets no click handler here.
        if (slot.isBooked()) {
            // this is booked slot. highlight it with primary color
            setButtonState(ButtonState.SELECTED);
        } else {
            if (!slot.isAvailable()) {
                // no more bookings available.. this is disbaled button
                setButtonState(ButtonState.DISABLED);
            } else {
                setButtonState(ButtonState.ENABLED);

                // setup click listener
                btnMeetingSlotView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The state changes before the listener runs, so the button already looks
                        // picked when the listener is told.
                        setButtonState(ButtonState.SELECTED);
                        if (itemClickListener != null) itemClickListener.onMeetingSlotSelected(slot);
                    }
                });
            }
        }
    }

    private void setButtonState(ButtonState buttonState) {
        // The background is loaded and mutated every time, so one button's colour change does not affect
        // other buttons sharing the drawable.
        btnMeetingSlotView.setBackground(AppCompatResources.getDrawable(context, R.drawable.rounded_corner_meeting_btn).mutate());
        // The cast needs the rounded_corner_meeting_btn resource to be a shape drawable; otherwise
        // it throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable) btnMeetingSlotView.getBackground();

        switch (buttonState) {
            case SELECTED:
                drawable.setColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));
                btnMeetingSlotView.setTextColor(Color.WHITE);
                btnMeetingSlotView.setEnabled(true);
                btnMeetingSlotView.setClickable(true);
                btnMeetingSlotView.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case ENABLED:
                drawable.setColor(Color.parseColor("#7f7f7f"));
                btnMeetingSlotView.setTextColor(Color.WHITE);
                btnMeetingSlotView.setEnabled(true);
                btnMeetingSlotView.setClickable(true);
                btnMeetingSlotView.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case DISABLED:
                // Disabled leaves the typeface as it was, unlike the other two states, which set
                // it to bold.
                drawable.setColor(Color.parseColor("#f1f1f1"));
                btnMeetingSlotView.setTextColor(Color.parseColor("#7f7f7f"));
                btnMeetingSlotView.setEnabled(false);
                btnMeetingSlotView.setClickable(false);
                break;
            default:
                break;
        }

    }

    public void setMeetingItemClickListener(MeetingItemClickListener meetingItemClickListener) {
        this.itemClickListener = meetingItemClickListener;
    }
}

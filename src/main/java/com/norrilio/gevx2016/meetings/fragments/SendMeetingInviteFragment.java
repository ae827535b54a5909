/*
 * Shows one meeting slot's details above a message box for an invitation and passes message edits
 * to a listener. newInstance stores the slot as JSON in the arguments and keeps the listener in a
 * static field. onCreate runs injection, switches the window to resize for the keyboard and parses
 * the slot. onCreateView binds the views and wires them up. While the user types, the listener
 * learns whether sending is enabled, which is whenever the text is non-empty, and receives the
 * full message, and a counter shows the length out of 400.
 */
package com.norrilio.gevx2016.meetings.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.meetings.model.MeetingSlot;
import com.norrilio.gevx2016.meetings.model.SendInviteListener;
import com.norrilio.gevx2016.widget.MeetingDetailView;
import com.squareup.otto.Bus;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * This fragment shows slot details and a message field for sending a meeting invite
 *
 */
public class SendMeetingInviteFragment extends BaseFragment {

    private MeetingSlot meetingSlot;

    /**
     * Static, so each newInstance call replaces the listener for every instance of this fragment,
     * and the value is not restored from the arguments.
     */
    private static SendInviteListener listener;

    Bus bus;

    @Bind(R.id.timeSlotDetailView)
    MeetingDetailView mMeetingDetailView;

    @Bind(R.id.tvCounter)
    TextView mTvCounter;

    @Bind(R.id.etSendInviteMessage)
    EditText mEtSendInviteMessage;

    @Bind(R.id.topDivider)
    ImageView mTopDivider;

    public SendMeetingInviteFragment() {
        // Required empty public constructor
    }

    public static SendMeetingInviteFragment newInstance(MeetingSlot meetingSlot,
                                                        SendInviteListener listener) {
        SendMeetingInviteFragment fragment = new SendMeetingInviteFragment();
        Bundle args = new Bundle();
        // MeetingSlot.toJson must produce JSON that onCreate can parse back into a MeetingSlot; a
        // null meetingSlot throws here.
        args.putString("selected_meeting_slot", meetingSlot.toJson());
        fragment.setArguments(args);
        SendMeetingInviteFragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppComponent().visit(this);
        // Resize mode makes the window shrink above the soft keyboard so the message box stays
        // visible; the setting applies to the whole activity window, not only to this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (getArguments() != null) {
            // Without arguments meetingSlot stays null, and setupViews then wires nothing.
            meetingSlot = JsonHelper.getInstance().fromJson(getArguments().getString("selected_meeting_slot"), MeetingSlot.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_meeting_invite, container, false);
        ButterKnife.bind(this, view);
        setupViews(meetingSlot);
        return view;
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

    private void setupViews(MeetingSlot meetingSlot) {

        // With no slot the counter text, the send state and both listeners are left untouched.
        if(!Validator.isNull(meetingSlot)) {
            // On the first layout pass the listener removes itself and fixes the field's measured
            // height as its minimum, so the box keeps that height from then on.
            mEtSendInviteMessage.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mEtSendInviteMessage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int height = mEtSendInviteMessage.getMeasuredHeight();
                    mEtSendInviteMessage.setMinHeight(height);
                }
            });

            mMeetingDetailView.setTimeSlot(meetingSlot, false);
            ThemeManager.getInstance().applyBackgroundColor(mTopDivider,
                    ThemeManager.ColorRole.Secondary);

            // The counter and the send state start out as for an empty message.
            mTvCounter.setText("0/400");
            if (listener != null) {
                listener.setSendEnabled(false);
            }

            mEtSendInviteMessage.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (listener == null) {
                        return;
                    }
                    // Any non-empty text, even a single space, enables sending; clearing the text
                    // disables it again.
                    if(s.length() > 0) {
                        listener.setSendEnabled(true);
                    } else {
                        listener.setSendEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Shows the length against 400; for example, 12 typed characters show
                    // "12/400".
                    mTvCounter.setText(s.length() + "/400");
                    if (listener != null) {
                        // The full text is passed on every change, so the listener always holds
                        // the latest message.
                        listener.onMessageChanged(s.toString());
                    }
                }
            });
        }
    }
}

/*
 * Lets the user pick a meeting time slot with one person and then send that person an invite.
 * onCreate reads the person id, sets up the header and asks the presenter to load slots.
 * showTimeSlots, the MeetingSlotsView side, shows them in a pager. A slot event from the Otto bus
 * stores selectedTimeSlot and enables the navigation button. The first press opens the invite
 * fragment on the back stack. As SendInviteListener, the activity then receives recipientId and
 * the send-enabled state, and the next press creates the meeting and returns its id. Back presses
 * unwind the fragments and restore the header before the activity cancels.
 */
package com.norrilio.gevx2016.meetings;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrilio.gevx2016.activity.BaseActivity;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.BackPressHandler;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.meetings.fragments.MeetingSlotsPagerFragment;
import com.norrilio.gevx2016.meetings.fragments.SendMeetingInviteFragment;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.meetings.model.MeetingSlotsView;
import com.norrilio.gevx2016.meetings.model.MeetingSlot;
import com.norrilio.gevx2016.meetings.model.MeetingSlotSelectedEvent;
import com.norrilio.gevx2016.meetings.presenter.MeetingInvitePresenter;
import com.norrilio.gevx2016.meetings.model.SendInviteListener;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class MeetingsActivity extends BaseActivity implements MeetingSlotsView, SendInviteListener {
    @Bind(R.id.toolBar)
    View mToolBar;

    @Bind(R.id.toolbarLogo)
    ImageView toolbarLogo;

    @Bind(R.id.btnSearch)
    ImageView btnSearch;

    @Bind(R.id.btnNavigationMeeting)
    Button btnNavigationMeeting;

    @Bind(R.id.btnProfile)
    ImageView btnProfile;

    @Bind(R.id.btn_back)
    ImageView btnBack;

    @Bind(R.id.profile_resource_header)
    ActigageResourceHeaderView actigageResourceHeaderView;

    @Bind(R.id.personInfo)
    SimplePersonInfoView simplePersonInfoView;

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Not assigned in this class. onCreate uses eventBus and meetingService right after the inject
     * call, so that call must fill them first.
     */
    PeopleDataSource personRepository;

    Bus eventBus;

    MeetingRepository meetingService;

    /**
     * Taken from the "people-id" extra. If it is null or blank, the header is never set up and no
     * slots are loaded.
     */
    private String personId;

    private MeetingInvitePresenter meetingsPresenter;

    /**
     * Set only by onTimeSlotSelectedEvent, so it stays null until a slot event with a non-null
     * slot arrives.
     */
    private MeetingSlot selectedTimeSlot;

    /**
     * Set through onMessageChanged and passed to createMeeting. It is still null if the invite
     * fragment never reported a value.
     */
    private String recipientId;

    private boolean slotsVisible = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meetings);
        getActivityComponent().inject(this);
        // Has to follow setContentView, because the required-view lookups search the content that
        // call inflates.
        ButterKnife.bind(this);
        // Registering here lets onTimeSlotSelectedEvent receive slot events. This is paired with
        // the unregister call in onDestroy.
        eventBus.register(this);

        if (getIntent() != null) {
            personId = getIntent().getStringExtra("people-id");
        }

        // The presenter gets this activity as its view and must exist before loadTimeSlots is
        // called below.
        meetingsPresenter = new MeetingInvitePresenter(this, meetingService);

        if (!Validator.isBlank(personId)) {
            setupPersonHeader(personId);
            meetingsPresenter.loadTimeSlots(personId);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering slot events to an
        // activity that is going away.
        eventBus.unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.btn_back)
    public void onBackButtonClick(View v) {
        onPasscodeCancel();
    }

    @OnClick(R.id.btnNavigationMeeting)
    public void onNavigationButtonClick(View v) {
        // The label tells the two steps apart. showSendInvite replaces the next label with the
        // send-invite text, so with a slot chosen and the label still reading NEXT (case ignored),
        // the press advances. Any other combination creates the meeting.
        if (!Validator.isNull(selectedTimeSlot) && btnNavigationMeeting.getText().toString().equalsIgnoreCase("NEXT")) {
            showSendInvite(selectedTimeSlot);
        } else {
            hideSoftKeyboard();
            showProgress(true);
            // The request combines the current event id, the person being met, the chosen slot's
            // id and the recipient reported by the invite fragment. The callback either closes the
            // screen or only hides the progress bar.
            meetingService.createMeeting(
                    EventManager.getInstance().getEventId(),
                    personId,
                    selectedTimeSlot.getId(),
                    recipientId,
                    new MeetingRepository.MeetingCallback<Meeting>() {
                        @Override
                        public void onSuccess(Meeting object) {
                            // On success the caller receives RESULT_OK with the new id under
                            // "MEETING_ID", and the activity closes with the same slide animation
                            // used for cancel.
                            showProgress(false);
                            Intent output = new Intent();
                            output.putExtra("MEETING_ID", object.getMeetingId());
                            setResult(RESULT_OK, output);
                            finish();
                            overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                        }

                        @Override
                        public void onError(Exception e) {
                            // On failure only the spinner is hidden, and the invite screen stays
                            // open so the button can be pressed again.
                            showProgress(false);
                        }
                    });
        }
    }

    @Override
    protected void hideSoftKeyboard() {
        // With no focused view there is no window token to pass, and no keyboard to hide.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Puts the toolbar into this flow's mode: back visible, search and profile hidden, the
     * person's details shown, and the header titled for availability. The button is relabelled to
     * next and disabled until a slot is chosen.
     */
    private void setupPersonHeader(String personId) {
        btnBack.setVisibility(View.VISIBLE);
        trackTopNavImage(btnBack);
        btnSearch.setVisibility(View.GONE);
        btnProfile.setVisibility(View.GONE);
        simplePersonInfoView.setPersonInfo(personRepository.findPerson(personId));
        actigageResourceHeaderView.bindHeader(ThemeManager.getInstance(), getString(R.string.meetings_availability) );
        btnNavigationMeeting.setText(R.string.meeting_btn_next);
        btnNavigationMeeting.setVisibility(View.VISIBLE);
        updateNextButton(false);

        // The progress spinner is tinted with the event's base colour only when an event config
        // exists. Otherwise it keeps its default colour.
        if (!Validator.isNull(UIConfigManager.getInstance().getEventConfig())) {
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(UIConfigManager.getInstance().getEventConfig().getBaseColour()), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    protected boolean isPrivateAppEnabled() {
        return false;
    }

    @Override
    protected List<ThemedView> getActivityItemList() {
        return null;
    }

    @Override
    protected void onPasscodeCancel() {
        // The activity cancels with its original intent only when no fragment took the back press
        // and the back stack was empty. An example is the slots pager, which is shown without a
        // back stack entry.
        if (!popFragmentBackStack(getSupportFragmentManager())) {
            setResult(RESULT_CANCELED, getIntent());
            finish();
            overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same path as the toolbar back button, so both
        // unwind fragments the same way.
        onPasscodeCancel();
    }

    @Override
    protected View getNavBarView() {
        return mToolBar;
    }

    @Override
    protected ImageView getTopNavImage() {
        return toolbarLogo;
    }

    @Override
    protected SimplePersonInfoView getChatPersonView() {
        return null;
    }

    @Override
    protected View getPanelOne() {
        return null;
    }

    @Override
    protected View getPanelTwo() {
        return null;
    }

    @Override
    public View getOverlayView() {
        return null;
    }

    public void showFragment(Fragment fragment, boolean addToBackStack) {
        // The fragment replaces whatever is in the container. executePendingTransactions applies
        // the change at once, so later isVisible checks in popFragmentBackStack see the new
        // fragment.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.replace(ru.egslava.blurredview.R.id.container, fragment);
        transaction.commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    // Returns true when a visible fragment handled the back press or the back stack was popped.
    private boolean popFragmentBackStack(FragmentManager fragmentManager) {
        if (fragmentManager != null) {
            List<Fragment> fragments = fragmentManager.getFragments();
            if (fragments != null && fragments.size() > 0) {
                // The first visible BackPressHandler decides the result by itself, and the back
                // stack is not popped.
                for (Fragment fragment : fragments) {
                    if (!Validator.isNull(fragment) && fragment.isVisible() == true) {
                        if (fragment instanceof BackPressHandler) {
                            return ((BackPressHandler) fragment).handleBackPressed();
                        } else if (fragment instanceof SendMeetingInviteFragment) {
                            // Leaving the visible invite fragment restores the availability title
                            // and the next label. The button is re-enabled only if a slot is
                            // already chosen, and the loop then falls through to pop the stack.
                            actigageResourceHeaderView.bindHeader(ThemeManager.getInstance(), getString(R.string.meetings_availability));
                            btnNavigationMeeting.setText(R.string.meeting_btn_next);
                            if (!Validator.isNull(selectedTimeSlot)) {
                                updateNextButton(true);
                            }
                        }
                    }
                }
            }

            // Example: on the invite screen showSendInvite added one entry, so the count is 1, it
            // is popped, and true keeps the activity open. On the pager the count is 0 and false
            // is returned.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
                return true;
            }
        }
        return false;
    }

    @Subscribe
    public void onTimeSlotSelectedEvent(MeetingSlotSelectedEvent event) {
        // A null event or a null slot is ignored, and any earlier selection is kept.
        if (!Validator.isNull(event) && !Validator.isNull(event.getTimeSlot())) {
            updateNextButton(true);
            selectedTimeSlot = event.getTimeSlot();
        }
    }

    @Override
    public void showProgress(final boolean flag) {
        // runOnUiThread runs at once on the main thread and posts otherwise, so the meeting
        // callbacks can call this from any thread. INVISIBLE keeps the bar's layout space.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    public void updateNextButton(boolean flag) {
        if (flag) {
            // The button background has to be a ColorDrawable, or this cast fails. setColor
            // changes that drawable directly, so true paints it in the theme's primary colour with
            // white text.
            ColorDrawable buttonColor = (ColorDrawable) btnNavigationMeeting.getBackground();
            buttonColor.setColor(ThemeManager.getInstance().getColor((ThemeManager.ColorRole.Primary)));
            btnNavigationMeeting.setTextColor(Color.parseColor("#ffffff"));
        } else {
            ColorDrawable buttonColor = (ColorDrawable) btnNavigationMeeting.getBackground();
            // The disabled look is a light grey fill with mid-grey text.
            buttonColor.setColor(Color.parseColor("#f1f1f1"));
            btnNavigationMeeting.setTextColor(Color.parseColor("#7f7f7f"));
        }

        // Enabled and clickable always follow the flag, so a disabled button ignores presses in
        // both steps.
        btnNavigationMeeting.setEnabled(flag);
        btnNavigationMeeting.setClickable(flag);
    }

    @Override
    public void showTimeSlots(List<MeetingSlot> timeSlots) {
        // Shown without a back stack entry, so the pager is the base screen and a back press from
        // it reaches the cancel path.
        MeetingSlotsPagerFragment meetingSlotsPagerFragment = MeetingSlotsPagerFragment.newInstance(timeSlots);
        showFragment(meetingSlotsPagerFragment, false);
    }

    public void showSendInvite(MeetingSlot timeSlot) {
        // The header and label change before the fragment is shown. The label change is what
        // onNavigationButtonClick checks to choose the create branch.
        actigageResourceHeaderView.bindHeader(ThemeManager.getInstance(), getString(R.string.meetings_send_invite));
        btnNavigationMeeting.setText(R.string.meeting_btn_send_invite);
        SendMeetingInviteFragment sendMeetingInviteFragment = SendMeetingInviteFragment.newInstance(timeSlot, this);
        showFragment(sendMeetingInviteFragment, true);
    }

    @Override
    public void setSendEnabled(boolean sel) {
        // Lets the invite fragment decide when the button can send.
        updateNextButton(sel);
    }

    @Override
    public void onMessageChanged(String handle) {
        // The handle becomes the recipient passed to createMeeting on the next button press.
        recipientId = handle;
    }
}

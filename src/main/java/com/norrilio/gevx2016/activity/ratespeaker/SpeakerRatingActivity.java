/*
 * Shows the rating form for one speaker and lets RateSpeakerPresenter decide what appears on it.
 * onCreate binds the views, then builds the presenter from the injected repository with this
 * activity as its listener. It then loads the speaker from the intent and sends a screen-view
 * report. Stars, option checkboxes, submit, close and back are all forwarded to the presenter. The
 * presenter calls back the listener methods to set stars, show or hide the comment and option
 * sections, change the submit button, or finish the screen. The base class reads views, settings
 * and the presenter through the getters at the end.
 */
package com.norrilio.gevx2016.activity.ratespeaker;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norrilio.gevx2016.activity.BaseSessionActivity;
import com.norrilio.gevx2016.activity.BaseView;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionRepository;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.engine.api.model.RateSettingsResponse;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.helpers.PersonFormatter;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;

import java.util.HashSet;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Rating screen for one speaker, passed in as JSON under the "person" extra. The presenter
 * drives it through the listener callbacks; the activity renders and forwards input.
 */
public class SpeakerRatingActivity extends BaseSessionActivity implements RateSpeakerContract.RateSpeakerListener {

    /**
     * Filled by injectSpeakerRatingActivity in onCreate. It must be set before the presenter is
     * constructed from it.
     */
    RateSessionRepository rateSessionPresenter;

    private View toolbar;
    private ImageView toolbarLogo;
    private SimplePersonInfoView personInfo;
    private RatingBar ratingBar;
    private EditText comments;
    private TextView commentHint;
    private Button submit;
    private View tellUsMoreHeader;
    private LinearLayout tellUsMoreOptions;
    private ActigageResourceHeaderView rateHeaderView;
    private ActigageResourceHeaderView tellUsMoreHeaderView;
    /**
     * Created in onCreate after injection. The click, rating and checkbox listeners, as well as
     * getRateSettings and getPresenter, all read this field, so they meet null if reached before
     * onCreate creates it.
     */
    private RateSpeakerPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the presenter is built, because construction reads
        // rateSessionPresenter.
        getActivityComponent().injectSpeakerRatingActivity(this);
        setContentView(R.layout.activity_speaker_rating);
        toolbar = findViewById(R.id.toolbar);
        toolbarLogo = (ImageView) findViewById(R.id.toolbarLogo);
        personInfo = (SimplePersonInfoView) findViewById(R.id.personInfo);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        comments = (EditText) findViewById(R.id.txt_optional_comments);
        commentHint = (TextView) findViewById(R.id.speaker_rating_comment_hint);
        submit = (Button) findViewById(R.id.btn_submit_ratings);
        tellUsMoreHeader = findViewById(R.id.layout_tell_us_more_header);
        tellUsMoreOptions = (LinearLayout) findViewById(R.id.layout_tell_us_more_options);
        rateHeaderView = (ActigageResourceHeaderView) findViewById(R.id.rate_this_session_header_view);
        tellUsMoreHeaderView = (ActigageResourceHeaderView) findViewById(R.id.tell_us_more_session_header_view);

        submit.setBackgroundColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));
        ImageView close = (ImageView) findViewById(R.id.btn_close);
        trackTopNavImage(close);
        // The close icon does not finish the screen itself; it only asks the presenter to refresh
        // the submit state. The screen closes only if the presenter then calls disableSubmit.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.refreshSubmitState();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitRating();
            }
        });

        presenter = new RateSpeakerPresenter(rateSessionPresenter, this);
        // If fromJson yields null, the name stays null and neither the person view nor the
        // presenter is loaded. The screen-view report below is still sent, with a null name.
        Person person = JsonHelper.getInstance().fromJson(getIntent().getStringExtra("person"), Person.class);
        String name = null;
        if (person != null) {
            name = PersonFormatter.getDisplayName(person);
            personInfo.setPersonInfo(person);
            presenter.loadSpeaker(person);
        }
        AnalyticsHelper.sendScreenViewReport(appSettings.getTracker(), "Rating: Speaker", name);
        AnalyticsHelper.logFirebaseEvent(appSettings.getFirebaseAnalytics(), appSettings.getAppName(),
                AnalyticsEventType.SCREEN_VIEW, "Rating: Speaker", name);

        // Attached after loadSpeaker, so a setStars made during loading does not reach
        // onStarsChanged. Later setStars calls do reach it, because the listener ignores fromUser.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                presenter.onStarsChanged(rating);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly. Closing depends on what
        // the presenter calls next.
        presenter.refreshSubmitState();
    }

    @Override
    public void setMaxStars(Integer maxStars) {
        // A null maxStars throws on unboxing. A step of 1 allows whole stars only, so
        // onStarsChanged receives values such as 3.0, never 3.5.
        ratingBar.setNumStars(maxStars);
        ratingBar.setStepSize(1);
    }

    @Override
    public void showTellUsMoreOptions(List<String> options, HashSet<String> selected) {
        // Clearing first makes repeated calls replace the checkboxes instead of appending to them.
        // An empty list leaves the container empty.
        tellUsMoreOptions.removeAllViews();
        for (final String option : options) {
            CheckBox box = new CheckBox(this);
            box.setText(option);
            // The checked state is set before the listener is attached. Restoring a selection
            // therefore does not send addTellUsMoreItem for items the presenter already holds.
            box.setChecked(selected.contains(option));
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    if (checked) {
                        presenter.addTellUsMoreItem(option);
                    } else {
                        presenter.removeTellUsMoreItem(option);
                    }
                }
            });
            tellUsMoreOptions.addView(box);
        }
    }

    @Override
    public void showTellUsMore() {
        tellUsMoreHeader.setVisibility(View.VISIBLE);
        tellUsMoreOptions.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTellUsMore() {
        tellUsMoreHeader.setVisibility(View.GONE);
        tellUsMoreOptions.setVisibility(View.GONE);
    }

    @Override
    public void showCommentField() {
        comments.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCommentField() {
        comments.setVisibility(View.GONE);
    }

    /** Nothing (more) to submit: close the form. */
    @Override
    public void disableSubmit() {
        // Exits with a slide-down animation. overridePendingTransition must follow finish directly
        // to apply to this exit.
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @Override
    public void onSubmitted() {
        Toast.makeText(this, R.string.thank_you_rating_speaker, Toast.LENGTH_SHORT).show();
    }

    /** There is an unsubmitted rating: ask before leaving. */
    @Override
    public void enableSubmit() {
        next();
    }

    @Override
    public void markRatingValid() {
        submit.setEnabled(true);
        // -1 is opaque white as an ARGB int.
        submit.setTextColor(-1);
    }

    @Override
    public void markRatingInvalid() {
        submit.setEnabled(false);
        // The disabled state uses this fixed ARGB text color in place of the white set by
        // markRatingValid.
        submit.setTextColor(0xDCDCDCDC);
    }

    @Override
    public void markCommentPresent() {
        commentHint.setVisibility(View.GONE);
    }

    @Override
    public void setStars(Integer stars) {
        // The Integer is unboxed and widened to float, so null throws. Once onCreate has attached
        // the rating listener, this change is reported back to onStarsChanged.
        ratingBar.setRating(stars);
    }

    @Override
    public void setComment(String comment) {
        comments.setText(comment);
    }

    @Override
    protected boolean shouldShowHeader() {
        return false;
    }

    @Override
    protected List<ThemedView> getMenuItems() {
        return null;
    }

    @Override
    protected void onRetry() {
    }

    @Override
    protected View getToolbar() {
        return toolbar;
    }

    @Override
    protected ImageView getToolbarLogo() {
        return toolbarLogo;
    }

    @Override
    protected SimplePersonInfoView getPersonInfoView() {
        return personInfo;
    }

    @Override
    protected void onCloseRequested() {
        // A close request from the base class takes the same path as disableSubmit: finish with
        // the slide-down animation.
        disableSubmit();
    }

    @Override
    protected View getCommentHintView() {
        return commentHint;
    }

    @Override
    protected RateSettingsResponse getRateSettings() {
        // Delegates to the presenter, which is null until onCreate builds it.
        return presenter.getSettings();
    }

    @Override
    protected String getSessionType() {
        // Fixed type label that the base class receives for this screen.
        return "Speaker";
    }

    @Override
    protected View getCommentView() {
        return comments;
    }

    @Override
    protected BaseView getPresenter() {
        return presenter;
    }

    @Override
    protected ActigageResourceHeaderView getTellUsMoreHeaderView() {
        return tellUsMoreHeaderView;
    }

    @Override
    protected ActigageResourceHeaderView getRateSessionHeaderView() {
        return rateHeaderView;
    }
}

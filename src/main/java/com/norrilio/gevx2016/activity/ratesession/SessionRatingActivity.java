/*
 * Shows one session's details with a star rating form and hands all rating decisions to
 * RateSessionPresenter. onCreate injects dependencies, inflates and binds the layout, and themes
 * the toolbar, submit button and stars. It then parses the session from the intent, creates the
 * presenter and wires the star, close and back input to it. The presenter calls back through the
 * View methods to set the star count and rating, enable or grey out submit, and show or hide the
 * comment field and tag grid. Toggled tags and submit clicks flow back to the presenter the same
 * way.
 */
package com.norrilio.gevx2016.activity.ratesession;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.activity.BaseSessionActivity;
import com.norrilio.gevx2016.activity.BaseView;
import com.norrilio.gevx2016.activity.addnotes.AddNotesDetailActivity;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionRepository;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.engine.api.model.RateSettingsResponse;
import com.norrilio.gevx2016.AppConfigHolder.AgendaLookup;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.helpers.SessionTimeFormatter;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;

import java.util.HashSet;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Rating screen for one session passed in as JSON under the "session" extra. The presenter drives
 * it through the View callbacks below; the activity only renders state and forwards user input.
 */
public class SessionRatingActivity extends BaseSessionActivity implements RateSessionContract.View {

    /**
     * Set by the inject call at the start of onCreate; it is handed to the presenter when the
     * presenter is built.
     */
    RateSessionRepository ratingUseCase;

    /**
     * Injected; onCreate reads its tracker, Firebase instance and app name for the screen-view
     * reports, so injection has to happen first.
     */
    AnalyticsManager trackingContext;

    @Bind(R.id.session_list_item_root)
    ViewGroup root;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.fragment_page_header_title)
    TextView tvTitle;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.iv_location)
    ImageView ivLocation;

    @Bind(R.id.toolbar)
    View mToolBar;

    @Bind(R.id.toolbarLogo)
    ImageView toolbarLogo;

    @Bind(R.id.btn_close)
    ImageView closeBtn;

    /**
     * The two header views are looked up with findViewById at the end of onCreate instead of being
     * bound, and stay null until then.
     */
    private ActigageResourceHeaderView tellUsMoreHeaderView;
    private ActigageResourceHeaderView rateSessionHeaderView;

    @Bind(R.id.ratingBar)
    RatingBar rbSession;
    @Bind(R.id.txt_optional_comments)
    EditText txtComments;

    @Bind(R.id.session_rating_comment_hint_placeholder)
    TextView txtCommentHint;

    @Bind(R.id.btn_submit_ratings)
    Button btnSubmitRatings;

    @Bind(R.id.layout_tell_us_more_options)
    GridLayout gridTellUsMore;

    @Bind(R.id.layout_tell_us_more_header)
    LinearLayout layoutTellUsMoreHeader;

    /**
     * Created in onCreate. The close, back, star and tag listeners all read this field only when
     * they fire, so they depend on onCreate having reached that point.
     */
    private RateSessionPresenter presenter;
    private Session session;

    /**
     * Injected; bindSession uses it to derive the session colour from the session id and the event
     * base colour.
     */
    SessionSetRepository colorResolver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before anything below uses trackingContext, ratingUseCase or colorResolver.
        getActivityComponent().injectSessionRatingActivity(this);

        setContentView(R.layout.activity_session_rating);
        // Bound fields are null until this call, so every view access in onCreate has to come
        // after it.
        ButterKnife.bind(this);

        final ThemeManager themeManager = ThemeManager.getInstance();
        themeManager.applyBackgroundColor(mToolBar, ThemeManager.ColorRole.Primary);
        themeManager.loadLogo(toolbarLogo);

        String sessionStr = getIntent().getStringExtra("session");

        // If this yields null, the header is not filled, both analytics reports get a null name,
        // and the presenter still receives the null session.
        session = JsonHelper.getInstance().fromJson(sessionStr, Session.class);
        String sessionName = null;
        if (session != null) {
            sessionName = session.title;
            bindSession(session);
        }

        AnalyticsHelper.sendScreenViewReport(trackingContext.getTracker(), "Rating: Session",
                sessionName);
        AnalyticsHelper.logFirebaseEvent(trackingContext.getFirebaseAnalytics(),
                trackingContext.getAppName(), AnalyticsEventType.SCREEN_VIEW,
                "Rating: Session", sessionName);


        closeBtn.setVisibility(View.VISIBLE);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button does not finish the screen itself; like the back key, it leaves
                // that to the presenter.
                presenter.refreshSubmitState();
            }
        });

        trackTopNavImage(closeBtn);

        int baseColor = themeManager.getColor(ThemeManager.ColorRole.Primary);
        // The cast requires the button's background in the layout to be a GradientDrawable;
        // setColor repaints it with the theme primary colour.
        GradientDrawable g = (GradientDrawable) btnSubmitRatings.getBackground();
        g.setColor(baseColor);
        tintRatingBar(rbSession, baseColor);

        // Built after the views are bound and themed, so the View callbacks it makes while binding
        // the session can already touch them.
        presenter = new RateSessionPresenter(ratingUseCase, this);
        presenter.bindSession(session);

        // Attached only after bindSession, so a rating set on the bar before this point is not
        // passed to onStarsChanged.
        rbSession.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Also fires for programmatic setRating calls, because fromUser is not checked.
                presenter.onStarsChanged(rating);
            }
        });

        tellUsMoreHeaderView =
                (ActigageResourceHeaderView) findViewById(R.id.tell_us_more_session_header_view);
        rateSessionHeaderView =
                (ActigageResourceHeaderView) findViewById(R.id.rate_this_session_header_view);

    }

    @OnClick(R.id.btn_submit_ratings)
    public void onSubmitClicked() {
        presenter.submitRating();
    }
    //region TellUsMore

    /**
     * Changes the color of the progress of the rating bar
     */
    private void tintRatingBar(RatingBar ratingBar, int color) {
        // A RatingBar's progress drawable is a LayerDrawable whose layer 2 holds the filled stars.
        // SRC_ATOP paints the colour only where those star pixels are opaque, so the star shape is
        // kept.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        Drawable starTop = stars.getDrawable(2);
        starTop.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    private void showTagButtons(int themeColorInt,
            final List<String> options, HashSet<String> studentSelectedTags) {
        // Clearing first lets the presenter call this again without duplicating buttons; null or
        // empty options leave the grid empty.
        gridTellUsMore.removeAllViews();

        if (options == null || options.isEmpty()) {
            return;
        }

        for (final String tag : options) {
            final ToggleButton togglebutton = new ToggleButton(this);

            GridLayout.LayoutParams glp = new GridLayout.LayoutParams();
            // A width of 0 combined with the column weight of 1 below makes the buttons in a row
            // share its width equally.
            glp.width = 0;
            // Converts 42 dp to pixels; at density 2.0 this is 84 px, and the 4 dp margins below
            // become 8 px.
            glp.height =
                    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42,
                            getResources().getDisplayMetrics()));

            int margins =
                    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                            getResources().getDisplayMetrics()));
            glp.setMargins(margins, margins, margins, margins);
            glp.setGravity(Gravity.FILL);
            glp.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);

            StateListDrawable background = createToggleBackground(themeColorInt);

            togglebutton.setBackgroundDrawable(background);
            togglebutton.setTextColor(ContextCompat.getColor(this, R.color.white));
            togglebutton.setText(tag);
            // Using the tag for both the on and off text keeps the label the same when the button
            // is toggled.
            togglebutton.setTextOff(tag);
            togglebutton.setTextOn(tag);
            togglebutton.setPadding(1, 1, 1, 1);
            // studentSelectedTags must be non-null here. The check state is set before the
            // listener is attached, so restoring a saved selection does not call addTellUsMore.
            if (studentSelectedTags.contains(tag)) {
                togglebutton.setChecked(true);
            } else {
                togglebutton.setChecked(false);
            }

            togglebutton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            // Each listener captures its own tag. If options holds the same tag twice, both
            // buttons add and remove that one value.
            togglebutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        presenter.addTellUsMore(tag);
                    } else {
                        presenter.removeTellUsMore(tag);
                    }
                }
            });

            gridTellUsMore.addView(togglebutton, glp);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system's default of finishing the activity does not run; the
        // presenter decides what happens.
        presenter.refreshSubmitState();
    }

    private StateListDrawable createToggleBackground(int color) {
        // The selector resource must inflate to a StateListDrawable, or the cast fails.
        StateListDrawable background =
                (StateListDrawable) ContextCompat.getDrawable(this,
                        R.drawable.selector_toggle_tell_us_more);
        DrawableContainer.DrawableContainerState drawableContainerState =
                (DrawableContainer.DrawableContainerState) background
                        .getConstantState();
        Drawable[] drawableItems = drawableContainerState.getChildren();
        // Only the selector's second child, at index 1, is tinted with the theme colour; the other
        // state items keep their resource colours.
        GradientDrawable gradientItem = (GradientDrawable) drawableItems[1];
        gradientItem.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        return background;
    }

    //end region TellUsMore
    private void bindSession(final Session session) {
        // Builds "date  •  start - end"; for example, a date D, start S and end E give the text "D
        // •  S - E".
        tvTime.setText(String.format("%s  \u2022  %s - %s", SessionTimeFormatter.formatDate(session),
                SessionTimeFormatter
                        .formatBoundary(session, SessionTimeFormatter.SessionBoundary.START),
                SessionTimeFormatter
                        .formatBoundary(session, SessionTimeFormatter.SessionBoundary.END)));

        // A null title gives an empty spannable here; the highlighted branch below runs only for a
        // non-null title.
        Spannable spannableText =
                new SpannableString(session.title != null ? session.title.toUpperCase() : "");

        String appBaseColour =
                ThemeManager.getInstance().getEventConfig(ActigageApplication.appContext)
                        .getBaseColour();
        // The resulting colour is used by both title styles below.
        int sessionColor = colorResolver.getSessionColorString(session.id, appBaseColour);

        if ("isca_pc_conf_2019".equalsIgnoreCase("iotasia") || "isca_pc_conf_2019"
                .equalsIgnoreCase("iot_asia_2018")) {
            AgendaLookup.AgendaEntry agendaEntry = AgendaLookup.find("isca_pc_conf_2019");
            AgendaLookup.AgendaEntry.AgendaColors agendaColorRow =
                    (AgendaLookup.AgendaEntry.AgendaColors) agendaEntry
                            .buildSchemes(ThemeManager.getInstance()).get(0);
            sessionColor = agendaColorRow.accent;
        }

        boolean isSessionTitleHightlightedConfig =
                UIConfigManager.getInstance().getAgendaConfig().getSessionTitleHighlighted();

        // Highlighted mode gives the whole uppercased title the session colour as its background
        // and white as its text colour.
        if (isSessionTitleHightlightedConfig && session.title != null) {
            spannableText.setSpan(new BackgroundColorSpan(sessionColor), 0,
                    session.title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableText.setSpan(new ForegroundColorSpan(ThemeManager.getInstance()
                            .getColor(ThemeManager.ColorRole.White)), 0, session.title.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableText);
        } else {

            // Plain mode uppercases the title and colours its text; a null title leaves tvTitle as
            // it was.
            if (session.title != null) {
                tvTitle.setText(session.title.toUpperCase());
                tvTitle.setTextColor(sessionColor);
            }

        }

        // A null, empty or whitespace-only venue hides both the venue text and its icon.
        if (session.venue == null || session.venue.trim().isEmpty()) {
            tvLocation.setVisibility(TextView.GONE);
            ivLocation.setVisibility(ImageView.GONE);
        } else {
            tvLocation.setVisibility(TextView.VISIBLE);
            ivLocation.setVisibility(ImageView.VISIBLE);
            tvLocation.setText(session.venue.toUpperCase());
        }

        ThemeManager themeManager = ThemeManager.getInstance();
        // The tint is applied even when the icon was hidden above.
        ivLocation.setColorFilter(themeManager.getColor(ThemeManager.ColorRole.Base));

        // Tapping the session header opens the notes screen for this session, passing the session
        // as JSON plus the session type key.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent addNotesIntent =
                        new Intent(SessionRatingActivity.this, AddNotesDetailActivity.class);
                addNotesIntent.putExtra("objString",
                        session.serializedJson());
                addNotesIntent
                        .putExtra("objType", getString(R.string.key_session));
                startActivity(addNotesIntent);
            }
        });
    }

    @Override
    public View getHeaderView() {
        // This screen has no shared header or person card, so these overrides give the base class
        // nothing to show.
        return null;
    }

    @Override
    protected boolean shouldShowHeader() {
        return false;
    }

    @Override
    protected List<ThemedView> getMenuItems() { return null;}

    @Override
    protected void onRetry() {

    }

    @Override
    protected View getToolbar() {
        return mToolBar;
    }

    @Override
    protected ImageView getToolbarLogo() {
        return toolbarLogo;
    }

    @Override
    protected SimplePersonInfoView getPersonInfoView() {
        return null;
    }

    //region RateSession methods called from presenter
    @Override
    public void showTellUsMore() {
        layoutTellUsMoreHeader.setVisibility(View.VISIBLE);
        gridTellUsMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoOptions() {
        layoutTellUsMoreHeader.setVisibility(View.GONE);
        gridTellUsMore.setVisibility(View.GONE);
    }

    @Override
    public void showCommentField() {
        txtComments.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCommentField() {
        txtComments.setVisibility(View.GONE);
    }

    @Override
    public void showMaxStars(Integer max) {
        // max is unboxed, so a null value fails here. A step size of 1 allows whole stars only,
        // for example 0 to 5 when max is 5.
        rbSession.setNumStars(max);
        rbSession.setStepSize(1);
    }

    @Override
    public void showTellUsMoreOptions(List<String> tellUsMore, HashSet<String> checkedItems) {
        final ThemeManager themeManager = ThemeManager.getInstance();
        int baseColor = themeManager.getColor(ThemeManager.ColorRole.Primary);
        showTagButtons(baseColor, tellUsMore, checkedItems);
    }

    @Override
    public void disableSubmit() {
        // Finish the rating form
        finish();
        // Replaces the default exit animation: the rating screen slides down while the one
        // underneath stays in place.
        overridePendingTransition(R.anim.stay, R.anim.slide_down);

    }

    @Override
    public void onRatingSaved() {
        Toast.makeText(this,R.string.thank_you_rating_session, Toast.LENGTH_SHORT )
                .show();
    }

    @Override
    public void enableSubmit() {
        next();
    }
    //end region RateSession methods called from presenter

    @Override
    public void showComment(String comment) {
        txtComments.setText(comment);
    }

    @Override
    public void showStars(Integer stars) {
        // The Integer is unboxed and widened to float; with step size 1, a value such as 3 fills
        // three whole stars.
        rbSession.setRating(stars);
    }

    @Override
    public void showStarsSet() {
        // -1 is the ARGB int 0xFFFFFFFF, opaque white; together with the two calls below, it makes
        // the submit button active.
        btnSubmitRatings.setTextColor(-1);
        btnSubmitRatings.setClickable(true);
        btnSubmitRatings.setEnabled(true);

    }

    @Override
    public void clearStarsView() {
        // Greyed text plus setEnabled(false) keeps the submit button inert until showStarsSet
        // turns it back on.
        int disabledTextColor = 0xDCDCDCDC;
        btnSubmitRatings.setTextColor(disabledTextColor);
        btnSubmitRatings.setClickable(false);
        btnSubmitRatings.setEnabled(false);
    }

    @Override
    public void showCommentPresent() {
        // Hides the comment placeholder once the presenter reports that comment text is present.
        getCommentHintView().setVisibility(View.GONE);
    }

    @Override
    protected void onCloseRequested() {
        // A close request from the base class ends the screen with the same finish and slide-down
        // as disableSubmit.
        disableSubmit();
    }

    @Override
    protected View getCommentHintView() {
        return txtCommentHint;
    }

    @Override
    protected RateSettingsResponse getRateSettings() {
        // Reads the settings from the presenter through its base type, so it only works after
        // onCreate has created the presenter.
        return getPresenter().getSettings();
    }

    @Override
    protected String getSessionType() {
        return "Session";
    }

    @Override
    protected View getCommentView() {
        return txtComments;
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
        return rateSessionHeaderView;
    }
}

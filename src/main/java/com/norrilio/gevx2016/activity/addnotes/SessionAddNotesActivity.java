/*
 * Note editor for one session, acting as the view for NoteEditorPresenter. onCreate sets the
 * layout, injects dependencies and binds views. It then builds the presenter from the injected
 * repository and only after that reads the intent, because loading the note goes through the
 * presenter. The presenter calls back through the NoteEditView methods, such as showContext to
 * draw the session card and setNoteText to fill the input, while save, close and back are handed
 * to it. The base class hooks are answered with the bound views, the session id and the raw
 * session JSON.
 */
package com.norrilio.gevx2016.activity.addnotes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.path.android.jobqueue.JobManager;
import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.activity.addnotes.contract.NoteEditContract;
import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.activity.addnotes.presenter.NoteEditorPresenter;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.AppConfigHolder.AgendaLookup;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.helpers.ResourceLabels;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.helpers.SessionTimeFormatter;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;

import java.util.List;

import javax.inject.Inject;

import sg.org.isca.isca_practitioners_conference.R;

public class SessionAddNotesActivity extends AddNotesBaseActivity implements NoteEditContract.NoteEditView {

    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.fragment_page_header_title)
    TextView tvTitle;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.iv_location)
    ImageView ivLocation;
    @Bind(R.id.btn_save)
    ImageView btnSave;
    @Bind(R.id.btn_close)
    ImageView btnClose;
    @Bind(R.id.toolbar)
    View mToolBar;
    @Bind(R.id.toolbarLogo)
    ImageView toolbarLogo;
    @Bind(R.id.edt_notes)
    EditText txtComments;
    @Bind(R.id.add_notes_comment_hint_placeholder)
    TextView txtCommentHint;
    @Bind(R.id.btn_add_note)
    Button btnAddNote;
    @Bind(R.id.session_list_item_root)
    ViewGroup rootSession;

    @Bind(R.id.resource_header_view)
    ActigageResourceHeaderView actigageResourceHeaderView;

    /**
     * Filled by injectSessionAddNotesActivity in onCreate. colourResolver supplies the title
     * colour, and analyticsIds the tracker used when a note is added.
     */
    @Inject
    NotesRepository notesModel;
    @Inject AnalyticsManager analyticsIds;
    @Inject JobManager injector;
    @Inject ResourceProvider stringResolver;
    @Inject SessionSetRepository colourResolver;


    /**
     * Parsed from the session-obj extra and null until loadSessionFromIntent runs. onLoadFinished,
     * onSaveClicked and the card click all read it directly.
     */
    private Session session;
    /**
     * Both default to false and are overwritten only by the edit and clickable intent extras.
     */
    private boolean editMode = false, clickable = false;
    /**
     * Raw JSON from the intent, kept so the base class can parse it again for reporting and pass
     * it to updateNote.
     */
    private String sessionJson = "";
    private NoteEditorPresenter notesPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_session_add_notes);

        getActivityComponent().injectSessionAddNotesActivity(this);

        ButterKnife.bind(this);

        ThemeManager.getInstance().applyBackgroundColor(mToolBar, ThemeManager.ColorRole.Primary);
        ThemeManager.getInstance().loadLogo(toolbarLogo);

        notesPresenter = new NoteEditorPresenter(notesModel, this);

        loadSessionFromIntent(getIntent());

        trackTopNavImage(btnClose);
        trackTopNavImage(btnSave);

    }

    @Override
    protected void onResume() {
        super.onResume();

        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Focus and the keyboard are requested 100 ms later through the input's message queue,
        // giving the window time to gain focus; a showSoftInput made earlier can have no effect.
        txtComments.postDelayed(new Runnable() {
            @Override
            public void run() {
                txtComments.requestFocus();
                inputMethodManager.showSoftInput(txtComments, 0);
            }
        }, 100);

    }

    /**
     * A null intent leaves the flags at false and the JSON empty, and loads no note.
     */
    private void loadSessionFromIntent(Intent _parameters) {
        if (_parameters != null) {
            editMode = _parameters.getBooleanExtra("edit", false);
            clickable = _parameters.getBooleanExtra("clickable", false);

            sessionJson = _parameters.getStringExtra("session-obj");

            session = JsonHelper.getInstance().fromJson(sessionJson, Session.class);

            // The session id keys the note. The session goes along as the context object, which
            // showContext later casts back to Session.
            notesPresenter.loadNote(session.id, session);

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

    @OnClick({R.id.btn_save, R.id.btn_add_note})
    public void onSaveClicked(View view) {
        notesPresenter.save();

        // Only new notes are reported. The value is the resource label, a colon and space, then
        // the session title; for example, a label "Session" and title "Opening" give "Session:
        // Opening".
        if (!isEditMode()) {
            AnalyticsHelper.sendUserEventReport(analyticsIds.getTracker(), "Add Note", getResourceTypeName() + ": " + session.title);
            AnalyticsHelper.logFirebaseEvent(analyticsIds.getFirebaseAnalytics(), analyticsIds.getAppName(), AnalyticsEventType.USER_EVENT, "Add Note", getResourceTypeName() + ": " + session.title);
        }
    }

    @OnClick(R.id.btn_close)
    public void onCloseClicked(View view) {
        // Close and back both go to the presenter's onExit instead of finishing directly.
        notesPresenter.onExit();
    }

    @Override
    public View getHeaderView() {
        return null;
    }


    @Override
    public void showContext(Object context) {
        // A null context draws nothing and leaves the card as it is.
        Session session = (Session) context;
        if (session != null) {
            bindSession(session);
        }
    }

    @Override
    public void setNoteText(String text) {
        txtComments.setText(text);
        // Places the cursor after the last character so typing continues at the end of the loaded
        // note.
        txtComments.setSelection(text.length());
    }

    @Override
    public void showEditor() {
        // previous() is the hint view, so the editor shows no placeholder here.
        previous().setVisibility(View.GONE);
    }

    @Override
    public void finishScreen() {
        // overridePendingTransition follows finish so the closing animation uses stay for the
        // screen underneath and slide_down for this one.
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @Override
    public void showSaved() {
        Toast.makeText(this, R.string.save_notes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyError() {
        Toast.makeText(this, R.string.empty_notes, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void confirmDiscard() {
        showRatingDialog();
    }

    /**
     * Hides the soft keyboard attached to the note input's window.
     */
    @Override
    public void hideProgress() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(getCommentInput().getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. The activity closes only through finishScreen, called
        // directly or through next() from the discard dialog's continue option.
        notesPresenter.onExit();
    }

    @Override
    protected void next() {
        finishScreen();
    }

    @Override
    protected View previous() {
        return txtCommentHint;
    }

    @Override
    protected String onLoadStarted() {
        return getString(R.string.key_session);
    }

    @Override
    protected String onLoadFinished() {
        // Requires the session to have been parsed from the intent. Its id is the note's resource
        // id in updateNote.
        return session.id;
    }

    @Override
    protected String getSessionJson() {
        return sessionJson;
    }

    @Override
    protected View getCommentInput() {
        return txtComments;
    }

    @Override
    protected NoteEditorPresenter getNotesPresenter() {
        return notesPresenter;
    }

    @Override
    protected ActigageResourceHeaderView getResourceHeader() {
        return actigageResourceHeaderView;
    }

    @Override
    protected boolean isEditMode() {
        return editMode;
    }

    @Override
    protected ImageView getSaveButton() {
        return btnSave;
    }

    @Override
    protected String getResourceTypeName() {
        // Display label for the sessions resource type, used in updateNote and in the add-note
        // analytics value.
        return ResourceLabels.getLabel(ResourceType.SESSIONS.getResourceName());
    }

    @Override
    protected ResourceProvider getStringResolver() {
        return stringResolver;
    }

    /**
     * Fills the session card. The time line reads the date, two spaces, a bullet, two spaces, then
     * start and end joined by a dash. The title is upper-cased and coloured, the venue row appears
     * only for a non-blank venue, and a tap opens the detail screen when clickable is set.
     */
    private void bindSession(Session session) {
        // Session time
        tvTime.setText(String.format("%s  •  %s - %s", SessionTimeFormatter.formatDate(session),
                SessionTimeFormatter.formatBoundary(session, SessionTimeFormatter.SessionBoundary.START),
                SessionTimeFormatter.formatBoundary(session, SessionTimeFormatter.SessionBoundary.END)));

        Spannable spannable = new SpannableString(session.title != null ? session.title.toUpperCase() : "");
        // The repository is given this session's id together with the event's base colour.
        int color = colourResolver.getSessionColorString(session.id,ThemeManager.getInstance().getEventConfig(ActigageApplication.appContext).getBaseColour());

        // Event-specific colour override
        if ("isca_pc_conf_2019".equalsIgnoreCase("iotasia") || "isca_pc_conf_2019".equalsIgnoreCase("iot_asia_2018")) {
            // Inside this branch, the accent of the first colour scheme built from the agenda
            // lookup entry replaces the colour resolved above.
            AgendaLookup.AgendaEntry agendaLookup = AgendaLookup.find("isca_pc_conf_2019");
            List<?> entries = agendaLookup.buildSchemes(ThemeManager.getInstance());

            AgendaLookup.AgendaEntry.AgendaColors agendaColor = (AgendaLookup.AgendaEntry.AgendaColors) entries.get(0);
            color = agendaColor.accent;
        }


        // In highlight mode the title is drawn as white text on a colour block. A null title goes
        // to the else branch, which checks for it.
        if (session.title != null && UIConfigManager.getInstance().getAgendaConfig().getSessionTitleHighlighted()) {
            //Background
            BackgroundColorSpan backgroundSpan = new BackgroundColorSpan(color);
            // Both spans cover the title's length and are exclusive at each end, so text inserted
            // at either edge would not take them on.
            spannable.setSpan(backgroundSpan, 0, session.title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //Foreground
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.White));
            spannable.setSpan(foregroundSpan, 0, session.title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannable);
        } else {
            if (session.title != null) {
                // Without highlighting, the colour goes to the text itself rather than to a
                // background block.
                tvTitle.setText(session.title.toUpperCase());
                tvTitle.setTextColor(color);
            }
        }

        // trim() makes a venue of only spaces count as empty, which hides both the label and the
        // icon.
        if (session.venue != null && !session.venue.trim().isEmpty()) {
            tvLocation.setVisibility(View.VISIBLE);
            ivLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(session.venue.toUpperCase());
        } else {
            tvLocation.setVisibility(View.GONE);
            ivLocation.setVisibility(View.GONE);
        }

        // The pin icon is tinted with the Base colour whether or not it is visible.
        ivLocation.setColorFilter(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Base));

        // A listener is attached on every bind, but it acts only when clickable was set from the
        // intent.
        rootSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickable) {
                    Intent intent = new Intent(SessionAddNotesActivity.this, AddNotesDetailActivity.class);
                    // The detail screen receives the serialized session under objString and the
                    // session key under objType.
                    intent.putExtra("objString", session.serializedJson());
                    intent.putExtra("objType", getString(R.string.key_session));
                    startActivity(intent);
                }
            }
        });

    }

}

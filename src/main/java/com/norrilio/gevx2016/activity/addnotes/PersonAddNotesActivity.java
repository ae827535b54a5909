/*
 * Lets the user write and save a note about a person who is either a speaker or an attendee.
 * onCreate injects dependencies, binds views, creates a NoteEditorPresenter over the injected
 * NotesRepository, and then reads the intent, which deserializes the person and asks the presenter
 * to load the note. The presenter responds through the NoteEditView callbacks (showContext,
 * setNoteText, showEditor, showSaved, showEmptyError, confirmDiscard, finishScreen). Save clicks
 * go to presenter.save, while close and back both go to presenter.onExit. The many overrides give
 * the base activity the views and values it needs.
 */
package com.norrilio.gevx2016.activity.addnotes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.AppConfigHolder;
import com.norrilio.gevx2016.activity.addnotes.contract.NoteEditContract;
import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.activity.addnotes.presenter.NoteEditorPresenter;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.helpers.PersonFormatter;
import com.norrilio.gevx2016.helpers.ResourceLabels;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.CircleImageView;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import javax.inject.Inject;

import sg.org.isca.isca_practitioners_conference.R;

public class PersonAddNotesActivity extends AddNotesBaseActivity implements
        NoteEditContract.NoteEditView {
    /**
     * Repository passed to the presenter in onCreate; injection must run before the presenter is
     * created.
     */
    @Inject
    NotesRepository component;
    @Inject
    com.path.android.jobqueue.JobManager jobManager;
    @Inject
    AnalyticsManager session;
    @Inject
    ResourceProvider dataStore;
    @Bind(R.id.speaker_list_item_root)
    ViewGroup rootSpeaker;
    @Bind(R.id.iv_photo)
    CircleImageView ivPhoto;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_job_title)
    TextView tvJobTitle;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.toolbar)
    View mToolBar;
    @Bind(R.id.toolbarLogo)
    ImageView toolbarLogo;
    @Bind(R.id.edt_notes)
    EditText txtComments;
    @Bind(R.id.add_notes_comment_hint_placeholder)
    TextView txtCommentHint;
    @Bind(R.id.resource_header_view)
    ActigageResourceHeaderView mAddNotesSpeakerHeader;
    @Bind(R.id.btn_add_note)
    Button btnAddNote;
    @Bind(R.id.btn_save)
    ImageView btnSave;
    @Bind(R.id.btn_close)
    ImageView btnClose;
    /**
     * Created in onCreate before readIntent, because readIntent calls loadNote on it.
     */
    private NoteEditorPresenter presenter;
    private Person person;
    /**
     * Set from the "edit" extra; when true, saving skips the analytics events.
     */
    private boolean editMode = false;
    /**
     * Set from the "clickable" extra; gates whether tapping the person header opens the detail
     * screen.
     */
    private boolean clickable = false;
    /**
     * Raw JSON from the "people-obj" extra, kept so getSessionJson can return it unchanged.
     */
    private String personJson = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speakers_add_notes);
        // Injection and view binding must precede the theming and presenter lines, which use the
        // injected repository and the bound toolbar views.
        getActivityComponent().injectPersonAddNotesActivity(this);
        ButterKnife.bind(this);
        ThemeManager.getInstance().applyBackgroundColor(mToolBar, ThemeManager.ColorRole.Primary);
        ThemeManager.getInstance().loadLogo(toolbarLogo);

        presenter = new NoteEditorPresenter(component, this);
        readIntent(getIntent());
        trackTopNavImage(btnClose);
        trackTopNavImage(btnSave);
    }

    /**
     * Shows the keyboard for note input shortly after the activity resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        final InputMethodManager keyboard = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // The request is posted to the EditText and delayed 100 ms, so focus and the keyboard are
        // requested on the UI thread once the view is in place.
        txtComments.postDelayed(new Runnable() {
            public void run() {
                txtComments.requestFocus();
                keyboard.showSoftInput(txtComments, 0);
            }
        }, 100);
    }

    /**
     * Reads the passed intent extras, including the edit mode flag,
     * and loads the note for the person.
     */
    private void readIntent(Intent intent) {
        // With no intent, person stays null and no note is loaded; getResourceTypeName then falls
        // back to the people label.
        if (intent != null) {
            editMode = intent.getBooleanExtra("edit", false);
            clickable = intent.getBooleanExtra("clickable", false);
            personJson = intent.getStringExtra("people-obj");
            person = JsonHelper.getInstance().fromJson(personJson, Person.class);
            presenter.loadNote(person.id, person);
        }
    }

    @OnClick({R.id.btn_save, R.id.btn_add_note})
    public void onSaveClicked(View v) {
        // save always runs, whether creating or editing; only new notes are reported, labelled as
        // the resource type name, a colon, and the person's display name.
        presenter.save();
        if (!isEditMode()) {
            AnalyticsHelper.sendUserEventReport(session.getTracker(), "Add Note", getResourceTypeName() + ": " + PersonFormatter.getDisplayName(person));
            AnalyticsHelper.logFirebaseEvent(session.getFirebaseAnalytics(), session.getAppName(), AnalyticsEventType.USER_EVENT, "Add Note", getResourceTypeName() + ": " + PersonFormatter.getDisplayName(person));
        }

    }

    @OnClick(R.id.btn_close)
    public void onCloseClicked(View v) {
        // Close uses the same path as the back button, so the presenter decides how to leave.
        presenter.onExit();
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

    @Override
    public View getHeaderView() {
        return null;
    }


    @Override
    public void showContext(final Object obj) {
        // obj must be a Person or null; a null value leaves the header unchanged.
        Person p = (Person) obj;
        if (p != null) {
            bindPerson(p);
        }
    }

    @Override
    public void setNoteText(String comment) {
        txtComments.setText(comment);
        // Puts the cursor after the loaded text; comment must be non-null because its length is
        // read.
        txtComments.setSelection(comment.length());
    }

    @Override
    public void showEditor() {
        // Hides the hint placeholder returned by previous() once editing begins.
        previous().setVisibility(View.GONE);
    }

    @Override
    public void finishScreen() {
        finish();
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        // super.onBackPressed is called directly to bypass this class's override, which would
        // otherwise route back to presenter.onExit again.
        super.onBackPressed();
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

    @Override
    protected void next() {
        finishScreen();
    }

    @Override
    public void onBackPressed() {
        // Back is routed to the presenter instead of closing at once, so it can decide how to
        // handle unsaved text.
        presenter.onExit();
    }

    @Override
    protected View previous() {
        return txtCommentHint;
    }

    @Override
    protected String onLoadStarted() {
        return getString(R.string.key_speaker);
    }

    @Override
    protected String onLoadFinished() {
        return person.id;
    }

    @Override
    protected String getSessionJson() {
        return personJson;
    }

    @Override
    protected View getCommentInput() {
        return txtComments;
    }

    @Override
    protected NoteEditorPresenter getNotesPresenter() {
        return presenter;
    }

    @Override
    protected ActigageResourceHeaderView getResourceHeader() {
        return mAddNotesSpeakerHeader;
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
    public void hideProgress() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the window token of the comment input.
        imm.hideSoftInputFromWindow(getCommentInput().getWindowToken(), 0);
    }

    @Override
    protected String getResourceTypeName() {
        // A null person or a speaker yields the PEOPLE label, and a non-speaker yields the
        // ATTENDEES label.
        if (person == null)
            return ResourceLabels.getLabel(MenuLinkFragments.ResourceType.PEOPLE.getResourceName());
        if (person.isSpeaker) {
            return ResourceLabels.getLabel(MenuLinkFragments.ResourceType.PEOPLE.getResourceName());
        } else {
            return ResourceLabels.getLabel(MenuLinkFragments.ResourceType.ATTENDEES.getResourceName());
        }
    }

    @Override
    protected ResourceProvider getStringResolver() {
        return dataStore;
    }

    private void bindPerson(final Person p) {

        tvName.setText(PersonFormatter.getDisplayName(p));
        tvJobTitle.setText(p.jobTitle);
        tvCompany.setText(p.company);

        // Circle cropping is enabled only for non-speakers.
        ivPhoto.setEnableCircleCrop(!p.isSpeaker);
        // A null or empty avatar URL skips loading and shows the default drawable at once.
        // Speakers get defaultAvatar and others get defaultAvatarAlt, matching the options chosen
        // for a remote load.
        if (p.avatar != null && !p.avatar.isEmpty()) {

            final DisplayImageOptions options = p.isSpeaker ?
                    AppConfigHolder.PeopleSorter.buildPlaceholderOptions
                            (ActigageApplication.defaultAvatar) :
                    AppConfigHolder.PeopleSorter.buildFallbackOptions
                            (ActigageApplication.defaultAvatarAlt);
            ImageLoader.getInstance().displayImage(p.avatar, ivPhoto, options);
        } else {
            ivPhoto.setImageDrawable(p.isSpeaker ? ActigageApplication.defaultAvatar : ActigageApplication.defaultAvatarAlt);
        }

        rootSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored unless the "clickable" extra was true; the detail screen
                // receives p.toString() and the speaker key as its object type.
                if (clickable) {
                    Intent i = new Intent(PersonAddNotesActivity.this, AddNotesDetailActivity.class);
                    i.putExtra("objString", p.toString());
                    i.putExtra("objType", getString(R.string.key_speaker));
                    startActivity(i);
                }
            }
        });
    }
}

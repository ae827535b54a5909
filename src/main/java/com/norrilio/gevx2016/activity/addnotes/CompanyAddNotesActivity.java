/*
 * Lets the user write or edit a note about one sponsor or exhibitor, passed in as company JSON
 * together with a type key and edit and clickable flags. onCreate injects dependencies, binds
 * views, builds a NoteEditorPresenter over the injected repository and this view, then reads the
 * intent and asks the presenter to load the note. The presenter reaches the screen through the
 * NoteEditView callbacks implemented here: they display the company, fill in the note text, show
 * saved or empty-note toasts, confirm discards and close the screen. Save and close taps, and the
 * back key, are forwarded to the presenter instead of acting directly.
 */
package com.norrilio.gevx2016.activity.addnotes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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

import com.norrilio.gevx2016.activity.addnotes.contract.NoteEditContract;
import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.activity.addnotes.presenter.NoteEditorPresenter;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.ColorUtils;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.helpers.ResourceLabels;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import javax.inject.Inject;

import sg.org.isca.isca_practitioners_conference.R;

public class CompanyAddNotesActivity extends AddNotesBaseActivity implements NoteEditContract.NoteEditView {

    @Inject
    NotesRepository model;
    @Inject
    AnalyticsManager analytics;

    @Inject
    com.path.android.jobqueue.JobManager helper;
    @Inject
    ResourceProvider resourceHelper;

    private NoteEditorPresenter presenter;
    @Bind(R.id.fragment_exhibitor_details_company_name) TextView mCompanyNameTv;
    @Bind(R.id.fragment_exhibitor_details_company_logo) ImageView mCompanyLogoImageView;
    @Bind(R.id.fragment_exhibitor_details_booth_number) TextView mCompanyBoothNumberTextView;
    @Bind(R.id.fragment_page_pin_drop) ImageView mPinImageView;
    @Bind(R.id.resource_header_view) ActigageResourceHeaderView mResourceHeaderView;
    @Bind(R.id.sponsor_exhibitor_list_item_root) ViewGroup rootSponsorsExhibitors;
    @Bind(R.id.toolbar) View mToolBar;
    @Bind(R.id.toolbarLogo) ImageView toolbarLogo;
    @Bind(R.id.edt_notes) EditText txtComments;
    @Bind(R.id.btn_add_note) Button btnAddNote;
    @Bind(R.id.add_notes_comment_hint_placeholder) TextView txtCommentHint;
    @Bind(R.id.btn_save) ImageView btnSave;
    @Bind(R.id.btn_close) ImageView btnClose;

    private Company company;
    /**
     * Both flags default to false when the intent omits them. editMode suppresses the add-note
     * analytics event, and clickable decides whether tapping the company row opens its detail
     * screen.
     */
    private boolean editMode = false;
    private boolean clickable = false;
    private String objType = "";
    /**
     * Raw company JSON exactly as received, which getSessionJson returns unchanged.
     */
    private String companyObj = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be built before handleIntent, because handleIntent calls
        // presenter.loadNote straight away.
        getActivityComponent().injectCompanyAddNotesActivity(this);
        setContentView(R.layout.activity_sponsors_exhibitors_add_notes);
        ButterKnife.bind(this);
        ThemeManager.getInstance().applyBackgroundColor(mToolBar, ThemeManager.ColorRole.Primary);
        ThemeManager.getInstance().loadLogo(toolbarLogo);
        presenter = new NoteEditorPresenter(model, this);
        handleIntent(getIntent());

        // Passes both top-bar icons to trackTopNavImage once they are bound.
        trackTopNavImage(btnClose);
        trackTopNavImage(btnSave);

    }

    @Override
    protected void onResume() {
        super.onResume();

        final InputMethodManager  mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus and the soft keyboard are requested 100 ms later through the input field's message
        // queue, not synchronously in onResume.
        txtComments.postDelayed(new Runnable() {
            @Override
            public void run() {
                txtComments.requestFocus();
                mgr.showSoftInput(txtComments, 0);
            }
        }, 100);
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {

            objType = intent.getStringExtra("objType");
            editMode = intent.getBooleanExtra("edit",false);
            clickable = intent.getBooleanExtra("clickable",false);
            companyObj = intent.getStringExtra("company-obj");
            // Both the parsed company's id and the company itself go to presenter.loadNote.
            company = JsonHelper.getInstance().fromJson(companyObj, Company.class);
            presenter.loadNote(company.getId(), company);

        }
    }

    @OnClick({R.id.btn_add_note, R.id.btn_save })
    public void onSaveClicked(View view) {
        // Save runs first in both modes. Only a new note (editMode false) is also reported, as a
        // tracker user event and a Firebase USER_EVENT named "Add Note" with the detail "<type
        // label>: <company name>".
        presenter.save();
        if(!isEditMode()) {
            AnalyticsHelper.sendUserEventReport(analytics.getTracker(), "Add Note", getResourceTypeName() + ": " + company.getCompanyName());
            AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(), AnalyticsEventType.USER_EVENT, "Add Note", getResourceTypeName() + ": " + company.getCompanyName());
        }
    }
    @OnClick(R.id.btn_close)
    public void onCloseClicked(View view) {
        // Uses the same path as the back key, leaving exit handling to the presenter.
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
    public void showContext(Object context) {
        // The context arrives untyped and is cast to Company. A null context leaves the company
        // header as it was.
        Company company = (Company) context;
        if (company != null) {
            bindCompany(company);
        }
    }

    @Override
    public void setNoteText(String note) {
        txtComments.setText(note);
        // Puts the cursor after the last character; for example, a 12-character note leaves the
        // selection at index 12.
        txtComments.setSelection(note.length());
    }

    @Override
    public void showEditor() {
        // Hides the view returned by previous(), which here is the comment hint placeholder.
        previous().setVisibility(View.GONE);
    }

    @Override
    public void finishScreen() {
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
        // super.onBackPressed is called directly, bypassing this class's override, so onExit
        // does not run again.
        super.onBackPressed();
    }


    @Override
    public void showSaved() {
        Toast.makeText(this,R.string.save_notes,Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showEmptyError() {

        Toast.makeText(this,R.string.empty_notes,Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onBackPressed() {

        // Back is routed to the presenter like the close button, so the screen only finishes
        // through finishScreen.
        presenter.onExit();
    }

    @Override
    public void confirmDiscard() {

        // Discard confirmation reuses the base class's showRatingDialog.
        showRatingDialog();
    }

    @Override
    public void hideProgress() {
        // Hides the soft keyboard attached to the comment input's window.
        InputMethodManager imm = (InputMethodManager) getSystemService( Context.INPUT_METHOD_SERVICE );
        imm.hideSoftInputFromWindow( getCommentInput().getWindowToken(), 0 );
    }

    private void bindCompany(final Company company) {
        if (company != null) {
            // Logo
            ImageLoader.getInstance().displayImage(company.getCompanyLogo(), mCompanyLogoImageView);
            // Name
            mCompanyNameTv.setText(company.getCompanyName());
            // Location
            if (company.getBoothNumber() != null) {
                // Booth details appear only when a booth number exists. The label turns
                // hyperlink-coloured only when there is at least one pin location, while the pin
                // icon is tinted with the theme's primary colour whenever a booth number exists.
                mCompanyBoothNumberTextView.setText(String.format("Booth Number: %s", company.getBoothNumber()));
                mCompanyBoothNumberTextView.setVisibility(View.VISIBLE);
                mPinImageView.setVisibility(View.VISIBLE);
                if (company.getPinLocations() != null && !company.getPinLocations().isEmpty()) {
                    mCompanyBoothNumberTextView.setTextColor(ContextCompat.getColor(this, R.color.hyperlink_color));
                }
                ColorUtils.tintDrawable(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary), mPinImageView.getDrawable());
            } else {
                // Without a booth number, both the label and the pin icon are removed from the
                // layout.
                mCompanyBoothNumberTextView.setVisibility(View.GONE);
                mPinImageView.setVisibility(View.GONE);
            }
        }

        // The listener is attached outside the null check. With clickable false a tap does
        // nothing; otherwise it opens AddNotesDetailActivity with company.toString() as objString
        // and the current type key, and that screen parses objString as JSON.
        rootSponsorsExhibitors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickable) {

                    Intent intent = new Intent(CompanyAddNotesActivity.this, AddNotesDetailActivity.class);
                    intent.putExtra("objString", company.toString());
                    intent.putExtra("objType", objType);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void next() {
        // Moving forward from the editor ends the screen the same way as the presenter's finish
        // request.
        finishScreen();
    }

    @Override
    protected View previous() {
        return txtCommentHint;
    }

    @Override
    protected String onLoadStarted() {
        // These hooks give the base class the type key, the company id, the raw company JSON, the
        // input field, the presenter and the header view.
        return objType;
    }

    @Override
    protected String onLoadFinished() {
        return company.getId();
    }

    @Override
    protected String getSessionJson() {
        return companyObj;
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
        return mResourceHeaderView;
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

        // Only the sponsor key maps to the sponsors label. Any other type, exhibitor or not, gets
        // the exhibitors label.
        String name = objType.equalsIgnoreCase(getString(R.string.key_sponsor))?
                ResourceLabels.getLabel(ResourceType.SPONSORS.getResourceName()):
                ResourceLabels.getLabel(ResourceType.EXHIBITORS.getResourceName());
        return name;
    }

    @Override
    protected ResourceProvider getStringResolver() {
        return resourceHelper;
    }
}

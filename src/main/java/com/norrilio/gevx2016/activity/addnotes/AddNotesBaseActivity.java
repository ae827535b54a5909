/*
 * Base screen for writing a note against a session, person or company. Subclasses bind the views
 * and supply the abstract hooks, and onPostCreate then uses them to build a discard prompt, watch
 * the note input, title the header, hide the save button and send a screen-view report. Every text
 * change makes the save button visible and passes the current text to the presenter's updateNote,
 * along with the resource id, key, type name and JSON. The discard dialog is built once, shown or
 * dismissed through the two guarded helpers, and its continue option calls next().
 */
package com.norrilio.gevx2016.activity.addnotes;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.norrilio.gevx2016.activity.BaseActivity;
import com.norrilio.gevx2016.activity.addnotes.presenter.NoteEditorPresenter;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.helpers.PersonFormatter;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;

import java.util.ArrayList;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public abstract class AddNotesBaseActivity extends BaseActivity {

    /**
     * Built in setupDiscardDialog. It stays null until onPostCreate runs, which is why the show
     * and dismiss helpers check for null.
     */
    private DialogPlus ratingDialog;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Runs after the subclass's onCreate, so the views, presenter and session JSON that the
        // setup steps read through the abstract getters are already in place.
        super.onPostCreate(savedInstanceState);

        setupDiscardDialog();

        setupCommentInput();

        setupResourceHeader();

        // Save stays hidden until the first text change; afterTextChanged makes it visible again.
        hideSaveButton();

        trackScreenView();
    }

    @Override
    protected View getPanelOne() {
        return null;
    }

    @Override
    protected View getPanelTwo() {
        return null;
    }

    /**
     * Picks the report label and context from the resource key. key_session gives the sessions tab
     * title and the session title. key_speaker gives the attendees tab title when isSpeaker is
     * false, or the people tab title otherwise, plus the display name. Any other key is read as a
     * company, labelled sponsors for key_sponsor and exhibitors otherwise. For example, a
     * non-speaker person yields "Note: " followed by the attendees tab title. If the JSON does not
     * parse to an object, nothing is sent.
     */
    private void trackScreenView() {
        String noteLabel = "", context = "";

        if (onLoadStarted().equalsIgnoreCase(getStringResolver().getString(R.string.key_session))) {
            noteLabel = "Note: " + MenuManager.getInstance().getTabTitle(ResourceType.SESSIONS);
            Session session = JsonHelper.getInstance().fromJson(getSessionJson(), Session.class);
            if (Validator.isNull(session))
                return;

            context = session.title;

        } else if (onLoadStarted().equalsIgnoreCase(getStringResolver().getString(R.string.key_speaker))) {
            Person person = JsonHelper.getInstance().fromJson(getSessionJson(), Person.class);
            if (Validator.isNull(person))
                return;

            if (!person.isSpeaker) {
                noteLabel = "Note: " + MenuManager.getInstance().getTabTitle(ResourceType.ATTENDEES);
            } else {
                noteLabel = "Note: " + MenuManager.getInstance().getTabTitle(ResourceType.PEOPLE);
            }

            context = PersonFormatter.getDisplayName(person);

        } else {
            if (onLoadStarted().equalsIgnoreCase(getStringResolver().getString(R.string.key_sponsor))) {
                noteLabel = "Note: " + MenuManager.getInstance().getTabTitle(ResourceType.SPONSORS);
            } else {
                noteLabel = "Note: " + MenuManager.getInstance().getTabTitle(ResourceType.EXHIBITORS);
            }
            // The label is chosen before parsing, but a failed parse still returns before any
            // report goes out.
            Company company = JsonHelper.getInstance().fromJson(getSessionJson(), Company.class);
            if (Validator.isNull(company))
                return;
            context = company.getCompanyName();
        }

        // The same label and context go to both the tracker screen-view report and the Firebase
        // screen-view event.
        AnalyticsHelper.sendScreenViewReport(appSettings.getTracker(), noteLabel, context);
        AnalyticsHelper.logFirebaseEvent(appSettings.getFirebaseAnalytics(), appSettings.getAppName(), AnalyticsEventType.SCREEN_VIEW, noteLabel, context);
    }

    /**
     * Called when the discard dialog's continue option is chosen.
     */
    protected abstract void next();

    /**
     * Returns the hint view laid over the note input. Typing or touching inside the input hides
     * it, and leaving the input empty shows it again.
     */
    protected abstract View previous();

    private void hideSaveButton() {
        getSaveButton().setVisibility(View.GONE);
    }

    /**
     * The header title is edit_note when isEditMode() is true and add_note otherwise.
     */
    private void setupResourceHeader() {
        ActigageResourceHeaderView header = getResourceHeader();
        if (isEditMode()) {
            header.bindHeader(ThemeManager.getInstance(), getString(R.string.edit_note));
        } else {
            header.bindHeader(ThemeManager.getInstance(), getString(R.string.add_note));
        }
    }

    /**
     * The click handler matches options by text against the continue label, so list order does not
     * decide the action.
     */
    private void setupDiscardDialog() {
        List<DialogOption> options = new ArrayList<>();
        options.add(new DialogOption(getString(R.string.dialog_ratings_continue)));
        options.add(new DialogOption(getString(R.string.dialog_ratings_cancel)));

        OptionAdapter adapter = new OptionAdapter(this, R.layout.layout_item_text, options);
        adapter.setOnOptionClickListener(new OptionAdapter.OnOptionClickListener() {
            @Override
            public void onOptionClick(DialogOption _option, int index) {
                // The dialog is closed before the chosen option is acted on, so next() runs with
                // the prompt already gone.
                dismissRatingDialog();
                if (_option != null) {
                    if (_option.text.equalsIgnoreCase(getString(R.string.dialog_ratings_continue))) {
                        next();
                    } else {
                        dismissRatingDialog();
                    }
                }
            }
        });

        // The subheader reads add_notes_sub_header_text, a space, the onLoadStarted() key and a
        // question mark.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_rate_dialog_header, null, false);
        ((TextView) header.findViewById(R.id.rating_dialog_subheader_text))
                .setText(getString(R.string.add_notes_sub_header_text) + " " + onLoadStarted() + "?");

        // setCancelable(false) keeps the dialog open until one of the options is chosen.
        ratingDialog = DialogPlus.newDialog(this).setHeader(header).setAdapter(adapter).setCancelable(false).create();
    }

    private void setupCommentInput() {
        // getCommentInput() must return an EditText, or this cast fails.
        final EditText input = (EditText) getCommentInput();
        input.setFocusable(true);

        final View hint = previous();

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This only hides the hint. Clearing the text does not bring it back here; that is
                // left to the touch handling.
                if (charSequence.length() > 0) {
                    hint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text put into the input before this listener is attached does not reach it, so
                // only later edits show the save button and update the presenter.
                getSaveButton().setVisibility(View.VISIBLE);
                getNotesPresenter().updateNote(onLoadFinished(), onLoadStarted(), getResourceTypeName(), editable.toString(), getSessionJson());
            }
        });
    }

    /**
     * Acts only when the input is empty: the cursor is hidden, the hint shown and focus cleared.
     * With text present, nothing changes.
     */
    private void updateHintVisibility(EditText txtCommentInput, View txtHint) {
        if (txtCommentInput.getText().toString() == null || txtCommentInput.getText().toString().isEmpty()) {
            txtCommentInput.setCursorVisible(false);
            txtHint.setVisibility(View.VISIBLE);
            txtCommentInput.clearFocus();
        }
    }

    /**
     * Resource key compared without regard to case in trackScreenView and shown in the discard
     * prompt.
     */
    protected abstract String onLoadStarted();

    protected abstract String onLoadFinished();

    protected abstract String getSessionJson();

    protected abstract View getCommentInput();

    protected abstract NoteEditorPresenter getNotesPresenter();

    protected abstract ActigageResourceHeaderView getResourceHeader();

    protected abstract boolean isEditMode();

    protected abstract ImageView getSaveButton();

    protected abstract String getResourceTypeName();

    protected abstract ResourceProvider getStringResolver();

    /**
     * The isShowing check makes repeated calls harmless.
     */
    protected void showRatingDialog() {

        if (ratingDialog != null && !ratingDialog.isShowing()) {
            ratingDialog.show();
        }
    }

    protected void dismissRatingDialog() {
        if (ratingDialog != null && ratingDialog.isShowing()) {
            ratingDialog.dismiss();
        }
    }

    /**
     * Always passes the event on to super, so the checks below only adjust the cursor, hint and
     * keyboard and never consume the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        final EditText txtCommentInput = (EditText) getCommentInput();
        final View txtHint = previous();

        // A touch outside the note input hides the keyboard; a touch inside shows the cursor
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCommentInput().isFocused()) {
                Rect outRect = new Rect();
                // The global visible rect is in screen coordinates, matching getRawX and getRawY
                // rather than the view-relative coordinates.
                getCommentInput().getGlobalVisibleRect(outRect);

                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    hideKeyboard();
                    updateHintVisibility(txtCommentInput, txtHint);
                    txtCommentInput.setCursorVisible(false);
                } else {
                    txtCommentInput.setCursorVisible(true);
                    txtHint.setVisibility(View.GONE);
                }
            } else {
                // An unfocused input that already holds text is left untouched, so the text stays
                // visible without the hint.
                if (txtCommentInput.getText().toString() == null || txtCommentInput.getText().toString().isEmpty()) {
                    Rect outRect = new Rect();
                    getCommentInput().getGlobalVisibleRect(outRect);

                    if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        hideKeyboard();
                        updateHintVisibility(txtCommentInput, txtHint);
                    } else {
                        txtCommentInput.setCursorVisible(true);
                        txtHint.setVisibility(View.GONE);
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }


    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getCommentInput().getContext().getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(getCommentInput().getWindowToken(), 0);
    }

    /**
     * Rows and getCount come from its own items list rather than from the superclass's storage.
     */
    private static class OptionAdapter extends ArrayAdapter {

        private List<DialogOption> items;
        private OnOptionClickListener clickListener;

        @Override
        public Object getItem(int position) {
            return getOption(position);
        }

        public OptionAdapter(Context context, int resource, List<DialogOption> options) {
            super(context, resource);
            this.items = options;
        }

        @Override
        public View getView(final int position, View view, ViewGroup container) {
            // A new row is inflated on every call instead of reusing the passed view.
            view = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_text, null, false);

            TextView textView = (TextView) view.findViewById(R.id.more_item_title);

            final DialogOption option = items.get(position);

            textView.setText(option.text);

            // A row click hands the bound option and its position to the listener, if one has been
            // set.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onOptionClick(option, position);
                    }
                }
            });

            return view;
        }

        public void setOnOptionClickListener(OnOptionClickListener _listener) {
            this.clickListener = _listener;
        }

        public interface OnOptionClickListener {
            void onOptionClick(DialogOption option, int position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public DialogOption getOption(int position) {
            return (DialogOption) super.getItem(position);
        }
    }

    /**
     * Display text of a discard option. The click handler also matches this value to recognise
     * continue.
     */
    private class DialogOption {
        private String text;

        public DialogOption(String _text) {
            text = _text;
        }
    }

}

/*
 * Shows the user's saved notes in a RecyclerView and routes user actions through a NotesContract
 * presenter built from the injected repository. onCreate injects dependencies and creates the
 * presenter; onCreateView binds views, picks a list or grid layout and requests notes; onResume
 * requests them again. The presenter calls back showNotes, showEmptyState, openNote and
 * confirmRemove; the first three post their UI work to a main-thread Handler made in onAttach, so
 * calls arriving before attach are dropped. notesList holds the notes last shown and is read by
 * the e-mail banner click and the delete dialog.
 */
package com.norrilio.gevx2016.activity.addnotes.listing.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.activity.addnotes.CompanyAddNotesActivity;
import com.norrilio.gevx2016.activity.addnotes.PersonAddNotesActivity;
import com.norrilio.gevx2016.activity.addnotes.SessionAddNotesActivity;
import com.norrilio.gevx2016.activity.addnotes.contract.NotesContract;
import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.activity.addnotes.listing.adapter.NotesAdapter;
import com.norrilio.gevx2016.activity.addnotes.model.Note;
import com.norrilio.gevx2016.activity.addnotes.presenter.NotesPresenter;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.fragment.callback.BannerViewHolder;
import com.norrilio.gevx2016.fragment.callback.Enableable;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.helpers.NotesEmailSender;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.LineDividerDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;

import sg.org.isca.isca_practitioners_conference.R;

public class AddNotesListFragment extends BaseContentFragment implements NotesContract.View {

    /**
     * Bundle key under which newInstance stores the column count that onCreate reads back.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Stays 1 when no arguments are set; any value of 1 or less gives a linear list with dividers.
     */
    private int columnCount = 1;

    /**
     * Created in onCreate and, if still null, in onResume; handed to each adapter so row actions
     * reach it.
     */
    private NotesContract.Presenter notesController;

    @Bind(R.id.notes_listing_recyclerview)
    RecyclerView mRecyclerView;

    // A view that, will be shown (instead of the RecyclerView) when there are no items.
    @Bind(R.id.notes_listing_empty_view)
    LinearLayout mEmptyView;

    /**
     * Injected NotesRepository, handed to NotesPresenter and also called directly by the delete
     * dialog to remove a note.
     */
    public NotesRepository presenter;
    @Bind(R.id.my_notes_resource_header)
    ActigageResourceHeaderView mActigageHeaderView;

    /**
     * Main-looper Handler set in onAttach; while it is null the presenter callbacks that post to
     * it do nothing.
     */
    private Handler handler;
    private com.norrilio.gevx2016.activity.addnotes.listing.NotesAdapter notesAdapter;
    /**
     * Notes last shown, in the sorted map's key order; reset to an empty list by showEmptyState.
     */
    private List<Note> notesList;
    /**
     * Delete confirmation dialog, rebuilt on every confirmRemove.
     */
    private com.orhanobut.dialogplus.DialogPlus dialog;
    BannerController bannerHelper;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public AddNotesListFragment() {
    }

    /**
     * Stores the column count in the arguments so it survives the fragment being recreated through
     * the empty constructor.
     */
    @SuppressWarnings("unused")
    public static AddNotesListFragment newInstance(int columnCount) {
        AddNotesListFragment fragment = new AddNotesListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The host activity is enabled while this fragment is resumed and disabled again in
        // onPause.
        if (getActivity() instanceof Enableable) {
            ((Enableable) getActivity()).setEnabled(true);
        }

        // onCreate builds the presenter; this only makes one if it is still missing.
        if (notesController == null) {
            notesController = new NotesPresenter(presenter,this);
        }

        // Runs on every resume; together with the load in onCreateView, a first display requests
        // notes twice.
        notesController.loadNotes();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() instanceof Enableable) {
            ((Enableable) getActivity()).setEnabled(false);
        }
    }

    @Override
    protected void inject(FragmentVisitor visitor) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because the presenter created below is built from the
        // injected presenter field.
        getAppComponent().inject(this);

        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, which still falls into the linear layout
            // branch.
            columnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
        notesController = new NotesPresenter(presenter,this);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Tied to the activity's main looper so posted work touches views on the UI thread.
        handler = new Handler(getActivity().getMainLooper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notes_list, container, false);

        Context context = view.getContext();
        // Binding must happen before the RecyclerView and header fields are used below.
        ButterKnife.bind(this, view);
        // A count of 1 gives a vertical list with dividers; 3 would give a three-column grid with
        // no divider.
        if (columnCount <= 1) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.addItemDecoration(new LineDividerDecoration(context));
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
        }

        mActigageHeaderView.bindHeader(ThemeManager.getInstance(), getString(R.string.notes));

        // A placeholder adapter with no list is attached until showNotes supplies one with data.
        mRecyclerView.setAdapter(new com.norrilio.gevx2016.activity.addnotes.listing.NotesAdapter(null, notesController,networkMonitor));

        notesController.loadNotes();

        // The banner view e-mails the notes when clicked
        if (isAdded() && getActivity() instanceof BannerViewHolder) {
            ((BannerViewHolder)getActivity()).getBannerView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // When Validator reports notesList as empty, a toast is shown instead of
                    // starting the e-mail flow.
                    if(!Validator.isEmptyCollection(notesList)){
                        // The event is reported to both the analytics tracker and Firebase before
                        // the notes are sent.
                        AnalyticsHelper.sendUserEventReport(networkMonitor.getTracker(), "Email Notes" , null);
                        AnalyticsHelper.logFirebaseEvent(networkMonitor.getFirebaseAnalytics(), networkMonitor.getAppName(), AnalyticsEventType.USER_EVENT,
                                "Email Notes",null);

                        NotesEmailSender.sendNotesByEmail(getActivity(),notesList);
                    }else{
                        Toast.makeText(getActivity(), getString(R.string.error_email),Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
        return view;
    }

    @Override
    public String getTitle() {
        return MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.MY_NOTES);
    }

    @Override
    public String getScreenName() {
        return MenuLinkFragments.ResourceType.MY_NOTES.getResourceName();
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected MenuLinkFragments.ResourceType getMenuType() {
        return MenuLinkFragments.ResourceType.MY_NOTES;
    }

    @Override
    public String getSubtitle() {
        String tabTitle = MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.MY_NOTES);

        return tabTitle == null ? null : tabTitle;
    }

    @Override
    public void showNotes(final SortedMap<String, Note> notes) {

        // Calls before onAttach are dropped because there is no handler yet.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A new list is built each time, filled in the map's sorted key order, so the
                    // banner and delete dialog see the latest set.
                    notesList = new ArrayList<>();
                    for (String key : notes.keySet()) {
                        notesList.add(notes.get(key));
                    }

                    notesAdapter = new com.norrilio.gevx2016.activity.addnotes.listing.NotesAdapter(notesList, notesController,networkMonitor);
                    // Single mode lets only one row be swiped open at a time.
                    notesAdapter.setMode(com.daimajia.swipe.util.Attributes.Mode.Single);
                    mRecyclerView.setAdapter(notesAdapter);
                }
            });
        }
    }

    @Override
    public void openNote(final Note note, final boolean clickable) {

        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The post may run after the fragment is detached, so isAdded is checked again
                    // before getActivity or resources are used.
                    if (isAdded()) {
                        // Navigation happens only when findRootFragment returns a
                        // BaseContentFragment.
                        if (findRootFragment(AddNotesListFragment.this) instanceof BaseContentFragment) {

                            // The note type picks the edit screen; each intent carries edit and
                            // clickable as true and the raw JSON payload under a screen-specific
                            // key.
                            if (note.getObjectType().equalsIgnoreCase(getString(R.string.key_session))) {
                                Intent i = new Intent(getActivity(), SessionAddNotesActivity.class);
                                i.putExtra("edit", true);
                                i.putExtra("session-obj",note.getObjString());
                                i.putExtra("clickable", true);
                                startActivity(i);
                            } else if (note.getObjectType().equalsIgnoreCase(getString(R.string.key_speaker))) {
                                Intent intent = new Intent(getActivity(), PersonAddNotesActivity.class);
                                intent.putExtra("edit", true);
                                intent.putExtra("people-obj", note.getObjString());
                                intent.putExtra("clickable", true);
                                startActivity(intent);

                            } else if (note.getObjectType().equalsIgnoreCase(getString(R.string.key_sponsor))) {

                                Intent intent = new Intent(getActivity(), CompanyAddNotesActivity.class);
                                intent.putExtra("edit", true);
                                intent.putExtra("company-obj",  note.getObjString());
                                // Sponsor and exhibitor share CompanyAddNotesActivity, so objType
                                // tells that screen which kind of company the payload describes.
                                intent.putExtra("objType", getString(R.string.key_sponsor));
                                intent.putExtra("clickable", true);
                                startActivity(intent);

                            } else if (note.getObjectType().equalsIgnoreCase(getString(R.string.key_exhibitor))) {

                                Intent intent = new Intent(getActivity(), CompanyAddNotesActivity.class);
                                intent.putExtra("edit", true);
                                intent.putExtra("company-obj",  note.getObjString());
                                intent.putExtra("objType", getString(R.string.key_exhibitor));
                                intent.putExtra("clickable", true);
                                startActivity(intent);
                            }
                            // Runs after whichever branch matched; if no type matched, no activity
                            // starts but the transition call still runs.
                            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showEmptyState(final boolean shouldShow) {
        // show or hide the empty layout
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // notesList is emptied so the banner and delete dialog treat the list as
                    // empty, and the two-argument NotesAdapter with a null list reports zero
                    // items.
                    if (isAdded()) {
                        notesList = new ArrayList<>();
                        mRecyclerView.setAdapter(new NotesAdapter(null, notesController));
                        // With shouldShow false the empty view is hidden, but the empty adapter
                        // stays until showNotes replaces it.
                        mEmptyView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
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

    /**
     * showDeleteDialog builds a fresh dialog on each call, so the isShowing check applies to that
     * new dialog.
     */
    @Override
    public void confirmRemove(final Note note, final NotesContract.DeleteCallback callback) {

        showDeleteDialog(note,callback);

        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * Row model for the confirmation dialog; the chosen row is recognised by its label text.
     */
    private class DialogOption {
        private String label;

        public DialogOption(String label) {
            this.label = label;
        }
    }

    /**
     * Builds a non-cancelable yes/no dialog whose header asks to confirm deletion; choosing yes
     * deletes through the repository and notifies the callback.
     */
    private void showDeleteDialog(final Note note, final NotesContract.DeleteCallback callback){

        List<DialogOption> options = new ArrayList<>();
        options.add(new DialogOption(getString(R.string.dialog_yes)));
        options.add(new DialogOption(getString(R.string.dialog_no)));

        DialogOptionAdapter optionAdapter = new DialogOptionAdapter(getActivity(), R.layout.layout_item_text, options);
        optionAdapter.setOnOptionClickListener(new DialogOptionAdapter.OptionClickListener() {
            @Override
            public void onOptionClick(final DialogOption option, int position) {
                if (option != null) {
                    // The choice is identified by comparing its label with the yes string,
                    // ignoring case.
                    if (option.label.equalsIgnoreCase(getString(R.string.dialog_yes))) {

                        // The size is checked before deleting: a count of one means this removal
                        // empties the list, so the empty state is shown.
                        if(notesList.size()==1){
                            AddNotesListFragment.this.showEmptyState(true);
                        }

                        // Deletion goes straight to the repository, then the callback tells the
                        // caller it finished.
                        AddNotesListFragment.this.presenter.deleteNote(note.getObjectId());
                        callback.onDeleted();

                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                    } else if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

            }
        });


        // Reuses the rating dialog header layout, replacing its subheader text with the delete
        // prompt.
        View delete_header = LayoutInflater.from(getActivity()).inflate(R.layout.layout_rate_dialog_header, null, false);
        TextView info_txt = (TextView) delete_header.findViewById(R.id.rating_dialog_subheader_text);

        info_txt.setText(getString(R.string.delete_notes));

        dialog = com.orhanobut.dialogplus.DialogPlus.newDialog(getActivity())
                .setHeader(delete_header)
                .setAdapter(optionAdapter)
                .setCancelable(false)
                .create();
    }

    /**
     * Feeds DialogOption rows to the dialog; the options live in this class's own field, not the
     * ArrayAdapter storage, so getCount and getItem are overridden to read them.
     */
    private static class DialogOptionAdapter extends ArrayAdapter {
        private List<AddNotesListFragment.DialogOption> options;
        private OptionClickListener clickListener;

        public DialogOptionAdapter(Context context, int resource, List options) {
            super(context, resource);
            this.options = options;
        }

        @Override
        public Object getItem(int position) {
            return getOption(position);
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row; the click listener captures this row's option and
            // position.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_text, null, false);
            TextView optionLabel = (TextView) itemView.findViewById(R.id.more_item_title);
            final AddNotesListFragment.DialogOption option = options.get(position);
            optionLabel.setText(option.label);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks made before a listener is set are ignored.
                    if (clickListener != null) {
                        clickListener.onOptionClick(option, position);
                    }
                }
            });
            return itemView;
        }

        public AddNotesListFragment.DialogOption getOption(int position) {
            return options.get(position);
        }

        public void setOnOptionClickListener(OptionClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public interface OptionClickListener {
            void onOptionClick(AddNotesListFragment.DialogOption option, int position);
        }

    }
}

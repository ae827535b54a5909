/*
 * Connects the notes list to the repository: loadNotes shows either the sorted notes or the empty
 * state, openNote looks the note up again by its object id before handing it to the view, and
 * removeNote leaves confirmation to the view.
 */
package com.norrilio.gevx2016.activity.addnotes.presenter;

import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.activity.addnotes.model.Note;
import com.norrilio.gevx2016.activity.addnotes.contract.NotesContract;

import java.util.SortedMap;

public class NotesPresenter implements NotesContract.Presenter {

    private NotesRepository repository;
    private NotesContract.View view;

    public NotesPresenter(NotesRepository repository, NotesContract.View view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void loadNotes() {
        repository.getAllNotes(new NotesRepository.Callback<SortedMap<String, Note>>() {
            @Override
            public void onResult(SortedMap<String, Note> notes) {
                // A null result and an empty map both show the empty state, and no list is passed
                // on.
                if(notes == null || notes.isEmpty()){
                    view.showEmptyState(true);
                }else{
                    view.showEmptyState(false);
                    view.showNotes(notes);
                }
            }
        });
    }

    @Override
    public void openNote(final Note note, final boolean edit) {
        // The view opens the repository's stored copy, not the passed note; with the shown
        // repository, no match means the view's openNote is never called.
        repository.findNote(note.getObjectId(), new NotesRepository.ItemCallback<Note>(){
            @Override
            public void onResult(Note result) {
                view.openNote(result, edit);
            }
        });
    }

    @Override
    public void removeNote(final Note note, NotesContract.DeleteCallback callback) {
        // Only forwards to the view, which gets the callback and decides whether to run it.
        view.confirmRemove(note, callback);
    }
}

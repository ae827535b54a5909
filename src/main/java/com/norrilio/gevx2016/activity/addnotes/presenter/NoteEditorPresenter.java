/*
 * Drives the note editing screen: loadNote fetches the stored note and shows its text, updateNote
 * records edits in memory, save writes the note to the repository and closes the screen, and
 * onExit asks to discard when edits exist. The note and the edited flag are the state shared
 * across these calls.
 */
package com.norrilio.gevx2016.activity.addnotes.presenter;

import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.activity.addnotes.model.Note;
import com.norrilio.gevx2016.activity.addnotes.contract.NoteEditContract;

import java.util.Calendar;

public class NoteEditorPresenter {

    private boolean edited = false;
    private NotesRepository repository;
    private NoteEditContract.NoteEditView view;
    private Note note;

    public NoteEditorPresenter(NotesRepository repository, NoteEditContract.NoteEditView view){
        this.repository = repository;
        this.view = view;
    }

    public void loadNote(String noteId, Object context) {
        view.showContext(context);
        note = repository.getNote(noteId);
        populateView(note);
    }

    /**
     * On a new note the arguments land in the constructor as given, so remarks becomes
     * resourceName, objectTitle becomes the note text and notes becomes the object JSON; on an
     * existing note only the text and update time change.
     */
    public void updateNote(String objectId, String objectType, String remarks, String objectTitle, String notes) {
        edited = true;
        Long now = Calendar.getInstance().getTimeInMillis();
        if(note == null)
            note = new Note(objectId, objectType, remarks, objectTitle, now, now, notes);
        else {
            this.note.setUpdatedAt(now);
            this.note.setNotes(objectTitle);
        }
    }

    public void save() {
        // A missing note, or one with null or zero-length text, is not saved; otherwise the note
        // is stored under its objectId.
        if(note == null || note.getNotes() == null || note.getNotes().length() <= 0){
            view.showEmptyError();
        } else {
            repository.saveNote(note.getObjectId(), note);
            view.showSaved();
            view.hideProgress();
            view.finishScreen();
        }
    }

    /**
     * edited turns true on the first updateNote call and nothing here resets it, so any edit leads
     * to a discard prompt.
     */
    public void onExit() {
        view.hideProgress();
        // check dirty
        if(edited)
            view.confirmDiscard();
        else
            view.finishScreen();
    }

    private void populateView(Note note) {
        // Text that is empty or only whitespace leaves the editor hidden and the text unset.
        if(note != null && note.getNotes() != null && !note.getNotes().trim().isEmpty()){
            view.showEditor();
            view.setNoteText(note.getNotes());
        }
    }

}

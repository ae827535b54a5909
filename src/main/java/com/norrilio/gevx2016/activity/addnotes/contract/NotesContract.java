/*
 * Defines how the notes list screen and its presenter talk: the presenter loads, opens and removes
 * notes, while the view shows the sorted notes or an empty state, opens a note and confirms
 * removal.
 */
package com.norrilio.gevx2016.activity.addnotes.contract;

import com.norrilio.gevx2016.activity.addnotes.model.Note;

import java.util.SortedMap;

public interface NotesContract {

    interface View {
        void showNotes(SortedMap<String, Note> notes);

        void showEmptyState(boolean show);

        void confirmRemove(Note note, DeleteCallback callback);

        void openNote(Note note, boolean edit);
    }

    /**
     * Run once a removal has been carried out; the list adapter uses it to drop the row.
     */
    interface DeleteCallback {
        void onDeleted();
    }

    interface Presenter {

        void loadNotes();

        void removeNote(Note note, DeleteCallback callback);

        void openNote(Note addNote, boolean edit);

    }

}

/*
 * Declares note storage keyed by note id: the full list and lookups report through callbacks,
 * while get, save and delete act directly.
 */
package com.norrilio.gevx2016.activity.addnotes.data;

import com.norrilio.gevx2016.activity.addnotes.model.Note;

import java.util.SortedMap;

public interface NotesRepository {

    interface Callback<T> {
        void onResult(T result);
    }

    interface ItemCallback<T> {
        void onResult(T result);
    }

    void getAllNotes(Callback<SortedMap<String, Note>> callback);

    void findNote(String noteId, ItemCallback<Note> cb);

    void saveNote(String noteId, Note note);

    void deleteNote(String noteId);

    Note getNote(String noteId);

}

/*
 * Serves notes from the shared CachePrefs store, which holds them in a map keyed by note id.
 * getAllNotes copies that map into a TreeMap ordered by the inner comparator, newest update first,
 * and hands it to the callback on the calling thread; get, save and delete forward straight to the
 * store.
 */
package com.norrilio.gevx2016.activity.addnotes.data;

import com.norrilio.gevx2016.activity.addnotes.model.Note;
import com.norrilio.gevx2016.common.CachePrefs;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class NotesRepositoryImpl implements NotesRepository {

    private CachePrefs storage;

    public NotesRepositoryImpl(CachePrefs storage){
        this.storage = storage;
    }

    @Override
    public void getAllNotes(Callback<SortedMap<String, Note>> callback) {
        HashMap<String, Note> notes = storage.getAddNotes();
        // A null store result is passed on as null, not as an empty map, and the list presenter
        // treats both as empty.
        if(notes != null) {
            // The comparator keeps the unsorted map so it can look up each key's note while the
            // TreeMap inserts; notes updated at 300 and 100 come out with the 300 one first.
            SortedMap<String, Note> sorted = new TreeMap<>(new UpdatedAtComparator(notes));
            sorted.putAll(notes);
            callback.onResult(sorted);
        } else
            callback.onResult(null);
    }

    @Override
    public void findNote(String noteId, ItemCallback<Note> cb) {
        HashMap<String, Note> notes = storage.getAddNotes();

        if(notes != null){
            // Keys are matched ignoring case and the note is then read with noteId as given; when
            // no key matches, or the store returns null, cb is never called.
            for(String key : notes.keySet()){
                if (noteId.equalsIgnoreCase(key)){
                    cb.onResult(notes.get(noteId));
                    return;
                }
            }
        }
    }

    @Override
    public void saveNote(String noteId, Note note) {
        storage.saveAddNote(noteId, note);
    }

    @Override
    public Note getNote(String noteId) {
        return storage.getAddNote(noteId);
    }

    @Override
    public void deleteNote(String noteId) {
        storage.removeAddNote(noteId);
    }

    /**
     * Orders note ids by their notes' updatedAt, newest first. Each compared id must be a key of
     * the map with a non-null updatedAt, since both the lookup and the Long comparison dereference
     * them.
     */
    class UpdatedAtComparator implements Comparator<String> {

        //  [1] make it accessible with the rest of the class body:
        private Map<String, Note> notes;

        // [2] the constructor:
        public UpdatedAtComparator(Map<String, Note> map) {
            this.notes = map;
        }

        // [3] an access function which compares the objects inside the map instead of the keys only:
        public int compareUpdatedAt(String noteId1, String noteId2){
            Note note1 = notes.get(noteId1);
            Note note2 = notes.get(noteId2);
            Long dvd1 = note1.getUpdatedAt();
            Long dvd2 = note2.getUpdatedAt();
            // Comparing dvd2 against dvd1 reverses the natural order: 200 against 100 gives a
            // negative result, so the note updated at 200 sorts first.
            int result = dvd2.compareTo(dvd1);
            // Equal timestamps fall back to the ids so distinct notes never compare as equal.
            return result != 0 ? result : noteId1.compareTo(noteId2);
        }

        @Override
        public int compare(String note1, String note2) {
            return compareUpdatedAt(note1, note2);
        }

    }

}

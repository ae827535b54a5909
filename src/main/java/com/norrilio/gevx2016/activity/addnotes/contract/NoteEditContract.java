/*
 * Declares the screen calls an edit presenter drives: showing the context and note text, reporting
 * saved or empty, asking to discard, hiding progress and closing.
 */
package com.norrilio.gevx2016.activity.addnotes.contract;

public interface NoteEditContract {

    interface NoteEditView {
        void showContext(Object context);
        void showEditor();
        void finishScreen();
        void showSaved();
        void showEmptyError();
        void confirmDiscard();
        void hideProgress();
        void setNoteText(String notes);
    }

}

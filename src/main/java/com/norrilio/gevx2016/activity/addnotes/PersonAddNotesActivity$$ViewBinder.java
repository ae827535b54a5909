/*
 * Connects the add-notes screen's views to the activity's fields and wires its buttons to the
 * activity's click handlers. bind looks up each view by resource id in the source, casts it to the
 * field's type and stores it on the target. btnAddNote and btnSave both call onSaveClicked, and
 * btnClose calls onCloseClicked. unbind nulls the same thirteen fields, so the activity must not
 * touch them afterwards.
 */
package com.norrilio.gevx2016.activity.addnotes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.CircleImageView;

import sg.org.isca.isca_practitioners_conference.R;

public class PersonAddNotesActivity$$ViewBinder<T extends com.norrilio.gevx2016.activity.addnotes.PersonAddNotesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting the given description, when the id is absent from the
    // source, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_job_title, "field 'tvJobTitle'");
    target.tvJobTitle = finder.castView(view, R.id.tv_job_title, "field 'tvJobTitle'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    // mToolBar is declared as a plain View, so no cast is needed.
    target.mToolBar = view;
    view = finder.findRequiredView(source, R.id.toolbarLogo, "field 'toolbarLogo'");
    target.toolbarLogo = finder.castView(view, R.id.toolbarLogo, "field 'toolbarLogo'");
    view = finder.findRequiredView(source, R.id.edt_notes, "field 'txtComments'");
    target.txtComments = finder.castView(view, R.id.edt_notes, "field 'txtComments'");
    view = finder.findRequiredView(source, R.id.add_notes_comment_hint_placeholder, "field 'txtCommentHint'");
    target.txtCommentHint = finder.castView(view, R.id.add_notes_comment_hint_placeholder, "field 'txtCommentHint'");
    view = finder.findRequiredView(source, R.id.speaker_list_item_root, "field 'rootSpeaker'");
    target.rootSpeaker = finder.castView(view, R.id.speaker_list_item_root, "field 'rootSpeaker'");
    view = finder.findRequiredView(source, R.id.resource_header_view, "field 'mAddNotesSpeakerHeader'");
    target.mAddNotesSpeakerHeader = finder.castView(view, R.id.resource_header_view, "field 'mAddNotesSpeakerHeader'");
    // The description names both the field and the handler because this one view supplies both.
    view = finder.findRequiredView(source, R.id.btn_add_note, "field 'btnAddNote' and method 'onSaveClicked'");
    target.btnAddNote = finder.castView(view, R.id.btn_add_note, "field 'btnAddNote'");
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // handled, so a quick double tap does not trigger two saves.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSaveClicked(p0);
        }
      });
    // btnSave shares onSaveClicked with btnAddNote, so either button saves the note.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSaveClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSaveClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onCloseClicked'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCloseClicked(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivPhoto = null;
    target.tvName = null;
    target.tvJobTitle = null;
    target.tvCompany = null;
    target.mToolBar = null;
    target.toolbarLogo = null;
    target.txtComments = null;
    target.txtCommentHint = null;
    target.rootSpeaker = null;
    target.mAddNotesSpeakerHeader = null;
    target.btnAddNote = null;
    target.btnSave = null;
    target.btnClose = null;
  }
}

/*
 * Connects SessionAddNotesActivity's layout to its @Bind fields and @OnClick methods. bind looks
 * up each view by id, casts it to the field's type, stores it and attaches click listeners to the
 * save, close and add-note views. unbind sets the same thirteen fields back to null.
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

import sg.org.isca.isca_practitioners_conference.R;

public class SessionAddNotesActivity$$ViewBinder<T extends SessionAddNotesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from the source,
   * so every listed id must exist in the layout the activity sets.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_page_header_title, "field 'tvTitle'"), R.id.fragment_page_header_title, "field 'tvTitle'");
    target.tvLocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'");
    target.ivLocation = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'"), R.id.iv_location, "field 'ivLocation'");
    // One lookup feeds both the field and the listener, so the click handler sits on the same view
    // that is stored in btnSave.
    view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSaveClicked'");
    target.btnSave = (ImageView) finder.castView(view, R.id.btn_save, "field 'btnSave'");
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so a fast double tap reaches onSaveClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSaveClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onCloseClicked'");
    target.btnClose = (ImageView) finder.castView(view, R.id.btn_close, "field 'btnClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClicked(p0);
      }
    });
    // The toolbar field is a plain View, so no cast is applied.
    target.mToolBar = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.toolbarLogo = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbarLogo, "field 'toolbarLogo'"), R.id.toolbarLogo, "field 'toolbarLogo'");
    target.txtComments = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_notes, "field 'txtComments'"), R.id.edt_notes, "field 'txtComments'");
    target.txtCommentHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.add_notes_comment_hint_placeholder, "field 'txtCommentHint'"), R.id.add_notes_comment_hint_placeholder, "field 'txtCommentHint'");
    // btn_add_note routes to the same onSaveClicked as btn_save, so either button saves the note.
    view = (View) finder.findRequiredView(source, R.id.btn_add_note, "field 'btnAddNote' and method 'onSaveClicked'");
    target.btnAddNote = (Button) finder.castView(view, R.id.btn_add_note, "field 'btnAddNote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSaveClicked(p0);
      }
    });
    target.rootSession = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.session_list_item_root, "field 'rootSession'"), R.id.session_list_item_root, "field 'rootSession'");
    target.actigageResourceHeaderView = (ActigageResourceHeaderView) finder.castView((View) finder.findRequiredView(source, R.id.resource_header_view, "field 'actigageResourceHeaderView'"), R.id.resource_header_view, "field 'actigageResourceHeaderView'");
  }

  /**
   * Only the fields are cleared here; the click listeners attached in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.ivLocation = null;
    target.btnSave = null;
    target.btnClose = null;
    target.mToolBar = null;
    target.toolbarLogo = null;
    target.txtComments = null;
    target.txtCommentHint = null;
    target.btnAddNote = null;
    target.rootSession = null;
    target.actigageResourceHeaderView = null;
  }
}

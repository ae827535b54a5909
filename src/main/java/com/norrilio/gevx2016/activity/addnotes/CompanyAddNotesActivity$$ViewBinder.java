/*
 * Binds CompanyAddNotesActivity's thirteen view fields to their ids and attaches click handlers:
 * the add-note and save buttons both call onSaveClicked, and the close button calls
 * onCloseClicked. bind looks each id up with findRequiredView and then castView, so a missing id
 * or a view of the wrong type fails at bind time with the quoted field description. unbind nulls
 * every field that bind assigns, so the activity holds no view references afterwards.
 */
package com.norrilio.gevx2016.activity.addnotes;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sg.org.isca.isca_practitioners_conference.R;

public class CompanyAddNotesActivity$$ViewBinder<T extends CompanyAddNotesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_exhibitor_details_company_name, "field 'mCompanyNameTv'");
    target.mCompanyNameTv = finder.castView(view, R.id.fragment_exhibitor_details_company_name, "field 'mCompanyNameTv'");
    view = finder.findRequiredView(source, R.id.fragment_exhibitor_details_company_logo, "field 'mCompanyLogoImageView'");
    target.mCompanyLogoImageView = finder.castView(view, R.id.fragment_exhibitor_details_company_logo, "field 'mCompanyLogoImageView'");
    view = finder.findRequiredView(source, R.id.fragment_exhibitor_details_booth_number, "field 'mCompanyBoothNumberTextView'");
    target.mCompanyBoothNumberTextView = finder.castView(view, R.id.fragment_exhibitor_details_booth_number, "field 'mCompanyBoothNumberTextView'");
    view = finder.findRequiredView(source, R.id.fragment_page_pin_drop, "field 'mPinImageView'");
    target.mPinImageView = finder.castView(view, R.id.fragment_page_pin_drop, "field 'mPinImageView'");
    view = finder.findRequiredView(source, R.id.resource_header_view, "field 'mResourceHeaderView'");
    target.mResourceHeaderView = finder.castView(view, R.id.resource_header_view, "field 'mResourceHeaderView'");
    view = finder.findRequiredView(source, R.id.sponsor_exhibitor_list_item_root, "field 'rootSponsorsExhibitors'");
    target.rootSponsorsExhibitors = finder.castView(view, R.id.sponsor_exhibitor_list_item_root, "field 'rootSponsorsExhibitors'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    // The toolbar field is a plain View, so no castView step is needed.
    target.mToolBar = view;
    view = finder.findRequiredView(source, R.id.toolbarLogo, "field 'toolbarLogo'");
    target.toolbarLogo = finder.castView(view, R.id.toolbarLogo, "field 'toolbarLogo'");
    view = finder.findRequiredView(source, R.id.edt_notes, "field 'txtComments'");
    target.txtComments = finder.castView(view, R.id.edt_notes, "field 'txtComments'");
    view = finder.findRequiredView(source, R.id.btn_add_note, "field 'btnAddNote' and method 'onSaveClicked'");
    target.btnAddNote = finder.castView(view, R.id.btn_add_note, "field 'btnAddNote'");
    // Each click listener is ButterKnife's debouncing kind, which drops a repeat tap that arrives
    // before the previous click has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSaveClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.add_notes_comment_hint_placeholder, "field 'txtCommentHint'");
    target.txtCommentHint = finder.castView(view, R.id.add_notes_comment_hint_placeholder, "field 'txtCommentHint'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSaveClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    // This second, separate listener sends the top-bar save icon down the same save path as the
    // add-note button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSaveClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onCloseClicked'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
    // Close goes through onCloseClicked, which hands exit handling to the presenter instead of
    // finishing directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCloseClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    // Fields are cleared in bind order. A binding added to bind needs a matching null here.
    target.mCompanyNameTv = null;
    target.mCompanyLogoImageView = null;
    target.mCompanyBoothNumberTextView = null;
    target.mPinImageView = null;
    target.mResourceHeaderView = null;
    target.rootSponsorsExhibitors = null;
    target.mToolBar = null;
    target.toolbarLogo = null;
    target.txtComments = null;
    target.btnAddNote = null;
    target.txtCommentHint = null;
    target.btnSave = null;
    target.btnClose = null;
  }
}

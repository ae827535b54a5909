/*
 * Connects the login screen's layout views to the activity's fields and click handlers, and
 * disconnects them again. bind looks up each view by id in source through the finder, casts it to
 * the field's declared type and stores it on target. For the back, close and continue views it
 * also attaches a click listener that forwards to the matching target method. unbind clears every
 * field that bind filled, so the target must not use those views after unbind runs.
 */
package com.norrilio.gevx2016.aws;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sg.org.isca.isca_practitioners_conference.R;

public class AWSLoginActivity$$ViewBinder<T extends com.norrilio.gevx2016.aws.AWSLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is missing from the layout or the view has the wrong type,
   * ButterKnife raises an error. The description string names the field, and the method if there
   * is one, so that error points at the right member.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener call goes to the view
    // found just before it, so each find, cast and listener group must stay together in that
    // order.
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mButtonBack' and method 'onBackButtonClick'");
    target.mButtonBack = finder.castView(view, R.id.btn_back, "field 'mButtonBack'");
    // DebouncingOnClickListener drops further clicks until the main thread handles its next
    // message, so a fast double tap on back calls onBackButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on unchanged, so the handler receives the back button itself.
        target.onBackButtonClick(clickedView);
      }
    });
    // The close view gets the same treatment as back. Whether the user can see it is decided later
    // by the activity, based on launchType.
    view = finder.findRequiredView(source, R.id.btn_close, "field 'mButtonClose' and method 'onCloseButtonClick'");
    target.mButtonClose = finder.castView(view, R.id.btn_close, "field 'mButtonClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseButtonClick(clickedView);
      }
    });
    // The views from here on are only stored; none of them gets a listener except the continue
    // button.
    view = finder.findRequiredView(source, R.id.container_above, "field 'mContainerAbove'");
    target.mContainerAbove = finder.castView(view, R.id.container_above, "field 'mContainerAbove'");
    view = finder.findRequiredView(source, R.id.page_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.page_header_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.edit_text_email_id, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.edit_text_email_id, "field 'mEmailEditText'");
    view = finder.findRequiredView(source, R.id.edit_text_email_id_layout, "field 'mEmailEditTextLayout'");
    target.mEmailEditTextLayout = finder.castView(view, R.id.edit_text_email_id_layout, "field 'mEmailEditTextLayout'");
    // The continue button forwards to onNextButtonClick, which sends the typed email for
    // validation.
    view = finder.findRequiredView(source, R.id.button_continue, "field 'mNextButton' and method 'onNextButtonClick'");
    target.mNextButton = finder.castView(view, R.id.button_continue, "field 'mNextButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNextButtonClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.image_view_logo, "field 'mLogoImageView'");
    target.mLogoImageView = finder.castView(view, R.id.image_view_logo, "field 'mLogoImageView'");
    view = finder.findRequiredView(source, R.id.logo_background, "field 'mLogoBackground'");
    target.mLogoBackground = finder.castView(view, R.id.logo_background, "field 'mLogoBackground'");
    // The ll_bottom view is stored in the field mUnderLine. The names differ, so search by id when
    // tracing layout changes.
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mUnderLine'");
    target.mUnderLine = finder.castView(view, R.id.ll_bottom, "field 'mUnderLine'");
    view = finder.findRequiredView(source, R.id.loading_text, "field 'mLoadingText'");
    target.mLoadingText = finder.castView(view, R.id.loading_text, "field 'mLoadingText'");
    view = finder.findRequiredView(source, R.id.loading_container, "field 'mLoadingContainer'");
    target.mLoadingContainer = finder.castView(view, R.id.loading_container, "field 'mLoadingContainer'");
    view = finder.findRequiredView(source, R.id.ll_login_view, "field 'mLoginView'");
    target.mLoginView = finder.castView(view, R.id.ll_login_view, "field 'mLoginView'");
    view = finder.findRequiredView(source, R.id.parent_background, "field 'mParentBackground'");
    target.mParentBackground = finder.castView(view, R.id.parent_background, "field 'mParentBackground'");
    view = finder.findRequiredView(source, R.id.login_container, "field 'mLoginContainer'");
    target.mLoginContainer = finder.castView(view, R.id.login_container, "field 'mLoginContainer'");
  }

  /**
   * Sets to null each of the 15 fields that bind assigned. It does not remove the click listeners
   * from the views.
   */
  @Override public void unbind(T target) {
    target.mButtonBack = null;
    target.mButtonClose = null;
    target.mContainerAbove = null;
    target.mTitle = null;
    target.mEmailEditText = null;
    target.mEmailEditTextLayout = null;
    target.mNextButton = null;
    target.mLogoImageView = null;
    target.mLogoBackground = null;
    target.mUnderLine = null;
    target.mLoadingText = null;
    target.mLoadingContainer = null;
    target.mLoginView = null;
    target.mParentBackground = null;
    target.mLoginContainer = null;
  }
}

/*
 * Binds the password screen's views to the activity's fields and wires two click handlers under
 * ButterKnife's ViewBinder contract. bind looks up each required view by resource id and casts it
 * to the field's type. findRequiredView throws when an id is absent, naming the quoted field in
 * its message. The continue button and the forgot-password text get debounced listeners that
 * forward to onNextButtonClick and onResetPasswordClick. unbind clears every field set in bind.
 */
package com.norrilio.gevx2016.aws;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sg.org.isca.isca_practitioners_conference.R;

public class AWSEnterPasswordActivity$$ViewBinder<T extends AWSEnterPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source must already hold the inflated layout. target is final so that the anonymous listeners
   * can call back into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.include, "field 'mToolBarContainer'");
    target.mToolBarContainer = finder.castView(view, R.id.include, "field 'mToolBarContainer'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    // mToolBar is declared as a plain View, so it is assigned without a cast.
    target.mToolBar = view;
    view = finder.findRequiredView(source, R.id.toolbarLogo, "field 'mToolBarLogo'");
    target.mToolBarLogo = finder.castView(view, R.id.toolbarLogo, "field 'mToolBarLogo'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mButtonBack'");
    target.mButtonBack = finder.castView(view, R.id.btn_back, "field 'mButtonBack'");
    view = finder.findRequiredView(source, R.id.text_email_id, "field 'mTextEmailId'");
    target.mTextEmailId = finder.castView(view, R.id.text_email_id, "field 'mTextEmailId'");
    view = finder.findRequiredView(source, R.id.page_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.page_header_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.edit_text_pass_code, "field 'mPassCodeEditText'");
    target.mPassCodeEditText = finder.castView(view, R.id.edit_text_pass_code, "field 'mPassCodeEditText'");
    view = finder.findRequiredView(source, R.id.layout_password_edit_text, "field 'mPassCodeEditTextLayout'");
    target.mPassCodeEditTextLayout = finder.castView(view, R.id.layout_password_edit_text, "field 'mPassCodeEditTextLayout'");
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.button_continue, "field 'mNextButton' and method 'onNextButtonClick'");
    target.mNextButton = finder.castView(view, R.id.button_continue, "field 'mNextButton'");
    // The debouncing wrapper ignores repeat clicks that arrive before the first one has been
    // handled, which keeps a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextButtonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_view_logo, "field 'mLogoImageView'");
    target.mLogoImageView = finder.castView(view, R.id.image_view_logo, "field 'mLogoImageView'");
    view = finder.findRequiredView(source, R.id.logo_background, "field 'mLogoBackground'");
    target.mLogoBackground = finder.castView(view, R.id.logo_background, "field 'mLogoBackground'");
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
    // Like the continue button, this view is both stored and given a click handler from a single
    // lookup.
    view = finder.findRequiredView(source, R.id.text_forgot_password, "field 'mForgotPasswordText' and method 'onResetPasswordClick'");
    target.mForgotPasswordText = finder.castView(view, R.id.text_forgot_password, "field 'mForgotPasswordText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetPasswordClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_container, "field 'mLoginContainer'");
    target.mLoginContainer = finder.castView(view, R.id.login_container, "field 'mLoginContainer'");
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mToolBarContainer = null;
    target.mToolBar = null;
    target.mToolBarLogo = null;
    target.mButtonBack = null;
    target.mTextEmailId = null;
    target.mTitle = null;
    target.mPassCodeEditText = null;
    target.mPassCodeEditTextLayout = null;
    target.mNextButton = null;
    target.mLogoImageView = null;
    target.mLogoBackground = null;
    target.mUnderLine = null;
    target.mLoadingText = null;
    target.mLoadingContainer = null;
    target.mLoginView = null;
    target.mParentBackground = null;
    target.mForgotPasswordText = null;
    target.mLoginContainer = null;
  }
}

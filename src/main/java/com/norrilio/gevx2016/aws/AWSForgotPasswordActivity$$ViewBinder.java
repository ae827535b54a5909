/*
 * Connects the forgot-password screen's views to the activity's fields and click handlers, and
 * clears those fields again. bind looks up each view by id in source through the finder, casts it
 * to the field's declared type and assigns it on target. Three of the views also get click
 * listeners that forward to the activity's handler methods. unbind nulls every field that bind
 * set, so it only makes sense after bind, and it leaves the views' listeners attached.
 */
package com.norrilio.gevx2016.aws;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sg.org.isca.isca_practitioners_conference.R;

public class AWSForgotPasswordActivity$$ViewBinder<T extends AWSForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, with a message built from the description string, when the id is
   * absent from the layout, so a missing view fails at bind time instead of leaving a null field.
   * The single view variable is reused for each lookup, so each listener must be attached before
   * the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.include, "field 'mToolBarContainer'");
    target.mToolBarContainer = finder.castView(view, R.id.include, "field 'mToolBarContainer'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    // mToolBar is declared as a plain View, so the found view is assigned directly with no cast.
    target.mToolBar = view;
    view = finder.findRequiredView(source, R.id.toolbarLogo, "field 'mToolBarLogo'");
    target.mToolBarLogo = finder.castView(view, R.id.toolbarLogo, "field 'mToolBarLogo'");
    // The description names both the field and the click method because this one view serves both
    // roles; the cast below uses the field-only text.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mButtonBack' and method 'onBackButtonClick'");
    target.mButtonBack = finder.castView(view, R.id.btn_back, "field 'mButtonBack'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // dispatched, so rapid repeat taps on back reach onBackButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBackButtonClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.image_view_logo, "field 'mLogoImageView'");
    target.mLogoImageView = finder.castView(view, R.id.image_view_logo, "field 'mLogoImageView'");
    view = finder.findRequiredView(source, R.id.logo_background, "field 'mLogoBackground'");
    target.mLogoBackground = finder.castView(view, R.id.logo_background, "field 'mLogoBackground'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mUnderLine'");
    target.mUnderLine = finder.castView(view, R.id.ll_bottom, "field 'mUnderLine'");
    view = finder.findRequiredView(source, R.id.ll_login_view, "field 'mLoginView'");
    target.mLoginView = finder.castView(view, R.id.ll_login_view, "field 'mLoginView'");
    view = finder.findRequiredView(source, R.id.page_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.page_header_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.button_update_password, "field 'mUpdatePasswordButton' and method 'onUpdatePasswordClick'");
    target.mUpdatePasswordButton = finder.castView(view, R.id.button_update_password, "field 'mUpdatePasswordButton'");
    // This forwards to onUpdatePasswordClick, which submits the reset code and new password.
    // Debouncing keeps a quick double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onUpdatePasswordClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.parent_background, "field 'mParentBackground'");
    target.mParentBackground = finder.castView(view, R.id.parent_background, "field 'mParentBackground'");
    // Each EditText and the TextInputLayout that wraps it have separate ids, so each pair takes
    // two lookups and fills two fields.
    view = finder.findRequiredView(source, R.id.edit_text_update_pass_code, "field 'mNewPasswordEditText'");
    target.mNewPasswordEditText = finder.castView(view, R.id.edit_text_update_pass_code, "field 'mNewPasswordEditText'");
    view = finder.findRequiredView(source, R.id.edit_text_update_pass_code_layout, "field 'mNewPasswordLayout'");
    target.mNewPasswordLayout = finder.castView(view, R.id.edit_text_update_pass_code_layout, "field 'mNewPasswordLayout'");
    view = finder.findRequiredView(source, R.id.edit_text_reset_code_layout, "field 'mResetCodeEditTextLayout'");
    target.mResetCodeEditTextLayout = finder.castView(view, R.id.edit_text_reset_code_layout, "field 'mResetCodeEditTextLayout'");
    view = finder.findRequiredView(source, R.id.edit_text_reset_code, "field 'mResetCodeEditText'");
    target.mResetCodeEditText = finder.castView(view, R.id.edit_text_reset_code, "field 'mResetCodeEditText'");
    view = finder.findRequiredView(source, R.id.text_forgot_password_message, "field 'txtForgotPasswordMessage'");
    target.txtForgotPasswordMessage = finder.castView(view, R.id.text_forgot_password_message, "field 'txtForgotPasswordMessage'");
    view = finder.findRequiredView(source, R.id.text_resend_verification_code, "field 'mTextResendResetCode' and method 'onResendVerificationCodeClick'");
    target.mTextResendResetCode = finder.castView(view, R.id.text_resend_verification_code, "field 'mTextResendResetCode'");
    // The resend link is a TextView rather than a Button, but it gets the same debounced click
    // forwarding, here to onResendVerificationCodeClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onResendVerificationCodeClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_container, "field 'mLoadingContainer'");
    target.mLoadingContainer = finder.castView(view, R.id.loading_container, "field 'mLoadingContainer'");
    view = finder.findRequiredView(source, R.id.loading_text, "field 'mLoadingText'");
    target.mLoadingText = finder.castView(view, R.id.loading_text, "field 'mLoadingText'");
  }

  @Override public void unbind(T target) {
    // Each field that bind assigns is cleared here, so the activity holds no view references after
    // unbinding. A field added to bind needs a matching line here.
    target.mToolBarContainer = null;
    target.mToolBar = null;
    target.mToolBarLogo = null;
    target.mButtonBack = null;
    target.mScrollView = null;
    target.mLogoImageView = null;
    target.mLogoBackground = null;
    target.mUnderLine = null;
    target.mLoginView = null;
    target.mTitle = null;
    target.mUpdatePasswordButton = null;
    target.mParentBackground = null;
    target.mNewPasswordEditText = null;
    target.mNewPasswordLayout = null;
    target.mResetCodeEditTextLayout = null;
    target.mResetCodeEditText = null;
    target.txtForgotPasswordMessage = null;
    target.mTextResendResetCode = null;
    target.mLoadingContainer = null;
    target.mLoadingText = null;
  }
}

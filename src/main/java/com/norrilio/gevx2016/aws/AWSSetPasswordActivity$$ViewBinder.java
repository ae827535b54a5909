/*
 * Connects the set-password screen's layout views to the activity's fields and wires the submit
 * button. bind finds each required view by id in source, casts it to the field's type and stores
 * it on target; a missing id or wrong type makes ButterKnife raise an error naming the field.
 * unbind clears the same fields again.
 */
package com.norrilio.gevx2016.aws;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sg.org.isca.isca_practitioners_conference.R;

public class AWSSetPasswordActivity$$ViewBinder<T extends com.norrilio.gevx2016.aws.AWSSetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so the listener below attaches to the submit view found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.container_above, "field 'mContainerAbove'");
    target.mContainerAbove = finder.castView(view, R.id.container_above, "field 'mContainerAbove'");
    view = finder.findRequiredView(source, R.id.edit_text_pass_code, "field 'mPassCodeEditText'");
    target.mPassCodeEditText = finder.castView(view, R.id.edit_text_pass_code, "field 'mPassCodeEditText'");
    // Submit is the only view here that gets a listener.
    view = finder.findRequiredView(source, R.id.button_submit, "field 'mSubmitButton' and method 'onSubmitButtonClick'");
    target.mSubmitButton = finder.castView(view, R.id.button_submit, "field 'mSubmitButton'");
    // The debouncing listener drops repeat taps until the main thread's next message runs, so a
    // double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmitButtonClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.image_view_logo, "field 'mLogoImageView'");
    target.mLogoImageView = finder.castView(view, R.id.image_view_logo, "field 'mLogoImageView'");
    view = finder.findRequiredView(source, R.id.logo_background, "field 'mLogoBackground'");
    target.mLogoBackground = finder.castView(view, R.id.logo_background, "field 'mLogoBackground'");
    // The ll_bottom view is stored in the field mUnderLine; search by id when tracing layout
    // changes.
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
    view = finder.findRequiredView(source, R.id.page_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.page_header_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.login_container, "field 'mLoginContainer'");
    target.mLoginContainer = finder.castView(view, R.id.login_container, "field 'mLoginContainer'");
  }

  /**
   * Sets to null each of the 12 fields that bind assigned; the submit listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.mContainerAbove = null;
    target.mPassCodeEditText = null;
    target.mSubmitButton = null;
    target.mLogoImageView = null;
    target.mLogoBackground = null;
    target.mUnderLine = null;
    target.mLoadingText = null;
    target.mLoadingContainer = null;
    target.mLoginView = null;
    target.mParentBackground = null;
    target.mTitle = null;
    target.mLoginContainer = null;
  }
}

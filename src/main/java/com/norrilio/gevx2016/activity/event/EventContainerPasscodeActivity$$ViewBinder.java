/*
 * Connects the passcode activity's view fields to its layout. bind looks up each required view by
 * id in source, casts it to the field's type, assigns it to the target, and routes the continue
 * button's clicks to onContinueButtonClick. unbind sets every field back to null. The fields are
 * assigned directly, so they must stay non-private and in this package.
 */
package com.norrilio.gevx2016.activity.event;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sg.org.isca.isca_practitioners_conference.R;

public class EventContainerPasscodeActivity$$ViewBinder<T extends EventContainerPasscodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description text if the id is absent from the inflated
    // layout, so every listed view must exist there.
    view = finder.findRequiredView(source, R.id.edit_text_passcode, "field 'mPasscodeEditText'");
    target.mPasscodeEditText = finder.castView(view, R.id.edit_text_passcode, "field 'mPasscodeEditText'");
    // The description names both the field and the click method, because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.button_continue, "field 'mContinueButton' and method 'onContinueButtonClick'");
    target.mContinueButton = finder.castView(view, R.id.button_continue, "field 'mContinueButton'");
    // The debouncing listener ignores further clicks until its posted reset runs, so a fast double
    // tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onContinueButtonClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.image_view_logo, "field 'mLogoImageView'");
    target.mLogoImageView = finder.castView(view, R.id.image_view_logo, "field 'mLogoImageView'");
    view = finder.findRequiredView(source, R.id.logo_background, "field 'mLogoBackground'");
    target.mLogoBackground = finder.castView(view, R.id.logo_background, "field 'mLogoBackground'");
    view = finder.findRequiredView(source, R.id.page_header_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.page_header_title, "field 'mTitle'");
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
    view = finder.findRequiredView(source, R.id.container_above, "field 'mContainerAbove'");
    target.mContainerAbove = finder.castView(view, R.id.container_above, "field 'mContainerAbove'");
    view = finder.findRequiredView(source, R.id.login_container, "field 'mLoginContainer'");
    target.mLoginContainer = finder.castView(view, R.id.login_container, "field 'mLoginContainer'");
  }

  /**
   * Clears every field set by bind, so the target no longer holds view references. Using those
   * fields afterwards dereferences null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mPasscodeEditText = null;
    target.mContinueButton = null;
    target.mLogoImageView = null;
    target.mLogoBackground = null;
    target.mTitle = null;
    target.mUnderLine = null;
    target.mLoadingText = null;
    target.mLoadingContainer = null;
    target.mLoginView = null;
    target.mParentBackground = null;
    target.mContainerAbove = null;
    target.mLoginContainer = null;
  }
}

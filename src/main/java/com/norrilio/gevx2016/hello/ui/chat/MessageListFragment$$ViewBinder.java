/*
 * ButterKnife binder that finds the message list and progress bar views by id and casts them into
 * a MessageListFragment's fields on bind, then clears both fields on unbind.
 */
package com.norrilio.gevx2016.hello.ui.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class MessageListFragment$$ViewBinder<T extends MessageListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_list, "field 'mMessageList'");
    target.mMessageList = finder.castView(view, R.id.message_list, "field 'mMessageList'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressbar'");
    target.mProgressbar = finder.castView(view, R.id.progress_bar, "field 'mProgressbar'");
  }

  /**
   * Nulling the fields drops the fragment's references to these views once they are unbound.
   */
  @Override public void unbind(T target) {
    target.mMessageList = null;
    target.mProgressbar = null;
  }
}

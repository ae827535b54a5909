/*
 * Copies the chat screen's list, input field, input bar, send button and progress bar from a
 * layout source into the matching fields of a ChatFragment, and routes text edits to onChatEdit
 * and send clicks to onSendBtnClick. unbind clears the same five fields.
 */
package com.norrilio.gevx2016.hello.ui.chat;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sg.org.isca.isca_practitioners_conference.R;

public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source.
    // The description therefore names both the field and any callback that depends on that view.
    view = finder.findRequiredView(source, R.id.chat_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.chat_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.send_message, "field 'mSendMessage' and method 'onChatEdit'");
    target.mSendMessage = finder.castView(view, R.id.send_message, "field 'mSendMessage'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onChatEdit(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.send_message_layout, "field 'mSendMessageLayout'");
    target.mSendMessageLayout = finder.castView(view, R.id.send_message_layout, "field 'mSendMessageLayout'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'mSendButtonMessage' and method 'onSendBtnClick'");
    target.mSendButtonMessage = finder.castView(view, R.id.btn_send, "field 'mSendButtonMessage'");
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a fast double tap reaches onSendBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendBtnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
  }

  /**
   * Only the field references are cleared here. The watcher and click listener stay attached to
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSendMessage = null;
    target.mSendMessageLayout = null;
    target.mSendButtonMessage = null;
    target.mProgressBar = null;
  }
}

/*
 * ButterKnife view binder for the message list's view holder. bind finds six required views by id
 * in the source view and assigns them to the holder's fields; castView converts each one to its
 * field's declared type. The description string names the field in the error raised when a view is
 * missing. unbind sets all six fields back to null.
 */
package com.norrilio.gevx2016.hello.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class MessageListAdapter$MessageViewHolder$$ViewBinder<T extends MessageListAdapter.MessageViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The container is assigned as a plain View, so no castView call is needed.
        target.mMessageContainer = finder.findRequiredView(source, R.id.message_container, "field 'mMessageContainer'");
        target.mAvatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'"), R.id.avatar, "field 'mAvatar'");
        target.mName = finder.castView(finder.findRequiredView(source, R.id.name, "field 'mName'"), R.id.name, "field 'mName'");
        target.mMessage = finder.castView(finder.findRequiredView(source, R.id.message, "field 'mMessage'"), R.id.message, "field 'mMessage'");
        target.mCreatedAt = finder.castView(finder.findRequiredView(source, R.id.created_at, "field 'mCreatedAt'"), R.id.created_at, "field 'mCreatedAt'");
        target.mUnreadCount = finder.castView(finder.findRequiredView(source, R.id.unread_badge, "field 'mUnreadCount'"), R.id.unread_badge, "field 'mUnreadCount'");
    }

    @Override
    public void unbind(final T target) {
        // Clearing the fields keeps the holder from holding on to views after unbinding.
        target.mMessageContainer = null;
        target.mAvatar = null;
        target.mName = null;
        target.mMessage = null;
        target.mCreatedAt = null;
        target.mUnreadCount = null;
    }
}

package com.norrilio.gevx2016.hello.ui.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.model.Message;
import com.norrilio.gevx2016.hello.model.MessageListItem;
import com.norrilio.gevx2016.helpers.AppDateUtils;
import com.norrilio.gevx2016.helpers.BitmapTinter;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.helpers.PersonFormatter;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.notification.badge.BadgeFactory;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;
import cn.nekocode.badge.BadgeDrawable;

public class MessageListAdapter extends RecyclerView.Adapter {

  private OnItemClickListener itemClickListener;
  public interface OnItemClickListener {
    void onItemClick(View view);
  }
  private final SessionState currentUser;
  private List<MessageListItem> items;
  private final Context context;
  private final HelloRepository helloApi;
  private final MessageRepository helloListener;
  private final PeopleDataSource peopleManager;
  private final CounterStore viewHelper;
  private org.ocpsoft.pretty.time.PrettyTime prettyTime = new org.ocpsoft.pretty.time.PrettyTime();
  private Bitmap defaultAvatar;

  public MessageListAdapter(
      final Context context, final PeopleDataSource peopleManager, final MessageRepository helloListener,
      final HelloRepository messageListener, final SessionState currentUser,
      final CounterStore viewHelper, final List<MessageListItem> items, final OnItemClickListener itemClickListener) {
    this.context = context;
    this.peopleManager = peopleManager;
    this.helloListener = helloListener;
    this.helloApi = messageListener;
    this.currentUser = currentUser;
    this.viewHelper = viewHelper;
    this.items = items;
    this.itemClickListener = itemClickListener;
    // The grey tint is drawn behind the icon with DST_OVER. It is made once per adapter and reused
    // for every row with no avatar or a failed load.
    defaultAvatar = BitmapTinter.tintWithMode(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_user), "#AAAAAA", PorterDuff.Mode.DST_OVER);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
    bindItem((MessageViewHolder) vh, position);
  }

  public MessageViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    final View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_message_item, parent, false);
    return new MessageViewHolder(root);
  }

  public void bindItem(final MessageViewHolder holder, int position) {
    final MessageListItem item = items.get(position);
    Person person = peopleManager.findPerson(item.personId);
    holder.mName.setText(PersonFormatter.getDisplayName(person));
    holder.mMessage.setText(item.getContent() != null ? item.getContent() : "");
    try {
      // unixTimestamp is in seconds and is scaled to milliseconds. For example, 1500000000 becomes
      // 1500000000000. A value of 0 or below shows an empty time.
      holder.mCreatedAt
          .setText(item.unixTimestamp > 0 ? (AppDateUtils
              .getRelativeTime(item.unixTimestamp * 1000)) : "");
    } catch (Exception e) {
      e.printStackTrace();
    }
    // person is dereferenced without a null check. The callback writes to the holder, which may
    // have been recycled to another row by the time it fires.
    if (person.avatar != null && !person.avatar.isEmpty()) {
      ImageLoader.getInstance()
          .loadImage(person.avatar, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
              holder.mAvatar.setImageBitmap(defaultAvatar);
            }
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
              holder.mAvatar.setImageBitmap(loadedImage);
            }
          });
    } else {
      holder.mAvatar.setImageBitmap(defaultAvatar);
    }
    Integer unreadCount = viewHelper.getCountFor(item.messageChannelId);
    // A null count and a count of 0 or below both hide the badge. Counts over 99 use the other
    // badge form.
    if (unreadCount == null) {
      holder.mUnreadCount.setVisibility(View.GONE);
    } else if (unreadCount > 99) {
      BadgeDrawable badgeLabel = BadgeFactory.createBadge(2, -1);
      holder.mUnreadCount.setText(badgeLabel.toSpannable());
      holder.mUnreadCount.setVisibility(View.VISIBLE);
    } else if (unreadCount > 0) {
      BadgeDrawable badgeLabel = BadgeFactory.createBadge(1, unreadCount);
      holder.mUnreadCount.setText(badgeLabel.toSpannable());
      holder.mUnreadCount.setVisibility(View.VISIBLE);
    } else {
      holder.mUnreadCount.setVisibility(View.GONE);
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public MessageListItem getItem(int i) {
    return items.get(i);
  }

  public void setItems(List<MessageListItem> items) {
    this.items = items;
  }

  public class MessageViewHolder extends RecyclerView.ViewHolder {

      @Bind(R.id.message_container) public View mMessageContainer;
      @Bind(R.id.avatar) public ImageView mAvatar;
      @Bind(R.id.name) public TextView mName;
      @Bind(R.id.message) public TextView mMessage;
      @Bind(R.id.created_at) public TextView mCreatedAt;
      @Bind(R.id.unread_badge) public TextView mUnreadCount;

    public MessageViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      mMessageContainer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          itemClickListener.onItemClick(v);
        }
      });
    }
  }

  public void notifyChannelChanged(final String messageChannel) {
    // When no channel matches, position stays at 0, so row 0 is refreshed instead.
    int position = 0;
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).messageChannelId.equalsIgnoreCase(messageChannel)) {
        position = i;
        break;
      }
    }

    notifyItemChanged(position);
  }

  public void updateMessage(Message message) {
    int position = 0;
    for (int i = 0; i < items.size(); i++) {
      // A hello id with no match also falls back to row 0, and no item is changed.
      if (items.get(i).helloId.equalsIgnoreCase(message.getHelloId())) {
        position = i;
        items.get(i).unixTimestamp = message.getUnixTimestamp();
        items.get(i).content =getMessageText(message);
        break;
      }
    }
    notifyItemChanged(position);
  }

  /**
   * Only the first message in the list is merged, and only if it is newer than the row. The list
   * is then re-sorted by the items' natural order and fully redrawn.
   */
  public void mergeMessages(List<Message> messages) {
    if (!Validator.isEmptyCollection(messages)) {
      for (int i = 0; i < items.size(); i++) {
        if (items.get(i).helloId.equalsIgnoreCase(messages.get(0).getHelloId())) {
          if (items.get(i).unixTimestamp < messages.get(0).getUnixTimestamp()) {
            items.get(i).unixTimestamp = messages.get(0).getUnixTimestamp();
            items.get(i).content = getMessageText(messages.get(0));
          }
          break;
        }
      }
      if (items != null) {
        Collections.sort(items);
        notifyDataSetChanged();
      }
    }
  }

  /**
   * A bot message with no content uses the text personalized for the current user. If there is
   * none, it returns null.
   */
  private String getMessageText(Message message)  {
    String content = null;
    if (message.isEventBotMessage()) {
      if (Validator.isNull(message.getContent())) {
        if (!Validator.isNull(message.getPersonalizedContent()) && message.getPersonalizedContent().containsKey(currentUser.getUser().getId())) {
          content = message.getPersonalizedContent().get(currentUser.getUser().getId());
        }
      } else {
        content = message.getContent();
      }
    } else {
      content = message.getContent();
    }
    return content;
  }
}

/*
 * Renders a conversation's Message list in a RecyclerView, choosing one of three bubble layouts
 * per item from the sender id compared with the current User. Messages are decorated in place with
 * month, day and readable date and time strings, both when the adapter is built and whenever
 * messages are added or replaced. Binding reads those fields back to fill the bubble and to decide
 * whether to show a date header. The list passed to the constructor is kept and mutated directly,
 * so the caller and the adapter share it.
 */
package com.norrilio.gevx2016.hello.ui.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilio.gevx2016.time.CalendarFactory;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UiUtils;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.helpers.BitmapTinter;
import com.norrilio.gevx2016.hello.model.Message;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.User;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import me.himanshusoni.chatmessageview.ChatMessageView;

import sg.org.isca.isca_practitioners_conference.R;

public class ChatMessageAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference from the constructor and changed in place by addMessage and
     * replaceMessages. It must be non-null once the adapter is attached, since getItemCount calls
     * size() on it.
     */
    private List<Message> messages;
    private User currentUser;
    private Person currentPerson;
    private Bitmap placeholderAvatar;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMessageViewHolder((MessageViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMessageViewHolder(parent, viewType);
    }

    public ChatMessageAdapter(Context context, List<Message> messages, User currentUser) {
        this.messages = messages;
        this.currentUser = currentUser;
        this.context = context;
        // Without a context no placeholder bitmap is decoded, and placeholderAvatar stays null.
        if (context != null) {
            // Tinted placeholder avatar.
            Bitmap avatarBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_user);
            this.placeholderAvatar = BitmapTinter.tintWithMode(avatarBitmap, "#AAAAAA", PorterDuff.Mode.DST_OVER);
        }
        // Decorates every message passed in, so binding can read month, day and readable strings
        // straight away.
        updateDateLabels();
    }

    public void setCurrentPerson(Person person) {
        this.currentPerson = person;
    }



    public MessageViewHolder createMessageViewHolder(ViewGroup parent, int viewType) {
        // View types: 0 sent by the current user, 1 received, 2 event bot message.
        int mainChatLayoutId = 0;
        // Any viewType other than 0, 1 or 2 leaves the layout id at 0.
        if (viewType == 0) {
            mainChatLayoutId = R.layout.view_sender_chat_item;
        }
        else if (viewType == 1) {
            mainChatLayoutId = R.layout.view_recipient_chat_item;
        }
        else if (viewType == 2) {
            mainChatLayoutId = R.layout.view_event_chat_bot_item;
        }

        View view = LayoutInflater.from(context).inflate(mainChatLayoutId, parent, false);
        // The view type is stored in the holder so binding can style the bubble without
        // recomputing it.
        return new MessageViewHolder(view, viewType);
    }

    public void bindMessageViewHolder(final MessageViewHolder holder, int position) {
        final Message message = getMessage(position);

        // Override the Chat bubble color to match the theme color.
        if (holder.messageType == 1) {
            final int primaryColor = ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary);
            final int pressedColor = UiUtils.withAlpha(primaryColor, 0.8f);
            holder.textView.setTextColor(Color.WHITE);
            holder.chatMessageView.setBackgroundColor(primaryColor, pressedColor);
        }

        // Plain content wins. Only when it is blank does a bot message (type 2) fall back to the
        // text personalized for the current user id. If neither applies, the text view keeps
        // whatever it last showed, since holders are recycled.
        if (!Validator.isBlank(message.getContent())) {
            holder.textView.setText(message.getContent());
        }
        else if (holder.messageType == 2) {
            if (!Validator.isNull(message.getPersonalizedContent()) && message.getPersonalizedContent().containsKey(currentUser.getId())) {
                holder.textView.setText(message.getPersonalizedContent().get(currentUser.getId()));
            }
        }
        holder.dateView.setText(message.getPrettyDate());
        holder.timeView.setText(message.getPrettyTime().toUpperCase());

        // The date header shows on the last item and on any item whose next neighbour falls on a
        // different day. For example, with three same-day messages at positions 0 to 2 and one
        // from the next day at 3, the header shows at 2 and 3 only, so each same-day run shows it
        // once, on its last item in list order.
        if (position == getItemCount() - 1)
            holder.dateView.setVisibility(View.VISIBLE);

        else if (!isSameDay(message, getMessage(position + 1)))
            holder.dateView.setVisibility(View.VISIBLE);
        else
            holder.dateView.setVisibility(View.GONE);
    }

    /**
     * Compares month and day of month only, both as set by formatMessageDate. The year is not
     * compared, so the same calendar date in two different years counts as the same day.
     */
    private boolean isSameDay(Message message, Message other) {
        return message.getMonth() == other.getMonth() && message.getDayOfMonth() == other.getDayOfMonth();
    }

    @Override
    public int getItemViewType(int position) {
        Message message = getMessage(position);
        // The sender check comes first. A null sender id makes isSentByCurrentUser false and
        // isEventBotMessage true, so null-sender messages get type 2 and every other message from
        // someone else gets type 1.
        if (isSentByCurrentUser(message)) {
            return 0;
        } else if (isEventBotMessage(message)) {
            return 2;
        }
        return 1;

    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    private boolean isSentByCurrentUser(Message message) {
        if (message.getSenderId() == null) {
            return false;
        }
        return message.getSenderId().equals(currentUser.getId());
    }

    private boolean isEventBotMessage(Message message) {

        if (message.getSenderId() == null) {
            return true;
        }
        return false;
    }

    public Message getMessage(int position) {
        return messages.get(position);
    }

    /**
     * Formats the message before inserting it so it carries date fields when bound. It does not
     * notify observers, so the caller has to.
     */
    public void addMessage(Message message, int position) {
        formatMessageDate(message);
        messages.add(position, message);
    }

    /**
     * @param message New messages to add to the list.
     */
    public void replaceMessages(List<Message> message) {
        // Incoming messages go into the set first, and HashSet.addAll does not replace an element
        // already present. For duplicates (by Message equals and hashCode) the incoming copy
        // therefore survives.
        Set<Message> set = new HashSet<>(message);
        set.addAll(messages);
        // Clearing and refilling keeps the same list object the adapter was given. The set has no
        // order, so the sort below is needed before notifying.
        messages.clear();
        messages.addAll(set);

        updateDateLabels();

        Collections.sort(messages);
        notifyDataSetChanged();
    }

    /**
     * Update the Messages in our data to contain dates that are legible.
     * For example: "December 8".
     */
    private void updateDateLabels() {
        if (messages != null) {
            for (int i = 0; i < messages.size(); i++) {
                Message message = messages.get(i);
                formatMessageDate(message);
            }
        }
    }

    /**
     * Update the Message to insert legible date / time strings.
     *
     * @param message Message to update.
     */
    private void formatMessageDate(Message message) {
        // gmtCalendar() also resets the default zone to the device's; the calendar then reads in
        // that zone, as the shown date does.
        Calendar calendar = CalendarFactory.gmtCalendar();
        calendar.setTimeZone(TimeZone.getDefault());
        // Both formats use the default locale and are built on each call. The date format yields
        // the month name and day, and the time format a 12-hour clock with an AM/PM marker, which
        // binding uppercases.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d");
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");

        // Convert seconds to milliseconds.
        calendar.setTime(new Date(message.getUnixTimestamp() * 1000L));
        // Calendar.MONTH is zero-based (January is 0). isSameDay only compares these values to
        // each other, so the base does not matter there.
        message.setMonth(calendar.get(Calendar.MONTH));
        message.setDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH));

        String timeString = timeFormat.format(calendar.getTime());
        message.setReadableDate(dateFormat.format(calendar.getTime()));
        message.setReadableTime(timeString);
    }

    /**
     * Find the array list index that holds the given message id. Returns null if no message with
     * that id was found.
     */
    public Integer indexOfMessage(String messageId) {
        // Linear scan with a case-insensitive id match. The first match wins, and null (not -1)
        // signals absence, so callers must check before unboxing.
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getId().equalsIgnoreCase(messageId)) {
                return i;
            }
        }
        return null;
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        TextView timeView;
        TextView dateView;
        TextView textView;
        ChatMessageView chatMessageView;

        /**
         * View type of the message.
         */
        int messageType;

        /**
         * Looks up the four child views once per holder so binding does not repeat findViewById.
         */
        public MessageViewHolder(View itemView, int messageType) {
            super(itemView);
            chatMessageView = (ChatMessageView)itemView.findViewById(R.id.chatMessageView);
            textView = (TextView)itemView.findViewById(R.id.text);
            timeView = (TextView) itemView.findViewById(R.id.time);
            dateView = (TextView) itemView.findViewById(R.id.date);
            this.messageType = messageType;
        }
    }
}

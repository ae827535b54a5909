/*
 * Shows notification items as swipeable rows in a RecyclerView and passes row taps and delete
 * actions to the presenter. The item list is shared by reference: addItem, markRead, setItems and
 * the delete confirmation change it, and only the delete path notifies the view. Each bind sets
 * the background by read state, the title, text, time and icon, and the click and swipe listeners.
 * The row arrow is set only after layout, when a one-shot listener checks whether the description
 * was cut off, and a change rebinds the row. The inherited mItemManger tracks open swipe rows, so
 * opening one closes the others and deleting one clears its open state.
 */
package com.norrilio.gevx2016.notification.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.helpers.BitmapTinter;
import com.norrilio.gevx2016.notification.model.NotificationItem;
import com.norrilio.gevx2016.notification.push.NotificationFilters;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.ocpsoft.pretty.time.PrettyTime;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Swipeable {@link RecyclerView.Adapter} that displays {@link NotificationItem}s and forwards
 * clicks and deletions to the {@link NotificationContract.Presenter}.
 */
public class NotificationAdapter extends com.daimajia.swipe.adapters.RecyclerSwipeAdapter {

    /**
     * Stored as given, with no copy, so the caller's list and this adapter see the same changes.
     */
    private List<NotificationItem> items;
    private final NotificationContract.Presenter listener;
    private final PrettyTime timeFormatter;

    /**
     * Shared by every row that has no icon, and rebuilt each time a holder is created.
     */
    private Bitmap defaultAvatar;
    private String defaultTitle;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindNotificationHolder((NotificationViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNotificationHolder(parent, viewType);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        onHolderDetached((NotificationViewHolder) holder);
    }

    /**
     * Stable ids come from getItemId, which uses each item's hashCode.
     */
    public NotificationAdapter(List<NotificationItem> items, NotificationContract.Presenter listener, String defaultTitle) {
        this.items = items;
        this.listener = listener;
        this.timeFormatter = new PrettyTime();

        this.defaultTitle = defaultTitle;
        setHasStableIds(true);
    }

    public NotificationViewHolder createNotificationHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_notification_item, parent, false);
        // Tints the ic_user mipmap with #AAAAAA using DST_OVER, which draws the colour behind the
        // image's existing pixels.
        defaultAvatar = BitmapTinter.tintWithMode(BitmapFactory.decodeResource(parent.getContext().getResources(), R.mipmap.ic_user), "#AAAAAA", PorterDuff.Mode.DST_OVER);
        return new NotificationViewHolder(view);
    }

    public void bindNotificationHolder(final NotificationViewHolder holder, final int position) {
        final NotificationItem item = items.get(position);
        Context context = holder.root.getContext();
        // Read rows use a fixed colour resource; unread rows use the theme's primary colour at 0.1
        // alpha.
        if (item.isRead) {
            holder.root.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(context, R.color.notification_background_read));
        } else {
            holder.root.setBackgroundColor(ThemeManager.getInstance().withAlpha(
                    ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary), 0.1f));
        }

        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        // In PullOut mode the view tagged "DeleteBtn" slides in from the right edge as the surface
        // is dragged.
        holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, holder.swipeLayout.findViewWithTag("DeleteBtn"));
        holder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout layout) {
                // Closes every other open row as soon as this one starts to open.
                NotificationAdapter.this.mItemManger.closeAllExcept(layout);
            }

            @Override
            public void onOpen(SwipeLayout layout) {

            }

            @Override
            public void onStartClose(SwipeLayout layout) {

            }

            @Override
            public void onClose(SwipeLayout layout) {

            }

            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

            }

        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row stays in the list until the presenter calls onConfirmed; position is the
                // value captured when this row was bound.
                listener.markAsRead(item, new NotificationContract.ConfirmCallback() {
                    @Override
                    public void onConfirmed() {
                        // Clears the swipe state before the list changes; then the removal is
                        // announced, and the rows from position onward are marked changed so they
                        // rebind and capture their new positions, e.g. deleting index 2 of 5
                        // leaves 4 items and calls notifyItemRangeChanged(2, 4).
                        NotificationAdapter.this.mItemManger.removeShownLayouts(holder.swipeLayout);
                        items.remove(position);
                        NotificationAdapter.this.notifyItemRemoved(position);
                        NotificationAdapter.this.notifyItemRangeChanged(position, items.size());
                        NotificationAdapter.this.mItemManger.closeAllItems();
                    }
                });
            }
        });

        holder.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is true when the description is cut off or the item carries a link.
                if (null != listener)
                    listener.onNotificationClicked(item, isEllipsized(holder) || item.linkItem != null);
            }
        });

        // A blank title falls back to the title passed to the constructor.
        if (Validator.isBlank(items.get(position).title)) {
            holder.titleView.setText(defaultTitle);
        } else {
            holder.titleView.setText(items.get(position).title);
        }
        holder.descriptionView.setText(items.get(position).description);

        // Runs after layout: the arrow shows for linked items or cut-off text, and a change in its
        // visibility asks for this row to be bound again.
        addEllipsisListener(holder.descriptionView, new EllipsisCallback() {
            @Override
            public void onEllipsisChanged(boolean ellipsized) {
                int lastVisibility = holder.nextArrow.getVisibility();
                if (item.linkItem != null) {
                    holder.nextArrow.setVisibility(View.VISIBLE);
                } else {
                    holder.nextArrow.setVisibility(ellipsized ? View.VISIBLE : View.GONE);
                }
                if (holder.nextArrow.getVisibility() != lastVisibility) {
                    notifyItemChanged(position);
                }
            }
        });

        updateTime(holder, item);

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener)
                    listener.onNotificationClicked(item, isEllipsized(holder) || item.linkItem != null);
            }
        });



        // Event-type items show the app icon URL, or the launcher icon when that URL is blank;
        // other items show their own icon URL or the tinted default avatar.
        if (!NotificationFilters.isEventType(item)) {
            if (item.icon != null) {
                ImageLoader.getInstance().displayImage(item.icon, holder.iconView);
            } else {
                holder.iconView.setImageBitmap(defaultAvatar);
            }
        } else {
            String logoUrl = EventManager.getInstance().getAppIconUrl();
            if (!Validator.isBlank(logoUrl)) {
                ImageLoader.getInstance().displayImage(logoUrl, holder.iconView);
            } else {
                holder.iconView.setImageResource(R.mipmap.ic_launcher);
            }
        }

        // Lets the swipe item manager restore or track this row's open state by position.
        this.mItemManger.bind(holder.itemView, position);
    }

    /**
     * The timestamp divided by 10000 is used as epoch milliseconds; times older than 7 days
     * (604,800,000 ms) show as an English date such as "March 5, 2016", and newer ones show
     * PrettyTime's relative text.
     */
    private void updateTime(NotificationViewHolder holder, NotificationItem item) {
        long notificationTime = System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 7;
        long time = item.timestamp / 10000;

        if (time < notificationTime) {
            String dateString = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH).format(new Date(time));

            holder.timeView.setText(dateString);
        } else {
            holder.timeView.setText(timeFormatter.format(new Date(time)));
        }
    }

    /**
     * Returns false when the TextView has no layout yet or no lines; otherwise true only if its
     * last line was cut off with an ellipsis.
     */
    private boolean isEllipsized(NotificationViewHolder holder) {
        Layout layout = holder.descriptionView.getLayout();
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0) {
                int ellipsisCount = layout.getEllipsisCount(lines-1);
                if (ellipsisCount > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The listener removes itself on its first global layout, using the API 16+ method where it
     * exists; the callback is skipped when the TextView still has no layout.
     */
    private void addEllipsisListener(final TextView view, final EllipsisCallback callback) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // layout has happened here.
                // Don't forget to remove your listener when you are done with it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                Layout layout = view.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    // A single line always reports false here, even if that line is cut off.
                    if (lines > 1) {
                        int ellipsisCount = layout.getEllipsisCount(lines - 1);
                        if (ellipsisCount > 0) {
                            // Text is ellipsized
                            callback.onEllipsisChanged(true);
                        } else {
                            callback.onEllipsisChanged(false);
                        }
                    } else {
                        callback.onEllipsisChanged(false);
                    }

                }
            }
        });
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Two items with equal hash codes would get the same id.
        return items.get(position).hashCode();
    }


    public void onHolderDetached(NotificationViewHolder holder) {
        // Stops any running animation on the row when it leaves the window.
        holder.root.clearAnimation();
    }

    /**
     * Matches ids case-insensitively and copies isRead onto every match; no change notification is
     * sent.
     */
    public void markRead(NotificationItem item) {
        for(NotificationItem notification : items) {
            if (notification.id.equalsIgnoreCase(item.id)) {
                notification.isRead = item.isRead;
            }
        }
    }

    /**
     * Looks up each child view once when the holder is created, so binding does not search the
     * view tree.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final TextView titleView;
        public final TextView descriptionView;
        public final TextView timeView;
        public final ImageView iconView;
        public final Button deleteButton;
        public final ImageView nextArrow;
        public final SwipeLayout swipeLayout;
        public
        NotificationViewHolder(View view) {
            super(view);
            root = view;
            titleView = (TextView) view.findViewById(R.id.notification_item_title);
            swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
            timeView = (TextView) view.findViewById(R.id.notification_item_time);
            descriptionView = (TextView) view.findViewById(R.id.notification_item_description);
            nextArrow = (ImageView) view.findViewById(R.id.notification_item_next);
            iconView = (ImageView) view.findViewById(R.id.notification_item_icon);
            deleteButton = (Button) view.findViewById(R.id.btn_delete);

        }

        @Override
        public String toString() {
            return super.toString() + " '" + descriptionView.getText() + "'";
        }
    }

    /**
     * Items equal to one already in the list are not added again; the list is then sorted by
     * NotificationItem's natural order without notifying the view.
     */
    public void addItem(NotificationItem item) {
        if (!items.contains(item)) {
            items.add(item);
        }
        Collections.sort(items);
    }

    /**
     * Replaces the list reference only; no change notification is sent.
     */
    public void setItems(List<NotificationItem> items) {
        this.items = items;
    }

    /**
     * Linear search by equals; returns -1 for a null or empty list or when nothing matches.
     */
    public int indexOf(NotificationItem item) {
        if (items == null || items.isEmpty())
            return -1;
        for(int i = 0; i < items.size(); i++)
            if (items.get(i).equals(item))
                return i;
        return -1;
    }

    /**
     * Receives the result of the one-shot layout check made in addEllipsisListener.
     */
    interface EllipsisCallback {
        void onEllipsisChanged(boolean ellipsized);
    }



}

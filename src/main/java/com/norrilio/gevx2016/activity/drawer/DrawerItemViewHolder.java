/*
 * Binds one drawer entry. It loads the item's icon through the shared ImageLoader and tints it
 * with the theme's primary colour once loaded, then sets the name. For the entry linking to the
 * notifications resource, it asks NotificationContract for a count to show as a badge. A tap calls
 * the DrawerItemClickListener with the link's resource name. setClickListener must run before the
 * row is tapped, and the adapter calls it on each bind.
 */
package com.norrilio.gevx2016.activity.drawer;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.badge.BadgeFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import cn.nekocode.badge.BadgeDrawable;
import sg.org.isca.isca_practitioners_conference.R;

public class DrawerItemViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder {

    private ImageView iconView;
    private TextView nameView;
    private TextView badgeView;
    private NotificationContract notificationProvider;
    private DrawerItemClickListener clickListener;
    private final View rootView;

    public DrawerItemViewHolder(View itemView, NotificationContract notificationProvider) {
        super(itemView);
        rootView = itemView.findViewById(R.id.profile_nav_item_root);
        nameView = (TextView) itemView.findViewById(R.id.profile_drawer_item_name);
        iconView = (ImageView) itemView.findViewById(R.id.image_profile_drawer_item);
        badgeView = (TextView) itemView.findViewById(R.id.profile_drawer_item_badge);
        this.notificationProvider = notificationProvider;
    }

    public void bindMenuItem(final MenuItem item) {
        // The tint is applied only when a load completes. Started, failed and cancelled loads
        // leave the icon as the loader sets it.
        ImageLoader.getInstance().displayImage(item.getIcon(), iconView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                int color = ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary);
                iconView.setColorFilter(color);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
        // The badge is touched only when both the link and its resourceName are present. Otherwise
        // it keeps whatever visibility this holder had from its previous binding.
        if (item.getLink() != null && item.getLink().resourceName != null) {
            if (item.getLink().resourceName.equalsIgnoreCase(MenuLinkFragments.ResourceType.NOTIFICATIONS.getResourceName())) {
                notificationProvider.loadCount(new NotificationContract.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        // A null count counts as zero. For example, 150 takes the first branch, 42
                        // builds createBadge(1, 42), and 0 hides the badge.
                        int quantity = result!=null?result:0;
                        if (quantity > 99) {
                            BadgeDrawable label = BadgeFactory.createBadge(2, -1);
                            badgeView.setText(label.toSpannable());
                            badgeView.setVisibility(View.VISIBLE);
                        } else if (quantity > 0) {

                            BadgeDrawable label = BadgeFactory.createBadge(1, quantity);
                            badgeView.setText(label.toSpannable());
                            badgeView.setVisibility(View.VISIBLE);
                        } else {
                            badgeView.setVisibility(View.GONE);
                        }
                    }

                    // Empty and error results leave the badge as it is.
                    @Override
                    public void onEmpty() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });
            } else {
                badgeView.setVisibility(View.GONE);
            }
        }
        nameView.setText(item.getName());

        // A new listener is set on each bind so it captures the current item. An item with no link
        // sends null to onItemClick.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(item.getLink() != null ? item.getLink().resourceName : null);
            }
        });

    }

    public interface DrawerItemClickListener {
        void onItemClick(String menuItemLink);
    }

    /**
     * Must be set before the first tap, because the click handler calls clickListener directly.
     */
    public void setClickListener(DrawerItemClickListener listener) {
        this.clickListener = listener;
    }

}

/*
 * Shows a list of MenuItem objects in a RecyclerView, one row per item with an icon and a title.
 * Universal Image Loader loads each row's icon into a detached 70 by 70 target, and the icon is
 * then tinted with the event's base colour. Each row reports clicks as a View through
 * OnItemClickListener, and the caller maps that view back to an item with getItem and a position.
 */
package com.norrilio.gevx2016.menu;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.common.ColorUtils;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.model.MenuItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.MenuItemViewHolder> {

    /**
     * Held by reference and read directly by getItemCount and getItem, so any change to this list
     * must be followed by notifying the adapter.
     */
    private List<MenuItem> items;
    private OnItemClickListener listener;

    public MenuItemAdapter(List<MenuItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;

    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        bind(holder, position);
    }

    public MenuItemViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_more, parent, false);
        return new MenuItemViewHolder(view, listener);
    }


    public void bind(final MenuItemViewHolder holder, int position) {
        final MenuItem menuItem = this.items.get(position);
        ImageSize targetSize = new ImageSize(70, 70); // result Bitmap will be fit to this size
        // NonViewAware keeps the loader from writing into holder.icon itself, so the bitmap is set
        // only in onLoadingComplete after the tag check. CROP scaling fills the whole 70 by 70
        // target.
        NonViewAware nonViewAware = new NonViewAware(targetSize, ViewScaleType.CROP);
        // The tag records which item this holder shows now; the next bind overwrites it.
        holder.icon.setTag(menuItem);
        ImageLoader.getInstance().displayImage(menuItem.getIcon(), nonViewAware, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                // A recycled holder ignores a late bitmap from an earlier position's load.
                if (holder.icon.getTag() != menuItem) {
                    return;
                }
                holder.icon.setImageBitmap(loadedImage);

                // Tinting comes after setImageBitmap so that getDrawable returns the new bitmap's
                // drawable. Color.parseColor throws IllegalArgumentException if the configured
                // base colour is not a valid colour string.
                ColorUtils.tintDrawable(Color.parseColor(
                        ThemeManager.getInstance().getEventConfig(ActigageApplication.appContext).getBaseColour()),
                        holder.icon.getDrawable());

            }
        });


        // The title is set only when there is an item, the item has a name and the layout has the
        // title view.
        if (menuItem != null && menuItem.getName() != null) {
            if (holder.title != null) {
                holder.title.setText(menuItem.getName());
            }
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public MenuItem getItem(int position) {
        return items.get(position);
    }

    public interface OnItemClickListener {

        /**
         * Receives the whole row view rather than a position, so the listener must work out the
         * position itself.
         */
        void onItemClick(View view);
    }


    static class MenuItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public LinearLayout subMenuLayout ;

        public MenuItemViewHolder(final View itemView, final OnItemClickListener listener) {
            super(itemView);


            icon = (ImageView) itemView.findViewById(ru.egslava.blurredview.R.id.icon);
            title = (TextView) itemView.findViewById(R.id.more_item_title);
            subMenuLayout = (LinearLayout) itemView.findViewById(R.id.sub_menu_layout);
            // The click handler is attached once per holder, so a recycled holder keeps forwarding
            // clicks to the same listener.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    listener.onItemClick(itemView);

                }
            });
        }
    }

}

/*
 * RecyclerView adapter that inflates one grid item per photo, loads each image through the shared
 * ImageLoader, and on a tap hands the listener the item's current adapter position, the fixed
 * category id and the photo caption. The list is kept by reference, so changes to it show only
 * after the owner notifies the adapter.
 */
package com.norrilio.gevx2016.photos.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norrilio.gevx2016.photos.model.Photo;
import com.norrilio.gevx2016.photos.model.PhotoClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Square thumbnails of one photo category; a tap reports the photo's position in the category.
 */
public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.PhotoHolder> {

    private final Context context;
    private final List<Photo> photos;
    private final String categoryId;
    private final PhotoClickListener listener;

    public PhotosAdapter(Context context, List<Photo> photos, String categoryId, PhotoClickListener listener) {
        this.context = context;
        this.photos = photos;
        this.categoryId = categoryId;
        this.listener = listener;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the item the parent's layout params and
        // leaves attaching it to the RecyclerView.
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_photo_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final PhotoHolder holder, int position) {
        final Photo photo = photos.get(position);
        // Falls back to the full image URL only when the thumb URL is null; an empty thumb URL is
        // still used.
        ImageLoader.getInstance().displayImage(photo.getThumbUrl() != null ? photo.getThumbUrl() : photo.getImageUrl(), holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time rather than captured at bind, so it
                    // follows later inserts and removals; it can be RecyclerView.NO_POSITION once
                    // the item is gone.
                    listener.onPhotoClicked(holder.getAdapterPosition(), categoryId, photo.getCaption());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return photos == null ? 0 : photos.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        PhotoHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.photo_grid_image);
        }
    }
}

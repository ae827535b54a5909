/*
 * Binds PhotosGridFragment's one required view: bind looks up the RecyclerView by id and casts it
 * into mPhotosGridView; unbind clears that field once the layout is released.
 */
package com.norrilio.gevx2016.photos.fragments;

import android.view.View;

import butterknife.ButterKnife;

import sg.org.isca.isca_practitioners_conference.R;

public class PhotosGridFragment$$ViewBinder<T extends PhotosGridFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without photo_list makes this lookup fail at bind time.
    view = finder.findRequiredView(source, R.id.photo_list, "field 'mPhotosGridView'");
    target.mPhotosGridView = finder.castView(view, R.id.photo_list, "field 'mPhotosGridView'");
  }

  @Override
  public void unbind(T target) {
    target.mPhotosGridView = null;
  }
}

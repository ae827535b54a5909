/*
 * Shows one group's photos full-size in a swipeable pager, with the shown photo's caption,
 * starting from the position passed in the intent. onCreate sets the layout, injects the data
 * source and executor, wires the close button and pager, then asks the data source for the group
 * named in the intent; its answer is applied on the main thread. The photo list is shared by the
 * adapter and the caption code and is changed only in that main-thread step, followed by
 * notifyDataSetChanged.
 */
package com.norrilio.gevx2016.photos.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilio.gevx2016.activity.BaseActivity;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.photos.model.Photo;
import com.norrilio.gevx2016.photos.repo.PhotoDataSource;
import com.norrilio.gevx2016.widget.HackyViewPager;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Full-size photos of one photo group, paged, starting at the photo tapped in the grid, with the
 * caption of the shown photo.
 */
public class PhotoDetailActivity extends BaseActivity {

    @Inject
    PhotoDataSource photoDataSource;
    @Inject
    AppExecutors appExecutors;

    private View toolbar;
    private ImageView toolbarLogo;
    private TextView caption;
    /**
     * Starts empty, so the pager has no pages and the caption is blank until the group's photos
     * arrive.
     */
    private final List<Photo> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);
        // Injection comes before photoDataSource and appExecutors are read further down.
        getActivityComponent().injectPhotoDetailActivity(this);

        toolbar = findViewById(R.id.toolbar);
        toolbarLogo = (ImageView) findViewById(R.id.toolbarLogo);
        caption = (TextView) findViewById(R.id.photo_detail_caption);
        ThemeManager.getInstance().applyBackgroundColor(toolbar, ThemeManager.ColorRole.Primary);
        ImageView close = (ImageView) findViewById(R.id.btn_close);
        trackTopNavImage(close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes with the slide-down exit animation in place of the default one.
                finish();
                overridePendingTransition(R.anim.stay, R.anim.slide_down);
            }
        });

        final HackyViewPager pager = (HackyViewPager) findViewById(R.id.photo_detail_pager);
        final PhotoPagerAdapter adapter = new PhotoPagerAdapter();
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the caption in step with swipes.
                showCaption(position);
            }
        });

        // Defaults to the first photo when the extra is missing.
        final int position = getIntent().getIntExtra("selected-photo-position", 0);
        photoDataSource.getGroupPhotos(getIntent().getStringExtra("photo-group-title"), new PhotoDataSource.Callback<List<Photo>>() {
            @Override
            public void onSuccess(final List<Photo> data) {
                // Applying the result on the main thread keeps the list and adapter changes on the
                // thread that draws the pager.
                appExecutors.getMainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        photos.clear();
                        photos.addAll(data);
                        // The adapter learns the new count before the jump, so the target page
                        // exists; passing false skips the scroll animation.
                        adapter.notifyDataSetChanged();
                        pager.setCurrentItem(position, false);
                        // Called directly because the pager reports no page change when the item
                        // is already current, as with position 0; reading getCurrentItem also
                        // follows the pager's clamping, so with 5 photos and position 9 the
                        // caption is that of index 4.
                        showCaption(pager.getCurrentItem());
                    }
                });
            }

            @Override
            public void onEmpty() {
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    private void showCaption(int position) {
        // An index past the end, as before the photos load, sets null, which leaves the caption
        // empty.
        caption.setText(position < photos.size() ? photos.get(position).getCaption() : null);
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads the shared list directly, so the count the pager sees changes only after
            // notifyDataSetChanged.
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each page gets a new ImageView, filled from the photo's URL by the image loader.
            ImageLoader.getInstance().displayImage(photos.get(position).getImageUrl(), image);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem handed out for this page.
            container.removeView((View) object);
        }
    }

    @Override
    protected boolean isPrivateAppEnabled() {
        // This screen hands BaseActivity only the toolbar and its logo; the other hooks return
        // false or null, or do nothing.
        return false;
    }

    @Override
    protected List<ThemedView> getActivityItemList() {
        return null;
    }

    @Override
    protected void onPasscodeCancel() {
    }

    @Override
    protected View getNavBarView() {
        return toolbar;
    }

    @Override
    protected ImageView getTopNavImage() {
        return toolbarLogo;
    }

    @Override
    protected SimplePersonInfoView getChatPersonView() {
        return null;
    }

    @Override
    protected View getPanelOne() {
        return null;
    }

    @Override
    protected View getPanelTwo() {
        return null;
    }
}

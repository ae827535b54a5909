/*
 * Fragment that only hosts the photo screens: it inflates an empty frame container and, once its
 * view exists, shows the photo listing pager in it with the link source it was created with. The
 * source travels in the arguments as its enum ordinal, and a source of MORE turns the banner on.
 * Title, screen name and menu type all come from the PHOTOS resource type, while the themed item
 * lists and content view are null.
 */
package com.norrilio.gevx2016.photos.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.LinkSource;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Container of the photo screens; starts with the photo categories pager.
 */
public class PhotoListingHostFragment extends BaseContentFragment {

    private LinkSource source;

    public static Fragment newInstance(LinkSource source) {
        PhotoListingHostFragment fragment = new PhotoListingHostFragment();
        Bundle args = new Bundle();
        // Stored as an ordinal, so reordering the LinkSource constants changes what saved
        // arguments decode to.
        args.putInt("type", source.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing of its own to inject; the base container fields are injected by the base class.
     */
    @Override
    protected void inject(FragmentVisitor visitor) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Decodes the ordinal written by newInstance; a value outside the enum's range throws
            // ArrayIndexOutOfBoundsException.
            source = LinkSource.values()[getArguments().getInt("type")];
            setBannerVisible(source == LinkSource.MORE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager attaches the returned view itself, hence attachToRoot false.
        return inflater.inflate(R.layout.root_container_framelayout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments source stays null, and the pager is given TAB.
        showFragment(PhotoListingPagerFragment.newInstance(source != null ? source : LinkSource.TAB), false);
    }

    @Override
    public String getTitle() {
        return MenuManager.getInstance().getTabTitle(ResourceType.PHOTOS);
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getScreenName() {
        return ResourceType.PHOTOS.getResourceName();
    }

    @Override
    protected void refreshContent() {
    }

    @Override
    protected ResourceType getMenuType() {
        return ResourceType.PHOTOS;
    }

    @Override
    protected List<ThemedView> getPrimaryItems() {
        return null;
    }

    @Override
    protected List<ThemedView> getSecondaryItems() {
        return null;
    }

    @Override
    protected View getContentView() {
        return null;
    }
}

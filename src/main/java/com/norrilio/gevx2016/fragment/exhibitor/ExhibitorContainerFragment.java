/*
 * Hosting fragment for the exhibitors tab. It inflates a plain frame-layout container and, once
 * its view exists, shows an ExhibitorFragment built for the same link source. The link source
 * travels as an enum ordinal in the arguments: newInstance writes it and onCreate reads it back,
 * turning the banner on only for LinkSource.MORE. Title and screen name come from the exhibitors
 * entries of MenuManager and ResourceType, while the theming and menu-type hooks return null.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.LinkSource;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.fragment.exhibitor.view.ExhibitorFragment;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class ExhibitorContainerFragment extends BaseContentFragment {


    private ExhibitorContainerListener listener;
    private MenuLinkFragments.LinkSource exhibitorType = null;

    public ExhibitorContainerFragment() {
    }

    /**
     * Only the ordinal is stored, so a null type throws here, and the order of LinkSource
     * constants must stay the same while saved arguments exist.
     */
    public static ExhibitorContainerFragment newInstance(LinkSource type) {
        ExhibitorContainerFragment fragment = new ExhibitorContainerFragment();
        Bundle args = new Bundle();
        args.putInt("type", type.ordinal());
        fragment.setArguments(args);
        return fragment;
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
    public void refreshContent() {

    }

    @Override
    protected MenuLinkFragments.ResourceType getMenuType() {
        return null;
    }

    // Reads the link source from the arguments; the banner shows only for the More tab.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, exhibitorType stays null and the banner visibility is left untouched;
        // that null is then passed on to ExhibitorFragment.newInstance.
        if (getArguments() != null) {
            // An ordinal outside the enum range would throw ArrayIndexOutOfBoundsException.
            exhibitorType = LinkSource.values()[getArguments().getInt("type")];
            setBannerVisible(exhibitorType == LinkSource.MORE);
        }

    }

    @Override
    protected void inject(FragmentVisitor visitor) {
        // Passing this selects the visitor's visit overload for ExhibitorContainerFragment by
        // static type.
        visitor.visit(this);
    }

    // Inflates the container layout.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.root_container_framelayout, container, false);
        return view;
    }

    // Shows the exhibitor fragment inside the container.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the container from root_container_framelayout exists before
        // showFragment is called with the child.
        showFragment(ExhibitorFragment.newInstance(exhibitorType), false);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public String getTitle() {
        // Looked up on every call, so the title follows the current tab titles held by
        // MenuManager.
        return MenuManager.getInstance().getTabTitle(ResourceType.EXHIBITORS);
    }

    @Override
    public String getScreenName() {
        return ResourceType.EXHIBITORS.getResourceName();
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    public interface ExhibitorContainerListener {
    }
}

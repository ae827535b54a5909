/*
 * Hosts the sponsors screen as an empty frame layout into which it places either a sponsor pager
 * or a sponsor list. The factory methods pack the link source as an enum ordinal into the
 * arguments Bundle, and the detail factory also packs the sponsor content and company as strings.
 * onCreate unpacks these values, and onViewCreated picks the child fragment from what was
 * unpacked. Child fragments reach this container through getParentFragment and call the inherited
 * showFragment and popLastFragment on it.
 */
package com.norrilio.gevx2016.fragment.sponsor;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.LinkSource;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.fragment.sponsor.list.SponsorListFragment;
import com.norrilio.gevx2016.fragment.sponsor.model.SponsorsContent;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.model.Company;

import sg.org.isca.isca_practitioners_conference.R;

import java.util.ArrayList;
import java.util.List;

public class SponsorContainerFragment extends BaseContentFragment {

    private SponsorContainerListener containerListener;
    /**
     * Stays null until onCreate reads it from the arguments.
     */
    private LinkSource type = null;
    private List<Fragment> fragments = new ArrayList<>();
    private SponsorsContent content;
    private Company company;

    public SponsorContainerFragment() {
        super();
    }

    /**
     * Stores only the link source, without the two sponsor strings that newDetailInstance adds.
     */
    public static SponsorContainerFragment newInstance(LinkSource source) {
        SponsorContainerFragment f = new SponsorContainerFragment();

        Bundle args = new Bundle();
        // The source is stored as an ordinal, so the values() lookup in onCreate depends on the
        // enum keeping the same order between writing and reading.
        args.putInt("type", source.ordinal());

        f.setArguments(args);
        return f;
    }

    /**
     * Stores the source under the "type" key by ordinal, as newInstance does.
     */
    public static SponsorContainerFragment newDetailInstance(SponsorsContent content, Company company, LinkSource source) {
        // Both content and company must be non-null, because toString is called on each of them.
        SponsorContainerFragment f = new SponsorContainerFragment();

        Bundle args = new Bundle();
        // Relies on toString producing JSON that JsonHelper can parse back in onCreate.
        args.putString("sponsor_content", content.toString());
        args.putString("sponsor", company.toString());
        args.putInt("type", source.ordinal());

        f.setArguments(args);
        return f;
    }

    @Override
    protected void inject(FragmentVisitor visitor) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        final View v = inflater.inflate(R.layout.root_container_framelayout, container, false);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pager needs both parsed values. For example, a container built by newDetailInstance
        // with LINKED_ITEM passes true as the second showFragment argument, and any other source
        // passes false.
        if (content != null && company != null){
            showFragment(SponsorPagerFragment.newInstance(content, company), type == LinkSource.LINKED_ITEM);
        }else {
            // This branch is taken whenever either parsed value is null.
            showFragment(SponsorListFragment.newInstance(1, type), false);
        }
    }


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the listener reference together with the view.
        containerListener = null;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Indexes values() with the stored ordinal. A missing key reads as 0 through
            // Bundle.getInt, and an ordinal outside the enum's range throws
            // ArrayIndexOutOfBoundsException.
            type = LinkSource.values()[getArguments().getInt("type")];
            // The banner is shown only when the container was opened from MORE.
            setBannerVisible(type == LinkSource.MORE);

            content = JsonHelper.getInstance().fromJson(getArguments().getString("sponsor_content"), SponsorsContent.class);
            company = JsonHelper.getInstance().fromJson(getArguments().getString("sponsor"), Company.class);
        }
    }

    @Override
    public String getTitle() {
        // The title comes from the shared menu manager, the same as on the search listing.
        return MenuManager.getInstance().getTabTitle(ResourceType.SPONSORS);
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getScreenName() {
        return ResourceType.SPONSORS.getResourceName();
    }

    @Override
    protected void refreshContent() {
    }

    @Override
    protected ResourceType getMenuType() {
        return ResourceType.SPONSORS;
    }

    public interface SponsorContainerListener {

    }
}

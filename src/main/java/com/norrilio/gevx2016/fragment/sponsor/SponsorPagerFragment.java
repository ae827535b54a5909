/*
 * Shows sponsor companies as swipeable detail pages, opened at the company the user chose.
 * newInstance stores the content and the chosen company as strings, and onCreate parses them back
 * with JsonHelper. onCreateView builds a ViewPager whose inner state adapter makes one
 * ExhibitorDetailFragment per company, then jumps to the chosen one. Page changes update
 * currentPosition, which feeds the subtitle and the analytics reports. Back presses move the pager
 * one page left, unless the parent has back stack entries to handle first.
 */
package com.norrilio.gevx2016.fragment.sponsor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.fragment.BackPressHandler;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.FragmentProvider;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorDetailFragment;
import com.norrilio.gevx2016.fragment.sponsor.model.SponsorsContent;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.model.Company;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class SponsorPagerFragment extends BaseContentFragment implements FragmentProvider, BackPressHandler {
private SponsorPagerHost listener;
private SponsorPagerAdapter pagerAdapter;
private ViewPager viewPager;
private Company company;
private SponsorsContent content;
private int currentPosition;
/**
 * Filled by the members injector, and must be set before the first page change because
 * onPageSelected reads it.
 */
AnalyticsManager analytics;

public SponsorPagerFragment() {
}

private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // The same title and the company name at the selected position are sent to the tracker
        // and, on the next line, to Firebase as a screen-view event.
        AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), getTitle(),pagerAdapter.getCompanies().get(position).getCompanyName());
        AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(), AnalyticsEventType.SCREEN_VIEW, getTitle(),pagerAdapter.getCompanies().get(position).getCompanyName());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
};

public static SponsorPagerFragment newInstance(SponsorsContent content, Company item){
    SponsorPagerFragment fragment = new SponsorPagerFragment();

    Bundle args = new Bundle();

    // The content and the company go into the arguments as strings and onCreate parses them back
    // as JSON, so toString must give JSON that JsonHelper can read.
    args.putString("sponsor_content", content.toString());
    args.putString("sponsor", item.toString());
    fragment.setArguments(args);

    return fragment;
}

public interface SponsorPagerHost{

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

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, content stays null and onCreateView would fail, so the fragment must be
    // built through newInstance.
    if(getArguments() != null) {
        content = JsonHelper.getInstance().fromJson(getArguments().getString("sponsor_content"), SponsorsContent.class);
        company = JsonHelper.getInstance().fromJson(getArguments().getString("sponsor"), Company.class);
    }
}

@Override
protected void inject(FragmentVisitor visitor) {
    visitor.visit(this);
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_sponsor_view_pager, container, false);

    viewPager = (ViewPager)view.findViewById(R.id.pager);

    pagerAdapter = new SponsorPagerAdapter(getChildFragmentManager());
    // The adapter holds the same list object as content, so pager positions match positions in
    // content.getCompanies().
    pagerAdapter.setCompanies(content.getCompanies());
    viewPager.setAdapter(pagerAdapter);
    // indexOf matches with Company.equals against a separately parsed object, so finding the
    // chosen company depends on how Company defines equality.
    currentPosition = content.getCompanies().indexOf(company);
    viewPager.setCurrentItem(currentPosition);
    // The listener is added after the first setCurrentItem, so opening the pager at the chosen
    // company is not reported as a page selection.
    viewPager.addOnPageChangeListener(pageChangeListener);
    setupPager();
    return view;
}

private void setupPager(){
}

@Override
public void onDestroyView() {
    super.onDestroyView();

    listener = null;
}

@Override
public boolean handleBackPressed() {

    // While the parent container has its own back stack entries, return false so the parent
    // handles them instead of the pager moving.
    if(((BaseContentFragment)getParentFragment()).getBackStackCount()>0){
        return false;
    }
    int currentItem = viewPager.getCurrentItem();
    // Example: on page 3, back moves to page 2 and returns true; on page 0 nothing moves, and
    // false lets the press go on.
    boolean handledByFragment = currentItem > 0;
    if(handledByFragment){
        viewPager.setCurrentItem(currentItem - 1);
    }
    return handledByFragment;
}

@Override
public BaseContentFragment getFragment() {
    // Assumes the parent is a SponsorContainerFragment; any other parent throws ClassCastException
    // here.
    return (SponsorContainerFragment)getParentFragment();
}

@Override
protected void refreshContent() {

}

@Override
public String getTitle() {
    return MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.SPONSORS);
}

@Override
protected MenuLinkFragments.ResourceType getMenuType() {
    return MenuLinkFragments.ResourceType.SPONSORS;
}

@Override
public String getScreenName() {
    return MenuLinkFragments.ResourceType.SPONSORS.getResourceName();
}

@Override
public String getSubtitle() {
    // Valid only after onCreateView has created pagerAdapter, and reads the company at the page
    // last recorded in currentPosition.
    return pagerAdapter.getCompanies().get(currentPosition).getCompanyName();
}

/**
 * FragmentStatePagerAdapter destroys off-screen page fragments and keeps only their saved state,
 * so a long sponsor list does not hold every detail page.
 */
private class SponsorPagerAdapter extends  FragmentStatePagerAdapter{

    private List<Company> companies;

    public SponsorPagerAdapter(FragmentManager fam) {
        super(fam);

    }

    // Creates the detail page for the company at the given position
    @Override
    public Fragment getItem(int position) {
        // Each page is a restricted ExhibitorDetailFragment for the company id, labelled with the
        // sponsor key string. The state adapter calls this again whenever it recreates a page.
        return ExhibitorDetailFragment.newInstanceRestricted(companies.get(position).getId(), SponsorPagerFragment.this.getString(R.string.key_sponsor), true);
    }

    // Number of pages
    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager shows nothing until setCompanies is called.
        return companies != null ? companies.size() : 0;
    }

    public void setCompanies(List<Company> companies) {
        this.companies = companies;
    }

    public List<Company> getCompanies() {
        return companies;
    }
}

}

/*
 * Pager adapter for an auto-sliding infinite banner strip that turns sponsor content into a sorted
 * list of Banner items, one page per item. bindSponsors rebuilds the list from SponsorsContent.
 * createPageView makes a BannerView for an index and routes its clicks to the abstract
 * onBannerClicked, which subclasses supply. Each banner is labeled with its company's category
 * name, and companies without a matching category get a fixed SPONSOR label.
 */
package com.norrilio.gevx2016.banner;

import android.content.Context;
import android.view.View;

import com.android.caij.autoslideviewpager.InfinitePagerAdapter;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.sponsor.model.SponsorsContent;
import com.norrilio.gevx2016.helpers.ReflectionCopier;
import com.norrilio.gevx2016.model.Banner;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.CompanyCategory;
import com.norrilio.gevx2016.widget.BannerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public abstract class BannerPagerAdapter extends InfinitePagerAdapter {
    /**
     * bindSponsors clears this list and then replaces it with a new one, so code holding the old
     * list sees it empty.
     */
    List<Banner> banners = new ArrayList<>();
    Context context;

    public BannerPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getPageCount() {
        return banners.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the current list.
     */
    public Banner getBanner(int index) {
        return banners.get(index);
    }

    public void bindSponsors(SponsorsContent content) {
        banners.clear();
        // Replaces the list, then notifyDataSetChanged() refreshes the pager.
        banners = buildBanners(content);
        notifyDataSetChanged();
    }

    @Override
    public View createPageView(int i) {
        BannerView page = new BannerView(this.context);
        // An index past the end of the list still yields a page, with no banner bound and no click
        // handler.
        if (banners.size() > i) {
            Banner banner = banners.get(i);
            page.bindBanner(banner);
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback fires only when the view's tag holds a Banner; this class never
                    // sets the tag itself.
                    Banner banner = (Banner)v.getTag();
                    if (banner != null) {
                        onBannerClicked(banner);
                    }
                }
            });
        }
        return page;
    }

    public abstract void onBannerClicked(Banner banner);

    /**
     * Example: a company with category ids a and b, where only a exists in the content, gives one
     * banner labeled with a's name and one SPONSOR banner for a copy of the company.
     */
    private List<Banner> buildBanners(SponsorsContent content) {
        List<Company> companiesWithoutCategories = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        for (Company company : content.getCompanies()) {
            // A null or empty category list sends the company straight to the SPONSOR group.
            if (Validator.isEmptyCollection(company.getCategories())) {
                companiesWithoutCategories.add(company);
            }
            else if (company.getCategories().size() == 1) {
                CompanyCategory category = findCategory(content, company.getCategories().get(0));
                // An id with no matching category sends the company to the SPONSOR group instead.
                if(category != null) {
                    Banner banner = new Banner(context.getString(R.string.key_sponsor), company, category.getName(), false);
	                banners.add(banner);
                }
                else{
                    companiesWithoutCategories.add(company);
                }
            }
            else if (company.getCategories().size() > 1) {
                for (String cid : company.getCategories()) {
                    // Each category is handled with its own copy. A null copy from
                    // ReflectionCopier skips that category entirely.
                    Company c = (Company) ReflectionCopier.copy(company);
                    if (c != null) {
                        CompanyCategory category = findCategory(content, cid);
                        if(category != null) {
                            Banner banner = new Banner(context.getString(R.string.key_sponsor), company, category.getName(), false);
                            banners.add(banner);
                        }
                        else{
                            companiesWithoutCategories.add(c);
                        }
                    }
                }
            }
        }
        if (companiesWithoutCategories.size() > 0) {
            for(Company company : companiesWithoutCategories) {
                Banner banner = new Banner(context.getString(R.string.key_sponsor), company, "SPONSOR", false);
                banners.add(banner);
            }
        }
        // Sorting uses Banner's natural ordering, so the final order follows its compareTo rather
        // than insertion order.
        Collections.sort(banners);
        return banners;
    }

    private CompanyCategory findCategory(SponsorsContent content, String categoryId) {
        // Null content or a missing category list yields null. Ids match ignoring case, and the
        // first match wins.
        if (content == null) { return null; }
        if (content.getCompanyCategories() != null) {
            for (CompanyCategory category : content.getCompanyCategories()) {
                if (categoryId.equalsIgnoreCase(category.getId())) {
                    return category;
                }
            }
        }
        return null;
    }
}

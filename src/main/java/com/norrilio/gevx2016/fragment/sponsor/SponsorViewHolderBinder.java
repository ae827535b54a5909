/*
 * Fills a sponsor row view holder from a company list: the search header, click routing, name,
 * booth number, logo and a category section header. The logo follows the company config's layout
 * type. In SIMPLE mode the name text stays visible until the logo is found in the image loader's
 * disk cache or finishes loading. findCategory supplies the section headers, and a header appears
 * only where the category changes from the row above.
 */
package com.norrilio.gevx2016.fragment.sponsor;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.fragment.sponsor.list.SponsorListFragment;
import com.norrilio.gevx2016.helper.model.BaseItemClickListener;
import com.norrilio.gevx2016.helper.model.ListingConfig;
import com.norrilio.gevx2016.helper.model.ViewHolderBinder;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.CompanyCategory;
import com.norrilio.gevx2016.model.config.company.CompanyConfig;
import com.norrilio.gevx2016.search.SearchItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SponsorViewHolderBinder implements ViewHolderBinder {
/**
 * Set through the adapter; while it is null, findCategory can only use a company's own category.
 */
private List<CompanyCategory> categories;

@Override
public void bind(Context ct, RecyclerView.ViewHolder holder, List<? extends SearchItem> searchItems, int pos, ListingConfig listConfig, final BaseItemClickListener listener) {
    final SponsorViewHolder viewHolder = (SponsorViewHolder) holder;
    ArrayList<Company> companies = (ArrayList<Company>) searchItems;
    // The search header shows only when the config allows headers and the list comes from search.
    // Visibility is set on every bind because holders are recycled.
    if(!listConfig.shouldShowHeader()) {
        viewHolder.actigageResourceHeaderView.setVisibility(View.GONE);
    } else {
        viewHolder.actigageResourceHeaderView.setVisibility(listConfig.fromSearch() ? View.VISIBLE : View.GONE);
    }
    viewHolder.actigageResourceHeaderView.bindHeader(ThemeManager.getInstance(), MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.SPONSORS));
    // The click listener reads the company from the holder at click time, so it acts on the
    // company bound last.
    viewHolder.company = companies.get(pos);
    viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sponsor listeners get onCompanyClick; any other BaseItemClickListener gets the
            // generic onItemClicked.
            if(listener instanceof SponsorListFragment.SponsorClickListener) {
                SponsorListFragment.SponsorClickListener spnsListener = ( SponsorListFragment.SponsorClickListener) listener;
                if (spnsListener != null) spnsListener.onCompanyClick(viewHolder.company);
            } else listener.onItemClicked(viewHolder.company);
        }
    });
    viewHolder.mCompanyNameTextView.setText(companies.get(pos).getCompanyName());
    viewHolder.mBoothNumberTextView.setText(String.format("Booth Number: %s", companies.get(pos).getBoothNumber()));
    // A blank booth number hides the line, which would otherwise show only the label.
    if (Validator.isBlank(companies.get(pos).getBoothNumber())){
        viewHolder.mBoothNumberTextView.setVisibility(View.GONE);
    } else {
        viewHolder.mBoothNumberTextView.setVisibility(View.VISIBLE);
    }

    boolean imageOnlyMode = UIConfigManager.getInstance().getCompanyConfig().getLayoutTypeSponsors() == CompanyConfig.LayoutType.SIMPLE;

    if (imageOnlyMode) {
        // The name text is the default, and the logo replaces it only once an image is known to
        // exist.
        viewHolder.mCompanyLogoImageView.setVisibility(View.GONE);
        viewHolder.mTextContainer.setVisibility(View.VISIBLE);
        // A file in the disk cache means the logo was loaded before, so the row switches to the
        // logo at once.
        File imgFileObj = ImageLoader.getInstance().getDiskCache().get(companies.get(pos).getCompanyLogo());
        if (null!= imgFileObj && imgFileObj.exists()) {
            viewHolder.mCompanyLogoImageView.setVisibility(View.VISIBLE);
            viewHolder.mTextContainer.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(companies.get(pos).getCompanyLogo(), viewHolder.mCompanyLogoImageView);
        } else {
            ImageLoader.getInstance().displayImage(companies.get(pos).getCompanyLogo(), viewHolder.mCompanyLogoImageView, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                // Only a finished load switches to the logo; on failure or cancel the row keeps
                // showing the name text.
                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    viewHolder.mCompanyLogoImageView.setVisibility(View.VISIBLE);
                    viewHolder.mTextContainer.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        }
    } else {
        // Outside SIMPLE mode, logo and text keep their layout visibility and the logo is only
        // loaded.
        ImageLoader.getInstance().displayImage(companies.get(pos).getCompanyLogo(), viewHolder.mCompanyLogoImageView);
    }

    // Any row with a category first gets a header; the block below hides it again when the row
    // above has the same category.
    CompanyCategory category = findCategory(companies.get(pos));
    if (category != null) {
        viewHolder.mHeaderContainer.setVisibility(View.VISIBLE);
        viewHolder.mHeaderText.setText(category.getName());
    } else viewHolder.mHeaderContainer.setVisibility(View.GONE);

    // Example: categories A, A, B at positions 0, 1, 2 give headers at 0 and 2 only. Ids are
    // compared ignoring case, and a missing category or id on either row hides the header.
    if (pos != 0) {
        CompanyCategory currentCategory = findCategory(companies.get(pos));
        CompanyCategory prevCategory = null;
        if (companies.get(pos - 1) != null && companies.get(pos - 1) instanceof Company) {
            if (companies.get(pos - 1) instanceof Company) {
                prevCategory = findCategory((Company) companies.get(pos - 1));
            }
        }
        if (prevCategory != null && currentCategory != null) {
            if (prevCategory.getId() != null && currentCategory.getId() != null) {
                if (prevCategory.getId().equalsIgnoreCase(currentCategory.getId())) {
                    viewHolder.mHeaderContainer.setVisibility(View.GONE);
                } else viewHolder.mHeaderContainer.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mHeaderContainer.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mHeaderContainer.setVisibility(View.GONE);
        }
    }
}

/**
 * Returns the company's own category if set. Otherwise it returns the first id in the company's
 * list, in order, that matches a known category id ignoring case, or null when nothing matches or
 * no categories were set.
 */
private CompanyCategory findCategory(Company company) {
    CompanyCategory category = null;
    if (company.getCompanyCategory() != null) {
        category = company.getCompanyCategory();
    } else {
        if (categories != null) {
            out:
            for (String id : company.getCategories()) {
                for (CompanyCategory cat : categories) {
                    if (id.equalsIgnoreCase(cat.getId())) {
                        category = cat;
                        // The labelled break leaves both loops at the first match.
                        break out;
                    }
                }
            }
        }
    }
    return category;
}

public void setCategories(List<CompanyCategory> categories) {
    this.categories = categories;
}

}

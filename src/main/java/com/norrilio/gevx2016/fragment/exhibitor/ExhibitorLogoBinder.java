/*
 * Binds one ExhibitorLogoOnlyViewHolder from the company at a position: it wires the click, sets
 * header visibility, fills the name and loads the logo through Universal Image Loader. In the
 * SIMPLE exhibitor layout, the name text stands in until a logo is ready. The disk cache is
 * checked first so that a cached logo replaces the name at once. In other layouts the logo is just
 * requested, and the visibility of the logo and text views is not touched. The holder must be an
 * ExhibitorLogoOnlyViewHolder and the list an ArrayList of Company items, since both are cast.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helper.model.BaseItemClickListener;
import com.norrilio.gevx2016.helper.model.ListingConfig;
import com.norrilio.gevx2016.helper.model.ViewHolderBinder;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.config.company.CompanyConfig;
import com.norrilio.gevx2016.search.SearchItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExhibitorLogoBinder implements ViewHolderBinder {

    @Override
    public void bind(Context context, RecyclerView.ViewHolder holder, List<? extends SearchItem> searchItems,
            int position, ListingConfig config, BaseItemClickListener clickListener) {
        final ExhibitorLogoOnlyViewHolder viewHolder = (ExhibitorLogoOnlyViewHolder) holder;
        final ArrayList<? extends SearchItem> companies = (ArrayList<? extends SearchItem>) searchItems;
        // Recycled holders get a new listener on every bind, replacing the old one. A
        // CompanyClickListener receives the holder's current company, and any other listener gets
        // onItemClicked with the item at the position captured at bind time.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener instanceof ExhibitorListingFragment.CompanyClickListener) {
                    ExhibitorListingFragment.CompanyClickListener companyClickListener = (ExhibitorListingFragment.CompanyClickListener) clickListener;
                    if (companyClickListener != null) {
                        companyClickListener.onCompanyClicked(viewHolder.company);
                    }
                } else {
                    clickListener.onItemClicked(companies.get(position));
                }
            }
        });

        // The header shows only when shouldShowHeader and fromSearch are both true. Both adapters
        // shown set showHeader to false, so for them it is always hidden.
        if (config.shouldShowHeader()) {
            viewHolder.actigageResourceHeaderView
                    .setVisibility(config.fromSearch() ? View.VISIBLE : View.GONE);
        } else {
            viewHolder.actigageResourceHeaderView.setVisibility(View.GONE);
        }
        // The header text is bound with the exhibitors tab title even while the header is hidden.
        viewHolder.actigageResourceHeaderView
                .bindHeader(ThemeManager.getInstance(), MenuManager.getInstance()
                        .getTabTitle(MenuLinkFragments.ResourceType.EXHIBITORS));
        // Stored on the holder so the click handler reads the company of the latest bind instead
        // of a captured one.
        viewHolder.company = (Company) companies.get(position);
        viewHolder.txtExhibitorsName
                .setText(((Company) companies.get(position)).getCompanyName());

        // The layout type is read from UIConfigManager on every bind, so a config change affects
        // rows bound afterwards.
        if (UIConfigManager.getInstance().getCompanyConfig().getLayoutTypeExhibitors()
                == CompanyConfig.LayoutType.SIMPLE) {
            // The logo replaces the name text only once an image is available.
            viewHolder.mCompanyLogoImageView.setVisibility(View.GONE);
            viewHolder.mExhibitorsTextContainer.setVisibility(View.VISIBLE);
            // The disk cache is keyed by the logo URI. A file present for that key makes the logo
            // visible straight away instead of waiting for the load callback.
            File file = ImageLoader.getInstance().getDiskCache()
                    .get(((Company) companies.get(position)).getCompanyLogo());
            if (file != null && file.exists()) {
                viewHolder.mCompanyLogoImageView.setVisibility(View.VISIBLE);
                viewHolder.mExhibitorsTextContainer.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(
                        ((Company) companies.get(position)).getCompanyLogo(),
                        viewHolder.mCompanyLogoImageView
                );
            } else {
                // Not cached: the name stays visible and only onLoadingComplete switches to the
                // logo, so a failed or cancelled load leaves the name text showing.
                ImageLoader.getInstance().displayImage(
                        ((Company) companies.get(position)).getCompanyLogo(),
                        viewHolder.mCompanyLogoImageView, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view,
                                    FailReason failReason) {

                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view,
                                    Bitmap loadedImage) {
                                viewHolder.mCompanyLogoImageView.setVisibility(View.VISIBLE);
                                viewHolder.mExhibitorsTextContainer.setVisibility(View.GONE);
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {

                            }
                        }
                );
            }
        } else {
        // Non-SIMPLE layouts load the logo without a listener and leave the visibility of the logo
        // and text container as it was.
        ImageLoader.getInstance().displayImage(
                ((Company) companies.get(position)).getCompanyLogo(),
                viewHolder.mCompanyLogoImageView
        );
        }

    }
}

/*
 * Sponsor banner item that inflates banner_sponsor_layout_item, binds its views with ButterKnife
 * and fills them from a Banner. bindBanner sets fixed background and company-name colours, loads
 * the company logo through the ImageLoader singleton, and shows the category upper-cased in the
 * theme's primary colour. It also stores the banner as the view's tag.
 */
package com.norrilio.gevx2016.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.model.Banner;
import com.norrilio.gevx2016.model.Company;
import com.nostra13.universalimageloader.core.ImageLoader;

import me.grantland.widget.AutofitTextView;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Sponsor banner item view.
 */
public class BannerView extends LinearLayout {

    @Bind(R.id.banner_parent)
    LinearLayout llAppBannerParentView;

    @Bind(R.id.imgBanner)
    ImageView imgBanner;

    @Bind(R.id.txtCategoryBanner)
    AutofitTextView txtCategoryBanner;

    @Bind(R.id.txtCompanyNameBanner)
    AutofitTextView txtCompanyNameBanner;

    public BannerView(Context context) {
        super(context);
        initLayout(context);
    }

    private void initLayout(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.banner_sponsor_layout_item, this);
        // Binding must follow inflation because ButterKnife looks up the ids among the views just
        // added to this layout.
        ButterKnife.bind(this);
    }

    public void bindBanner(final Banner banner) {

        // A null banner leaves the view, including its previous tag, unchanged. A non-null banner
        // must carry both a company and a category, because both are dereferenced without checks.
        if (banner != null) {

            llAppBannerParentView.setBackgroundColor(Color.parseColor("#F2F2F2"));

            Company company = banner.getCompany();

            txtCompanyNameBanner.setTextColor(Color.parseColor("#444444"));

            ImageLoader.getInstance().displayImage(company.getCompanyLogo(), imgBanner);

            txtCategoryBanner.setText(banner.getCompanyCategory().toUpperCase());

            txtCategoryBanner.setTextColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));

            txtCompanyNameBanner.setText(company.getCompanyName());

            setTag(banner);
        }

    }
}

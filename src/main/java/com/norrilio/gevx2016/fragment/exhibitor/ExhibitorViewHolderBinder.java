/*
 * Binds one company row in a RecyclerView listing. It sets up the row click, decides whether the
 * exhibitors section header shows, and fills the name, booth number and logo from the company at
 * the given position. A click goes to onCompanyClicked when the listener is a company click
 * listener and to the generic onItemClicked otherwise. The caller has to pass an
 * ExhibitorViewHolder and an ArrayList of Company, since both are cast without checks.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helper.model.BaseItemClickListener;
import com.norrilio.gevx2016.helper.model.ListingConfig;
import com.norrilio.gevx2016.helper.model.ViewHolderBinder;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.search.SearchItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ExhibitorViewHolderBinder implements ViewHolderBinder {

    LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(0, 100);

    @Override
    public void bind(final Context context,
                     final RecyclerView.ViewHolder viewHolder,
                     final List<? extends SearchItem> items,
                     final int position,
                     final ListingConfig config,
                     final BaseItemClickListener listener) {
        final ExhibitorViewHolder holder = (ExhibitorViewHolder) viewHolder;
        final List<Company> list = (ArrayList<Company>) items;
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The company handler receives holder.company, read at click time, so it reflects
                // the row's latest binding. The generic path instead uses the position captured
                // when this listener was bound.
                if (listener instanceof ExhibitorListingFragment.CompanyClickListener) {
                    ExhibitorListingFragment.CompanyClickListener handler = (ExhibitorListingFragment.CompanyClickListener) listener;
                    if (handler != null) {
                        handler.onCompanyClicked(holder.company);
                    }
                } else {
                    listener.onItemClicked(list.get(position));
                }
            }
        });

        // The header shows only when the config asks for a header and the list comes from search.
        // For example, shouldShowHeader true with fromSearch false hides it.
        if (!config.shouldShowHeader()) {
            holder.actigageResourceHeaderView.setVisibility(View.GONE);
        } else {
            holder.actigageResourceHeaderView.setVisibility(config.fromSearch() ? View.VISIBLE : View.GONE);
        }
        // Bound whether or not the header is visible, using the exhibitors tab title from the
        // shared menu configuration.
        holder.actigageResourceHeaderView.bindHeader(ThemeManager.getInstance(),
                MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.EXHIBITORS));
        holder.company = list.get(position);
        holder.mCompanyNameTextView.setText(list.get(position).getCompanyName());
        // A null or empty booth number hides the label with INVISIBLE, which unlike GONE keeps its
        // space in the layout.
        if (list.get(position).getBoothNumber() != null && !list.get(position).getBoothNumber().isEmpty()) {
        	// For example, booth "A12" shows as "Booth Number: A12".
        	holder.mBoothNumberTextView.setText(String.format("Booth Number: %s", list.get(position).getBoothNumber()));
        	holder.mBoothNumberTextView.setVisibility(View.VISIBLE);
        } else {
        	holder.mBoothNumberTextView.setVisibility(View.INVISIBLE);
        }
        // Hands the company's logo address to the shared ImageLoader, which loads it into the
        // row's image view.
        ImageLoader.getInstance().displayImage(list.get(position).getCompanyLogo(), holder.mCompanyLogoImageView);
    }
}

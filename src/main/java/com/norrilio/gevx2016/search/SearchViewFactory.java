/*
 * Maps a SearchItem view type, which is a SearchType ordinal, to the holder and binder the search
 * list uses. createViewHolder inflates a layout and wraps it in a matching holder, and
 * createBinder returns the binder that fills that holder. Speakers and attendees share one layout
 * and one binder. Exhibitors and sponsors switch layout on whether the company config's layout
 * type is SIMPLE. Both methods read that config separately, so the holder and binder agree only
 * while the config stays the same between the two calls.
 */
package com.norrilio.gevx2016.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.agenda.AgendaSessionBinder;
import com.norrilio.gevx2016.agenda.AgendaViewHolder;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorLogoBinder;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorLogoOnlyViewHolder;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorViewHolder;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorViewHolderBinder;
import com.norrilio.gevx2016.fragment.speakers.PeopleItemBinder;
import com.norrilio.gevx2016.fragment.speakers.PeopleViewHolder;
import com.norrilio.gevx2016.fragment.sponsor.SponsorViewHolder;
import com.norrilio.gevx2016.fragment.sponsor.SponsorViewHolderBinder;
import com.norrilio.gevx2016.helper.model.ViewHolderBinder;
import com.norrilio.gevx2016.model.config.company.CompanyConfig;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;

import sg.org.isca.isca_practitioners_conference.R;

public class SearchViewFactory {

	public static RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		// Type 0 (SESSION) gets the session list row and an AgendaViewHolder.
		if (SearchItem.SearchType.SESSION.ordinal() == viewType) {
			View view = layoutInflater.inflate(R.layout.view_session_list_item_1, parent, false);
			holder = new AgendaViewHolder(view);
		} else if (SearchItem.SearchType.SPEAKER.ordinal() == viewType || SearchItem.SearchType.ATTENDEE.ordinal() == viewType) {
			View view = layoutInflater.inflate(R.layout.view_speaker_list_item, parent, false);
			holder = new PeopleViewHolder(view);
		} else if (SearchItem.SearchType.EXHIBITOR.ordinal() == viewType) {
			// SIMPLE gives the logo-only row; any other value gives the full exhibitor row.
			CompanyConfig.LayoutType exhLayout = UIConfigManager.getInstance().getCompanyConfig().getLayoutTypeExhibitors();
			if (exhLayout == CompanyConfig.LayoutType.SIMPLE) {
				View view = layoutInflater.inflate(R.layout.fragment_exhibitor_logo_only_item_listing, parent, false);
				holder = new ExhibitorLogoOnlyViewHolder(view);
			} else {
				View view = layoutInflater.inflate(R.layout.fragment_exhibitor_item_listing, parent, false);
				holder = new ExhibitorViewHolder(view);
			}
		} else if (SearchItem.SearchType.SPONSOR.ordinal() == viewType) {
			CompanyConfig.LayoutType sponsorLayout = UIConfigManager.getInstance().getCompanyConfig().getLayoutTypeSponsors();
			// Sponsors keep one holder class and switch only the inflated layout.
			int layout = sponsorLayout == CompanyConfig.LayoutType.SIMPLE ? R.layout.fragment_sponsor_item_listing_image_only : R.layout.fragment_sponsor_item_listing;
			View view = layoutInflater.inflate(layout, parent, false);
			holder = new SponsorViewHolder(view);
		} else {
			// Any number outside the five ordinals, such as -1 or 5, throws
			// SearchTypeNotSupportedException.
			throw new SearchTypeNotSupportedException("Toolbar item type not supported:"+ viewType);
		}
		return holder;
	}

	/**
	 * Follows createViewHolder branch by branch. For example, viewtype 3 with a SIMPLE config
	 * returns ExhibitorLogoBinder for the ExhibitorLogoOnlyViewHolder made there. Sponsors get
	 * SponsorViewHolderBinder whatever their layout.
	 */
	public static ViewHolderBinder createBinder(int viewtype, SessionSetRepository sessionSetRepository) {
		if (SearchItem.SearchType.SESSION.ordinal() == viewtype)
			return new AgendaSessionBinder(sessionSetRepository);
		else if (SearchItem.SearchType.SPEAKER.ordinal() == viewtype || SearchItem.SearchType.ATTENDEE.ordinal() == viewtype)
			return new PeopleItemBinder(ActigageApplication.defaultAvatarAlt, ActigageApplication.defaultAvatar);
		else if (SearchItem.SearchType.EXHIBITOR.ordinal() == viewtype) {
			ViewHolderBinder res;
			CompanyConfig.LayoutType exhLayout = UIConfigManager.getInstance().getCompanyConfig().getLayoutTypeExhibitors();
			if (exhLayout == CompanyConfig.LayoutType.SIMPLE) {
				res = new ExhibitorLogoBinder();
			} else {
				res = new ExhibitorViewHolderBinder();
			}
			return res;
		} else if (SearchItem.SearchType.SPONSOR.ordinal() == viewtype)
			return new SponsorViewHolderBinder();
		else
			throw new SearchTypeNotSupportedException("Toolbar item type not supported.");
	}

}

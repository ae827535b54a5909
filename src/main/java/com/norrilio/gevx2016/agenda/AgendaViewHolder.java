/*
 * Holds the views of one session list row so a RecyclerView adapter can fill them without looking
 * them up again. The fields are filled by AgendaViewHolder$$ViewBinder when the constructor binds.
 */
package com.norrilio.gevx2016.agenda;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.BookmarkButtonView;

import sg.org.isca.isca_practitioners_conference.R;

public class AgendaViewHolder extends RecyclerView.ViewHolder {

	@Bind(R.id.session_list_item_root)
	public ViewGroup root;
	@Bind(R.id.tv_day_and_month)
	public TextView tvDayAndMonth;
	@Bind(R.id.tv_time)
	public TextView tvTime;
	@Bind(R.id.sessions_resource_header)
	public ActigageResourceHeaderView actigageResourceHeaderView;
	@Bind(R.id.ll_main)
	public LinearLayout llMain;
	
	@Bind(R.id.fragment_page_header_title)
	public TextView tvTitle;
	
	@Bind(R.id.tv_location)
	public TextView tvLocation;

	@Bind(R.id.iv_linkable)
	public ImageView ivLinkable;

	@Bind(R.id.iv_banner)
	public ImageView ivBanner;
	@Bind(R.id.icon_pin)
	public ImageView ivIconPin;

	@Bind(R.id.rlvListItem1)
	public RelativeLayout rlvListItem1;
	@Bind(R.id.rlvListItem2)
	public RelativeLayout rlvListItem2;

	@Bind(R.id.session_list_space_1)
	public View spacing1;
	@Bind(R.id.session_list_space_2)
	public View spacing2;


	@Bind(R.id.ll_venue_container)
	public ViewGroup llVenuContainer;

	/**
	 * Package-private, unlike the other fields, so only code in this package can reach the
	 * bookmark button.
	 */
	@Bind(R.id.bookMarkBtn)
	BookmarkButtonView btnBookmark;

	
	public AgendaViewHolder(View view) {
		super(view);
		// Binds after super so every @Bind field is set before the holder is used; a missing id
		// makes construction fail.
		ButterKnife.bind(this, view);
	}

}

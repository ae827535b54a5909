/*
 * Connects AgendaViewHolder's sixteen view fields to the views of one session list row, looked up
 * by id inside the source view, and nulls them all on unbind. Every lookup is required, so a row
 * layout missing any of these ids fails binding with a message naming the field. A view whose
 * class does not match its field's type fails in castView.
 */
package com.norrilio.gevx2016.agenda;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.BookmarkButtonView;

import sg.org.isca.isca_practitioners_conference.R;

public class AgendaViewHolder$$ViewBinder<T extends AgendaViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // source is the item view that AgendaViewHolder's constructor passes to ButterKnife.bind, so
    // the ids are searched only within that row.
    view = finder.findRequiredView(source, R.id.session_list_item_root, "field 'root'");
    target.root = finder.castView(view, R.id.session_list_item_root, "field 'root'");
    view = finder.findRequiredView(source, R.id.tv_day_and_month, "field 'tvDayAndMonth'");
    target.tvDayAndMonth = finder.castView(view, R.id.tv_day_and_month, "field 'tvDayAndMonth'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The header is a custom widget, so castView checks the found view against
    // ActigageResourceHeaderView.
    view = finder.findRequiredView(source, R.id.sessions_resource_header, "field 'actigageResourceHeaderView'");
    target.actigageResourceHeaderView = finder.castView(view, R.id.sessions_resource_header, "field 'actigageResourceHeaderView'");
    view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.llMain = finder.castView(view, R.id.ll_main, "field 'llMain'");
    // The description strings name the target field rather than the id, so an error message points
    // at the holder field to check.
    view = finder.findRequiredView(source, R.id.fragment_page_header_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.fragment_page_header_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.iv_linkable, "field 'ivLinkable'");
    target.ivLinkable = finder.castView(view, R.id.iv_linkable, "field 'ivLinkable'");
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'");
    target.ivBanner = finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
    view = finder.findRequiredView(source, R.id.icon_pin, "field 'ivIconPin'");
    target.ivIconPin = finder.castView(view, R.id.icon_pin, "field 'ivIconPin'");
    view = finder.findRequiredView(source, R.id.rlvListItem1, "field 'rlvListItem1'");
    target.rlvListItem1 = finder.castView(view, R.id.rlvListItem1, "field 'rlvListItem1'");
    view = finder.findRequiredView(source, R.id.rlvListItem2, "field 'rlvListItem2'");
    target.rlvListItem2 = finder.castView(view, R.id.rlvListItem2, "field 'rlvListItem2'");
    view = finder.findRequiredView(source, R.id.session_list_space_1, "field 'spacing1'");
    // spacing1 and spacing2 are plain View fields, so they are assigned without castView.
    target.spacing1 = view;
    view = finder.findRequiredView(source, R.id.session_list_space_2, "field 'spacing2'");
    target.spacing2 = view;
    view = finder.findRequiredView(source, R.id.ll_venue_container, "field 'llVenuContainer'");
    target.llVenuContainer = finder.castView(view, R.id.ll_venue_container, "field 'llVenuContainer'");
    view = finder.findRequiredView(source, R.id.bookMarkBtn, "field 'btnBookmark'");
    // btnBookmark is package-private in AgendaViewHolder; this binder can assign it because it is
    // in the same package.
    target.btnBookmark = finder.castView(view, R.id.bookMarkBtn, "field 'btnBookmark'");
  }

  @Override public void unbind(T target) {
    // Clears every field bound above so the holder keeps no references to the row's views.
    target.root = null;
    target.tvDayAndMonth = null;
    target.tvTime = null;
    target.actigageResourceHeaderView = null;
    target.llMain = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.ivLinkable = null;
    target.ivBanner = null;
    target.ivIconPin = null;
    target.rlvListItem1 = null;
    target.rlvListItem2 = null;
    target.spacing1 = null;
    target.spacing2 = null;
    target.llVenuContainer = null;
    target.btnBookmark = null;
  }
}

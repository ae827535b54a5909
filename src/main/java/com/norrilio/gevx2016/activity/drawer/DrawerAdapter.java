/*
 * Shows a navigation drawer in an expandable RecyclerView. Each DrawerSection becomes a parent row
 * inflated from nav_header and bound to its header MenuItem. Each MenuItem in the section becomes
 * a child row inflated from nav_item. The library callbacks only forward to the public create and
 * bind methods. Child binding requires the context to implement
 * DrawerItemViewHolder.DrawerItemClickListener.
 */
package com.norrilio.gevx2016.activity.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.notification.NotificationContract;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class DrawerAdapter extends com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter {

    private Context context;
    /**
     * Handed to every child holder, which uses it only for the row linking to the notifications
     * resource.
     */
    private NotificationContract notificationProvider;


    public DrawerAdapter(Context context, List<DrawerSection> groups,
                                NotificationContract provider) {
        // The library reads each section's child list and isInitiallyExpanded through
        // ParentListItem, so every DrawerSection starts expanded.
        super(groups);
        this.context = context;
        this.notificationProvider = provider;
    }

    @Override
    public com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder onCreateParentViewHolder(ViewGroup parent) {
        return createHeaderViewHolder(parent);
    }

    @Override
    public void onBindChildViewHolder(com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder childViewHolder, int i, Object childObj) {
        bindItem((DrawerItemViewHolder) childViewHolder, i, childObj);
    }

    @Override
    public void onBindParentViewHolder(com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder header, int childPosition, com.bignerdranch.expandablerecyclerview.Model.ParentListItem parentItem) {
        bindHeader((DrawerHeaderViewHolder) header, childPosition, parentItem);
    }

    @Override
    public com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return createItemViewHolder(parent);
    }

    public DrawerHeaderViewHolder createHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_header, parent, false);
        return new DrawerHeaderViewHolder(view);
    }

    public DrawerItemViewHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_item, parent, false);
        return new DrawerItemViewHolder(view, notificationProvider);
    }

    /**
     * The cast is unchecked, so every parent given to the library must be a DrawerSection.
     * childPosition is passed on so the holder can give the first header extra top margin.
     */
    public void bindHeader(DrawerHeaderViewHolder header, int childPosition, com.bignerdranch.expandablerecyclerview.Model.ParentListItem parentItem) {
        DrawerSection section = (DrawerSection) parentItem;
        header.bindMenuItem(section.getHeader(), childPosition);
    }

    public void bindItem(DrawerItemViewHolder childViewHolder, int i, Object childObj) {
        final MenuItem menuItem = (MenuItem)childObj;
        // This check runs on every bind, so a recycled holder gets the listener again before
        // bindMenuItem installs its click handler. A context that is not a listener makes binding
        // throw.
        if (context instanceof DrawerItemViewHolder.DrawerItemClickListener) {
            childViewHolder.setClickListener((DrawerItemViewHolder.DrawerItemClickListener) context);
        } else {
            throw new RuntimeException("context must implement ProfileDrawerMenuItemsViewHolder.DrawerItemClickListener");
        }
        childViewHolder.bindMenuItem(menuItem);
    }
}

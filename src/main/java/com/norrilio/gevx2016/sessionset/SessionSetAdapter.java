/*
 * Shows a list of SessionSet items in a RecyclerView, one row per set with a name and an optional
 * icon, and passes row taps to a SessionSetSelectedListener. onCreateViewHolder and
 * onBindViewHolder hand off to inflateViewHolder and bindSessionSet. bindSessionSet chooses icon
 * visibility, icon tint and text colour from the set's icon location and colour string. The
 * adapter holds the list reference, and setSessionSets swaps it without notifying the
 * RecyclerView.
 */
package com.norrilio.gevx2016.sessionset;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilio.gevx2016.AppConfigHolder;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.sessionset.entity.SessionSet;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * {@link RecyclerView.Adapter} that can display a {@link SessionSet}.
 */
public class SessionSetAdapter extends RecyclerView.Adapter {
    /**
     * Caches the icon and name views of one row, along with the SessionSet last bound to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Reassigned on every bind; because rows are recycled, it refers to the most recently
         * bound position, not the first one.
         */
        public SessionSet sessionSet;
        public final View rootView;
        public final ImageView iconView;
        public final TextView nameView;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
            iconView = (ImageView) view.findViewById(R.id.sessionset_listing_item_icon);
            nameView = (TextView) view.findViewById(R.id.sessionset_listing_item_name);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + nameView.getText() + "'";
        }
    }

    /**
     * Not final because setSessionSets replaces it; it may be null, which getItemCount reports as
     * zero rows.
     */
    private List<SessionSet> sessionSets;
    private final SessionSetCallbacks.SessionSetSelectedListener listener;

    public SessionSetAdapter(
       List<SessionSet> sessionSets,
            SessionSetCallbacks.SessionSetSelectedListener listener
    ) {
        this.sessionSets = sessionSets;
        this.listener = listener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed along but not used, so every row is built from the same layout.
        return SessionSetAdapter.this.inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params resolve against it.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sessionset_listing_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        SessionSetAdapter.this.bindSessionSet((ViewHolder) holder, position);
    }

    /**
     * Each branch sets icon visibility and text colour explicitly, because a recycled row still
     * carries the tint, visibility and colour of the set it showed before.
     */
    public void bindSessionSet(final ViewHolder holder,final int position) {


        final SessionSet sessionSet = sessionSets.get(position);
        //Bind session set to holder
        holder.sessionSet = sessionSet;

        Logger.log("SessionSetRecyclerView","Session set icon" + sessionSet.getIcon());

        holder.nameView.setText(sessionSet.getName());
        //set image
        if (Validator.isBlank(sessionSet.getIcon())) {//no icon: only the last item shows the configured default icon
            // An iconResId of -1 means no default agenda icon is configured.
            int agendaIcon = AppConfigHolder.AgendaLookup.find("isca_pc_conf_2019").iconResId;
            // With five sets that all have blank icons, only position 4 shows the agenda icon and
            // positions 0 to 3 hide their icon views.
            if ( ( position == sessionSets.size() - 1) && (agendaIcon != -1)) {
                holder.iconView.setVisibility(View.VISIBLE);
                holder.iconView.setImageResource(agendaIcon);
            } else {
                holder.iconView.setVisibility(View.GONE);
            }
            holder.nameView.setTextColor(ContextCompat.getColor(holder.nameView.getContext(), R.color.list_item));
        }else{
            holder.iconView.setVisibility(View.VISIBLE);
            // Removes a tint left from an earlier binding before the new image is loaded.
            holder.iconView.clearColorFilter();
            ImageLoader.getInstance().displayImage(sessionSet.getIcon(), holder.iconView);
            // Icons from the two fixed stock-icon folders are tinted, while icons from anywhere
            // else keep their own colours and get the normal list text colour.
            if (!sessionSet.getIcon().contains("s3-us-west-1.amazonaws.com/sample-icons-images/png/") && !sessionSet.getIcon().contains("files.vendor.example/icon-images/png/")) {//Check if the icon location is a default one
                holder.nameView.setTextColor(ContextCompat.getColor(holder.nameView.getContext(), R.color.list_item));
            } else {//default assets
                //set the icon to be colour of base colour or any other colour specified
                if (sessionSet.getColor()!=null) {
                    // A colour such as "#FF0000" tints both the icon and the name. A string
                    // containing "rgb" is not given to Color.parseColor; the icon takes the event
                    // base colour and the name keeps the list colour.
                    if (!sessionSet.getColor().contains("rgb")) {
                        holder.iconView.setColorFilter(Color.parseColor(sessionSet.getColor()));
                        holder.nameView.setTextColor(Color.parseColor(sessionSet.getColor()));
                    } else{
                        holder.iconView.setColorFilter(Color.parseColor(UIConfigManager.getInstance().getEventConfig().getBaseColour()));
                        holder.nameView.setTextColor(ContextCompat.getColor(holder.nameView.getContext(), R.color.list_item));
                    }
                } else {
                    holder.iconView.setColorFilter(Color.parseColor(UIConfigManager.getInstance().getEventConfig().getBaseColour()));
                    holder.nameView.setTextColor(ContextCompat.getColor(holder.nameView.getContext(), R.color.list_item));
                }
            }
        }



        // A new listener is attached on each bind and captures this position's set, so a tap
        // reports the set that is currently shown in the row.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onSessionSetSelected(sessionSet);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sessionSets != null ? sessionSets.size() : 0;
    }

    /**
     * Only swaps the reference; the RecyclerView shows the new list after the caller notifies it.
     */
    public void setSessionSets(List<SessionSet> sessionSets) {
        this.sessionSets = sessionSets;
    }
}

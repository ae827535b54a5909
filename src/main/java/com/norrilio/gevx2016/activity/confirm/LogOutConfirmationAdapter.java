/*
 * Feeds a two-row confirmation list: row 0 reads "Log Out" in the warning colour, and row 1 reads
 * "Cancel" in the cancel colour. getItem and getView both take their text from labelAt, and item
 * ids equal positions.
 */
package com.norrilio.gevx2016.activity.confirm;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import sg.org.isca.isca_practitioners_conference.R;

public class LogOutConfirmationAdapter extends BaseAdapter {
    @Override
    public Object getItem(int position) {
        return labelAt(position);
    }

    @Override
    public int getCount() {
        return 2;
    }

    public String labelAt(int position) {
        // Any position other than 0 yields "Cancel", e.g. 1 or an out-of-range 5.
        return position == 0 ? "Log Out" : "Cancel";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, and the passed convertView is never reused.
        convertView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.event_logout_confimation, parent, false);

        TextView tv = (TextView)convertView.findViewById(R.id.text_view_confirmation);
        tv.setText(labelAt(position));

        int color = position == 0 ? R.color.warning : R.color.cancel;
        tv.setTextColor(ContextCompat.getColor(parent.getContext(), color));
        return convertView;
    }
}

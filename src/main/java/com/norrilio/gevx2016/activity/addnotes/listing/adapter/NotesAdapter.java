/*
 * Renders each Note as a card in a RecyclerView. onCreateViewHolder inflates the card layout, and
 * onBindViewHolder fills a NotesViewHolder with a title built from the note's JSON payload, the
 * note text and a relative creation time. The title prefix and the model class used to parse the
 * payload are chosen by matching the note's object type against the speaker, session, sponsor and
 * exhibitor string resources. Tapping a card passes the bound note to the presenter's openNote.
 * The list given to the constructor is kept by reference and read on every bind and count.
 */
package com.norrilio.gevx2016.activity.addnotes.listing.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrilio.gevx2016.activity.addnotes.contract.NotesContract;
import com.norrilio.gevx2016.activity.addnotes.model.Note;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.Session;

import java.util.Date;
import java.util.List;

import org.ocpsoft.pretty.time.PrettyTime;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Note} and makes a call to the
 * specified {@link NotesContract.Presenter}.
 */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NotesViewHolder> {


    /**
     * Backing list, held by reference; may be null, in which case getItemCount reports zero and no
     * row is bound.
     */
    private final List<Note> mValues;
    /**
     * Receives openNote when a card is tapped; may be null, which the click handler checks before
     * calling.
     */
    private final NotesContract.Presenter listener;
    /**
     * One PrettyTime instance shared by every bind, formatting creation times relative to the
     * current moment.
     */
    private final PrettyTime mPrettyTime;
    @Override
    public NotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_notes_list, parent, false);
        return new NotesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotesViewHolder holder, int position) {
        // The note is stored on the holder so the click listener made below reads the note
        // currently bound to this row, not a captured position.
        holder.note = mValues.get(position);
        Context ctx = holder.itemView.getContext();
        // The background is set again on every bind, so a recycled row never keeps a colour from
        // another note.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(ctx, R.color.notification_background_read));
        // Type matching ignores case; if none of the four keys matches, titleText is not set here
        // and keeps its previous text.
        if (mValues.get(position).getObjectType().equalsIgnoreCase(ctx.getString(R.string.key_speaker))) {

            // The payload is JSON parsed into the model class for its type; a speaker title reads
            // "Speaker: <firstName> <lastName>".
            Person person = JsonHelper.getInstance().fromJson(mValues.get(position).getObjString(), Person.class);
            String title = "Speaker: " +person.firstName+" "+person.lastName;
            holder.titleText.setText(title);

        } else if (mValues.get(position).getObjectType().equalsIgnoreCase(ctx.getString(R.string.key_session))) {
            Session person = JsonHelper.getInstance().fromJson(mValues.get(position).getObjString(), Session.class);
            String title = "Agenda: "+ person.title;
            holder.titleText.setText(title);
        } else if (mValues.get(position).getObjectType().equalsIgnoreCase(ctx.getString(R.string.key_sponsor))) {
            // Sponsor and exhibitor payloads both parse as Company and differ only in the title
            // prefix.
            Company person = JsonHelper.getInstance().fromJson(mValues.get(position).getObjString(), Company.class);

            String title = "Sponsor: "+person.getCompanyName();
            holder.titleText.setText(title);
        } else if (mValues.get(position).getObjectType().equalsIgnoreCase(ctx.getString(R.string.key_exhibitor))) {
            Company person = JsonHelper.getInstance().fromJson(mValues.get(position).getObjString(), Company.class);
            String title = "Exhibitor: "+person.getCompanyName();
            holder.titleText.setText(title);
        }

        holder.bodyText.setText(mValues.get(position).getNotes());
        // getCreatedAt is taken as epoch milliseconds for Date, and PrettyTime turns it into a
        // relative phrase such as "5 minutes ago".
        holder.dateText.setText(mPrettyTime.format(new Date(holder.note.getCreatedAt())));
        // A new listener is set on each bind, replacing the one left on a recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The adapter always passes true as the second argument.
                    listener.openNote(holder.note, true);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;
    }

    public NotesAdapter(List<Note> items, NotesContract.Presenter listener) {
        mValues = items;
        this.listener = listener;
        mPrettyTime = new PrettyTime();
    }

    /**
     * Caches the title, date and body views found in the card layout, plus the note last bound,
     * which the click handler reads.
     */
    public class NotesViewHolder extends RecyclerView.ViewHolder {

        final View itemView;
        final TextView titleText;
        final TextView dateText;
        final TextView bodyText;

        Note note;

        public NotesViewHolder(View view) {
            super(view);
            itemView = view;
            titleText = (TextView) view.findViewById(R.id.notes_id);
            dateText = (TextView) view.findViewById(R.id.created_date);
            bodyText = (TextView) view.findViewById(R.id.notes);
        }

        @Override
        public String toString() {
            // Adds the body text to the default description, which helps when logging holders.
            return super.toString() + " '" + bodyText.getText() + "'";
        }
    }
}

/*
 * Binds notes to swipeable list rows: each row shows an icon and title taken from the JSON of the
 * noted speaker, attendee, session, sponsor or exhibitor, plus the note text. Tapping a row asks
 * the presenter to open the note for editing; dragging from the right edge reveals a delete button
 * whose removal goes through the presenter's confirm step and, once its callback runs, removes the
 * row, logs an analytics event and shows a toast. The inherited item manager tracks which rows are
 * open so only one stays open.
 */
package com.norrilio.gevx2016.activity.addnotes.listing;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.norrilio.gevx2016.activity.addnotes.model.Note;
import com.norrilio.gevx2016.activity.addnotes.contract.NotesContract;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.helpers.BitmapTinter;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.helpers.PersonFormatter;
import com.norrilio.gevx2016.helpers.ResourceLabels;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.widget.CircleImageView;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class NotesAdapter extends RecyclerSwipeAdapter<NotesAdapter.NoteViewHolder> {

    /**
     * Stored as passed, not copied; deletions remove from it in place, so positions here match the
     * rows the RecyclerView shows.
     */
    private final List<Note> notes;
    private final NotesContract.Presenter presenter;
    /**
     * Supplies the analytics tracker, Firebase instance and app name used by trackNoteEvent.
     */
    private final AnalyticsManager userSession;

    /**
     * Holds the bound note and the row's views; note is reassigned on every bind so the click
     * listeners read the note currently shown.
     */
    public class NoteViewHolder extends RecyclerView.ViewHolder {

        Note note;
        View root;
        SwipeLayout swipeLayout;
        CircleImageView avatar;
        TextView titleText;
        TextView notesText;
        Button deleteButton;

        public NoteViewHolder(View view){
            super(view);
            this.root = view;

            this.avatar = (CircleImageView)view.findViewById(R.id.iv_photo);
            this.swipeLayout = (SwipeLayout)view.findViewById(R.id.swipe);
            this.titleText = (TextView)view.findViewById(R.id.tv_title);
            this.notesText = (TextView)view.findViewById(R.id.tv_notes_sample);
            this.deleteButton = (Button)view.findViewById(R.id.btn_delete);
        }
    }

    public NotesAdapter(List<Note> notes, NotesContract.Presenter presenter, AnalyticsManager userSession){
        this.notes = notes;
        this.presenter = presenter;
        this.userSession = userSession;
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int position){
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself.
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.notes_list_item, parent, false);
        return new NoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NoteViewHolder holder, final int position){
        holder.note = notes.get(position);
        final Context context = holder.root.getContext();
        // PullOut slides the hidden delete view in alongside the surface as it moves.
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        // The view tagged DeleteBtn becomes the content revealed when dragging from the right
        // edge.
        holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, holder.swipeLayout.findViewWithTag("DeleteBtn"));
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Removal only happens inside the callback, so nothing changes if the view's
                // confirm step never calls onDeleted.
                presenter.removeNote(holder.note, new NotesContract.DeleteCallback() {
                    @Override
                    public void onDeleted() {
                        // The event is logged before the list changes, because after
                        // notes.remove(position) that index would point at the next note.
                        trackNoteEvent("Remove Note", context, notes.get(position));
                        // Drops this row's swipe layout from the item manager before the row
                        // disappears.
                        mItemManger.removeShownLayouts(holder.swipeLayout);
                        notes.remove(position);
                        notifyItemRemoved(position);
                        // Rebinds every later row so their listeners capture their new, shifted
                        // positions; deleting index 2 of 5 leaves 4 items and rows from index 2
                        // onward are rebound.
                        notifyItemRangeChanged(position, notes.size());
                        // Closing all rows clears any open state left on rows whose positions
                        // shifted.
                        mItemManger.closeAllItems();
                        // Reads the title still on screen, so the toast names the deleted row.
                        Toast.makeText(view.getContext(), "Deleted " + holder.titleText.getText().toString() + " notes!", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        // Taps on the visible surface, not on the delete button, open the note in edit mode.
        holder.swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(presenter != null){
                    presenter.openNote(holder.note, true);
                }
            }
        });

        holder.swipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onStartOpen(SwipeLayout swipeLayout) {
                // Closing every other row when this one starts opening keeps at most one row
                // swiped open.
                mItemManger.closeAllExcept(swipeLayout);
            }

            @Override
            public void onOpen(SwipeLayout swipeLayout) {
            }

            @Override
            public void onStartClose(SwipeLayout swipeLayout) {
            }

            @Override
            public void onClose(SwipeLayout swipeLayout) {
            }

            @Override
            public void onUpdate(SwipeLayout swipeLayout, int i, int i1) {
            }

            @Override
            public void onHandRelease(SwipeLayout swipeLayout, float v, float v1) {
            }
        });

        // Set on each bind so recycled rows all get the same background.
        holder.root.setBackgroundColor(ContextCompat.getColor(context,R.color.notification_background_read));

        // setup avatar
        holder.avatar.setEnableCircleCrop(false);
        // Object types are matched ignoring case against string resources, and objString is parsed
        // into the matching model to get the title. A type matching none of them leaves the title
        // and icon as the recycled row last showed them.
        if(notes.get(position).getObjectType().equalsIgnoreCase(context.getString(R.string.key_speaker))){
            Person person = JsonHelper.getInstance().fromJson(notes.get(position).getObjString(), Person.class);
            holder.titleText.setText(PersonFormatter.getDisplayName(person));
            // Speakers and attendees share one type and are told apart by the parsed person's
            // isSpeaker flag.
            if(person.isSpeaker) {
                loadAvatar(context, holder.avatar, R.drawable.ic_notes_speakers);
            } else {
                loadAvatar(context, holder.avatar, R.drawable.ic_notes_attendees);
            }
        } else if(notes.get(position).getObjectType().equalsIgnoreCase(context.getString(R.string.key_session))){
            Session session = JsonHelper.getInstance().fromJson(notes.get(position).getObjString(), Session.class);
            loadAvatar(context, holder.avatar, R.drawable.ic_notes_agenda);
            holder.titleText.setText(session.title);
        } else if(notes.get(position).getObjectType().equalsIgnoreCase(context.getString(
                R.string.key_sponsor))
                || notes.get(position).getObjectType().equalsIgnoreCase(context.getString(
                R.string.key_exhibitor))){
            // Sponsors and exhibitors both parse as a Company; the type is checked again only to
            // pick the icon.
            Company company = JsonHelper.getInstance().fromJson(notes.get(position).getObjString(), Company.class);
            holder.titleText.setText(company.getCompanyName());
            if(notes.get(position).getObjectType().equalsIgnoreCase(context.getString(
                    R.string.key_sponsor))) {
                loadAvatar(context, holder.avatar, R.drawable.ic_notes_sponsors);
            } else {
                loadAvatar(context, holder.avatar, R.drawable.ic_notes_exhibitors);
            }
        }

        // The note text is always shown in light gray, resolved from its resource id to a colour
        // int.
        int uiaccentColor = R.color.light_gray;
        int grayColor = ContextCompat.getColor(context, uiaccentColor);
        holder.notesText.setText(notes.get(position).getNotes());
        holder.notesText.setTextColor(grayColor);

        // Registers the row with the item manager at this position so its open or closed state is
        // restored when the row is rebound.
        mItemManger.bind(holder.itemView, position);
    }

    /**
     * Decodes the icon resource on each call and tints it with the theme's primary colour in
     * SRC_IN mode before setting it on the image view.
     */
    private void loadAvatar(Context context, CircleImageView avatar, int drawable){
        avatar.setImageBitmap(BitmapTinter.tintWithMode(BitmapFactory.decodeResource(context.getResources(), drawable),
                ThemeManager.getInstance().getColorHex(ThemeManager.ColorRole.Primary),
                PorterDuff.Mode.SRC_IN));
    }

    /**
     * Builds a description of the form label, then ": ", then name, using the same type checks as
     * onBindViewHolder; a session titled Keynote gives the sessions label followed by ": Keynote",
     * and an unknown type leaves it empty. The same event and description then go to both the
     * tracker report and a Firebase user event.
     */
    private void trackNoteEvent(String eventDescription, Context context, Note note) {
        String description = "";
        if (note.getObjectType().equalsIgnoreCase(context.getString(R.string.key_speaker))) {
            Person person = JsonHelper.getInstance().fromJson(note.getObjString(), Person.class);
            if (person.isSpeaker)
                description = ResourceLabels.getLabel(
                        MenuLinkFragments.ResourceType.PEOPLE.getResourceName()) + ": " +
                        PersonFormatter.getDisplayName(person);
            else
                description = ResourceLabels.getLabel(
                        MenuLinkFragments.ResourceType.ATTENDEES.getResourceName()) + ": " +
                        PersonFormatter.getDisplayName(person);
        } else if (note.getObjectType().equalsIgnoreCase(context.getString(R.string.key_session))) {
            Session session = JsonHelper.getInstance().fromJson(note.getObjString(), Session.class);
            description = ResourceLabels.getLabel(
                    MenuLinkFragments.ResourceType.SESSIONS.getResourceName()) + ": " +
                    session.title;
        } else if (note.getObjectType().equalsIgnoreCase(context.getString(R.string.key_sponsor))
                || note.getObjectType().equalsIgnoreCase(context.getString(R.string.key_exhibitor))) {
            Company company = JsonHelper.getInstance().fromJson(note.getObjString(), Company.class);
            if (note.getObjectType().equalsIgnoreCase(context.getString(R.string.key_sponsor)))
                description = ResourceLabels.getLabel(
                        MenuLinkFragments.ResourceType.SPONSORS.getResourceName()) + ": " +
                        company.getCompanyName();
            else
                description = ResourceLabels.getLabel(
                        MenuLinkFragments.ResourceType.EXHIBITORS.getResourceName()) + ": " +
                        company.getCompanyName();
        }

        AnalyticsHelper.sendUserEventReport(userSession.getTracker(), eventDescription, description);
        AnalyticsHelper.logFirebaseEvent(userSession.getFirebaseAnalytics(), userSession.getAppName(), AnalyticsEventType.USER_EVENT, eventDescription, description);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return notes == null ? 0 : notes.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Every row uses the same swipe layout id, which the item manager uses to find the layout
        // in each row.
        return R.id.swipe;
    }
}

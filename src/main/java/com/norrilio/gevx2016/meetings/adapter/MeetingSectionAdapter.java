package com.norrilio.gevx2016.meetings.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.utils.ConversationFilter;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.helpers.BitmapTinter;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.meetings.MeetingStatus;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.meetings.model.MeetingActionListener;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.notification.badge.BadgeFactory;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Adapter for one section of meetings: a header row plus one row per meeting, with sectionType
 * choosing the header title and which action buttons a row shows.
 */
public class MeetingSectionAdapter extends StatelessSection {
    public MeetingSectionAdapter(String sectionType,
                                 SectionedRecyclerViewAdapter sectionPositionMapper,
                                 PeopleDataSource personLookup, HelloRepository helloRepository,
                                 SessionState userSession, CounterStore unreadCounter,
                                 List<Meeting> meetings, Context context, MeetingActionListener listener) {
        super(R.layout.view_hello_item_header, R.layout.view_hello_meeting_layout);
        this.positionMapper = sectionPositionMapper;
        this.personLookup = personLookup;
        this.helloRepository = helloRepository;
        this.userSession = userSession;
        this.unreadCounter = unreadCounter;
        this.sectionType = sectionType;
        this.meetings = meetings;
        this.context = context;
        this.actionListener = listener;
        // Without a context the default avatar stays null, and bindButtons would fail on first
        // use, so a context is in practice required.
        if (context != null) {
            this.defaultAvatar = BitmapTinter.tintWithMode(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_user), "#AAAAAA", PorterDuff.Mode.DST_OVER);
        }
    }

    private SectionedRecyclerViewAdapter positionMapper;
    private PeopleDataSource personLookup;
    private HelloRepository helloRepository;
    private SessionState userSession;
    private CounterStore unreadCounter;
    private String sectionType;
    private List<Meeting> meetings;
    private Context context;
    private MeetingActionListener actionListener;
    private Drawable messageButtonDrawable;
    private Bitmap defaultAvatar;

    @Override
    public int getContentItemsTotal() {
        // A null list counts as an empty section rather than failing.
        return (meetings == null) ? 0 : meetings.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        final MeetingItemViewHolder holder = new MeetingItemViewHolder(view);
        // wire the accept button
        holder.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions are read at click time, not captured at bind time, because the holder
                // is reused for other meetings as rows scroll.
                int adapterPosition = holder.getAdapterPosition();
                // The adapter position includes the header row, so it is mapped back to an index
                // into meetings before lookup.
                int meetingPosition = positionMapper.getPositionInSection(adapterPosition);
                final Meeting item = meetings.get(meetingPosition);
                actionListener.onAccept(item);
                // The row switches to its progress state at once; the real outcome is shown only
                // when the row is bound again.
                bindActions(holder, item, true);
            }
        });

        // wire the cancel button
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                int meetingPosition = positionMapper.getPositionInSection(adapterPosition);
                final Meeting item = meetings.get(meetingPosition);
                actionListener.onCancel(holder, item);
                bindActions(holder, item, true);
            }
        });

        // wire the hello button
        holder.helloButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                int meetingPosition = positionMapper.getPositionInSection(adapterPosition);
                final Meeting item = meetings.get(meetingPosition);
                // The other party is whichever side of the meeting is not the signed-in user;
                // findPerson may return null and it is passed on as is.
                Person p = personLookup.findPerson(ConversationFilter.getMeetingOtherParty(item, userSession.getUser().getId()));
                actionListener.onHello(p, adapterPosition);
            }
        });
        holder.personInfoView.getNameView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                int meetingPosition = positionMapper.getPositionInSection(adapterPosition);
                final Meeting item = meetings.get(meetingPosition);
                Person p = personLookup.findPerson(ConversationFilter.getMeetingOtherParty(item, userSession.getUser().getId()));
                actionListener.onPersonClick(p);
            }
        });
        holder.personInfoView.getIvPersonIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                int meetingPosition = positionMapper.getPositionInSection(adapterPosition);
                final Meeting item = meetings.get(meetingPosition);
                Person p = personLookup.findPerson(ConversationFilter.getMeetingOtherParty(item, userSession.getUser().getId()));
                actionListener.onPersonClick(p);
            }
        });
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                int meetingPosition = positionMapper.getPositionInSection(adapterPosition);
                final Meeting item = meetings.get(meetingPosition);
                Person p = personLookup.findPerson(ConversationFilter.getMeetingOtherParty(item, userSession.getUser().getId()));
                actionListener.onPersonClick(p);
            }
        });
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int sectionPosition) {

        MeetingItemViewHolder mvh = (MeetingItemViewHolder) holder;
        // sectionPosition is already an index into meetings, unlike the raw adapter positions used
        // in the click handlers.
        Meeting meeting = meetings.get(sectionPosition);

        // When the session is not authorized, or the other person is unknown, the row keeps
        // whatever a previously bound meeting left in it.
        if (userSession.isAuthorized()) {
            final Person otherPerson = personLookup.findPerson(ConversationFilter.getMeetingOtherParty(meeting, userSession.getUser().getId()));
            if (otherPerson != null) {
                Hello hello = helloRepository.getHelloByKey(otherPerson.id);
                // Received requests never show an unread badge, and one is shown only when a hello
                // conversation exists with that person.
                if (meeting.getStatus() != MeetingStatus.RECEIVED && !Validator.isNull(hello)) {
                    bindUnreadBadge(mvh, unreadCounter.getCountFor(hello.getChannel()));
                }
                mvh.personInfoView.setMeetingInfo(otherPerson, meeting.getSlot());
                bindButtons(mvh, meeting);
            }
        }
    }

    /**
     * A null count is treated as zero. Above 99 a different badge kind is used instead of the
     * number; for example 150 unread shows the overflow badge, 5 shows "5", and 0 hides the badge.
     */
    private void bindUnreadBadge(MeetingItemViewHolder mvh, Integer unreadCounts) {
        if (unreadCounts == null) {
            unreadCounts = 0;
        }
        if (unreadCounts > 99) {
            final cn.nekocode.badge.BadgeDrawable badge = BadgeFactory.createBadge(2, -1);
            mvh.badgeView.setText(badge.toSpannable());
            mvh.badgeView.setVisibility(View.VISIBLE);
        } else if (unreadCounts > 0) {
            final cn.nekocode.badge.BadgeDrawable badge = BadgeFactory.createBadge(1, unreadCounts);
            mvh.badgeView.setText(badge.toSpannable());
            mvh.badgeView.setVisibility(View.VISIBLE);
        } else {
            mvh.badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new SectionHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        //bind the holder and write the text

        SectionHeaderViewHolder shvh = (SectionHeaderViewHolder) holder;
        Resources resources = shvh.sectionTitle.getContext().getResources();
        String title = "";
        // Unknown section types fall through with an empty title; the last case has no break
        // because nothing follows it.
        switch (this.sectionType) {
            case "SECTION_RECEIVED":
                title = resources.getString(R.string.title_received_request);
                break;
            case "SECTION_SENT":
                title = resources.getString(R.string.title_sent_request);
                break;
            case "SECTION_CONNECTION":
                title = resources.getString(R.string.title_meetings);
        }
        shvh.sectionTitle.setText(title);

    }

    /**
     * The tinted message icon is built once and shared by every row, so its color filter applies
     * to all hello buttons.
     */
    private void bindButtons(MeetingItemViewHolder mvh, Meeting meeting){
        if (this.messageButtonDrawable == null) {
            messageButtonDrawable = context.getResources().getDrawable(R.mipmap.ic_message_btn);
            messageButtonDrawable.setColorFilter(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary), PorterDuff.Mode.SRC_ATOP);
        }
        mvh.helloButton.setImageDrawable(messageButtonDrawable);

        final Person otherPerson = personLookup.findPerson(ConversationFilter.getMeetingOtherParty(meeting, userSession.getUser().getId()));
        if (otherPerson != null) {
            Hello hello = helloRepository.getHelloByKey(otherPerson.id);

            // The received case ignores case when matching the section name while the other two
            // need an exact match.
            if (sectionType.equalsIgnoreCase("SECTION_RECEIVED") && meeting.getStatus() == MeetingStatus.RECEIVED) {
                mvh.acceptButton.setVisibility(View.VISIBLE);
                mvh.cancelButton.setVisibility(View.VISIBLE);
                mvh.helloButton.setVisibility(View.GONE);
                mvh.progressBar.setVisibility(View.GONE);
            } else if (sectionType.equals("SECTION_CONNECTION") && meeting.getStatus() == MeetingStatus.CONNECTED) {
                mvh.acceptButton.setVisibility(View.GONE);
                mvh.cancelButton.setVisibility(View.GONE);
                mvh.helloButton.setVisibility(View.VISIBLE);
                mvh.progressBar.setVisibility(View.GONE);
            } else if (sectionType.equals("SECTION_SENT") && (meeting.getStatus() == MeetingStatus.SENT
                    || meeting.getStatus() == MeetingStatus.DECLINED)) {
                mvh.acceptButton.setVisibility(View.GONE);
                mvh.cancelButton.setVisibility(View.GONE);
                if (!Validator.isNull(hello)) {
                    mvh.helloButton.setVisibility(View.VISIBLE);
                } else {
                    mvh.helloButton.setVisibility(View.GONE);
                }
                mvh.progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True hides the action buttons and shows progress while a request is pending; false restores
     * the buttons from the meeting's current state.
     */
    private void bindActions(MeetingItemViewHolder holder, Meeting item, boolean operation){
        if(operation){
            // hide control buttons and show the progress bar
            holder.acceptButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            bindButtons(holder, item);
        }
    }

    class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
            this.sectionTitle = (TextView) itemView.findViewById(R.id.section_title);
            this.underline = itemView.findViewById(R.id.underline);
            sectionTitle.setTextColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));
            ThemeManager.getInstance().applyBackgroundColor(this.underline, ThemeManager.ColorRole.Primary);
        }

        private final TextView sectionTitle;
        private final View underline;
    }

    /**
     * Looks up the row's views once so binding does not search the view tree again for each
     * meeting.
     */
    public class MeetingItemViewHolder extends RecyclerView.ViewHolder {
        public MeetingItemViewHolder(View item){
            super(item);
            // find the inner views by id
            container = (LinearLayout) item.findViewById(R.id.meeting_container);
            personInfoView = (SimplePersonInfoView) item.findViewById(R.id.personInfo);
            acceptButton = (ImageButton) item.findViewById(R.id.accept_btn);
            cancelButton = (ImageButton) item.findViewById(R.id.cancel_btn);
            helloButton = (ImageButton) item.findViewById(R.id.hello_btn);
            progressBar = (ProgressBar) item.findViewById(R.id.progress_bar);
            badgeView = (TextView)item.findViewById(R.id.hello_message_item_badge);
        }
        public final LinearLayout container;
        public final SimplePersonInfoView personInfoView;
        public final ImageButton acceptButton;
        public final ImageButton cancelButton;
        public final ImageButton helloButton;
        public final ProgressBar progressBar;
        public final TextView badgeView;
    }
}

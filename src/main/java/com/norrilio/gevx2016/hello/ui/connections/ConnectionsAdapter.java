package com.norrilio.gevx2016.hello.ui.connections;

import android.app.Activity;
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
import com.norrilio.gevx2016.hello.HelloListener;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.utils.ConversationFilter;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.notification.badge.BadgeFactory;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * One section of the hello list: received hellos can be accepted or declined, connections open
 * the chat and show their unread count, sent hellos only show the person.
 */
public class ConnectionsAdapter extends StatelessSection {

    private final String sectionType;
    private final SectionedRecyclerViewAdapter positionMapper;
    private final PeopleDataSource personLookup;
    private final SessionState userSession;
    private final CounterStore unreadCounter;
    private final List<Hello> hellos;
    private final Activity activity;
    private final HelloListener listener;
    private Drawable messageButtonDrawable;

    public ConnectionsAdapter(String sectionType, SectionedRecyclerViewAdapter positionMapper,
                              PeopleDataSource personLookup, SessionState userSession, CounterStore unreadCounter,
                              List<Hello> hellos, Activity activity, HelloListener listener) {
        super(R.layout.view_hello_item_header, R.layout.view_hello_meeting_layout);
        this.sectionType = sectionType;
        this.positionMapper = positionMapper;
        this.personLookup = personLookup;
        this.userSession = userSession;
        this.unreadCounter = unreadCounter;
        this.hellos = hellos;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getContentItemsTotal() {
        return hellos == null ? 0 : hellos.size();
    }

    private Hello helloAt(RecyclerView.ViewHolder holder) {
        return hellos.get(positionMapper.getPositionInSection(holder.getAdapterPosition()));
    }

    private Person personOf(Hello hello) {
        return personLookup.findPerson(ConversationFilter.getHelloOtherParty(hello, userSession.getUser().getId()));
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        final HelloItemViewHolder holder = new HelloItemViewHolder(view);
        holder.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress(holder);
                listener.onHelloReceived(helloAt(holder), holder.getAdapterPosition());
            }
        });
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress(holder);
                listener.onHelloStatusChanged(helloAt(holder), holder.getAdapterPosition());
            }
        });
        holder.helloButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHelloRemoved(helloAt(holder), holder.getAdapterPosition());
            }
        });
        View.OnClickListener personClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Person person = personOf(helloAt(holder));
                if (person != null) {
                    listener.onPersonSelected(person);
                }
            }
        };
        holder.personInfoView.getNameView().setOnClickListener(personClick);
        holder.personInfoView.getIvPersonIcon().setOnClickListener(personClick);
        holder.container.setOnClickListener(personClick);
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HelloItemViewHolder holder = (HelloItemViewHolder) viewHolder;
        Hello hello = hellos.get(position);
        if (!userSession.isAuthorized()) return;
        Person person = personOf(hello);
        if (person != null) {
            holder.personInfoView.setPersonInfo(person);
        }
        if (messageButtonDrawable == null) {
            messageButtonDrawable = activity.getResources().getDrawable(R.mipmap.ic_message_btn);
            messageButtonDrawable.setColorFilter(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary), PorterDuff.Mode.SRC_ATOP);
        }
        holder.helloButton.setImageDrawable(messageButtonDrawable);
        boolean received = "SECTION_RECEIVED".equals(sectionType);
        boolean connection = "SECTION_CONNECTION".equals(sectionType);
        holder.acceptButton.setVisibility(received ? View.VISIBLE : View.GONE);
        holder.cancelButton.setVisibility(received ? View.VISIBLE : View.GONE);
        holder.helloButton.setVisibility(connection ? View.VISIBLE : View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        int unread = connection ? unreadCounter.getCountFor(hello.getChannel()) : 0;
        if (unread > 0) {
            holder.badgeView.setText(BadgeFactory.createBadge(unread > 99 ? 2 : 1, unread > 99 ? -1 : unread).toSpannable());
            holder.badgeView.setVisibility(View.VISIBLE);
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }
    }

    private void showProgress(HelloItemViewHolder holder) {
        holder.acceptButton.setVisibility(View.GONE);
        holder.cancelButton.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        int title;
        if ("SECTION_RECEIVED".equals(sectionType)) {
            title = R.string.title_received_request;
        } else if ("SECTION_SENT".equals(sectionType)) {
            title = R.string.title_sent_request;
        } else {
            title = R.string.title_connections;
        }
        holder.sectionTitle.setText(title);
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView sectionTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);
            sectionTitle = (TextView) itemView.findViewById(R.id.section_title);
            sectionTitle.setTextColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));
            ThemeManager.getInstance().applyBackgroundColor(itemView.findViewById(R.id.underline), ThemeManager.ColorRole.Primary);
        }
    }

    static class HelloItemViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout container;
        final SimplePersonInfoView personInfoView;
        final ImageButton acceptButton;
        final ImageButton cancelButton;
        final ImageButton helloButton;
        final ProgressBar progressBar;
        final TextView badgeView;

        HelloItemViewHolder(View item) {
            super(item);
            container = (LinearLayout) item.findViewById(R.id.meeting_container);
            personInfoView = (SimplePersonInfoView) item.findViewById(R.id.personInfo);
            acceptButton = (ImageButton) item.findViewById(R.id.accept_btn);
            cancelButton = (ImageButton) item.findViewById(R.id.cancel_btn);
            helloButton = (ImageButton) item.findViewById(R.id.hello_btn);
            progressBar = (ProgressBar) item.findViewById(R.id.progress_bar);
            badgeView = (TextView) item.findViewById(R.id.hello_message_item_badge);
        }
    }
}

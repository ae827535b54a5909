/*
 * Binds one person row in a people or attendee list: it fills in the name, job title, company,
 * avatar, an optional section header and an optional meeting button. The row is shown two ways
 * depending on `Person.isSpeaker`. Speakers use `profileNormal`, get a two-line company and never
 * get a meeting button. Everyone else uses `profileCircular` and may get one. `bind` drives the
 * work: it calls `bindMeetingButton`, which may call `setMeetingButtonListener`, which asks
 * `meetingStatus` for the button state from the `ListingConfig`'s logged-in user and meeting
 * repository.
 */
package com.norrilio.gevx2016.fragment.speakers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.AppConfigHolder;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helper.model.BaseItemClickListener;
import com.norrilio.gevx2016.helper.model.ListingConfig;
import com.norrilio.gevx2016.helper.model.ViewHolderBinder;
import com.norrilio.gevx2016.helpers.PersonFormatter;
import com.norrilio.gevx2016.hello.model.HelloConfig;
import com.norrilio.gevx2016.meetings.MeetingStatus;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.people.PeopleFragment;
import com.norrilio.gevx2016.search.SearchItem;
import com.norrilio.gevx2016.widget.HelloMeetingButton;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PeopleItemBinder implements ViewHolderBinder {
    /**
     * Used only when the person has no avatar URL; both are set on every such bind, whichever
     * image view is visible.
     */
    private Drawable normalPlaceholder;
    private Drawable circularPlaceholder;


    /**
     * The circular placeholder is the first argument and the normal one the second, the reverse of
     * the field order, so swapping them at a call site would show the wrong placeholder shape.
     */
    public PeopleItemBinder(Drawable circularPlaceholder, Drawable normalPlaceHolder) {
        this.circularPlaceholder = circularPlaceholder;
        this.normalPlaceholder = normalPlaceHolder;
    }

    /**
     * Called for each visible row. Every view it touches is set in both branches of each choice,
     * so a recycled holder never keeps a previous person's header, image visibility, button or
     * text.
     */
    @Override
    public void bind(Context context, RecyclerView.ViewHolder viewHolder, List<? extends SearchItem> searchItems, final int position, ListingConfig listingConfig, BaseItemClickListener itemClickListener) {
        // Both casts throw `ClassCastException` if the adapter passes another holder type or a
        // non-`Person` item at this position.
        final PeopleViewHolder viewItem = (PeopleViewHolder) viewHolder;
        final Person person = (Person) searchItems.get(position);
        final BaseItemClickListener listener = itemClickListener;
        // A `PeopleItemListener` receives the person together with the row position. Any other
        // listener gets only the person through `onItemClicked`, and a null listener would throw
        // there.
        viewItem.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener instanceof PeopleFragment.PeopleAdapter.PeopleItemListener) {
                    PeopleFragment.PeopleAdapter.PeopleItemListener peopleItemListener = (PeopleFragment.PeopleAdapter.PeopleItemListener) listener;
                    if (peopleItemListener != null) {
                        peopleItemListener.onPersonClicked(person, position);
                    }
                } else {
                    listener.onItemClicked(person);
                }
            }
        });
        // The header shows only when the config asks for headers and the list comes from search.
        // Its title is the PEOPLE tab title for speakers and the ATTENDEES tab title for everyone
        // else, upper-cased.
        if (!listingConfig.shouldShowHeader()) {
            viewItem.actigageResourceHeaderView.setVisibility(View.GONE);
        } else {
            viewItem.actigageResourceHeaderView.setVisibility(listingConfig.fromSearch() ? View.VISIBLE : View.GONE);
            viewItem.actigageResourceHeaderView.bindHeader(ThemeManager.getInstance(), person.isSpeaker ? MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.PEOPLE).toUpperCase() : MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.ATTENDEES).toUpperCase());
        }
        if ("isca_pc_conf_2019".equalsIgnoreCase("iadvisory")) {
            // show all as speakers
            ((Person) searchItems.get(position)).isSpeaker = true;
        }

        // Exactly one of the two image views is visible for each row, chosen by `isSpeaker`.
        viewItem.profileNormal.setVisibility(person.isSpeaker ? View.VISIBLE : View.GONE);
        viewItem.profileCircular.setVisibility(person.isSpeaker ? View.GONE : View.VISIBLE);
        // With a non-empty URL, the image loader fills only the visible view, with different
        // placeholder options for speakers and non-speakers. A null or empty URL puts the stored
        // placeholders into both views.
        if (person.avatar != null && !person.avatar.isEmpty()) {
            ImageLoader.getInstance().displayImage(person.avatar,
                    person.isSpeaker ? viewItem.profileNormal : viewItem.profileCircular, person.isSpeaker ? AppConfigHolder.PeopleSorter.buildPlaceholderOptions(ActigageApplication.defaultAvatar) : AppConfigHolder.PeopleSorter.buildFallbackOptions(ActigageApplication.defaultAvatarAlt));
        } else {
            viewItem.profileCircular.setImageDrawable(circularPlaceholder);
            viewItem.profileNormal.setImageDrawable(normalPlaceholder);
        }

        // Runs before the text is set and needs the same `ListingConfig`, which supplies the
        // logged-in person, the meeting flag and the meetings repository.
        bindMeetingButton(listingConfig, itemClickListener, viewItem.meetingStatusButton, person);

        viewItem.tvName.setText(PersonFormatter.getDisplayName(person));
        viewItem.tvJobTitle.setText(person.jobTitle);
        // Speakers get up to two lines for the company and others one, so the row height depends
        // on the person type.
        viewItem.tvCompany.setMaxLines(person.isSpeaker ? 2 : 1);
        viewItem.tvCompany.setText(person.company);
        viewItem.profileCircular.requestLayout();
    }

    /**
     * Util method to bind the meeting button action.
     *
     * @param listingConfig
     * @param listener
     * @param meetingStatusButton
     * @param person
     */
    private void bindMeetingButton(
            final ListingConfig listingConfig,
            final BaseItemClickListener listener,
            final HelloMeetingButton meetingStatusButton,
            final Person person) {
        // With no logged-in person, the button shows for any non-speaker when meetings are
        // enabled. With one, the logged-in person's and this person's `isTester` flags must also
        // match. For example, a logged-in person with `isTester` true sees the button only on rows
        // whose person also has `isTester` true.
        if (Validator.isNull(listingConfig.getLoggedInPerson())) {
            if (!person.isSpeaker && listingConfig.shouldShowMeeting()) {
                meetingStatusButton.setVisibility(View.VISIBLE);
                setMeetingButtonListener(listingConfig, meetingStatusButton, person, listener);
            } else {
                meetingStatusButton.setVisibility(View.GONE);
            }
        } else {
            boolean isUserSpeaker = listingConfig.getLoggedInPerson().isTester;
            if (!person.isSpeaker && listingConfig.shouldShowMeeting() &&
                    isUserSpeaker == person.isTester) {
                meetingStatusButton.setVisibility(View.VISIBLE);
                setMeetingButtonListener(listingConfig, meetingStatusButton, person, listener);
            } else {
                meetingStatusButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Util to bind the meeting button action.
     *
     * @param item
     * @param meetingStatusButton
     * @param person
     * @param listener
     */
    private void setMeetingButtonListener(ListingConfig item,
                                          HelloMeetingButton meetingStatusButton,
                                          final Person person,
                                          final BaseItemClickListener listener) {
        // The button state comes from any existing meeting with this person, looked up by
        // `person.id`. Both callers reach here only when `shouldShowMeeting()` is true, so they
        // pass the MEETING type.
        int status = meetingStatus(item, item.getMeetingsRepository().getMeeting(person.id));
        meetingStatusButton.setState(status, item.shouldShowMeeting() ? HelloConfig.Type.MEETING : HelloConfig.Type.MESSAGE, true);
        meetingStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a `PeopleItemListener` reacts to the button, by receiving the MEET action
                // for this person. Any other listener makes the tap do nothing.
                if (listener instanceof PeopleFragment.PeopleAdapter.PeopleItemListener) {
                    ((PeopleFragment.PeopleAdapter.PeopleItemListener) listener).onPersonAction(PeopleFragment.PeopleAdapter.PeopleItemListener.PersonAction.MEET, person);
                }
            }
        });
    }

    /**
     * Returns 1 unless there is both a session user and a meeting. The checks run in order and the
     * first match wins. For example, if the user is the sender and the status is SENT, RECEIVED or
     * CREATED, the result is 2. A CONNECTED meeting gives 5 even when the user is its sender,
     * because the first two checks only accept the three pending statuses.
     */
    private int meetingStatus(ListingConfig configItem, Meeting meeting) {
        int state = 1;
        User sessionUser = configItem.getLoggedInUser();
        if (sessionUser != null) {
            String recipientId = sessionUser.getId();
            if (meeting != null) {

                // The sender check comes before the recipient check, so a meeting whose sender and
                // recipient are both the session user gives 2, not 3.
                if (meeting.getSenderId().equals(recipientId) && (meeting.getStatus() == MeetingStatus.SENT || meeting.getStatus() == MeetingStatus.RECEIVED || meeting.getStatus() == MeetingStatus.CREATED)) {
                    state = 2;
                } else if (meeting.getRecipientId().equals(recipientId) && (meeting.getStatus() == MeetingStatus.SENT || meeting.getStatus() == MeetingStatus.RECEIVED || meeting.getStatus() == MeetingStatus.CREATED)) {
                    state = 3;
                } else if (meeting.getStatus() == MeetingStatus.CONNECTED) {
                    state = 5;
                } else if (meeting.getStatus() == MeetingStatus.CANCELLED) {
                    // a cancelled meeting keeps the default state
                } else if (meeting.getRecipientId().equals(recipientId) && meeting.getStatus() != MeetingStatus.DECLINED) {
                    state = 7;
                } else if (meeting.getStatus() == MeetingStatus.DECLINED) {
                    state = 6;
                }
            }
        }
        return state;
    }
}

/*
 * Binds one row of a speaker list grouped by `Group`, where each item is a `SpeakerWithGroup`
 * pairing a `Person` with its group. A row shows its header only when it begins a new group. A
 * group begins at position 0 or wherever the group id differs from the previous item's, compared
 * case-insensitively, so the list must arrive sorted by group for each header to appear once.
 * Avatar, name, job title and company are filled as in the general people row binder, but no
 * meeting button is bound.
 */
package com.norrilio.gevx2016.fragment.speakers;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.AppConfigHolder;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helper.model.BaseItemClickListener;
import com.norrilio.gevx2016.helpers.PersonFormatter;
import com.norrilio.gevx2016.model.Group;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.SpeakerWithGroup;
import com.norrilio.gevx2016.people.PeopleFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SpeakerGroupItemBinder {
    /**
     * Used only when the person has no avatar URL; both placeholders are applied on each such
     * bind.
     */
    private Drawable normalPlaceholder;
    private Drawable circularPlaceholder;


    /**
     * The circular placeholder comes first and the normal one second, the reverse of the field
     * declarations.
     */
    public SpeakerGroupItemBinder(Drawable circularPlaceholder, Drawable normalPlaceHolder) {
        this.circularPlaceholder = circularPlaceholder;
        this.normalPlaceholder = normalPlaceHolder;
    }

    /**
     * Indexes `mData` directly, so `position` must be valid for that list. For `position` > 0 the
     * previous item's group and its id must be non-null.
     */
    public void bindItem(RecyclerView.ViewHolder viewHolder, List<SpeakerWithGroup> mData, final int position, BaseItemClickListener itemClickListener) {
        final PeopleViewHolder viewItem = (PeopleViewHolder) viewHolder;
        final SpeakerWithGroup speakerGroup = mData.get(position);
        final Person person = mData.get(position).getPerson();
        final Group group = mData.get(position).getGroup();
        final BaseItemClickListener listener = itemClickListener;
        // A `PeopleItemListener` receives the person and row position. Any other listener receives
        // only the person through `onItemClicked`.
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

        // For example, with group ids A, A, B the headers show at positions 0 and 2 and are hidden
        // at 1. Ids "a" and "A" count as the same group.
        if (position == 0) {
            bindHeader(viewItem, speakerGroup, true);
        } else if (mData.get(position - 1).getGroup().id.equalsIgnoreCase(group.id)) {
            bindHeader(viewItem, speakerGroup, false);
        } else {
            bindHeader(viewItem, speakerGroup, true);
        }
        // Speakers use `profileNormal` and others `profileCircular`. Only the visible view
        // receives a downloaded avatar, while an empty or null URL resets both views to
        // placeholders.
        viewItem.profileNormal.setVisibility(person.isSpeaker ? View.VISIBLE : View.GONE);
        viewItem.profileCircular.setVisibility(person.isSpeaker ? View.GONE : View.VISIBLE);
        if (person.avatar != null && !person.avatar.isEmpty()) {
            ImageLoader.getInstance().displayImage(person.avatar,
                    person.isSpeaker ? viewItem.profileNormal : viewItem.profileCircular, person.isSpeaker ? AppConfigHolder.PeopleSorter.buildPlaceholderOptions(ActigageApplication.defaultAvatar) : AppConfigHolder.PeopleSorter.buildFallbackOptions(ActigageApplication.defaultAvatarAlt));
        } else {
            viewItem.profileCircular.setImageDrawable(circularPlaceholder);
            viewItem.profileNormal.setImageDrawable(normalPlaceholder);
        }
        viewItem.tvName.setText(PersonFormatter.getDisplayName(person));
        viewItem.tvJobTitle.setText(person.jobTitle);
        viewItem.tvCompany.setText(person.company);

    }

    /**
     * Binds the title even when the header is hidden. Speakers see their group name upper-cased,
     * while non-speakers see the ATTENDEES tab title as configured, not upper-cased.
     */
    private void bindHeader(PeopleViewHolder viewItem, SpeakerWithGroup speakerGroup, boolean show) {

            viewItem.actigageResourceHeaderView.setVisibility(show ? View.VISIBLE : View.GONE);
            viewItem.actigageResourceHeaderView.bindHeader(ThemeManager.getInstance(), speakerGroup.getPerson().isSpeaker ? speakerGroup.getGroup().name.toUpperCase() : MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.ATTENDEES));

    }

}

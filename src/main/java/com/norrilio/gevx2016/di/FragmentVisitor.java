/*
 * Declares one contract that adds a visit overload per screen type on top of AppComponent, so a
 * single object can be handed any of these types through the same method name. Callers pass the
 * instance they hold. Java picks which overload runs from the argument's compile-time type, not
 * its runtime class. The interface holds no state and fixes no call order. What each overload does
 * is left entirely to the implementing class.
 */
package com.norrilio.gevx2016.di;

import com.norrilio.gevx2016.agenda.AgendaDetailFragment;
import com.norrilio.gevx2016.agenda.AgendaListingFragment;
import com.norrilio.gevx2016.agenda.AgendaSearchListingFragment;
import com.norrilio.gevx2016.agenda.SessionDetailFragment;
import com.norrilio.gevx2016.agenda.SessionListFragment;
import com.norrilio.gevx2016.agenda.view.AgendaPagerFragment;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.BasePageDetailFragment;
import com.norrilio.gevx2016.fragment.MenuItemFragment;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorPagerFragment;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorSearchListingFragment;
import com.norrilio.gevx2016.fragment.exhibitor.view.ExhibitorFragment;
import com.norrilio.gevx2016.fragment.more.MoreFragment;
import com.norrilio.gevx2016.fragment.more.MoreHomeFragment;
import com.norrilio.gevx2016.fragment.speakers.PeoplePagerFragment;
import com.norrilio.gevx2016.fragment.speakers.PersonDetailFragment;
import com.norrilio.gevx2016.fragment.sponsor.SponsorPagerFragment;
import com.norrilio.gevx2016.fragment.sponsor.SponsorSearchListingFragment;
import com.norrilio.gevx2016.fragment.sponsor.list.SponsorListFragment;
import com.norrilio.gevx2016.featured.FeaturedFragment;
import com.norrilio.gevx2016.featured.FeaturedListFragment;
import com.norrilio.gevx2016.hello.ui.HelloFragment;
import com.norrilio.gevx2016.hello.ui.chat.ChatFragment;
import com.norrilio.gevx2016.hello.ui.chat.MessageListFragment;
import com.norrilio.gevx2016.hello.ui.connections.HelloListFragment;
import com.norrilio.gevx2016.hello.ui.pager.HelloViewPagerFragment;
import com.norrilio.gevx2016.menu.MenuPageFragment;
import com.norrilio.gevx2016.maps.AllFloorPlanFragment;
import com.norrilio.gevx2016.maps.FloorPlanFragment;
import com.norrilio.gevx2016.meetings.MeetingListFragment;
import com.norrilio.gevx2016.meetings.fragments.MeetingSlotsPagerFragment;
import com.norrilio.gevx2016.meetings.fragments.SendMeetingInviteFragment;
import com.norrilio.gevx2016.meetings.fragments.TimeSlotGridFragment;
import com.norrilio.gevx2016.notification.NotificationFragment;
import com.norrilio.gevx2016.people.PeopleCategoryPresenter;
import com.norrilio.gevx2016.people.PeopleFragment;
import com.norrilio.gevx2016.people.PeopleListingPagerFragment;
import com.norrilio.gevx2016.photos.fragments.PhotoListingPagerFragment;
import com.norrilio.gevx2016.photos.fragments.PhotosGridFragment;
import com.norrilio.gevx2016.search.SearchFragment;
import com.norrilio.gevx2016.sessionset.SessionSetFragment;
import com.norrilio.gevx2016.sessionset.SessionSetListFragment;
import com.norrilio.gevx2016.ticket.TicketFragment;

/**
 * Because it extends AppComponent, an implementation must supply every AppComponent method as well
 * as each visit overload below. Adding an overload here forces every implementing class to add a
 * matching method before it compiles again.
 */
public interface FragmentVisitor extends AppComponent {


    /**
     * The overloads are grouped by feature area, but their order carries no meaning. Java tells
     * them apart only by parameter type, so two overloads may never take the same type.
     */
    void visit(AgendaListingFragment agendaListingFragment);

    void visit(AgendaSearchListingFragment agendaSearchListingFragment);

    void visit(SessionDetailFragment sessionDetailFragment);

    void visit(AgendaPagerFragment agendaPagerFragment);

    void visit(AgendaDetailFragment agendaDetailFragment);

    void visit(SessionListFragment sessionListFragment);

    void visit(MoreFragment moreFragment);

    void visit(MoreHomeFragment moreHomeFragment);

    /**
     * Overloads for base types such as this one sit beside the specific ones. When a caller's
     * variable is typed as the base, this overload is chosen even if the object at runtime is a
     * more specific subtype that has its own overload.
     */
    void visit(BaseContentFragment baseContentFragment);

    void visit(ExhibitorSearchListingFragment exhibitorSearchListingFragment);

    void visit(ExhibitorFragment exhibitorFragment);

    void visit(ExhibitorPagerFragment exhibitorPagerFragment);

    /**
     * A call made inside a class typed BaseFragment that passes `this` lands here. Inside that
     * class `this` has the static type BaseFragment, so such a call never reaches a narrower
     * overload unless the caller casts first.
     */
    void visit(BaseFragment baseFragment);

    /**
     * The same compile-time rule applies: a reference typed BasePageDetailFragment selects this
     * overload regardless of the subclass behind it.
     */
    void visit(BasePageDetailFragment basePageDetailFragment);

    void visit(MenuItemFragment menuItemFragment);

    void visit(PersonDetailFragment personDetailFragment);

    void visit(PeoplePagerFragment peoplePagerFragment);

    void visit(SponsorSearchListingFragment sponsorSearchListingFragment);

    void visit(SponsorListFragment sponsorListFragment);

    void visit(SponsorPagerFragment sponsorPagerFragment);

    void visit(FeaturedListFragment featuredListFragment);

    void visit(FeaturedFragment featuredFragment);

    void visit(HelloFragment helloFragment);

    void visit(ChatFragment chatFragment);

    void visit(MessageListFragment messageListFragment);

    void visit(HelloListFragment helloListFragment);

    void visit(HelloViewPagerFragment helloViewPagerFragment);

    void visit(MenuPageFragment menuPageFragment);

    void visit(TicketFragment ticketFragment);

    void visit(AllFloorPlanFragment allFloorPlanFragment);

    void visit(FloorPlanFragment floorPlanFragment);

    void visit(MeetingListFragment meetingListFragment);

    void visit(MeetingSlotsPagerFragment meetingSlotsPagerFragment);

    void visit(SendMeetingInviteFragment sendMeetingInviteFragment);

    void visit(TimeSlotGridFragment timeSlotGridFragment);

    void visit(NotificationFragment notificationFragment);

    void visit(PeopleListingPagerFragment peopleListingPagerFragment);

    void visit(PeopleFragment peopleFragment);

    /**
     * This is the only overload whose parameter type name does not end in Fragment. The interface
     * ties its parameters to no shared base type, so any class can be given an overload here.
     */
    void visit(PeopleCategoryPresenter peopleCategoryPresenter);

    void visit(PhotoListingPagerFragment photoListingPagerFragment);

    void visit(PhotosGridFragment photosGridFragment);

    void visit(SearchFragment searchFragment);

    void visit(SessionSetFragment sessionSetFragment);

    /**
     * A new screen type needs its own overload here. Without one, a call with that type binds to
     * the most specific overload for one of its supertypes if any exists. Otherwise the call fails
     * to compile.
     */
    void visit(SessionSetListFragment sessionSetListFragment);
}

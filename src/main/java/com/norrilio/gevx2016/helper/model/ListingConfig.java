/*
 * Mutable set of display options and context that a listing screen fills in through setters and
 * then hands along, for instance to ViewHolderBinder.bind, so every row reads the same settings.
 * All flags start false and all references start null, so a caller sets only what it needs. Most
 * getters return their field as stored; shouldShowBookMarkButton instead combines three settings
 * into one answer.
 */
package com.norrilio.gevx2016.helper.model;

import com.norrilio.gevx2016.agenda.view.SessionCallback;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.User;

public class ListingConfig {

    /**
     * Listener handed to rows that offer a bookmark button; it stays null until
     * setBookmarkSelectedListener is called.
     */
    private SessionCallback bookmarkSelectedListener;
    /**
     * Starts null, and while it is null shouldShowBookMarkButton returns false, since that check
     * requires DEFAULT.
     */
    private MenuItem.ViewType viewType;
    /**
     * isSessionListingScreen has a setter but no getter; its only reader is
     * shouldShowBookMarkButton.
     */
    private boolean imageOnlyMode = false, showHeader = false, showBookMarkButton = false, isFromSearch = false,
            shouldMinimize = false, isFromSpeakers = false, isSessionListingScreen = false, alternateColors=false,
            showMeeting=false,isChild=false;

    /**
     * The person, the user and the meetings repository default to null, so any reader must cope
     * with null when the screen never set them.
     */
    private Person loggedInPerson = null;
    private User loggedInUser = null;
    private MeetingRepository meetingsRepository = null;

    public void setSessionListingScreen(boolean sessionListingScreen) {
        isSessionListingScreen = sessionListingScreen;
    }

    public boolean shouldShowHeader() {
        return showHeader;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public boolean shouldShowBookMarkButton() {
        // True only when all three hold: the button was requested, the screen is marked as a
        // session listing, and the view type is DEFAULT. For example, showBookMarkButton true with
        // viewType still null yields false.
        return showBookMarkButton && isSessionListingScreen && viewType == MenuItem.ViewType.DEFAULT;
    }

    public void setShowBookMarkButton(boolean showBookMarkButton) {
        this.showBookMarkButton = showBookMarkButton;
    }

    public boolean fromSearch() {
        return isFromSearch;
    }

    public void setFromSearch(boolean isFromSearch) {
        this.isFromSearch = isFromSearch;
    }

    public boolean isImageOnlyMode() {
        return imageOnlyMode;
    }

    public void setImageOnlyMode(boolean imageOnlyMode) {
        this.imageOnlyMode = imageOnlyMode;
    }

    public boolean shouldMinimize() {
        return shouldMinimize;
    }

    /**
     * The setter name differs from the getter shouldMinimize, but both use the same field.
     */
    public void setIsMinimized(boolean shouldMinimize) {
        this.shouldMinimize = shouldMinimize;
    }

    public boolean isChild() {
        return isChild;
    }

    public void setChild(boolean child) {
        isChild = child;
    }

    public boolean isFromSpeakers() {
        return isFromSpeakers;
    }

    public void setFromSpeakers(boolean fromSpeakers) {
        isFromSpeakers = fromSpeakers;
    }

    public boolean isAlternateColors() {
        return alternateColors;
    }

    public void setAlternateColors(boolean alternateColors) {
        this.alternateColors = alternateColors;
    }

    public boolean shouldShowMeeting() {
        return showMeeting;
    }

    public void setShowMeeting(boolean showMeeting) {
        this.showMeeting = showMeeting;
    }

    public Person getLoggedInPerson() {
        return loggedInPerson;
    }

    public void setLoggedInPerson(Person loggedInPerson) {
        this.loggedInPerson = loggedInPerson;
    }

    public User getLoggedInUser() {
        return loggedInUser;
    }

    public void setLoggedInUser(User loggedInUser) {
        this.loggedInUser = loggedInUser;
    }

    public MeetingRepository getMeetingsRepository() {
        return meetingsRepository;
    }

    public void setMeetingsRepository(MeetingRepository meetingsRepository) {
        this.meetingsRepository = meetingsRepository;
    }

    public SessionCallback getBookmarkSelectedListener() {
        return bookmarkSelectedListener;
    }

    public void setBookmarkSelectedListener(SessionCallback bookmarkSelectedListener) {
        this.bookmarkSelectedListener = bookmarkSelectedListener;
    }

    public MenuItem.ViewType getViewType() {
        return viewType;
    }

    public void setViewType(MenuItem.ViewType viewType) {
        this.viewType = viewType;
    }
}

/*
 * Drives the session-rating screen: it loads rating settings and any cached rating for a bound
 * session, turns star, option and comment changes into view commands, and builds one RatingBody
 * that it submits. bindSession must run first, since it sets the session and settings that
 * onStarsChanged and submitRating read. The tell-us-more option list for a rating of N stars sits
 * at index N-1 of the settings' outer list. Submitting posts a new rating when no RatingResponse
 * is held and otherwise updates the held one, and both paths cache the server's reply.
 */
package com.norrilio.gevx2016.activity.ratesession;

import com.norrilio.gevx2016.activity.ratesession.data.RateSessionRepository;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.engine.api.model.RateSettingsResponse;
import com.norrilio.gevx2016.engine.api.model.RatingBody;
import com.norrilio.gevx2016.engine.api.model.RatingResponse;
import com.norrilio.gevx2016.model.Session;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class RateSessionPresenter implements RateSessionContract.Presenter {

    private RateSessionContract.View view;
    private RateSessionRepository repository;
    private Session session;
    /**
     * Option strings the user has ticked; the set drops duplicates and is handed to the view so
     * the shown options reflect it.
     */
    private HashSet<String> tellUsMoreSelections;
    private RateSettingsResponse rateSettings;
    /**
     * Request body built up across calls; its object type is fixed to session and its stars stay
     * null until a cached rating is loaded or the stars change.
     */
    private RatingBody ratingBody;
    /**
     * Rating known to exist on the server; null means the next submit creates a rating instead of
     * updating one.
     */
    private RatingResponse ratingResponse;
    /**
     * Set by any edit and never reset in this class, so refreshSubmitState keeps submit enabled
     * after the first change.
     */
    private boolean changed = false;


    public RateSessionPresenter(RateSessionRepository repository,
                                RateSessionContract.View view) {
        this.repository = repository;
        this.view = view;
        this.tellUsMoreSelections = new HashSet<>();
        this.ratingBody = new RatingBody();
        this.ratingBody.setObjectType("session");


    }

    public void bindSession(Session session) {
        this.ratingBody.setObjectId(session.id);
        this.session = session;
        // When no settings entry has object type session, nothing is shown and rateSettings stays
        // null.
        RateSettingsResponse rateSettings = repository.getSessionSettings();
        if (rateSettings != null) {
            // Blanks the stars and options first, so the settings and any cached rating are
            // applied to a clean view.
            this.view.clearStarsView();
            this.view.showNoOptions();

            this.rateSettings = rateSettings;
            if (rateSettings.getCommentsEnabled()) {
                this.view.showCommentField();
            } else {
                this.view.hideCommentField();
            }
            this.view.showMaxStars(rateSettings.getMaxStars());

            // Restores a rating cached for this session id, so reopening the screen shows the
            // earlier rating and a later submit updates it.
            ratingResponse = this.repository.getRating(session.id);
            if (ratingResponse != null) {
                showRatingResponse(ratingResponse);
            }

        }
    }

    /**
     * Fills the view from a cached rating and seeds the selections and body stars from it;
     * getStars must be non-null. Example: 3 stars picks options index 2, and if that list is
     * empty, out of range or tell-us-more is disabled, no options are shown, yet showTellUsMore is
     * still called.
     */
    private void showRatingResponse(RatingResponse ratingResponse) {
        if (ratingResponse.getTellUsMoreItems() != null) {
            this.tellUsMoreSelections.addAll(ratingResponse.getTellUsMoreItems());
        }
        if (ratingResponse.getComment() != null && !ratingResponse.getComment().trim().isEmpty()) {
            this.view.showCommentPresent();
        }
        this.view.showComment(ratingResponse.getComment());


        this.view.showStars(ratingResponse.getStars());
        this.ratingBody.setStars(ratingResponse.getStars());
        List<List<String>> tellUsMoreOptions = this.rateSettings.getTellUsMoreOptions();
        int stars = ratingResponse.getStars().intValue();
        for (int i = 0; i < tellUsMoreOptions.size(); i++) {
            if (i == stars - 1) {
                if (rateSettings.getTellUsMoreEnabled()) {
                    if (!Validator.isEmptyCollection(tellUsMoreOptions.get(i))) {
                        // show "tell us more" - using the provided items
                        this.view.showTellUsMoreOptions(tellUsMoreOptions.get(i), tellUsMoreSelections);
                        break;
                    }
                }
            }
        }
        this.view.showTellUsMore();
    }

    public void addTellUsMore(String tellUsMore) {
        this.tellUsMoreSelections.add(tellUsMore);
        markChanged();
    }

    public void removeTellUsMore(String tellUsMore) {
        this.tellUsMoreSelections.remove(tellUsMore);
        markChanged();
    }

    /**
     * Truncates the rating to whole stars: 3.5 becomes 3 and selects options index 2. A rating of
     * 0 matches no index, so the selections are cleared and options hidden; the same happens when
     * the matching list is empty or tell-us-more is off, which discards ticks made under an
     * earlier star value.
     */
    public void onStarsChanged(float rating) {
        boolean optionsAvailable = false;
        if (rating > 0) {
            this.view.showStarsSet();
            markChanged();
        } else {
            this.view.clearStarsView();
        }
        // Stored even when zero, so clearing the stars sends 0 rather than keeping the previous
        // value.
        this.ratingBody.setStars((int) rating);


        int ratingInt = (int) rating;
        List<List<String>> tellUsMoreOptions = this.rateSettings.getTellUsMoreOptions();
        for (int i = 0; i < tellUsMoreOptions.size(); i++) {
            if (i == ratingInt - 1) {
                if (this.rateSettings.getTellUsMoreEnabled()) {
                    if (!Validator.isEmptyCollection(tellUsMoreOptions.get(i))) {
                        // show "tell us more" - using the provided items
                        this.view.showTellUsMoreOptions(tellUsMoreOptions.get(i), tellUsMoreSelections);
                        optionsAvailable = true;
                        break;
                    }
                }
            }
        }
        if (optionsAvailable) {
            this.view.showTellUsMore();
        } else {
            this.tellUsMoreSelections.clear();
            this.view.showNoOptions();
        }
    }

    /**
     * Records an edit; the submit button itself only changes through refreshSubmitState. The
     * stars-set state is re-shown when the body already holds stars above zero.
     */
    private void markChanged() {
        changed = true;
        if (ratingBody.getStars() != null && ratingBody.getStars() > 0) {
            view.showStarsSet();
        }
    }

    public void submitRating() {
        // Only used when the user never touched the stars; takes the stars of a cached rating for
        // this session when one exists.
        if (ratingBody.getStars() == null) {
            // grab from cache
            RatingResponse cachedRating = repository.getRating(session.id);
            if (cachedRating != null) {
                ratingBody.setStars(cachedRating.getStars());
            }
        }
        // Copies the selections into a new list, so ticks made after this point do not alter the
        // body sent now.
        ratingBody.setTellUsMoreItems(new ArrayList<String>(tellUsMoreSelections));
        // No held response means nothing exists on the server yet for this session, so a create is
        // sent.
        if (ratingResponse == null) {
            repository.createEventRating(ratingBody, new RateSessionRepository.PostCallback() {
                @Override
                public void onSaved(RatingResponse ratingResponse) {
                    // An error response has no body and nothing is saved.
                    if (ratingResponse == null) return;
                    // Keeps the created rating so the next submit takes the update path with its
                    // id.
                    RateSessionPresenter.this.ratingResponse = ratingResponse;
                    // Caches the reply keyed by its object id; bindSession and submitRating look
                    // the cache up by session id.
                    repository.saveRating(ratingResponse.getObjectId(), ratingResponse);
                    view.onRatingSaved();
                    view.disableSubmit();
                }
            });
        } else {
            // Updates by the server rating id, not the session id; the held ratingResponse is not
            // replaced by the reply.
            repository.updateRating(ratingResponse.getId(), ratingBody, new RateSessionRepository.PutCallback() {
                @Override
                public void onSaved(RatingResponse ratingResponse) {
                    if (ratingResponse == null) return;
                    repository.saveRating(ratingResponse.getObjectId(), ratingResponse);
                    view.onRatingSaved();
                    view.disableSubmit();
                }
            });
        }
    }

    @Override
    public void setComment(String comment) {
        // The comment is stored as given, even when null or blank, and any call counts as a
        // change.
        this.ratingBody.setComment(comment);
        markChanged();

    }

    @Override
    public RateSettingsResponse getSettings() {
        return rateSettings;
    }

    /**
     * Call after edits to sync the submit button; it stays disabled until the first change.
     */
    public void refreshSubmitState() {
        if (changed)
            view.enableSubmit();
        else
            view.disableSubmit();
    }
}

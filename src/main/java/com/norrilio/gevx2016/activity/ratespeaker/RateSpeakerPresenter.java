/*
 * Holds the state of one speaker rating and turns user edits into listener calls and repository
 * requests. loadSpeaker must run first: it records the speaker id and the settings that
 * onStarsChanged later reads, then replays any stored rating. Star, tag and comment edits update
 * the shared RatingBody and the selected-tag set, and submitRating sends that body as a new rating
 * or as an update of the stored one. The dirty flag set by edits decides whether
 * refreshSubmitState enables or disables submit.
 */
package com.norrilio.gevx2016.activity.ratespeaker;

import com.norrilio.gevx2016.activity.ratesession.data.RateSessionRepository;
import com.norrilio.gevx2016.activity.ratespeaker.RateSpeakerContract.RateSpeakerListener;
import com.norrilio.gevx2016.activity.ratespeaker.RateSpeakerContract.RateSpeakerView;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.engine.api.model.RateSettingsResponse;
import com.norrilio.gevx2016.engine.api.model.RatingBody;
import com.norrilio.gevx2016.engine.api.model.RatingResponse;
import com.norrilio.gevx2016.model.Person;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class RateSpeakerPresenter implements RateSpeakerView {

	private RateSessionRepository repository;

	/**
	 * Speaker rating settings from the repository; null until loadSpeaker receives some.
	 */
	private RateSettingsResponse settings;

	/**
	 * Stored rating for this speaker; when non-null, submitRating updates it instead of creating a
	 * new rating.
	 */
	private RatingResponse existingRating;
	/**
	 * Set by every edit through markDirty and read only by refreshSubmitState.
	 */
	private boolean dirty = false;
	/**
	 * Request body built up across edits and sent by submitRating; the constructor fixes its
	 * object type to speaker.
	 */
	private RatingBody ratingBody;
	private RateSpeakerListener listener;
	/**
	 * Tags picked for the current star level; cleared whenever that level has no tell-us-more
	 * options.
	 */
	private HashSet<String> selectedTellUsMore;

	private Person person;

	public RateSpeakerPresenter(RateSessionRepository repo, RateSpeakerListener listener) {

		this.repository = repo;
		this.listener = listener;
		selectedTellUsMore = new HashSet<>();
		ratingBody = new RatingBody();
		ratingBody.setObjectType("speaker");
	}

	/**
	 * If the repository returns no settings, only the object id and person are recorded and the
	 * listener gets no calls.
	 */
	public void loadSpeaker(Person speaker) {

		this.ratingBody.setObjectId(speaker.id);
		this.person = speaker;

		RateSettingsResponse settings = repository.getSpeakerSettings();

		if (settings != null) {

			this.settings = settings;
			// Each load starts as invalid with tags hidden; applyExistingRating may then show tags
			// for a stored rating.
			listener.markRatingInvalid();

			listener.hideTellUsMore();
			if (settings.getCommentsEnabled()) {
				listener.showCommentField();
			} else {
				listener.hideCommentField();
			}

			listener.setMaxStars(settings.getMaxStars());

			existingRating = repository.getRating(speaker.id);

			if (existingRating != null) {

				applyExistingRating(existingRating);
			}
		}
	}

	/**
	 * Replays a stored rating into the UI and the request body without marking the presenter
	 * dirty. Stars pick the options row: 3 stars gives index 2, so the third options list is shown
	 * if tell-us-more is enabled and that list is non-empty; otherwise the restored tags are
	 * dropped.
	 */
	private void applyExistingRating(RatingResponse ratingResponse) {
		boolean showTellUsMore = false;
		// Stored tags are merged into the set before the row check, so they survive only if their
		// star level still has options.
		if (ratingResponse.getTellUsMoreItems() != null)
			selectedTellUsMore.addAll(ratingResponse.getTellUsMoreItems());

		if (ratingResponse.getComment() != null && !ratingResponse.getComment().trim().isEmpty()) {
			listener.markCommentPresent();
		}

		listener.setComment(ratingResponse.getComment());

		listener.setStars(ratingResponse.getStars());
		ratingBody.setStars(existingRating.getStars());

		List<List<String>> tellUsMoreOptionsArray = settings.getTellUsMoreOptions();
		int showTMIndex = ratingResponse.getStars() - 1;
		for (int i = 0; i < tellUsMoreOptionsArray.size(); i++) {
			if (i == showTMIndex && settings.getTellUsMoreEnabled() && !Validator.isEmptyCollection(tellUsMoreOptionsArray.get(i))) {
				List<String> tellUsMoreOptions = tellUsMoreOptionsArray.get(i);
				listener.showTellUsMoreOptions(tellUsMoreOptions, selectedTellUsMore);
				showTellUsMore = true;
				break;
			}
		}

		if (showTellUsMore) {
			listener.showTellUsMore();
		} else {
			selectedTellUsMore.clear();
			listener.hideTellUsMore();
		}
	}

	public void addTellUsMoreItem(String tag) {
		selectedTellUsMore.add(tag);
		ratingBody.setTellUsMoreItems(new ArrayList<>(selectedTellUsMore));
		markDirty();
	}

	public void removeTellUsMoreItem(String tag) {
		selectedTellUsMore.remove(tag);
		ratingBody.setTellUsMoreItems(new ArrayList<>(selectedTellUsMore));
		markDirty();
	}

	/**
	 * The float rating is truncated: 3.7 stores 3 stars and selects options row 2. A rating of 0
	 * gives index -1, which no row matches, so tags are cleared and the panel hidden.
	 */
	public void onStarsChanged(float rating) {
		boolean showTellUsMore = false;
		if (rating > 0) {
			listener.markRatingValid();
			markDirty();
		} else {
			listener.markRatingInvalid();

		}

		ratingBody.setStars((int) rating);

		int showTMIndex = (int) rating - 1;

		List<List<String>> tellUsMoreOptionsArray = settings.getTellUsMoreOptions();

		for (int i = 0; i < tellUsMoreOptionsArray.size(); i++) {
			if (i == showTMIndex && settings.getTellUsMoreEnabled() && !Validator.isEmptyCollection(tellUsMoreOptionsArray.get(i))) {
				List<String> tellUsMoreOptions = tellUsMoreOptionsArray.get(i);
				listener.showTellUsMoreOptions(tellUsMoreOptions, selectedTellUsMore);
				showTellUsMore = true;
				break;
			}
		}

		if (showTellUsMore) {
			listener.showTellUsMore();
		} else {
			selectedTellUsMore.clear();
			listener.hideTellUsMore();
		}
	}

	/**
	 * Chooses create or update by whether a stored rating was loaded; with a null response the
	 * listener hears nothing.
	 */
	public void submitRating() {
		// If stars were never touched they come from the stored rating, when there is one.
		if (ratingBody.getStars() == null && existingRating != null)
			ratingBody.setStars(existingRating.getStars());
		// Copies the current tags so the body matches the set even if no tag was toggled since
		// loading.
		ratingBody.setTellUsMoreItems(new ArrayList<>(selectedTellUsMore));
		if (existingRating == null) {
			repository.createEventRating(ratingBody, new RateSessionRepository.PostCallback() {
				@Override
				public void onSaved(RatingResponse response) {
					if (response != null) {
						// Stores the response keyed by its object id, the same kind of id
						// loadSpeaker passes to getRating.
						repository.saveRating(response.getObjectId(), response);

						listener.onSubmitted();
						listener.disableSubmit();
					}
				}
			});
		} else {
			repository.updateRating(existingRating.getId(), ratingBody, new RateSessionRepository.UpdateCallback() {
				@Override
				public void onSaved(RatingResponse response) {

					if (response != null) {
						repository.saveRating(response.getObjectId(), response);

						listener.onSubmitted();
						listener.disableSubmit();
					}
				}
			});
		}
	}

	@Override
	public void setComment(String comment) {
		ratingBody.setComment(comment);
		markDirty();
	}

	@Override
	public RateSettingsResponse getSettings() {
		return settings;
	}

	public void refreshSubmitState() {
		if (dirty) {
			listener.enableSubmit();
		} else {
			listener.disableSubmit();
		}
	}

	/**
	 * Besides setting the flag, re-marks the rating valid when the body already holds at least one
	 * star; with no stars or zero stars the mark is left as it is.
	 */
	private void markDirty() {
		dirty = true;

		if (ratingBody.getStars() != null && ratingBody.getStars() > 0) {
			listener.markRatingValid();
		}
	}

}

/*
 * Declares both sides of speaker rating: RateSpeakerView, which the presenter implements, and
 * RateSpeakerListener, the callbacks the presenter uses to drive stars, tell-us-more tags, the
 * comment field and the submit button.
 */
package com.norrilio.gevx2016.activity.ratespeaker;

import com.norrilio.gevx2016.activity.BaseView;

import java.util.HashSet;
import java.util.List;

public interface RateSpeakerContract {
	interface RateSpeakerView extends BaseView {

	}

	interface RateSpeakerListener {

		void setMaxStars(Integer maxStars);

		/**
		 * The presenter passes its live selected-tag set here, not a copy.
		 */
		void showTellUsMoreOptions(List<String> tellUsMoreOptions, HashSet<String> tellUsMoreSelectedTags);

		void showTellUsMore();

		void hideTellUsMore();

		void showCommentField();

		void hideCommentField();

		void disableSubmit();

		void onSubmitted();

		void enableSubmit();

		void markRatingValid();

		void markRatingInvalid();

		void markCommentPresent();

		void setStars(Integer stars);

		void setComment(String comment);
	}
}

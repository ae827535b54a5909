/*
 * Defines the two sides of the session-rating screen: View holds the display commands a presenter
 * issues, such as showing stars, tell-us-more options and the comment field, and toggling submit,
 * while Presenter adds nothing beyond BaseView.
 */
package com.norrilio.gevx2016.activity.ratesession;

import com.norrilio.gevx2016.activity.BaseView;

import java.util.HashSet;
import java.util.List;

public interface RateSessionContract {
    interface View {

        void showMaxStars(Integer maxStars);

        void showTellUsMoreOptions(List<String> strings, HashSet<String> selections);

        void showTellUsMore();

        void showNoOptions();

        void showCommentField();

        void hideCommentField();

        void disableSubmit();

        void onRatingSaved();

        void enableSubmit();

        void showStarsSet();

        void clearStarsView();

        void showCommentPresent();

        void showStars(Integer stars);

        void showComment(String comment);
    }

    interface Presenter extends BaseView {
    }
}

package com.norrilio.gevx2016.fragment.exhibitor.presenter;

import com.norrilio.gevx2016.fragment.exhibitor.model.ExhibitorsContent;

/**
 * Source of the exhibitor content (companies and their categories).
 */
public interface ContentSource {

    void requestContent(Callback<ExhibitorsContent> callback);

    /**
     * Generic, though requestContent always uses it with ExhibitorsContent.
     */
    interface Callback<T> {
        void onSuccess(T data);

        void onError(Exception e);
    }
}

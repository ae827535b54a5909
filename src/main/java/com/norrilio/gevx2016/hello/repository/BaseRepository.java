package com.norrilio.gevx2016.hello.repository;

/**
 * Callback shapes shared by the hello-side repositories.
 */
public interface BaseRepository {

    /**
     * One result, or onComplete when there is none.
     */
    interface ResultCallback<T> {
        void onResult(T result);

        void onComplete();

        void onError(Exception e);
    }
}

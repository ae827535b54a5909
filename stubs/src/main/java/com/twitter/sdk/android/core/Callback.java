// Stand-in for the Twitter kit's Callback (exactly one of success or failure is called).
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}

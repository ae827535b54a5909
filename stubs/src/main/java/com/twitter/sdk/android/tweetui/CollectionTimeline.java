// Stand-in for the Twitter kit's CollectionTimeline: reads the collection's tweets from a local JSON file
// (system property "twitter.tweets", default stubs/data/tweets.json: {"collections": {"<id>": [{"id", "created_at", "text"}]}}).
package com.twitter.sdk.android.tweetui;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class CollectionTimeline implements Timeline<Tweet> {
    private final Long collectionId;

    CollectionTimeline(Long collectionId) {
        this.collectionId = collectionId;
    }

    /**
     * minPosition is ignored here, so every call returns the whole collection from the file,
     * whereas the Twitter kit's CollectionTimeline uses it to page through a collection fetched
     * from the Twitter API.
     */
    @Override
    public void next(Long minPosition, final Callback<TimelineResult<Tweet>> cb) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Tweet> tweets = null;
                String error = null;
                try {
                    File file = new File(System.getProperty("twitter.tweets", "stubs/data/tweets.json"));
                    JSONObject root = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                    JSONArray items = root.getJSONObject("collections").optJSONArray(String.valueOf(collectionId));
                    if (items == null) {
                        error = "Collection not found: " + collectionId;
                    } else {
                        tweets = new ArrayList<>();
                        for (int i = 0; i < items.length(); i++) {
                            JSONObject t = items.getJSONObject(i);
                            tweets.add(new Tweet(t.getLong("id"), t.optString("created_at"), t.getString("text")));
                        }
                    }
                } catch (Exception e) {
                    error = "Timeline unavailable: " + e;
                }
                final List<Tweet> result = tweets;
                final String failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) cb.failure(new TwitterException(failure));
                        else cb.success(new Result<>(new TimelineResult<>(result), null));
                    }
                });
            }
        }).start();
    }

    public static class Builder {
        private Long collectionId;

        public Builder id(Long collectionId) {
            this.collectionId = collectionId;
            return this;
        }

        public CollectionTimeline build() {
            if (collectionId == null) {
                throw new IllegalStateException("collection id must not be null");
            }
            return new CollectionTimeline(collectionId);
        }
    }
}

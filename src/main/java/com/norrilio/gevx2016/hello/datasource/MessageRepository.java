package com.norrilio.gevx2016.hello.datasource;

/**
 * The message store the app uses: a MessageDataSource that also tracks channels whose messages
 * still have to be fetched.
 */
public interface MessageRepository extends MessageDataSource {

    /**
     * The cached repository fetches the channel's history into the local store at once.
     */
    void recordPendingKey(String key);
}

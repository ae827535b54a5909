/*
 * Sends and reads chat messages through the PubnubManager, converting between Unix seconds and
 * PubNub timetokens (10,000,000 per second) on the way in and out. sendMessage builds the JSON
 * payload from the message and the current session user, then fills the message's timestamps from
 * the timetoken reported on completion. Incoming changes reach the caller through the listener
 * handed to registerListener. Paged loading is refused here, and several interface methods have
 * empty bodies, so local storage, unread counts and reactions are left to the other data source.
 */
package com.norrilio.gevx2016.hello.datasource.remote;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.PubnubManager;
import com.norrilio.gevx2016.hello.datasource.MessageDataSource;
import com.norrilio.gevx2016.hello.model.Message;
import com.norrilio.gevx2016.notification.DeviceTokenManager;

import java.util.List;

import org.json.JSONObject;

public class RemoteMessageDataSource implements MessageDataSource {

    private PubnubManager pubnub;

    private DeviceTokenManager notifications;

    private SessionState userSession;

    public RemoteMessageDataSource(PubnubManager pubnub, DeviceTokenManager notifications, SessionState userSession){
        this.pubnub = pubnub;
        this.notifications = notifications;
        this.userSession = userSession;
    }

    @Override
    public void unregisterListener(ChangeListener<List<Message>> changeListener) {

    }

    @Override
    public void fetchMessage(String key, ResultCallback<Message> callback) {

    }

    @Override
    public void loadMessagesSince(String key, Long time, final ListCallback<List<Message>> callback) {
        //Unix seconds to PubNub timetoken
        long local = time * 10000000;
        // The end of the range is passed as null, so only the start bound comes from the caller.
        Long remote = null;
        pubnub.fetchMessages(key, local, remote, callback);
    }

    @Override
    public void loadMessagesBefore(String key, Long time, ListCallback<List<Message>> callback) {
        // The time is handed to fetchAllMessages as given, with no conversion to a timetoken.
        pubnub.fetchAllMessages(key, time, callback);
    }

    @Override
    public void loadMessages(String key, int page, int size, ListCallback<List<Message>> callback) {
        // Callers that ask for numbered pages get this exception rather than a callback, so paging
        // must go through the local data source.
        throw new IllegalStateException("Should use Messages Local Datasource");
    }
   
    @Override
    public void sendMessage(String key, final Message message, final ResultCallback<Message> callback) {
        JSONObject json = (new Message.MessageBuilder()).createJsonObject(message, userSession.getUser());
        pubnub.fetchTimetoken(key, json, new PublishCallback() {
            @Override
            public void onComplete(long timetoken) {
                // Integer division turns a timetoken back into whole seconds and drops any
                // fraction, so 15,000,000,012,345,678 becomes 1,500,000,001.
                message.setUnixTimestamp(timetoken / 10000000);
                // The full timetoken is also kept because the seconds value alone cannot rebuild
                // it.
                message.setPubnubTimeStamp(timetoken);
                callback.onResult(message);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void registerListener(ChangeListener<Message> changeListener) {
        pubnub.setMessageListener(changeListener);
    }

    @Override
    public void deleteMessage(String key, String timetoken) {
        // A null timetoken is skipped silently, and any exception from the call is printed and
        // swallowed, so the caller never learns whether it failed.
        if(timetoken != null) {
            try {
                pubnub.subscribeMessages(key, timetoken);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void saveMessages(String key, List<Message> messages, VoidCallback callback) {

    }

    @Override
    public void clear() {

    }

    @Override
    public void countUnread(String key, ResultCallback<Integer> callback) {

    }

    @Override
    public void setSynced(String key, boolean synced) {

    }

    @Override
    public void setReactionListener(ReactionCallback reactionListener) {

    }
}

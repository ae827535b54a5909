/*
 * Wraps one PubNub client shared by the app and turns its history and subscribe calls into the
 * app's own callbacks. init builds the client once, from a keyset stored in CachePrefs or else
 * from bundled resource keys, and updateKeyset later swaps it for a new one. The history methods
 * page recursively: each success callback delivers one page and then issues the next request until
 * a page comes back empty or short. The subscribe methods first register the channel for push
 * under a group, then subscribe, and pass live messages to listener fields that are read when each
 * message arrives. fetchNotifications saves items, deletions and a resume timetoken to CachePrefs,
 * and fetchLatestNotification later reads that timetoken back.
 */
package com.norrilio.gevx2016.common;

import android.util.Log;

import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.datasource.MessageDataSource;
import com.norrilio.gevx2016.hello.utils.HelloJsonParser;
import com.norrilio.gevx2016.hello.utils.MessageParser;
import com.norrilio.gevx2016.hello.utils.NotificationParser;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.Message;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.model.PubnubKeyset;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.model.DeleteNotificationItem;
import com.norrilio.gevx2016.notification.model.NotificationItem;
import com.norrilio.gevx2016.notification.model.PubnubNotificationsModel;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.pubnub.api.Callback;
import com.pubnub.api.Pubnub;
import com.pubnub.api.PubnubError;
import com.pubnub.api.PubnubException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import sg.org.isca.isca_practitioners_conference.R;

public class PubnubManager {

    /**
     * Set only by init; getInstance returns null before that.
     */
    private static PubnubManager instance;
    /**
     * Replaced by updateKeyset, so each method uses whatever client is current when it is called.
     */
    private Pubnub pubnub;
    /**
     * Source of the stored keyset, and where notifications, deleted notification ids and the
     * notification resume timetoken are saved.
     */
    private CachePrefs dataStore;

    /**
     * The listeners are read when a message arrives, not when subscribing, so setting or clearing
     * one later also affects subscriptions that are already active.
     */
    private MessageDataSource.ChangeListener<Message> messageListener;
    private HelloRepository.HelloChannelCallback<Hello> helloListener;
    private MeetingRepository.ObjectCallback<Meeting> meetingsListener;
    /**
     * Read for each hello-channel message or error to choose between the hello path and the
     * meeting path.
     */
    private HelloConfigProvider configProvider;


    /**
     * Returns null until init has run.
     */
    public static PubnubManager getInstance() {
        return instance;
    }

    private PubnubManager(ResourceProvider resourceProvider, CachePrefs dataStore, HelloConfigProvider configProvider) {
        this.dataStore = dataStore;
        this.configProvider = configProvider;
        // A keyset saved by an earlier updateKeyset takes precedence over the keys bundled as
        // string resources.
        PubnubKeyset keyset = dataStore.getPubnubKeyset();
        if (keyset != null) {
            pubnub = new Pubnub(
                    keyset.getPublishKey(),    // PUBLISH_KEY
                    keyset.getSubscribeKey()   // SUBSCRIBE_KEY
            );
        } else {
            pubnub = new Pubnub(
                    resourceProvider.getString(R.string.pubnub_publish_key),    // PUBLISH_KEY
                    resourceProvider.getString(R.string.pubnub_subscribe_key));  // SUBSCRIBE_KEY
        }
        withOrigin(pubnub);
    }

    public void setHelloListener(HelloRepository.HelloChannelCallback<Hello> helloListener) {
        this.helloListener = helloListener;
    }

    public void setMeetingsListener(MeetingRepository.ObjectCallback<Meeting> meetingListener) {
        this.meetingsListener = meetingListener;
    }

    /**
     * Only the first call builds the client; later calls return the existing instance and ignore
     * their arguments, so new keys must go through updateKeyset.
     */
    public static PubnubManager init(ResourceProvider resourceProvider, CachePrefs dataStore, HelloConfigProvider configProvider) {
        if (instance == null) {
            instance = new PubnubManager(resourceProvider, dataStore, configProvider);
        }
        return instance;
    }

    /**
     * Builds a fresh client, applies the same origin override, and saves the keyset so the
     * constructor picks it up on a later start. The new client is a new object with no
     * subscriptions; the listener fields stay on this manager.
     */
    public void updateKeyset(PubnubKeyset keyset) {
        pubnub = new Pubnub(
                keyset.getPublishKey(),    // PUBLISH_KEY
                keyset.getSubscribeKey()   // SUBSCRIBE_KEY
        );
        withOrigin(pubnub);
        dataStore.savePubnubKeyset(keyset);
    }

    /**
     * The system property app.pubnub.origin (host:port), when set, points the client at a local PubNub stand-in. The host
     * needs a dot (an IPv4 address such as 127.0.0.1), since the SDK joins its origin and domain with one.
     */
    private static void withOrigin(Pubnub client) {
        String origin = System.getProperty("app.pubnub.origin");
        if (origin != null) {
            client.setCacheBusting(false);
            client.setOrigin(origin.substring(0, origin.lastIndexOf('.')));
            client.setDomain(origin.substring(origin.lastIndexOf('.') + 1));
        }
    }



    /**
     * Shuts down only the current client; the manager and its listeners remain, and getInstance
     * still returns it.
     */
    public void disconnect() {
        if (pubnub != null) {
            pubnub.shutdown();
        }
    }


    /**
     * Passes every channel the client is subscribed to, together with channelName, to
     * disablePushNotificationsOnChannels; nothing is sent when the client reports no channel
     * array.
     */
    public void unsubscribeChannel(String channelName) {
        if (pubnub != null) {
            String[] channels = pubnub.getSubscribedChannelsArray();
            if (channels != null) {
                pubnub.disablePushNotificationsOnChannels(channels, channelName);
            }
        }
    }

    /*==============================================================================================
                                        Load Hello Messages
    ==============================================================================================*/
    public void fetchHellos(final String channel, final int count, final HelloRepository.ListLoadingCallback<List<Hello>> callback) {
        // First page of hellos. An empty result reports onLoading() before onEmpty(); a short page is the last
        // page; a full page is sorted, delivered, and paging continues from the timestamp of its
        // last item.
        pubnub.history(channel, true, count, new Callback() {
            @Override
            public void successCallback(String responseChannel, Object message) {
                super.successCallback(responseChannel, message);


                // isEmpty() is called directly on the result, so parseHellos must return a list,
                // empty rather than null.
                List<Hello> models = HelloJsonParser.parseHellos(message.toString());

                if (models.isEmpty()) {
                    callback.onLoading();
                    callback.onEmpty();
                } else if (models.size() < count) {
                    callback.onSuccess(models);
                    callback.onEmpty();
                } else {
                    // Only full pages are sorted, and the sort runs before the last element is
                    // taken as the next paging bound.
                    Collections.sort(models);
                    callback.onSuccess(models);
                    long nextToken = models.get(models.size() - 1).getTimestamp();
                    fetchHellosBefore(channel, nextToken, count, callback);
                }
            }

            @Override
            public void errorCallback(String channel, PubnubError error) {
                super.errorCallback(channel, error);
                // An error ends paging; onError receives the SDK's error string.
                callback.onError(new Exception(error.getErrorString()));
            }
        });
    }


    /**
     * Paging continuation for fetchHellos. Unlike the first page, an empty result here only
     * signals onEmpty(), without onLoading().
     */
    private void fetchHellosBefore(final String channel, long nextToken, final int count, final HelloRepository.ListLoadingCallback<List<Hello>> callback) {
        // Requests the window from 0 up to nextToken with the same page size. The recursion below
        // stops only on an empty or short page, so each full page costs one more request.
        pubnub.history(
                channel,  // Channel
                0,                        // From Time
                nextToken,                        // To Time
                count,                       // Count
                true,
                true,
                new Callback() {
                    @Override
                    public void successCallback(String responseChannel, Object message) {
                        super.successCallback(responseChannel, message);


                        List<Hello> models = HelloJsonParser.parseHellos(message.toString());

                        if (models.isEmpty()) {
                            callback.onEmpty();
                        } else if (models.size() < count) {
                            callback.onSuccess(models);
                            callback.onEmpty();
                        } else {
                            Collections.sort(models);
                            callback.onSuccess(models);
                            long nextToken = models.get(models.size() - 1).getTimestamp();
                            fetchHellosBefore(channel, nextToken, count, callback);
                        }
                    }


                    @Override
                    public void errorCallback(String channel, PubnubError error) {
                        super.errorCallback(channel, error);
                        // This continuation reports error.toString(), whereas fetchHellos uses
                        // getErrorString().
                        callback.onError(new Exception(error.toString()));
                    }
                });
    }


    /**
     * Pages through history five at a time, delivering each page to onResult. Null bounds become
     * -1 before the call, and the end bound stays fixed across all pages.
     */
    public void fetchMessages(final String channel, Long startTimetoken, Long endTimetoken, final MessageDataSource.ListCallback<List<Message>> callback) {
        if (endTimetoken == null) {
            endTimetoken = -1L;
        }
        if (startTimetoken == null) {
            startTimetoken = -1L;
        }

        // Copied into a final local so the anonymous callback can pass the same end bound to the
        // recursive call.
        final Long finalEndTimetoken = endTimetoken;
        int limit = 5;
        pubnub.history(
                channel,  // Channel
                startTimetoken,                        // From Time
                endTimetoken,                        // To Time
                limit,                       // Count
                true,
                true,
                new Callback() {
                    @Override
                    public void successCallback(String responseChannel, Object message) {
                        super.successCallback(responseChannel, message);

                        List<Message> messagesList = MessageParser.parseMessages(responseChannel, message.toString());

                        List<Long> timetokens = parseTimetokens(message.toString());
                        // parseTimetokens returns null when the response array has fewer than
                        // three elements, and that ends paging with onComplete.
                        if (timetokens == null) {
                            callback.onComplete();
                        } else {
                            // A page with fewer than 5 messages still leads to another request;
                            // paging stops only when a later response is empty or has no
                            // timetokens.
                            if (messagesList == null || messagesList.isEmpty()) {
                                callback.onComplete();
                            } else {
                                callback.onResult(messagesList);
                                // Load Next Page
                                long nextToken = timetokens.get(1);
                                fetchMessages(channel, nextToken, finalEndTimetoken, callback);
                            }
                        }


                    }

                    @Override
                    public void errorCallback(String channel, PubnubError error) {
                        super.errorCallback(channel, error);
                        callback.onError(new Exception(error.getErrorString()));
                    }
                });
    }

    /**
     * Walks pages of 5 in the opposite order to fetchMessages (the boolean flag passed is false).
     * Failures from both the client call and the callback are reported through
     * callback.onError(Exception).
     */
    public void fetchAllMessages(final String channel, Long startTimetoken, final MessageDataSource.ListCallback callback) {
        // -1 stands in for a missing start; the end bound is always -1 in this method.
        if (startTimetoken == null) {
            startTimetoken = -1L;
        }

        try {
            // The page size of 5 must match pageCount in handleMessagesPage, which uses it to
            // decide whether to request another page.
            pubnub.history(channel, startTimetoken, -1L, 5, false, true, new Callback() {
                @Override
                public void successCallback(String channel1, Object message) {
                    super.successCallback(channel1, message);
                    handleMessagesPage(channel1, message, channel, callback);
                }

                @Override
                public void errorCallback(String channel, PubnubError error) {
                    super.errorCallback(channel, error);
                    callback.onError(new Exception(error.getErrorString()));
                }
            });
        } catch (Exception error) {
            // Failures thrown while issuing the request are logged and reported through onError,
            // so both the client call and the callback report errors the same way.
            Log.d("PubNubManager", "getAllMessages: Exception" + error.getMessage());
            callback.onError(error);
        }
    }


    /**
     * channel is the channel named in the response; group is the channel originally requested, and
     * the follow-up request uses group.
     */
    private void handleMessagesPage(String channel , Object message, final String group, MessageDataSource.ListCallback<List<Message>> callback) {
        try{

            List<Message> messagesList = MessageParser.parseMessages(channel , message.toString());

            // onComplete comes only from an empty page; a short page of 1 to 4 messages gets
            // onResult and no onComplete.
            if(Validator.isEmptyCollection(messagesList)){
                callback.onComplete();
                return;
            }

            int pageCount = 5;

            // Only an exactly full page triggers another request. That request starts before this
            // page is sorted and delivered, so the next page's onResult arrives on its own
            // schedule.
            if(messagesList.size() == pageCount) {
                // Uses the first message in parsed order, before sorting, and multiplies its
                // timestamp by 10,000,000 to reach PubNub's 100-nanosecond timetoken scale;
                // 1,500,000,000 becomes 15,000,000,000,000,000.
                long latestMessageTimeStamp = messagesList.get(0).getUnixTimestamp() * 10000000L;
                fetchAllMessages(group, latestMessageTimeStamp , callback);
            }

            Collections.sort(messagesList);
            callback.onResult(messagesList);
        } catch (Exception error) {
            Log.d("PubNubManager", "successCallback: Exception: " + error.getMessage());
            // A parse or callback failure on this page is logged and sent to onError; a follow-up
            // request already issued still runs.
            callback.onError(error);
        }
    }

    /**
     * Pages through up to 100 entries at a time from startTimetoken (null becomes -1), with no end
     * bound. Each page is saved to CachePrefs and sent to onSuccess, so a caller can get several
     * onSuccess calls; onEmpty marks the last, short page.
     */
    public void fetchNotifications(final String channel, Long startTimetoken, final NotificationContract.LoadCallback<List<NotificationItem>> callback) {
        if (startTimetoken == null) {
            startTimetoken = -1L;
        }

        int limit = 100;
        pubnub.history(
                channel,  // Channel
                startTimetoken,                        // From Time
                -1L,                        // To Time
                limit,                       // Count
                true,
                true,
                new Callback() {
                    @Override
                    public void successCallback(String responseChannel, Object message) {
                        super.successCallback(responseChannel, message);

                        List<Long> timetokens = parseTimetokens(message.toString());
                        // When no timetokens can be parsed, the method sends one empty onSuccess
                        // and stops, without onEmpty and without touching the stored resume point.
                        if(Validator.isEmptyCollection(timetokens)){
                            callback.onSuccess(new ArrayList<NotificationItem>());
                            return;
                        }

                        // Stores response element 2 as the resume point; fetchLatestNotification
                        // reads it, and the next page starts from it.
                        dataStore.setTopMostNotification(timetokens.get(1));

                        PubnubNotificationsModel pubnubNotificationsModel = NotificationParser.parseNotifications(message.toString());

                        // A response that parses to no model also ends with an empty onSuccess,
                        // but only after the resume point has been stored.
                        if(Validator.isNull(pubnubNotificationsModel)){
                            callback.onSuccess(new ArrayList<NotificationItem>());
                            return;
                        }

                        // Items and deletion timestamps are saved only when present, so an empty
                        // list is never passed to these store calls.
                        if(!Validator.isEmptyCollection(pubnubNotificationsModel.getNotificationItems())){
                            dataStore.saveNotifications(pubnubNotificationsModel.getNotificationItems());
                        }

                        if(!Validator.isEmptyCollection(pubnubNotificationsModel.getDeleteNotificationItemsTimeStampList())){
                            dataStore.addDeletedNotificationIds(pubnubNotificationsModel.getDeleteNotificationItemsTimeStampList());
                        }

                        callback.onSuccess(pubnubNotificationsModel.getNotificationItems());
                        // A page of exactly 100 (the limit) triggers the next request from the
                        // same resume timetoken; any other size ends with onEmpty. This page's
                        // onSuccess is always sent first.
                        if(pubnubNotificationsModel.getArraySize() == 100){
                            fetchNotifications(channel , timetokens.get(1) , callback);
                        } else {
                            callback.onEmpty();
                        }
                    }

                    @Override
                    public void errorCallback(String channel, PubnubError error) {
                        super.errorCallback(channel, error);
                        callback.onError(new Exception(error.getErrorString()));
                    }
                });
    }


    /*==============================================================================================
                                        Publish Message
    ==============================================================================================*/
    public void fetchTimetoken(final String channelName, JSONObject msg, final MessageDataSource.PublishCallback callback) {
        // Publishes msg and passes back the timetoken parsed from the publish response.
        // parseTimetoken must return a value here, because unboxing null would throw inside the
        // callback.
        pubnub.publish(channelName, msg,
                new Callback() {
                    @Override
                    public void successCallback(String channel, Object message) {
                        super.successCallback(channel, message);

                        Long timetoken = MessageParser.parseTimetoken(message.toString());

                        callback.onComplete(timetoken.longValue());

                    }

                    @Override
                    public void errorCallback(String channel, PubnubError error) {
                        super.errorCallback(channel, error);
                        callback.onError(new Exception(error.getErrorString()));
                    }
                });
    }


    /*==============================================================================================
                                        Subscribe to Messages
    ==============================================================================================*/
    public void subscribeMessages(final String channelName, final String myGroup) {
        // Push is registered for myGroup before subscribing. Any failure from either call is
        // printed and swallowed, so the caller gets no signal.
        try {
            pubnub.enablePushNotificationsOnChannel(
                    channelName, // CHANNEL_NAME
                    myGroup
            );
            pubnub.subscribe(channelName, new Callback() {
                        // The three-argument successCallback is overridden so that each message's
                        // timetoken reaches parseMessage.
                        @Override
                        public void successCallback(String channel, Object message,
                                                       String timetoken) {
                            super.successCallback(channel, message, timetoken);

                            Message m = MessageParser.parseMessage(channel, message.toString(), timetoken);
                            if (messageListener != null) {
                                messageListener.onResult(channel, m);
                            }
                        }


                        @Override
                        public void errorCallback(String channel, PubnubError error) {
                            super.errorCallback(channel, error);

                            if (messageListener != null) {
                                messageListener.onError(channel, new Exception(error.getErrorString()));
                            }
                        }
                    }
            );
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    public void subscribeHellos(final String channelName, final String myGroup) {
        // Same order as subscribeMessages, but only PubnubException is caught here.
        try {
            pubnub.enablePushNotificationsOnChannel(
                    channelName, // CHANNEL_NAME
                    myGroup
            );
            pubnub.subscribe(channelName, new Callback() {
                        @Override
                        public void successCallback(String channel, Object message) {
                            super.successCallback(channel, message);

                            // The config is read for each message, so switching hello support
                            // changes routing on a live subscription. Hellos go to helloListener
                            // under the subscribed channelName; any other message is parsed as a
                            // meeting.
                            if (configProvider.getConfig().isHelloEnabled()) {
                                Hello m = HelloJsonParser.parseHelloMessage(message.toString());
                                if (helloListener != null) {
                                    helloListener.onSuccess(channelName, m);
                                }
                            } else {
                                Meeting m = HelloJsonParser.parseMeetingMessage(message.toString());
                                if (meetingsListener != null) {
                                    meetingsListener.onSuccess(m);
                                }
                            }

                        }


                        @Override
                        public void errorCallback(String channel, PubnubError error) {
                            super.errorCallback(channel, error);

                            // Errors follow the same hello or meeting routing as messages.
                            if (configProvider.getConfig().isHelloEnabled()) {
                                if (helloListener != null) {
                                    helloListener.onError(channel, new Exception(error.getErrorString()));
                                }
                            } else {
                                if (meetingsListener != null) {
                                    meetingsListener.onError(new Exception(error.getErrorString()));
                                }
                            }


                        }
                    }
            );
        } catch (PubnubException error) {
            error.printStackTrace();
        }
    }

    /**
     * Watches a notification channel. A message that parses as a delete item is reported to
     * callback.onError with its timetoken as a string; any other message makes
     * fetchLatestNotification load items from the stored resume point.
     */
    public void subscribeDeleteNotifications(final String channelName, final String myGroup, final DataRepository dataRepository, final AppExecutors executors , final NotificationContract.KeyedCallback<NotificationItem> callback) {
        try {
            pubnub.enablePushNotificationsOnChannel(
                    channelName, // CHANNEL_NAME
                    myGroup
            );
            pubnub.subscribe(channelName, new Callback() {
                        @Override
                        public void successCallback(String channel, Object message,
                                                       String timetoken) {
                            super.successCallback(channel, message, timetoken);

                            DeleteNotificationItem deleteNotificationItem = NotificationParser.parseDeleteItem(message.toString());

                            if(!Validator.isNull(deleteNotificationItem)){
                                callback.onError(String.valueOf(deleteNotificationItem.getTimetoken()));
                            } else {
                                fetchLatestNotification(channel , callback);
                            }

                        }


                        @Override
                        public void errorCallback(String channel, PubnubError error) {
                            super.errorCallback(channel, error);
                            callback.onErrorDetail(channel, new Exception(error.getErrorString()));
                        }
                    }
            );
        } catch (PubnubException error) {
            error.printStackTrace();
        }
    }

    /**
     * Does nothing when no resume point is stored (0). Only the first item of each delivered page
     * is forwarded, and onEmpty is deliberately ignored.
     */
    private void fetchLatestNotification(final String channel , final NotificationContract.KeyedCallback<NotificationItem> callback){
        // The value is written by fetchNotifications, so this does something only after a
        // fetchNotifications call has stored a resume point.
        long timetoken = dataStore.getTopMostNotification();
        if(timetoken != 0L){
            // Each page loaded here is also saved to CachePrefs and moves the stored resume point,
            // just as a direct fetchNotifications call would.
            fetchNotifications(channel, timetoken, new NotificationContract.LoadCallback<List<NotificationItem>>() {
                @Override
                public void onSuccess(List<NotificationItem> items) {
                    if(!Validator.isEmptyCollection(items)) {
                        NotificationItem notificationItem = items.get(0);
                        callback.onResult(channel , notificationItem);
                    }
                }

                @Override
                public void onEmpty() {

                }

                @Override
                public void onComplete() {
                    callback.onErrorDetail(channel , new Exception("Unable to Fetch Notification!!"));
                }

                @Override
                public void onError(Exception error) {
                    callback.onErrorDetail(channel , error);
                }
            });
        }
    }

    /*==============================================================================================
                                            Leave Channel
    ==============================================================================================*/

    public void removeChannel(String chatId) {
        // Unsubscribes from chatId using the current channel list, then calls disconnectAndResubscribe() on the client.
        pubnub.disablePushNotificationsOnChannels(pubnub.getSubscribedChannelsArray(), chatId);
        pubnub.disconnectAndResubscribe();
    }


    /**
     * Can be set before or after subscribeMessages; while it is null, incoming messages are
     * dropped without notice.
     */
    public void setMessageListener(MessageDataSource.ChangeListener<Message> messageListener) {
        this.messageListener = messageListener;
    }

    /**
     * Example: [[...], 100, 200] gives [100, 200]. A null parse result, or an array with fewer
     * than three elements, gives null. Callers use index 1, which is response element 2, as the
     * next page start.
     */
    public static List<Long> parseTimetokens(String data) {
        Type mapType = new TypeToken<JsonArray>() {
        }.getType();

        JsonArray arr = (JsonArray) JsonHelper.getInstance().fromJson(data, mapType);

        List<Long> timetokens = null;

        if (arr != null && arr.size() >= 3) {
            timetokens = new ArrayList<>();
            timetokens.add(arr.get(1).getAsLong());
            timetokens.add(arr.get(2).getAsLong());
        }

        return timetokens;
    }
}

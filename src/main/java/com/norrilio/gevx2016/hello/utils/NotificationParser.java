/*
 * Reads a notification history payload into a PubnubNotificationsModel, and single delete events
 * into a DeleteNotificationItem. parseNotifications walks the entries in the first element of the
 * outer array. Entries whose message carries GCM content become event NotificationItems through
 * toNotificationItem. Entries without GCM content whose usecase is DELETE add their message
 * timetoken, as a string, to the undo-deletion list. Both lists and the entry count go into the
 * returned model.
 */
package com.norrilio.gevx2016.hello.utils;

import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.notification.model.DeleteNotificationItem;
import com.norrilio.gevx2016.notification.model.NotificationItem;
import com.norrilio.gevx2016.notification.model.NotificationType;
import com.norrilio.gevx2016.notification.model.NotificationUseCase;
import com.norrilio.gevx2016.notification.model.PubnubEventGcmData;
import com.norrilio.gevx2016.notification.model.PubnubEventHistory;
import com.norrilio.gevx2016.notification.model.PubnubEventMessage;
import com.norrilio.gevx2016.notification.model.PubnubNotificationsModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class NotificationParser {

    /**
     * Returns null only when Gson throws JsonSyntaxException, which is printed and swallowed. Null
     * input or an empty outer array gives a model with empty lists and a count of 0. Other runtime
     * exceptions are not caught here.
     */
    public static PubnubNotificationsModel parseNotifications(String jsonString) {
        PubnubNotificationsModel pubnubNotificationsModel = null;
        try {
            JsonArray jsonElement = JsonHelper.getGson().fromJson(jsonString, new TypeToken<JsonArray>() {}.getType());
            List<NotificationItem> notificationItemList = new ArrayList<>();
            List<String> undoDeletionList = new ArrayList<>();
            int startingTimeToken = 0;
            if (jsonElement == null || jsonElement.size() == 0) {
                pubnubNotificationsModel = new PubnubNotificationsModel(notificationItemList, undoDeletionList, startingTimeToken);
            } else {
                JsonElement jsonArrayElement = jsonElement.get(0);
                // If the first element is null or not an array, the lists stay empty and the count
                // stays 0, but a model is still built below.
                if (!jsonArrayElement.isJsonNull() && jsonArrayElement.isJsonArray()) {
                    // This counts every entry, including null ones and those that produce nothing.
                    // With 5 entries of which 2 become notifications, the model still receives 5.
                    startingTimeToken = jsonArrayElement.getAsJsonArray().size();
                    for (JsonElement item : jsonArrayElement.getAsJsonArray()) {
                        if (!item.isJsonNull()) {
                            PubnubEventHistory pubnubEventHistory =
                                    JsonHelper.getGson().fromJson(item, new TypeToken<PubnubEventHistory>() {}.getType());
                            PubnubEventMessage pubnubEventMessage;
                            if (!Validator.isNull(pubnubEventHistory)) {
                                pubnubEventMessage = pubnubEventHistory.getPubnubEventMessage();
                                if (!Validator.isNull(pubnubEventMessage)) {
                                    // GCM content decides the branch. With it, the entry can only
                                    // add a notification, and nothing is added if its data is
                                    // null. Without it, the entry can only add a deletion
                                    // timetoken.
                                    if (!Validator.isNull(pubnubEventMessage.getPubnubGcmEventMessageContent())) {
                                        PubnubEventGcmData pubnubEventGcmData =
                                                pubnubEventMessage.getPubnubGcmEventMessageContent().getPubnubEventGcmData();
                                        if (pubnubEventGcmData != null)
                                            notificationItemList.add(toNotificationItem(pubnubEventGcmData,
                                                    pubnubEventHistory.getTimetoken()));
                                    } else {
                                        if (!Validator.isNull(pubnubEventMessage.getUsecase())) {
                                            if (pubnubEventMessage.getUsecase() == NotificationUseCase.DELETE) {
                                                // Deletions record the event message's own
                                                // timetoken, while notifications take their id from
                                                // the history entry's timetoken. Both are stored
                                                // through String.valueOf.
                                                undoDeletionList.add(String.valueOf(pubnubEventMessage.getTimetoken()));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                pubnubNotificationsModel = new PubnubNotificationsModel(notificationItemList, undoDeletionList, startingTimeToken);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return pubnubNotificationsModel;
    }

    /**
     * Returns null unless the payload parses to an item whose usecase is exactly DELETE.
     */
    public static DeleteNotificationItem parseDeleteItem(String jsonString) {
        DeleteNotificationItem deleteNotificationItem = JsonHelper.getGson().fromJson(jsonString, DeleteNotificationItem.class);
        if (Validator.isNull(deleteNotificationItem) || Validator.isNull(deleteNotificationItem.getUsecase())
                || deleteNotificationItem.getUsecase() != NotificationUseCase.DELETE) {
            return null;
        }
        return deleteNotificationItem;
    }

    /**
     * Every item built here is typed as an event notification. Its id is the decimal string of the
     * same timetoken used as its timestamp, so 15000000001234567 gives the id "15000000001234567".
     */
    private static NotificationItem toNotificationItem(PubnubEventGcmData pubnubEventGcmData, Long timetoken) {
        NotificationItem notificationItem = new NotificationItem();
        notificationItem.description = pubnubEventGcmData.getMessage();
        notificationItem.title = pubnubEventGcmData.getTitle();
        notificationItem.type = NotificationType.EVENT.getTypeString();
        notificationItem.linkItem = pubnubEventGcmData.getLink();
        notificationItem.timestamp = timetoken;
        notificationItem.id = String.valueOf(timetoken);
        return notificationItem;
    }

}

/*
 * Builds and posts one system notification for a PushNotification. The constructor does nearly all
 * the work. On Android O and later it registers a channel named after the current event. It then
 * fills a NotificationCompat builder with text, icons and sound, picks which activity a tap opens,
 * attaches a PendingIntent keyed by the notification id, and swaps in the event's app icon if it
 * loads. show() then posts the result under that same id, so a later notification with the same id
 * replaces it.
 */
package com.norrilio.gevx2016.engine;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.norrilio.gevx2016.activity.MainActivity;
import com.norrilio.gevx2016.activity.SplashScreenActivity;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.model.LinkItem;
import com.norrilio.gevx2016.notification.model.PushNotification;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.ref.WeakReference;

import sg.org.isca.isca_practitioners_conference.R;

public class PushNotificationPoster {
    WeakReference<Context> contextRef;

    private PushNotification notification;

    NotificationCompat.Builder builder;
    NotificationManagerCompat notificationManager;

    public PushNotificationPoster(Context context, PushNotification notification) {
        this.contextRef = new WeakReference<>(context);

        this.notification = notification;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createChannel(context);
        }

        // The launcher icon is set as the large icon first, so the notification still has one when
        // loadLargeIcon cannot fetch the event icon.
        this.builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_announcement_white_48dp)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentText(this.notification.getMessage())
                .setStyle(new NotificationCompat.BigTextStyle(this.builder).bigText(this.notification.getMessage()))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.builder.setVibrate(new long[0]);
        }

        this.notificationManager = NotificationManagerCompat.from(context);

        // A tap opens MainActivity only when CachePrefs is initialized and already holds cached
        // data; otherwise it goes to SplashScreenActivity.
        Class<?> activityClass = MainActivity.class;
        if(!CachePrefs.isInitialized() || !CachePrefs.requireInstance().hasCache())
            activityClass = SplashScreenActivity.class;

        Intent noIntent = new Intent(context, activityClass);
        // FLAG_NO_CREATE only looks up an existing PendingIntent for this notification id;
        // an existing one is cancelled so content, title and icon are always set.
        PendingIntent pi = PendingIntent.getActivity(context, this.notification.getNotificationId(), noIntent, PendingIntent.FLAG_NO_CREATE);
        if (pi != null) {
            pi.cancel();
            pi = null;
        }
        // After the lookup above, pi is always null here, so this block runs on every
        // construction.
        if (pi == null) {
            Intent intent = new Intent(context, activityClass);
            // When the push carries a link, a LinkItem with only its resource name and id filled
            // is sent as JSON in the "link-item" extra.
            if (this.notification.getLinkResourceName() != null) {
                LinkItem item = new LinkItem();
                item.resourceName = this.notification.getLinkResourceName();
                item.id = this.notification.getLinkId();
                intent.putExtra("link-item", JsonHelper.getInstance().toJson(item));
            }

            // Using the notification id as the request code gives each notification its own
            // PendingIntent, and FLAG_UPDATE_CURRENT replaces the extras of an existing one with
            // that id.
            PendingIntent notificationIntent = PendingIntent.getActivity(context, this.notification.getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The channel id must match the one passed to createChannel; both come from
            // EventManager's event id. A null title falls back to the app name.
            this.builder.setContentIntent(notificationIntent)
                    .setChannelId(EventManager.getInstance().getEventId())
                    .setContentTitle(this.notification.getTitle() != null ? (CharSequence) this.notification.getTitle() : (CharSequence) EventManager.getInstance().getAppName());

            loadLargeIcon();
        }
    }

    public void show() {
        // The id matches the PendingIntent request code, so posting again with the same id updates
        // the notification already shown.
        this.notificationManager.notify(this.notification.getNotificationId(), this.builder.build());
    }

    /**
     * loadImageSync blocks the calling thread until the image is fetched; a blank URL or a null
     * result keeps the launcher icon.
     */
    private void loadLargeIcon() {
        String url = EventManager.getInstance().getAppIconUrl();

        if (!Validator.isBlank(url)) {
            Bitmap image = ImageLoader.getInstance().loadImageSync(url);

            if (image != null) {
                this.builder.setLargeIcon(image);
            }
        }
    }

    private void createChannel(Context context) {
        NotificationManager mNotificationManager =(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String id = EventManager.getInstance().getEventId();
        String name = EventManager.getInstance().getAppName();

        String description = "";
        int importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel mChannel = new NotificationChannel(id, name, importance);

        // Configure the notification channel.
        mChannel.setDescription(description);
        mChannel.enableLights(true);
        mChannel.enableVibration(true);

        if (!Validator.isNull(mNotificationManager)) {
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }
}

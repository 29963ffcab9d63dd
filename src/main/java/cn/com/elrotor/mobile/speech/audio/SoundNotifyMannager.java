/*
 * Builds and shows the ongoing playback notification for SoundManager, using one RemoteViews
 * layout for both the normal and expanded content. setupNotification prepares the builder once,
 * registers a receiver for the close action, and wires the close button to a broadcast and the
 * body to an activity launch. show and showWithFlag build a notification, fill in the title (and
 * flag), attach a Glide NotificationTarget for the image, and post it under a fixed id. The close
 * broadcast cancels the notification and stops the manager. destroy unregisters the receiver and
 * must run once the manager is done.
 */
package cn.com.elrotor.mobile.speech.audio;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import cn.com.elrotor.mobile.speech.R;

import com.bumptech.glide.request.target.NotificationTarget;

public class SoundNotifyMannager {
    private NotificationManager notificationManager;
    private NotificationTarget notifyTarget;
    private RemoteViews remoteViews;
    private Notification notification;
    private NotificationCompat.Builder builder;
    private Context context;
    /**
     * One id shared by show, showWithFlag and cancel, so each new show replaces the previous
     * notification.
     */
    private final int NOTIFY_ID = 1001;

    private static final String CLOSE_ACTION_KEY = "CLOSE_ACTION";
    private SoundManager manager;

    public SoundNotifyMannager(Context context, SoundManager manager) {
        this.context = context;
        this.manager = manager;
        setupNotification();
    }

    private void setupNotification() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        remoteViews = new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.sound_notifycation_item_layout);
        builder = new NotificationCompat.Builder(context);
        // 选择动作
        IntentFilter filter = new IntentFilter();
        filter.addAction(CLOSE_ACTION_KEY);
        // Registered on the context passed in; destroy unregisters it from that same context.
        context.registerReceiver(closeReceiver, filter);
        Intent closeIntent = new Intent(CLOSE_ACTION_KEY);
        closeIntent.putExtra("FLAG", 1);
        // The close button sends a broadcast carrying CLOSE_ACTION, which closeReceiver catches.
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(context, 0, closeIntent, 0);
        remoteViews.setOnClickPendingIntent(R.id.notify_close, closePendingIntent);
        Intent notificationIntent = new Intent();
        notificationIntent.setComponent(new ComponentName(context.getPackageName(), "cn.com.elrotor.mobile.wxhn.MainActivityV2"));
        // CLEAR_TOP with SINGLE_TOP brings an existing instance of the activity to the front,
        // clearing any activities above it, instead of stacking a new one.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, notificationIntent, 0);
        builder.setContent(remoteViews);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.mipmap.icon_small);
        // The same RemoteViews serves as both the normal and expanded view, so title and image
        // updates appear in both.
        builder.setCustomBigContentView(remoteViews);
        builder.setPriority(2);
    }

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CLOSE_ACTION_KEY.equals(intent.getAction())) {
                // Cancels the notification first, then asks the manager to stop playback.
                cancel();
                manager.stop();
            }
        }
    };

    public void destroy() {
        // cancelAll removes every notification this app posted, not only NOTIFY_ID.
        notificationManager.cancelAll();
        context.unregisterReceiver(closeReceiver);
    }

    public void cancel(){
        notificationManager.cancel(NOTIFY_ID);
    }

    public void show(String title, String path){
        notification = builder.build();
        builder.setPriority(2);
        remoteViews.setTextViewText(R.id.notify_title, title);
        // NotificationTarget lets Glide put an image into notify_img later and repost the
        // notification under NOTIFY_ID.
        notifyTarget = new NotificationTarget(context, R.id.notify_img, remoteViews, notification, NOTIFY_ID);
        // FLAG_NO_CLEAR keeps the notification through a user's clear-all; it goes away through
        // cancel, destroy or the close button.
        notification.flags = Notification.FLAG_NO_CLEAR;
        notificationManager.notify(NOTIFY_ID, notification);
    }

    public void showWithFlag(String flag,String title, String path){
        notification = builder.build();
        builder.setPriority(2);
        // Same as show, but also fills the notify_flag text.
        remoteViews.setTextViewText(R.id.notify_flag, flag);
        remoteViews.setTextViewText(R.id.notify_title, title);
        notifyTarget = new NotificationTarget(context, R.id.notify_img, remoteViews, notification, NOTIFY_ID);
        notification.flags = Notification.FLAG_NO_CLEAR;
        notificationManager.notify(NOTIFY_ID, notification);
    }

}
